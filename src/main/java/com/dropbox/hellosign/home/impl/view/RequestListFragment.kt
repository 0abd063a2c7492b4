/*
 * Shows a paged list of signature requests, filtered by the request type from the navigation
 * arguments. A coroutine tied to the view lifecycle pushes the view model's paging data into the
 * adapter, and the adapter reports load state back to the view model. Tapping a row records the
 * click and navigates to request details. A deletion result from the parent fragment manager shows
 * a snackbar.
 */
package com.dropbox.hellosign.home.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.impl.home.R
import app.listeners.RequestListArgs
import listeners.RequestListFragmentInjector
import app.requestdetails.RequestListViewModel
import app.requesttype.RequestTypeTitles
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signature.list.SignatureRequestAdapter
import app.signing.ui.LoadingFooterAdapter
import ui.binding.RequestListFragmentBinding
import ui.snackbar.SnackbarUtils
import com.airbnb.mvrx.withState
import ui.snackbar.SnackbarController
import ui.snackbar.SnackbarHost
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.avatar.view.AvatarView
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import com.google.android.material.snackbar.Snackbar
import hellosign.format.SignatureRequestFormatter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RequestListFragment : Fragment(), MavericksView, SnackbarHost, ViewBindingHolder<RequestListFragmentBinding> {
  private val viewModel: RequestListViewModel by fragmentViewModel()

  private val args by navArgs<RequestListArgs>()

  internal val TAG = "RequestListFragment"

  override var binding: RequestListFragmentBinding? = null

  private lateinit var pagingAdapter: SignatureRequestAdapter
  /**
   * Kept so that a repeated onCreateView can cancel the previous collector before it starts a new
   * one.
   */
  private var pagingJob: Job? = null
  internal var errorDialog: AlertDialog? = null

  private val snackbarHost = SnackbarController()

  @Inject
  lateinit var displayTextCreator: SignatureRequestFormatter

  override fun attachSnackbar(snackbar: Snackbar) {
    snackbarHost.showSnackbar(snackbar)
  }

  override fun invalidate() {
    // Each state change launches a new coroutine on the view lifecycle scope, and that coroutine
    // is cancelled together with the view.
    withState(viewModel) { state ->
      viewLifecycleOwner.lifecycleScope.launch { InvalidateStateCoroutine(this@RequestListFragment, state).invokeSuspend() }
    }
  }

  override fun getContainerView(): View = requireBinding().signatureListView

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection runs only when a component exists for this fragment. Otherwise displayTextCreator
    // stays uninitialised, and onCreateView throws when it reads it.
    if (hasComponentForFragment(this)) {
      findComponentFromFragment(this, RequestListFragmentInjector::class.java, getUserIdFromFragment(this), false)
          .inject(this)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = RequestListFragmentBinding.inflate(inflater, container)
    val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    val signatureList = binding.signatureListView
    signatureList.layoutManager = layoutManager

    // Hides the host activity's avatar. The !! throws if the activity layout has no such view.
    requireActivity().findViewById<AvatarView>(R.id.avatar_view)!!.visibility = View.GONE

    // Row taps go to openSignatureRequest, and every load-state change is forwarded to the view
    // model.
    pagingAdapter = SignatureRequestAdapter(displayTextCreator) { openSignatureRequest(it) }
    pagingAdapter.addLoadStateListener { viewModel.onLoadStateChanged(it) }
    // Feeds each new page snapshot of the requests into the adapter
    pagingJob?.cancel()
    pagingJob =
        viewLifecycleOwner.lifecycleScope.launch {
          // collectLatest cancels the submit of an older snapshot when a newer one arrives.
          viewModel.getSignatureRequests(args.requestType).collectLatest {
            pagingAdapter.submitData(it)
          }
        }

    // The footer adapter shows the load state below the last row.
    signatureList.adapter = pagingAdapter.withLoadStateFooter(LoadingFooterAdapter())

    binding.srTypeTitle.run {
      text = getString(RequestTypeTitles.titleFor(args.requestType, true))
      ViewCompat.setAccessibilityHeading(this, true)
    }

    val colorRes =
        when (args.requestType) {
          SignatureRequestType.PendingYourSignature, SignatureRequestType.OutForSignature ->
              app.signing.ui.R.drawable.divider__yellow__hs
          SignatureRequestType.Signed -> app.signing.ui.R.drawable.divider__green__hs
          SignatureRequestType.Declined -> app.signing.ui.R.drawable.divider__red__hs
        }
    binding.srDivider.setBackgroundResource(colorRes)

    // Signature Deleted Listener
    parentFragmentManager.setFragmentResultListener("signature_request_deleted", this) { _, result ->
      if (result.containsKey("signature_request_arg")) {
        snackbarHost.dismissSnackbar()
        snackbarHost.showSnackbar(
            SnackbarUtils.makeResource(
                this, R.string.signature_request_deleted_label))
      }
    }

    bindLifecycle(binding)
    return binding.root
  }

  override fun onDestroyView() {
    // Closes any error dialog before the view is torn down and clears the reference.
    errorDialog?.dismiss()
    errorDialog = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaches the adapter and stops the paging collector before the snackbar container is
    // released.
    withBinding { signatureListView.adapter = null }
    pagingJob?.cancel()
    pagingJob = null
    snackbarHost.clearContainer()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reports the viewed list type to the view model once the view exists.
    viewModel.onViewAllRequestsClick(args.requestType)
  }

  private fun openSignatureRequest(signatureId: SignatureRequestModel) {
    viewModel.onViewDetailsClick(signatureId)
    // Passes the request id and model to the details screen, with no notification type.
    findNavController()
        .navigate(OpenRequestDetailsNavDirections(signatureId.id(), signatureId, null))
  }
}
