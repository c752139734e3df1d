package unnamed;

/**
 * Callback that receives one result through accept.
 */
public interface ResultCallback {
    void accept(Object result);
}
