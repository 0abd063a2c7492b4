/*
 * Shows a sign-in-first screen whose header is announced as an accessibility heading and whose
 * close button is handled by a FinishClickListener bound to this fragment.
 */
package com.dropbox.hellosign.share_receiver.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.clicks.setClickListener
import com.dropbox.common.android.ui.util.ViewBindingHolder
import app.ui2.FinishClickListener
import sharebinding.SignInFirstBinding

class SignInFirstFragment : Fragment(), ViewBindingHolder<SignInFirstBinding> {
    override var binding: SignInFirstBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SignInFirstBinding.inflate(inflater, container)
        // The binding is handed to bindLifecycle before withBinding runs, since the local value is
        // never assigned to the binding property here.
        bindLifecycle(binding)

        withBinding {
            // Screen readers announce contentView as a heading.
            ViewCompat.setAccessibilityHeading(contentView, true)

            actionModeCloseButton.setClickListener(FinishClickListener(this@SignInFirstFragment))
        }

        return binding.root
    }

}
