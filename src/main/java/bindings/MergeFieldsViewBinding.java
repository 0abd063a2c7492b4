/*
 * View binding for the merge-fields screen. inflate builds the layout unattached, then looks up
 * the label, the RecyclerView and the next button in that order. It wraps them with the root
 * ConstraintLayout. Each lookup runs only if the one before it succeeded. The id variable is
 * updated before each step, so a failure reports the first missing view by resource name through a
 * NullPointerException rather than returning a partial binding.
 */
package bindings;

import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MergeFieldsViewBinding implements androidx.viewbinding.ViewBinding {
   public final TextView addMergeFieldsLabel;
   public final RecyclerView mergeFieldsList;
   public final Button mergeFieldsNextButton;
   private final ConstraintLayout rootView;

   private MergeFieldsViewBinding(ConstraintLayout rootView, TextView addMergeFieldsLabel, RecyclerView mergeFieldsList, Button mergeFieldsNextButton) {
      this.rootView = rootView;
      this.addMergeFieldsLabel = addMergeFieldsLabel;
      this.mergeFieldsList = mergeFieldsList;
      this.mergeFieldsNextButton = mergeFieldsNextButton;
   }

   public static MergeFieldsViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(com.dropbox.app.hellosign.R.layout.hellosign_mergefields_view, parent, false);
      int id = ViewIds.add_merge_fields_label;
      TextView addMergeFieldsLabel = (TextView)ViewBindings.findChildViewById(root, id);
      if (addMergeFieldsLabel != null) {
         id = ViewIds.merge_fields_list;
         RecyclerView mergeFieldsList = (RecyclerView)ViewBindings.findChildViewById(root, id);
         if (mergeFieldsList != null) {
            id = ViewIds.merge_fields_next_button;
            Button mergeFieldsNextButton = (Button)ViewBindings.findChildViewById(root, id);
            if (mergeFieldsNextButton != null) {
               // All three views are present only on this path; every other path falls through to
               // the throw below.
               return new MergeFieldsViewBinding((ConstraintLayout)root, addMergeFieldsLabel, mergeFieldsList, mergeFieldsNextButton);
            }
         }
      }

      // Example: the label and list are found but the button is missing, so id equals
      // merge_fields_next_button and the exception message names it.
      String resourceName = root.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
