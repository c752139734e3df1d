package unnamed;

/** A PropertyAnimationListener that does nothing until overridden. */
public class PropertyAnimationListenerAdapter implements PropertyAnimationListener {
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }
}
