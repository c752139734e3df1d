package unnamed;

/** Gives the NetworkStore the runtime is built with. */
public interface NetworkStoreSource extends ValueSource<NetworkStore> {
}
