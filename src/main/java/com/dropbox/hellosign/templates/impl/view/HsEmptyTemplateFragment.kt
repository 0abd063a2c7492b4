/*
 * Hosts the empty-template screen as a Compose view backed by a Mavericks view model that is
 * created lazily and scoped to this fragment. When attached, the fragment passes itself to the
 * EmptyTemplateFragmentListener registered for the fragment's user, if such a component exists. In
 * this fragment, back presses finish the whole host activity. The view model is told when the view
 * starts. The companion reports the reusable-docs click to the view model and then opens that page
 * in an external viewer.
 */
package com.dropbox.hellosign.templates.impl.view

import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.viewmodels.HsEmptyTemplateViewState as EmptyTemplateViewState
import com.dropbox.hellosign.templates.impl.viewmodel.HsEmptyTemplateViewModel
import iap.launcher.IapUpgradeLauncher
import app.model.UserState
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signature.ui2.EmptyTemplateFragmentListener
import templates.EmptyTemplateScreen
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class HsEmptyTemplateFragment : Fragment(), com.airbnb.mvrx.MavericksView {

    /**
     * This class never assigns it, and reading it before something else does throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iapNavigator: IapUpgradeLauncher
    lateinit var helloSignUser: UserState.LoggedInUser

    /**
     * The factory lambda runs only when Mavericks first resolves the lazy delegate. It builds a
     * FragmentViewModelContext from the host activity, the fragment arguments and this fragment,
     * and keys the instance by the view model's class name.
     */
    private val viewModel: HsEmptyTemplateViewModel by ViewModelDelegateProvider(
        HsEmptyTemplateViewModel::class,
        { stateFactory: com.airbnb.mvrx.MavericksStateFactory<HsEmptyTemplateViewModel, EmptyTemplateViewState> ->
            val viewModelJavaClass = HsEmptyTemplateViewModel::class.java
            // requireActivity throws when the fragment is not attached, so the view model must not
            // be read before onAttach.
            val activity = requireActivity()
            val args = _fragmentArgsProvider()
            MavericksViewModelProvider.get(
                viewModelJavaClass,
                EmptyTemplateViewState::class.java,
                com.airbnb.mvrx.FragmentViewModelContext(activity, args, this),
                HsEmptyTemplateViewModel::class.java.name,
                false,
                stateFactory
            )
        },
        HsEmptyTemplateViewModel::class
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component lookup runs only when one exists for this fragment. Without this check,
        // findComponentFromFragment would be called with nothing to find.
        if (hasComponentForFragment(this)) {
            findComponentFromFragment(
                this,
                EmptyTemplateFragmentListener::class.java,
                getUserIdFromFragment(this),
                false
            ).onEmptyTemplate(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is created enabled. Because it is registered with this fragment as
        // lifecycle owner, it is active only while the fragment is started and is removed when the
        // fragment is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.apply {
            // The composition is disposed when the view's lifecycle owner is destroyed, so it is
            // released with the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EmptyTemplateScreen(
                    upgradeDelegate = UpgradePlanFlowDelegate(this@HsEmptyTemplateFragment),
                    reusableDocsDelegate = CreateTemplateClickDelegate(this@HsEmptyTemplateFragment),
                    navigateBackDelegate = NavigateBackDelegate(this@HsEmptyTemplateFragment),
                    viewModel = viewModel
                )
            }
        }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including returns from the background, so the view model may
        // get several calls over one fragment lifetime.
        viewModel.onViewStarted()
    }

    /**
     * Left empty. State changes rebuild nothing here because the Compose screen is handed the view
     * model directly.
     */
    override fun invalidate() {}

    // Creates the lazy view model bound to the fragment that owns the delegated property.
    class ViewModelDelegateProvider(
        private val viewModelClass: KClass<HsEmptyTemplateViewModel>,
        private val viewModelProvider: (com.airbnb.mvrx.MavericksStateFactory<HsEmptyTemplateViewModel, EmptyTemplateViewState>) -> HsEmptyTemplateViewModel,
        private val keyViewModelClass: KClass<HsEmptyTemplateViewModel>
    ) : com.airbnb.mvrx.MavericksDelegateProvider<Any?, HsEmptyTemplateViewModel>() {

        /**
         * thisRef is cast to Fragment, so using this provider on any other type throws
         * ClassCastException when the property is declared.
         */
        override operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Lazy<HsEmptyTemplateViewModel> {
            val fragment = thisRef as Fragment
            return com.airbnb.mvrx.Mavericks.viewModelDelegateFactory.createLazyViewModel(
                fragment,
                property,
                viewModelClass,
                ViewModelNameProvider(keyViewModelClass),
                EmptyTemplateViewState::class,
                false,
                viewModelProvider
            )
        }
    }

    companion object {
        fun openReusableDocsPage(fragment: HsEmptyTemplateFragment) {
            // The click is reported before the ACTION_VIEW intent is started.
            fragment.viewModel.onCreateReusableDocsClicked()
            val uri = Uri.parse("https://app.docs.example/home/createReusableDocs")
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
