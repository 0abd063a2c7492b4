// Stand-in for Mavericks (com.airbnb.mvrx): the property delegates that give a fragment or an
// activity its view model (fragmentViewModel, activityViewModel, parentFragmentViewModel, viewModel),
// created when the owner is created and subscribed so that the view is invalidated on each state.
package com.airbnb.mvrx

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** The key under which a fragment's or activity's arguments hold the view model's arguments. */
const val KEY_ARG = "mavericks:arg"

/** Global settings of the stand-in. */
object Mavericks {
    const val KEY_ARG = "mavericks:arg"

    var viewModelDelegateFactory: ViewModelDelegateFactory = DefaultViewModelDelegateFactory()
}

/** Turns a delegate request of a view into a lazily created view model. */
interface ViewModelDelegateFactory {
    fun <S : MavericksState, T : Fragment, VM : MavericksViewModel<S>> createLazyViewModel(
        fragment: T,
        viewModelProperty: KProperty<*>,
        viewModelClass: KClass<*>,
        keyFactory: () -> String,
        stateClass: KClass<S>,
        existingViewModel: Boolean,
        viewModelProvider: (stateFactory: MavericksStateFactory<VM, S>) -> VM
    ): Lazy<VM>
}

/** Creates the view model when the fragment is created and invalidates the fragment on each state. */
class DefaultViewModelDelegateFactory : ViewModelDelegateFactory {
    override fun <S : MavericksState, T : Fragment, VM : MavericksViewModel<S>> createLazyViewModel(
        fragment: T,
        viewModelProperty: KProperty<*>,
        viewModelClass: KClass<*>,
        keyFactory: () -> String,
        stateClass: KClass<S>,
        existingViewModel: Boolean,
        viewModelProvider: (stateFactory: MavericksStateFactory<VM, S>) -> VM
    ): Lazy<VM> =
        lifecycleAwareLazy(fragment) {
            viewModelProvider(RealMavericksStateFactory()).also { viewModel ->
                if (fragment is MavericksView) {
                    viewModel.mavericksStateFlow.collectWhileStarted(
                        fragment.subscriptionLifecycleOwner,
                        RedeliverOnStart,
                        viewModel.lastDeliveredStates
                    ) { fragment.postInvalidate() }
                }
            }
        }
}

/** Gives property delegates for [T]'s view model. */
abstract class MavericksDelegateProvider<T, VM : MavericksViewModel<*>> {
    abstract operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM>
}

/** The fragment's `mavericks:arg` argument, handed to the view model's state. */
@Suppress("DEPRECATION")
fun Fragment._fragmentArgsProvider(): Any? = arguments?.get(KEY_ARG)

/** A view model scoped to this fragment. */
inline fun <T, reified VM : MavericksViewModel<S>, reified S : MavericksState> T.fragmentViewModel(
    viewModelClass: KClass<VM> = VM::class,
    crossinline keyFactory: () -> String = { viewModelClass.java.name }
): MavericksDelegateProvider<T, VM> where T : Fragment, T : MavericksView =
    viewModelDelegateProvider(viewModelClass, keyFactory, existingViewModel = false) { stateFactory ->
        MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = S::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = requireActivity(),
                args = _fragmentArgsProvider(),
                fragment = this
            ),
            key = keyFactory(),
            initialStateFactory = stateFactory
        )
    }

/** A view model scoped to this fragment's activity, shared by every fragment of it. */
inline fun <T, reified VM : MavericksViewModel<S>, reified S : MavericksState> T.activityViewModel(
    viewModelClass: KClass<VM> = VM::class,
    noinline keyFactory: () -> String = { viewModelClass.java.name }
): MavericksDelegateProvider<T, VM> where T : Fragment, T : MavericksView =
    viewModelDelegateProvider(viewModelClass, keyFactory, existingViewModel = false) { stateFactory ->
        MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = S::class.java,
            viewModelContext = ActivityViewModelContext(requireActivity(), _fragmentArgsProvider()),
            key = keyFactory(),
            initialStateFactory = stateFactory
        )
    }

/** A view model scoped to the nearest parent fragment that already has one of this class. */
inline fun <T, reified VM : MavericksViewModel<S>, reified S : MavericksState> T.parentFragmentViewModel(
    viewModelClass: KClass<VM> = VM::class,
    crossinline keyFactory: () -> String = { viewModelClass.java.name }
): MavericksDelegateProvider<T, VM> where T : Fragment, T : MavericksView =
    viewModelDelegateProvider(viewModelClass, keyFactory, existingViewModel = true) { stateFactory ->
        var parent: Fragment? = parentFragment ?: throw IllegalArgumentException(
            "There is no parent fragment for ${this::class.java.simpleName} so view model ${viewModelClass.simpleName} could not be found."
        )
        var found: VM? = null
        var outermost: Fragment = parent!!
        while (parent != null && found == null) {
            outermost = parent
            found = try {
                MavericksViewModelProvider.get(
                    viewModelClass = viewModelClass.java,
                    stateClass = S::class.java,
                    viewModelContext = FragmentViewModelContext(requireActivity(), parent._fragmentArgsProvider(), parent),
                    key = keyFactory(),
                    forExistingViewModel = true
                )
            } catch (e: ViewModelDoesNotExistException) {
                null
            }
            parent = parent.parentFragment
        }
        found ?: MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = S::class.java,
            viewModelContext = FragmentViewModelContext(requireActivity(), outermost._fragmentArgsProvider(), outermost),
            key = keyFactory(),
            initialStateFactory = stateFactory
        )
    }

@PublishedApi
internal inline fun <T, VM : MavericksViewModel<S>, reified S : MavericksState> viewModelDelegateProvider(
    viewModelClass: KClass<VM>,
    crossinline keyFactory: () -> String,
    existingViewModel: Boolean,
    noinline viewModelProvider: (stateFactory: MavericksStateFactory<VM, S>) -> VM
): MavericksDelegateProvider<T, VM> where T : Fragment, T : MavericksView =
    object : MavericksDelegateProvider<T, VM>() {
        override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> =
            Mavericks.viewModelDelegateFactory.createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                { keyFactory() },
                S::class,
                existingViewModel,
                viewModelProvider
            )
    }

/** A view model scoped to this activity. */
inline fun <reified VM : MavericksViewModel<S>, reified S : MavericksState> ComponentActivity.viewModel(
    viewModelClass: KClass<VM> = VM::class,
    crossinline keyFactory: () -> String = { viewModelClass.java.name }
): Lazy<VM> = lifecycleAwareLazy(this) {
    @Suppress("DEPRECATION")
    MavericksViewModelProvider.get(
        viewModelClass = viewModelClass.java,
        stateClass = S::class.java,
        viewModelContext = ActivityViewModelContext(this, intent.extras?.get(KEY_ARG)),
        key = keyFactory()
    ).also { viewModel ->
        if (this is MavericksView) {
            viewModel.mavericksStateFlow.collectWhileStarted(this, RedeliverOnStart, viewModel.lastDeliveredStates) { postInvalidate() }
        }
    }
}

/** Makes a bundle holding [arg] under the key view models read their arguments from. */
fun asMavericksArgs(arg: android.os.Parcelable): Bundle = Bundle().apply { putParcelable(KEY_ARG, arg) }

/**
 * A lazy value that is also created as soon as [owner] is created, on the main thread, so that a view
 * model exists before the owner's views subscribe to it.
 */
@Suppress("ClassName")
class lifecycleAwareLazy<out T>(
    private val owner: LifecycleOwner,
    initializer: () -> T
) : Lazy<T> {
    private var initializer: (() -> T)? = initializer
    private var cached: Any? = Uninitialized

    init {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initWhenCreated()
        } else {
            android.os.Handler(Looper.getMainLooper()).post { initWhenCreated() }
        }
    }

    private fun initWhenCreated() {
        val state = owner.lifecycle.currentState
        when {
            state == Lifecycle.State.DESTROYED || isInitialized() -> Unit
            state == Lifecycle.State.INITIALIZED -> owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        source.lifecycle.removeObserver(this)
                        if (!isInitialized()) value
                    }
                }
            })
            else -> value
        }
    }

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = synchronized(this) {
            if (cached === Uninitialized) {
                cached = initializer!!()
                initializer = null
            }
            cached as T
        }

    override fun isInitialized(): Boolean = cached !== Uninitialized

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private object Uninitialized
}
