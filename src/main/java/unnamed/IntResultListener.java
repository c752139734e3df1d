/*
 * Callback with one int-taking method for errors and one for progress.
 */
package unnamed;

public interface IntResultListener {
    void onError(int i);

    void onProgress(int i);
}
