/*
 * Callback interface with one no-argument onProgress method, generic over ProgressT.
 */
package unnamed;

public interface ProgressListener<ProgressT> {

  void onProgress();
}
