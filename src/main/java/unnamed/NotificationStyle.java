package unnamed;

/**
 * A notification style that applies itself to the platform builder (BigPictureStyleCompat), named
 * by its androidx class name.
 */
public abstract class NotificationStyle {
    public abstract void apply(CompatBuilder compatBuilder);

    public abstract String getStyleName();
}
