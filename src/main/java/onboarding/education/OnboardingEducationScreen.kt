/*
 * Assembles the onboarding screen. The app theme with default colours wraps a Surface, and inside
 * it illustrationBodyAdaptive places the animation, the education body and a full-width continue
 * button. The button passes its click to onGetStartedClick, so the caller decides what happens
 * next. OnboardingAnimation draws the looping Lottie animation on a pink accent background.
 */
package onboarding.education

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.alert.illustrationBodyAdaptive
import app.alert.SignerLayoutStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.banner.AppTheme
import app.banner.defaultAppColors
import onboarding.R

@Composable
fun OnboardingScreen(modifier: Modifier = Modifier, onGetStartedClick: () -> Unit) {
    AppTheme(colors = defaultAppColors()) {
        Surface {
            // Passes separate styles for portrait and landscape so that the arrangement of body
            // and illustration can change with orientation.
            illustrationBodyAdaptive(
                illustration = placeholderContent,
                bodyContent = educationScreenContent,
                footer = {
                    Button(
                        onClick = onGetStartedClick,
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        content = continueButtonContent
                    )
                },
                portraitStyle = SignerLayoutStyle.BODY_ILLUSTRATION,
                landscapeStyle = SignerLayoutStyle.ILLUSTRATION_BODY,
            )
        }
    }
}

@Composable
fun OnboardingAnimation(modifier: Modifier = Modifier) {
    // At full width the animation keeps a 1.1 width-to-height ratio, so a 360dp-wide box gives it
    // a height of about 327dp. Until the composition loads its value is null, and the box shows
    // only its background.
    Box(
        modifier = modifier.background(colorResource(R.color.color__accent__pink)),
        contentAlignment = Alignment.Center
    ) {
        // Loops the onboarding animation indefinitely
        LottieAnimation(
            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.onboarding_anim)).value,
            modifier = Modifier.fillMaxWidth(1.0f).aspectRatio(1.1f),
            iterations = Int.MAX_VALUE
        )
    }
}
