/*
 * Builds a new StoreBundle on each get call from five providers. The two Clock providers are fixed
 * to singleton suppliers, while the user, location and network store sources are passed in. Each
 * get queries every provider once, in constructor order, so each bundle receives whatever values
 * the providers return at that moment.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

public final class StoreBundleFactory implements InstanceFactory {
  public final ValueSource<Clock> primaryProvider;
  public final ValueSource<Clock> secondaryProvider;
  public final ValueSource<UserStore> userProvider;
  public final ValueSource<LocationStore> locationProvider;
  public final ValueSource<NetworkStore> networkProvider;

  public StoreBundleFactory(UserStoreSource userProvider, LocationStoreSource locationProvider, NetworkStoreSource networkProvider) {
    PrimaryModelSupplier primary = PrimaryModelSupplier.SingletonHolder.INSTANCE;
    ModelSupplier secondary = ModelSupplier.SingletonHolder.INSTANCE;
    this.primaryProvider = primary;
    this.secondaryProvider = secondary;
    this.userProvider = userProvider;
    this.locationProvider = locationProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public final Object get() {
    // The argument order matters: both are Clocks, so the primary and secondary values are told
    // apart only by position.
    return new StoreBundle(primaryProvider.get(), secondaryProvider.get(), userProvider.get(), locationProvider.get(), networkProvider.get());
  }
}
