/*
 * Bundles ten small jobs behind one Runnable: caseIndex picks the job, and receiver and payload
 * carry its inputs, cast to that case's types. The jobs cover Room table invalidation, shutting
 * down a media player, value delivery, thread setup, running a Callable into a task, item
 * processing, listener removal and HTTP cancellation. Case 8 delivers HTML, and any other index
 * posts a gallery deletion event.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.StrictMode;

import androidx.room.InvalidationTracker;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.selbevik.easydriod.server.EasydroidHttp;
import com.dallelio.bluetube.controller.enums.DeleteMediaAction;
import com.dallelio.bluetube.controller.events.DeleteMediaEvent;
import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class SwitchRunnable2 implements Runnable {
	public final int caseIndex;
	public SwitchRunnable2(int i, Object a1, Object b2) {
		caseIndex = i;
		receiver = a1;
		payload = b2;
	}
	public final Object receiver, payload;
	private final void deliverValue() {
		// While resolvedValues is null the source is queued in pendingSources; once it exists, the
		// source's value is read and appended at once, both under the pending object's lock.
		var pending = (PendingValue) receiver;
		var source = (ValueSource) payload;
		synchronized(pending) {
			if (pending.resolvedValues == null) {
				pending.pendingSources.add(source);
			} else {
				Object v = source.get();
				pending.resolvedValues.add(v);
			}
		}
	}
	private final void removeListener() {
		var registry = (ListenerRegistry) receiver;
		var listener = payload;
		registry.getClass();
		// A null listener throws before the lock is taken; inside owner.lock it is removed from
		// both collections and released from the shared Registry.
		Preconditions.checkNotNull(listener);
		synchronized (registry.owner.lock) {
			registry.activeListeners.remove(listener);
			registry.listeners.remove(listener);
			Registry.instance.release(listener);
		}
		return;
	}
	@Override
	public final void run() {
		switch (caseIndex) {
			case 0 -> {
				var tracker = (InvalidationTracker) receiver;
				var tables = (String[]) payload;
				// The observers receive a copy rather than the caller's array; remote observers are
				// skipped.
				tracker.notifyObserversByTableNames(Arrays.copyOf(tables, tables.length));
				return;}
			// Releases the player first, then quits its HandlerThread.
			case 1 -> {((MediaPlayer) receiver).release(); ((HandlerThread) payload).quit(); return;}
			case 2 -> {deliverValue(); return;}
			case 3 -> {
				ThreadConfig config;
				Runnable task;
				{
						config = (ThreadConfig)receiver;
						task = (Runnable)payload;
					}
				// Priority and the optional StrictMode policy are set on the current thread before
				// the task runs, and they stay in force on that thread afterwards.
				android.os.Process.setThreadPriority(config.priority);
				StrictMode.ThreadPolicy policy = config.threadPolicy;
				if (policy != null) {
					StrictMode.setThreadPolicy(policy);
				};
				task.run();
				return;}
			case 4 -> {
				var resultTask = (Callable) receiver;
				var completion = (TaskCompletionSource) payload;
				try {
					// Any Exception from call fails the task instead of escaping run; Errors are
					// not caught.
					Object result = resultTask.call();
					completion.setResult(result);
				} catch (Exception e) {
					completion.setException(e);
				};
			return;}
			case 5 -> {
				var sink = (TaskSink) receiver;
				var item = (TaskItem) payload;
				sink.process(item); return;	
			}
			case 6 -> {removeListener(); return;}
			case 7 -> {
				((EasydroidHttp) receiver).cancel();
				return;}
			case 8 -> {
				var bridge = (BasePrivateWebViewFragment.HtmlViewerBridge) receiver;
				var html = (String) payload;
				BasePrivateWebViewFragment.HtmlViewerBridge.deliverHtml(bridge, html); return;	
			}
			// Any index above 8 ends here. It posts a DELETED_FROM_GALLERY event for the record,
			// tagged with BaseFragment.
			default -> {var record = (MediaRecord) payload;
						receiver.getClass();
						org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
						Class<?> cl = BaseFragment.class;
						bus.post(new DeleteMediaEvent(cl, record, DeleteMediaAction.DELETED_FROM_GALLERY)); return;
			}
		}
	}
}
