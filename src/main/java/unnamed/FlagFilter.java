/*
 * Condition filter bound to the sentryClientEnabled flag source: it applies only to stored events
 * whose options mark the flag as required, and rejects them when the flag value is false.
 */
package unnamed;

import android.content.Context;

public final class FlagFilter extends ConditionFilter {

    public FlagFilter(final Context context,
                      final BackgroundRunner utils) {
        super((FlagSource) FlagSources.getInstance(context, utils).sentryClientEnabled);
    }

    @Override
    public final boolean matchesEvent(final StoredEvent event) {
        return event.options.flagRequired;
    }

    @Override
    public final boolean rejects(final Object value) {
        return !(Boolean) value;
    }
}
