/*
 * ArrayList kept in ascending order by add(Object), with duplicates allowed.
 */
package com.mt.genx.util;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class TreeSet extends ArrayList {

    @Override
	public boolean add(Object o) {
		if(!(o instanceof Comparable)) {
			return false;
		}
		Comparable comparableEntry = (Comparable)o;
		int insertIndex = this.size();
		for(int i = 0; i < this.size(); ++i) {
			Object element = this.get(i);
			int comparedValue = comparableEntry.compareTo(element);
			// Stops at the first element not less than the new one. Example: adding 2 to [1,3]
			// inserts it at index 1, and an equal element goes before its match.
			if(comparedValue <=0) {
				insertIndex = i;
				break;
			}
		}
		add(insertIndex, o);
		return true;
	}
	
	public Object first() throws NoSuchElementException{
		if(!isEmpty()) {
			return get(0);
		}
		throw new NoSuchElementException();
	}
}
