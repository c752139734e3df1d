/*
 * Holds a caller-supplied Android context, Settings2 and Storage plus a started flag; the Random,
 * Clock and IdGenerator are static, so every instance shares the same ones.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Random;

public final class ConnectionContext {
  public static final Random RANDOM = new Random();
  public static final Clock CLOCK = DefaultClock.getInstance();
  public final Context context;
  public final Settings2 settings;
  public final Storage store;
  public static final IdGenerator idGenerator = new IdGenerator();
  /**
   * Volatile, so a change made on one thread is seen by other threads without locking.
   */
  public volatile boolean started;

  public ConnectionContext(Context context, Settings2 settings,
      Storage store) {
    this.context = context;
    this.settings = settings;
    this.store = store;
  }
}
