package unnamed;

import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;
import com.selbevik.easydriod.view.LoadingUtils;

/**
 * Shows the loading indicator over the mask that hides a private web view's page while it loads.
 */
public final class MaskRunnable implements Runnable {
    public final BasePrivateWebViewFragment fragment;
    public final int kind;

    public MaskRunnable(BasePrivateWebViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.loadingUtils != null) {
            fragment.loadingUtils.setState(LoadingUtils.State.LOADING);
        }
    }
}
