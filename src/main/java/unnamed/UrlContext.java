package unnamed;

import com.dallelio.bluetube.model.parsers.url.SocialUrlType;

/** What a URL is, as its network's parser reads it. */
public interface UrlContext {
    SocialUrlType getUrlType();
}
