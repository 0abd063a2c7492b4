/*
 * Shows the screen confirming that a signature request was sent. On attach it tells a
 * SignatureSentListener from the session component. On view creation it logs the modal being
 * shown, refreshes account usage, marks the title as an accessibility heading and wires the done
 * button. Pressing back ends the host activity with RESULT_OK and the created signature.
 */
package com.dropbox.hellosign.signature.impl.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import ui.binding2.SignatureSentFragmentBinding
import com.dropbox.common.android.ui.util.ViewBindingHolder
import factory.SignatureSentViewModelFactory
import javax.inject.Inject
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signature.ui.SignatureSentClickListener
import app.signature.ui.SignatureSentListener
import app.ui.clicks.setClickListener
import signature.viewmodel.SignatureSuccessViewModel

class SignatureSentFragment : Fragment(), ViewBindingHolder<SignatureSentFragmentBinding> {

    /**
     * The viewModels delegate creates the view model lazily through this factory, so the factory
     * must be set before viewModel is first read in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: SignatureSentViewModelFactory
    private val viewModel: SignatureSuccessViewModel by viewModels { viewModelFactory }

    override var binding: SignatureSentFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is looked up and told only when the session has a component for this
        // fragment; otherwise nothing is notified.
        if (hasComponentForFragment(this)) {
            findComponentFromFragment(
                this,
                SignatureSentListener::class.java,
                getUserIdFromFragment(this),
                false
            ).onSignatureSent(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SignatureSentFragmentBinding.inflate(inflater, container)
        bindLifecycle(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logPsSuccessModalShown()
        viewModel.refreshAccountUsageInfo()
        // requireBinding runs the block with the binding as receiver, so sentTitle and doneButton
        // resolve on it.
        requireBinding {
            ViewCompat.setAccessibilityHeading(sentTitle, true)
            doneButton.setClickListener(SignatureSentClickListener(this@SignatureSentFragment))
        }

        // Finish with the signature request result when back is pressed
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The callback is owned by this fragment's lifecycle, so it handles back presses only
            // while the fragment is at least started.
            finishWithSignatureResult(this@SignatureSentFragment)
        }
    }

    companion object {
        /**
         * Puts createdSignature under signatureRequestResultExtra, sets RESULT_OK and finishes the
         * activity; the caller must read the same key.
         */
        fun finishWithSignatureResult(signatureSentFragment: SignatureSentFragment) {
            val result = Intent()
            result.putExtra(
                "signatureRequestResultExtra",
                signatureSentFragment.viewModel.copy().createdSignature
            )
            signatureSentFragment.requireActivity().setResult(Activity.RESULT_OK, result)
            signatureSentFragment.requireActivity().finish()
        }
    }
}
