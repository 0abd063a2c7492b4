package com.dropbox.hellosign.templates.impl.view

import com.airbnb.mvrx.withState

internal class MergeFieldValueHandler(
    private val fragment: MergeFieldsFragment
) : (Int, String) -> Unit {
    override fun invoke(position: Int, value: String) {
        // position indexes the view model's current state, and an out-of-range value throws
        // IndexOutOfBoundsException.
        fragment.viewModel.updateMergeField(
            withState(fragment.viewModel) { it.mergeFields }[position].copy(value = value)
        )
    }
}
