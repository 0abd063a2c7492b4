/*
 * Wraps a loading view that has already been inflated and exposes its spinner. bind requires the
 * spinner to exist, throwing a NullPointerException that names the ID if it does not, and casts
 * the given view to the ConstraintLayout root.
 */
package ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dropbox.common.dig.DigSpinner;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final DigSpinner spinner;

    private LoadingBinding(ConstraintLayout rootView, DigSpinner spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoadingBinding bind(View rootView) {
        // This ID comes from the platform android.R class, not the app's R class, so the layout
        // must use that framework ID for the spinner.
        int id = android.R.id.progress;
        DigSpinner spinner = (DigSpinner) ViewBindings.findChildViewById(rootView, id);
        if (spinner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LoadingBinding((ConstraintLayout) rootView, spinner);
    }
}
