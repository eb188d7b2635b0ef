/*
 * Names the next state and an optional payload handed to its entry(); passing one directly to
 * trigger forces that move without asking the current state.
 */
package com.mt.genx.util.states;

public class StateTransition {

  String nextStateName;
  Object  nextStateParameters;

  /**
   * Parameters stay null; a null name makes changeStates only log and keep the current state.
   */
  public StateTransition(String nextState) {
    nextStateName = nextState;
  }

  public StateTransition(String nextState, Object parameters) {
    this.nextStateName = nextState;
    this.nextStateParameters = parameters;
  }

  public Object getParameters() {
    return this.nextStateParameters;
  }

  public String getNextState() {
    return this.nextStateName;
  }
}
