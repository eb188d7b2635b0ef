/*
 * Stand-in for the early log4j (package org.log4j), which no package registry serves. It holds
 * only what this project calls.
 */
package org.log4j;

/**
 * A named priority; toString gives the name.
 */
public class Priority {
    private String name;

    public Priority(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
