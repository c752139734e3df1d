package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Owner of an Instagram post as Gson reads it from the post's "owner" object.
 */
public class InstaOwner {

    @SerializedName("id")
    public String id;

    @SerializedName("username")
    public String username;
}
