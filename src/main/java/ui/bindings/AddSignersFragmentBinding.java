/*
 * Inflates the add-signers layout and binds its three required children: the add-another-signer
 * button, the next button and the signers list. inflate checks them in that order. It throws with
 * the resource name of the first missing view; otherwise it wraps all three with the root.
 */
package ui.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AddSignersFragmentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button addAnotherSigner;

    public final Button nextButton;

    public final RecyclerView signersList;

    private AddSignersFragmentBinding(ConstraintLayout rootView, Button addAnotherSigner, Button nextButton, RecyclerView signersList) {
        this.rootView = rootView;

        this.addAnotherSigner = addAnotherSigner;

        this.nextButton = nextButton;

        this.signersList = signersList;
    }

    public static AddSignersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root proper layout params without
        // adding it to the parent; the caller attaches it.
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.add_signers_fragment_view, parent, false);
        int id;
        id = ViewIds.add_another_signer;

        Button addAnotherSigner = (Button) ViewBindings.findChildViewById(view, id);
        if (addAnotherSigner != null) {
            id = ViewIds.next_button;

            Button nextButton = (Button) ViewBindings.findChildViewById(view, id);
            if (nextButton != null) {
                id = ViewIds.signers_list;

                RecyclerView signersList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (signersList != null) {
                    // The cast requires the layout's root element to be a ConstraintLayout.
                    return new AddSignersFragmentBinding((ConstraintLayout) view, addAnotherSigner, nextButton, signersList);
                }
            }
        }
        // id still holds the ID whose lookup returned null, so the message names exactly the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
