package com.selbevik.easydriod.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallelio.bluetube.R;

/**
 * Hosts one fragment: the one whose class name the intent's FRAGMENT_NAME extra gives, else
 * getFragmentClassName(). The intent's extras become the fragment's arguments. After a
 * recreation the fragment manager restores the fragment itself.
 */
public class EasydroidFragmentActivity extends AppCompatActivity {
    public static final String FRAGMENT_NAME = "FRAGMENT_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easydroid_fragment);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String fragmentName = intent.hasExtra(FRAGMENT_NAME)
                    ? intent.getStringExtra(FRAGMENT_NAME)
                    : getFragmentClassName();
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentName);
            fragment.setArguments(intent.getExtras());
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    /** The fragment shown when the intent names none; subclasses give theirs. */
    public String getFragmentClassName() {
        return null;
    }
}
