/*
 * Listens for measurement SDK events and passes on only those whose name is in the filter's
 * allowed set. Each passed event goes to the filter's sink with code 2, as a Bundle whose "events"
 * entry holds the event name.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzii;
import com.google.common.collect.ImmutableSet;

/** Forwards allowed events from an {@link AppMeasurementSdk} to an {@link EventSink}. */
public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {

	public final EventFilter eventFilter;

	public AnalyticsEventForwarder(EventFilter eventFilter) {
		this.eventFilter = eventFilter;
	}

	@Override
	public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
		EventFilter eventFilter = this.eventFilter;
		if (!eventFilter.allowedEvents.contains(name)) {
			return;
		}
		Bundle bundle2 = new Bundle();
		ImmutableSet<String> knownNames = AnalyticsEventNames.names;
		// When zzii.zza returns null the original name is sent unchanged; otherwise its result
		// replaces the name.
		String mappedName = zzii.zza(name);
		if (mappedName != null) {
			name = mappedName;
		}
		bundle2.putString("events", name);
		((EventSink) eventFilter.sink).dispatch(2, bundle2);
	}
}
