/*
 * Provider that builds a new component on each get, chosen by switchId. Kind 0 wraps the Context
 * from dependency in a ContextComponent, and any other value wraps its SDPUser in a UserComponent.
 * dependency must be a BaseTyped yielding the matching type, or the casts throw.
 */
package unnamed;

import android.content.Context;

import com.dallelio.bluetube.model.SDPUser;

public final class SwitchingProvider implements BaseTyped {

    public final int switchId;
    public final Object module;
    public final Object dependency;

    public SwitchingProvider(int switchId, Object module, Object dependency) {
        this.switchId = switchId;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0:
                return new ContextComponent(
                        (Context) ((BaseTyped) dependency).get()
                );
            default:
                return new UserComponent(
                        (SDPUser) ((BaseTyped) dependency).get()
                );
        }
    }
}
