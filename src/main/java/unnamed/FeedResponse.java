/*
 * Gson model of a feed response: a list of items, each with its size, time, audio flag, video
 * versions and image candidates. Lists start empty so a missing key leaves an empty list instead
 * of null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class FeedResponse {

    @SerializedName("result")
    public List<FeedItem> results = new ArrayList<>();

    public static final class FeedItem {

        @SerializedName("pk")
        public String primaryKey;

        @SerializedName("original_width")
        public int originalWidth;

        @SerializedName("original_height")
        public int originalHeight;

        @SerializedName("taken_at")
        public int takenAt;

        @SerializedName("has_audio")
        public boolean hasAudio;

        @SerializedName("video_versions")
        public List<VideoVersion> videoVersions = new ArrayList<>();

        @SerializedName("image_versions2")
        public ImageVersions imageVersions;

    }

    public static final class ImageVersions {

        @SerializedName("candidates")
        public List<ImageCandidate> candidates = new ArrayList<>();

    }

    public static final class UrlSignature {

        @SerializedName("expires")
        public int expires;

        @SerializedName("signature")
        public String signature;

    }

    public static final class ImageCandidate implements Comparable<ImageCandidate> {

        @SerializedName("width")
        public int width;

        @SerializedName("height")
        public int height;

        @SerializedName("url_signature")
        public UrlSignature urlSignature;

        @SerializedName("url")
        public String url;

        /**
         * Orders by area, largest first; for example, a 1080×1080 candidate sorts before a 640×640
         * one. Widths and heights near or above 46341 overflow the int product.
         */
        @Override
        public final int compareTo(ImageCandidate candidate) {
            return Integer.compare(candidate.width * candidate.height, width * height);
        }

    }

    public static final class VideoVersion implements Comparable<VideoVersion> {

        @SerializedName("width")
        public int width;

        @SerializedName("height")
        public int height;

        @SerializedName("url_signature")
        public UrlSignature urlSignature;

        @SerializedName("type")
        public int type;

        @SerializedName("url")
        public String url;

        /**
         * Uses the same largest-area-first order as ImageCandidate, so sorting puts the biggest
         * video version at index 0.
         */
        @Override
        public final int compareTo(VideoVersion candidate) {
            return Integer.compare(candidate.width * candidate.height, width * height);
        }

    }

}
