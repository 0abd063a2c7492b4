/*
 * Inflates the progress dialog layout without a parent and keeps its root and message view. A
 * dialog can then set the message text and use getRoot as its content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dropbox.app.hellosign.R;

/**
 * View binding of the text progress dialog layout: a spinner and the message beside it.
 */
public final class TextProgressDialogBinding {
    private final LinearLayout rootView;
    public final TextView messageView;

    private TextProgressDialogBinding(LinearLayout rootView, TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextProgressDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes get no container to apply to, so
        // whoever shows the view sizes it.
        View root = inflater.inflate(R.layout.text_progress_dialog, null, false);
        return new TextProgressDialogBinding((LinearLayout) root, (TextView) root.findViewById(R.id.message_view));
    }
}
