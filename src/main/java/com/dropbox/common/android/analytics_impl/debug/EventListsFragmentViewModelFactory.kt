package com.dropbox.common.android.analytics_impl.debug

import com.airbnb.mvrx.MavericksViewModelProvider

import androidx.fragment.app.Fragment
import args.FragmentArgs
import com.airbnb.mvrx.FragmentViewModelContext
import app.flow2.StateProvider
import kotlin.reflect.KClass

/**
 * Resolves the activity and arguments when invoked rather than at construction, so the fragment
 * must be attached by then or requireActivity throws.
 */
class EventListsFragmentViewModelFactory(
    private val viewModelClass: KClass<EventListsViewModel>,
    private val fragment: Fragment,
    private val viewModelKClass: KClass<EventListsViewModel>
) : (StateProvider) -> EventListsViewModel {
  override fun invoke(stateFactory: StateProvider): EventListsViewModel {
    val viewModelClassJava = viewModelClass.java
    val activity = fragment.requireActivity()
    val fragmentArguments = FragmentArgs.fromFragment(fragment)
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
