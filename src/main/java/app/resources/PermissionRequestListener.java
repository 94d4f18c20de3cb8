/*
 * Dialog button listener that asks the user for the permissions listed in
 * PermissionHelper.PERMISSIONS.
 */
package app.resources;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
  public final Activity activity;

  public PermissionRequestListener(Activity activity) {
    this.activity = activity;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The result arrives in the activity's onRequestPermissionsResult with request code 123, so
    // that handler has to check for the same number.
    ActivityCompat.requestPermissions(
        activity,
        PermissionHelper.PERMISSIONS,
        123
    );
  }
}
