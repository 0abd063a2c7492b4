/*
 * View binding for a CC list-item layout. inflate builds the layout without attaching it, then
 * looks up the email field, its input layout and the role label by id. It wraps these with the
 * root ConstraintLayout. The lookups are nested and stop at the first view that is missing. At
 * that point id still holds that view's id, and the code after the nesting turns it into a
 * resource name for a NullPointerException message.
 */
package bindings;

import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dropbox.common.android.ui.widgets.edittext.email.EmailTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class CcListItemBinding implements androidx.viewbinding.ViewBinding {
   private final ConstraintLayout rootView;
   public final EmailTextView emailEditText;
   public final TextInputLayout emailInputLayout;
   public final TextView roleLabel;

   private CcListItemBinding(ConstraintLayout rootView, EmailTextView emailEditText, TextInputLayout emailInputLayout, TextView roleLabel) {
      this.rootView = rootView;
      this.emailEditText = emailEditText;
      this.emailInputLayout = emailInputLayout;
      this.roleLabel = roleLabel;
   }

   public static CcListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Passing false leaves the caller to attach the view; parent only supplies the layout params
      // used for the root.
      View root = inflater.inflate(com.dropbox.app.hellosign.R.layout.cc_list_item, parent, false);
      int id = ViewIds.email_edit_text;
      EmailTextView emailEditText = (EmailTextView)ViewBindings.findChildViewById(root, id);
      if (emailEditText != null) {
         id = ViewIds.email_input_layout;
         TextInputLayout emailInputLayout = (TextInputLayout)ViewBindings.findChildViewById(root, id);
         if (emailInputLayout != null) {
            id = ViewIds.role_label;
            TextView roleLabel = (TextView)ViewBindings.findChildViewById(root, id);
            if (roleLabel != null) {
               // The cast assumes the layout's root element is a ConstraintLayout; any other root
               // type throws ClassCastException here.
               return new CcListItemBinding((ConstraintLayout)root, emailEditText, emailInputLayout, roleLabel);
            }
         }
      }

      // id was reassigned just before each lookup, so it names the view that failed. For example,
      // if the email field and input layout are found but the label is not, the message names
      // role_label.
      String resourceName = root.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
