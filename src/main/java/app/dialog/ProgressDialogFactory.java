/*
 * Builds a modal spinner dialog with a ProgressBar as its only content, inside a titleless,
 * transparent window that the back key cannot cancel.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Creates a progress dialog without a title.
 */
public final class ProgressDialogFactory {
    /**
     * Returns a non-cancelable progress dialog with a transparent background.
     */
    public static Dialog createProgressDialog(Context context) {
        // Wrapping the caller's context in its own theme gives the dialog and spinner that theme's
        // styling.
        Context themedContext = new ContextThemeWrapper(context, context.getTheme());
        Dialog progressDialog = new Dialog(themedContext);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setContentView((View) (new ProgressBar(themedContext)));
        // Clearing the decor background leaves only the spinner visible; the 10 pixel padding
        // keeps it off the window edge.
        progressDialog.getWindow().getDecorView()
                .setBackgroundColor(themedContext.getResources().getColor(android.R.color.transparent));
        progressDialog.getWindow().getDecorView().setPadding(10,10,10,10);
        return progressDialog;
    }
}
