/*
 * A fragment that inflates a data-binding layout and hands the binding to bindLifecycle. That call
 * stores the binding and clears it to null when the fragment's view lifecycle is destroyed.
 */
package com.dropbox.common.android.ui.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import databinding.TestDataBindingFragmentBinding as TestDataBinding
import com.dropbox.app.hellosign.R.layout as LayoutIds

class TestDataBindingFragment : Fragment(), ViewBindingHolder<TestDataBinding> {

  override var binding: TestDataBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment machinery adds the returned root to the
    // container itself.
    val bind = DataBindingUtil.inflate<TestDataBinding>(
        inflater,
        LayoutIds.test_data_binding_fragment,
        container,
        false
    )
    bindLifecycle(
        binding = bind
    )
    return bind.root
  }
}
