/*
 * Inflates the creation activity's layout with a LinearLayout root and binds the close button, a
 * banner ComposeView, a toolbar next button and the MaterialToolbar. inflate also requires a nav
 * host fragment container to exist, though it keeps no reference to it. Any missing view aborts
 * with an exception naming it, and the binding is built only after all five lookups succeed.
 */
package ui.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class HelloSignCreationActivityBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageButton close;

    public final ComposeView hsRequestsLeftBasicBannerComposeView;

    public final Button nextToolbarButton;

    public final MaterialToolbar toolbar;

    private HelloSignCreationActivityBinding(LinearLayout rootView, ImageButton close, ComposeView hsRequestsLeftBasicBannerComposeView, Button nextToolbarButton, MaterialToolbar toolbar) {
        this.rootView = rootView;

        this.close = close;

        this.hsRequestsLeftBasicBannerComposeView = hsRequestsLeftBasicBannerComposeView;

        this.nextToolbarButton = nextToolbarButton;

        this.toolbar = toolbar;
    }

    public static HelloSignCreationActivityBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so no layout params are generated for the root element; the
        // caller must attach the root, for example through setContentView.
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.hellosign_creation_from_files_activity, null, false);
        int id;
        id = ViewIds.close;

        ImageButton close = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = ViewIds.hs_requests_left_basic_banner_compose_view;

            ComposeView hsRequestsLeftBasicBannerComposeView = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (hsRequestsLeftBasicBannerComposeView != null) {
                id = ViewIds.nav_host_fragment;

                // Must be present for the binding to be built, yet it is neither stored nor passed
                // to the constructor.
                FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                if (navHostFragment != null) {
                    id = ViewIds.next_toolbar_button;

                    Button nextToolbarButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (nextToolbarButton != null) {
                        id = ViewIds.toolbar;

                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            // The root cast assumes the layout's top element is a LinearLayout;
                            // getRoot returns that same type.
                            return new HelloSignCreationActivityBinding((LinearLayout) view, close, hsRequestsLeftBasicBannerComposeView, nextToolbarButton, toolbar);
                        }
                    }
                }
            }
        }
        // id names the one lookup that failed, for example nav_host_fragment if the container is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
