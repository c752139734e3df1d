/*
 * Gson model of a JSON-LD image entry, its "@type" key mapped to type; height and width stay raw
 * strings, so nothing is parsed as a number here.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class ImageObject {
    @SerializedName("@type")
    public String type;

    @SerializedName("caption")
    public String caption;

    @SerializedName("height")
    public String height;

    @SerializedName("representativeOfPage")
    public String representativeOfPage;

    @SerializedName("url")
    public String url;

    @SerializedName("width")
    public String width;
}
