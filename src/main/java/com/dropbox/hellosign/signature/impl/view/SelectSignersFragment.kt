/*
 * A Fragment hosts a Compose screen where the user picks who signs a request: only others,
 * themselves and others, or only themselves. On view creation it starts the account usage fetch
 * and screen tracking, then draws the screen from the view model's collected state and passes the
 * three fragment methods in as click handlers. Each handler records the signer type in the view
 * model and then, depending on state, navigates to the add-signers screen or the embedded signing
 * screen. The self-sign path can take two steps: selectOnlyMe starts draft creation when no draft
 * exists, and the LaunchedEffect navigates once selfSignerDraft shows up in state.
 */
package com.dropbox.hellosign.signature.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import zalvolor.events.SignerType
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.hellosign.signature.impl.R
import di.SelectSignersFragmentComponent
import kotlinx.coroutines.launch
import app.model.SignatureRequestDraftModel
import app.signin.ui.showSignerSelection
import signature.viewmodel.SelectSignersViewModel

class SelectSignersFragment : Fragment(), MavericksView {

    /**
     * Scoped to this fragment, so the Compose content and the click handlers read and change the
     * same state instance.
     */
    internal val viewModel: SelectSignersViewModel by fragmentViewModel()

    override fun invalidate() {
        // the Compose content collects the view state itself
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs only when a component is registered for this fragment and is skipped
        // without error otherwise.
        if (hasComponentForFragment()) {
            findComponentFromFragment(SelectSignersFragmentComponent::class.java, getUserIdFromFragment(), false)
                .inject()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These run on every view creation, so coming back to this screen from the back stack
        // fetches and tracks again.
        viewModel.fetchAccountUsageInfo()
        viewModel.trackScreenView()

        return ComposeView(
            requireContext()
        ).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so collectAsState
            // stops when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = viewModel.collectAsState()
                with(state.value) {
                    selfSignerDraft?.let {
                        // The key is constant, so the effect starts once each time a non-null
                        // draft enters composition and does not restart on later recompositions.
                        LaunchedEffect(key1 = true) {
                            selectSignerAndNavigate(it)
                        }
                    }
                    showSignerSelection(
                            modifier = null,
                            titleResId = progressDialogTextResId,
                            hasOthers = isPaid,
                            selfIsSigner = hasSignatureRequestsLeft,
                            dialogModel = dialog,
                            selectOnlyOtherSigners = this@SelectSignersFragment::selectOnlyOtherSigners,
                            selectSelfAndOtherSigners = this@SelectSignersFragment::selectMeAndOthers,
                            addSelfAsOnlySigner = this@SelectSignersFragment::selectOnlyMe,
                            composer = currentComposer, changed = 0, defaultsChanged = 1
                    )
                }
            }
        }
    }

    /**
     * Marks the request editable, clears any fields, saves, and only then goes to the add-signers
     * screen.
     */
    internal fun selectOnlyOtherSigners() {
        viewModel.setEditable(true)
        viewModel.trackSignerTypeSelected(SignerType.ONLY_OTHERS)
        //if selecting someone else to sign a document, any existing
        //self-signer information should be cleared out.
        viewModel.setFields(emptyList())
        viewModel.save()
        // navigate to the next screen
        viewLifecycleOwner.lifecycleScope.launch {
            // Running in the view lifecycle scope means the navigation is cancelled if the view is
            // destroyed before the coroutine runs.
            findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_selectSignersFragment_to_addSignersFragment)
            )
        }
    }

    internal fun selectMeAndOthers() {
        // Unlike selectOnlyOtherSigners, this sets editable to false, and it navigates only for
        // paid state; otherwise it tracks the choice and stays on this screen.
        viewModel.setEditable(false)
        viewModel.trackSignerTypeSelected(SignerType.ME_AND_OTHERS)

        withState(viewModel) { state ->
            if (state.isPaid) {
                // navigate to the next screen
                findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_selectSignersFragment_to_addSignersFragment)
                )
            }
        }
    }

    internal fun selectOnlyMe() {
        // Tracking happens before the branch, so it is recorded even when no draft exists yet.
        viewModel.trackSignerTypeSelected(SignerType.ONLY_ME)
        // Without a draft yet, the click starts creating the self-sign draft; the LaunchedEffect above
        // navigates once it arrives.
        withState(viewModel) { state ->
            state.selfSignerDraft?.let { selectSignerAndNavigate(it) }
                ?: viewLifecycleOwner.lifecycleScope.launch { viewModel.validate(); setSelfAsOnlySignerCoroutine() }
        }
    }

    /**
     * The draft is stored as the result before the state is reset, and both happen before the
     * fragment leaves via navigation.
     */
    internal fun selectSignerAndNavigate(payload: SignatureRequestDraftModel) {
        viewModel.setResult(payload)
        viewModel.resetState()
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_selectSignersFragment_to_embeddedSignFragment))
    }
}
