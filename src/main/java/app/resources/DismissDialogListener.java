/*
 * Dialog click listener with an empty handler, identical in behaviour to CancelDialogListener.
 */
package app.resources;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
