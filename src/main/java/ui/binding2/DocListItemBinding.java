/*
 * Inflates the doc_list_item layout and holds typed references to its child views, so callers do
 * not have to look them up again. The static inflate method is the only way to get an instance. It
 * inflates the layout, looks up each required child by ID in a fixed order, and passes the views
 * it finds to the private constructor. If any required child is absent, construction stops and a
 * NullPointerException names the missing resource.
 */
package ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.signing.ui.R;
import androidx.viewbinding.ViewBinding;

public final class DocListItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView docIcon;

    public final ConstraintLayout docListItem;

    public final TextView docTitle;

    public final ImageView dragHandle;

    public final ConstraintLayout viewBackground;

    private DocListItemBinding(FrameLayout rootView, ImageView docIcon,
            ConstraintLayout docListItem, TextView docTitle,
            ImageView dragHandle, ConstraintLayout viewBackground) {
        this.rootView = rootView;
        this.docIcon = docIcon;
        this.docListItem = docListItem;
        this.docTitle = docTitle;
        this.dragHandle = dragHandle;
        this.viewBackground = viewBackground;
    }

    /**
     * Returns the FrameLayout that inflate received as the layout's top view, which is the view a
     * caller places into its container.
     */
    public final FrameLayout getRoot() {
        return rootView;
    }

    public static DocListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Passing attachToRoot as false means the parent only supplies layout parameters. The
        // inflated view is not added to it, so the caller must attach it.
        View view = inflater.inflate(R.layout.doc_list_item, parent, false);
        // id is reassigned before each lookup, so when a check fails it still holds the ID that
        // was just missing. For example, if doc_icon is absent, id equals R.id.doc_icon when
        // control falls through to the error below.
        int id = R.id.delete_icon_end;
        ImageView deleteIconEnd = (ImageView) ViewBindings.findChildViewById(view, id);
        // Both delete icons must be present or inflate throws, yet neither one is passed to the
        // constructor, so the binding has no field for them.
        if (deleteIconEnd != null) {
            id = R.id.delete_icon_start;
            ImageView deleteIconStart = (ImageView) ViewBindings.findChildViewById(view, id);
            if (deleteIconStart != null) {
                id = R.id.doc_icon;
                ImageView docIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (docIcon != null) {
                    id = R.id.doc_list_item;
                    ConstraintLayout docListItem = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (docListItem != null) {
                        id = R.id.doc_title;
                        TextView docTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (docTitle != null) {
                            id = R.id.drag_handle;
                            ImageView dragHandle = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (dragHandle != null) {
                                id = R.id.view_background;
                                ConstraintLayout viewBackground = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (viewBackground != null) {
                                    // The cast assumes the layout's top view is a FrameLayout; any
                                    // other root type throws ClassCastException here.
                                    return new DocListItemBinding((FrameLayout) view, docIcon, docListItem, docTitle, dragHandle, viewBackground);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer ID into its
        // full resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
