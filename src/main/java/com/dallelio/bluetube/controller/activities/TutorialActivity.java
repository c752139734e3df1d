/*
 * Hosts TutorialFragment in an EasydroidFragmentActivity and plays a hold and slide-out transition
 * when the user leaves by pressing back.
 */
package com.dallelio.bluetube.controller.activities;

import android.os.Bundle;

import com.selbevik.easydriod.activities.EasydroidFragmentActivity;
import com.dallelio.bluetube.R;

import unnamed.TutorialFragment;

public class TutorialActivity extends EasydroidFragmentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the transition applies to the exit that call starts.
        overridePendingTransition(R.anim.hold, R.anim.slide_leave);
    }

    @Override
    public final String getFragmentClassName() {
        return TutorialFragment.class.getName();
    }
}
