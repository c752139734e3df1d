/*
 * Lets one class stand in for several callbacks, chosen by kind where a method reads it. parse
 * reads a report file (kind 4) or a binary image record (any other kind) from a JSON object;
 * transform hands out a scheduled executor (kind 0) or a component from the transport registrar
 * (kind 1) or the sessions registrar (other kinds); extract and apply ignore kind.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

// One class serving several callbacks; kind selects the behaviour.
public final class MultiAdapter implements EventStore.TransactionCallback, TextInputLayout.e, LibraryVersion.VersionExtractor, ReportJson.ObjectParser, Transformer {
    public final int kind;

    public MultiAdapter(int i) {
        this.kind = i;
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
            // A missing ApplicationInfo gives an empty string rather than a version.
            return "";
        }
        // Decimal text of the target SDK, e.g. 34 becomes "34".
        return String.valueOf(applicationInfo.targetSdkVersion);
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Kind 4 yields a ReportFile; every other kind yields a BinaryImage.
        switch (this.kind) {
            case 4:
                JsonSerializer serializer = ReportJson.serializer;
                String filename = null;
                byte[] contents = null;
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Fails fast with a NullPointerException on a null name before any string
                    // compare.
                    nextName.getClass();
                    if (nextName.equals("filename")) {
                        String nextString = jsonReader.nextString();
                        if (nextString != null) {
                            filename = nextString;
                        } else {
                            throw new NullPointerException("Null filename");
                        }
                    } else if (!nextName.equals("contents")) {
                        // Unknown keys are skipped so extra fields do not break parsing.
                        jsonReader.skipValue();
                    } else {
                        // Flag 2 is Base64.NO_WRAP; malformed Base64 throws
                        // IllegalArgumentException.
                        byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                        if (decode != null) {
                            contents = decode;
                        } else {
                            throw new NullPointerException("Null contents");
                        }
                    }
                }
                jsonReader.endObject();
                // Names each absent property, e.g. with neither key present the message reads
                // "Missing required properties: filename contents".
                String missing = "";
                if (filename == null) {
                    missing = missing + " filename";
                }
                if (contents == null) {
                    missing = missing.concat(" contents");
                }
                if (missing.isEmpty()) {
                    // A ReportFile is built only when both properties were read.
                    return new ReportFile(filename, contents);
                }
                throw new IllegalStateException("Missing required properties:".concat(missing));
            default:
                JsonSerializer defaultSerializer = ReportJson.serializer;
                BinaryImage.Builder builder = new BinaryImage.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    switch (nextName) {
                        case "name": {
                            String name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = name;
                            break;
                        }
                        case "size":
                            // size and baseAddress are read into longs; nextLong throws on a value
                            // that is not a number.
                            builder.size = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // The uuid arrives Base64-encoded and is stored as text decoded with
                            // SpanData.UTF8_CHARSET.
                            builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), SpanData.UTF8_CHARSET);
                            break;
                        case "baseAddress":
                            builder.baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            // Other keys are skipped; absent keys leave the builder's fields unset
                            // for build to deal with.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.build();
        }
    }

    @Override
    public Object transform(Request request) {
        switch (this.kind) {
            case 0:
                // The request is ignored here; the value is cast to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return TransportRegistrar.a(request);
            default:
                // Every kind other than 0 and 1 lands here.
                return FirebaseSessionsRegistrar.e(request);
        }
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Encoding encoding = EventStore.defaultEncoding;
        // Always throws, wrapping the given Throwable as the cause of a lock-timeout
        // SynchronizationException; it never returns.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
    }
}
