/*
 * Inflates the signer_edit_list_item layout and exposes typed references to a signer's name and
 * email inputs, a role label and a remove button. inflate checks six children in a fixed order and
 * passes all of them, with the root, to the private constructor. A missing child stops the process
 * with a NullPointerException naming its resource.
 */
package ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dropbox.common.android.ui.widgets.edittext.email.EmailTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.signing.ui.R;
import androidx.viewbinding.ViewBinding;

public final class SignerEditListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EmailTextView emailEditText;

    public final TextInputLayout emailInputLayout;

    public final TextInputEditText nameEditText;

    public final TextInputLayout nameInputLayout;

    public final Button removeSignerButton;

    public final TextView roleLabel;

    private SignerEditListItemBinding(ConstraintLayout rootView,
            EmailTextView emailEditText, TextInputLayout emailInputLayout,
            TextInputEditText nameEditText, TextInputLayout nameInputLayout,
            Button removeSignerButton, TextView roleLabel) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.removeSignerButton = removeSignerButton;
        this.roleLabel = roleLabel;
    }

    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This inflate takes no parent, unlike the other inflate methods in this package, so it has
     * nothing to derive layout parameters from.
     */
    public static SignerEditListItemBinding inflate(LayoutInflater inflater) {
        // Because the root argument is null, layout_width and layout_height on the layout's top
        // element are not turned into LayoutParams. The caller must supply LayoutParams when
        // adding the view, or the container's defaults apply.
        View view = inflater.inflate(R.layout.signer_edit_list_item, null, false);
        // id is reassigned before each lookup, so it names the failed child at the throw. For
        // example, if name_input_layout is missing, the two email views and name_edit_text have
        // passed, and the error reports name_input_layout.
        int id = R.id.email_edit_text;
        EmailTextView emailEditText = (EmailTextView) ViewBindings.findChildViewById(view, id);
        if (emailEditText != null) {
            id = R.id.email_input_layout;
            TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (emailInputLayout != null) {
                id = R.id.name_edit_text;
                TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                if (nameEditText != null) {
                    id = R.id.name_input_layout;
                    TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (nameInputLayout != null) {
                        id = R.id.remove_signer_button;
                        Button removeSignerButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (removeSignerButton != null) {
                            id = R.id.role_label;
                            TextView roleLabel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (roleLabel != null) {
                                // All six looked-up views reach the constructor. Every ID checked
                                // here therefore backs a public field.
                                return new SignerEditListItemBinding((ConstraintLayout) view, emailEditText, emailInputLayout, nameEditText, nameInputLayout, removeSignerButton, roleLabel);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries the full resource name of
        // the ID that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
