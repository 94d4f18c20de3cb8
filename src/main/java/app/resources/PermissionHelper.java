/*
 * Checks three permissions together and, when any is missing, either starts a runtime request or
 * shows a dialog that leads to one. A false result means the answer comes later; for a direct
 * request it arrives in the activity's permission result callback under code 123.
 */
package app.resources;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.zalmera.facewarp.R;

public class PermissionHelper {

    /**
     * The permission result callback reports grants in this same order.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * True when the three permissions are granted. Otherwise asks for them under code 123 when
     * request is set, or explains why in a dialog whose positive button asks.
     */
    public static boolean checkPermissions(Context context, Activity activity, boolean request) {
        boolean granted = true;
        // This is an AND over all three: one denied permission, such as CAMERA alone, makes the
        // result false and asks for all three again.
        for (String permission : PERMISSIONS) {
            granted &= context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return true;
        }
        if (request) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 123);
        } else {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.permission)
                    .setMessage(R.string.permissionMessage)
                    .setPositiveButton(R.string.yes, new PermissionRequestListener(activity))
                    .setNegativeButton(R.string.no, new CancelDialogListener())
                    .show();
        }
        return false;
    }
}
