package unnamed;

/** Hears the start and the end of a view property animation (ViewAnimationSet). */
public interface PropertyAnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
