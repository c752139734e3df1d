package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dallelio.bluetube.R;
import com.selbevik.easydriod.view.LoadingUtils;

/**
 * Shows a web page: the URL argument in a WebView, under a toolbar with the TITLE argument.
 * Links open in the same view.
 */
public class WebFragment extends Fragment {
    public WebView webView;
    /** What LoadingWebViewClient marks DONE when a page finishes; this fragment sets none. */
    public LoadingUtils loadingView;
    /** Read by LoadingWebViewClient on each finished page; nothing counts pages. */
    public static int pageCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Toolbar toolbar = view.findViewById(R.id.toolbar_web);
        toolbar.setTitle(args.getString("TITLE"));
        webView = view.findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        String url = args.getString("URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
