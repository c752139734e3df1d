/*
 * Exposes a readiness check and a getter for a LoadResult.
 */
package unnamed;

public interface Loadable {

    boolean isReady();


    LoadResult getData();
}
