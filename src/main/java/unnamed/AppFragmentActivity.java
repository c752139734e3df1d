/*
 * Empty final subclass of the AndroidX FragmentManager, adding no members.
 */
package unnamed;

public final class AppFragmentActivity extends androidx.fragment.app.FragmentManager {}
