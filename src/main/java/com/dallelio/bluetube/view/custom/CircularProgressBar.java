/*
 * Inflates a circular progress widget made of a ProgressWheel, a stop button and a progress label,
 * and animates the wheel toward a target. A caller sets maxProgress and posts progressRunnable on
 * handler. Each run advances the wheel by a tenth of the remaining gap plus one, then reposts
 * itself with a delay that grows as the gap closes, until the wheel reaches maxProgress.
 */
package com.dallelio.bluetube.view.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallelio.bluetube.R;
import com.todddavies.components.progressbar.ProgressWheel;

import unnamed.ItemClickHandler;
import unnamed.ProgressView;

public class CircularProgressBar extends LinearLayout implements ProgressView {

    public ProgressWheel progressWheel;
    public ImageView stopButton;
    public TextView progressText;
    public float speedFactor = 1.0f;
    public Handler handler;
    public int maxProgress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.item_progress, this);

        progressWheel = findViewById(R.id.pw);
        stopButton = findViewById(R.id.btn_stop);
        progressText = findViewById(R.id.txt_progress);
        handler = new Handler();
    }

    /**
     * The listener goes on the stop button only, not on the whole widget.
     */
    public void setOnItemClickListener(ItemClickHandler onClickListener) {
        stopButton.setOnClickListener(onClickListener);
    }

    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Clears every pending callback and message on this handler first, so at most one
            // progress step stays queued even if the runnable was posted more than once.
            handler.removeCallbacksAndMessages(null);
            if (progressWheel.getProgress() < maxProgress) {
                int diff = maxProgress - progressWheel.getProgress();
                // With maxProgress 90 and progress 40, diff is 50, which falls in the over-40
                // band: speedFactor is 0.05, the next delay is 5 ms, and the increment is 50 / 10
                // + 1 = 6, giving 46. A gap over 60 or a target above 90 gives a 0 ms delay.
                if (diff <= 60 && maxProgress <= 90) {
                    if (diff > 50) {
                        speedFactor = 0.01f;
                    } else if (diff > 40) {
                        speedFactor = 0.05f;
                    } else if (diff > 20) {
                        speedFactor = 0.2f;
                    } else if (diff > 10) {
                        speedFactor = 0.5f;
                    } else {
                        speedFactor = 1;
                    }
                } else {
                    speedFactor = 0.0f;
                }

                // The +1 keeps each step at least one unit, so a gap under 10 still closes;
                // Math.min stops it from passing maxProgress.
                int increment = (maxProgress - progressWheel.getProgress()) / 10 + 1;
                int newProgress = Math.min(progressWheel.getProgress() + increment, maxProgress);
                progressWheel.setProgress(newProgress);
                handler.postDelayed(progressRunnable, (long) (speedFactor * 100));
            } else {
                progressWheel.setProgress(maxProgress);
            }
        }
    };
}
