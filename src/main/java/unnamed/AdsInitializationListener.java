package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dallelio.bluetube.controller.application.BlueTubeApp;

/**
 * Once the ads SDK has initialised, ads are enabled and the first interstitial is requested.
 */
public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public final BlueTubeApp app;

    public AdsInitializationListener(BlueTubeApp app) {
        this.app = app;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        InterstitialAdManager adManager = app.adRetryManager;
        adManager.adsEnabled = true;
        adManager.loadInterstitial(app);
    }
}
