/*
 * Checked exception declared by StateSecurityManager.checkStatePermission, carrying only a
 * caller-supplied message.
 */
package com.mt.genx.util.security;

public class InvalidPasswordException extends Exception {
	public InvalidPasswordException(String message) {
		super(message);
	}
}
