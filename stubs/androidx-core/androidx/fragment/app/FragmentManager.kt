// Stand-in for AndroidX Fragment: FragmentManager. It keeps the added fragments of an activity (or of
// a parent fragment), runs committed transactions, keeps the back stack and pops it, and moves each
// fragment up and down its lifecycle with its host: attach, create, create view into the container
// found by id, view created, start, resume, pause, stop, destroy view, destroy, detach. It also
// carries fragment results from one fragment to the listener another has set. Records that allow
// reordering run as one batch, their fragments moved to their final states after it.
package androidx.fragment.app

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class FragmentManager internal constructor(
    internal val host: FragmentActivity,
    internal val parent: Fragment?,
) {

    interface BackStackEntry {
        val id: Int
        val name: String?
    }

    fun interface OnBackStackChangedListener {
        fun onBackStackChanged()
    }

    private val added = ArrayList<Fragment>()
    private val active = LinkedHashSet<Fragment>()
    private val pending = ArrayList<BackStackRecord>()
    private val backStack = ArrayList<BackStackRecord>()
    private val backStackListeners = ArrayList<OnBackStackChangedListener>()
    private val results = LinkedHashMap<String, Bundle>()
    private val resultListeners = LinkedHashMap<String, LifecycleAwareResultListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var executing = false

    /** The fragments that the running batch of reordered records touched, moved when the batch ends. */
    private var batch: LinkedHashSet<Fragment>? = null
    private var nextBackStackId = 0
    internal var curState = INITIALIZING
    private var primaryNav: Fragment? = null

    var isStateSaved: Boolean = false
        private set

    var isDestroyed: Boolean = false
        private set

    /** Builds FragmentContainerViews (and <fragment> tags) that belong to this manager while inflating. */
    internal val layoutInflaterFactory: LayoutInflater.Factory2 = object : LayoutInflater.Factory2 {
        // Here the <fragment> tag becomes a FragmentContainerView. AndroidX instead creates the
        // fragment itself and returns that fragment's own view for the tag.
        override fun onCreateView(parentView: View?, name: String, context: Context, attrs: AttributeSet): View? =
            if (name == FragmentContainerView::class.java.name || name == "fragment") FragmentContainerView(context, attrs, this@FragmentManager) else null

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
    }

    fun beginTransaction(): FragmentTransaction = BackStackRecord(this)

    val fragments: List<Fragment> get() = ArrayList(added)

    val backStackEntryCount: Int get() = backStack.size

    fun getBackStackEntryAt(index: Int): BackStackEntry = backStack[index]

    val primaryNavigationFragment: Fragment? get() = primaryNav

    fun findFragmentById(id: Int): Fragment? =
        added.lastOrNull { it.id == id } ?: active.lastOrNull { it.id == id }

    fun findFragmentByTag(tag: String?): Fragment? =
        if (tag == null) null else added.lastOrNull { it.tag == tag } ?: active.lastOrNull { it.tag == tag }

    fun addOnBackStackChangedListener(listener: OnBackStackChangedListener) {
        backStackListeners.add(listener)
    }

    // ---- transactions ----
    internal fun enqueue(record: BackStackRecord, allowStateLoss: Boolean) {
        if (!allowStateLoss) check(!isStateSaved) { "Can not perform this action after onSaveInstanceState" }
        // A commit after dispatchState(INITIALIZING) is still queued and run here. AndroidX throws
        // IllegalStateException for it once the host is destroyed, or drops it silently when state
        // loss is allowed.
        pending.add(record)
        handler.post { executePendingTransactions() }
    }

    internal fun executeNow(record: BackStackRecord, allowStateLoss: Boolean) {
        if (!allowStateLoss) check(!isStateSaved) { "Can not perform this action after onSaveInstanceState" }
        check(!executing) { "FragmentManager is already executing transactions" }
        executePendingTransactions()
        executing = true
        try {
            run(record)
        } finally {
            executing = false
        }
    }

    fun executePendingTransactions(): Boolean {
        // A nested call just returns false here, and popBackStackImmediate skips the check
        // altogether. AndroidX throws IllegalStateException ("FragmentManager is already executing
        // transactions") when transactions are run from inside a running one.
        if (executing) return false
        var any = false
        executing = true
        try {
            while (pending.isNotEmpty()) {
                val next = pending.removeAt(0)
                any = true
                if (!reorders(next)) {
                    run(next)
                    continue
                }
                // Like AndroidX, consecutive records that allow reordering run as one batch and their fragments
                // move to their final states after it: one that a pop puts back and the next record takes off
                // again (a pop up to with a new screen) is never re-created.
                val moved = LinkedHashSet<Fragment>()
                batch = moved
                run(next)
                while (pending.isNotEmpty() && reorders(pending[0])) run(pending.removeAt(0))
                batch = null
                for (fragment in moved) {
                    moveToState(fragment)
                    if (fragment.state == INITIALIZING && !fragment.added) active.remove(fragment)
                }
            }
        } finally {
            executing = false
            batch = null
        }
        return any
    }

    /** A pop reorders when the record it undoes did. */
    private fun reorders(record: BackStackRecord) =
        if (record.isPop) backStack.lastOrNull()?.reorderingAllowed == true else record.reorderingAllowed

    private fun move(fragment: Fragment) {
        batch?.add(fragment) ?: moveToState(fragment)
    }

    private fun run(record: BackStackRecord) {
        if (record.isPop) {
            if (record.popId >= 0) popById(record.popId, record.popFlags) else popNow(record.popName, record.popFlags)
            return
        }
        if (record.addToBackStack) record.bumpBackStackNesting(1)
        record.execute()
        if (record.addToBackStack) {
            record.backStackId = nextBackStackId++
            backStack.add(record)
            backStackListeners.toList().forEach { it.onBackStackChanged() }
        }
        record.commitRunnables.forEach { it.run() }
        record.commitRunnables.clear()
    }

    // ---- back stack ----
    fun popBackStack() = enqueuePop(null, 0)

    fun popBackStack(name: String?, flags: Int) = enqueuePop(name, flags)

    fun popBackStack(id: Int, flags: Int) {
        require(id >= 0) { "Bad id: $id" }
        enqueuePop(null, flags, id)
    }

    fun popBackStackImmediate(): Boolean = popBackStackImmediate(null, 0)

    fun popBackStackImmediate(name: String?, flags: Int): Boolean {
        executePendingTransactions()
        executing = true
        try {
            return popNow(name, flags)
        } finally {
            executing = false
        }
    }

    fun popBackStackImmediate(id: Int, flags: Int): Boolean {
        require(id >= 0) { "Bad id: $id" }
        executePendingTransactions()
        executing = true
        try {
            return popById(id, flags)
        } finally {
            executing = false
        }
    }

    private fun popById(id: Int, flags: Int): Boolean {
        val index = backStack.indexOfFirst { it.backStackId == id }
        if (index < 0) return false
        return popCount(backStack.size - index - (if (flags and POP_BACK_STACK_INCLUSIVE != 0) 0 else 1))
    }

    private fun enqueuePop(name: String?, flags: Int, id: Int = -1) {
        val record = BackStackRecord(this)
        record.isPop = true
        record.popName = name
        record.popId = id
        record.popFlags = flags
        enqueue(record, false)
    }

    private fun popNow(name: String?, flags: Int): Boolean {
        if (backStack.isEmpty()) return false
        // With a null name, only the top entry is popped, even with POP_BACK_STACK_INCLUSIVE.
        // AndroidX pops the whole back stack for a null name with that flag.
        var count = 1
        if (name != null) {
            val index = backStack.indexOfLast { it.name == name }
            if (index < 0) return false
            count = backStack.size - index - (if (flags and POP_BACK_STACK_INCLUSIVE != 0) 0 else 1)
            if (flags and POP_BACK_STACK_INCLUSIVE != 0) {
                // Also pop the consecutive entries with the same name below it.
                var i = index - 1
                while (i >= 0 && backStack[i].name == name) { count++; i-- }
            }
        }
        return popCount(count)
    }

    private fun popCount(count: Int): Boolean {
        if (count <= 0) return false
        repeat(count) {
            val record = backStack.removeAt(backStack.size - 1)
            record.bumpBackStackNesting(-1)
            record.executePop()
        }
        backStackListeners.toList().forEach { it.onBackStackChanged() }
        return true
    }

    /** The back press goes first to the primary navigation fragment's children, then to this back stack. */
    internal fun handleBackPressed(): Boolean {
        primaryNav?.childManagerOrNull()?.let { if (it.handleBackPressed()) return true }
        if (backStack.isNotEmpty()) return popBackStackImmediate()
        return false
    }

    internal fun hasBackStackToPop(): Boolean =
        backStack.isNotEmpty() || (primaryNav?.childManagerOrNull()?.hasBackStackToPop() ?: false)

    // ---- operations the records run ----
    internal fun addFragment(fragment: Fragment) {
        check(!added.contains(fragment)) { "Fragment already added: $fragment" }
        check(fragment.manager == null || fragment.manager === this) { "Fragment $fragment is already attached to another FragmentManager" }
        active.add(fragment)
        if (!fragment.detached) {
            added.add(fragment)
            fragment.added = true
            fragment.removing = false
        }
        move(fragment)
    }

    internal fun removeFragment(fragment: Fragment) {
        added.remove(fragment)
        fragment.added = false
        fragment.removing = true
        move(fragment)
        if (fragment.state == INITIALIZING) active.remove(fragment)
        if (primaryNav === fragment) primaryNav = null
    }

    internal fun detachFragment(fragment: Fragment) {
        if (fragment.detached) return
        fragment.detached = true
        if (fragment.added) {
            added.remove(fragment)
            fragment.added = false
        }
        move(fragment)
    }

    internal fun attachFragment(fragment: Fragment) {
        if (!fragment.detached) return
        fragment.detached = false
        if (!fragment.added) {
            added.add(fragment)
            fragment.added = true
        }
        move(fragment)
    }

    internal fun showHide(fragment: Fragment, hide: Boolean) {
        if (fragment.hidden == hide) return
        fragment.hidden = hide
        fragment.view?.visibility = if (hide) View.GONE else View.VISIBLE
        fragment.onHiddenChanged(hide)
    }

    internal fun setPrimary(fragment: Fragment?) {
        primaryNav = fragment
    }

    internal fun fragmentsInContainer(containerId: Int): List<Fragment> = added.filter { it.containerId == containerId }

    // ---- state ----
    internal fun dispatchState(state: Int) {
        if (state >= CREATED) isStateSaved = false
        curState = state
        for (fragment in active.toList()) moveToState(fragment)
        if (state == INITIALIZING) {
            isDestroyed = true
            pending.clear()
        }
    }

    internal fun noteStateNotSaved() {
        isStateSaved = false
        for (fragment in added) fragment.childManagerOrNull()?.noteStateNotSaved()
    }

    /**
     * This only sets the saved flag. Unlike AndroidX, no fragment state is collected, so nothing
     * can be restored from it later.
     */
    internal fun saveState() {
        executePendingTransactions()
        isStateSaved = true
        for (fragment in added) fragment.childManagerOrNull()?.saveState()
    }

    private fun targetState(fragment: Fragment): Int {
        var target = curState
        if (fragment.removing) {
            // A fragment removed by a transaction on the back stack keeps its instance, without a view.
            target = if (fragment.backStackNesting > 0) minOf(target, CREATED) else INITIALIZING
        } else if (fragment.detached) {
            target = minOf(target, CREATED)
        }
        return target
    }

    internal fun moveToState(fragment: Fragment) {
        val target = targetState(fragment)
        while (fragment.state < target) {
            when (fragment.state) {
                INITIALIZING -> {
                    fragment.performAttach(host, this, parent)
                    fragment.state = ATTACHED
                }
                ATTACHED -> {
                    fragment.performCreate()
                    fragment.state = CREATED
                }
                CREATED -> {
                    val containerView = if (fragment.containerId != 0) findContainer(fragment.containerId) else null
                    if (fragment.containerId != 0 && containerView == null && !fragment.inLayout) {
                        throw IllegalArgumentException("No view found for id 0x${Integer.toHexString(fragment.containerId)} for fragment $fragment")
                    }
                    fragment.performCreateView(containerView)
                    fragment.state = VIEW_CREATED
                }
                VIEW_CREATED -> {
                    fragment.performActivityCreated()
                    fragment.state = ACTIVITY_CREATED
                }
                ACTIVITY_CREATED -> {
                    fragment.performStart()
                    fragment.state = STARTED
                }
                STARTED -> {
                    fragment.performResume()
                    fragment.state = RESUMED
                }
                else -> break
            }
        }
        while (fragment.state > target) {
            when (fragment.state) {
                RESUMED -> {
                    fragment.performPause()
                    fragment.state = STARTED
                }
                STARTED -> {
                    fragment.performStop()
                    fragment.state = ACTIVITY_CREATED
                }
                ACTIVITY_CREATED, VIEW_CREATED -> {
                    fragment.performDestroyView()
                    fragment.state = CREATED
                }
                CREATED -> {
                    fragment.performDestroy()
                    fragment.state = ATTACHED
                }
                ATTACHED -> {
                    fragment.performDetach()
                    fragment.state = INITIALIZING
                    active.remove(fragment)
                }
                else -> break
            }
        }
    }

    private fun findContainer(id: Int): ViewGroup? {
        val parentFragment = parent
        val found = if (parentFragment != null) parentFragment.view?.findViewById<View>(id) else host.findViewById<View>(id)
        return found as? ViewGroup
    }

    // ---- menus ----
    internal fun dispatchCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Boolean =
        added.toList().fold(false) { show, f -> f.performCreateOptionsMenu(menu, inflater) or show }

    internal fun dispatchPrepareOptionsMenu(menu: Menu): Boolean =
        added.toList().fold(false) { show, f -> f.performPrepareOptionsMenu(menu) or show }

    internal fun dispatchOptionsItemSelected(item: MenuItem): Boolean =
        added.toList().any { it.performOptionsItemSelected(item) }

    // ---- fragment results ----
    private inner class LifecycleAwareResultListener(
        val lifecycle: Lifecycle,
        val listener: FragmentResultListener,
        val observer: LifecycleEventObserver,
    ) {
        fun isAtLeastStarted() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        fun remove() = lifecycle.removeObserver(observer)
    }

    fun setFragmentResult(requestKey: String, result: Bundle) {
        val listener = resultListeners[requestKey]
        if (listener != null && listener.isAtLeastStarted()) {
            listener.listener.onFragmentResult(requestKey, result)
        } else {
            results[requestKey] = result
        }
    }

    fun setFragmentResultListener(requestKey: String, lifecycleOwner: LifecycleOwner, listener: FragmentResultListener) {
        val lifecycle = lifecycleOwner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                val stored = results[requestKey]
                if (stored != null) {
                    listener.onFragmentResult(requestKey, stored)
                    results.remove(requestKey)
                }
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                resultListeners.remove(requestKey)?.remove()
            }
        }
        resultListeners.put(requestKey, LifecycleAwareResultListener(lifecycle, listener, observer))?.remove()
        lifecycle.addObserver(observer)
    }

    override fun toString(): String = "FragmentManager{${Integer.toHexString(System.identityHashCode(this))} in ${parent ?: host}}"

    companion object {
        const val POP_BACK_STACK_INCLUSIVE = 1

        /**
         * There is no state between VIEW_CREATED and ACTIVITY_CREATED or between STARTED and
         * RESUMED, and moveToState steps straight across those gaps. AndroidX puts
         * AWAITING_EXIT_EFFECTS and AWAITING_ENTER_EFFECTS there, for running animations and
         * transitions.
         */
        internal const val INITIALIZING = -1
        internal const val ATTACHED = 0
        internal const val CREATED = 1
        internal const val VIEW_CREATED = 2
        internal const val ACTIVITY_CREATED = 4
        internal const val STARTED = 5
        internal const val RESUMED = 7
    }
}

fun interface FragmentResultListener {
    fun onFragmentResult(requestKey: String, result: Bundle)
}
