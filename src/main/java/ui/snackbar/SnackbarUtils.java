/*
 * Creates snackbars on a SnackbarHost's container view, applies one shared style and hands each
 * snackbar to the host before returning it. The three factory methods differ only in where the
 * text comes from, the duration and whether an action button is added. styleSnackbar sets the
 * background tint, the slide animation, the margins and the text styles of the message and action
 * views.
 */
package ui.snackbar;

import app.ids.FontResources;
import app.ids.StyleIds;
import app.ids.ViewIds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.CopyOnWriteArraySet;

final public class SnackbarUtils {

    static {
        new CopyOnWriteArraySet<>();
    }

    /*
     * This makes a snackbar for the specified host and styles it.
     */
    final public static Snackbar makeIndefinite(SnackbarHost host, String text) {
        // Indefinite duration: the snackbar stays until it is dismissed or replaced.
        Snackbar snackbar = Snackbar.make(host.getContainerView(), text, Snackbar.LENGTH_INDEFINITE);
        styleSnackbar(snackbar);
        host.attachSnackbar(snackbar);
        return snackbar;
    }

    final public static Snackbar makeResource(SnackbarHost host, int resourceId) {
        // Takes a string resource ID instead of text and uses the long duration, so it hides on
        // its own.
        Snackbar snackbar = Snackbar.make(host.getContainerView(), resourceId, Snackbar.LENGTH_LONG);
        styleSnackbar(snackbar);
        host.attachSnackbar(snackbar);
        return snackbar;
    }

    final public static Snackbar makeWithAction(SnackbarHost host, String text, int action, View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(host.getContainerView(), text, Snackbar.LENGTH_INDEFINITE);
        styleSnackbar(snackbar);
        snackbar.setAction(action, listener);
        // The host receives the snackbar only after it is fully configured, action included.
        host.attachSnackbar(snackbar);
        return snackbar;
    }

    private static void styleSnackbar(Snackbar snackbar) {
        Context context = snackbar.getContext();
        snackbar.setBackgroundTint(ContextCompat.getColor(context, com.dropbox.app.hellosign.R.color.color__inverse__standard__background));
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);

        final ViewGroup.LayoutParams viewLayoutParams = snackbar.getView().getLayoutParams();
        // Margins are set only when the snackbar view's layout params support them; otherwise this
        // step is skipped.
        if (viewLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewLayoutParams;
            int padding = context.getResources().getDimensionPixelSize(com.dropbox.app.hellosign.R.dimen.default_snackbar_padding);
            marginLayoutParams.setMargins(padding, padding, padding, padding);
        }

        TextView mainTextView = snackbar.getView().findViewById(ViewIds.snackbar_text);
        // Each inner text view is styled only if it is found, so a snackbar layout without it is
        // left unstyled there.
        if (mainTextView != null) {
            // A text appearance can carry its own colour, so the explicit text colour is applied
            // after it to take precedence.
            mainTextView.setTextAppearance(StyleIds.TextAppearance_Dig_Paragraph);
            mainTextView.setMaxLines(3);
            mainTextView.setTextColor(ContextCompat.getColor(context, com.dropbox.app.hellosign.R.color.color__inverse__standard__text));
        }

        TextView actionTextView = snackbar.getView().findViewById(ViewIds.snackbar_action);
        if (actionTextView != null) {
            actionTextView.setTextAppearance(StyleIds.TextAppearance_Dig_Label);
            // The typeface is set after the text appearance so the medium font overrides any font
            // the style carries.
            actionTextView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, FontResources.atlasgrotesk_medium));
            actionTextView.setTextColor(ContextCompat.getColor(context, com.dropbox.app.hellosign.R.color.color__inverse__attention__text));
        }
    }
}
