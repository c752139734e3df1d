package unnamed;

import android.view.View;

import cn.jzvd.Jzvd;

import com.dallelio.bluetube.view.custom.MyJZVideoPlayerStandard;

/**
 * The expand tool: flips the player to full screen, or back when it is full screen.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;
    public final int kind;

    public ExpandClickListener(VideoPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        MyJZVideoPlayerStandard player = fragment.videoPlayer;
        if (player.screen == Jzvd.SCREEN_FULLSCREEN) {
            player.flipToPortrait();
        } else {
            player.flipToLandscape();
        }
    }
}
