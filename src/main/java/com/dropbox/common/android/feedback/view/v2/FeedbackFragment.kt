/*
 * Renders the feedback form in Compose and reacts to its Mavericks state. onCreate injects the URL
 * provider, onCreateView prefills the email and name from the activity intent and builds the
 * screen, and invalidate turns state changes into toasts, a state reset or finishing the activity.
 * A component provider is cached per fragment in a holder view model, and the feedback view model
 * is keyed by its class name.
 */
package com.dropbox.common.android.feedback.view.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import feedback.viewmodel.FeedbackComponentProvider
import feedback.viewmodel.FeedbackFragmentInjector
import feedback.viewmodel.RealFeedbackViewModel
import javax.inject.Inject
import mocks.MockView
import app.request.FeedbackUrlProvider
import app.session.ComponentCacheViewModel as ComponentHolderViewModel
import app.session.ScopedComponent
import app.session.getUserIdFromFragment as fragmentComponentScope
import app.session.findComponentFromFragment as fragmentParentComponent
import app.session.hasComponentForFragment
import ui.Toaster
import app.feedback.FeedbackScreen
import app.feedback.R

/**
 * Fragment to handle the state and view of the feedback screen.
 */
class FeedbackFragment : Fragment(), MavericksView, MockView, ScopedComponent {

    /**
     * The key comes from ClassNameGetter, so the view model is stored under
     * RealFeedbackViewModel's JVM class name.
     */
    val viewModel: RealFeedbackViewModel by fragmentViewModel(
        keyFactory = ClassNameGetter(RealFeedbackViewModel::class)
    )

    /**
     * Set by injection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var urlProvider: FeedbackUrlProvider

    /**
     * Creates the dagger subcomponent that will provide the dependencies for the lifetime of this
     * screen.
     */
    override val component: FeedbackComponentProvider by lazy {
        // This uses the same lookup-then-create caching as the activity, but with a holder scoped
        // to this fragment, so this component is separate from the activity's.
        val holder = ViewModelProvider(this@FeedbackFragment, ComponentHolderViewModel.factory())
            .get(ComponentHolderViewModel::class.java)
        val components = holder.components
        var cached = components[FeedbackComponentProvider::class.java]
        if (cached == null) {
            holder.viewModelScope
            val created = fragmentParentComponent(
                this@FeedbackFragment,
                FeedbackComponentProvider.ParentComponent::class.java,
                fragmentComponentScope(this@FeedbackFragment),
                true
            ).createComponent()
            // Another caller may have stored a component first; that one wins.
            cached = components.putIfAbsent(FeedbackComponentProvider::class.java, created) ?: created
        }
        // Throws if the entry stored under this key is not a FeedbackComponentProvider.
        cached as FeedbackComponentProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView, because the Compose content reads
        // urlProvider.
        fragmentParentComponent(
            this,
            FeedbackFragmentInjector::class.java,
            fragmentComponentScope(this),
            false
        ).inject(this)
    }

    /**
     * Renders the feedback screen using compose, prefilled with the user's email and name when the
     * launching intent carries them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These calls run every time the view is created, so a recreated view pushes the intent's
        // values into the view model again.
        val userEmail = requireActivity().intent.extras?.getString("EXTRA_USER_EMAIL", null)
        if (userEmail != null) {
            viewModel.onEmailChanged(userEmail)
        }
        val userName = requireActivity().intent.extras?.getString("EXTRA_USER_NAME", null)
        if (userName != null) {
            viewModel.onNameChanged(userName)
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed rather
            // than when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GlyphComponents.draw(palette = ColorPalettes.currentColors()) {
                    Surface {
                        // Example: with the email extra present, the name extra absent and a
                        // component found for the fragment, hasUserDetails is false, so the name
                        // field is shown.
                        FeedbackScreen(
                            viewModel = viewModel,
                            showNameField = !hasUserDetails(),
                            helpCenterURL = urlProvider.faqUrl(),
                            contactUsURL = urlProvider.submitErrorUrl()
                        )
                    }
                }
            }
        }
    }
    companion object {
        /**
         * Takes no arguments; the email and name come from the hosting activity's intent instead.
         */
        fun newInstance(): FeedbackFragment = FeedbackFragment()
    }
    /**
     * Without a component for this fragment it reports true, which hides the name field. Otherwise
     * it is true only when both the email and name extras are non-null.
     */
    private fun hasUserDetails(): Boolean {
        return if (hasComponentForFragment(this)) {
            null != requireActivity().intent.extras?.getString("EXTRA_USER_EMAIL", null) &&
                    null != requireActivity().intent.extras?.getString("EXTRA_USER_NAME", null)
        } else {
            true
        }
    }
    /**
     * Finishes the parent activity once the feedback was sent; on error, shows a toast with the
     * error and resets the state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        state.error?.let {
            // With no attached context no toast is shown, but the state is still reset below.
            context?.let { context ->
                val fallbackError = context.getString(R.string.feedback_error_fallback_message)
                // Falls back to the resource message when the error has no localized message.
                val errorMessage: String = state.error?.localizedMessage ?: fallbackError
                errorMessage.let { Toaster.show(context, it) }
            }
            viewModel.resetState()
        }
        // The success toast appears only when a context is attached, but finishing is attempted
        // either way; a null activity makes it a no-op.
        if (state.success) {
            context?.let { Toaster.show(it, getString(R.string.feedback_sent_success)) }
            activity?.finish()
        }
    }
}
