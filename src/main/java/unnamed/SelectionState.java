package unnamed;

/**
 * Adds a selected position to FloatRange; 0 until assigned.
 */
public final class SelectionState extends FloatRange {

    // region Fields

    public int selectedPosition;

    // endregion
}
