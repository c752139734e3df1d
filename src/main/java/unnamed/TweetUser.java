/*
 * Gson maps the JSON keys tweet_id and username onto these fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TweetUser {
    @SerializedName("tweet_id")
    public String tweetId;
    @SerializedName("username")
    public String username;
}
