package app.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An information screen: an illustration, the information below it, and the screen's button slot
 * last, scrolling where they don't fit the window.
 */
@Composable
fun InfoScreen(
    modifier: Modifier = Modifier,
    illustration: @Composable ColumnScope.() -> Unit,
    info: @Composable ColumnScope.() -> Unit,
    button: @Composable ColumnScope.() -> Unit = {},
) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        illustration()
        info()
        button()
    }
}
