package unnamed;

/** The scopes SettingsHolder reads its entries under: the registry's error scope. */
public final class Globals {
    public static final Globals instance = new Globals();
    public final ResourceScope errors = AppRoot.scopes.errors;
}
