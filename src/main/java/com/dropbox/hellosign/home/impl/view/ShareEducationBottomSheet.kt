/*
 * A bottom sheet dialog that shows share education content, with its title marked as an
 * accessibility heading.
 */
package com.dropbox.hellosign.home.impl.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listeners.ShareEducationExpandListener
import ui.binding.ShareEducationFragmentBinding

internal class ShareEducationBottomSheet : BottomSheetDialogFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val binding = ShareEducationFragmentBinding.inflate(inflater, container)
    ViewCompat.setAccessibilityHeading(binding.title, true)
    // The show listener is attached during view creation, before the dialog appears. If no dialog
    // exists yet, the safe call skips it.
    dialog?.setOnShowListener(ShareEducationExpandListener())
    return binding.root
  }
}
