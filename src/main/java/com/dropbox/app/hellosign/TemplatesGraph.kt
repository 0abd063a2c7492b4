/*
 * Serves the create-from-template flow with a map from each template view model class to its
 * creator. Inject methods give the activity and the empty-template fragment the upgrade launcher
 * and the user. The repository-backed creators build a new repository on each call, all on this
 * graph's dispatcher set. screenComponents at the end merges this component, home's component and
 * the account record into one object whose view-model map holds both sets.
 */
package com.dropbox.app.hellosign

import analytics.events.EventTracker
import app.api.SignatureRequestService
import app.coroutines.DefaultDispatcherSet
import app.iap.AccountRecord
import app.model.UserState
import app.onboarding.OnboardingUserStateInteractor
import app.signing.ui.DefaultSignerValidator
import app.viewmodels.AddSignersViewModel
import app.viewmodels.AddSignersViewState
import app.viewmodels.CcEmailsViewModel
import app.viewmodels.CcViewState
import app.viewmodels.HsEmptyTemplateViewState
import app.viewmodels.MergeFieldsViewModel
import app.viewmodels.MergeFieldsViewState
import app.viewmodels.ReviewAndSendSignatureViewModel
import app.viewmodels.ReviewAndSendSignatureViewState
import app.viewmodels.SignatureSentViewModel
import app.viewmodels.SignatureSentViewState
import app.viewmodels.TemplateCreationViewModel
import app.viewmodels.TemplateCreationViewState
import app.viewmodels.TemplateSelectionViewState
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.hellosign.templates.impl.activity.HelloSignCreationFromTemplatesActivity
import com.dropbox.hellosign.templates.impl.view.HsEmptyTemplateFragment
import com.dropbox.hellosign.templates.impl.viewmodel.HsEmptyTemplateViewModel
import com.dropbox.hellosign.templates.impl.viewmodel.TemplateSelectionViewModel
import iap.launcher.IapUpgradeLauncher
import listeners.HelloSignComponent
import sign.repository.AccountInfoRepository
import sign.repository.impl.HelloSignSignaturesRepository
import sign.repository.impl.SignTemplatesRepository
import templates.TemplatesComponent
import app.signature.state.SignatureRequestRepository as HomeSignatureRequests

/**
 * The template flow's component (HelloSignCreationFromTemplatesActivity and its fragments), one per
 * activity: the user's templates and sends on the API, and the upgrade route of the empty screen.
 */
internal class TemplatesGraph(
    private val user: UserState.LoggedInUser,
    private val eventTracker: EventTracker,
    service: SignatureRequestService,
    accountInfo: AccountInfoRepository,
    homeRequests: HomeSignatureRequests,
    onboarding: OnboardingUserStateInteractor,
    private val iapNavigator: IapUpgradeLauncher,
) : TemplatesComponent {

    /**
     * Created with the graph; every repository built below runs on it.
     */
    private val dispatchers = DefaultDispatcherSet()

    /**
     * Lets each entry take its own state type. The incoming MavericksState is cast to S unchecked,
     * so the map key and the type given to creator must belong to the same view model.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <S : MavericksState> creator(create: (S) -> MavericksViewModel<*>) =
        ViewModelCreator<MavericksState> { create(it as S) }

    /**
     * Constructor parameters such as service, accountInfo and homeRequests are captured by these
     * lambdas rather than stored as properties.
     */
    override val viewModelCreators: Map<Class<out MavericksViewModel<*>>, ViewModelCreator<MavericksState>> = mapOf(
        TemplateCreationViewModel::class.java to creator<TemplateCreationViewState> { TemplateCreationViewModel(it, accountInfo) },
        TemplateSelectionViewModel::class.java to creator<TemplateSelectionViewState> {
            // A new templates repository for each TemplateSelectionViewModel.
            TemplateSelectionViewModel(it, SignTemplatesRepository(service, dispatchers), eventTracker, accountInfo)
        },
        HsEmptyTemplateViewModel::class.java to creator<HsEmptyTemplateViewState> { HsEmptyTemplateViewModel(it, accountInfo) },
        AddSignersViewModel::class.java to creator<AddSignersViewState> { AddSignersViewModel(it, DefaultSignerValidator(), eventTracker) },
        CcEmailsViewModel::class.java to creator<CcViewState> { CcEmailsViewModel(it, eventTracker) },
        MergeFieldsViewModel::class.java to creator<MergeFieldsViewState> { MergeFieldsViewModel(it, eventTracker) },
        ReviewAndSendSignatureViewModel::class.java to creator<ReviewAndSendSignatureViewState> {
            // Each send view model gets its own signatures repository, plus the home request
            // repository and onboarding interactor from the constructor.
            ReviewAndSendSignatureViewModel(it, HelloSignSignaturesRepository(dispatchers, service), eventTracker, homeRequests, onboarding)
        },
        SignatureSentViewModel::class.java to creator<SignatureSentViewState> { SignatureSentViewModel(it, eventTracker) },
    )

    override fun inject(activity: HelloSignCreationFromTemplatesActivity) {
        activity.iapNavigator = iapNavigator
        activity.helloSignUser = user
    }

    /**
     * The empty-template fragment gets the same upgrade launcher and user as the activity.
     */
    override fun onEmptyTemplate(fragment: HsEmptyTemplateFragment) {
        fragment.iapNavigator = iapNavigator
        fragment.helloSignUser = user
    }

    /** The list, merge-field, CC, review and sent screens take nothing from the component but their view models. */
    override fun onClick() = Unit

    override fun onEvent() = Unit

    override fun onAction() = Unit

    override fun inject() = Unit
}

/**
 * What a signed-in user's component makes under `create()`: home's, the upgrade screen's and the
 * template flow's components in one, each screen's view models found in one map.
 */
internal fun screenComponents(account: AccountRecord, home: HelloSignComponent, templates: TemplatesComponent): UserScreenComponents =
    object : UserScreenComponents, AccountRecord by account, HelloSignComponent by home, TemplatesComponent by templates {
        // Delegation supplies each interface's other members, but both components declare
        // viewModelCreators, so the two maps are merged here once. Map plus keeps the right-hand
        // entry on a duplicate key; the two maps shown share no key.
        override val viewModelCreators = home.viewModelCreators + templates.viewModelCreators
    }
