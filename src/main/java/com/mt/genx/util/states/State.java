/*
 * One machine state: onTrigger returns a transition, or null to stay.
 */
package com.mt.genx.util.states;

public interface State {
	/**
	 * Throwing IllegalStateException refuses entry, and the machine reverts to the previous state.
	 */
	public void entry(Object trigger, Object data, State preState) throws
			IllegalStateException;

	public StateTransition onTrigger(Object trigger, Object data);

	public void exit();

	public String getName();

}
