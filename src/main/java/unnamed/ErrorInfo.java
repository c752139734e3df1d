package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The error part of a FirebaseReporter report: an exception's class and message, those of its
 * direct cause, and a numeric code (an ad error's code; 0 when there is none). Any part may be
 * null.
 */
public final class ErrorInfo {
	@SerializedName("exception")
	public final String exception;
	@SerializedName("message")
	public final String message;
	@SerializedName("cause")
	public final String cause;
	@SerializedName("cause_message")
	public final String causeMessage;
	@SerializedName("code")
	public final int code;

	public ErrorInfo(String exception, String message, String cause, String causeMessage, int code) {
		this.exception = exception;
		this.message = message;
		this.cause = cause;
		this.causeMessage = causeMessage;
		this.code = code;
	}
}
