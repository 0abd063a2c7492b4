/*
 * Forwards any click on its dialog to PermissionProcessorImpl.onSettingsDontAskAgain for the owner
 * given at construction; the dialog and button index are ignored.
 */
package app.permission;

import android.content.DialogInterface;

public final class ThirdDialogClickListener implements DialogInterface.OnClickListener {
   public final PermissionProcessorImpl owner;

   public ThirdDialogClickListener(PermissionProcessorImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PermissionProcessorImpl.onSettingsDontAskAgain(this.owner);
   }
}
