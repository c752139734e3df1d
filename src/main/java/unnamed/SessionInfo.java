/*
 * Immutable value for one session event: the session id, the first session id, a session index,
 * eventTimestampUs, a data collection status and an installation id. It has field-by-field equals,
 * hashCode and toString. The constructor checks both ids for null; the other reference fields are
 * not checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    public final long eventTimestampUs;

    public final DataCollectionStatus dataCollectionStatus;
    public final int sessionIndex;
    public final String sessionId;
    public final String firebaseInstallationId;
    public final String firstSessionId;

    /**
     * Kotlin's checkNotNullParameter throws when sessionId or firstSessionId is null, naming the
     * parameter in the message.
     */
    public SessionInfo(final String sessionId, final String firstSessionId, final int sessionIndex, final long eventTimestampUs, final DataCollectionStatus dataCollectionStatus, final String firebaseInstallationId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        final SessionInfo o = (SessionInfo) other;
        // Intrinsics.areEqual is null-safe, so equals works even when dataCollectionStatus or
        // firebaseInstallationId is null.
        if (!Intrinsics.areEqual(this.sessionId, o.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstSessionId, o.firstSessionId)) {
            return false;
        }
        if (this.sessionIndex != o.sessionIndex) {
            return false;
        }
        if (this.eventTimestampUs != o.eventTimestampUs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataCollectionStatus, o.dataCollectionStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebaseInstallationId, o.firebaseInstallationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order as ((((s*31+f)*31+i)*31+t)*31+d)*31+id. hashCode
        // needs dataCollectionStatus and firebaseInstallationId to be non-null, since it calls
        // their hashCode.
        int result = this.sessionId.hashCode() * 31;
        result = ((this.firstSessionId.hashCode() + result) * 31 + this.sessionIndex) * 31;
        // The long is folded by xoring its two halves; a timestamp of 4294967296 gives (int)
        // 4294967297, which is 1.
        final long timestamp = this.eventTimestampUs;
        result = (this.dataCollectionStatus.hashCode() + (result + (int) (timestamp ^ timestamp >>> 32)) * 31) * 31;
        return this.firebaseInstallationId.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SessionInfo(sessionId=" + sessionId + ", firstSessionId=" + firstSessionId + ", sessionIndex=" + sessionIndex + ", eventTimestampUs=" + eventTimestampUs + ", dataCollectionStatus=" + dataCollectionStatus + ", firebaseInstallationId=" + firebaseInstallationId + ")";
    }
}
