package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The items of an Instagram carousel post ("edge_sidecar_to_children"), each wrapped in a node.
 */
public final class PostCarousel {

    @SerializedName("edges")
    public List<NodeWrapper> nodes;
}
