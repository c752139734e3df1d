package unnamed;

/** The body of an error answer of InstagramPostTask3's request; nothing of it is read. */
public final class ErrorResponse {
}
