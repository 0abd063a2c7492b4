/*
 * Inflates the account selection layout and looks up six child views by resource id, keeping them
 * in public final fields beside the ConstraintLayout root. The inflate method checks the views in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws, naming
 * the first id that was not found. The getRoot method returns the root so the caller can attach
 * it.
 */
package accounts.selection.binding;

import app.resources6.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AccountSelectionFragmentBinding implements ViewBinding {
    public final EpoxyRecyclerView accountRecyclerView;
    public final ImageView appIconImageView;
    private final ConstraintLayout rootView;
    public final Button getStartedButton;
    public final TextView headlineTextView;
    public final TextView subHeadlineTextView;
    public final TextView useDifferentAccountTextView;

    private AccountSelectionFragmentBinding(ConstraintLayout rootView, EpoxyRecyclerView accountRecyclerView, ImageView appIconImageView, Button getStartedButton, TextView headlineTextView, TextView subHeadlineTextView, TextView useDifferentAccountTextView) {
        this.rootView = rootView;
        this.accountRecyclerView = accountRecyclerView;
        this.appIconImageView = appIconImageView;
        this.getStartedButton = getStartedButton;
        this.headlineTextView = headlineTextView;
        this.subHeadlineTextView = subHeadlineTextView;
        this.useDifferentAccountTextView = useDifferentAccountTextView;
    }

    /**
     * The layout is inflated with attachToRoot false, so the view is not added to viewGroup; the
     * caller must add the returned root itself, and viewGroup may be null.
     */
    public static AccountSelectionFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(com.dropbox.app.hellosign.R.layout.account_selection_fragment_view, viewGroup, false);
        // The id variable is reassigned just before each lookup, so when a lookup returns null it
        // still holds that view's id. For example, if the headline view is missing, the exception
        // names headlineTextView and the later two views are never looked up.
        int id = ResourceIds.accountRecyclerView;
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, id);
        if (epoxyRecyclerView != null) {
            id = ResourceIds.appIconImageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = ResourceIds.getStartedButton;
                Button button = (Button) ViewBindings.findChildViewById(root, id);
                if (button != null) {
                    id = ResourceIds.headlineTextView;
                    TextView headline = (TextView) ViewBindings.findChildViewById(root, id);
                    if (headline != null) {
                        id = ResourceIds.subHeadlineTextView;
                        TextView subHeadline = (TextView) ViewBindings.findChildViewById(root, id);
                        if (subHeadline != null) {
                            id = ResourceIds.useDifferentAccountTextView;
                            TextView useDifferentAccount = (TextView) ViewBindings.findChildViewById(root, id);
                            if (useDifferentAccount != null) {
                                // The layout's top element must be a ConstraintLayout, or this
                                // cast throws ClassCastException even when all six child views
                                // exist.
                                return new AccountSelectionFragmentBinding((ConstraintLayout) root, epoxyRecyclerView, imageView, button, headline, subHeadline, useDifferentAccount);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the resource name of the failing id is
        // resolved from the inflated root's resources for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
