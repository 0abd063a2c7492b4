package onboarding.education

import Q.A0_2
import Q.t_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import designsystem.DesignIcon
import designsystem.LocalDesignTypography
import o0.a0_2
import onboarding.R

/**
 * Illustration slot for InfoScreen, with 16 dp above and below the animation.
 */
val placeholderContent: @Composable (t_2.() -> Unit) = {
    OnboardingAnimation(
        modifier = A0_2.e(Modifier).padding(top = 16.dp, bottom = 16.dp)
    )
}

/**
 * Body slot, showing the logo, the title and the feature list. The icon has no content
 * description, so accessibility services skip it.
 */
val educationScreenContent: @Composable (t_2.() -> Unit) = {
    DesignIcon(
        painter = painterResource(R.drawable.ic_dropbox_sign_logo),
        contentDescription = null,
        modifier = A0_2.j(Modifier.padding(16.dp), 48.dp),
        colorFilter = a0_2.e()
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
        style = LocalDesignTypography.current.titleLarge,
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
        style = LocalDesignTypography.current.paragraphLarge,
    )
}

/**
 * Label for the continue button, with 12 dp of vertical padding inside the Button's own padding.
 */
val continueButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.onboarding_education_continue),
        modifier = Modifier.padding(vertical = 12.dp),
    )
}
