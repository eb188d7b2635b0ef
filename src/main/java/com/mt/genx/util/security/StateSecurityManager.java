/*
 * Permission hook that changeStates calls before leaving the current state; the target passed in
 * may be null.
 */
package com.mt.genx.util.security;

import com.mt.genx.util.states.State;

public interface StateSecurityManager {
    public void checkStatePermission (State state) throws InvalidPasswordException, PermissionNotGrantedException;
}
