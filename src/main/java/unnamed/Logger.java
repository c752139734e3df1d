package unnamed;

import java.util.Objects;

import java.util.logging.Level;

/**
 * Lightweight logging api.
 */
public interface Logger {

	/**
	 * Output simple log message.
	 * @param logLevel message's log level.
	 * @param message log message
	 */
	void log(Level logLevel, String message);

	/**
	 * Output log message with exception details.
	 * @param logLevel message's log level.
	 * @param message log message
	 * @param exception error which caused the log entry.
	 */
	void log(Level logLevel, String message, Throwable exception);

	/**
	 * Logger that discards messages and prints exception stack traces to System.out.
	 */
	final class SystemLogger implements Logger {
		@Override
		public final void log(Level logLevel, String message) {
			// Only logLevel is passed to Objects.toString; message is never used.
			Objects.toString(logLevel);
		}

		@Override
		public final void log(Level logLevel, String message, Throwable exception) {
			Objects.toString(logLevel);
			// exception must not be null. The trace goes to System.out, not System.err.
			exception.printStackTrace(System.out);
		}
	}

}
