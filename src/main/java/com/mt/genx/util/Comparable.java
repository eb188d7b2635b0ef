package com.mt.genx.util;

/**
* Implement compare for Comparable objects to solve the problem of how 
* to pass a primitive type like int to a TaskList for comparison.
*/

public interface Comparable {

	/**
	 * This shares its name with java.lang.Comparable, so a file using both must qualify one of
	 * them.
	 */
	public int compareTo( Object obj2 );
}
