/*
 * Handles content shared into the app. It injects itself from a component found for the activity's
 * user, then asks the view model to check authentication. On failure it shows a sign-in fragment;
 * on success it shows a progress dialog, stores the user and has the view model process the
 * incoming intent. When a file Uri comes back, it launches signature-request creation for that
 * user and finishes; the other callback just finishes. It also exposes a share-receiver
 * subcomponent through `component`, built once and cached in a ViewModel so that configuration
 * changes reuse it.
 */
package com.dropbox.hellosign.share_receiver.impl.activity

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model.UserState as HelloSignUser
import hellosign.api.CreationIntentFactory
import com.dropbox.app.hellosign.R.layout as LayoutIds
import app.resources7.ViewIds
import app.session.ComponentCacheViewModel
import app.session.ScopedComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import app.sharereceiver.ShareReceiverViewModel
import app.sharereceiver2.ShareReceiverBase
import app.sharereceiver2.ShareReceiverListener
import app.sharereceiver2.ShareReceiverComponent as ShareReceiverSubcomponent
import com.dropbox.common.activity.BaseActivity
import com.dropbox.common.android.ui.dialogs.SimpleProgressDialogFrag
import com.dropbox.hellosign.share_receiver.impl.view.SignInFirstFragment
import com.dropbox.kaiken.scoping.ViewingUserSelector
import javax.inject.Inject

class ShareReceiverActivity : BaseActivity(), ScopedComponent {

    @Inject
    internal lateinit var viewModelFactory: ShareReceiverBase

    @Inject
    internal lateinit var signatureRequestNavigator: CreationIntentFactory

    /**
     * The factory is read lazily on first access, so the view model must not be touched before the
     * injection in onCreate.
     */
    private val viewModel: ShareReceiverViewModel by viewModels { viewModelFactory }
    private val subcomponentLazy = lazy {
        // Reuses the subcomponent cached for this activity, creating it on first use.
        val componentCache = ViewModelProvider(this, ComponentCacheViewModel.factory())
            .get(ComponentCacheViewModel::class.java)
        val components = componentCache.components
        var subcomponent = components[ShareReceiverSubcomponent::class.java]
        if (subcomponent == null) {
            componentCache.viewModelScope
            subcomponent = findComponentFromContext(
                this,
                ShareReceiverSubcomponent.Builder::class.java,
                getUserIdFromActivity(this),
                true
            ).build()
            // putIfAbsent returns any entry stored first, so only one subcomponent instance is
            // kept and returned per cache.
            subcomponent = components.putIfAbsent(ShareReceiverSubcomponent::class.java, subcomponent) ?: subcomponent
        }
        subcomponent as ShareReceiverSubcomponent
    }
    private lateinit var hsUser: HelloSignUser.LoggedInUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootComponent = findComponentFromContext(
            this,
            ShareReceiverListener::class.java,
            getUserIdFromActivity(this),
            false
        )
        // Must run before viewModel is used on the next lines, because the view model factory is
        // set by this injection.
        rootComponent.inject(this)

        setContentView(LayoutIds.share_receiver_layout)
        viewModel.checkAuthAndDecide(
            ::onAuthFailed,
            ::onAuthSuccess,
        )
    }

    /**
     * First access builds or fetches the cached subcomponent; later reads return the same lazy
     * value.
     */
    override val component: Any
        get() {
            return subcomponentLazy.value
        }

    private fun onAuthFailed() {
        // Skips adding the sign-in fragment if it is already in the container, for example after
        // the activity is recreated.
        if (supportFragmentManager.findFragmentById(ViewIds.frag_container) is SignInFirstFragment) return
        val initFragment = SignInFirstFragment()
        supportFragmentManager.beginTransaction().apply {
            add(ViewIds.frag_container, initFragment)
            commit()
        }
    }

    private fun onAuthSuccess(user: HelloSignUser.LoggedInUser) {
        SimpleProgressDialogFrag().showProgress(supportFragmentManager)
        // Stored before processing the intent because onUriResult reads it to choose the viewing
        // user.
        hsUser = user
        viewModel.processIncomingIntent(
            intent = intent,
            context = applicationContext,
            ::onUriResult,
            {
                finish()
            }
        )
    }

    private fun onUriResult(fileUri: Uri) {
        startActivity(
            signatureRequestNavigator.createFromFiles(
                this,
                ViewingUserSelector.fromUserId(hsUser.userId),
                fileUri
            )
        )
        // Closes the share flow once the creation screen is started.
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
