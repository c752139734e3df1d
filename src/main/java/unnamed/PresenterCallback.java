package unnamed;

/**
 * Told when a write for the Download tab has finished; kind picks the follow-up. 6: the presenter
 * refreshes the list with the tab's download service. Other kinds do nothing.
 */
public final class PresenterCallback implements DownloadComponents.Callback {
    public final DownloadPresenter presenter;
    public final int kind;

    public PresenterCallback(DownloadPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        if (kind == 6) {
            presenter.refresh(((BaseFragment) presenter.host).downloaderService);
        }
    }
}
