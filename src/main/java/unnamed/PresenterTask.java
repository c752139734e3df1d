package unnamed;

/**
 * A deferred step of the Download tab's presenter; kind picks it. 8: scroll the list to the top,
 * where a rating prompt that was just shown sits. Other kinds do nothing.
 */
public final class PresenterTask implements Runnable {
    public final DownloadPresenter presenter;
    public final int kind;

    public PresenterTask(DownloadPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            presenter.scrollToTop();
        }
    }
}
