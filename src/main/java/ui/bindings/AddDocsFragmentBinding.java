/*
 * Inflates the add-documents layout and binds its required child views into final fields. inflate
 * looks up each view in a fixed order, with one null check per view, and calls the private
 * constructor only when all of them are found. The first missing view ends the chain, and the
 * method throws with that view's resource name. Callers reach the root through getRoot().
 */
package ui.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.common.dig.DigSpinner;

public final class AddDocsFragmentBinding implements ViewBinding {

    /**
     * The inflated layout itself, held privately and exposed by getRoot(); the cast in inflate
     * assumes the layout's root is a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView addDocsTitle;

    public final Button addMoreDocsButton;

    public final Group mainContent;

    public final Button nextButton;

    public final DigSpinner progressBar;

    public final RecyclerView selectedDocs;

    private AddDocsFragmentBinding(ConstraintLayout rootView, TextView addDocsTitle, Button addMoreDocsButton, Group mainContent, Button nextButton, DigSpinner progressBar, RecyclerView selectedDocs) {
        this.rootView = rootView;

        this.addDocsTitle = addDocsTitle;

        this.addMoreDocsButton = addMoreDocsButton;

        this.mainContent = mainContent;

        this.nextButton = nextButton;

        this.progressBar = progressBar;

        this.selectedDocs = selectedDocs;
    }

    public static AddDocsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the root to it.
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.add_docs_fragment_view, parent, false);
        // Holds the ID being looked up; after a failed lookup it still names the missing view,
        // which the exception message below relies on.
        int id;
        id = ViewIds.add_docs_title;

        TextView addDocsTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (addDocsTitle != null) {
            id = ViewIds.add_more_docs_button;

            Button addMoreDocsButton = (Button) ViewBindings.findChildViewById(view, id);
            if (addMoreDocsButton != null) {
                id = ViewIds.divider;

                // The divider is required to exist but is not kept in any field.
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = ViewIds.main_content;

                    Group mainContent = (Group) ViewBindings.findChildViewById(view, id);
                    if (mainContent != null) {
                        id = ViewIds.next_button;

                        Button nextButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (nextButton != null) {
                            id = ViewIds.progress_bar;

                            DigSpinner progressBar = (DigSpinner) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = ViewIds.selected_docs;

                                RecyclerView selectedDocs = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (selectedDocs != null) {
                                    // Reached only when all seven lookups succeed.
                                    return new AddDocsFragmentBinding((ConstraintLayout) view, addDocsTitle, addMoreDocsButton, mainContent, nextButton, progressBar, selectedDocs);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if next_button is absent, id was last set to ViewIds.next_button, so the
        // message names that resource and the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
