/*
 * Takes a stack trace array and returns the array to use.
 */
package unnamed;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] trace);
}
