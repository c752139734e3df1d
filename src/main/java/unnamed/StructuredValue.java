/*
 * Gson model whose fields map to the JSON keys "@type", "propertyID" and "value", each read as a
 * string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class StructuredValue {

    @SerializedName("@type")
    public String type;

    @SerializedName("propertyID")
    public String propertyId;

    @SerializedName("value")
    public String value;
}
