package creation

import analytics.events.EventTracker
import android.content.Context
import app.api.SignatureRequestService
import app.coroutines.DispatcherSet
import app.fragments.FragmentHelper
import app.model.UserState
import app.onboarding.OnboardingUserStateInteractor
import app.signature.SignatureEditListener
import app.signing.model.SignatureCreationParams
import app.signing.ui.DefaultSignerValidator
import app.timer.PeriodicTaskScheduler
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import com.dropbox.hellosign.signature.impl.view.EmbeddedSignFragment
import com.dropbox.hellosign.signature.impl.view.SignatureSentFragment
import app.config.ConfigProvider
import embedded.signature.EmbeddedSignatureLoader
import embedded.signing.DocumentFileCopier
import embedded.signing.EmbeddedSignInteractor
import embedded.signing.SignStateStoreImpl
import embedded.signing.TempDirectoryManager
import factory.AddDocsViewModelFactory
import factory.SignatureSentViewModelFactory
import iap.launcher.IapUpgradeLauncher
import java.time.Clock
import sign.repository.AccountInfoRepository
import signature.viewmodel.AddDocsViewModel
import signature.viewmodel.AddSignersViewModel
import signature.viewmodel.AddSignersViewState
import signature.viewmodel.EmbeddedSignViewModel
import signature.viewmodel.EmbeddedSignViewState
import signature.viewmodel.SelectSignersViewModel
import signature.viewmodel.SelectSignersViewState
import signature.viewmodel.ReviewAndSendSignatureViewState
import signature.viewmodel.SignatureCreationViewModel
import signature.viewmodel.SignatureCreationViewModel2
import signature.viewmodel.SignatureSuccessViewModel
import signature.viewmodel.SelfSignSuccessViewModel
import signature.viewmodel.SelfSignSuccessViewState
import signature.viewmodel.TakeDocPhotoViewModel
import signature.viewmodel.TakeDocPhotoViewState
import app.media.image.BitmapProcessor
import sign.repository.impl.SignatureRequestDownloader
import sign.repository.impl.HelloSignSignaturesRepository
import saf.export.RealSAFFileExporter
import saf.export.RealExportStorage
import app.signature.ui.AndroidStringProvider
import app.coroutines.AppScope
import app.signature.state.SignatureRequestRepository as HomeSignatureRequests

/**
 * The creation flow's component for one signed-in user and one creation activity: the activity and
 * its fragments inject from it, and it holds the draft that the steps edit together.
 */
class HelloSignCreationGraph(
    private val context: Context,
    private val user: UserState.LoggedInUser,
    private val eventTracker: EventTracker,
    private val dispatchers: DispatcherSet,
    private val surveys: PeriodicTaskScheduler,
    private val accountInfo: AccountInfoRepository,
    private val signatureRequestService: SignatureRequestService,
    private val homeSignatureRequests: HomeSignatureRequests,
    private val onboarding: OnboardingUserStateInteractor,
    private val iapNavigator: IapUpgradeLauncher,
    private val fragmentContainer: SignatureEditListener,
) : HelloSignCreationSubcomponent {

    /** The draft of this creation flow; the activity's view model restores it first. */
    private val draftEditor = SignStateStoreImpl(Clock.systemDefaultZone(), user).apply { restore(SignatureCreationParams()) }

    private val tempDirectory = TempDirectoryManager(context.cacheDir)

    override fun inject(activity: HelloSignCreationFromFilesActivity) {
        activity.viewModelFactory = SignatureCreationViewModelFactory { handle ->
            SignatureCreationViewModel(handle, eventTracker, accountInfo, draftEditor, tempDirectory)
        }
        activity.helloSignUser = user
        activity.iapNavigator = iapNavigator
        activity.fragmentContainerInteractor = fragmentContainer
    }

    override fun onAddDocs(fragment: AddDocsFragment) {
        fragment.viewModelFactory = AddDocsViewModelFactory {
            AddDocsViewModel(eventTracker, surveys, draftEditor, DocumentFileCopier(context.contentResolver), dispatchers)
        }
        fragment.docScannerNavigator = app.scanner.ScannerIntents
        fragment.helloSignUser = user
    }

    override fun onEmbeddedSign(fragment: EmbeddedSignFragment) {
        fragment.webViewSetup = EmbeddedSignatureLoader(ConfigProvider)
        fragment.fragmentHelper = FragmentHelper()
    }

    override fun onSignatureSent(fragment: SignatureSentFragment) {
        fragment.viewModelFactory = SignatureSentViewModelFactory { SignatureSuccessViewModel(eventTracker, accountInfo, draftEditor) }
    }

    /** The signer selection and self-sign success screens have nothing to inject: their view models come from the creator map. */
    override fun inject() = Unit

    /** The add-signers screen has nothing to inject either. */
    override fun onAction() = Unit

    /** Nor has the review screen. */
    override fun onRefresh() = Unit

    /** Nor has the photo screen. */
    override fun onReset() = Unit

    /** Creates the request's draft on the API from the draft the steps edited. */
    private val draftCreator by lazy { EmbeddedSignInteractor(dispatchers, signatureRequestService) }

    @Suppress("UNCHECKED_CAST")
    override val viewModelCreators: Map<Class<out MavericksViewModel<*>>, ViewModelCreator<MavericksState>> = mapOf(
        EmbeddedSignViewModel::class.java to ViewModelCreator<EmbeddedSignViewState> { state ->
            EmbeddedSignViewModel(state, user, eventTracker, homeSignatureRequests, draftEditor, fragmentContainer, onboarding)
        },
        SelectSignersViewModel::class.java to ViewModelCreator<SelectSignersViewState> { state ->
            SelectSignersViewModel(state, eventTracker, accountInfo, draftCreator, dispatchers, draftEditor)
        },
        AddSignersViewModel::class.java to ViewModelCreator<AddSignersViewState> { state ->
            AddSignersViewModel(state, DefaultSignerValidator(), eventTracker, draftEditor)
        },
        SignatureCreationViewModel2::class.java to ViewModelCreator<ReviewAndSendSignatureViewState> { state ->
            SignatureCreationViewModel2(state, draftCreator, eventTracker, surveys, draftEditor)
        },
        TakeDocPhotoViewModel::class.java to ViewModelCreator<TakeDocPhotoViewState> { state ->
            TakeDocPhotoViewModel(state, dispatchers, BitmapProcessor(), draftEditor, tempDirectory)
        },
        SelfSignSuccessViewModel::class.java to ViewModelCreator<SelfSignSuccessViewState> { state ->
            SelfSignSuccessViewModel(
                state, eventTracker, SignatureRequestDownloader(HelloSignSignaturesRepository(dispatchers, signatureRequestService), RealSAFFileExporter(context, dispatchers)),
                AndroidStringProvider(context), RealExportStorage(context), AppScope, surveys, accountInfo, draftEditor,
            )
        },
    ) as Map<Class<out MavericksViewModel<*>>, ViewModelCreator<MavericksState>>
}
