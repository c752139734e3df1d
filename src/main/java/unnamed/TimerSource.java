package unnamed;

/** Tells the current time in milliseconds. */
public interface TimerSource {
    long currentTimeMillis();

    /** The wall clock. */
    final class WallClock implements TimerSource {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
