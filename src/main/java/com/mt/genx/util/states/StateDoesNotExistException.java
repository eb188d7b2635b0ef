/*
 * Checked exception changeStates throws when the target name isn't in the machine's state map.
 */
package com.mt.genx.util.states;

public class StateDoesNotExistException extends Exception {
	public StateDoesNotExistException(String nameOfState) {
		super("The requested state, " + nameOfState + ", could not be found in the state machine.");
	}
}
