/*
 * Shows a web page in a WebView under a titled toolbar, with a loading view, driven by a Mavericks
 * view model. Page-load callbacks from SafeWebViewClient reach the view model through the
 * listener. invalidate then redraws the title, page and loading view from the view state. The
 * WebView's own state is saved with the fragment's instance state and restored from it, so a
 * recreated fragment does not load the URL again.
 */
package com.dropbox.common.webview.basic

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.common.webview.basic.databinding.BasicWebViewBinding
import com.dropbox.kaiken.scoping.AuthOptionalFragment
import app.ui.clicks.DebounceGate
import com.airbnb.mvrx.MavericksView
import app.ui.ids.SafeWebViewClient
import app.ui.ids.WebViewModel

class BasicWebViewFragment : Fragment(),
    AuthOptionalFragment,
    MavericksView,
    ViewBindingHolder<BasicWebViewBinding>,
    DebounceGate {

    override var binding: BasicWebViewBinding? = null

    internal val viewModel: WebViewModel by fragmentViewModel()
    /**
     * Passes the WebView client's loading start and end callbacks on to the view model.
     */
    private val listener = object : WebViewListener {
        override fun showLoading() {
            viewModel.showLoading()
        }

        override fun hideLoading() {
            viewModel.hideLoading()
        }
    }

    override fun isOpen(): Boolean = false

    override fun invalidate() {
        withState(viewModel) { viewState ->
            with(requireBinding()) {
                toolbarLayout.toolbar.title = viewState.title
                val webView = this.webView
                // Only load the page once; a restored WebView keeps its current page.
                if (webView.url.isNullOrEmpty()) {
                    webView.loadUrl(viewState.webUrl)
                }
                loadingView.visibility = viewState.loadingVisibility
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BasicWebViewBinding.inflate(inflater, container)
        bindLifecycle(requireBinding())
        return requireBinding().root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's state into the same bundle the fragment saves, which
        // onViewStateRestored reads back.
        requireBinding().webView.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().webView.apply {
            settings.javaScriptEnabled = true
            // Third-party cookies are accepted only for this WebView instance.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            webViewClient = SafeWebViewClient(listener)
        }
        // The non-null assertion throws if the toolbar layout lacks this view.
        val toolbar = requireBinding().toolbarLayout.findViewById<DbxToolbar>(R.id.dbx_toolbar)!!
        toolbar.setBackNavigation()
        toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring gives the WebView a non-empty url, so invalidate skips loadUrl.
            requireBinding().webView.restoreState(savedInstanceState)
        }
    }

    companion object {
        /**
         * canonicalName is non-null for this named top-level class, so the assertion holds.
         */
        private val TAG = BasicWebViewFragment::class.java.canonicalName!!

        fun tagName() = TAG

        /**
         * Title and URL go into the arguments under the same keys the activity's intent uses.
         */
        fun newInstance(title: String, url: String): BasicWebViewFragment {
            val fragment = BasicWebViewFragment()
            val args = Bundle()
            args.putString("EXTRA_TITLE", title)
            args.putString("EXTRA_URL", url)
            fragment.arguments = args
            return fragment
        }
    }
}
