package unnamed;

import android.media.MediaPlayer;
import android.os.HandlerThread;

import androidx.room.InvalidationTracker;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.selbevik.easydriod.server.EasydroidHttp;
import com.dallelio.bluetube.controller.enums.DeleteMediaAction;
import com.dallelio.bluetube.controller.events.DeleteMediaEvent;
import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * One Runnable serves several actions. caseIndex picks the action and fixes the types that
 * receiver and payload must have; any other types make run throw ClassCastException.
 */
public final class SwitchRunnable2 implements Runnable {
	public final int caseIndex;
	public SwitchRunnable2(int i, Object a1, Object b2) {
		caseIndex = i;
		receiver = a1;
		payload = b2;
	}
	public final Object receiver, payload;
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
			case 1 -> {((MediaPlayer) receiver).release(); ((HandlerThread) payload).quit(); return;}
			case 4 -> {
				var resultTask = (Callable) receiver;
				var completion = (TaskCompletionSource) payload;
				// Only an Exception is passed to the completion source; an Error propagates out of
				// run.
				try {
					Object result = resultTask.call();
					completion.setResult(result);
				} catch (Exception e) {
					completion.setException(e);
				};
			return;}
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
