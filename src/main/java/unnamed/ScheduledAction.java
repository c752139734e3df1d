package unnamed;

import com.dallelio.bluetube.controller.events.ads.NativeAdLoadedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted by InterstitialAdManager when its first native ad arrives: kind 1 announces the loaded
 * native ad on the event bus, for the lists that show one.
 */
public final class ScheduledAction implements Runnable {
    public final int kind;

    public ScheduledAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            EventBus.getDefault().post(new NativeAdLoadedEvent(InterstitialAdManager.class));
        }
    }
}
