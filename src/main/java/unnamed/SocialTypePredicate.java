package unnamed;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.fragments.private_.cookies.AbstractSocialCookies;

import java.util.function.Predicate;

/**
 * Kind 1 matches the social types the user is logged in to: types with private content whose
 * stored cookies are authenticated.
 */
public final class SocialTypePredicate implements Predicate<SocialType> {
    public final int kind;

    public SocialTypePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(SocialType type) {
        if (!type.isSupportPrivateContent()) {
            return false;
        }
        AbstractSocialCookies cookies = SocialCookieStore.cookiesFor(type);
        return cookies != null && cookies.isAuthenticated();
    }
}
