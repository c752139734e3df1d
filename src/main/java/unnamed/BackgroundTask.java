package unnamed;

import android.content.Context;

/**
 * Work an info task hands to a thread of its own once its page is read: url is the post, body the
 * page; currentType hears the result.
 */
public abstract class BackgroundTask implements Runnable {
    public final Context context;
    public final String url;
    public final String body;
    public InfoCallback currentType;

    public BackgroundTask(Context context, String url, String body) {
        this.context = context;
        this.url = url;
        this.body = body;
    }
}
