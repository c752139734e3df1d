/*
 * Base for URL parsers. createFor picks a subclass from the SocialType ordinal of the URL, 1, 2 or
 * 3, and returns null for any other ordinal.
 */
package unnamed;

import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.parsers.url.SocialUrlType;

public abstract class SocialUrlParser implements UrlContext {
  public String resolvedId;
  public final String url;
  public SocialUrlType urlType;

  public SocialUrlParser(String str) {
    this.url = str;
    if (str != null) {
      // parse runs inside this constructor, before subclass field initializers, and not at all for
      // a null URL.
      parse();
    }
  }

  public static SocialUrlParser createFor(String str) {
    int ordinal = SocialType.fromUrl(str).ordinal();
    if (ordinal != 1) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          return null;
        }
        return new TypeThreeUrlParser(str);
      }
      return new UrlParser(str);
    }
    return new TypeOneUrlParser(str);
  }

  public abstract SocialUrlType defaultUrlType();

  public abstract void parse();

  public final SocialUrlType getUrlType() {
    SocialUrlType socialUrlType = this.urlType;
    // Falls back to defaultUrlType while urlType is unset.
    return socialUrlType == null ? defaultUrlType() : socialUrlType;
  }
}
