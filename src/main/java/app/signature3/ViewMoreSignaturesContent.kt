package app.signature3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.localTypography
import com.dropbox.app.hellosign.R.string as LabelIds
import androidx.compose.ui.text.font.FontWeight

object ViewMoreSignaturesContent {
    /**
     * labelLarge with only its font weight replaced by bold; every other style field stays as
     * the theme sets it.
     */
    internal val viewMoreSignaturesContent: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(LabelIds.view_more_signatures_label),
            style = localTypography.current.labelLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}
