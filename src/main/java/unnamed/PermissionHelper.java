package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selbevik.easydriod.utils.EasydroidPermissions;

import java.util.ArrayList;

/**
 * Permission requests. Storage: up to API 29 the app writes its media folders itself and needs
 * WRITE_EXTERNAL_STORAGE; from API 30 on it writes through MediaStore and needs none. The result
 * of a runtime request reaches the callback through the shared EasydroidPermissions instance,
 * which BaseActivity.onRequestPermissionsResult reads.
 */
public final class PermissionHelper {
    public static final int STORAGE_REQUEST_CODE = 3101;

    private PermissionHelper() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for the permission. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Requests the storage permission for a download. When nothing is missing the callback runs
     * at once with an empty rejected list.
     */
    public static void request(Activity activity, EasydroidPermissions.PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                && checkPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            missing.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missing.isEmpty()) {
            callback.onResult(missing, true);
            return;
        }
        if (EasydroidPermissions.instance == null) {
            EasydroidPermissions.instance = new EasydroidPermissions();
        }
        EasydroidPermissions permissions = EasydroidPermissions.instance;
        permissions.requestCode = STORAGE_REQUEST_CODE;
        permissions.permissions = missing.toArray(new String[0]);
        permissions.callback = callback;
        ActivityCompat.requestPermissions(activity, permissions.permissions, STORAGE_REQUEST_CODE);
    }

    /**
     * Requests the permission to draw over other apps, which the floating download button needs:
     * opens the system screen for it unless it is already granted.
     */
    public static void request(Context context) {
        if (Settings.canDrawOverlays(context)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
