package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallelio.bluetube.controller.enums.SocialType;

/**
 * The Download tab's links to the social apps: an analytics event naming the network, and opening
 * the network's app, or its Play Store page when the app is not installed.
 */
public final class SocialLinks {

    private SocialLinks() {
    }

    /** Sends the event with the network's type as content_type. */
    public static void log(SocialType type, String event) {
        Analytics.Builder builder = Analytics.instance.new Builder();
        builder.setEvent(event);
        builder.putParam("content_type", type.getType());
        builder.send();
    }

    public static void open(View view, SocialType type) {
        Context context = view.getContext();
        String packageName = type.getPackageName();
        if (packageName == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch);
        } else {
            StoreLinks.openPlayStore(context, packageName);
        }
    }
}
