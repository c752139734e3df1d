package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.function.Function;

/**
 * Kind 1 maps a record to the post URL of its parent (null for a top-level record); any other
 * kind maps it to its own post URL.
 */
public final class RecordSourceMapper implements Function<Object, Object> {
    public final int kind;

    public RecordSourceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object record) {
        return kind == 1 ? ((MediaRecord) record).parentPostUrl : ((MediaRecord) record).postUrl;
    }
}
