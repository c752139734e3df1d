package unnamed;

import android.os.Looper;

public final class MainThreadPoster extends BasePoster {
	/**
	 * The field is volatile so that the unlocked fast-path read sees a fully built instance.
	 */
	public static volatile MainThreadPoster instance;
	public static final PosterState DEFAULT_STATE = new PosterState(0);
	public final HandlerHolder handlerHolder = new HandlerHolder();

	/** Returns the shared instance, creating it with double-checked locking. */
	public static MainThreadPoster getInstance() {
		if (instance != null) {
			return instance;
		}
		synchronized (MainThreadPoster.class) {
			if (instance == null) {
				instance = new MainThreadPoster();
			}
		}
		return instance;
	}

	public final void post(Runnable runnable) {
		HandlerHolder holder = this.handlerHolder;
		// The main-thread handler is created lazily, at most once.
		if (holder.handler == null) {
			synchronized (holder.lock) {
				if (holder.handler == null) {
					holder.handler = HandlerHolder.createHandler(Looper.getMainLooper());
				}
			}
		}
		// Post always queues, so the runnable runs later even when called from the main thread.
		holder.handler.post(runnable);
	}
}
