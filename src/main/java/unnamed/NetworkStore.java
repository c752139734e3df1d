package unnamed;

/** The transport runtime's work initializer part, handed to StoreBundle as it is. */
public final class NetworkStore {
}
