package app.coroutines2;

import android.content.DialogInterface;

/**
 * Simple listener for dialog buttons, which just closes
 * the dialog
 */
public final class DismissClickListener implements DialogInterface.OnClickListener
{
    /**
     * The button in which is ignored; every button only dismisses the dialog.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // No operation other than close the dialog.
        dialog.dismiss();
    }
}
