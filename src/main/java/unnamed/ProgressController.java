package unnamed;

/**
 * A progress indicator a screen can show while it works and hide when it is done.
 */
public interface ProgressController {
    void show();

    void hide();
}
