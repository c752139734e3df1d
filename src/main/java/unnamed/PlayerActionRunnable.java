package unnamed;

import android.view.View;

import com.dallelio.bluetube.view.custom.MyJZVideoPlayerStandard;

/**
 * Posted by the player's flips. It runs after the flip has returned and hides the battery and
 * time overlay again, which the superclass screen switch made visible.
 */
public final class PlayerActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PlayerActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MyJZVideoPlayerStandard player = (MyJZVideoPlayerStandard) target;
        player.batteryTimeLayout.setVisibility(View.GONE);
    }
}
