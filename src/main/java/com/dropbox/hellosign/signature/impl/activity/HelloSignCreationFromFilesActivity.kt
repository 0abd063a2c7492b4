/*
 * Hosts the signature-creation flow that starts from files. It injects its dependencies from a
 * user-scoped component, builds the navigation graph with start arguments that IntentFactory packs
 * into the launch intent, and adjusts the toolbar, close button and an upgrade banner as
 * destinations change. Two destination listeners are added in onCreate and removed in onDestroy.
 * The activity registers itself as the SignatureListener with the injected SignatureEditListener,
 * drives the toolbar's next button through addListener and setLoading, and calls onCompleted when
 * destroyed. If no component exists for the activity, it finishes before any of this setup, and
 * onDestroy checks for that case.
 */
package com.dropbox.hellosign.signature.impl.activity

import app.model.UserState as HelloSignUser
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.signature.ui.AddDocsFragmentArgs
import app.alert.UpgradeBanner
import app.ui.clicks.setClickListener
import app.ui.clicks.setToolbarClickListener
import com.dropbox.common.activity.BaseActivity
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.signature.api.model.SignatureDocumentSourceType
import com.dropbox.kaiken.scoping.ViewingUserSelector
import com.dropbox.kaiken.scoping.ViewingUserSelectorUtils
import app.session.ComponentCacheViewModel
import app.session.ScopedComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import app.session.hasComponentForActivity
import app.signature.SignatureEditListener
import app.signature.SignatureListener
import hellosign.creation.listeners.DiscardClickListener
import hellosign.creation.listeners.FinishClickListener
import creation.HelloSignCreationActivityComponent
import creation.HelloSignCreationSubcomponent
import hellosign.creation.listeners.NavigationBackClickListener
import creation.SignatureCreationViewModelFactory
import ui.bindings.HelloSignCreationActivityBinding
import notify.TintedDrawables as DrawableHelper
import iap.launcher.IapUpgradeLauncher as IapNavigator
import javax.inject.Inject
import app.auth.listeners.BindingOrNavClickListener
import androidx.navigation.Navigation.findNavController
import com.dropbox.app.hellosign.R.color as ColorIds
import com.dropbox.app.hellosign.R.drawable as DrawableIds
import app.resources.NavGraphIds
import app.resources.ViewIds
import app.banner.GlyphComponents
import app.banner.ColorPalettes.currentColors
import signature.viewmodel.SignatureCreationViewModel
import signature.viewmodel.SignatureCreationViewState

class HelloSignCreationFromFilesActivity :
    BaseActivity(),
    ViewBindingHolder<HelloSignCreationActivityBinding>,
    ScopedComponent,
    SignatureListener {

    /**
     * These fields are filled only by inject in onCreate, so they stay uninitialized when the
     * activity finishes early for lack of a component.
     */
    @Inject
    lateinit var viewModelFactory: SignatureCreationViewModelFactory

    @Inject
    lateinit var helloSignUser: HelloSignUser.LoggedInUser

    @Inject
    lateinit var iapNavigator: IapNavigator

    @Inject
    lateinit var fragmentContainerInteractor: SignatureEditListener

    /**
     * The dialog is dismissed and cleared in onStop, so it is not left showing while the activity
     * is stopped.
     */
    var dialog: AlertDialog? = null

    private val viewModel: SignatureCreationViewModel by viewModels { viewModelFactory }

    // The subcomponent is cached in a view model so it is shared across recreations.
    private val subcomponentLazy = lazy {
        // The cache view model lives in this activity's ViewModelStore, so getOrPut builds the
        // subcomponent only the first time for a given store. Later lookups return the cached
        // instance, which is then cast back.
        ViewModelProvider(this, ComponentCacheViewModel.getFactory())[ComponentCacheViewModel::class.java].run {
            componentCache.getOrPut(
                HelloSignCreationSubcomponent::class.java
            ) {
                this.viewModelScope
                findComponentFromContext(
                    this@HelloSignCreationFromFilesActivity,
                    HelloSignCreationSubcomponent.ParentComponent::class.java,
                    getUserIdFromActivity(this@HelloSignCreationFromFilesActivity),
                    true,
                ).subcomponent()
            } as HelloSignCreationSubcomponent
        }
    }

    /**
     * The first read triggers the lazy lookup above. Later reads reuse the same value.
     */
    override val component: HelloSignCreationSubcomponent
        get() {
        return subcomponentLazy.value
    }

    override var binding: HelloSignCreationActivityBinding? = null

    private fun setCloseButtonVisible(visible: Boolean) {
        withBinding {
            close.isVisible = visible
        }
    }

    private fun setToolbarVisible(visible: Boolean) {
        withBinding(SetVisibilityAction(visible))
    }

    /**
     * Each case sets toolbar and close-button visibility for one destination. Destinations with no
     * case leave the last settings unchanged. Only embeddedSignFragment shows the toolbar and
     * hides the close button.
     */
    private val navigationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        when (destination.id) {
            ViewIds.addDocsFragment -> {
                // On the add-docs screen, the toolbar's navigation icon becomes a left arrow
                // tinted with the standard text color.
                withBinding {
                    toolbar.navigationIcon =
                        DrawableHelper.getTintedDrawable(
                            this@HelloSignCreationFromFilesActivity,
                            DrawableIds.ic_large_dig_arrow_left_line,
                            ColorIds.color__standard__text
                        )
                }
                setToolbarVisible(false)
                setCloseButtonVisible(true)
            }
            ViewIds.selectSignersFragment -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                setToolbarVisible(false)
                setCloseButtonVisible(true)
            }
            ViewIds.addSignersFragment -> {
                setToolbarVisible(false)
                setCloseButtonVisible(true)
            }
            ViewIds.reviewAndSendSignatureFragment -> {
                setToolbarVisible(false)
                setCloseButtonVisible(true)
            }
            ViewIds.embeddedSignFragment -> {
                setToolbarVisible(true)
                setCloseButtonVisible(false)
            }
            // On the two end screens, the close button's DiscardClickListener set in onCreate is
            // replaced with a FinishClickListener, and the up arrow is turned off.
            ViewIds.selfSignSuccessFragment -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                setToolbarVisible(false)
                setCloseButtonVisible(true)
                withBinding {
                    close.setClickListener(FinishClickListener(this@HelloSignCreationFromFilesActivity))
                }
            }
            ViewIds.signatureSentFragment -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                setToolbarVisible(false)
                setCloseButtonVisible(true)
                withBinding {
                    close.setClickListener(FinishClickListener(this@HelloSignCreationFromFilesActivity))
                }
            }
        }
    }

    // Hides the banner on destinations that take the whole screen.
    private val composeVisibilityListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        val hideCompose = destination.id == ViewIds.takeDocPhotoFragment ||
            destination.id == ViewIds.embeddedSignFragment ||
            destination.id == ViewIds.signatureSentFragment ||
            destination.id == ViewIds.selfSignSuccessFragment
        // For example, arriving at embeddedSignFragment sets hideCompose to true, and the banner
        // view becomes gone.
        requireBinding().hsRequestsLeftBasicBannerComposeView.isVisible = !hideCompose
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the NavController of the nav host fragment.
        return findNavController(this, ViewIds.nav_host_fragment)
            .navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a component for this activity, nothing can be injected. The activity finishes
        // and returns before inflating the layout, so binding stays null.
        if (hasComponentForActivity(this)) {
            findComponentFromContext(
                this,
                HelloSignCreationActivityComponent::class.java,
                getUserIdFromActivity(this),
                false,
            ).inject(this)
        } else {
            finish()
            return
        }

        // Usage info is requested before the banner is composed. The banner renders only once that
        // info is present in the view-model state.
        viewModel.fetchAccountUsageInfo()

        val binding = HelloSignCreationActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val fragment = supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment?
        val navController = fragment?.navController ?: return

        // The start destination receives the bundle stored under "addDocsBundleKey". That key must
        // match the one IntentFactory writes.
        navController
            .setGraph(
                navController.navInflater
                    .inflate(NavGraphIds.hellosign_signature_creation_navgraph),
                intent.getBundleExtra("addDocsBundleKey")
            )

        val graph = navController.graph
        // AppBarConfiguration(graph) treats the graph's start destination as top level, so the
        // action bar shows no up arrow there.
        setupActionBarWithNavController(navController, AppBarConfiguration(graph))

        // composeVisibilityListener is added first, so on each destination change it runs before
        // navigationListener.
        navController.addOnDestinationChangedListener(composeVisibilityListener)
        navController.addOnDestinationChangedListener(navigationListener)
        // The interactor is told onCompleted in onDestroy.
        fragmentContainerInteractor.setListener(this)

        withBinding {
            // This is the default close action. navigationListener replaces it on the two end
            // screens.
            close.setClickListener(
                DiscardClickListener(
                    this@HelloSignCreationFromFilesActivity,
                    this@HelloSignCreationFromFilesActivity
                )
            )
            setToolbarClickListener(
                toolbar, NavigationBackClickListener(navController, this@HelloSignCreationFromFilesActivity)
            )

            hsRequestsLeftBasicBannerComposeView.apply {
                // The composition is disposed when the view tree's lifecycle owner is destroyed,
                // not when the view is detached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    // Until the flow emits, the initial state has no usage info, so nothing is
                    // drawn.
                    val state by viewModel.getState().collectAsState(SignatureCreationViewState(null))
                    state.accountUsageInfo?.run {
                        // The upgrade banner is shown only to users who are not on a paid plan.
                        if (!isPaidHs) {
                            GlyphComponents.Theme(
                                colors = currentColors()
                            ) {
                                UpgradeBanner(
                                    requestsLeft = state.accountUsageInfo?.remainingDocuments ?: 0,
                                    onUpgradeClick = {
                                        viewModel.logLeftBannerUpgradeTapped()
                                        iapNavigator.launchFromActivity(
                                            this@HelloSignCreationFromFilesActivity,
                                            helloSignUser,
                                            true,
                                            "hellosign.essentials.1m"
                                        )
                                    },
                                    onDismiss = {
                                        viewModel.logLeftBannerDismissed()
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The fields are initialized only when onCreate injected. After an early finish, cleanup
        // is skipped and only the superclass runs.
        if (!::fragmentContainerInteractor.isInitialized) {
            super.onDestroy()
            return
        }
        val navController = findNavController(this, ViewIds.nav_host_fragment)
        // Both listeners added in onCreate are removed before super.onDestroy.
        navController.removeOnDestinationChangedListener(composeVisibilityListener)
        navController.removeOnDestinationChangedListener(navigationListener)

        super.onDestroy()

        // The view model and the interactor are cleaned up after super.onDestroy, in this order.
        viewModel.delete()

        fragmentContainerInteractor.onCompleted()
    }

    override fun onStop() {
        super.onStop()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Each call installs the given listener on the next toolbar button.
     */
    override fun addListener(listener: BindingOrNavClickListener) {
        withBinding {
            nextToolbarButton.setClickListener(listener)
        }
    }

    override fun setLoading(loading: Boolean) {
        withBinding {
            // The next button is disabled while loading is true and enabled again when it is
            // false.
            nextToolbarButton.isEnabled = !loading
        }
    }

    /**
     * Builds the launch intent for this activity.
     */
    internal object IntentFactory {
        fun createIntent(
            context: Context,
            selector: ViewingUserSelector,
            signatureDocumentSourceType: SignatureDocumentSourceType,
            uri: Uri?,
        ): Intent {
            val intent = Intent(context, HelloSignCreationFromFilesActivity::class.java)
                .apply {
                    // The viewing user selector is stored on the intent.
                    ViewingUserSelectorUtils.putViewingUserSelector(this, selector)
                    // The source type and optional URI become the add-docs fragment's arguments.
                    // onCreate passes this bundle to setGraph as the start destination's
                    // arguments.
                    val addDocsBundle = AddDocsFragmentArgs(signatureDocumentSourceType, uri).toBundle()
                    putExtra("addDocsBundleKey", addDocsBundle)
                }
            return intent
        }
    }
}
