/*
 * Holds a row-scoped banner body that shows the store-connection failure description from string
 * resources.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ids2.R

// Composable lambdas held once as singletons.
internal object BannerSingletons {
    /**
     * Because it lives in an object, every caller gets this same lambda instance.
     */
    val bannerLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.google_play_store_unable_to_connect_description))
    }
}
