/*
 * When the dialog is shown, finds the design_bottom_sheet frame inside it and sets its
 * BottomSheetBehavior to the expanded state. The sheet then opens fully rather than at its
 * collapsed height.
 */
package listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.dropbox.hellosign.home.impl.view.ShareEducationBottomSheet;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Expands the bottom sheet of the {@link ShareEducationBottomSheet} when its dialog is shown.
 */
public final class ShareEducationExpandListener implements DialogInterface.OnShowListener {
  @Override
  public final void onShow(DialogInterface dialogInterface) {
    FrameLayout found = null;
    // A dialog that is not a BottomSheetDialog throws ClassCastException here. A null passes the
    // cast and is skipped by the check.
    AppCompatDialog sheet = (BottomSheetDialog)dialogInterface;
    if (sheet != null) {
      int viewId = R.id.design_bottom_sheet;
      // Returns null if the dialog's layout has no view with that id. The second check then leaves
      // the sheet unchanged.
      found = (FrameLayout)sheet.findViewById(viewId);
    }

    FrameLayout sheetView = found;
    if (sheetView != null) {
      BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

  }
}
