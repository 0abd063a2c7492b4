/*
 * Provides the building blocks for settings sections. SectionHeader forwards to SectionTitle,
 * which places a SettingsLabel inside a SettingsCard, a Surface at least 32dp tall. SettingsLabel
 * and SettingsSubLabel lay out text the same way and differ only in their default style.
 */
package app.account.ui

import app.banner.LocalAppTypography
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.signing.ui.R

// High level account settings section UI components.

@Composable
fun SettingsLabel(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalAppTypography.current.titleStandard.copy(fontWeight = FontWeight.SemiBold)) {
    // The text fills the available width and gets global_padding on all four sides. The only
    // difference from SettingsSubLabel is the default style: a semi-bold title here, body text
    // there.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.global_padding),
                vertical = dimensionResource(R.dimen.global_padding)
            ),
        style = style
    )
}

@Composable
fun SettingsSubLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalAppTypography.current.bodyStandard
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.global_padding),
                vertical = dimensionResource(R.dimen.global_padding)
            ),
        style = style
    )
}

/**
 * SectionHeader adds nothing of its own, so it renders exactly like SectionTitle with headerText
 * as the name.
 */
@Composable
fun SectionHeader(modifier: Modifier = Modifier, headerText: String) {
    SectionTitle(
        modifier = modifier,
        name = headerText
    )
}

@Composable
fun SectionTitle(modifier: Modifier = Modifier, name: String) {
    // The caller's modifier is applied to the card, not the label, so padding passed in offsets
    // the whole card.
    SettingsCard(modifier) {
        SettingsLabel(text = name)
    }
}

@Composable
fun SettingsCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // heightIn sets only a minimum, so the surface grows beyond 32dp when the padded label is
    // taller.
    Surface (modifier = modifier.heightIn(min = 32.dp)) {
        content()
    }
}
