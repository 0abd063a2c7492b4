/*
 * Review step before a template signature request is sent. In onViewCreated the navigation
 * arguments go to the view model, a screen view is tracked, and then the lists, send button, note
 * and subject watchers and title focus listener are wired. invalidate turns the view model's
 * effect into UI work: FinishReview navigates on with the signature, and ShowErrorDialog shows a
 * generic error dialog. NoEffect syncs the title, signers, cc list and merge fields into the
 * binding. Title validity is applied after each state, and the cc list adapter is detached when
 * the view is torn down.
 */
package com.dropbox.hellosign.templates.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import app.viewmodels.ReviewAndSendSignatureViewModel
import app.viewmodels.ReviewEffect
import logging.Logger
import resources.R
import ui.binding2.ReviewSrFragmentBinding
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signature.ui2.TemplateEventListener as ReviewAndSendSignatureEventListener
import signatureui.ReviewAndSendSignatureFragmentArgs
import signatureui.SendButtonClickListener
import signatureui.TitleFocusChangeListener
import app.signing.ui.SignerTextWatcher
import app.ui.clicks.DbxAlertDialogBuilder
import app.ui.clicks.setClickListener

public class ReviewAndSendSignatureFragment :
  Fragment(),
  MavericksView,
  ViewBindingHolder<ReviewSrFragmentBinding> {
  override var binding: ReviewSrFragmentBinding? = null

  val viewModel: ReviewAndSendSignatureViewModel by fragmentViewModel()
  private val argsDelegate: Lazy<ReviewAndSendSignatureFragmentArgs> =
      navArgs<ReviewAndSendSignatureFragmentArgs>()

  override fun invalidate(): Unit {
    withState(viewModel) {
      Logger.d(TAG, "invalidate called with state: ${it.viewData}", null)
      // The view data holds a ReviewEffect, so each branch handles one effect kind.
      when (val viewState = it.viewData) {
        is ReviewEffect.FinishReview -> {
          findNavController().navigate(ReviewToSignatureSentArgs(viewState.signature))
        }
        is ReviewEffect.ShowErrorDialog -> {
          // requireContext throws if the fragment is not attached, so this branch expects to run
          // while the fragment is attached.
          DbxAlertDialogBuilder(requireContext()).apply {
            setTitle(getString(R.string.generic_hellosign_error_title))
            setMessage(getString(R.string.generic_hellosign_error_message))
            // The OK button's listener keeps a reference to this fragment so that it can act on
            // the fragment when the dialog is dismissed.
            setPositiveButton(
              getString(R.string.ok_button),
              ReviewAndSendDialogListener(this@ReviewAndSendSignatureFragment),
            )
          }.create().show()
        }
        is ReviewEffect.NoEffect -> {
          // Each action is applied to the binding in turn, pushing the current params into the
          // title field, signers, cc list and merge fields list.
          withBinding(TextSyncAction(it.params.title))
          withBinding(TemplatesComposeBinder(it.params.signers))
          withBinding(CcListAction(it.params.ccModels))
          withBinding(MergeFieldsListAction(it.params.mergeFields))
        }
      }
      // Applied for every state, whatever the effect was.
      withBinding(TitleValidityBinder(it))
    }
  }

  public override fun onAttach(context: Context): Unit {
    super.onAttach(context)
    // The component is only looked up when one is registered for this fragment.
    if (this.hasComponentForFragment()) {
      this.findComponentFromFragment(ReviewAndSendSignatureEventListener::class.java,
          this.getUserIdFromFragment(), false).onEvent()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = ReviewSrFragmentBinding.inflate(inflater, container)
    bindLifecycle(binding)
    return binding.root
  }

  override fun onDestroyView() {
    // This runs before super.onDestroyView, while the view and its binding still exist.
    withBinding { ccList.setAdapter(null) }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    super.onViewCreated(view, savedInstanceState)
    // The params are set before any listener is attached, so the view model already holds them
    // when the first text change, focus change or click arrives.
    viewModel.setParams(argsDelegate.value.creationParams)
    viewModel.trackScreenView()
    withBinding {
      ccList.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
      mergeFieldsList.setLayoutManager(
          LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false),
      )
      sendButton.setClickListener(SendButtonClickListener(this@ReviewAndSendSignatureFragment))
      // Inside withBinding, this refers to the binding, so each change handler gets both the
      // fragment and the view binding.
      messageEditText.addTextChangedListener(
          SignerTextWatcher(
              ReviewNoteChangeHandler(this@ReviewAndSendSignatureFragment, this),
          ),
      )
      titleEditText.addTextChangedListener(
          SignerTextWatcher(
              ReviewSubjectChangeHandler(this@ReviewAndSendSignatureFragment, this),
          ),
      )
      titleEditText.onFocusChangeListener =
          TitleFocusChangeListener(this@ReviewAndSendSignatureFragment)
    }
  }

  public companion object {
    /**
     * This tag is used for the state logging in invalidate.
     */
    private val TAG: String = ReviewAndSendSignatureFragment::class.java.simpleName
  }
}
