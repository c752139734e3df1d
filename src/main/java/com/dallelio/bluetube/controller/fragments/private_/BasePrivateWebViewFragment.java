/*
 * Drives a WebView through a social-network login and page-scraping flow, reporting each step to a
 * ResultReceiver supplied in the fragment arguments. createFragment packs the URL, receiver and
 * silent flag, and onCreate reads them back, rewriting the URL for one social type. onViewCreated
 * configures the WebView and a JavaScript bridge named HtmlViewer. The WebView client classifies
 * each finished or redirected URL against config lists and login cookies, then calls sendStatus,
 * which forwards the code to the receiver and loads a URL, injects a script or dismisses. When an
 * MP4 resource loads, the page HTML comes back through the bridge and is sent to the receiver
 * before the fragment dismisses itself.
 */
package com.dallelio.bluetube.controller.fragments.private_;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.ImmutableMap;
import com.selbevik.easydriod.enums.Mime;
import com.selbevik.easydriod.view.LoadingUtils;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.fragments.private_.cookies.FacebookCookies;
import com.dallelio.bluetube.model.vo.firebase.config.AppConfig;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.DismissRunnable;
import unnamed.KindPredicate;
import unnamed.ProgressController;
import unnamed.SocialCookieStore;
import unnamed.TimeoutRunnable;
import unnamed.PageState;
import unnamed.ProgressHost;
import unnamed.ImageSaver;
import unnamed.AppRoot;
import unnamed.SwitchRunnable2;
import unnamed.KeyGenerator;
import unnamed.Analytics;
import unnamed.LoginSetupRunnable;
import unnamed.MaskRunnable;
import unnamed.UrlPredicate;
import unnamed.BaseFragment;

public abstract class BasePrivateWebViewFragment extends BaseFragment {

    public static final int NONE = 0;

    /**
     * Ten seconds, so 10000 ms; sendStatus(101) uses it as the delay before a TimeoutRunnable
     * runs.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

    /**
     * Which event last asked the page for its HTML.
     */
    public enum CurrentContentLastCaller {
        MP4_FOUND,
        POST_URL_FINISHED
    }

    /**
     * Set together with lastCallTime just before each script injection, so the bridge can tell
     * which event asked for the HTML.
     */
    public CurrentContentLastCaller lastCaller;
    public long lastCallTime;
    /**
     * Recorded only when a page finishes at full progress; showHTML compares it with targetUrl
     * before passing HTML on.
     */
    public String finishedUrl;
    public SocialType socialType;
    public String targetUrl;
    public boolean silent;
    public PageState pageState;
    public ResultReceiver receiver;
    /**
     * Both handlers use the main looper and are emptied in onDestroyView, so pending timeout and
     * mask runnables cannot run after the view is gone.
     */
    public Handler timeoutHandler;
    public View maskView;
    public WebView webView;

    public Handler uiHandler;


    /**
     * Instantiates the subclass by reflection, which needs a public no-argument constructor. The
     * keys URL, RECEIVER and SILENT must match those read in onCreate. If instantiation fails, a
     * plain Fragment with no arguments is returned instead.
     */
    public static Fragment createFragment(Class fragmentClass, String url, ResultReceiver receiver, boolean silent) {
        try {
            Fragment f = (Fragment) fragmentClass.newInstance();

            // pass the arguments to the new fragment
            Bundle bundle = new Bundle();
            bundle.putString("URL", url);
            bundle.putParcelable("RECEIVER", receiver);
            bundle.putBoolean("SILENT", silent);
            f.setArguments(bundle);

            return f;
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            return new Fragment();
        }
    }

    public final void dismissFragment() {
        // In silent mode the receiver gets status 130 and the fragment is removed at once;
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        if (silent) {
            sendStatus(130);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } else {
            // In visible mode, removal is left to a DismissRunnable posted 250 ms later on the
            // main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(this, 6), 250);
        }
    }

    /**
     * Every status code, including ones the switch ignores such as 130, is first forwarded to the
     * receiver with targetUrl under URL. The fragment then acts on its own codes: 101 arms the
     * timeout and loads the target, 102 asks the page for its HTML, 104 opens the login page, and
     * 106, 110 and 120 end in dismissFragment.
     */
    public final void sendStatus(int statusType) {
        if (receiver != null) {
            Bundle b = new Bundle();
            b.putString("URL", targetUrl);
            receiver.send(statusType, b);
        }

        switch (statusType) {
            case 101:
                long now = System.currentTimeMillis();
                // Armed before loadUrl, so the ten-second timeout also covers a load that never
                // finishes.
                timeoutHandler.postDelayed(new TimeoutRunnable(this, 7), TIMEOUT_MILLIS);
                Analytics.instance.sendLog(AppRoot.errors.errorCode2.urlLoading.getValue());
                webView.loadUrl(targetUrl);
                break;
            case 102:
                Analytics.instance.sendLog(AppRoot.errors.errorCode2.postUrlFinished.getValue());
                lastCaller = CurrentContentLastCaller.POST_URL_FINISHED;
                lastCallTime = System.currentTimeMillis();
                // The injected script wraps the html element's innerHTML in html tags and hands it
                // to the HtmlViewer bridge registered in onViewCreated; the object name must stay
                // the same in both places.
                webView.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                break;
            case 104:
                Analytics.instance.sendLog(AppRoot.errors.errorCode2.loginPageOpened.getValue());
                webView.loadUrl("https://m.facebook.com/login.php");
                break;
            case 105:
                Analytics.instance.sendLog(AppRoot.errors.errorCode2.loginRequired.getValue());
                break;
            case 106:
                Analytics.instance.sendLog(AppRoot.errors.errorCode2.loginCookiesSet.getValue());
                // Refreshes the stored login cookies from the store before the fragment closes.
                SocialCookieStore.facebookCookies = (FacebookCookies) SocialCookieStore.cookiesFor(SocialType.FACEBOOK);
                dismissFragment();
                break;
            case 110:
                Analytics.instance.sendLog(AppRoot.errors.errorCode2.pageUnknown.getValue());
                dismissFragment();
                break;
            case 120:
                Analytics.instance.sendLog(AppRoot.errors.errorCode2.lastPage.getValue());
                dismissFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each handler is created before the arguments are read, so they exist even when
        // getArguments returns null. In that case targetUrl, socialType and receiver stay null,
        // and sendStatus then sends nothing to a receiver.
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.timeoutHandler = new Handler(Looper.getMainLooper());
        pageState = new PageState();

        Bundle b = getArguments();

        if (b != null) {
            String url = b.getString("URL");
            this.targetUrl = url;
            // Only the social type with ordinal 1 gets the configured search-and-replace rewrite.
            // socialType is then recomputed from the rewritten URL, so later matching uses the URL
            // that is actually loaded.
            if (SocialType.fromUrl(url).ordinal() == 1) {
                url = url.replace(AppRoot.errors.urlRewrite.searchPart.getValue(), AppRoot.errors.urlRewrite.replacementPart.getValue());
            }
            this.targetUrl = url;
            this.socialType = SocialType.fromUrl(url);
            this.silent = b.getBoolean("SILENT");
            this.receiver = b.getParcelable("RECEIVER");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_web_view, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // The WebView is destroyed first, then queued callbacks are dropped, then the progress
        // indicator is hidden. The host activity must implement ProgressHost, or the cast throws.
        webView.destroy();
        uiHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);

        final FragmentActivity activity = getActivity();

        if (activity != null) {
            ProgressHost host = (ProgressHost) activity;
            ProgressController controller = host.getProgressController();

            if (controller != null) controller.hide();
        }

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        logScreenOnce(AppRoot.errors.errorCode2.loginScreen.getValue());

        maskView = findView(R.id.view_mask);
        // The mask starts visible and is hidden either when a login page needs the user or by the
        // MaskRunnable scheduled at the end of this method.
        maskView.setVisibility(View.VISIBLE);

        if (!silent) {
            setToolbarTitle(getString(R.string.login));
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                ProgressHost host = (ProgressHost) activity;
                ProgressController controller = host.getProgressController();
                if (controller != null) controller.show();
            }
        }

        // Posting defers LoginSetupRunnable until this method has returned, so it runs only after
        // the WebView below has its settings, clients and bridge.
        new Handler().post(new LoginSetupRunnable(this, 11));

        webView = (WebView) findView(R.id.webview);

        //set viewport
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        //set permissions
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);

        webView.setWebViewClient(new FragmentWebViewClient());
        webView.setWebChromeClient(new FragmentChromeClient());

        //expose the HtmlViewer bridge to java script
        webView.addJavascriptInterface(new HtmlViewerBridge(), "HtmlViewer");

        CookieManager.getInstance().setAcceptCookie(true);
        // Login flows set cookies from other domains, so third-party cookies are allowed for this
        // WebView as well as first-party ones.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // The MaskRunnable is queued on uiHandler, so onDestroyView cancels it if the view is torn
        // down within the 500 ms.
        uiHandler.postDelayed(new MaskRunnable(this, 10), 500);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        return;
    }

    public final class FragmentWebViewClient extends WebViewClient {
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            request.getUrl().toString();
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public final void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            // The match uses contains, so an extension anywhere in the URL, including a query
            // string, counts. JPEG is checked first, so a URL holding both extensions is treated
            // as an image.
            if (url.contains(Mime.JPEG.ext)) {
                ImageSaver saver = new ImageSaver(url);
                saver.save();
            } else if (url.contains(Mime.MP4.ext)) {
                lastCaller = CurrentContentLastCaller.MP4_FOUND;
                lastCallTime = System.currentTimeMillis();
                // Same HTML request as status 102, but tagged MP4_FOUND. deliverHtml acts on the
                // HTML only when this is the latest tag.
                webView.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean loggedIn = SocialCookieStore.isLogin(url);
            AppConfig config = appState.getAppConfig();
            boolean isSaveDevice = config != null && config.saveDeviceUrls.stream().anyMatch(new KindPredicate(url, 2));
            boolean isInitial = KeyGenerator.matchesUrl(url, targetUrl);

            if (isSaveDevice && loggedIn) {
                sendStatus(106);
                return true;
            }
            if (!isInitial && loggedIn) {
                sendStatus(106);
                return true;
            }
            return false;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // onPageFinished can fire before the page is fully loaded. Anything below 100 percent
            // is ignored, and finishedUrl is left unchanged.
            final boolean showType0 = (webView.getProgress() < 100);
            if (showType0) return;
            else finishedUrl = url;

            boolean loggedIn = SocialCookieStore.isLogin(url);
            AppConfig config = appState.getAppConfig();
            boolean isLogin = config != null && config.loginUrls.stream().anyMatch(new UrlPredicate(url, 1));
            AppConfig saveDeviceConfig = appState.getAppConfig();
            boolean isSaveDevice = saveDeviceConfig != null && saveDeviceConfig.saveDeviceUrls.stream().anyMatch(new KindPredicate(url, 2));
            boolean isInitial = KeyGenerator.matchesUrl(url, targetUrl);

            // The checks run in order, and the first match wins. For example, a configured login
            // URL without login cookies gives 105 and reveals the page. The same URL with cookies
            // falls through to the next checks, giving 106 or 102. A non-target URL with no
            // cookies that matches no list reaches the last branch.
            if (isLogin && !loggedIn) {
                maskView.setVisibility(View.GONE);
                loadingUtils.setState(LoadingUtils.State.DONE);
                sendStatus(105);
            } else if (isSaveDevice && loggedIn) {
                sendStatus(106);
            } else if (!isInitial && loggedIn) {
                sendStatus(106);
            } else if (isInitial) {
                sendStatus(102);
            } else {
                // The event map uses the finished URL as the key and the requested URL as the
                // value.
                ImmutableMap<String, String> attributes = ImmutableMap.of(url, targetUrl);
                String eventName = "UNKNOWN".toLowerCase(Locale.ENGLISH);
                try {
                    // Any reporting exception is caught, so sendStatus(110) still runs and the
                    // fragment is still dismissed.
                    firebaseReporter.reportAttributes(eventName, attributes);
                } catch (Exception e) {
                    // reporting failures are ignored
                }
                sendStatus(110);
            }

        }
    }

    /**
     * Every override only calls the WebChromeClient default, so pop-ups, window closes and
     * JavaScript dialogs get the stock behaviour.
     */
    public static final class FragmentChromeClient extends WebChromeClient {
        @Override
        public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public final void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public final boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public final boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * Bind this to WebView JavaScript Interface
     */
    public final class HtmlViewerBridge {

        /**
         * Called by page JavaScript, on a thread other than the main thread, which is why
         * processing is posted to the main looper. HTML that arrives after navigation has left the
         * target URL is dropped.
         */
        @JavascriptInterface
        public void showHTML(String html) {
            //only deliver content while the finished page is the requested url
            final long answerTime = System.currentTimeMillis();
            boolean isInitialUrl = KeyGenerator.matchesUrl(finishedUrl, targetUrl);
            if (!isInitialUrl) return;
            else {
                //continue on the main thread
                new Handler(Looper.getMainLooper()).post(new SwitchRunnable2(8, this, html));
            }
        }

        /**
         * Acts only when the latest request came from MP4 detection; HTML requested under
         * POST_URL_FINISHED is ignored here. It cancels the pending timeout, sends status 103 with
         * the URL and the page HTML under Text, logs the event, and dismisses the fragment.
         */
        public static void deliverHtml(HtmlViewerBridge bridge, String html) {
            BasePrivateWebViewFragment impl = bridge.outerFragment();
            if (impl.lastCaller == CurrentContentLastCaller.MP4_FOUND) {
                impl.timeoutHandler.removeCallbacksAndMessages(null);
                if (impl.receiver != null) {
                    Bundle b = new Bundle();
                    b.putString("URL", impl.targetUrl);
                    b.putString("Text", html);
                    impl.receiver.send(103, b);
                }
                Analytics.instance.sendLog(AppRoot.errors.errorCode2.mp4Sent.getValue());
                impl.dismissFragment();
            }
        }

        /**
         * Gives the static deliverHtml access to the enclosing fragment instance through a bridge
         * reference.
         */
        private BasePrivateWebViewFragment outerFragment() {
            return BasePrivateWebViewFragment.this;
        }
    }

}
