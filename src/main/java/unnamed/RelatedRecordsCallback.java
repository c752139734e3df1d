package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.List;

/**
 * Queues a media record together with its sub-records for download when the callback fires.
 */
public final class RelatedRecordsCallback extends PermissionCallback {

	public final DownloadPresenter owner;
	public final MediaRecord record;

	public RelatedRecordsCallback(final DownloadPresenter pOwner, final MediaRecord pRecord) {

		owner = pOwner;
		record = pRecord;
	}

	@Override
	public final void onGranted(final List<String> pEligibleTypes, final boolean pOnDemand) {
		// The superclass handling runs first. The presenter's host must be a BaseFragment, or
		// the cast throws.
		super.onGranted(pEligibleTypes, pOnDemand);
		((BaseFragment) owner.host).queueDownloads(record, record.getSubMediaRecords());
	}
}
