package com.mt.genx.util.states;

import com.mt.genx.util.Log;
import com.mt.genx.util.Logger;
import com.mt.genx.util.security.InvalidPasswordException;
import com.mt.genx.util.security.PermissionNotGrantedException;
import com.mt.genx.util.security.StateSecurityManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds named states and one current state; each change runs exit() on the old state, then entry()
 * on the new one.
 */
public abstract class StateMachine {

  private boolean started = false;
  private State previousState;
  private State currentState;
  private Map availableStates;
  private StateSecurityManager userMgr;

  /**
   * Method to be implemented by the extending class that initializes all of the available
   * states for this state machine and adds them to the provided map.
   */
  protected abstract void initStates(Map aMap);

  /**
   * Constructor that accepts a security manager used to check if the user may enter
   * the requested state.
   * @param mgr
   */
  public StateMachine(StateSecurityManager mgr) {
    userMgr = mgr;
  }

  /**
   * Constructor that does not have an associated StateSecurityManager.
   */
  public StateMachine() {}

  /**
   * Gets the map of available states. If the map of states is not already initialized, it calls the
   * initStates(Map) method to fill the map of states.
   * @return Map
   */
  protected Map getAvailableStates() {
    // Built on first access, so initStates() runs only once.
    if (availableStates == null) {
      availableStates = new HashMap();
      this.initStates(availableStates);
    }
    return availableStates;
  }

  public void addState(State newState) {
    // Keyed by getName(); a state with the same name replaces the earlier one, including states
    // added by initStates().
    getAvailableStates().put(newState.getName(), newState);
  }

  public void removeState(String name) {
    getAvailableStates().remove(name);
  }

  /**
   * Used at the beginning to set the starting state of the selection of automatically loaded
   * states.
   */
  public void start(String startupstate) {
    // Later calls are ignored. started is set only after entry() returns, so a start whose entry()
    // throws can be retried; a refused start leaves no current state, so triggers stay ignored.
    if (!started) {
      currentState = (State) getAvailableStates().get(startupstate);
      try {
        currentState.entry(null, null, null);
      }
      catch (IllegalStateException ex) {
        currentState = null;
        throw ex;
      }
      started = true;
    }

  }

  /**
   * Activates the onTrigger method for the current state.
   * @param trigger
   * @param data
   * @throws InvalidTriggerException
   * @throws StateDoesNotExistException
   */
  public synchronized void trigger(Object trigger, Object data) throws InvalidTriggerException,
      StateDoesNotExistException, PermissionNotGrantedException, InvalidPasswordException {
    // Triggers received before start() are ignored.
    if (currentState != null) {
      StateTransition next = null;
      // A StateTransition passed as the trigger bypasses onTrigger() and is applied as given.
      if (trigger instanceof StateTransition) {
        next = (StateTransition) trigger;
      }
      else {
        next = currentState.onTrigger(trigger, data);
      }
      if (next != null) {
        changeStates(next.getNextState(), trigger, next.getParameters());
      }
    }
  }

  protected void changeStates(String next, Object trigger, Object data) throws
      StateDoesNotExistException, PermissionNotGrantedException, InvalidPasswordException {
    if (next != null) {
      // A transition to the current state's own name does nothing: no exit() and no entry().
      if (next.equals(currentState.getName()) == false) {
        /**
         * Check for security
         */
        State nextState = (State) availableStates.get(next);
        if (userMgr != null) {
            // Runs before the null check below, so the manager can receive null.
            userMgr.checkStatePermission(nextState);
        }
        if (nextState == null) {
          Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER,
                                   "StateMachine:changeState(): state does not exist:"+next+" current state = "+currentState.getName());
          throw new StateDoesNotExistException(next);
        }

        //If the next state refuses entry with an IllegalStateException, fall back to the previous state.
        try {
          /**
           * Change the actual state of the machine based on results of the check
           */
          Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER,
                                   "StateMachine:changeState():current state = "+currentState.getName()+", next state = "+nextState.getName());

          // If entry() refuses below, this exit() is not undone.
          currentState.exit();

          previousState = currentState;
          currentState = nextState;
          currentState.entry(trigger, data, previousState);
        }
        catch (IllegalStateException ex) {
          // Restores the old state without calling its entry() again.
          currentState = previousState;
        }
        catch (RedirectStateException ex) {
          // The redirecting state is current here, so it is exited and becomes previousState. Each
          // redirect recurses once.
          changeStates(ex.getNextState(), trigger, ex.getParameter());
        }
      }
    }
    else {
      Logger.getInstance().log(Log.LEVEL_INFORMATION, Log.CATEGORY_ENGINEER,
                               "StateMachine:changeState(): null next state, current state = "+currentState.getName());
    }

  }

  public State getCurrentState() {
    return currentState;
  }
}
