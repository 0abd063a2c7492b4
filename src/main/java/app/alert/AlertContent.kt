package app.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.banner.Avatar
import app.banner.LocalColors
import app.banner.localTypography
import app.coroutines2.getInitials

/**
 * Shows an avatar next to a name and a subtitle.
 */
@Composable
fun AlertCard(
    modifier: Modifier = Modifier,
    name: String,
    initials: String = name,
    subtitle: String,
    textColor: Color = LocalColors.current.faint.text,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding keeps the texts 16dp clear of the avatar. Initials default to the whole
        // name when none are given. Avatar is lowered Compose: 0x76 leaves all but the modifier and
        // the initials at their defaults.
        Avatar(Modifier.padding(end = 16.dp), null, null, initials, null, null, null, currentComposer, 0, 0x76)
        AlertTexts(name = name, subtitle = subtitle, textColor = textColor)
    }
}

/**
 * Shows an avatar next to a title, a subtitle and a caption in its own colour.
 */
@Composable
fun AlertCard(
    title: String,
    subtitle: String,
    caption: String,
    captionColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Avatar(Modifier.padding(end = 16.dp), null, null, getInitials(title), null, null, null, currentComposer, 0, 0x76)
        Column {
            AlertTexts(name = title, subtitle = subtitle)
            Text(caption, style = localTypography.current.labelStandard, color = captionColor)
        }
    }
}

/**
 * Shows a name above a subtitle; the name is skipped when blank and the subtitle when empty.
 */
@Composable
fun AlertTexts(
    modifier: Modifier = Modifier,
    name: String,
    subtitle: String,
    textColor: Color = LocalColors.current.faint.text,
) {
    Column(modifier) {
        // A whitespace-only name is skipped, unlike the subtitle below.
        if (name.isNotBlank()) {
            Text(name, style = localTypography.current.paragraphLarge)
        }

        // Only an empty subtitle is skipped; one made of spaces still takes a line.
        if (subtitle.isNotEmpty()) {
            Text(subtitle, style = localTypography.current.labelStandard, color = textColor)
        }
    }
}
