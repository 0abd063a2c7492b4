/*
 * Drives the home screen that lists signature requests. A Mavericks view model supplies state, and
 * invalidate renders it by handing each view-data case to a binder and turning each one-shot event
 * into a navigation or launch. Creation choices from the classic FAB's action sheet, the compose
 * FAB and the companion entry points all go through onActionTriggered into onActionSelected. That
 * method either starts the createSR activity-result launcher or posts a templates event back into
 * the view model. Dependencies are injected in onAttach before the launchers are registered, and
 * every snackbar goes through one SnackbarController whose container is set in onCreateView and
 * cleared in onDestroy.
 */
package com.dropbox.hellosign.home.impl.view

import app.model.CompressedSignaturesModel
import app.model.UserState
import actionsheet.ActionSheetAdapter
import actionsheet.ActionSheetDialog
import actionsheet.ActionSheetRow
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.fragment.FragmentResultHandler
import app.requestdetails.RequestListEvent as HomeEvent
import app.requestdetails.SignatureRequestsViewData as HomeViewData
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import hellosign.api.CreationIntentFactory
import listeners.HomeFragmentAddClickListener
import listeners.HomeFragmentRefreshListener
import listeners.HomeFragmentResultListener
import listeners.HomeFragmentSelectClickListener
import listeners.SignDocumentSourceContract
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.avatar.AvatarViewState
import app.signature.state.SignatureChange
import app.ui.clicks.setClickListener
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.avatar.view.AvatarView
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.dropbox.hellosign.home.impl.R
import app.requestdetails.HomeViewModel
import com.dropbox.hellosign.signature.api.model.SignatureDocumentSourceType
import com.google.android.material.snackbar.Snackbar
import create.option.CreateOption
import ui.binding.HomeFragmentBinding
import listeners.HomeFragmentInjector
import app.icons.createEmailIcon
import launcher.SignatureRequestLauncherNavigator
import logging.Logger
import app.factories.NotificationPermissionInteractor
import app.onboarding.OnboardingGating
import app.signature3.QuickAction
import listeners.CustomTabsContract
import ui.snackbar.SnackbarController
import ui.snackbar.SnackbarHost
import ui.snackbar.SnackbarUtils.makeResource
import javax.inject.Inject
import hellosign.format.SignatureRequestFormatter
import iap.launcher.IapUpgradeLauncher

/**
 * Implements SnackbarHost so shared snackbar helpers can anchor to this screen, and
 * OnScrollChangedListener so scrolling can switch pull-to-refresh on and off.
 */
class HomeFragment : Fragment(), MavericksView,
    ViewTreeObserver.OnScrollChangedListener,
    SnackbarHost,
    ViewBindingHolder<HomeFragmentBinding> {

    internal val TAG = "HomeFragment"

    /**
     * Scoped to this fragment by fragmentViewModel; Mavericks calls invalidate with its state as
     * that state changes.
     */
    val viewModel: HomeViewModel by fragmentViewModel()

    /**
     * A single controller for every snackbar this screen shows, so a new one can dismiss the
     * current one first.
     */
    private val snackbarHelper = SnackbarController()

    @Inject
    lateinit var helloSignUser: UserState.LoggedInUser

    @Inject
    lateinit var templateSignatureRequestNavigator: FragmentResultHandler

    @Inject
    lateinit var signatureRequestLauncherNavigator: SignatureRequestLauncherNavigator

    @Inject
    lateinit var signatureRequestNavigator: CreationIntentFactory

    @Inject
    lateinit var signDocumentContract: CustomTabsContract

    @Inject
    lateinit var onboardingGating: OnboardingGating

    @Inject
    lateinit var notificationPermissionInteractor: NotificationPermissionInteractor

    @Inject
    lateinit var displayTextCreator: SignatureRequestFormatter

    @Inject
    lateinit var iapNavigator: IapUpgradeLauncher

    /**
     * Holds the inflated layout from onCreateView; the ViewBindingHolder helpers used throughout
     * this class read it.
     */
    override var binding: HomeFragmentBinding? = null


    /**
     * Kept so onActionSelected and onDestroy can dismiss it; each call to showActionSheet replaces
     * it.
     */
    private var actionSheet: ActionSheetDialog? = null

    /**
     * Launched with a signing URL in launchSignDocument; whatever the flow returns, its callback
     * refreshes the request list.
     */
    private lateinit var signDocumentContractLauncher: ActivityResultLauncher<String>

    /**
     * Takes the document source chosen in onActionSelected and, on a non-null result, hands that
     * result to signatureRequestLauncherNavigator.
     */
    private lateinit var createSR: ActivityResultLauncher<SignatureDocumentSourceType>

    override fun getContainerView(): View = requireBinding().swipeContainer

    override fun attachSnackbar(snackbar: Snackbar) {
        // Anchors above whichever FAB is visible: onCreateView shows fabCompose and hides fab when
        // shouldLaunchCompose is true, and does the reverse otherwise.
        val anchorId = if (onboardingGating.shouldLaunchCompose()) {
            R.id.fab_compose
        } else {
            R.id.fab
        }
        snackbarHelper.showSnackbar(snackbar.setAnchorView(anchorId))
    }

    /**
     * Called before a new snackbar is attached, so the reminders-sent label replaces any snackbar
     * already on screen.
     */
    fun clearSnackbars() {
        snackbarHelper.dismissSnackbar()
    }

    override fun invalidate() {
        // Everything below reads one state snapshot: the view-data case picks a binder, the event
        // picks a navigation, and the remaining flags trigger follow-up view-model calls.
        withState(viewModel) { state ->
            Logger.d(TAG, "invalidate called with state: ${state.viewData}", null)
            // The refresh spinner is stopped on every state change, whether the data is loading,
            // loaded, empty or in error.
            requireBinding().swipeContainer.isRefreshing = false
            when (val viewData = state.viewData) {
                is HomeViewData.LoadingViewData -> showLoadingScreen()
                is HomeViewData.ShowSignatureRequestsViewData -> {
                    val pendingItems = viewData.pendingYourSignature
                    val outForSignatureItems = viewData.outForSignature
                    val declinedItems = viewData.declined
                    val completedItems = viewData.signed
                    initializeHomeView(pendingItems, outForSignatureItems, declinedItems, completedItems)
                    // Runs after the lists are bound, so the change label appears over the fresh
                    // content.
                    showDocumentEventLabel(state.diffResult)
                }
                is HomeViewData.EmptyViewData -> requireBinding(ShowEmptyViewBinder(this@HomeFragment))
                is HomeViewData.ErrorViewData -> requireBinding(ShowErrorViewBinder(this@HomeFragment))
                else -> {
                }
            }

            // Each event maps to at most one navigation; NavigateBackEvent and any unlisted event
            // do nothing here.
            when (val value = state.event) {
                is HomeEvent.NavigateBackEvent -> {
                }
                is HomeEvent.NavigateHomeEvent -> {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_helloSignHomeFragment_to_accountInfoFragment)
                    )
                }
                is HomeEvent.NavigateToAllRequests -> {
                    // The same request type is both tracked and passed to the request-list
                    // destination.
                    val type = value.type
                    viewModel.trackSignatureRequestTypeTapped(type)
                    findNavController().navigate(HelloSignHomeToRequestListAction(type))
                }
                is HomeEvent.NavigateToEmailReminders -> {
                    val signatureRequestModel = value.model
                    viewModel.trackSignatureRequestAction(signatureRequestModel)
                    // Only the request id goes to the reminders screen, while the details action
                    // below also receives the whole model.
                    findNavController().navigate(RemindSignersAction(signatureRequestModel.id()))
                }
                is HomeEvent.NavigateToDetailsView -> {
                    val signatureRequestModel = value.model
                    viewModel.trackSignatureRequestDetailsTapped(signatureRequestModel)
                    findNavController().navigate(
                        ShowRequestDetailsAction(signatureRequestModel.id(), signatureRequestModel, null)
                    )
                }
                is HomeEvent.NavigateToSettingsEvent -> {
                    // Templates go through the injected result handler rather than the nav graph,
                    // with the logged-in user passed along.
                    templateSignatureRequestNavigator.onFragmentResult(this, helloSignUser)
                }
                is HomeEvent.NavigateToUploadEvent -> {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_helloSignHomeFragment_to_docUploadWelcomeFragment)
                    )
                }
                else -> {
                }
            }
            // A handled navigation event is cleared, so coming back to home doesn't repeat it.
            if (state.event !is HomeEvent.NavigateBackEvent) viewModel.showAccountSheet()

            viewModel.markHomeViewed()
            // Posts NavigateToUploadEvent, which the event branch above turns into navigation to
            // the upload welcome screen once it arrives as state.event.
            if (onboardingGating.shouldLaunchCompose() && state.isShowDocUploadWelcomeScreen) {
                viewModel.setEvent(HomeEvent.NavigateToUploadEvent)
            }
            if (state.askForNotificationPermissions) {
                // The empty Bundle passes no extra arguments to the dialog; clearDialog is called
                // right after it is shown.
                notificationPermissionInteractor.showDialog(requireActivity(), Bundle())
                viewModel.clearDialog()
            }
        }
    }

    /**
     * Injection happens here, before onCreateView reads helloSignUser and onboardingGating; the
     * component lookup is skipped when no component exists for this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (hasComponentForFragment(this)) {
            findComponentFromFragment(
                this,
                HomeFragmentInjector::class.java,
                getUserIdFromFragment(this),
                false
            ).inject(this)
        }

        // registerForActivityResult must be called before the fragment reaches the CREATED state,
        // and onAttach meets that requirement.
        signDocumentContractLauncher = registerForActivityResult(signDocumentContract) {
            viewModel.refreshSignatureRequests()
        }

        // Constructing this contract reads signatureRequestNavigator and helloSignUser, so it
        // relies on the injection above having run.
        createSR = registerForActivityResult(
            SignDocumentSourceContract(signatureRequestNavigator, helloSignUser)
        ) { result ->
            if (result != null) {
                signatureRequestLauncherNavigator.launch(this, result)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView runs again whenever the view is recreated, for example on return from the
        // back stack, so this tracking and the usage fetch repeat each time.
        viewModel.trackHomeScreenViewed()
        viewModel.fetchAccountUsageInfo()
        val homeBinding = HomeFragmentBinding.inflate(inflater, container)
        binding = homeBinding
        requireBinding {
            // The remaining-requests banner is Compose content hosted inside the view layout.
            remainingRequestsBannerView.setContent { HomeScreenComposable(this@HomeFragment)() }
            fabCompose.visibility = View.VISIBLE
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the window.
            fabCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            fabCompose.setContent {
                NavigationFab(
                    onShareEducationClicked = { showShareEducationSheet() },
                    onScanDocumentClicked = { onActionTriggered(CreateOption.SCAN_DOCUMENT) },
                    onFilesClicked = { onActionTriggered(CreateOption.UPLOAD_FILES) },
                    onCameraClicked = { onActionTriggered(CreateOption.TAKE_A_PHOTO) },
                    onTemplatesClicked = { onActionTriggered(CreateOption.TEMPLATES) }
                )
            }
            // Compose mode shows declinedView, hides noSignaturesView and the classic fab, and
            // then applies ComposeHostBinder; otherwise fabCompose is hidden again and the classic
            // fab opens the action sheet through its listener.
            if (onboardingGating.shouldLaunchCompose()) {
                declinedView.visibility = View.VISIBLE
                noSignaturesView.visibility = View.GONE
                fab.visibility = View.GONE
                requireBinding(ComposeHostBinder(this@HomeFragment))
            } else {
                fabCompose.visibility = View.GONE
                fab.visibility = View.VISIBLE
                fab.setClickListener(HomeFragmentAddClickListener(this@HomeFragment))
            }
            swipeContainer.setOnRefreshListener(HomeFragmentRefreshListener(this@HomeFragment))

            // Registering this fragment means every scroll in the swipe container's tree runs
            // onScrollChanged.
            swipeContainer.viewTreeObserver.addOnScrollChangedListener(this@HomeFragment)

            // The container is the activity's nav host view, so that id must exist in the activity
            // layout when this runs.
            snackbarHelper.setContainer(requireActivity().findViewById(R.id.nav_host_fragment))

            // Results posted under signature_request_deleted on the parent FragmentManager reach
            // HomeFragmentResultListener while this fragment, the lifecycle owner, is at least
            // STARTED.
            parentFragmentManager.setFragmentResultListener(
                "signature_request_deleted",
                this@HomeFragment,
                HomeFragmentResultListener(this@HomeFragment, this@HomeFragment)
            )
        }
        // The avatar lives in the activity layout, and requireViewById throws
        // IllegalArgumentException if it is missing; the avatar is built from the user name, and
        // taps go to HomeFragmentSelectClickListener.
        requireActivity().requireViewById<AvatarView>(R.id.avatar_view).apply {
            visibility = View.VISIBLE
            setModel(AvatarViewState.fromDisplayName(helloSignUser.userName, null))
            setClickListener(HomeFragmentSelectClickListener(this@HomeFragment))
        }
        return homeBinding.root
    }

    /**
     * Removes the refresh listener, dismisses any open action sheet and detaches the snackbar
     * container so none of them outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireBinding { swipeContainer.setOnRefreshListener(null) }
        actionSheet?.dismiss()
        actionSheet = null
        snackbarHelper.clearContainer()
    }

    override fun onPause() {
        super.onPause()
        // Pull-to-refresh is off while paused; onResume turns it back on, and a later scroll may
        // turn it off again.
        requireBinding { swipeContainer.isEnabled = false }
    }

    override fun onResume() {
        super.onResume()
        requireBinding { swipeContainer.isEnabled = true }
    }

    override fun onScrollChanged() {
        requireBinding {
            // Pull-to-refresh is only allowed while the content is scrolled to the top.
            val hasMoved = declinedView.scrollY == 0
            swipeContainer.isEnabled = hasMoved
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible again, not only on first creation.
        viewModel.updateLastRefreshTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateAccountUsage()

        // with(RemindSignersFragment) brings setOnRemindedListener into scope as an extension on
        // this fragment; the listener replaces any current snackbar with the reminders-sent label.
        with(RemindSignersFragment) {
            this@HomeFragment.setOnRemindedListener {
                clearSnackbars()
                attachSnackbar(makeResource(this@HomeFragment, R.string.reminders_sent_label))
            }
        }
    }

    internal fun onActionSelected(actionType: CreateOption) {
        // UPLOAD_FILES, TAKE_A_PHOTO and SCAN_DOCUMENT start createSR with DOCS, CAMERA and
        // SCANNER; TEMPLATES posts an event, and any other option does nothing before the dismiss.
        when (actionType) {
            CreateOption.UPLOAD_FILES -> createSR.launch(SignatureDocumentSourceType.DOCS)
            CreateOption.TAKE_A_PHOTO -> createSR.launch(SignatureDocumentSourceType.CAMERA)
            CreateOption.SCAN_DOCUMENT -> createSR.launch(SignatureDocumentSourceType.SCANNER)
            CreateOption.TEMPLATES -> viewModel.setEvent(HomeEvent.NavigateToSettingsEvent)
            else -> {
            }
        }
        // Runs for every option, so a choice made from the sheet always closes it.
        actionSheet?.dismiss()
    }

    internal fun showShareEducationSheet() {
        // The class name serves as the fragment tag, and the tap is tracked after the sheet is
        // shown.
        ShareEducationBottomSheet().show(childFragmentManager, ShareEducationBottomSheet::class.java.name)
        viewModel.trackDocumentRequestTapped()
    }

    /**
     * Passes null, so setTitle substitutes the home label here.
     */
    internal fun resetTitle() = setTitle(null)

    /**
     * Builds the action sheet with the available ways to create a signature request.
     * The camera row is only offered on devices that have a camera.
     */
    internal fun showActionSheet() {
        val rows = ArrayList<ActionSheetRow>()
        rows.add(
            ActionSheetRow.createTextRow(
                R.string.share_education_label,
                R.drawable.ic_dig_share_arrow_line,
                R.layout.hs_action_sheet_row,
                View.OnClickListener {
                    viewModel.trackNewSignatureRequestTapped()
                    showShareEducationSheet()
                }
            )
        )
        rows.add(
            ActionSheetRow.createTextRow(
                R.string.use_template_action,
                R.drawable.ic_dig_file_template_line,
                R.layout.hs_action_sheet_row,
                View.OnClickListener { onActionTriggered(CreateOption.TEMPLATES) }
            )
        )

        rows.add(
            ActionSheetRow.createTextRow(
                R.string.upload_files_action,
                R.drawable.ic_dig_upload_file_line,
                R.layout.hs_action_sheet_row,
                View.OnClickListener { onActionTriggered(CreateOption.UPLOAD_FILES) }
            )
        )

        // FEATURE_CAMERA_ANY matches any front, back or external camera; on a device with none,
        // the sheet has four rows instead of five.
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            rows.add(
                ActionSheetRow.createTextRow(
                    R.string.take_photo_action,
                    R.drawable.ic_dig_camera_line,
                    R.layout.hs_action_sheet_row,
                    View.OnClickListener { onActionTriggered(CreateOption.TAKE_A_PHOTO) }
                )
            )
        }

        rows.add(
            ActionSheetRow.createTextRow(
                R.string.scan_document_action,
                R.drawable.ic_dig_scan_line,
                R.layout.hs_action_sheet_row,
                View.OnClickListener { onActionTriggered(CreateOption.SCAN_DOCUMENT) }
            )
        )

        this.actionSheet = ActionSheetDialog.create(requireContext(), ActionSheetAdapter(layoutInflater, rows))
    }

    /** Sets the action bar title, falling back to the home label when [title] is null. */
    internal fun setTitle(title: String?) {
        // Requires an attached AppCompatActivity host; when it has no support action bar, the
        // title is left unchanged.
        val activity = activity as AppCompatActivity
        activity.supportActionBar
            ?.let {
                it.title = title ?: resources.getString(R.string.home_label)
            }
    }

    private fun showLoadingScreen() {
        Logger.d(TAG, "showLoadingScreen", null)
        // The loading state is drawn by ShowListStateBinder.
        requireBinding(ShowListStateBinder(this))
    }

    private fun initializeHomeView(
        pendingItems: CompressedSignaturesModel?,
        outForSignatureItems: CompressedSignaturesModel,
        declinedItems: CompressedSignaturesModel,
        completedItems: CompressedSignaturesModel
    ) {
        // Only pendingItems may be null; the other three lists must be present.
        requireBinding(
            HomeBindingInitializer(this, pendingItems, outForSignatureItems, declinedItems, completedItems)
        )
    }

    private fun showDocumentEventLabel(event: SignatureChange?) {
        // Maps the change to a label, for example DOCUMENT_DECLINED to document_declined_label;
        // any other change, or null, gives null and nothing happens.
        when (event) {
            SignatureChange.DOCUMENT_FINISHED -> R.string.document_finished_label
            SignatureChange.DOCUMENT_DECLINED -> R.string.document_declined_label
            SignatureChange.USER_SIGNED -> R.string.user_signed_label
            else -> null
        }?.let { labelId ->
            viewModel.clearDiffResult()
            snackbarHelper.dismissSnackbar()
            snackbarHelper.showSnackbar(makeResource(this, labelId))
        }
    }

    /**
     * Creates the quick action for the incoming [SignatureRequestModel].
     *
     * @return a QuickAction or null if none are supported.
     */
    internal fun createRequestItem(model: SignatureRequestModel): QuickAction? = when (model.type()) {
        // Requests awaiting the user's signature always get a sign action with the signature icon.
        SignatureRequestType.PendingYourSignature -> {
            QuickAction(
                getSignatureIcon(),
                R.string.sign_label,
                HomeSignatureRequestHandler(this, model)
            )
        }
        SignatureRequestType.OutForSignature -> {
            // Out-for-signature requests get an email-reminder action only when isIncompleteSender
            // is true; otherwise, as for every other type, no action is returned.
            if (model.signatureRequest.isIncompleteSender) {
                QuickAction(
                    createEmailIcon(),
                    R.string.email_reminders_label,
                    SignatureRequestSelectHandler2(this, model)
                )
            } else {
                null
            }
        }
        else -> null
    }

    internal fun launchSignDocument(model: SignatureRequestModel) {
        viewModel.trackSignatureRequestAction(model)
        // Precondition: the model must carry a signing URL; requireNotNull throws
        // IllegalArgumentException otherwise, before anything is tracked as selected or launched.
        val signature: String = requireNotNull(model.signatureRequest.signingUrl)
        Logger.d(
            TAG,
            "Launching Sign Document: $signature",
            null
        )
        // The request id and type are recorded on the view model before the signing URL is
        // launched.
        viewModel.selectSignatureRequest(model.id(), model.type())
        signDocumentContractLauncher.launch(signature)
    }

    private fun onActionTriggered(actionType: CreateOption) {
        // Every creation option that passes through here is tracked before it is acted on;
        // showShareEducationSheet does its own tracking instead.
        viewModel.trackCreateOptionTapped(actionType)
        onActionSelected(actionType)
    }

    /** The error view is shown by the binder; the title goes back to the home label. */
    internal fun showErrorState() = resetTitle()

    // Static entry points for the click listeners in the listeners package.
    companion object {
        @JvmStatic fun showActionSheet(fragment: HomeFragment) = fragment.showActionSheet()
        @JvmStatic fun onShareEducationClicked(fragment: HomeFragment) = fragment.showShareEducationSheet()
        // These call the private onActionTriggered, which a companion object may do, so listener
        // taps are tracked the same way as taps on the sheet rows.
        @JvmStatic fun onTemplatesClicked(fragment: HomeFragment) = fragment.onActionTriggered(CreateOption.TEMPLATES)
        @JvmStatic fun onUploadFilesClicked(fragment: HomeFragment) = fragment.onActionTriggered(CreateOption.UPLOAD_FILES)
        @JvmStatic fun onTakePhotoClicked(fragment: HomeFragment) = fragment.onActionTriggered(CreateOption.TAKE_A_PHOTO)
        @JvmStatic fun onScanDocumentClicked(fragment: HomeFragment) = fragment.onActionTriggered(CreateOption.SCAN_DOCUMENT)
    }
}
