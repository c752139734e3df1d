/*
 * Gson-mapped set of a post's links, plus values the constructor derives from the user post URL:
 * the social type, the URI authority as domain, and the parser's URL type in lower case. toString
 * prints every field under short keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.dallelio.bluetube.controller.enums.SocialType;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Locale;

public final class MediaLinks {
	@SerializedName("post_url")
	public String postUrl;
	@SerializedName("user_post_url")
	public String userPostUrl;
	@SerializedName("media_url")
	public String mediaUrl;
	@SerializedName("media_url_hd")
	public String mediaUrlHd;
	@SerializedName("info_task_type")
	public String infoTaskType;
	@SerializedName("social_type")
	public String socialType;

	@SerializedName("domain")
	public String domain;
	@SerializedName("urlType")
	public String urlType;

	public MediaLinks(String postUrl, String userPostUrl, String mediaUrl, String mediaUrlHd) {
		this.postUrl = postUrl;
		this.userPostUrl = userPostUrl;
		this.mediaUrl = mediaUrl;
		this.mediaUrlHd = mediaUrlHd;

		// infoTaskType starts out null when built through this constructor.
		this.infoTaskType = null;
		this.socialType = SocialType.fromUrl(userPostUrl).getType();
		    String str = null;
    if (userPostUrl != null) {
      {
        // A malformed URL leaves domain null instead of failing construction; the authority keeps
        // any port, e.g. host:8080.
        try {
          str = new URI(userPostUrl).getAuthority();
        } catch (URISyntaxException e) {
        }
      }
    }
		this.domain = str;
		SocialUrlParser parser = SocialUrlParser.createFor(userPostUrl);
		// Without a parser urlType stays null; otherwise the enum name is lower-cased with an
		// English locale so it does not vary by device, e.g. SHORT_LINK becomes short_link.
		if (parser != null) {
			this.urlType = parser.getUrlType().name().toLowerCase(Locale.ENGLISH);
		}
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("{pu='");
		return builder.append(this.postUrl).append("', spu='").append(this.userPostUrl).append("', mu='").append(this.mediaUrl).append("', muhd='").append(this.mediaUrlHd).append("', itt='").append(this.infoTaskType).append("', st='").append(this.socialType).append("', dmn='").append(this.domain).append("', ut='").append(this.urlType).append("'}").toString();
	}
}
