package unnamed;

/** A constraint widget that updates itself (WidgetHolder). */
public interface Updatable {
    void update();
}
