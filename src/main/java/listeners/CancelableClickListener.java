/*
 * Click listener that cancels the sheet it holds. The clicked view is ignored.
 */
package listeners;

import android.view.View;

import nav.CancelableSheet;

public final class CancelableClickListener implements View.OnClickListener {
  public final CancelableSheet sheet;

  public CancelableClickListener(CancelableSheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public final void onClick(View it) {
    // A null sheet makes the click a no-op instead of throwing.
    if (this.sheet != null) {
      this.sheet.cancel();
    }
  }
}
