/*
 * Receives a connectivity result as a Boolean and acts on a DownloadFragment. Offline, it shows a
 * snackbar and marks the presenter's item RETRY; online, and only while the fragment is added, it
 * handles the stored key and starts the download.
 */
package unnamed;

import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.model.vo.items.TypesItem;

public final class DownloadResultConsumer implements ResultCallback {
	public final DownloadFragment fragment;
	public final String downloadKey;

	public DownloadResultConsumer(DownloadFragment downloadFragment, String str, boolean z) {
		this.fragment = downloadFragment;
		this.downloadKey = str;
		this.autoStart = z;
	}

	public final boolean autoStart;
	@Override
	public final void accept(Object obj) {
		// obj must be a non-null Boolean; unboxing null throws.
		boolean connected = (Boolean) obj;
		int i = DownloadFragment.ZERO_INDEX;
		DownloadFragment downloadFragment = this.fragment;
		downloadFragment.getClass();
		if (!connected) {
			downloadFragment.showNoInternetSnackbar();
			downloadFragment.presenter.typesItem.updateStatus(TypesItem.ItemStatus.RETRY);
		} else if (downloadFragment.isAdded()) {
			downloadFragment.handleUrl(this.downloadKey, CallerSource.DOWNLOAD_SCREEN, this.autoStart);
			downloadFragment.presenter.startDownload(downloadFragment.downloaderService);
		}
	}
}
