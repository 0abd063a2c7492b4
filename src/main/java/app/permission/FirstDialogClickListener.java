/*
 * Forwards any click on its dialog to PermissionProcessorImpl.onSettingsAccepted for its owner;
 * the dialog and button index are ignored.
 */
package app.permission;

import android.content.DialogInterface;

public final class FirstDialogClickListener implements DialogInterface.OnClickListener {
   public final PermissionProcessorImpl owner;

   public FirstDialogClickListener(PermissionProcessorImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PermissionProcessorImpl.onSettingsAccepted(this.owner);
   }
}
