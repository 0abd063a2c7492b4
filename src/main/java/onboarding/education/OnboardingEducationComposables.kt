/*
 * Holds the Compose content lambdas that fill the onboarding education screen's slots: an
 * animation banner, a body of logo, title and feature text, and the continue button's label. Each
 * one is a value, not a function, so it can be passed straight to a layout slot that expects a
 * ColumnScope or RowScope receiver.
 */
package onboarding.education

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import app.banner.localTypography
import onboarding.R

/**
 * Puts 16dp above and below the animation and lets it span the full column width.
 */
val placeholderContent: @Composable (ColumnScope.() -> Unit) = {
    OnboardingAnimation(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 16.dp)
    )
}

/**
 * The logo is tinted white whatever its drawable colours are, and its null contentDescription
 * leaves it out of accessibility. The title is marked as a heading through SemanticsConfigurator
 * so that screen readers can jump to it.
 */
val educationScreenContent: @Composable (ColumnScope.() -> Unit) = {
    Image(
        painter = painterResource(R.drawable.ic_dropbox_sign_logo),
        contentDescription = null,
        modifier = Modifier.padding(16.dp).size(48.dp),
        colorFilter = ColorFilter.tint(Color.White)
    )
    Text(
        text = stringResource(R.string.onboarding_education_title),
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .semantics(mergeDescendants = false, properties = SemanticsConfigurator),
        style = localTypography.current.titleLarge,
    )
    Text(
        text = stringResource(R.string.onboarding_education_features),
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        style = localTypography.current.paragraphLarge,
    )
}

/**
 * The vertical padding sits inside the button, so it makes the button taller rather than adding
 * space around it.
 */
val continueButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.onboarding_education_continue),
        modifier = Modifier.padding(vertical = 12.dp),
    )
}
