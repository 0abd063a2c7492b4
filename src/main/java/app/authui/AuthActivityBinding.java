/*
 * Inflates the auth activity layout and wraps its FrameLayout root in a view binding, after
 * checking that two required child views exist. inflate is the only way to build an instance, and
 * getRoot hands back the root it stored.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

import androidx.viewbinding.ViewBinding;

/**
 *  Root view for the Auth activity
 */
public final class AuthActivityBinding implements ViewBinding {
    /**
     * Root view
     */
    private final FrameLayout rootLayout;

    private AuthActivityBinding(final FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     *  Method to inflate the view
     */
    @NonNull
    public static AuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied and the caller must
        // attach the returned root itself.
        View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_activity, null, false);
        int id;
        missingId: {
            id = ViewIds.authErrorView;
            TextView authErrorView = ViewBindings.findChildViewById(rootView, id);
            if (authErrorView == null) {
                break missingId;
            }
            id = ViewIds.fragment_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new AuthActivityBinding((FrameLayout) rootView);
        }
        // Reached only by a break; id still holds the id of the lookup that returned null, so the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Return the root view
     */
    @NonNull
    public final FrameLayout getRoot() {
        return rootLayout;
    }
}
