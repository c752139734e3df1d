package unnamed;

/**
 * Callback that receives one CallbackResult through onResult.
 */
public interface ResultCallback {
    void onResult(CallbackResult result);
}
