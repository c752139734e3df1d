package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * <p>Iterates through all nodes under a root and returns only those
 * matching the specified type.
 *
 */
public final class ElementFilterIterator<T extends org.jsoup.nodes.Node> implements Iterator<T> {
    public org.jsoup.nodes.Node current;
    public org.jsoup.nodes.Node previous;
    public org.jsoup.nodes.Node root;
    public org.jsoup.nodes.Node currentParent;
    public T nextMatch;
    public final Class<T> targetClass;

    /**
     * The root itself is returned first when it is of targetClass.
     */
    public ElementFilterIterator(final org.jsoup.nodes.Node root, final Class<T> targetClass) {
        Assert.notNull(root);
        this.targetClass = targetClass;
        if (targetClass.isInstance(root))
            nextMatch = (T) root;
        current = root;
        previous = current;
        this.root = root;
        currentParent = root.parent();
    }

    public void advance() {
        // A pending match stops advance, so repeated hasNext calls never skip a node.
        if (nextMatch != null)
            return;

        if (currentParent != null && current.parentNode() == null) {
            // last one was removed from tree, pop back stack
            current = previous;
        }
        org.jsoup.nodes.Node node = resolveForward(current, root);
        while (node != null) {

            // stop at the first node of the wanted type
            if (targetClass.isInstance(node)) {
                nextMatch = (T) node;
                break;
            }
            node = resolveForward(node, root);
        }
    }

    /**
     * Depth-first pre-order: first child, else next sibling, else an ancestor's next sibling; it
     * never climbs past root.
     */
    private org.jsoup.nodes.Node resolveForward(org.jsoup.nodes.Node node, final org.jsoup.nodes.Node root) {
        // if has a child, return that
        if (node.childNodeSize() > 0) {
            node = node.childNode(0);
            return node;
        }

        // A childless root ends the walk here, so nodes beside root are never visited.
        if (root == node) return null;
        // if has a next sibling, return that
        if (node.nextSibling() != null) {
            node = node.nextSibling();
            return node;
        }

        // if parent has a next sibling, return that
        while (node.nextSibling() == null) {
            node = node.parent();
            if (node == null) return null;
            if (root == node) return null;
            if (node.nextSibling() != null) {
                node = node.nextSibling();
                return node;
            }
        }
        return null;
    }

    @Override
    public T next() {
        advance();
        if (nextMatch == null) throw new NoSuchElementException();

        // previous lets the walk resume from the node before one that remove() detached.
        previous = current;
        current = nextMatch;
        currentParent = nextMatch.parent();
        T match = nextMatch;
        nextMatch = null;

        return match;
    }

    @Override
    public boolean hasNext() {
        advance();
        return nextMatch != null;
    }

    /**
     * Removes the last returned node from its tree.
     */
    @Override
    public void remove() {
        current.remove();
    }
}
