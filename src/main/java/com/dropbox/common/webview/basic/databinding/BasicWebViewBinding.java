/*
 * Binds the basic_web_view layout. inflate finds the loading view, the toolbar layout and the web
 * view by id and passes them, with the root, to the private constructor, which only inflate calls.
 */
package com.dropbox.common.webview.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dropbox.common.android.ui.widgets.DbxToolbarLayout;
import com.dropbox.common.webview.basic.R;

/** {@code ViewBinding} container for {@code basic_web_view}. */
public final class BasicWebViewBinding implements ViewBinding {

    private final LinearLayout root;

    public final View loadingView;

    public final DbxToolbarLayout toolbarLayout;

    public final WebView webView;

    private BasicWebViewBinding(LinearLayout root, View loadingView, DbxToolbarLayout toolbarLayout, WebView webView) {
        this.root = root;
        this.loadingView = loadingView;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Inflates without attaching; every view is required. */
    public static BasicWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // root.
        View view = inflater.inflate(R.layout.basic_web_view, parent, false);
        View loadingView = ViewBindings.findChildViewById(view, R.id.loading_view);
        DbxToolbarLayout toolbarLayout = ViewBindings.findChildViewById(view, R.id.dbx_toolbar_layout);
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        // A layout missing any of the three ids fails here instead of later at a null field.
        if (loadingView == null || toolbarLayout == null || webView == null) {
            throw new NullPointerException("Missing required view in basic_web_view");
        }
        // The cast assumes the layout's root is a LinearLayout and throws otherwise.
        return new BasicWebViewBinding((LinearLayout) view, loadingView, toolbarLayout, webView);
    }
}
