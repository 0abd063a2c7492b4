package com.dropbox.hellosign.templates.impl.view

import ui.binding2.ReviewSrFragmentBinding

/**
 * Shows the request's title in the review's title field. The field is only written when it differs,
 * so the title watcher isn't fired again by its own edit.
 */
internal class TextSyncAction(private val title: String) : (ReviewSrFragmentBinding) -> Unit {
    override fun invoke(binding: ReviewSrFragmentBinding) {
        if (binding.titleEditText.text.toString() != title) binding.titleEditText.setText(title)
    }
}
