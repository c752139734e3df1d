package unnamed;

import com.dallelio.bluetube.controller.enums.SocialType;

import java.util.function.Consumer;

/**
 * Kind 1 logs the user out of a social type: its stored cookies are cleared.
 */
public final class SocialTypeConsumer implements Consumer<SocialType> {
    public final int kind;

    public SocialTypeConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(SocialType type) {
        if (type.isSupportPrivateContent()) {
            SocialCookieStore.clearCookies(type);
        }
    }
}
