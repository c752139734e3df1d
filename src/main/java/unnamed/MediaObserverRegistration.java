package unnamed;

import android.os.Handler;

public final class MediaObserverRegistration implements ContentObserverHelper.ChangeListener {
	public ChangeListenerImpl listener;
	public final ObserverHost host;
	public final ContentObserverHelper contentObserver;

	/**
	 * The Handler binds to the calling thread's Looper, so construct this on a Looper thread. This
	 * object becomes the helper's change listener.
	 */
	public MediaObserverRegistration(BaseMediaFragment fragment) {
		this.host = fragment;
		this.contentObserver = new ContentObserverHelper(new Handler());
		this.contentObserver.changeListener = this;
	}
}
