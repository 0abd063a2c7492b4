/*
 * Turns the list state into Epoxy rows: every logged event gets a header row, and an expanded
 * event also gets an extras row under it. onHeaderClicked flips the header's image between 0 and
 * 90 degrees and hands the event to the constructor's callback, which the fragment routes to the
 * view model.
 */
package com.dropbox.common.android.analytics_impl.debug

import analytics.factory.EventExtrasBindingModel
import analytics.factory.EventHeaderBindingModel
import analytics.factory.ResourceIds
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.TypedEpoxyController

class EventListController(private val onHeaderExpanded: (EventLog) -> Unit) :
    TypedEpoxyController<EventListViewState>() {

  override fun buildModels(data: EventListViewState?) {
    // A null state builds no rows.
    data?.let { eventListViewState ->
      eventListViewState.events.forEach {
        val expanded = it.isExpanded
        val log = it.log
        val model = EventHeaderBindingModel()
        // The timestamp is the header's Epoxy id, and the extras row reuses it with a second part,
        // 1, so the two rows' ids differ.
        model.id(log.timestampMs)
        model.eventName(log.eventName)
        model.setOnEventExpanded(EventClickListener(this, log))
        add(model)
        if (expanded) {
          // An expanded event shows its extras in a row below its header.
          add(EventExtrasBindingModel().extras(log.extras).id(log.timestampMs, 1))
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun onHeaderClicked(controller: EventListController, log: EventLog, view: View) {
      val imageView = view.findViewById<ImageView>(ResourceIds.image_view)!!
      // 0 becomes 90, and any other rotation, such as 90, goes back to 0.
      imageView.rotation = if (imageView.rotation == 0.0f) 90.0f else 0.0f
      controller.onHeaderExpanded(log)
    }
  }
}
