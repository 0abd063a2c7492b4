package com.dropbox.hellosign.templates.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.signature.ui2.CcFragmentArgs
import app.ui.clicks.setClickListener
import app.viewmodels.CcEmailsViewModel
import app.viewmodels.ViewDataState
import bindings.CcViewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder

/**
 * The template flow's CC step: one email a CC role. Once every email is valid, next moves on to the
 * merge fields when the templates have some, else to the review.
 */
class CCFragment : Fragment(), MavericksView, ViewBindingHolder<CcViewBinding> {
    override var binding: CcViewBinding? = null
    private val argsDelegate: Lazy<CcFragmentArgs> = navArgs<CcFragmentArgs>()
    internal val viewModel: CcEmailsViewModel by fragmentViewModel()

    override fun invalidate() {
        withState(viewModel) { state ->
            withBinding(CcAdapterBinder(this, state))
            if (state.viewData is ViewDataState.ValidState) {
                val params = state.params
                val action = if (params.templatesHaveMergeFields()) {
                    ActionCcToMergeFieldsFragment(params)
                } else {
                    ActionCcToReviewAndSendSignatureFragment(params)
                }
                findNavController().navigate(action)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CcViewBinding.inflate(inflater, container)
        bindLifecycle(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            ccList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            viewModel.loadTemplateCcs(argsDelegate.value.creationParams)
            ccNextButton.setClickListener { viewModel.validateCcEmails() }
        }
    }
}
