/*
 * Shows a template's merge fields and moves on to review once they are loaded. When the view is
 * created, the list gets a vertical layout manager, the view model is asked to load template
 * parameters from the navigation arguments, and the next button is wired. After that, invalidate
 * reads the Mavericks state. A loading state applies the list binder to the view, and a loaded
 * state navigates to the review-and-send screen with the loaded params. On attach, a registered
 * TemplateEventListener component is notified.
 */
package com.dropbox.hellosign.templates.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.MergeFieldsViewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import app.viewmodels.MergeFieldsViewModel
import app.viewmodels.ViewData
import logging.Logger
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signature.ui2.MergeFieldsFragmentArgs
import signatureui.MergeFieldsNextClickListener
import app.signature.ui2.TemplateEventListener
import app.ui.clicks.setClickListener

public class MergeFieldsFragment :
  Fragment(),
  MavericksView,
  ViewBindingHolder<MergeFieldsViewBinding> {
  override var binding: MergeFieldsViewBinding? = null
  /**
   * The simple class name is used as the tag on every log line from this fragment.
   */
  private val logTag: String = MergeFieldsFragment::class.java.simpleName

  /**
   * The arguments are read lazily through this delegate, and its value is first needed in
   * onViewCreated.
   */
  private val argsDelegate: Lazy<MergeFieldsFragmentArgs> =
      navArgs<MergeFieldsFragmentArgs>()
  val viewModel: MergeFieldsViewModel by fragmentViewModel()

  override fun invalidate(): Unit {
    Logger.d(logTag, "invalidate", null)
    withState(viewModel) {
      Logger.d(logTag, "invalidate called with state: ${it.viewData}", null)
      // Any view data other than loading or loaded leaves the screen as it is.
      when (it.viewData) {
        is ViewData.ViewDataLoading -> withBinding(MergeFieldsListBinder(this, it))
        is ViewData.ViewDataLoaded ->
            findNavController().navigate(
                ActionMergeFieldsToReviewAndSendSignatureFragment(it.params),
            )
        else -> {}
      }
    }
  }

  public override fun onAttach(context: Context): Unit {
    super.onAttach(context)
    // The component is only looked up when one is registered for this fragment.
    if (this.hasComponentForFragment()) {
      this.findComponentFromFragment(TemplateEventListener::class.java,
          this.getUserIdFromFragment(), false).onEvent()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = MergeFieldsViewBinding.inflate(inflater, container)
    bindLifecycle(binding)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    super.onViewCreated(view, savedInstanceState)
    withBinding {
      ViewCompat.setAccessibilityHeading(addMergeFieldsLabel, true)
      mergeFieldsList.setLayoutManager(
          LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false),
      )
      // The load runs on every onViewCreated, so a recreated view asks the view model to load the
      // template parameters again.
      viewModel.loadTemplateParameters(argsDelegate.value.creationParams)
      mergeFieldsNextButton.setClickListener(MergeFieldsNextClickListener(this@MergeFieldsFragment))
    }
  }

  override fun onDestroy(): Unit {
    super.onDestroy()
    withBinding { mergeFieldsList.setAdapter(null) }
  }
}
