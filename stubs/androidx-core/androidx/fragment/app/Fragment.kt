// Stand-in for AndroidX Fragment: Fragment, a piece of an activity's screen with its own lifecycle,
// view, arguments, child FragmentManager, ViewModelStore and activity-result launchers. Its
// FragmentManager moves it through attach, create, create view (into its container), view created,
// start, resume and back down.
package androidx.fragment.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Unlike AndroidX, this class is no SavedStateRegistryOwner, and it lacks setMenuVisibility,
 * getViewLifecycleOwnerLiveData and target fragments.
 */
open class Fragment() : LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, ActivityResultCaller {

    private var contentLayoutId = 0

    constructor(contentLayoutId: Int) : this() {
        this.contentLayoutId = contentLayoutId
    }

    internal var state = FragmentManager.INITIALIZING
    internal var host: FragmentActivity? = null
    internal var manager: FragmentManager? = null
    internal var parent: Fragment? = null
    internal var containerId = 0
    internal var container: ViewGroup? = null
    internal var added = false
    internal var removing = false
    internal var detached = false
    internal var hidden = false
    internal var inLayout = false
    internal var backStackNesting = 0
    internal var savedState: Bundle? = null
    /** The view's state kept when the view is destroyed (as on the back stack), restored into the next view. */
    private var savedViewState: android.util.SparseArray<android.os.Parcelable>? = null
    private var calledSuper = false
    private var childManager: FragmentManager? = null
    private var store: ViewModelStore? = null
    private var hasMenu = false

    private val lifecycleRegistry = LifecycleRegistry(this)
    private var viewOwner: FragmentViewLifecycleOwner? = null

    var arguments: Bundle? = null
        set(value) {
            check(manager == null || !manager!!.isStateSaved) { "Fragment already added and state has been saved" }
            field = value
        }

    var tag: String? = null
        internal set

    var id: Int = 0
        internal set

    var view: View? = null
        internal set

    @Deprecated("Use ViewModel for retained state")
    var retainInstance: Boolean = false

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /** The lifecycle of the fragment's current view; throws while there is none. */
    open val viewLifecycleOwner: LifecycleOwner
        get() = viewOwner ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner for $this when getView() is null i.e., before onCreateView() or after onDestroyView()")

    override val viewModelStore: ViewModelStore
        get() {
            checkNotNull(manager) { "Can't access ViewModels from detached fragment" }
            // The store is made lazily and held by this fragment object itself, where AndroidX
            // keeps each fragment's store in its FragmentManager's retained state so a recreated
            // fragment gets the same store back.
            return store ?: ViewModelStore().also { store = it }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            /**
             * Only a SavedStateHandle or no-argument constructor is tried, so a ViewModel whose
             * constructor takes an Application, which AndroidX's SavedStateViewModelFactory
             * supports, fails here.
             */
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                try {
                    modelClass.getConstructor(SavedStateHandle::class.java).newInstance(handle)
                } catch (e: NoSuchMethodException) {
                    ViewModelProvider.NewInstanceFactory.instance.create(modelClass)
                }
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().also { extras -> arguments?.let { extras[SavedStateHandle.DEFAULT_ARGS_KEY] = it } }

    val context: Context? get() = host
    val activity: FragmentActivity? get() = host
    val parentFragment: Fragment? get() = parent

    val parentFragmentManager: FragmentManager
        get() = manager ?: throw IllegalStateException("Fragment $this not associated with a fragment manager.")

    @Deprecated("Use parentFragmentManager")
    val fragmentManager: FragmentManager? get() = manager

    val childFragmentManager: FragmentManager
        get() = childManager ?: throw IllegalStateException("Fragment $this has not been attached yet.")

    @Deprecated("Use parentFragmentManager")
    fun requireFragmentManager(): FragmentManager = parentFragmentManager

    fun requireActivity(): FragmentActivity = host ?: throw IllegalStateException("Fragment $this not attached to an activity.")
    fun requireContext(): Context = host ?: throw IllegalStateException("Fragment $this not attached to a context.")
    fun requireArguments(): Bundle = arguments ?: throw IllegalStateException("Fragment $this does not have any arguments.")
    /** True while onCreateView runs: the view being made is not this fragment's view yet. */
    internal val isCreatingView: Boolean get() = view == null && viewOwner != null

    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
    fun requireParentFragment(): Fragment = parent ?: throw IllegalStateException("Fragment $this is not a child Fragment, it is directly attached to ${context}")

    val resources: Resources get() = requireContext().resources
    fun getString(resId: Int): String = resources.getString(resId)
    fun getString(resId: Int, vararg formatArgs: Any?): String = resources.getString(resId, *formatArgs)
    fun getText(resId: Int): CharSequence = resources.getText(resId)

    val isAdded: Boolean get() = host != null && added
    val isDetached: Boolean get() = detached
    val isRemoving: Boolean get() = removing
    val isHidden: Boolean get() = hidden
    val isResumed: Boolean get() = state >= FragmentManager.RESUMED
    val isVisible: Boolean get() = isAdded && !hidden && view != null && view!!.windowToken != null && view!!.visibility == View.VISIBLE
    val isStateSaved: Boolean get() = manager?.isStateSaved ?: false

    /**
     * Rebuilt on every read, calling onGetLayoutInflater each time, where AndroidX keeps the first
     * inflater it builds and reuses it.
     */
    val layoutInflater: LayoutInflater get() = onGetLayoutInflater(savedState)

    open fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val base = LayoutInflater.from(requireContext())
        return base.cloneInContext(requireContext()).also { it.factory2 = childFragmentManager.layoutInflaterFactory }
    }

    @Deprecated("Use the MenuProvider API")
    fun setHasOptionsMenu(hasMenu: Boolean) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu
            if (isAdded && !hidden) host?.invalidateOptionsMenu()
        }
    }

    // --- lifecycle callbacks, overridden by the app's fragments ---
    open fun onAttach(context: Context) {
        calledSuper = true
        // calledSuper is already true when onAttach(Activity) runs, so an override of it that
        // skips super is not caught, unlike AndroidX, which resets the flag before that call.
        @Suppress("DEPRECATION")
        (host as Activity?)?.let { onAttach(it) }
    }

    @Deprecated("Use onAttach(Context)")
    open fun onAttach(activity: Activity) { calledSuper = true }

    open fun onCreate(savedInstanceState: Bundle?) { calledSuper = true }

    /** Called with the layout's attributes when a FragmentContainerView inflates this fragment. */
    open fun onInflate(context: Context, attrs: android.util.AttributeSet, savedInstanceState: Bundle?) {}

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (contentLayoutId != 0) inflater.inflate(contentLayoutId, container, false) else null

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    @Deprecated("Use onViewCreated")
    open fun onActivityCreated(savedInstanceState: Bundle?) { calledSuper = true }

    open fun onViewStateRestored(savedInstanceState: Bundle?) { calledSuper = true }
    open fun onStart() { calledSuper = true }
    open fun onResume() { calledSuper = true }
    open fun onSaveInstanceState(outState: Bundle) {}
    open fun onPause() { calledSuper = true }
    open fun onStop() { calledSuper = true }
    open fun onDestroyView() { calledSuper = true }
    open fun onDestroy() { calledSuper = true }
    open fun onDetach() { calledSuper = true }
    open fun onHiddenChanged(hidden: Boolean) {}

    @Deprecated("Use the MenuProvider API")
    open fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}
    @Deprecated("Use the MenuProvider API")
    open fun onPrepareOptionsMenu(menu: Menu) {}
    @Deprecated("Use the MenuProvider API")
    open fun onOptionsItemSelected(item: MenuItem): Boolean = false

    // --- activities and results ---
    open fun startActivity(intent: Intent) = startActivity(intent, null)

    open fun startActivity(intent: Intent, options: Bundle?) {
        requireActivity().startActivity(intent, options)
    }

    @Deprecated("Use registerForActivityResult")
    open fun startActivityForResult(intent: Intent, requestCode: Int) = startActivityForResult(intent, requestCode, null)

    @Deprecated("Use registerForActivityResult")
    open fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        requireActivity().startActivityFromFragment(this, intent, requestCode, options)
    }

    @Deprecated("Use registerForActivityResult")
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    @Deprecated("Use registerForActivityResult")
    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode)
    }

    @Deprecated("Use registerForActivityResult")
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}

    fun shouldShowRequestPermissionRationale(permission: String): Boolean =
        host?.shouldShowRequestPermissionRationale(permission) ?: false

    /** May be called before the fragment is attached; the launch goes through the host activity's registry. */
    override fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        check(state <= FragmentManager.CREATED) { "Fragment $this is attempting to registerForActivityResult after being created." }
        // unregister does nothing here, where AndroidX removes the launcher's entry from the
        // activity's registry.
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: ActivityOptionsCompat?) {
                val activity = host as? ComponentActivity ?: throw IllegalStateException("Fragment $this not attached to an activity.")
                activity.activityResultRegistry.launch(contract, input, options, callback)
            }
            override fun unregister() {}
            override val contract: ActivityResultContract<I, *> get() = contract
        }
    }

    override fun toString(): String = buildString {
        append(javaClass.simpleName).append("{").append(Integer.toHexString(System.identityHashCode(this@Fragment))).append("}")
        // AndroidX also prints the fragment's internal unique id in parentheses; this stub does
        // not.
        if (id != 0) append(" id=0x").append(Integer.toHexString(id))
        if (tag != null) append(" tag=").append(tag)
    }

    final override fun equals(other: Any?): Boolean = super.equals(other)
    final override fun hashCode(): Int = super.hashCode()

    // --- driven by the FragmentManager ---
    private inline fun callChecked(name: String, block: () -> Unit) {
        calledSuper = false
        block()
        if (!calledSuper) throw SuperNotCalledException("Fragment $this did not call through to super.$name()")
    }

    internal fun performAttach(activity: FragmentActivity, fm: FragmentManager, parentFragment: Fragment?) {
        host = activity
        manager = fm
        parent = parentFragment
        childManager = FragmentManager(activity, this)
        callChecked("onAttach") { onAttach(activity as Context) }
    }

    internal fun performCreate() {
        childManager!!.noteStateNotSaved()
        callChecked("onCreate") { onCreate(savedState) }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        childManager!!.dispatchState(FragmentManager.CREATED)
    }

    internal fun performCreateView(parentView: ViewGroup?) {
        container = parentView
        val owner = FragmentViewLifecycleOwner(this)
        viewOwner = owner
        val created = onCreateView(layoutInflater, parentView, savedState)
        if (created == null) {
            viewOwner = null
            return
        }
        view = created
        created.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, owner)
        // Unlike AndroidX, no view-tree saved-state registry owner is tagged on the view.
        created.setTag(androidx.lifecycle.runtime.R.id.view_tree_view_model_store_owner, this)
        // The view lifecycle reaches CREATED here, before onViewCreated, where AndroidX moves it
        // there only after onViewStateRestored.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        if (parentView != null && created.parent == null) parentView.addView(created)
        if (hidden) created.visibility = View.GONE
        onViewCreated(created, savedState)
        childManager!!.dispatchState(FragmentManager.VIEW_CREATED)
    }

    internal fun performActivityCreated() {
        @Suppress("DEPRECATION")
        callChecked("onActivityCreated") { onActivityCreated(savedState) }
        savedViewState?.let { view?.restoreHierarchyState(it) }
        savedViewState = null
        if (view != null) callChecked("onViewStateRestored") { onViewStateRestored(savedState) }
        savedState = null
        childManager!!.dispatchState(FragmentManager.ACTIVITY_CREATED)
    }

    internal fun performStart() {
        childManager!!.noteStateNotSaved()
        callChecked("onStart") { onStart() }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        viewOwner?.takeIf { view != null }?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_START)
        childManager!!.dispatchState(FragmentManager.STARTED)
    }

    internal fun performResume() {
        callChecked("onResume") { onResume() }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        viewOwner?.takeIf { view != null }?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        childManager!!.dispatchState(FragmentManager.RESUMED)
    }

    internal fun performPause() {
        childManager!!.dispatchState(FragmentManager.STARTED)
        viewOwner?.takeIf { view != null }?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        callChecked("onPause") { onPause() }
    }

    internal fun performStop() {
        childManager!!.dispatchState(FragmentManager.ACTIVITY_CREATED)
        viewOwner?.takeIf { view != null }?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        callChecked("onStop") { onStop() }
    }

    internal fun performDestroyView() {
        view?.let { savedViewState = android.util.SparseArray<android.os.Parcelable>().apply { it.saveHierarchyState(this) } }
        childManager!!.dispatchState(FragmentManager.CREATED)
        if (view != null) viewOwner?.registry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        callChecked("onDestroyView") { onDestroyView() }
        val oldView = view
        if (oldView != null) (oldView.parent as? ViewGroup)?.removeView(oldView)
        view = null
        viewOwner = null
        container = null
    }

    internal fun performDestroy() {
        childManager!!.dispatchState(FragmentManager.INITIALIZING)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        callChecked("onDestroy") { onDestroy() }
        if (!(host?.isChangingConfigurations ?: false)) store?.clear()
    }

    internal fun performDetach() {
        callChecked("onDetach") { onDetach() }
        host = null
        manager = null
        parent = null
        childManager = null
    }

    internal fun childManagerOrNull(): FragmentManager? = childManager

    internal fun performCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Boolean {
        var show = false
        if (!hidden) {
            // AndroidX also requires the menu to be visible through setMenuVisibility, which this
            // stub lacks, here and in performOptionsItemSelected.
            if (hasMenu) {
                show = true
                @Suppress("DEPRECATION")
                onCreateOptionsMenu(menu, inflater)
            }
            show = show or (childManager?.dispatchCreateOptionsMenu(menu, inflater) ?: false)
        }
        return show
    }

    internal fun performPrepareOptionsMenu(menu: Menu): Boolean {
        var show = false
        if (!hidden) {
            if (hasMenu) {
                show = true
                @Suppress("DEPRECATION")
                onPrepareOptionsMenu(menu)
            }
            show = show or (childManager?.dispatchPrepareOptionsMenu(menu) ?: false)
        }
        return show
    }

    internal fun performOptionsItemSelected(item: MenuItem): Boolean {
        if (hidden) return false
        @Suppress("DEPRECATION")
        if (hasMenu && onOptionsItemSelected(item)) return true
        return childManager?.dispatchOptionsItemSelected(item) ?: false
    }

    class InstantiationException(message: String, cause: Exception?) : RuntimeException(message, cause)

    companion object {
        /** Makes a fragment through its public no-argument constructor, as the manager does when it restores one. */
        @JvmStatic
        fun instantiate(context: Context, fname: String, args: Bundle?): Fragment = try {
            val fragment = context.classLoader.loadClass(fname).getConstructor().newInstance() as Fragment
            if (args != null) {
                args.classLoader = fragment.javaClass.classLoader
                fragment.arguments = args
            }
            fragment
        } catch (e: Exception) {
            throw InstantiationException("Unable to instantiate fragment $fname: make sure class name exists, is public, and has an empty constructor that is public", e)
        }
    }
}

/** The lifecycle of a fragment's view, from onCreateView to onDestroyView. */
internal class FragmentViewLifecycleOwner(val fragment: Fragment) : LifecycleOwner {
    /**
     * AndroidX's view owner is also a ViewModelStoreOwner and SavedStateRegistryOwner; this one
     * only carries a lifecycle.
     */
    val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
}

class SuperNotCalledException(message: String) : android.util.AndroidRuntimeException(message)
