/*
 * Immutable value that pairs a collection state for performance and one for crashlytics with a
 * session sampling rate; equals, hashCode and toString are all built from those three fields. The
 * no-argument constructor sets both states to not installed and the rate to 1.0.
 */
package unnamed;

import com.google.firebase.sessions.DataCollectionState;

import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionStatus {

    public final DataCollectionState crashlytics;

    public final DataCollectionState performance;
    public final double sessionSamplingRate;

    public DataCollectionStatus() {
        this(DataCollectionState.COLLECTION_SDK_NOT_INSTALLED, DataCollectionState.COLLECTION_SDK_NOT_INSTALLED, 1.0d);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
        // The enum states compare by identity, and the rates through Double.compare.
        if (this.performance != dataCollectionStatus.performance || this.crashlytics != dataCollectionStatus.crashlytics || Double.compare(this.sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two states as (crashlytics + performance * 31) * 31, then adds the rate's
        // folded bits below.
        int iHashCode = (this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31;
        // doubleToLongBits gives every NaN one bit pattern, and Double.compare in equals also
        // treats NaNs as equal; it gives 0.0 and -0.0 different patterns, and Double.compare also
        // keeps those apart.
        long jDoubleToLongBits = Double.doubleToLongBits(this.sessionSamplingRate);
        // XORing the high and low 32-bit halves folds the long into an int.
        return iHashCode + ((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32)));
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }

    public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double d) {
        // Both states are checked with Intrinsics.checkNotNullParameter first. The rate is stored
        // without a range check.
        Intrinsics.checkNotNullParameter(performance, "performance");
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = d;
    }
}
