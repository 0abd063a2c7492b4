/*
 * Lists the user's templates as a paged RecyclerView and reacts to the selection view model's
 * events. onViewCreated installs a TemplateListAdapter with a loading footer and registers a
 * load-state listener. It launches a coroutine that feeds paged data into the adapter and
 * registers the view model as a lifecycle observer. invalidate maps the current CreationEvent to
 * navigation, an error dialog or a list toggle. onDestroy cancels the coroutine, detaches the
 * listener and adapter, and removes the observer.
 */
package com.dropbox.hellosign.templates.impl.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.TemplatesViewBinding
import app.ui.clicks.DbxAlertDialogBuilder
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import com.dropbox.hellosign.templates.impl.viewmodel.TemplateSelectionViewModel
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.signing.ui.LoadingFooterAdapter
import app.logging.Logger2
import com.airbnb.mvrx.MavericksView as ViewModelHost
import com.airbnb.mvrx.fragmentViewModel
import nav.ActionToHsEmptyTemplateFragment
import androidx.paging.CombinedLoadStates
import res.R
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import app.signature.ui2.TemplateClickListener
import templates.TemplateListAdapter
import ui.ThemedIcons
import androidx.navigation.fragment.findNavController
import app.viewmodels.CreationEvent
import com.airbnb.mvrx.withState

class TemplatesSelectionFragment : Fragment(), ViewModelHost, ViewBindingHolder<TemplatesViewBinding> {
    internal val viewModel: TemplateSelectionViewModel by fragmentViewModel()
    override var binding: TemplatesViewBinding? = null
    /**
     * The coroutine collecting templates; kept so it can be cancelled before a relaunch and in
     * onDestroy.
     */
    private var job: Job? = null
    /**
     * Holds the CombinedLoadStates listener added to the adapter so onDestroy can remove the same
     * instance.
     */
    private var itemClickListener: ((CombinedLoadStates) -> Unit)? = null

    override fun postInvalidate() {
        super<ViewModelHost>.postInvalidate()
    }

    override fun invalidate() {
        Logger2.log("TemplatesSelectionFragment", "invalidate", null)
        // Reads the current state synchronously; invalidate runs on each state change, so a branch
        // fires again for every invalidate while its event stays in viewData.
        withState(viewModel) {
            Logger2.log("TemplatesSelectionFragment", "invalidate called with state: ${it.viewData}", null)
            // Branches are tested in order and the first match wins; any other viewData value does
            // nothing.
            when {
                it.viewData is CreationEvent.NavigateToNextStep -> {
                    val template = it.viewData.template

                    viewModel.trackScreenView()
                    // The parameters carry only the single chosen template, as a one-element list.
                    val creationParams = TemplateSignatureCreationParameters(listOf(template))
                    val action = ActionToAddSignersFragment(creationParams)
					findNavController().navigate(action)
                    // Because this branch navigates whenever viewData is NavigateToNextStep, the
                    // state has to leave that event for navigation not to repeat on the next
                    // invalidate.
                    viewModel.clearSelection()
                }
                it.viewData is CreationEvent.BackEvent -> {
                    val action = ActionToHsEmptyTemplateFragment(
                        R.id.action_templatesSelectionFragment_to_hsEmptyTemplateFragment
                    )

                    findNavController().navigate(action)
                }
                it.viewData is CreationEvent.ShowError -> {
	                // A new dialog is built and shown on each invalidate that sees ShowError.
	                DbxAlertDialogBuilder(requireContext()).apply {
		                setTitle(getString(R.string.generic_hellosign_error_title))
		                setMessage(getString(R.string.generic_hellosign_error_message))
		                setPositiveButton(getString(R.string.ok_button), TemplatesSelectionDismissListener(this@TemplatesSelectionFragment))
	                }.create().show()
                }
                // A reset shows the template list again, while a dismiss shows the spinner.
                it.viewData is CreationEvent.ResetEvent -> withBinding(ShowEmptyHideList)
                it.viewData is CreationEvent.DismissEvent -> {
                    // The continue event is tracked before the list and empty views are toggled.
                    viewModel.trackContinue()
                    withBinding(ShowListHideEmpty)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lookup and the onClick call happen only when a component exists for this fragment.
        if (hasComponentForFragment()) {
            val clickListener = findComponentFromFragment(
                TemplateClickListener::class.java,
                getUserIdFromFragment(),
                false
            )
            clickListener.onClick()
        }
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
    ): View {
        val binding = TemplatesViewBinding.inflate(inflater, container)
        bindLifecycle(binding)
        // The toolbar is looked up in the activity's layout, not this fragment's; the !! throws if
        // the activity has no templates_toolbar.
        val toolbar = requireActivity().findViewById<MaterialToolbar>(R.id.templates_toolbar)!!
        // The arrow drawable is tinted with the theme's standard text colour attribute, so it
        // follows the current theme.
        toolbar.navigationIcon = ThemedIcons.getTintedDrawable(
            requireActivity(),
            R.drawable.ic_large_dig_arrow_left_line,
            R.attr.color__standard__text
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled explicitly because the job runs in the view model's scope, not a scope tied to
        // this fragment.
        job?.cancel(null)
        job = null
        withBinding {
            itemClickListener?.let { (templateList.adapter as TemplateListAdapter)
              .removeListener(
                  it
              ) }
            // Clearing the adapter releases it from the RecyclerView.
            templateList.adapter = null
        }
        // Pairs with addObserver in onViewCreated.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            ViewCompat.setAccessibilityHeading(templateListTitle, true)
            // Vertical and not reversed, so the first template is at the top.
            val linearLayoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
            templateList.layoutManager = linearLayoutManager
            val adapter = TemplateListAdapter(
                TemplateClickHandler(
                    this@TemplatesSelectionFragment
                )
            )
            // The RecyclerView holds the wrapped adapter, while the listener and submitData below
            // use the inner TemplateListAdapter.
            templateList.adapter = adapter.withLoadState(LoadingFooterAdapter())
            val listener = TemplateStateHandler(this@TemplatesSelectionFragment, adapter)
            adapter.addListener(listener)
            itemClickListener = listener

            // Feeds the paged templates into the list adapter.
            job?.cancel(null)
            // Launched in viewModelScope, so it is not tied to the view; the preceding cancel
            // keeps a recreated view from leaving a second collector running.
            job = viewModel.viewModelScope.launch {
                // collectLatest cancels the block for the previous PagingData when a new one
                // arrives, so only the newest one is being submitted.
                viewModel.templates.collectLatest {
                    adapter.submitData(it)
                }
            }
        }

        // Lets the view model receive this fragment's lifecycle events until onDestroy removes it.
        lifecycle.addObserver(viewModel)
    }
}
