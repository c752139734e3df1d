package unnamed;

/**
 * Base of the app.codes providers: each holds one hidden code, read like a registry entry.
 */
public abstract class CodeBase {

    public final VersionedValue codeEntry = AppRoot.scopes.defaultScope.newEntry("");

    public final String code() {
        return codeEntry.getValue();
    }
}
