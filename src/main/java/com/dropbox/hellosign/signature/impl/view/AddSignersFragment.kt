/*
 * Runs the add-signers screen: it inflates the layout, sends the next and add-signer clicks to
 * AddSignersViewModel, and redraws from Mavericks state in invalidate. invalidate reads
 * state.viewData. A ResetSigners event moves on to the review step and opens the signer editor.
 * The other two events set the next button's enabled state and may refresh the signer list. The
 * binding is stored in onCreateView, so the view steps in invalidate, updateButtons and onDestroy
 * can only run after onCreateView.
 */
package com.dropbox.hellosign.signature.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.session.getUserIdFromFragment as componentKeyForFragment
import app.session.findComponentFromFragment
import app.session.hasComponentForFragment
import app.logging.Logger2
import app.signature.ui.ActionListener
import app.ui.clicks.setClickListener
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.signature.impl.R
import signature.viewmodel.AddSignersViewModel
import signature.viewmodel.SignersViewEvent
import ui.bindings.AddSignersFragmentBinding

class AddSignersFragment : Fragment(), MavericksView, ViewBindingHolder<AddSignersFragmentBinding> {

  /**
   * Set in onCreateView. The requireBinding blocks in this class act on this layout.
   */
  override var binding: AddSignersFragmentBinding? = null

  fun onNextClicked() = viewModel.onContinueClicked()

  fun onAddAnotherSignerClicked() = viewModel.onAddSignerClicked()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (hasComponentForFragment()) {
      // The lookup happens only when hasComponentForFragment reports a component. The component is
      // found by the fragment's own key.
      findComponentFromFragment(ActionListener::class.java, componentKeyForFragment(), false).onAction()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = AddSignersFragmentBinding.inflate(inflater, container).apply {
      nextButton.setClickListener { onNextClicked() }
      addAnotherSigner.setClickListener { onAddAnotherSignerClicked() }
      // A span count of 1 lays the signers out as a single column.
      signersList.layoutManager = GridLayoutManager(activity, 1)
    }
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs once each time the view is created, so recreating the view tracks the screen again.
    viewModel.trackSignersScreen()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaches the adapter from the list when the fragment is destroyed.
    requireBinding { signersList.adapter = null }
  }

  override fun invalidate() {
    Logger2.debug(TAG, "invalidate", null)
    withState(viewModel) { state ->
      Logger2.debug(TAG, "invalidate called with state: ${state.viewData}", null)
      // ShowError always forces a list refresh (invalidateView = true), but it still takes the
      // button's enabled flag from the event. ShowSignersAndEnableButtons takes both flags from
      // the event.
      when (val event = state.viewData) {
        is SignersViewEvent.ResetSigners ->
          this.navigateToReview()
        is SignersViewEvent.ShowSignersAndEnableButtons ->
          this.updateButtons(invalidateView = event.invalidateView, enableNextButton = event.enableNextButton)
        is SignersViewEvent.ShowError ->
          this.updateButtons(invalidateView = true, enableNextButton = event.enableNextButton)
      }
    }
  }

  /**
   * Navigation runs first. openSignerEditor is called in also, after navigate returns.
   */
  private fun AddSignersFragment.navigateToReview() =
    findNavController().navigate(ActionOnlyNavDirections(R.id.action_addSignersFragment_to_reviewAndSendSignatureFragment)).also {
      viewModel.openSignerEditor()
    }


  /**
   * The button and list values come from the event arguments, not from the state passed to
   * withState. A redraw rebuilds the signer list, and the signers are saved to the draft.
   */
  private fun AddSignersFragment.updateButtons(invalidateView: Boolean, enableNextButton: Boolean) = withState(viewModel) {
    // SignersStateLambda runs before the views are touched, so anything it does comes before the
    // button and list updates.
    SignersStateLambda(this, invalidateView, enableNextButton)(it)
    requireBinding {
      nextButton.isEnabled = enableNextButton
      if (invalidateView) {
        signersList.adapter?.notifyDataSetChanged()
      }
    }
  }

  /**
   * The view model is scoped to this fragment through Mavericks fragmentViewModel.
   */
  internal val viewModel: AddSignersViewModel by fragmentViewModel()

  companion object {
    private const val TAG = "AddSignersFragment"
  }
}
