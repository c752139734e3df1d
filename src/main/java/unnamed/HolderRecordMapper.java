package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.selbevik.easydroid.preview.SingleImageHolder;

import java.util.function.Function;

/**
 * Kind 0 maps a preview image holder to the media record it shows.
 */
public final class HolderRecordMapper implements Function<Object, Object> {
    public final int kind;

    public HolderRecordMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object holder) {
        return (MediaRecord) ((SingleImageHolder) holder).data;
    }
}
