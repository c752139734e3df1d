/*
 * Holds a lookup from Android permission names to string resource ids, along with public mutable
 * fields for one permission request: request code, requested permissions and callback. A static
 * field can hold an instance. No method here reads or fills those fields, and the callback
 * interface defines the single result hook.
 */
package com.selbevik.easydriod.utils;

import com.dallelio.bluetube.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EasydroidPermissions {
    // Map of permissions that have matching string resources.
    public static final Map<String, Integer> permissionResIds = new HashMap<String, Integer>() {
        {
            put(android.Manifest.permission.CAMERA, R.string.permission_camera);
            put(android.Manifest.permission.USE_SIP, R.string.permission_use_sip);
            put(android.Manifest.permission.SEND_SMS, R.string.permission_send_sms);
            put(android.Manifest.permission.CALL_PHONE, R.string.permission_call_phone);
            put(android.Manifest.permission.RECEIVE_SMS, R.string.permission_receive_sms);
            put(android.Manifest.permission.RECORD_AUDIO, R.string.permission_microphone);
            put(android.Manifest.permission.RECEIVE_MMS, R.string.permission_receive_mms);
            put(android.Manifest.permission.GET_ACCOUNTS, R.string.permission_get_accounts);
            put(android.Manifest.permission.RECEIVE_WAP_PUSH, R.string.permission_wap_push);
            put(android.Manifest.permission.READ_CALENDAR, R.string.permission_read_calendar);
            put(android.Manifest.permission.READ_CONTACTS, R.string.permission_read_contacts);
            put(android.Manifest.permission.READ_CALL_LOG, R.string.permission_read_call_log);
            put(android.Manifest.permission.READ_PHONE_STATE, R.string.permission_phone_state);
            // This key is a literal permission string instead of a Manifest constant, so lookups
            // must use exactly this text.
            put("com.android.voicemail.permission.ADD_VOICEMAIL", R.string.permission_add_voice_mail);
            put(android.Manifest.permission.WRITE_CALENDAR, R.string.permission_write_calender);
            put(android.Manifest.permission.WRITE_CONTACTS, R.string.permission_write_contacts);
            put(android.Manifest.permission.WRITE_CALL_LOG, R.string.permission_write_call_log);
            put(android.Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_read_storage);
            put(android.Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_fine_location);
            put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_write_storage);
            put(android.Manifest.permission.PROCESS_OUTGOING_CALLS, R.string.permission_outgoing_calls);
            put(android.Manifest.permission.ACCESS_COARSE_LOCATION, R.string.permission_coarse_location);
        }
    };

    // Instance of the permission object.
    public static EasydroidPermissions instance;

    // Permission request code.
    public int requestCode;

    // Permissions being requested
    public String[] permissions;

    // Permission callback.
    public PermissionCallback callback;

    /**
     * The single callback method receives a list of rejected permission names and a boolean flag.
     */
    public interface PermissionCallback {

        void onResult(List<String> rejectedPermissions, boolean isGranted);
    }
}
