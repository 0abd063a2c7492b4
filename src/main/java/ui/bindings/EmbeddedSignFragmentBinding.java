/*
 * Inflates the embedded-signing layout and binds a tooltip ComposeView, a spinner ComposeView and
 * a WebView under a ConstraintLayout root. Lookups run in that order. The first one that returns
 * null skips the rest and leads to the exception naming that view.
 */
package ui.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmbeddedSignFragmentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ComposeView embeddedSignTooltips;

    public final ComposeView spinner;

    public final WebView webView;

    private EmbeddedSignFragmentBinding(ConstraintLayout rootView, ComposeView embeddedSignTooltips, ComposeView spinner, WebView webView) {
        this.rootView = rootView;

        this.embeddedSignTooltips = embeddedSignTooltips;

        this.spinner = spinner;

        this.webView = webView;
    }

    public static EmbeddedSignFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the root itself.
        View view = inflater.inflate(com.dropbox.app.hellosign.R.layout.embedded_sign_fragment_view, parent, false);
        int id;
        id = ViewIds.embedded_sign_tooltips;

        ComposeView embeddedSignTooltips = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (embeddedSignTooltips != null) {
            id = ViewIds.spinner;

            ComposeView spinner = (ComposeView) ViewBindings.findChildViewById(view, id);
            if (spinner != null) {
                id = ViewIds.web_view;

                // Looked up last; if only the WebView is missing, id is web_view when the throw
                // below runs.
                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    return new EmbeddedSignFragmentBinding((ConstraintLayout) view, embeddedSignTooltips, spinner, webView);
                }
            }
        }
        // Example: a missing spinner leaves id as ViewIds.spinner, and getResourceName turns that
        // into the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
