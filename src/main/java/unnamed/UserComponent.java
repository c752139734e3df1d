package unnamed;

import com.dallelio.bluetube.model.SDPUser;

/** The dependencies built on the app's user (SwitchingProvider's other ids). */
public final class UserComponent {
    public final SDPUser user;

    public UserComponent(SDPUser user) {
        this.user = user;
    }
}
