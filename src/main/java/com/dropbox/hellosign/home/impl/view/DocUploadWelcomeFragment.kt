/*
 * Shows a Compose menu of ways to start a signature request and sends the chosen option either to
 * a fragment-result handler for templates or to an activity built by the injected
 * CreationIntentFactory. onAttach injects the lateinit fields, and the view model is built lazily
 * from viewModelFactory, so injection has to happen before anything reads viewModel. The menu
 * reads the template count and paid flag from the view model's state stream. onOptionSelected
 * records a click in the view model, and onStart later navigates up when the view model reports
 * that click, so coming back from a launched flow closes this screen.
 */
package com.dropbox.hellosign.home.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import hellosign.api.CreationIntentFactory
import app.fragment.FragmentResultHandler
import listeners.DocUploadWelcomeFragmentInjector
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.model.UserState
import zalvolor.events.UploadType
import app.requestdetails.DocUploadWelcomeViewModel
import app.requestdetails.DocUploadWelcomeViewState
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signature3.SignatureOptionsMenu
import create.option.CreateOption

class DocUploadWelcomeFragment : Fragment() {

    companion object {
        /**
         * Pops this screen off the back stack through the fragment's NavController.
         */
        fun DocUploadWelcomeFragment.navigateBack() {
            findNavController().navigateUp()
        }

        /**
         * The click is recorded before the branch, so even an option handled by the empty else
         * branch makes onStart close the screen. Each handled option also logs its upload type.
         * Templates go through the fragment-result handler with the logged-in user. Photo, scan
         * and file upload each start an activity whose intent comes from the factory.
         */
        internal fun DocUploadWelcomeFragment.onOptionSelected(option: CreateOption) {
            viewModel.onSignatureRequestActionClick()
            when (option) {
                CreateOption.TEMPLATES -> {
                    viewModel.trackUploadTypeSelected(UploadType.USE_TEMPLATE)
                    templateSignatureRequestNavigator.onFragmentResult(
                        this,
                        helloSignUser,
                    )
                }

                CreateOption.TAKE_A_PHOTO -> {
                    viewModel.trackUploadTypeSelected(UploadType.TAKE_PHOTO)
                    startActivity(
                        signatureRequestNavigator.createFromCamera(
                            requireContext(),
                            helloSignUser,
                        ),
                    )
                }

                CreateOption.SCAN_DOCUMENT -> {
                    viewModel.trackUploadTypeSelected(UploadType.SCAN_DOCUMENT)
                    startActivity(
                        signatureRequestNavigator.createFromScanner(
                            requireContext(),
                            helloSignUser,
                        ),
                    )
                }

                CreateOption.UPLOAD_FILES -> {
                    viewModel.trackUploadTypeSelected(UploadType.UPLOAD_FILE)
                    startActivity(
                        signatureRequestNavigator.createFromDocs(
                            requireContext(),
                            helloSignUser,
                        ),
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * These lateinit fields are set only by inject in onAttach, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var signatureRequestNavigator: CreationIntentFactory

    lateinit var helloSignUser: UserState.LoggedInUser

    lateinit var templateSignatureRequestNavigator: FragmentResultHandler
    /**
     * The view model is created on first access with viewModelFactory, so that first access has to
     * come after injection.
     */
    internal val viewModel: DocUploadWelcomeViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens only when a component exists for this fragment; without one, the
        // lateinit fields stay unset.
        if (hasComponentForFragment(this)) {
            findComponentFromFragment(
                this,
                DocUploadWelcomeFragmentInjector::class.java,
                getUserIdFromFragment(this),
                false,
            ).inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // The composition is tied to the fragment's view lifecycle, so it is disposed with the
        // view rather than kept for the whole life of the fragment.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            // Until the stream emits, the menu shows zero templates, an unpaid user and no click.
            val state = viewModel.getState().collectAsState(
                initial = DocUploadWelcomeViewState(
                    templatesCount = 0,
                    isPaid = false,
                    isSignatureRequestActionClick = false,
                ),
            )
            SignatureOptionsMenu(
                isYsaReady = state.value.isPaid,
                templateCount = state.value.templatesCount,
                onUploadFileClick = UploadFilesClickHandler(this@DocUploadWelcomeFragment),
                onUseTemplateClick = TemplatesClickHandler(this@DocUploadWelcomeFragment),
                onTakePhotoClick = TakeAPhotoClickHandler(this@DocUploadWelcomeFragment),
                onScanDocumentClick = ScanDocumentClickHandler(this@DocUploadWelcomeFragment),
                onSkip = UploadRetryHandler(this@DocUploadWelcomeFragment),
            )
        }
        // This runs on every view creation, so the same fragment instance logs again each time its
        // view is rebuilt.
        viewModel.trackWelcomeScreenViewed()
        return view
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs when the user returns from an activity started here; after a recorded
        // click, that return pops this screen.
        if (viewModel.isSignatureRequestActionClicked()) {
            findNavController().navigateUp()
        }
    }
}
