package unnamed;

/**
 * Set while the preview pages are laid out mirrored; each photo is then mirrored back.
 */
public final class LayoutFlags {
    public static boolean mirrored;
}
