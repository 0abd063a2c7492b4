/*
 * Inflates the screen shown when a two-factor code was not received and binds its status label and
 * two buttons. inflate casts the root first, then checks four child ids in order inside a labeled
 * block. The first null lookup breaks out with id naming that view, and the method throws. toolbar
 * and getRoot both refer to the cast root.
 */
package app.authui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Didn't receive 2FA code display
 */
public final class DidntReceiveTwofactorBinding implements ViewBinding {
    /**
     * Same object as toolbar.
     */
    @NonNull
    private final DbxToolbarLayout rootLayout;
    /**
     * Toolbar layout (the root view)
     */
    @NonNull
    public final DbxToolbarLayout toolbar;
    /**
     * Resend success state label
     */
    @NonNull
    public final TextView status;
    /**
     * Button to view help
     */
    @NonNull
    public final Button helpButton;
    /**
     * Button to send new code
     */
    @NonNull
    public final Button newCodeButton;

    /**
     * Called only from inflate once all four lookups succeed.
     */
    private DidntReceiveTwofactorBinding(
            @NonNull final DbxToolbarLayout rootLayout,
            @NonNull final DbxToolbarLayout toolbar,
            @NonNull final TextView status,
            @NonNull final Button helpButton,
            @NonNull final Button newCodeButton
    ) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.status = status;
        this.helpButton = helpButton;
        this.newCodeButton = newCodeButton;
    }

    /**
     * Inflate the view
     */
    @NonNull
    public static DidntReceiveTwofactorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false; parent, which may be null, only supplies layout params.
        View rootView = inflater.inflate(com.dropbox.app.hellosign.R.layout.auth_didnt_receive_twofactor_fragment, parent,
                false);
        // Cast before any lookup, so a root that is not the toolbar layout throws
        // ClassCastException before a missing child is reported.
        DbxToolbarLayout root = (DbxToolbarLayout) rootView;
        int id;
        missingId: {
            // The resend success label is bound to the status field.
            id = ViewIds.resendTwoFactorsuccessState;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            id = ViewIds.twoFactorCodeDidntReceiveHelpButton;
            Button helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }
            id = ViewIds.twoFactorCodeDidntReceiveNewButton;
            Button newCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (newCodeButton == null) {
                break missingId;
            }
            // Required as a TextView; if it is missing, inflation fails like the other three.
            id = ViewIds.twofactorCodeDidntReceiveText;
            TextView twoFactorCodeDidntReceiveText = ViewBindings.findChildViewById(rootView, id);
            if (twoFactorCodeDidntReceiveText == null) {
                break missingId;
            }
            // root is passed twice, as the private root and the public toolbar.
            return new DidntReceiveTwofactorBinding(root, root, status, helpButton, newCodeButton);
        }
        // id still holds the id whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final DbxToolbarLayout getRoot() {
        return rootLayout;
    }
}
