package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Banner colours of the palette's success state. */
@Composable
fun successBannerColors(): BannerColors = BannerColors(LocalColors.current.success.background, LocalColors.current.success.text)

/** Banner colours of the palette's warning state. */
@Composable
fun warningBannerColors(): BannerColors = BannerColors(LocalColors.current.warning.background, LocalColors.current.warning.text)

/** Banner colours of the palette's standard state. */
@Composable
fun standardBannerColors(): BannerColors = BannerColors(LocalColors.current.standard.background, LocalColors.current.standard.text)

/** One square per colour pair, in its background colour, side by side. */
@Composable
fun SwatchContent(swatches: List<BannerColors>) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        swatches.forEach { Box(Modifier.size(24.dp).background(it.backgroundColor)) }
    }
}
