package unnamed;

/**
 * Gives access to the ViewModelStorage this object exposes.
 */
public interface HasViewModelStore {
    androidx.lifecycle.ViewModelStore getViewModelStore();
}
