/*
 * View binding for the templates list screen. inflate builds the layout unattached and requires
 * four views in order: the spinner, the template RecyclerView, its LinearLayout container and the
 * title TextView. It wraps them with the root ConstraintLayout. Each lookup is nested in the
 * success of the one before it, and id is updated first, so when a view is absent the code falls
 * through and throws a NullPointerException. That exception carries the resource name of the first
 * view not found.
 */
package bindings;

import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.common.dig.DigSpinner;

public final class TemplatesViewBinding implements androidx.viewbinding.ViewBinding {
   public final DigSpinner spinner;
   public final RecyclerView templateList;
   public final LinearLayout templateListContainer;
   public final TextView templateListTitle;
   private final ConstraintLayout rootView;

   private TemplatesViewBinding(ConstraintLayout rootView, DigSpinner spinner, RecyclerView templateList, LinearLayout templateListContainer, TextView templateListTitle) {
      this.rootView = rootView;
      this.spinner = spinner;
      this.templateList = templateList;
      this.templateListContainer = templateListContainer;
      this.templateListTitle = templateListTitle;
   }

   public static TemplatesViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // false means the parent only provides layout params; the caller decides when to add the
      // root to a hierarchy.
      View root = inflater.inflate(com.dropbox.app.hellosign.R.layout.hellosign_templates_view, parent, false);
      int id = ViewIds.spinner;
      DigSpinner spinner = (DigSpinner)ViewBindings.findChildViewById(root, id);
      if (spinner != null) {
         id = ViewIds.template_list;
         RecyclerView templateList = (RecyclerView)ViewBindings.findChildViewById(root, id);
         if (templateList != null) {
            id = ViewIds.template_list_container;
            LinearLayout templateListContainer = (LinearLayout)ViewBindings.findChildViewById(root, id);
            if (templateListContainer != null) {
               id = ViewIds.template_list_title;
               TextView templateListTitle = (TextView)ViewBindings.findChildViewById(root, id);
               if (templateListTitle != null) {
                  // Only this path builds a binding, and every field in it is non-null because
                  // each was checked above.
                  return new TemplatesViewBinding((ConstraintLayout)root, spinner, templateList, templateListContainer, templateListTitle);
               }
            }
         }
      }

      // Example: the spinner and the list are found but the container is missing. The title lookup
      // never runs, id is template_list_container, and the message names that resource.
      String resourceName = root.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
