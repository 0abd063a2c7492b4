/*
 * Inflates the home activity layout and wraps it in a binding that exposes its root LinearLayout,
 * the close button and the toolbar. The static inflate method is the only way to get an instance.
 * It looks up five child views in a fixed order, then either builds the binding or throws an
 * exception naming the first view it could not find. The avatar, more-options and navigation host
 * views must all be present for inflate to succeed, yet the binding keeps only the close button
 * and the toolbar.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;
import app.ids2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.avatar.view.AvatarView;
import com.google.android.material.appbar.MaterialToolbar;

/** {@code ViewBinding} container for {@code hellosign_home_activity_view}. */
public final class HomeActivityBinding implements ViewBinding {

    private final LinearLayout root;

    public final ImageButton closeButton;

    public final MaterialToolbar homeToolbar;

    private HomeActivityBinding(
            LinearLayout root,
            ImageButton closeButton,
            MaterialToolbar homeToolbar) {
        this.root = root;
        this.closeButton = closeButton;
        this.homeToolbar = homeToolbar;
    }

    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        // No parent is passed and attachToRoot is false, so the tree comes back detached. The
        // caller must place getRoot() into a window or container itself.
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.hellosign_home_activity_view, null, false);

        // Holds the id currently being looked up. Each step stores it before its lookup, so that
        // on a miss the code after the block can name exactly that view. The starting 0 is
        // overwritten before any break can happen.
        int id = 0;
        LinearLayout root;
        // A break from this labeled block skips the return and falls through to the throwing code.
        // Full success returns from inside the block.
        missingId:
        {
            id = ViewIds.avatar_view;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
            if (avatarView == null) {
                break missingId;
            }

            id = ViewIds.close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ViewIds.home_toolbar;
            MaterialToolbar homeToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
            if (homeToolbar == null) {
                break missingId;
            }

            id = ViewIds.more_options_button;
            ImageButton moreOptionsButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (moreOptionsButton == null) {
                break missingId;
            }

            id = ViewIds.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // Assumes the layout's top-level element is a LinearLayout; if it is not, a
            // ClassCastException is thrown here.
            root = (LinearLayout) view;

            return new HomeActivityBinding(root, closeButton, homeToolbar);
        }
        // Reached only through a break. The failing id is turned into its resource name for the
        // message, so a missing close button produces a message ending in the name of the close
        // id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * @return The Root view of this inflated layout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
