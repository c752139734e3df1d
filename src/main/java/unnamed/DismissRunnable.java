package unnamed;

import android.view.View;

/**
 * One delayed Runnable for several screens; kind picks the action and fixes the type of target.
 */
public final class DismissRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DismissRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 6: a private web view the user saw (pushed on the back stack) closes: the
            // screen under it shows again.
            case 6: {
                com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment fragment = (com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment) target;
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.getSupportFragmentManager().popBackStack();
                }
                break;
            }
            // Kind 7: a dialog shown from an anchor grows out of it.
            case 7: {
                EasyDialog dialog = (EasyDialog) target;
                dialog.container.setVisibility(View.VISIBLE);
                dialog.animateDismiss(dialog, 0.0F, 1.0F, 200);
                break;
            }
            // Kind 9: the overlay-permission screen closes, and its activity with it.
            case 9: {
                androidx.fragment.app.FragmentActivity activity = ((OverlayPermissionFragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(com.dallelio.bluetube.R.anim.hold, com.dallelio.bluetube.R.anim.slide_leave);
                }
                break;
            }
            default:
                break;
        }
    }
}
