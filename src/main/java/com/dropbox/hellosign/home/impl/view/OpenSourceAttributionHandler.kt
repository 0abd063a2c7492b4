/*
 * Stateless singleton callback that builds an explicit intent for the open source attribution
 * activity and starts it from the given context.
 */
package com.dropbox.hellosign.home.impl.view

import android.content.Context
import android.content.Intent
import com.dropbox.android.common.open_source_attribution.OpenSourceAttributionActivity

/**
 * Launches the open source attribution screen.
 */
internal object OpenSourceAttributionHandler : (Context) -> Unit {
    override fun invoke(context: Context) {
        Intent(context, OpenSourceAttributionActivity::class.java).also {
            context.startActivity(it)
        }
    }
}
