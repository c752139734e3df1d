package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The schema.org author of an Article; its identifier's value is the author's user name.
 */
public final class Author {

    @SerializedName("identifier")
    public StructuredValue identifier;
}
