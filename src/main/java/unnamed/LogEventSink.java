/*
 * Sink taking single string events or batches of stored events, with an enabled check.
 */
package unnamed;

public interface LogEventSink {
    void logEvent(String event);

    void logEvents(StoredEvent... events);

    boolean isEnabled();
}
