package unnamed;

import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;

/**
 * The private web view for Facebook posts, opened in the user's Facebook session.
 */
public final class FacebookPrivateWebViewFragment extends BasePrivateWebViewFragment {
}
