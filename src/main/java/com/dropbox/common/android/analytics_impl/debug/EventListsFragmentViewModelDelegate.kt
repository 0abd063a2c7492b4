/*
 * Supplies the fragment's view-model property delegate: provideDelegate asks Mavericks for a lazy
 * view model keyed by the class name, with EventListViewState as its state type and the given
 * factory building the instance on first read.
 */
package com.dropbox.common.android.analytics_impl.debug

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksDelegateProvider as ViewModelDelegateProvider
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class EventListsFragmentViewModelDelegate(
  private val viewModelClass: KClass<EventListsViewModel>,
  private val factory: EventListsFragmentViewModelFactory,
  private val viewModelKClass: KClass<EventListsViewModel>
) : ViewModelDelegateProvider<Fragment, EventListsViewModel>() {
	override fun provideDelegate(
			thisRef: Fragment,
			property: KProperty<*>
	): Lazy<EventListsViewModel> {
			return com.airbnb.mvrx.Mavericks.viewModelDelegateFactory.createLazyViewModel<EventListViewState, Fragment, EventListsViewModel>(
							thisRef,
							property,
							viewModelClass,
							ViewModelClassName(viewModelKClass),
							EventListViewState::class,
							false,
							factory
					)
	}
}
