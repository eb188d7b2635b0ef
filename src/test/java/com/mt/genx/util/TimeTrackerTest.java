/*
 * TimeTracker.getInstance gives a tracker that records marks, either named or numbered. print
 * writes one line: "TimeTracker:" followed by name:value entries separated by commas. reset clears
 * the marks. The first value is a clock time in milliseconds; each later value is the time since
 * the mark before it.
 */
package com.mt.genx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TimeTrackerTest
{
  @Test
  public void addPrintAndReset() throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    long start = System.currentTimeMillis();
    try
    {
      TimeTracker tracker = TimeTracker.getInstance();
      tracker.add("tare");
      Thread.sleep(20);
      tracker.add();
      tracker.print();
      tracker.reset();
      tracker.print();
    }
    finally
    {
      System.setOut(out);
    }
    // Any line break splits the output; the second line shows that reset left no entries.
    String[] lines = buffer.toString().split("\\R");
    String[] entries = lines[0].substring("TimeTracker:".length()).split(",");
    // The first entry keeps the clock time; later ones the time since the one before.
    assertTrue(Long.parseLong(entries[0].substring("tare:".length())) >= start);
    // The unnamed mark is numbered 1. The 20 ms sleep sets the lower bound, and 1000 ms leaves
    // room for a slow machine.
    long gap = Long.parseLong(entries[1].substring("1:".length()));
    assertTrue(gap >= 20 && gap < 1000);
    assertEquals("TimeTracker:", lines[1]);
  }
}
