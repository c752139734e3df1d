package unnamed;

/**
 * Hears how an EasydroidHttp request goes, on the HTTP client's thread: onStart when it is sent,
 * onMessage with the response text when one arrives, then onSuccess (2xx) or onFailure.
 */
public interface HttpCallback {
    void onStart();

    void onMessage(String message);

    void onSuccess(HttpResponse response);

    void onFailure(HttpResponse response);
}
