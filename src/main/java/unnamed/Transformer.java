package unnamed;

/**
 * Transforms a {@link Request} into a result object.
 */
public interface Transformer<T> {

    /**
     * @param request the request to transform
     * @return the resulting object
     */
    Object transform(Request request);

}
