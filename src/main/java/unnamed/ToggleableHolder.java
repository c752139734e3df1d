package unnamed;

/**
 * A list item with an on/off state that a tap flips.
 */
public interface ToggleableHolder {
    void toggle();
}
