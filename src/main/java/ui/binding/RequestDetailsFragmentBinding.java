/*
 * Inflates the request details screen and holds references to its labels, inputs, action buttons,
 * Compose hosts, spinner and scroll container. inflate checks seventeen ids in a fixed order and
 * throws a NullPointerException naming the first missing one. status_divider must be present, but
 * it is not kept. The root is assigned before most lookups and passed to the constructor twice, so
 * contentLayout and getRoot() return the same ConstraintLayout.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;
import app.ids2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.dig.DigSpinner;

/** {@code ViewBinding} container for {@code request_details_fragment_view}. */
public final class RequestDetailsFragmentBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final TextView declineReasonInput;

    public final TextView declineReasonLabel;

    /**
     * Not a separate child view: inflate passes the root here as well, so this is the same object
     * that getRoot() returns.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Filled from the view with id message.
     */
    public final TextView messageView;

    public final TextView messageLabel;

    /**
     * Filled from primary_action_label. Despite the name, it must be a Button in the layout.
     */
    public final Button primaryActionLabel;

    public final ScrollView reviewViewsContainer;

    public final ComposeView senderInfo;

    public final TextView senderLabel;

    public final TextView sentTimeLabel;

    public final Button signAction;

    /**
     * A ComposeView filled from signers_list. In other bindings the same id name refers to a
     * RecyclerView, which works because each lookup searches only its own inflated tree.
     */
    public final ComposeView signersList;

    public final DigSpinner spinner;

    public final TextView srTitle;

    public final TextView srTypeLabel;

    public final TextView titleInput;

    public final TextView titleLabel;

    private RequestDetailsFragmentBinding(
            ConstraintLayout root,
            TextView declineReasonInput,
            TextView declineReasonLabel,
            ConstraintLayout contentLayout,
            TextView messageView,
            TextView messageLabel,
            Button primaryActionLabel,
            ScrollView reviewViewsContainer,
            ComposeView senderInfo,
            TextView senderLabel,
            TextView sentTimeLabel,
            Button signAction,
            ComposeView signersList,
            DigSpinner spinner,
            TextView srTitle,
            TextView srTypeLabel,
            TextView titleInput,
            TextView titleLabel) {
        this.root = root;
        this.declineReasonInput = declineReasonInput;
        this.declineReasonLabel = declineReasonLabel;
        this.contentLayout = contentLayout;
        this.messageView = messageView;
        this.messageLabel = messageLabel;
        this.primaryActionLabel = primaryActionLabel;
        this.reviewViewsContainer = reviewViewsContainer;
        this.senderInfo = senderInfo;
        this.senderLabel = senderLabel;
        this.sentTimeLabel = sentTimeLabel;
        this.signAction = signAction;
        this.signersList = signersList;
        this.spinner = spinner;
        this.srTitle = srTitle;
        this.srTypeLabel = srTypeLabel;
        this.titleInput = titleInput;
        this.titleLabel = titleLabel;
    }

    /**
     * Every call inflates a new tree. The binding it returns refers only to views of that tree.
     */
    public static RequestDetailsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // The parent gives the root its layout parameters, but attachToRoot is false, so the
        // caller must attach getRoot().
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.request_details_fragment_view, parent, false);

        // Set before each lookup, so a break reports the view that was missing. It is never left
        // at 0 when the exception is built.
        int id = 0;
        ConstraintLayout root;
        // A break from this labeled block skips the return and goes to the exception. Success
        // returns from inside it.
        missingId:
        {
            id = ViewIds.decline_reason_input;
            TextView declineReasonInput = (TextView) ViewBindings.findChildViewById(view, id);
            if (declineReasonInput == null) {
                break missingId;
            }

            id = ViewIds.decline_reason_label;
            TextView declineReasonLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (declineReasonLabel == null) {
                break missingId;
            }

            // The root layout also serves as the content layout.
            root = (ConstraintLayout) view;

            // The root is already assigned at this point, but any later break still ends in the
            // exception, so no partly filled binding is returned.
            id = ViewIds.message;
            TextView message = (TextView) ViewBindings.findChildViewById(view, id);
            if (message == null) {
                break missingId;
            }

            id = ViewIds.message_label;
            TextView messageLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageLabel == null) {
                break missingId;
            }

            id = ViewIds.primary_action_label;
            Button primaryActionLabel = (Button) ViewBindings.findChildViewById(view, id);
            if (primaryActionLabel == null) {
                break missingId;
            }

            id = ViewIds.review_views_container;
            ScrollView reviewViewsContainer = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (reviewViewsContainer == null) {
                break missingId;
            }

            id = ViewIds.sender_info;
            ComposeView senderInfo = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (senderInfo == null) {
                break missingId;
            }

            id = ViewIds.sender_label;
            TextView senderLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (senderLabel == null) {
                break missingId;
            }

            id = ViewIds.sent_time_label;
            TextView sentTimeLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (sentTimeLabel == null) {
                break missingId;
            }

            id = ViewIds.sign_action;
            Button signAction = (Button) ViewBindings.findChildViewById(view, id);
            if (signAction == null) {
                break missingId;
            }

            id = ViewIds.signers_list;
            ComposeView signersList = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (signersList == null) {
                break missingId;
            }

            id = ViewIds.spinner;
            DigSpinner spinner = (DigSpinner) ViewBindings.findChildViewById(view, id);
            if (spinner == null) {
                break missingId;
            }

            id = ViewIds.sr_title;
            TextView srTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (srTitle == null) {
                break missingId;
            }

            id = ViewIds.sr_type_label;
            TextView srTypeLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (srTypeLabel == null) {
                break missingId;
            }

            id = ViewIds.status_divider;
            // This view must exist and be a TextView for inflate to succeed, but it is not passed
            // to the constructor.
            TextView statusDivider = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusDivider == null) {
                break missingId;
            }

            id = ViewIds.title_input;
            TextView titleInput = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleInput == null) {
                break missingId;
            }

            id = ViewIds.title_label;
            TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleLabel == null) {
                break missingId;
            }

            // The root is passed twice, first as the root and then as contentLayout. The many
            // TextView parameters mean a swapped argument would still compile, so the order must
            // follow the constructor exactly.
            return new RequestDetailsFragmentBinding(root, declineReasonInput, declineReasonLabel,
              root, message, messageLabel, primaryActionLabel, reviewViewsContainer,
              senderInfo, senderLabel, sentTimeLabel, signAction, signersList, spinner, srTitle,
              srTypeLabel, titleInput, titleLabel);
        }
        // Reached only after a break. It turns the failing id into its resource name for the
        // message.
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
