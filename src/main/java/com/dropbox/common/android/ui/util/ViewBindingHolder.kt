package com.dropbox.common.android.ui.util

import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * This interface helps consumers avoid null when accessing the `binding` property, e.g. with
 * [withBinding] (which runs a block with the binding as receiver) or [requireBinding].
 * The binding is set with `bindLifecycle` and cleared when the fragment's view lifecycle is destroyed.
 */
interface ViewBindingHolder<B : ViewBinding> {
  var binding: B?

  fun withBinding(block: B.() -> Unit) {
    // Does nothing while the binding is null, before bindLifecycle or after the view is destroyed.
    binding?.apply {
      block()
    }
  }

  fun requireBinding(): B {
    // Throws IllegalStateException while the binding is null.
    return checkNotNull(binding)
  }

  /** The forms callers also use: `requireBinding.root` and `requireBinding { ... }`. */
  val requireBinding: B
    get() = requireBinding()

  fun requireBinding(block: B.() -> Unit) {
    requireBinding().block()
  }

  fun Fragment.bindLifecycle(
    binding: B
  ) {
    this@ViewBindingHolder.binding = binding
    // Tied to the view lifecycle, so each new view needs a new call to bindLifecycle.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        // Removing itself here means the observer runs only once.
        owner.lifecycle.removeObserver(this)
        this@ViewBindingHolder.binding = null
      }
    })
  }
}

/** The same binding, with the fragment passed first. */
fun <B : ViewBinding> ViewBindingHolder<B>.bindLifecycle(fragment: Fragment, binding: B) = fragment.bindLifecycle(binding)
