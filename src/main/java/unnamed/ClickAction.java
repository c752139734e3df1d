package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One click listener for several fragment actions; kind picks the action.
 */
public final class ClickAction implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ClickAction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 2 moves the tutorial on: the fragment is the tutorial itself or one of its
            // pages.
            case 2: {
                Fragment tutorial = fragment instanceof TutorialFragment ? fragment : fragment.getParentFragment();
                if (tutorial instanceof TutorialFragment) {
                    ((TutorialFragment) tutorial).goToNextOrFinish();
                }
                break;
            }
            default:
                break;
        }
    }
}
