/*
 * Gson-mapped holder whose JSON key "node" maps to one InstaMedia.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class NodeWrapper {
    @SerializedName("node")
    public InstaMedia node;

    public NodeWrapper() {
    }

    public NodeWrapper(InstaMedia instaMedia) {
        this.node = instaMedia;
    }
}
