/*
 * Inflates the self-sign success screen and binds its done and share buttons and its title. Six
 * children are required, checked in order: description, done button, finish icon, scroll view,
 * share button and title. Three of them are only verified and never stored. The root is used
 * twice, as both rootView and contentLayout.
 */
package ui.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dropbox.common.android.ui.widgets.LottieIllustration;

public final class SelfSignSuccessFragmentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Not a separate child: inflate passes the root layout here, so contentLayout and getRoot()
     * return the same object.
     */
    public final ConstraintLayout contentLayout;

    public final Button doneButton;

    public final Button shareButton;

    public final TextView title;

    private SelfSignSuccessFragmentBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, Button doneButton, Button shareButton, TextView title) {
        this.rootView = rootView;

        this.contentLayout = contentLayout;

        this.doneButton = doneButton;

        this.shareButton = shareButton;

        this.title = title;
    }

    public static SelfSignSuccessFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.self_sign_success_fragment_view, parent, false);
        // Casting once up front means a root that is not a ConstraintLayout fails with
        // ClassCastException before any child lookup runs.
        ConstraintLayout layout = (ConstraintLayout) view;
        int id;
        id = ViewIds.self_sign_success_description;

        // Required to exist but dropped after the check; the finish icon and scroll view below are
        // handled the same way.
        TextView description = (TextView) ViewBindings.findChildViewById(view, id);
        if (description != null) {
            id = ViewIds.self_sign_success_done_button;

            Button doneButton = (Button) ViewBindings.findChildViewById(view, id);
            if (doneButton != null) {
                id = ViewIds.self_sign_success_runner_finish_icon;

                LottieIllustration runnerFinishIcon = (LottieIllustration) ViewBindings.findChildViewById(view, id);
                if (runnerFinishIcon != null) {
                    id = ViewIds.self_sign_success_scroll;

                    ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(view, id);
                    if (scroll != null) {
                        id = ViewIds.self_sign_success_share_button;

                        Button shareButton = (Button) ViewBindings.findChildViewById(view, id);
                        if (shareButton != null) {
                            id = ViewIds.self_sign_success_title;

                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // The same layout reference fills both the root slot and the
                                // content slot.
                                return new SelfSignSuccessFragmentBinding(layout, layout, doneButton, shareButton, title);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the scroll view is absent, id is self_sign_success_scroll, and the share
        // button and title are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
