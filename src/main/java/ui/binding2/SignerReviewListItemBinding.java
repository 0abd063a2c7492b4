/*
 * Inflates the signer_review_list_item layout and keeps typed references to its avatar, title,
 * subtitle and status divider. inflate checks five children in order and stops at the first
 * missing one with a NullPointerException that names it. The avatar container must exist, but only
 * the views inside the binding's fields are passed to the constructor.
 */
package ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dropbox.common.avatar.view.AvatarView;

import app.signing.ui.R;
import androidx.viewbinding.ViewBinding;

public final class SignerReviewListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AvatarView avatarView;

    public final TextView statusDivider;

    public final TextView subtitle1;

    public final TextView title;

    private SignerReviewListItemBinding(ConstraintLayout rootView,
            AvatarView avatarView, TextView statusDivider,
            TextView subtitle1, TextView title) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.statusDivider = statusDivider;
        this.subtitle1 = subtitle1;
        this.title = title;
    }

    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static SignerReviewListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller attaches
        // the returned view.
        View view = inflater.inflate(R.layout.signer_review_list_item, parent, false);
        // avatar_container is required, but it is not passed to the constructor, so no field
        // exposes it.
        int id = R.id.avatar_container;
        ConstraintLayout avatarContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (avatarContainer != null) {
            id = R.id.avatar_view;
            // The lookup searches the whole inflated tree, not just avatar_container, so
            // avatar_view is found wherever it sits under the root.
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
                id = R.id.status_divider;
                TextView statusDivider = (TextView) ViewBindings.findChildViewById(view, id);
                if (statusDivider != null) {
                    id = R.id.subtitle1;
                    TextView subtitle1 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitle1 != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            // Casts the top view to ConstraintLayout; a different root type in the
                            // layout throws ClassCastException here.
                            return new SignerReviewListItemBinding((ConstraintLayout) view, avatarView, statusDivider, subtitle1, title);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried. For example, if only title is missing, the message names
        // title.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
