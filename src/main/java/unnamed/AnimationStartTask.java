package unnamed;

import android.view.View;

/**
 * Runs shortly after an animation started; kind picks the action. Kind 7: the dialog's content,
 * now growing, is made visible.
 */
public final class AnimationStartTask implements Runnable {
    public final Object target;
    public final int kind;

    public AnimationStartTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ((EasyDialog) target).container.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
