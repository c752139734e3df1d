/*
 * Gson model of a user: the id comes from the "pk" key, along with the username, profile picture
 * URL and private-account flag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class InstagramUser {

    // region Fields

    @SerializedName("pk")
    public String userId;

    @SerializedName("username")
    public String username;

    @SerializedName("profile_pic_url")
    public String profilePicUrl;

    @SerializedName("is_private")
    public boolean isPrivate;

    // endregion

}
