/*
 * Forwards a cancel of its dialog, such as a back press, to
 * PermissionProcessorImpl.onSettingsCancelled for the owner given at construction.
 */
package app.permission;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final PermissionProcessorImpl owner;

   public DialogCancelListener(PermissionProcessorImpl owner) {
      this.owner = owner;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      PermissionProcessorImpl.onSettingsCancelled(this.owner);
   }
}
