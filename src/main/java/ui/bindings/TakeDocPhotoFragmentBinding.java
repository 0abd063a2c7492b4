/*
 * Inflates the document photo screen and binds six children: the capture, redo and use buttons, an
 * image view, a camera PreviewView and a spinner. Each is looked up in order and all are required.
 * The first missing one ends inflation with an exception naming its resource; otherwise the
 * binding wraps them with the ConstraintLayout root.
 */
package ui.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dropbox.common.dig.DigSpinner;

public final class TakeDocPhotoFragmentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageButton captureButton;

    public final ImageView imageView;

    /**
     * Binds the camera preview widget; nothing in this class starts or configures the camera.
     */
    public final PreviewView photoPreviewView;

    public final ImageButton redoButton;

    public final DigSpinner spinner;

    public final ImageButton useButton;

    private TakeDocPhotoFragmentBinding(ConstraintLayout rootView, ImageButton captureButton, ImageView imageView, PreviewView photoPreviewView, ImageButton redoButton, DigSpinner spinner, ImageButton useButton) {
        this.rootView = rootView;

        this.captureButton = captureButton;

        this.imageView = imageView;

        this.photoPreviewView = photoPreviewView;

        this.redoButton = redoButton;

        this.spinner = spinner;

        this.useButton = useButton;
    }

    public static TakeDocPhotoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the root itself.
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.take_doc_photo_fragment_view, parent, false);
        int id;
        // The capture button's resource name differs from its field name, so search the layout for
        // camera_capture_button, not captureButton.
        id = ViewIds.camera_capture_button;

        ImageButton captureButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (captureButton != null) {
            // imageView and photoPreviewView use camel-case resource IDs, unlike the snake-case
            // IDs of the other views.
            id = ViewIds.imageView;

            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.photoPreviewView;

                PreviewView photoPreviewView = (PreviewView) ViewBindings.findChildViewById(view, id);
                if (photoPreviewView != null) {
                    id = ViewIds.redo_button;

                    ImageButton redoButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (redoButton != null) {
                        id = ViewIds.spinner;

                        DigSpinner spinner = (DigSpinner) ViewBindings.findChildViewById(view, id);
                        if (spinner != null) {
                            id = ViewIds.use_button;

                            ImageButton useButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (useButton != null) {
                                // Reached only when all six lookups return non-null.
                                return new TakeDocPhotoFragmentBinding((ConstraintLayout) view, captureButton, imageView, photoPreviewView, redoButton, spinner, useButton);
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever of the six IDs was last tried, for example use_button when only the
        // use button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
