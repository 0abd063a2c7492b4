/*
 * View binding for the template-creation activity layout. Unlike the other bindings, inflate takes
 * no parent and requires four views: a close button, the banner ComposeView, a nav host container
 * and the toolbar. Only the banner and the toolbar are kept as fields. The close button and nav
 * host are checked for presence only. The first one missing ends the nested lookups and produces a
 * NullPointerException that names it.
 */
package bindings;

import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class TemplatesCreationActivityBinding implements androidx.viewbinding.ViewBinding {
   public final ComposeView hsRequestsLeftBasicBannerComposeView;
   private final LinearLayout rootView;
   public final MaterialToolbar templatesToolbar;

   private TemplatesCreationActivityBinding(LinearLayout rootView, ComposeView hsRequestsLeftBasicBannerComposeView, MaterialToolbar templatesToolbar) {
      this.rootView = rootView;
      this.hsRequestsLeftBasicBannerComposeView = hsRequestsLeftBasicBannerComposeView;
      this.templatesToolbar = templatesToolbar;
   }

   public static TemplatesCreationActivityBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the root element's layout_ attributes are not
      // turned into layout params.
      View root = inflater.inflate(com.dropbox.app.hellosign.R.layout.templates_creation_activity_view, null, false);
      int id = ViewIds.close;
      // The ImageButton is only checked against null and not stored, so this binding gives callers
      // no handle to the close view.
      if ((ImageButton)ViewBindings.findChildViewById(root, id) != null) {
         id = ViewIds.hs_requests_left_basic_banner_compose_view;
         ComposeView bannerComposeView = (ComposeView)ViewBindings.findChildViewById(root, id);
         if (bannerComposeView != null) {
            id = ViewIds.nav_host_fragment;
            // As with the close button, the FragmentContainerView must exist, but no reference to
            // it is kept.
            if ((FragmentContainerView)ViewBindings.findChildViewById(root, id) != null) {
               id = ViewIds.templates_toolbar;
               MaterialToolbar templatesToolbar = (MaterialToolbar)ViewBindings.findChildViewById(root, id);
               if (templatesToolbar != null) {
                  return new TemplatesCreationActivityBinding((LinearLayout)root, bannerComposeView, templatesToolbar);
               }
            }
         }
      }

      // id tracks the last lookup tried. For example, if close and the banner are found but
      // nav_host_fragment is missing, the message names nav_host_fragment.
      String resourceName = root.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   public final LinearLayout getRoot() {
      return this.rootView;
   }
}
