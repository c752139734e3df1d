package unnamed;

import com.dallelio.bluetube.controller.fragments.private_.BasePrivateWebViewFragment;

/**
 * Starts a private web view: a user logged in to the post's site gets the post loaded (status
 * 101), anyone else the login page (status 104).
 */
public final class LoginSetupRunnable implements Runnable {
    public final BasePrivateWebViewFragment fragment;
    public final int kind;

    public LoginSetupRunnable(BasePrivateWebViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (SocialCookieStore.isLogin(fragment.targetUrl)) {
            fragment.sendStatus(101);
        } else {
            fragment.sendStatus(104);
        }
    }
}
