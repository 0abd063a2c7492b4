/*
 * Hosts the debug event list. onCreateView inflates the binding, gives the RecyclerView the Epoxy
 * controller's adapter, and wires the search box and the search-field spinner to the view model.
 * Each state change reaches invalidate, which hands the whole state to the controller to rebuild
 * its rows. Header clicks go back to the view model through selectLog, spinner picks set its
 * filter, and each text change launches a search update in the view model's scope.
 */
package com.dropbox.common.android.analytics_impl.debug

import analytics.factory.ColorResourceIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dropbox.common.android.ui.util.ViewBindingHolder
import databinding.FragmentEventListsBinding
import com.airbnb.mvrx.MavericksView as StateView
import kotlinx.coroutines.launch
import com.airbnb.mvrx.withState

class EventListsFragment : Fragment(), StateView, ViewBindingHolder<FragmentEventListsBinding>,
  AdapterView.OnItemSelectedListener {

  /**
   * Null until onCreateView inflates it, and again once the view is destroyed.
   */
  override var binding: FragmentEventListsBinding? = null

  /**
   * Built lazily on first read through the delegate; the factory calls requireActivity, so the
   * first read must come once the fragment is attached.
   */
  private val viewModel: EventListsViewModel by EventListsFragmentViewModelDelegate(
      EventListsViewModel::class,
      EventListsFragmentViewModelFactory(EventListsViewModel::class, this, EventListsViewModel::class),
      EventListsViewModel::class
  )

  /**
   * The lambda reads viewModel only when a header is clicked, so building the controller here does
   * not create the view model.
   */
  private val controller = EventListController { viewModel.selectLog(it) }

  override fun invalidate() {
    withState(viewModel) {
      controller.setData(it)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentEventListsBinding.inflate(inflater, container)
    bindLifecycle(requireBinding())

    val linearLayoutManager = LinearLayoutManager(requireContext())
    with(requireBinding()) {
      recyclerView.layoutManager = linearLayoutManager
      recyclerView.adapter = controller.adapter

      searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
          // Returning false leaves submit to the SearchView's default handling.
          return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
          // Each change, including a cleared box, launches its own coroutine in the view model's
          // scope rather than in this view's lifecycle; returning true marks the change as
          // handled.
          viewModel.viewModelScope.launch(
              block = SearchQueryUpdate(
                  newText,
                  viewModel
              )
          )
          return true
        }
      })

      val dropdownAdapter = ArrayAdapter.createFromResource(
          requireContext(),
          ColorResourceIds.dropdown_selection,
          android.R.layout.simple_spinner_item
      )

      dropdownAdapter.setDropDownViewResource(
          android.R.layout.simple_spinner_dropdown_item
      )

      spinner.adapter = dropdownAdapter
      spinner.onItemSelectedListener = this@EventListsFragment
    }

    return requireBinding().root
  }

  override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
    // Maps the spinner's label to a search field; an unknown label falls back to Default, as does
    // no selection, and EventName also picks Default.
    viewModel.filter = when (parent.getItemAtPosition(position) as String) {
      "EventName" -> EventListsViewModel.SearchField.Default
      "ExtraKey" -> EventListsViewModel.SearchField.ExtraKey
      "ExtraValue" -> EventListsViewModel.SearchField.ExtraValue
      "AllText" -> EventListsViewModel.SearchField.AllText
      else -> EventListsViewModel.SearchField.Default
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
    viewModel.filter = EventListsViewModel.SearchField.Default
  }
}
