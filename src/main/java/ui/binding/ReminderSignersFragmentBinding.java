/*
 * Inflates the reminder-signers screen and exposes its content group, progress indicator, two
 * buttons, the signer RecyclerView and the toolbar. inflate checks eight ids in a fixed order and
 * throws naming the first missing one. The divider and remind_signer_label views must be present,
 * but they are not kept as fields. Two fields take their names from other ids: progressIndicator
 * is filled from progress_bar, and selectButton from select_all.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;
import app.ids2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** {@code ViewBinding} container for {@code reminder_signers_fragment_view}. */
public final class ReminderSignersFragmentBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
     */
    public final Group mainContent;

    public final CircularProgressIndicator progressIndicator;

    public final Button selectButton;

    public final Button sendToSortButton;

    public final RecyclerView signersList;

    public final Toolbar toolbar;

    private ReminderSignersFragmentBinding(
            ConstraintLayout root,
            Group mainContent,
            CircularProgressIndicator progressIndicator,
            Button selectButton,
            Button sendToSortButton,
            RecyclerView signersList,
            Toolbar toolbar) {
        this.root = root;
        this.mainContent = mainContent;
        this.progressIndicator = progressIndicator;
        this.selectButton = selectButton;
        this.sendToSortButton = sendToSortButton;
        this.signersList = signersList;
        this.toolbar = toolbar;
    }

    public static ReminderSignersFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // With attachToRoot false, the parent is used only for layout parameters, and the caller
        // attaches getRoot().
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.reminder_signers_fragment_view, parent, false);

        // Holds the id being checked so the error path can name it. It is always reassigned before
        // a break.
        int id = 0;
        ConstraintLayout root;
        missingId:
        {
            id = ViewIds.divider;
            // There is no cast here, so a view of any type carrying the divider id satisfies this
            // check.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.mainContent;
            Group mainContent = (Group) ViewBindings.findChildViewById(view, id);
            if (mainContent == null) {
                break missingId;
            }

            id = ViewIds.progress_bar;
            // The local name follows the id progress_bar, but the value ends up in the
            // progressIndicator field.
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.remind_signer_label;
            TextView remindSignerLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (remindSignerLabel == null) {
                break missingId;
            }

            id = ViewIds.select_all;
            // Filled from select_all and stored as selectButton.
            Button selectAll = (Button) ViewBindings.findChildViewById(view, id);
            if (selectAll == null) {
                break missingId;
            }

            id = ViewIds.send_to_sort_button;
            Button sendToSortButton = (Button) ViewBindings.findChildViewById(view, id);
            if (sendToSortButton == null) {
                break missingId;
            }

            id = ViewIds.signers_list;
            RecyclerView signersList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (signersList == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // Assumes a ConstraintLayout at the top of the layout; any other type throws a
            // ClassCastException.
            root = (ConstraintLayout) view;

            // Arguments line up with the constructor by position. selectAll and sendToSortButton
            // are both Buttons, so swapping them would compile unnoticed.
            return new ReminderSignersFragmentBinding(root, mainContent, progressBar, selectAll,
              sendToSortButton, signersList, toolbar);
        }
        // Reached only through a break. The exception names the resource of the last id assigned.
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
