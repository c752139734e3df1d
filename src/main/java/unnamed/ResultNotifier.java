package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.selbevik.easydriod.view.LoadingUtils;

import java.util.List;

/**
 * Delivers a result to its receiver; posted to the main thread by the code that produced it. kind
 * picks the delivery and fixes the types target and value must have.
 */
public final class ResultNotifier implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ResultNotifier(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            // A rollouts subscriber takes the new rollouts state.
            case 3:
                ((ConfigCallback) target).onRolloutsStateChanged((RolloutsState) value);
                break;
            // The fragment's loading view takes the new state.
            case 4:
                ((AppBarFragment) target).loadingUtils.setState((LoadingUtils.State) value);
                break;
            // A page of records reaches the list that asked for it.
            case 6:
                ((ListCallbacks.ResultListener) target).onResult((List) value);
                break;
            default:
                break;
        }
    }
}
