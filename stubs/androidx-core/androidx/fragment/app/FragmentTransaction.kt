// Stand-in for AndroidX Fragment: FragmentTransaction and the record that runs it on its manager:
// add, replace, remove, show, hide, attach, detach, kept on the back stack when asked and undone
// in reverse when popped. Records that allow reordering run as one batch (see FragmentManager).
package androidx.fragment.app

import android.view.View

abstract class FragmentTransaction internal constructor() {
    internal class Op(val cmd: Int, val fragment: Fragment?) {
        val removed = ArrayList<Fragment>()
    }

    internal val ops = ArrayList<Op>()
    internal val commitRunnables = ArrayList<Runnable>()
    internal var addToBackStack = false
    internal var entryName: String? = null
    internal var reorderingAllowed = false
    private var committed = false

    internal fun addOp(cmd: Int, fragment: Fragment?): FragmentTransaction {
        ops.add(Op(cmd, fragment))
        return this
    }

    /**
     * No check here that the fragment's class is public and not anonymous, local or a non-static
     * inner class. In the library, adding such a fragment throws IllegalStateException because it
     * could not be recreated from saved state.
     */
    private fun doAdd(containerId: Int, fragment: Fragment, tag: String?, cmd: Int): FragmentTransaction {
        if (tag != null) {
            check(fragment.tag == null || fragment.tag == tag) { "Can't change tag of fragment $fragment: was ${fragment.tag} now $tag" }
            fragment.tag = tag
        }
        if (containerId != 0) {
            require(containerId != View.NO_ID) { "Can't add fragment $fragment with tag $tag to container view with no id" }
            check(fragment.id == 0 || fragment.id == containerId) { "Can't change container ID of fragment $fragment: was ${fragment.id} now $containerId" }
            fragment.id = containerId
            fragment.containerId = containerId
        }
        onAdd(fragment)
        return addOp(cmd, fragment)
    }

    /** An added fragment knows its manager from here on, before the transaction runs. */
    internal open fun onAdd(fragment: Fragment) {}

    fun add(fragment: Fragment, tag: String?): FragmentTransaction = doAdd(0, fragment, tag, OP_ADD)
    fun add(containerViewId: Int, fragment: Fragment): FragmentTransaction = doAdd(containerViewId, fragment, null, OP_ADD)
    fun add(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction = doAdd(containerViewId, fragment, tag, OP_ADD)

    fun replace(containerViewId: Int, fragment: Fragment): FragmentTransaction = replace(containerViewId, fragment, null)
    fun replace(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction {
        require(containerViewId != 0) { "Must use non-zero containerViewId" }
        return doAdd(containerViewId, fragment, tag, OP_REPLACE)
    }

    /**
     * In this stub, remove, hide, show and detach accept a fragment bound to another
     * FragmentManager. The library's back stack record throws IllegalStateException for such a
     * fragment.
     */
    fun remove(fragment: Fragment): FragmentTransaction = addOp(OP_REMOVE, fragment)
    fun hide(fragment: Fragment): FragmentTransaction = addOp(OP_HIDE, fragment)
    fun show(fragment: Fragment): FragmentTransaction = addOp(OP_SHOW, fragment)
    fun detach(fragment: Fragment): FragmentTransaction = addOp(OP_DETACH, fragment)
    fun attach(fragment: Fragment): FragmentTransaction = addOp(OP_ATTACH, fragment)
    fun setPrimaryNavigationFragment(fragment: Fragment?): FragmentTransaction = addOp(OP_SET_PRIMARY_NAV, fragment)

    fun setReorderingAllowed(reorderingAllowed: Boolean): FragmentTransaction {
        this.reorderingAllowed = reorderingAllowed
        return this
    }

    fun addToBackStack(name: String?): FragmentTransaction {
        addToBackStack = true
        entryName = name
        return this
    }

    val isEmpty: Boolean get() = ops.isEmpty()

    fun runOnCommit(runnable: Runnable): FragmentTransaction {
        commitRunnables.add(runnable)
        return this
    }

    internal fun markCommitted() {
        check(!committed) { "commit already called" }
        committed = true
    }

    abstract fun commit(): Int
    abstract fun commitAllowingStateLoss(): Int
    abstract fun commitNow()
    abstract fun commitNowAllowingStateLoss()

    companion object {
        internal const val OP_ADD = 1
        internal const val OP_REPLACE = 2
        internal const val OP_REMOVE = 3
        internal const val OP_HIDE = 4
        internal const val OP_SHOW = 5
        internal const val OP_DETACH = 6
        internal const val OP_ATTACH = 7
        internal const val OP_SET_PRIMARY_NAV = 8
    }
}

internal class BackStackRecord(private val manager: FragmentManager) : FragmentTransaction(), FragmentManager.BackStackEntry {
    internal var backStackId = -1
    internal var isPop = false
    internal var popName: String? = null
    internal var popFlags = 0
    internal var popId = -1
    private var previousPrimary: Fragment? = null

    override fun onAdd(fragment: Fragment) {
        check(fragment.manager == null || fragment.manager === manager) { "Fragment $fragment is already attached to another FragmentManager" }
        fragment.manager = manager
    }

    override val id: Int get() = backStackId
    override val name: String? get() = entryName

    override fun commit(): Int {
        markCommitted()
        manager.enqueue(this, false)
        // This always returns -1, even after addToBackStack. The library's commit returns the new
        // back stack entry's id in that case, and a negative number only otherwise.
        return if (addToBackStack) -1 else -1
    }

    override fun commitAllowingStateLoss(): Int {
        markCommitted()
        manager.enqueue(this, true)
        return -1
    }

    override fun commitNow() {
        check(!addToBackStack) { "This transaction is already being added to the back stack" }
        markCommitted()
        manager.executeNow(this, false)
    }

    override fun commitNowAllowingStateLoss() {
        check(!addToBackStack) { "This transaction is already being added to the back stack" }
        markCommitted()
        manager.executeNow(this, true)
    }

    internal fun execute() {
        for (op in ops) {
            val fragment = op.fragment
            when (op.cmd) {
                OP_ADD -> manager.addFragment(fragment!!)
                OP_REPLACE -> {
                    for (old in manager.fragmentsInContainer(fragment!!.containerId)) {
                        if (old === fragment) continue
                        op.removed.add(old)
                        if (addToBackStack) old.backStackNesting++
                        manager.removeFragment(old)
                    }
                    if (!fragment.isAdded) manager.addFragment(fragment)
                }
                OP_REMOVE -> manager.removeFragment(fragment!!)
                OP_HIDE -> manager.showHide(fragment!!, true)
                OP_SHOW -> manager.showHide(fragment!!, false)
                OP_DETACH -> manager.detachFragment(fragment!!)
                OP_ATTACH -> manager.attachFragment(fragment!!)
                OP_SET_PRIMARY_NAV -> {
                    previousPrimary = manager.primaryNavigationFragment
                    manager.setPrimary(fragment)
                }
            }
        }
    }

    internal fun bumpBackStackNesting(amount: Int) {
        for (op in ops) {
            op.fragment?.let { it.backStackNesting += amount }
            op.removed.forEach { it.backStackNesting += amount }
        }
    }

    /** Undoes the operations in reverse order. */
    internal fun executePop() {
        for (op in ops.asReversed()) {
            val fragment = op.fragment
            when (op.cmd) {
                OP_ADD -> manager.removeFragment(fragment!!)
                OP_REPLACE -> {
                    manager.removeFragment(fragment!!)
                    for (old in op.removed) resetRemoved(old).also { manager.addFragment(old) }
                }
                OP_REMOVE -> { resetRemoved(fragment!!); manager.addFragment(fragment) }
                OP_HIDE -> manager.showHide(fragment!!, false)
                OP_SHOW -> manager.showHide(fragment!!, true)
                OP_DETACH -> manager.attachFragment(fragment!!)
                OP_ATTACH -> manager.detachFragment(fragment!!)
                OP_SET_PRIMARY_NAV -> manager.setPrimary(previousPrimary)
            }
        }
    }

    private fun resetRemoved(fragment: Fragment) {
        fragment.removing = false
    }
}
