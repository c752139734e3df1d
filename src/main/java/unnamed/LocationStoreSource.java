package unnamed;

/** Gives the LocationStore the runtime is built with. */
public interface LocationStoreSource extends ValueSource<LocationStore> {
}
