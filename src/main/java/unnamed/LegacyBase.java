package unnamed;

/** The base of LegacyPlaceholder; it declares no members. */
public class LegacyBase {
}
