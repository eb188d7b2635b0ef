/*
 * Exercises the package's own LinkedList, TreeSet, NamedMap, OrderedTreeMap and
 * NameValueListEntry, which share names with java.util types but are not imported from there. Item
 * orders only by weight, so two items can compare equal and still differ by label. This makes it
 * possible to test how TreeSet treats equal elements.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.NoSuchElementException;

import org.junit.Test;

public class CollectionsTest
{
  /** Ordered by weight; the label tells equal weights apart. */
  static class Item implements Comparable
  {
    int weight;
    String label;

    Item(int weight, String label)
    {
      this.weight = weight;
      this.label = label;
    }

    public int compareTo(Object other)
    {
      // Subtraction is enough for the small weights used here; equal weights give 0.
      return weight - ((Item) other).weight;
    }

    public String toString()
    {
      return label;
    }
  }

  @Test
  public void linkedListIsAQueue()
  {
    LinkedList queue = new LinkedList();
    queue.addLast("a");
    queue.addLast("b");
    assertEquals("a", queue.getFirst());
    assertEquals("a", queue.removeFirst());
    assertEquals("b", queue.removeFirst());
    try
    {
      // Removing from an empty queue must throw NoSuchElementException.
      queue.removeFirst();
      fail("empty queue");
    }
    catch (NoSuchElementException ex)
    {
    }
  }

  @Test
  public void treeSetKeepsComparablesSorted()
  {
    TreeSet set = new TreeSet();
    try
    {
      // first() on an empty set throws rather than returning null.
      set.first();
      fail("empty set");
    }
    catch (NoSuchElementException ex)
    {
    }
    set.add(new Item(5, "five"));
    set.add(new Item(1, "one"));
    set.add(new Item(9, "nine"));
    set.add(new Item(5, "newer five"));
    // add returns false for an element that is not Comparable, and for null, instead of throwing.
    assertFalse(set.add("not comparable"));
    assertFalse(set.add(null));
    // Both weight-5 items are kept although they compare equal, and the one added later sorts
    // ahead of the earlier one.
    assertEquals("[one, newer five, five, nine]", set.toString());
    assertEquals("one", set.first().toString());
  }

  @Test
  public void mapsAreNamedByToString()
  {
    NamedMap named = new NamedMap("prices", 4);
    named.put("b", "2");
    // setName(null) leaves the earlier name in place, so toString still gives "prices".
    named.setName(null);
    assertEquals("prices", named.toString());
    assertEquals("", new NamedMap().toString());

    OrderedTreeMap ordered = new OrderedTreeMap("plus");
    ordered.put("b", "2");
    ordered.put("a", "1");
    assertEquals("plus", ordered.toString());
    // Keys come back sorted, "a" before "b", whatever order they were put in.
    assertEquals(Arrays.asList("a", "b"), Arrays.asList(ordered.keySet().toArray()));
    // The copy constructor does not carry the name over, so the copy prints as "".
    assertEquals("", new OrderedTreeMap(ordered).toString());

    Object value = new Object();
    NameValueListEntry entry = new NameValueListEntry("Bananas", value);
    assertEquals("Bananas", entry.toString());
    assertSame(value, entry.value());
  }
}
