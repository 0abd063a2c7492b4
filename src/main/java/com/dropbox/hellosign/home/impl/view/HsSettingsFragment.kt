/*
 * Shows the HelloSign settings and support screen as Compose content inside a fragment.
 * Dependencies are injected in onAttach, before onCreateView reads buildInfo and
 * urlLocalizationUtils. The Mavericks view model is asked to load usage and in-app purchase data
 * each time the view is created, and to refresh subscription info on every start. Screen actions
 * are routed through handler objects that hold this fragment.
 */
package com.dropbox.hellosign.home.impl.view

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.account.ui.SupportScreen
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.session.findComponentFromFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.dropbox.common.avatar.view.AvatarView
import com.dropbox.hellosign.home.impl.R
import app.requestdetails.HsSettingsViewModel
import app.factory.UrlLocalizationUtils
import app.feedback.FeedbackLauncher
import app.model.UserState
import app.ui.auth.ActivityLauncher
import build.BuildInfo
import iap.launcher.IapUpgradeLauncher
import listeners.HsSettingsFragmentInjector
import javax.inject.Inject

class HsSettingsFragment : Fragment(), MavericksView {

  /**
   * Injected fields are assigned only in onAttach, and only when a component exists for this
   * fragment.
   */
  @Inject
  lateinit var authNavigator: ActivityLauncher
  @Inject
  lateinit var feedbackLauncher: FeedbackLauncher
  @Inject
  lateinit var helloSignUser: UserState.LoggedInUser
  @Inject
  lateinit var iapNavigator: IapUpgradeLauncher

  @Inject
  lateinit var buildInfo : BuildInfo
  @Inject
  lateinit var urlLocalizationUtils: UrlLocalizationUtils

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (hasComponentForFragment(this)) {
      val fragmentInjector = findComponentFromFragment(
          this, HsSettingsFragmentInjector::class.java, getUserIdFromFragment(this), false)
      fragmentInjector.inject(this)
    }
  }

  /**
   * Created lazily on first access and scoped to this fragment by Mavericks.
   */
  internal val viewModel: HsSettingsViewModel by fragmentViewModel()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      // Runs each time the view is recreated, for example after returning from the back stack.
      viewModel.apply {
        fetchAccountUsageInfo()
        loadIapData()
      }
      // Hides the avatar in the host activity's layout while this screen is shown.
      requireActivity().findViewById<AvatarView>(R.id.avatar_view)!!.visibility = View.GONE
      // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
      // fragment itself is.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        val clipboard = LocalContext.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The last argument is true for debug or internal builds only.
        SupportScreen(
            CopyUserIdHandler(clipboard),
            FeedbackClickHandler(this@HsSettingsFragment),
            OpenUrlHandler(this@HsSettingsFragment),
            OpenSourceAttributionHandler,
            urlLocalizationUtils,
            AuthNavigationHandler(this@HsSettingsFragment),
            HsSettingsIapNavigationHandler(this@HsSettingsFragment),
            ManagePlanHandler(this@HsSettingsFragment),
            SubscriptionSkuHandler(this@HsSettingsFragment),
            HsSettingsRefreshHandler(this@HsSettingsFragment),
            buildInfo.isDebugBuild() || buildInfo.isInternalBuild()
        )
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so subscription state is refreshed after returning from an upgrade
    // flow.
    viewModel.refreshSubscriptionInfo()
  }

  /**
   * Empty because the Compose content reads state itself and nothing needs a manual redraw.
   */
  override fun invalidate() {}
}
