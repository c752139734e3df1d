package unnamed;

/**
 * Told when a write started by the Download tab has finished; kind picks the follow-up. 9: the
 * tab's list is refreshed, if the tab still has its view. Other kinds do nothing.
 */
public final class FragmentCallback implements DownloadComponents.Callback {
    public final DownloadFragment fragment;
    public final int kind;

    public FragmentCallback(DownloadFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        if (kind == 9 && fragment.isFragmentAlive() && fragment.presenter != null) {
            fragment.presenter.refresh(fragment.downloaderService);
        }
    }
}
