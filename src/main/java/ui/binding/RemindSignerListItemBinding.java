/*
 * Inflates one row of the signer reminder list, a ConstraintLayout with a checkbox and two text
 * views for the signer's email and name. inflate checks the checkbox, then the email, then the
 * name. It either returns a binding with all three set or throws a NullPointerException naming the
 * first id that is missing.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;
import app.ids2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** {@code ViewBinding} container for {@code remind_signer_list_item}. */
public final class RemindSignerListItemBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final CheckBox signerCheckbox;

    public final TextView signerEmail;

    public final TextView signerName;

    private RemindSignerListItemBinding(
            ConstraintLayout root,
            CheckBox signerCheckbox,
            TextView signerEmail,
            TextView signerName) {
        this.root = root;
        this.signerCheckbox = signerCheckbox;
        this.signerEmail = signerEmail;
        this.signerName = signerName;
    }

    public static RemindSignerListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // The parent only provides layout parameters; with attachToRoot false, the row is returned
        // unattached so a list adapter can add it itself.
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.remind_signer_list_item, parent, false);

        // Set before each lookup so that a failure reports the right view; the starting 0 is never
        // used in the message.
        int id = 0;
        ConstraintLayout root;
        missingId:
        {
            id = ViewIds.signer_checkbox;
            CheckBox signerCheckbox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (signerCheckbox == null) {
                break missingId;
            }

            id = ViewIds.signer_email;
            TextView signerEmail = (TextView) ViewBindings.findChildViewById(view, id);
            if (signerEmail == null) {
                break missingId;
            }

            id = ViewIds.signer_name;
            TextView signerName = (TextView) ViewBindings.findChildViewById(view, id);
            if (signerName == null) {
                break missingId;
            }

            // Assumes the row's top-level element is a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            root = (ConstraintLayout) view;

            return new RemindSignerListItemBinding(root, signerCheckbox, signerEmail, signerName);
        }
        // Reached only after a break. For example, a missing signer_name turns into a message
        // carrying that id's resource name.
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
