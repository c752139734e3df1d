package unnamed;

/** Where a session's log lines are kept: written with their time, read back as text, closed. */
public interface LogStore {
    void close();

    String readLog();

    void writeLog(String logMessage, long timestampMillis);
}
