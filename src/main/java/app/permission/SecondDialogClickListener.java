/*
 * Forwards any click on its dialog to PermissionProcessorImpl.onSettingsDenied for its owner; the
 * dialog and button index are ignored.
 */
package app.permission;

import android.content.DialogInterface;

public final class SecondDialogClickListener implements DialogInterface.OnClickListener {
   public final PermissionProcessorImpl owner;

   public SecondDialogClickListener(PermissionProcessorImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PermissionProcessorImpl.onSettingsDenied(this.owner);
   }
}
