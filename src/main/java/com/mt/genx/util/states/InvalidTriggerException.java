/*
 * Checked exception whose message names the rejected trigger and the state name.
 */
package com.mt.genx.util.states;

public class InvalidTriggerException extends Exception {
	public InvalidTriggerException(Object trigger, String state) {
		// The trigger must be non-null, since toString() is called on it.
		super("The trigger, " + trigger.toString()
				+ ", is not valid for the current state, " + state + ".");
	}

}
