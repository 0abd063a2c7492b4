/*
 * Pushes a RemindSignersViewState into the reminder signers views: the select-all label, the
 * signer list and the sort button's chevron.
 */
package com.dropbox.hellosign.home.impl.view

import app.ids2.R
import listeners.SignerListAdapter
import notify.TintedDrawables
import app.requestdetails.RemindSignersViewState
import com.google.android.material.button.MaterialButton
import ui.binding.ReminderSignersFragmentBinding

internal class RemindSignersBinder(
    private val fragment: RemindSignersFragment,
    private val state: RemindSignersViewState
) : (ReminderSignersFragmentBinding) -> Unit {
    override fun invoke(binding: ReminderSignersFragmentBinding) {
        // Once all signers are checked, the button offers to unselect them all.
        binding.selectButton.setText(if (state.isAllChecked) R.string.unselect_all_label else R.string.select_all_label)
        (binding.signersList.adapter as? SignerListAdapter)?.submitList(state.checkStatus.toList())
        // Up chevron for ascending order and down for descending, tinted with the stateful text
        // color.
        val iconId = if (state.sortAscending) R.drawable.ic_dig_chevron_up_line else R.drawable.ic_dig_chevron_down_line
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        (binding.sendToSortButton as MaterialButton).icon = TintedDrawables.getTintedDrawable(
            context,
            iconId,
            R.color.color__standard__stateful__text
        )
    }
}
