/*
 * Exposes a protobuf-lite default message instance and an initialization check.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public interface ProtoWrapper {
    GeneratedMessageLite getDefaultInstance();

    boolean isInitialized();
}
