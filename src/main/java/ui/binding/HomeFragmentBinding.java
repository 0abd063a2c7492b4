/*
 * Inflates the home fragment layout into a ConstraintLayout and holds typed references to twelve
 * of its child views. These are four Compose sections for request states, the error and
 * empty-state layouts, the floating button and its Compose variant, a remaining-requests banner, a
 * spinner, the scrolling signatures list and the swipe-refresh container. inflate looks up each
 * child in a fixed order and either returns the filled binding or throws a NullPointerException
 * naming the first id it did not find. Every field is final and set once by the private
 * constructor, so a returned binding never holds a null view.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;
import app.ids2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.dig.DigSpinner;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** {@code ViewBinding} container for {@code home_fragment_view}. */
public final class HomeFragmentBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Filled from the view with id compose_declined_view. The other Compose section fields
     * likewise drop the compose_ prefix, and pendingSignatureView comes from
     * compose_pending_your_signature_view.
     */
    public final ComposeView declinedView;

    public final ComposeView outForSignatureView;

    public final ComposeView pendingSignatureView;

    public final ComposeView signedView;

    public final LinearLayout errorView;

    public final FloatingActionButton fab;

    /**
     * Compose host kept next to fab; the layout must contain both of them for inflate to succeed.
     */
    public final ComposeView fabCompose;

    /**
     * Filled from the view with id hs_remaining_requests_banner_compose_view.
     */
    public final ComposeView remainingRequestsBannerView;

    public final LinearLayout noSignaturesView;

    public final DigSpinner progressBar;

    public final ScrollView signaturesView;

    public final SwipeRefreshLayout swipeContainer;

    private HomeFragmentBinding(
            ConstraintLayout root,
            ComposeView declinedView,
            ComposeView outForSignatureView,
            ComposeView pendingSignatureView,
            ComposeView signedView,
            LinearLayout errorView,
            FloatingActionButton fab,
            ComposeView fabCompose,
            ComposeView remainingRequestsBannerView,
            LinearLayout noSignaturesView,
            DigSpinner progressBar,
            ScrollView signaturesView,
            SwipeRefreshLayout swipeContainer) {
        this.root = root;
        this.declinedView = declinedView;
        this.outForSignatureView = outForSignatureView;
        this.pendingSignatureView = pendingSignatureView;
        this.signedView = signedView;
        this.errorView = errorView;
        this.fab = fab;
        this.fabCompose = fabCompose;
        this.remainingRequestsBannerView = remainingRequestsBannerView;
        this.noSignaturesView = noSignaturesView;
        this.progressBar = progressBar;
        this.signaturesView = signaturesView;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Each call inflates a fresh view tree, so calling it again returns a new binding whose views
     * are unrelated to those of any earlier call.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // The parent supplies layout parameters for the root, but attachToRoot is false, so the
        // view is not added to it. The caller attaches getRoot().
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.home_fragment_view, parent, false);

        // Tracks the id of the lookup in progress so the error path can name the view that was
        // missing. It is always assigned before any break.
        int id = 0;
        ConstraintLayout root;
        // A break from this labeled block jumps to the throwing code after it. Only the return
        // inside the block leaves the method normally.
        missingId:
        {
            // Lookups run in this order, so when several views are missing, the exception names
            // the earliest one listed here. For example, compose_declined_view is reported before
            // fab.
            id = ViewIds.compose_declined_view;
            ComposeView composeDeclinedView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeDeclinedView == null) {
                break missingId;
            }

            id = ViewIds.compose_out_for_signature_view;
            ComposeView composeOutForSignatureView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeOutForSignatureView == null) {
                break missingId;
            }

            id = ViewIds.compose_pending_your_signature_view;
            ComposeView composePendingYourSignatureView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composePendingYourSignatureView == null) {
                break missingId;
            }

            id = ViewIds.compose_signed_view;
            ComposeView composeSignedView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (composeSignedView == null) {
                break missingId;
            }

            id = ViewIds.error_view;
            LinearLayout errorView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (errorView == null) {
                break missingId;
            }

            id = ViewIds.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fab == null) {
                break missingId;
            }

            id = ViewIds.fab_compose;
            ComposeView fabCompose = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (fabCompose == null) {
                break missingId;
            }

            id = ViewIds.hs_remaining_requests_banner_compose_view;
            ComposeView hsRemainingRequestsBannerComposeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (hsRemainingRequestsBannerComposeView == null) {
                break missingId;
            }

            id = ViewIds.no_signatures_view;
            LinearLayout noSignaturesView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (noSignaturesView == null) {
                break missingId;
            }

            id = ViewIds.progress_bar;
            DigSpinner progressBar = (DigSpinner) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.signatures_view;
            ScrollView signaturesView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (signaturesView == null) {
                break missingId;
            }

            id = ViewIds.swipe_container;
            SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (swipeContainer == null) {
                break missingId;
            }

            // Assumes the top-level element of the layout is a ConstraintLayout; any other root
            // type fails with a ClassCastException.
            root = (ConstraintLayout) view;

            // The arguments must follow the constructor's parameter order. Several are ComposeView
            // or LinearLayout values, so swapping two of the same type would still compile but
            // bind the wrong views.
            return new HomeFragmentBinding(root, composeDeclinedView, composeOutForSignatureView,
              composePendingYourSignatureView, composeSignedView, errorView, fab, fabCompose,
              hsRemainingRequestsBannerComposeView, noSignaturesView, progressBar, signaturesView,
              swipeContainer);
        }
        // Reached only through a break. It converts the last assigned id into its resource name
        // for the exception message.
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
