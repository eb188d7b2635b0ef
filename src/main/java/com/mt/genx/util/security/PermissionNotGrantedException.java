/*
 * Checked exception from checkStatePermission; changeStates lets it propagate before the current
 * state exits.
 */
package com.mt.genx.util.security;

public class PermissionNotGrantedException extends Exception {
	public PermissionNotGrantedException(String message) {
		super(message);
	}
}
