/*
 * Hosts the v1 feedback form as Compose content inside a fragment, with one subclass for signed-in
 * users and one for guests. Each subclass supplies its injector factory and injects itself in
 * onCreate, which sets urlProvider before onCreateView reads it. The form reads and writes
 * RealFeedbackViewModel, and invalidate turns its state into toasts and closes the screen.
 */
package com.dropbox.common.android.feedback.view.v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.bugreport.AuthFeedbackFragmentInjector
import app.bugreport.NoAuthFeedbackFragmentInjector
import app.bugreport.RealFeedbackViewModel
import app.feedback.FeedbackScreen
import app.feedback.R
import app.request.FeedbackUrlProvider
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.kaiken.Injector
import com.dropbox.kaiken.runtime.InjectorFactory
import com.dropbox.kaiken.runtime.InjectorHolder
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.DependencyProviderResolver
import ui.Toaster

/**
 * The v1 feedback form: the view model comes from [RealFeedbackViewModel]'s factory, which finds
 * this fragment's injector; a sent report closes the screen, an error shows a toast.
 */
abstract class V1FeedbackFragment : Fragment(), MavericksView, InjectorHolder<Injector> {
    /**
     * Scoped to this fragment, so it lives as long as the fragment does, across configuration
     * changes.
     */
    val viewModel: RealFeedbackViewModel by fragmentViewModel()

    /**
     * Set by injection in the subclasses' onCreate; reading it earlier throws.
     */
    lateinit var urlProvider: FeedbackUrlProvider

    protected abstract val showNameField: Boolean

    /**
     * Throws ClassCastException when the host activity does not implement
     * DependencyProviderResolver.
     */
    protected val resolver: DependencyProviderResolver get() = requireActivity() as DependencyProviderResolver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                GlyphComponents.draw(palette = ColorPalettes.currentColors()) {
                    Surface {
                        FeedbackScreen(
                            viewModel = viewModel,
                            showNameField = showNameField,
                            helpCenterURL = urlProvider.faqUrl(),
                            contactUsURL = urlProvider.submitErrorUrl()
                        )
                    }
                }
            }
        }

    /**
     * Mavericks calls this on every state change, so the error is cleared after one toast. A null
     * message falls back to the generic string, and a detached fragment shows no toast.
     */
    override fun invalidate() = withState(viewModel) { state ->
        state.error?.let { error ->
            context?.let { Toaster.show(it, error.localizedMessage ?: it.getString(R.string.feedback_error_fallback_message)) }
            viewModel.clearError()
        }
        if (state.success) {
            context?.let { Toaster.show(it, getString(R.string.feedback_sent_success)) }
            activity?.finish()
        }
    }
}

class AuthFeedbackFragment : V1FeedbackFragment() {
    /**
     * The name comes from the user's component, so the field stays hidden.
     */
    override val showNameField = false

    override fun getInjectorFactory(): InjectorFactory<Injector> = FeedbackSubcomponentInjectorFactory(resolver)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findInjector<AuthFeedbackFragmentInjector>().inject(this)
    }
}

class NoAuthFeedbackFragment : V1FeedbackFragment() {
    /**
     * A guest has no stored name, so the form asks for it.
     */
    override val showNameField = true

    override fun getInjectorFactory(): InjectorFactory<Injector> = FeedbackStateInjectorFactory(resolver)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findInjector<NoAuthFeedbackFragmentInjector>().inject(this)
    }
}
