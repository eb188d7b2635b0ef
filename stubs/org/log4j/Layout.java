/*
 * Stand-in for the early log4j (package org.log4j), which no package registry serves. It holds
 * only what this project calls.
 */
package org.log4j;

/**
 * Turns one logging event into the text that is written.
 */
public abstract class Layout {
    /** Line separator of this platform, written after each entry. */
    public static final String LINE_SEP = System.getProperty("line.separator");

    public abstract String format(LoggingEvent event);
}
