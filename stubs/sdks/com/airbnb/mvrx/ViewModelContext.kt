// Stand-in for Mavericks (com.airbnb.mvrx): the contexts a view model is created in, the factory a
// view model's companion implements, and the provider that creates a view model once per owner and
// key and keeps it in the owner's ViewModelStore.
package com.airbnb.mvrx

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Where a view model is created: its activity, the arguments passed to it and its owner. */
sealed class ViewModelContext {
    abstract val activity: ComponentActivity
    abstract val args: Any?
    abstract val owner: ViewModelStoreOwner

    @Suppress("UNCHECKED_CAST")
    fun <A : ComponentActivity> activity(): A = activity as A

    @Suppress("UNCHECKED_CAST")
    fun <A> args(): A = args as A
}

/** A view model scoped to an activity. */
data class ActivityViewModelContext(
    override val activity: ComponentActivity,
    override val args: Any?,
    override val owner: ViewModelStoreOwner = activity
) : ViewModelContext()

/** A view model scoped to a fragment. */
data class FragmentViewModelContext(
    override val activity: ComponentActivity,
    override val args: Any?,
    val fragment: Fragment,
    override val owner: ViewModelStoreOwner = fragment
) : ViewModelContext() {
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> fragment(): F = fragment as F
}

/**
 * Implemented by a view model's companion object. A null from [create] makes the provider call the
 * view model's constructor that takes the state; a null from [initialState] makes it build the state
 * from the arguments or the state class's no-argument constructor.
 */
interface MavericksViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState> {
    fun create(viewModelContext: ViewModelContext, state: S): VM? = null

    fun initialState(viewModelContext: ViewModelContext): S? = null
}

/** Builds the first state of a view model. */
interface MavericksStateFactory<VM : MavericksViewModel<S>, S : MavericksState> {
    fun createInitialState(
        viewModelClass: Class<out VM>,
        stateClass: Class<out S>,
        viewModelContext: ViewModelContext,
        stateRestorer: (S) -> S
    ): S
}

/** Asks the companion factory, then the state's constructor taking the arguments, then the no-argument one. */
class RealMavericksStateFactory<VM : MavericksViewModel<S>, S : MavericksState> : MavericksStateFactory<VM, S> {
    @Suppress("UNCHECKED_CAST")
    override fun createInitialState(
        viewModelClass: Class<out VM>,
        stateClass: Class<out S>,
        viewModelContext: ViewModelContext,
        stateRestorer: (S) -> S
    ): S {
        val factory = viewModelClass.factoryCompanion()
        val fromFactory = factory?.initialState(viewModelContext) as S?
        if (fromFactory != null) return stateRestorer(fromFactory)
        val args = viewModelContext.args
        if (args != null) {
            val withArgs = stateClass.constructors.firstOrNull { constructor ->
                constructor.parameterTypes.size == 1 && constructor.parameterTypes[0].isInstance(args)
            }
            if (withArgs != null) return stateRestorer(withArgs.newInstance(args) as S)
        }
        val noArgs = stateClass.constructors.firstOrNull { it.parameterTypes.isEmpty() }
            ?: throw IllegalStateException(
                "Attempt to create the Mavericks state class ${stateClass.simpleName} has failed. " +
                    "It must have default values for every property or a constructor taking the arguments."
            )
        return stateRestorer(noArgs.newInstance() as S)
    }
}

/** The companion object of [this] view model class when it implements [MavericksViewModelFactory]. */
@Suppress("UNCHECKED_CAST")
internal fun Class<*>.factoryCompanion(): MavericksViewModelFactory<MavericksViewModel<MavericksState>, MavericksState>? {
    for (nested in declaredClasses) {
        if (!MavericksViewModelFactory::class.java.isAssignableFrom(nested)) continue
        val instance = declaredFields.firstOrNull { field ->
            java.lang.reflect.Modifier.isStatic(field.modifiers) && field.type == nested
        }?.let { field ->
            field.isAccessible = true
            field.get(null)
        } ?: nested.declaredFields.firstOrNull { it.name == "INSTANCE" }?.get(null)
        if (instance != null) return instance as MavericksViewModelFactory<MavericksViewModel<MavericksState>, MavericksState>
    }
    return null
}

/** Keeps a Mavericks view model in an owner's ViewModelStore and clears it with the store. */
internal class MavericksViewModelWrapper<VM : MavericksViewModel<*>>(val viewModel: VM) : ViewModel() {
    override fun onCleared() {
        super.onCleared()
        viewModel.onCleared()
    }
}

/** Creates view models, or returns the one already kept for the same owner and key. */
object MavericksViewModelProvider {
    @Suppress("UNCHECKED_CAST")
    fun <VM : MavericksViewModel<S>, S : MavericksState> get(
        viewModelClass: Class<out VM>,
        stateClass: Class<out S>,
        viewModelContext: ViewModelContext,
        key: String = viewModelClass.name,
        forExistingViewModel: Boolean = false,
        initialStateFactory: MavericksStateFactory<VM, S> = RealMavericksStateFactory()
    ): VM {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (forExistingViewModel) {
                    throw ViewModelDoesNotExistException(viewModelClass, viewModelContext, key)
                }
                val initialState = initialStateFactory.createInitialState(
                    viewModelClass, stateClass, viewModelContext
                ) { it }
                return MavericksViewModelWrapper(createViewModel(viewModelClass, viewModelContext, initialState)) as T
            }
        }
        val wrapper = ViewModelProvider(viewModelContext.owner, factory).get(key, MavericksViewModelWrapper::class.java)
        return wrapper.viewModel as VM
    }

    @Suppress("UNCHECKED_CAST")
    private fun <VM : MavericksViewModel<S>, S : MavericksState> createViewModel(
        viewModelClass: Class<out VM>,
        viewModelContext: ViewModelContext,
        state: S
    ): VM {
        val fromFactory = viewModelClass.factoryCompanion()?.create(viewModelContext, state) as VM?
        if (fromFactory != null) return fromFactory
        val constructor = viewModelClass.constructors.firstOrNull { constructor ->
            constructor.parameterTypes.size == 1 && constructor.parameterTypes[0].isInstance(state)
        } ?: throw IllegalStateException(
            "${viewModelClass.simpleName} takes dependencies other than its initial state. " +
                "Its companion object must implement MavericksViewModelFactory and create it."
        )
        return constructor.newInstance(state) as VM
    }
}

/** Thrown when an existing view model is asked for and none was created under the key. */
class ViewModelDoesNotExistException(viewModelClass: Class<*>, viewModelContext: ViewModelContext, key: String) :
    IllegalStateException("ViewModel of type ${viewModelClass.name} for ${viewModelContext.owner}[$key] does not exist yet!")
