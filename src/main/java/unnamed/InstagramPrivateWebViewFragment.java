package unnamed;

import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;

/**
 * The private web view for Instagram posts, opened in the user's Instagram session.
 */
public final class InstagramPrivateWebViewFragment extends BasePrivateWebViewFragment {
}
