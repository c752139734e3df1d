package unnamed;

/**
 * Parses the HTML that a private web view captured for a load (params.text) and hands the result
 * to resultHandler. A parser failure is handed over as null.
 */
public final class WebViewHtmlTask extends HtmlTask {
    public final ResponseParser parser;
    public final MediaLoader.LoadParams params;

    public WebViewHtmlTask(ResponseParser parser, MediaLoader.LoadParams params) {
        this.parser = parser;
        this.params = params;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = parser.parse(Object.class, params.text);
        } catch (RuntimeException e) {
            Analytics.recordException(e);
            result = null;
        }
        if (resultHandler != null) {
            resultHandler.onResult(result);
        }
    }
}
