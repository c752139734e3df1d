package unnamed;

/**
 * Turns a response text into the parsed result; cls names the type the caller expects, and a
 * parser may ignore it.
 */
public abstract class ResponseParser {
    public abstract Object parse(Class<?> cls, String text);
}
