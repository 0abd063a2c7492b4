/*
 * Inflates the share education screen, which must contain a description, a Lottie illustration and
 * a title. Only the title is kept as a field. inflate checks the three ids in that order and
 * throws a NullPointerException naming the first one missing.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;
import app.ids2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dropbox.common.android.ui.widgets.LottieIllustration;

/** {@code ViewBinding} container for {@code share_education_fragment_view}. */
public final class ShareEducationFragmentBinding implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * Filled from the view with id share_education_title.
     */
    public final TextView title;

    private ShareEducationFragmentBinding(
            ConstraintLayout root,
            TextView title) {
        this.root = root;
        this.title = title;
    }

    public static ShareEducationFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // With attachToRoot false, the parent only gives layout parameters, and the caller adds
        // getRoot().
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.share_education_fragment_view, parent, false);

        // Assigned before each lookup, so the error message names the view that was missing.
        int id = 0;
        ConstraintLayout root;
        missingId:
        {
            id = ViewIds.share_education_description;
            TextView shareEducationDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (shareEducationDescription == null) {
                break missingId;
            }

            id = ViewIds.share_education_paper_airplane_icon;
            LottieIllustration shareEducationPaperAirplaneIcon = (LottieIllustration) ViewBindings.findChildViewById(view, id);
            if (shareEducationPaperAirplaneIcon == null) {
                break missingId;
            }

            id = ViewIds.share_education_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // Assumes the layout's top-level element is a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            root = (ConstraintLayout) view;

            return new ShareEducationFragmentBinding(root, title);
        }
        // Reached only after a break. It reports the resource name of the last id that was
        // assigned.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * @return The Root view of this inflated layout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
