/*
 * WebView client that, once any page finishes loading, switches the owning WebFragment's loading
 * view to the DONE state.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selbevik.easydriod.view.LoadingUtils;

public final class LoadingWebViewClient extends WebViewClient {
    public final WebFragment owner;

    public LoadingWebViewClient(WebFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        int pageCount = WebFragment.pageCount;
        owner.loadingView.setState(LoadingUtils.State.DONE);
    }

}
