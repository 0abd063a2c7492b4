/*
 * Inflates the request list screen and exposes a spinner, a RecyclerView of signature requests, a
 * divider and a type title. inflate checks progress_bar, signature_list_view, sr_divider and
 * sr_type_title in that order. It returns a binding with all four views set, or throws a
 * NullPointerException with the first missing id's resource name.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;
import app.ids2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.dig.DigSpinner;

/** {@code ViewBinding} container for {@code request_list_fragment_view}. */
public final class RequestListFragmentBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final DigSpinner progressBar;

    public final RecyclerView signatureListView;

    /**
     * Typed as a plain View: its lookup has no cast, so any view type with the sr_divider id is
     * accepted.
     */
    public final View srDivider;

    public final TextView srTypeTitle;

    private RequestListFragmentBinding(
            ConstraintLayout root,
            DigSpinner progressBar,
            RecyclerView signatureListView,
            View srDivider,
            TextView srTypeTitle) {
        this.root = root;
        this.progressBar = progressBar;
        this.signatureListView = signatureListView;
        this.srDivider = srDivider;
        this.srTypeTitle = srTypeTitle;
    }

    public static RequestListFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // The parent supplies layout parameters only; the returned tree is not attached to it.
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.request_list_fragment_view, parent, false);

        // Stores the id being checked so that, on a miss, the exception names that view rather
        // than a later one.
        int id = 0;
        ConstraintLayout root;
        // A break exits this labeled block into the exception path. The only normal exit is the
        // return inside.
        missingId:
        {
            id = ViewIds.progress_bar;
            DigSpinner progressBar = (DigSpinner) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.signature_list_view;
            RecyclerView signatureListView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (signatureListView == null) {
                break missingId;
            }

            id = ViewIds.sr_divider;
            View srDivider = ViewBindings.findChildViewById(view, id);
            if (srDivider == null) {
                break missingId;
            }

            id = ViewIds.sr_type_title;
            TextView srTypeTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (srTypeTitle == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout at the top level; anything else throws a
            // ClassCastException.
            root = (ConstraintLayout) view;

            return new RequestListFragmentBinding(root, progressBar, signatureListView, srDivider,
              srTypeTitle);
        }
        // Reached only through a break, for example when signature_list_view is absent from the
        // layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * @return The Root view of this inflated layout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
