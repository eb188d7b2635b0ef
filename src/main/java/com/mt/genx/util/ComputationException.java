package com.mt.genx.util;

/** 
 * Exception class for computation errors such as divide-by-zero, out of range,
 * and other mathematically related problems.
 */
public class ComputationException extends Exception {
  /**
   * Constructs an <code>ComputationException</code> given an error message String
   * @param message String describing the error.
   */
  public ComputationException(String message) {
    // This is a checked exception, so any method that throws it must declare it, and its callers
    // must catch or declare it.
    super(message);
  }
}
