/*
 * Dialog click listener whose handler is empty, so a click runs no code of its own.
 */
package app.resources;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
