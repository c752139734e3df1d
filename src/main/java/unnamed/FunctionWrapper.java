/*
 * Adapts two lookups to java.util.function.Function, chosen by kind: kind 0 casts its input to the
 * Class held as payload, and any other kind ignores the input and returns the mediaInfo of the
 * MediaRecord held as payload. The payload must match the kind or apply fails with a
 * ClassCastException.
 */
package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.video_info.MediaInfoFetcher;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

// One class serving several functions; kind selects the behaviour.
public final class FunctionWrapper implements Function {
    public final int kind;
    public final Serializable payload;

    public FunctionWrapper(Serializable payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Both branches delegate to the default, so andThen and compose act the same for
                // every kind.
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Serializable serializable = this.payload;
        switch (i) {
            case 0:
                // Class.cast passes null through and throws ClassCastException for an object of
                // another type.
                return ((Class) serializable).cast(obj);
            default:
                ConcurrentHashMap concurrentHashMap = MediaInfoFetcher.pendingInfos;
                MediaRecord mediaRecord = (MediaRecord) serializable;
                // The argument is not used; every call returns the same record's current
                // mediaInfo.
                return mediaRecord.mediaInfo;
        }
    }

    @Override
    public final Function compose(Function function) {
        int i = this.kind;
        switch (i) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
