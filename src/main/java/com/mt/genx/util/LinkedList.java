/*
 * Adds queue-style access on top of ArrayList: addLast appends, getFirst peeks at index 0 and
 * removeFirst takes index 0.
 */
package com.mt.genx.util;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Minimal queue-style list (removeFirst, addLast, getFirst) backed by an ArrayList.
 */
public class LinkedList extends ArrayList
{
	/**
	 * Removing index 0 shifts every remaining element down, so the cost grows with the list size.
	 */
	public Object removeFirst() throws NoSuchElementException
	{
		if(size()>0)
			return remove(0);
		throw(new NoSuchElementException());
	}
	
	public void addLast(Object o)
	{
		add(o);
	}
	
	public Object getFirst()  throws NoSuchElementException
	{
		if(size()>0)
			return get(0);
		throw(new NoSuchElementException());
	}
}
