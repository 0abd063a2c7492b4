/*
 * Builds the fragment-scoped view model on the first read of the lazy delegate. It gathers the
 * hosting activity, the fragment's arguments and the fragment itself into a view-model context.
 * MavericksViewModelProvider then returns the view model stored under the class name key, creating
 * it with the state factory when none exists yet.
 */
package com.dropbox.common.android.analytics_impl.debug

import com.airbnb.mvrx.MavericksViewModelProvider

import androidx.fragment.app.Fragment
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass

class EventListsFragmentViewModelFactory(
    private val viewModelClass: KClass<EventListsViewModel>,
    private val fragment: Fragment,
    private val viewModelKClass: KClass<EventListsViewModel>
) : (MavericksStateFactory<EventListsViewModel, EventListViewState>) -> EventListsViewModel {
  override fun invoke(stateFactory: MavericksStateFactory<EventListsViewModel, EventListViewState>): EventListsViewModel {
    val viewModelClassJava = viewModelClass.java
    // Throws IllegalStateException when the fragment is not attached to an activity.
    val activity = fragment.requireActivity()
    val fragmentArguments = fragment._fragmentArgsProvider()
    val viewModelContext = FragmentViewModelContext(activity, fragmentArguments, fragment)

    return MavericksViewModelProvider.get(
        viewModelClassJava,
        EventListViewState::class.java,
        viewModelContext,
        viewModelKClass.java.name,
        false,
        stateFactory
    )
  }
}
