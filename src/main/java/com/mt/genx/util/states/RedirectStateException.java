/*
 * Unchecked exception that a State's entry() can throw to redirect: changeStates catches it and
 * recursively moves to the carried state name with the carried parameter.
 */
package com.mt.genx.util.states;

public class RedirectStateException extends RuntimeException {
  private String nextState;
  private Object parameter;
  public RedirectStateException(String msg, StateTransition transition) {
    super(msg);
    nextState = transition.getNextState();
    parameter = transition.getParameters();
  }

  public String getNextState() {
    return nextState;
  }

  public Object getParameter() {
    return parameter;
  }
}
