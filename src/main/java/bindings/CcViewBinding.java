/*
 * View binding for the CC screen. inflate builds the layout unattached to the parent, then
 * requires the RecyclerView list and the next button by id. It returns them together with the root
 * ConstraintLayout. A missing view ends the nested lookups and leads to a NullPointerException
 * that names that view's resource.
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

public final class CcViewBinding implements androidx.viewbinding.ViewBinding {
   public final RecyclerView ccList;
   public final Button ccNextButton;
   private final ConstraintLayout rootView;

   private CcViewBinding(ConstraintLayout rootView, RecyclerView ccList, Button ccNextButton) {
      this.rootView = rootView;
      this.ccList = ccList;
      this.ccNextButton = ccNextButton;
   }

   public static CcViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(com.dropbox.app.hellosign.R.layout.hellosign_cc_view, parent, false);
      int id = ViewIds.cc_list;
      RecyclerView ccList = (RecyclerView)ViewBindings.findChildViewById(root, id);
      if (ccList != null) {
         id = ViewIds.cc_next_button;
         Button ccNextButton = (Button)ViewBindings.findChildViewById(root, id);
         if (ccNextButton != null) {
            return new CcViewBinding((ConstraintLayout)root, ccList, ccNextButton);
         }
      }

      // This is reached only when a lookup returned null. If the list is found but the button is
      // not, id is cc_next_button, and the message names that resource.
      String resourceName = root.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
