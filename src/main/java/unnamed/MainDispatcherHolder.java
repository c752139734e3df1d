/*
 * Picks the main dispatcher once, at class load, using the kotlinx.coroutines.main.delay system
 * property.
 */
package unnamed;

public final class MainDispatcherHolder {
  public static final SerialDispatcher mainDispatcher;

  static {
      int i = ConfigFlags.flags;
      String s = null;
      try {s = System.getProperty("kotlinx.coroutines.main.delay");
      } catch (SecurityException unused) {}
      SerialDispatcher o = null;
      // If the property is absent, unreadable or not true, kotlinx.coroutines.b.q is used; if
      // true, the factory's dispatcher is initialised and used when it is a SerialDispatcher, else
      // b.q again.
      if (s != null ? !Boolean.parseBoolean(s) : true) {
        o = kotlinx.coroutines.b.q;
      } else {
        DispatcherType defaultType = DispatcherDefaults.dispatcher;
        MainDispatcherBase mainBase = MainDispatcherFactory.dispatcher;
        mainBase.ensureInitialized();
        o = (!(mainBase instanceof SerialDispatcher)) ? kotlinx.coroutines.b.q : (SerialDispatcher) mainBase;
      }
      mainDispatcher = o;
  }
}
