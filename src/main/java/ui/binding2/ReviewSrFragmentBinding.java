/*
 * Inflates the review_sr_fragment_view layout and exposes typed references to its title, message,
 * CC, merge field, signer, progress and send views. inflate checks fourteen IDs in a fixed order,
 * and each lookup runs only after the previous one succeeds. It then passes twelve of the found
 * views, plus the root, to the private constructor. The first ID that cannot be found ends the
 * walk and is reported in a NullPointerException.
 */
package ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.signing.ui.R;
import androidx.viewbinding.ViewBinding;

public final class ReviewSrFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView ccLabel;

    public final RecyclerView ccList;

    public final TextView mergeFieldsLabel;

    public final RecyclerView mergeFieldsList;

    public final TextInputEditText messageEditText;

    public final TextView messageLabel;

    /**
     * progress and signersList are ComposeView hosts, so what they show is supplied as Compose
     * content rather than through ordinary child views of this layout.
     */
    public final ComposeView progress;

    public final Button sendButton;

    public final ComposeView signersList;

    /**
     * titleEditText is the text field and titleInput is its TextInputLayout wrapper; both are
     * exposed so callers can set text and decoration separately.
     */
    public final TextInputEditText titleEditText;

    public final TextInputLayout titleInput;

    public final TextView titleLabel;

    private ReviewSrFragmentBinding(ConstraintLayout rootView, TextView ccLabel,
            RecyclerView ccList, TextView mergeFieldsLabel,
            RecyclerView mergeFieldsList, TextInputEditText messageEditText,
            TextView messageLabel, ComposeView progress, Button sendButton,
            ComposeView signersList, TextInputEditText titleEditText,
            TextInputLayout titleInput, TextView titleLabel) {
        this.rootView = rootView;
        this.ccLabel = ccLabel;
        this.ccList = ccList;
        this.mergeFieldsLabel = mergeFieldsLabel;
        this.mergeFieldsList = mergeFieldsList;
        this.messageEditText = messageEditText;
        this.messageLabel = messageLabel;
        this.progress = progress;
        this.sendButton = sendButton;
        this.signersList = signersList;
        this.titleEditText = titleEditText;
        this.titleInput = titleInput;
        this.titleLabel = titleLabel;
    }

    /**
     * Returns the ConstraintLayout that inflate received as the layout's top view.
     */
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static ReviewSrFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // attachToRoot is false, so parent only provides layout parameters and the caller must
        // attach the returned root itself.
        View view = inflater.inflate(R.layout.review_sr_fragment_view, parent, false);
        // id is updated before every lookup, so on failure it names the ID that was missing. For
        // example, if send_button is absent, every earlier check has passed and id equals
        // R.id.send_button at the throw.
        int id = R.id.cc_label;
        TextView ccLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (ccLabel != null) {
            id = R.id.cc_list;
            RecyclerView ccList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (ccList != null) {
                id = R.id.merge_fields_label;
                TextView mergeFieldsLabel = (TextView) ViewBindings.findChildViewById(view, id);
                if (mergeFieldsLabel != null) {
                    id = R.id.merge_fields_list;
                    RecyclerView mergeFieldsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (mergeFieldsList != null) {
                        id = R.id.message_edit_text;
                        TextInputEditText messageEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (messageEditText != null) {
                            id = R.id.message_label;
                            TextView messageLabel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (messageLabel != null) {
                                // This is the app's own progress ID, distinct from the platform
                                // android.R.id.progress that LoadingBinding looks up.
                                id = R.id.progress;
                                ComposeView progress = (ComposeView) ViewBindings.findChildViewById(view, id);
                                if (progress != null) {
                                    // request_message_input and review_views_container must be
                                    // present or inflate throws, but neither is passed to the
                                    // constructor, so the binding has no field for them.
                                    id = R.id.request_message_input;
                                    TextInputLayout requestMessageInput = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                    if (requestMessageInput != null) {
                                        id = R.id.review_views_container;
                                        ScrollView reviewViewsContainer = (ScrollView) ViewBindings.findChildViewById(view, id);
                                        if (reviewViewsContainer != null) {
                                            id = R.id.send_button;
                                            Button sendButton = (Button) ViewBindings.findChildViewById(view, id);
                                            if (sendButton != null) {
                                                id = R.id.signers_list;
                                                ComposeView signersList = (ComposeView) ViewBindings.findChildViewById(view, id);
                                                if (signersList != null) {
                                                    id = R.id.title_edit_text;
                                                    TextInputEditText titleEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                    if (titleEditText != null) {
                                                        id = R.id.title_input;
                                                        TextInputLayout titleInput = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                                        if (titleInput != null) {
                                                            id = R.id.title_label;
                                                            TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (titleLabel != null) {
                                                                // Casts the inflated top view to ConstraintLayout; a
                                                                // different root type in the layout would throw
                                                                // ClassCastException here.
                                                                return new ReviewSrFragmentBinding((ConstraintLayout) view, ccLabel, ccList, mergeFieldsLabel, mergeFieldsList, messageEditText, messageLabel, progress, sendButton, signersList, titleEditText, titleInput, titleLabel);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when some lookup returned null. The integer in id is converted to its full
        // resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
