/*
 * Stand-in for the early log4j (package org.log4j), which no package registry serves. It holds
 * only what this project calls.
 */
package org.log4j;

/**
 * One entry to be logged; it is stamped with the time it is made.
 */
public class LoggingEvent {
    public String categoryName;
    public Priority priority;
    public long timeStamp;
    public String message;
    /** Null when the entry carries no throwable. */
    public Throwable throwable;

    public LoggingEvent(String categoryName, Priority priority, String message, Throwable throwable) {
        this.categoryName = categoryName;
        this.priority = priority;
        this.message = message;
        this.throwable = throwable;
        this.timeStamp = System.currentTimeMillis();
    }
}
