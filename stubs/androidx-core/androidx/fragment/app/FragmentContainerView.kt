// Stand-in for AndroidX Fragment: FragmentContainerView, a FrameLayout that holds fragment views and,
// inflated with android:name (or class), adds that fragment to its FragmentManager at once.
package androidx.fragment.app

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout

class FragmentContainerView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Here a container inflated outside its manager's factory still adds its android:name
        // fragment, finding the activity through the context chain. The AndroidX public
        // constructor throws UnsupportedOperationException when android:name or class is set.
        if (attrs != null) addNamedFragment(context, attrs, findActivity(context)?.supportFragmentManager)
    }

    internal constructor(context: Context, attrs: AttributeSet, fm: FragmentManager) : super(context, attrs) {
        addNamedFragment(context, attrs, fm)
    }

    private fun addNamedFragment(context: Context, attrs: AttributeSet, fm: FragmentManager?) {
        val name = attrs.getAttributeValue(ANDROID_NS, "name") ?: attrs.getAttributeValue(null, "class") ?: return
        val tag = attrs.getAttributeValue(ANDROID_NS, "tag")
        val manager = fm ?: throw UnsupportedOperationException("FragmentContainerView must be within a FragmentActivity to use android:name=\"$name\"")
        check(id != NO_ID) { "FragmentContainerView must have an android:id to add Fragment $name" }
        val existing = manager.findFragmentById(id)
        if (existing != null) return
        val fragment = Fragment.instantiate(context, name, null)
        fragment.inLayout = true
        fragment.onInflate(context, attrs, null)
        manager.beginTransaction().setReorderingAllowed(true).add(this.id, fragment, tag).commitNowAllowingStateLoss()
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        private fun findActivity(context: Context): FragmentActivity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is FragmentActivity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
