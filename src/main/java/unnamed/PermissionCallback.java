package unnamed;

import com.selbevik.easydriod.utils.EasydroidPermissions;

import java.util.List;

/**
 * Base of the app's storage permission callbacks. Every result reaches onPermissionResult with the
 * rejected permissions and the granted flag; a granted result then reaches onGranted.
 */
public abstract class PermissionCallback implements EasydroidPermissions.PermissionCallback {

    @Override
    public void onResult(List<String> rejectedPermissions, boolean isGranted) {
        onPermissionResult(rejectedPermissions, isGranted);
    }

    public void onPermissionResult(List<String> rejectedPermissions, boolean isGranted) {
        if (isGranted) {
            onGranted(rejectedPermissions, isGranted);
        }
    }

    public void onGranted(List<String> rejectedPermissions, boolean isGranted) {
    }
}
