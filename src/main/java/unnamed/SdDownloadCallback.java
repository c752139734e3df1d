package unnamed;

import java.util.List;

/**
 * Starts the download of the Download tab's header record once the storage permission is
 * granted; the SD URL was chosen as the one to download before the request.
 */
public final class SdDownloadCallback extends PermissionCallback {
    public final DownloadPresenter presenter;

    public SdDownloadCallback(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGranted(List<String> rejectedPermissions, boolean isGranted) {
        presenter.startDownload(((BaseFragment) presenter.host).downloaderService);
    }
}
