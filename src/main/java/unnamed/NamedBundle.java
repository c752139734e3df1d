/*
 * Formats a name and a singly linked list of key/value nodes as name{key=value, ...}. The list
 * starts at a sentinel node that is never printed, and tail marks where new nodes are linked. For
 * example, name "Point" with a node x=1 and a null-key node holding int[]{1, 2} prints Point{x=1,
 * [1, 2]}.
 */
package unnamed;

import java.util.Arrays;

/**
 * Builds a string of a name followed by its key-value entries.
 */
public final class NamedBundle {
    public final Node sentinel = new Node();
    public final String name;
    public Node tail = sentinel;

    public NamedBundle(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(32).append(this.name).append('{');

        // Loop around the linked list of nodes printing their data.
        Node currentNode = this.sentinel.next;
        String separator = "";
        while (currentNode != null) {
            final Object value = currentNode.value;
            final boolean isSentinel = currentNode instanceof SentinelNode;

            sb.append(separator);

            String key = currentNode.key;
            if (key != null) {
                sb.append(key).append('=');
            }

            if (value != null && value.getClass().isArray()) {
                // Wrapping the value lets deepToString handle primitive and nested arrays: for
                // int[]{1, 2} it returns [[1, 2]], and dropping the first and last characters
                // leaves [1, 2].
                CharSequence arrStr = Arrays.deepToString(new Object[]{value});
                sb.append(arrStr, 1, arrStr.length() - 1);
            } else {
                sb.append(value);
            }

            currentNode = currentNode.next;
            separator = ", ";
        }

        return sb.append('}').toString();
    }

    public static final class SentinelNode extends Node {
    }

    public static class Node {
        public String key;
        public Object value;
        public Node next;
    }
}
