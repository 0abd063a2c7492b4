package com.dropbox.hellosign.templates.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.signature.ui2.AddSignersFragmentArgs
import app.ui.clicks.setClickListener
import app.viewmodels.AddSignersViewModel
import app.viewmodels.ReviewViewEvent
import bindings.SignersViewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder

/**
 * The template flow's add-signers step: one signer a template role. Once every signer is valid,
 * next moves on to the CCs, the merge fields or the review, the first step the templates need.
 */
class AddSignersFragment : Fragment(), MavericksView, ViewBindingHolder<SignersViewBinding> {
    override var binding: SignersViewBinding? = null
    private val argsDelegate: Lazy<AddSignersFragmentArgs> = navArgs<AddSignersFragmentArgs>()
    internal val viewModel: AddSignersViewModel by fragmentViewModel()

    override fun invalidate() {
        withState(viewModel) { state ->
            when (val event = state.viewData) {
                is ReviewViewEvent.ShowSigners -> {
                    withBinding(AddSignersListBinder(state.signers, this))
                    withBinding(ButtonEnabledBinder(event.nextStepEnabled))
                }
                is ReviewViewEvent.ShowError -> {
                    withBinding(AddSignersListBinder(state.signers, this))
                    withBinding(ButtonEnabledBinder(event.nextStepEnabled))
                }
                is ReviewViewEvent.EnableTransitionToNextStep -> withBinding(ButtonEnabledBinder(event.enabled))
                ReviewViewEvent.Idle -> {
                    val params = state.params
                    val action = when {
                        params.templatesHaveCCs() -> ActionAddSignersToCcFragment(params)
                        params.templatesHaveMergeFields() -> ActionAddSignersToMergeFieldsFragment(params)
                        else -> ActionAddSignersToReviewAndSendSignatureFragment(params)
                    }
                    findNavController().navigate(action)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SignersViewBinding.inflate(inflater, container)
        bindLifecycle(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            signersList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            viewModel.initSigners(argsDelegate.value.creationParams)
            signersNextButton.setClickListener { viewModel.validateSigners() }
        }
    }
}
