/*
 * Robolectric tests for the draw-over-apps onboarding that TutorialActivity hosts when asked
 * through the FRAGMENT_NAME extra. Tapping Allow opens the system overlay settings for the app's
 * package, and the result comes back as canceled. Whether the screen shows its tick and closes
 * depends on the overlay permission read on return, which ShadowSettings controls. Deny closes the
 * screen at once, and the permission row's layout is checked for a sized title, a switch at the
 * row's end and an overlay as wide as the switch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.activities.TutorialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

/** J3: the draw-over-apps onboarding, as the More menu's auto-download button opens it. */
@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionTest {
    private TutorialActivity host;
    private OverlayPermissionFragment onboarding;

    @After
    public void close() {
        ScreenHost.closeAll();
    }

    private void showOnboarding() {
        // FRAGMENT_NAME carries the fragment class name, which is how TutorialActivity picks the
        // onboarding page to place in fragment_container.
        host = ScreenHost.show(TutorialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
                        .putExtra("FRAGMENT_NAME", OverlayPermissionFragment.class.getName()));
        onboarding = (OverlayPermissionFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /** Taps Allow and returns from the system screen it opened. */
    private void allowAndReturn() {
        host.findViewById(R.id.txt_allow).performClick();
        // Allow opens the system screen for a result, and its data names this app's package.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:com.dallelio.bluetube", request.intent.getDataString());
        // The returned result is always canceled here, so the outcome depends on the permission
        // state and not on the result code.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void backWithPermissionShowsTickAndCloses() {
        showOnboarding();
        allowAndReturn();
        // Without the permission, even after 1 s the tick stays hidden and the screen stays open.
        ScreenHost.idle(1000);
        assertEquals(View.INVISIBLE, onboarding.successFrame.getVisibility());
        assertFalse(host.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        allowAndReturn();
        // Once the permission is granted, the tick and the checked switch show as soon as the
        // result arrives, but closing waits until the idle below.
        assertEquals(View.VISIBLE, onboarding.successFrame.getVisibility());
        assertTrue(onboarding.allowSwitch.isChecked());
        assertFalse(host.isFinishing());
        ScreenHost.idle(1000);
        assertTrue(host.isFinishing());
    }

    @Test
    public void denyCloses() {
        showOnboarding();
        // The permission row: its title beside the switch at the row's end, the overlay on the switch
        ViewGroup row = host.findViewById(R.id.layout_allow_permission);
        View switchArea = (View) onboarding.allowSwitch.getParent();
        assertTrue(row.getChildAt(0).getWidth() > 0);
        // The switch's parent ends where the row ends, which puts the switch at the right edge.
        assertEquals(row.getWidth(), switchArea.getRight());
        assertEquals(onboarding.allowSwitch.getWidth(), host.findViewById(R.id.view_switch_overlay).getWidth());
        host.findViewById(R.id.txt_deny).performClick();
        assertTrue(host.isFinishing());
    }
}
