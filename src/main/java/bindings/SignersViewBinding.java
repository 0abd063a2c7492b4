/*
 * View binding for the signers screen. inflate builds the layout without attaching it, then
 * requires the signers RecyclerView and the next button. It returns both with the root
 * ConstraintLayout. The lookups are nested, so the first missing view stops the chain, and its id
 * becomes the resource name in a NullPointerException message.
 */
package bindings;

import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SignersViewBinding implements androidx.viewbinding.ViewBinding {
   public final RecyclerView signersList;
   public final Button signersNextButton;
   private final ConstraintLayout rootView;

   private SignersViewBinding(ConstraintLayout rootView, RecyclerView signersList, Button signersNextButton) {
      this.rootView = rootView;
      this.signersList = signersList;
      this.signersNextButton = signersNextButton;
   }

   public static SignersViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(com.dropbox.app.hellosign.R.layout.hellosign_signers_view, parent, false);
      int id = ViewIds.signers_list;
      RecyclerView signersList = (RecyclerView)ViewBindings.findChildViewById(root, id);
      if (signersList != null) {
         id = ViewIds.signers_next_button;
         Button signersNextButton = (Button)ViewBindings.findChildViewById(root, id);
         if (signersNextButton != null) {
            // Reached only when both lookups succeed; the root is cast to ConstraintLayout, so a
            // different root element type fails here.
            return new SignersViewBinding((ConstraintLayout)root, signersList, signersNextButton);
         }
      }

      // If signersList is null, the button is never looked up, and the message names signers_list.
      String resourceName = root.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
