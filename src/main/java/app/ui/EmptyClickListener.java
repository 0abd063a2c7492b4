package app.ui;

import android.view.View;

import com.dropbox.common.dig.buttons.DigOneLineButton;

/**
 * Clicks have no effect beyond the static field read below.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Only reads the static field; the value is not used.
        int flags = DigOneLineButton.DEFAULT_FLAGS;
    }
}
