package unnamed;

import android.content.Context;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * Reads a fetched Facebook page with DocumentParser and hands the post's record, made from what
 * the page held, to currentType.
 */
public final class ResolveTask extends BackgroundTask {

    public ResolveTask(Context context, String url, String body) {
        super(context, url, body);
    }

    @Override
    public void run() {
        MetadataSink sink = (MetadataSink) new DocumentParser(url).parse(MetadataSink.class, body);
        MediaRecord record = MediaRecord.createFromFacebook(url, sink);
        record.updatePostUrl();
        currentType.notifyRecord(record);
    }
}
