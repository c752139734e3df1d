package unnamed;

/**
 * An item with one flag, which SwitchPredicate's kind 0 tests.
 */
public class FlaggedItem {
    public boolean flag;
}
