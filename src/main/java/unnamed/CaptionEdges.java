package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An Instagram post's caption as Gson reads it: {"edges": [{"node": {"text": "..."}}]}. Only the
 * first edge carries the caption text.
 */
public final class CaptionEdges {

    @SerializedName("edges")
    public List<Edge> edges;

    /**
     * A caption holding the given text as its only edge; a null text gives a null caption text.
     */
    public static CaptionEdges of(String text) {
        Node node = new Node();
        node.text = text;
        Edge edge = new Edge();
        edge.node = node;
        CaptionEdges caption = new CaptionEdges();
        caption.edges = new ArrayList<>();
        caption.edges.add(edge);
        return caption;
    }

    public static final class Edge {
        @SerializedName("node")
        public Node node;
    }

    public static final class Node {
        @SerializedName("text")
        public String text;
    }
}
