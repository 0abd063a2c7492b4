/*
 * Inflates the sign-in-first layout without attaching it to the parent and keeps direct references
 * to its root, its content text and its close button, so callers can reach those views without
 * looking them up again.
 */
package sharebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dropbox.app.hellosign.R;

/** {@code ViewBinding} container for {@code sign_in_first_fragment}. */
public final class SignInFirstBinding implements ViewBinding {

    private final View root;

    public final TextView contentView;

    public final View actionModeCloseButton;

    private SignInFirstBinding(View root, TextView contentView, View actionModeCloseButton) {
        this.root = root;
        this.contentView = contentView;
        this.actionModeCloseButton = actionModeCloseButton;
    }

    public static SignInFirstBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sign_in_first_fragment, parent, false);
        // findViewById returns null for an id that the layout lacks, and the constructor stores
        // whatever it gets without a check.
        return new SignInFirstBinding(view, view.findViewById(R.id.content_view), view.findViewById(R.id.action_mode_close_button));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
