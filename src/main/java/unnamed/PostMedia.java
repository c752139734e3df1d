package unnamed;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

/**
 * The "graphql" object of an Instagram post answer, holding the post's media.
 */
public final class PostMedia {

    @SerializedName("shortcode_media")
    public InstaMedia media;

    /**
     * Instagram's CDN URLs carry their expiry time in the "oe" parameter, as hexadecimal Unix
     * seconds. A URL without a readable expiry does not count as expired.
     */
    public static boolean isExpired(String url) {
        String expiry;
        try {
            expiry = Uri.parse(url).getQueryParameter("oe");
        } catch (UnsupportedOperationException e) {
            return false;
        }
        if (expiry == null) {
            return false;
        }
        try {
            return Long.parseLong(expiry, 16) * 1000L < System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
