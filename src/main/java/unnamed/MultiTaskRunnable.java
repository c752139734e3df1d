/*
 * Runs one of four jobs chosen by caseId, reading its inputs from the three untyped fields, which
 * must match that case's casts. Case 0 runs emulator detection and reports the result, and case 1
 * submits a wrapped runnable to an executor. Case 2 applies a new thumbnail path to a matching
 * item in a download fragment's list. Any other id saves a list of media records and then notifies
 * a callback.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;

import com.framgia.android.emulator.EmulatorDetector;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.exception.DbException;

import java.util.Objects;

import java.util.List;

public final class MultiTaskRunnable implements Runnable {
	public final Object target;
	public final Object argument;
	public final Object extra;
	public final int caseId;

	public MultiTaskRunnable(int id, Object o, Object p, Object q) {
		caseId = id;
		target = o;
		argument = p;
		extra = q;
	}

	@Override
	public final void run() {
		int id = caseId;
		Object p = argument;
		Object o = target;
		Object q = extra;
		switch (id) {
			case 0 -> {
				EmulatorDetector emulatorDetector = (EmulatorDetector) o;
				Context context = (Context) p;
				EmulatorDetector.OnEmulatorDetectorListener onEmulatorDetectorListener = (EmulatorDetector.OnEmulatorDetectorListener) q;
				String[] knownValues = EmulatorDetector.EMULATOR_MARKERS;
					emulatorDetector.getClass();
				boolean detected = false;
				// If emulatorDetector.isEmulator throws, the listener still gets false.
				try {
					detected = emulatorDetector.isEmulator(context);
					} catch (Exception unused) {
						}
					onEmulatorDetectorListener.onResult(detected);
					}
			case 1 -> {
				ExecutorHolder executorHolder = (ExecutorHolder) o;
				Runnable runnable = (Runnable) p;
				TaskFutures.FutureListener listener = (TaskFutures.FutureListener) q;
				executorHolder.getClass();
				// The executor receives a TaskWrapper built with selector 2 around the runnable
				// and listener, not the raw runnable.
				TaskWrapper c = new TaskWrapper(2, runnable, listener);
				executorHolder.executor.execute(c);
				}
			case 2 -> {
				MediaRecord mediaRecord;
				ConfigGateway.ThumbnailListener thumbnailListener = (ConfigGateway.ThumbnailListener) o;
				String mediaId = (String) p;
				String thumbPath = (String) q;
				MediaRecordCallback callback = (MediaRecordCallback) thumbnailListener;
				mediaRecord = callback.mediaRecord;
				// The callback's own record gets the standard thumbnail path for its unique key
				// before any search, whether or not the fragment is still added.
				mediaRecord.thumbFilePath = StorageDirectories.getThumbFilePath(callback.mediaRecord.getUniqueKey());
				int i = DownloadFragment.ZERO_INDEX;
				DownloadFragment downloadFragment = callback.fragment;
				if (downloadFragment.isAdded()) {
					MenuAdapter adapter = downloadFragment.playerState;
					int i2 = 0;
					while (i2 < adapter.getItemCount()) {
						ListItemHolder itemModel = adapter.getItem(i2);
						if (itemModel instanceof MediaItemModel) {
							MediaItemModel mediaItemModel = (MediaItemModel) itemModel;
							if (Objects.equals(mediaId, mediaItemModel.record.mediaInfo.getId())) {
								mediaRecord = mediaItemModel.record;
								Object obj = mediaRecord.picture;
								// The test reduces to picture null and hasVideo true; e.g. a video
								// record with no picture gets thumbPath and is redrawn, while one
								// with a picture is skipped and the scan continues.
								if((obj != null || mediaRecord.hasVideo()) && obj == null) {
									mediaItemModel.record.thumbFilePath = thumbPath;
									adapter.notifyItemChanged(i2);
									return;
								}
							}
						}
						i2++;
					}
				}
				}
			default -> {
				DownloadComponents downloadComponents = (DownloadComponents) o;
				List<MediaRecord> list = (List) p;
				DownloadComponents.Callback callback = (DownloadComponents.Callback) q;
				RecentMediaRecords recentMediaRecords = DownloadComponents.recentRecords;
				downloadComponents.getClass();
				RecentMediaRecords recentMediaRecords2;
				// Records passing SwitchPredicate(1) are handed to a consumer over the shared
				// recentRecords before the insert, so that happens even if the insert fails.
				list.stream().filter(new SwitchPredicate(1)).forEach(new MediaRecordConsumer(recentMediaRecords2 = DownloadComponents.recentRecords));
				try {
					downloadComponents.database.mediaRecordDao().insertAll(list);
				} catch (SQLiteConstraintException e) {
					String firstKey = (String) list.stream().map(new RecordSourceMapper(2)).filter(new SourceFilter(3)).findFirst().orElse(null);
					Analytics.recordException(new DbException("dbe_51", e));
				}
				DownloadComponents.notifyDone(callback);
				}
		}
	}
}
