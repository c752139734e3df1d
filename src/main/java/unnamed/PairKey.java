/*
 * Hash key that pairs an object with an EventHandler, plus a volatile active flag that starts true
 * and does not affect equality or hashing.
 */
package unnamed;

public final class PairKey {
    public final Object key;
    public final EventHandler handler;
    public volatile boolean active;

    public PairKey(Object key, EventHandler handler) {
        this.key = key;
        this.handler = handler;
        active = true;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isInstance = obj instanceof PairKey;
        if (!isInstance) return false;
        PairKey pairKey = (PairKey) obj;
        // Keys match by identity and handlers by equals. hashCode adds key.hashCode to the hash of
        // the handler's id, so key and handler must be non-null.
        return this.key == ((PairKey) obj).key && this.handler.equals(pairKey.handler);
    }

    @Override
    public int hashCode() {
        return key.hashCode()+handler.id.hashCode();
    }
}
