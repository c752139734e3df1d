/*
 * Contract for objects that expose a ViewModelStore holding their ViewModels.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public interface HasViewModelStore {
    ViewModelStore getViewModelStore();
}
