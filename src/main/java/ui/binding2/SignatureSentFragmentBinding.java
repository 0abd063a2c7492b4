/*
 * Inflates the signature_sent_fragment_view layout and keeps references to its done button and
 * title. inflate looks up the required children in order and reports the first missing one in a
 * NullPointerException. One child is looked up without being checked, and two more are checked for
 * presence without being kept.
 */
package ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dropbox.common.android.ui.widgets.LottieIllustration;

import app.signing.ui.R;
import androidx.viewbinding.ViewBinding;

public final class SignatureSentFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button doneButton;

    public final TextView sentTitle;

    private SignatureSentFragmentBinding(ConstraintLayout rootView,
            Button doneButton, TextView sentTitle) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.sentTitle = sentTitle;
    }

    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so the caller attaches the returned root to parent.
     */
    public static SignatureSentFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View view = inflater.inflate(R.layout.signature_sent_fragment_view, parent, false);
        // id tracks the most recent required lookup so that the error below can name whichever one
        // failed.
        int id = R.id.done_button;
        Button doneButton = (Button) ViewBindings.findChildViewById(view, id);
        if (doneButton != null) {
            // Optional view: absent in some layout variants, so not checked
            ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_container);
            // sent_details and sent_illustration are required just like done_button and
            // sent_title, but the constructor only keeps the button and the title.
            id = R.id.sent_details;
            TextView sentDetails = (TextView) ViewBindings.findChildViewById(view, id);
            if (sentDetails != null) {
                id = R.id.sent_illustration;
                LottieIllustration sentIllustration =
                        (LottieIllustration) ViewBindings.findChildViewById(view, id);
                if (sentIllustration != null) {
                    id = R.id.sent_title;
                    TextView sentTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (sentTitle != null) {
                        return new SignatureSentFragmentBinding((ConstraintLayout) view, doneButton, sentTitle);
                    }
                }
            }
        }
        // scroll_container is never assigned to id, so its absence cannot lead to this exception.
        // Only the four checked IDs can appear in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
