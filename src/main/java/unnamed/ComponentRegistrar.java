/*
 * Contract for a component built from a Context, listing the registrar classes it depends on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentRegistrar<T> {
    T create(Context context);

    List<Class<? extends ComponentRegistrar<?>>> getDependencies();
}
