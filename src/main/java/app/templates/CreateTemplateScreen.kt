/*
 * Shows the create-template screen by filling InfoScreen's illustration and info slots with shared
 * lambdas from CreateTemplateLambdas. The button slot is built here, so a click reaches the caller
 * through onCreateTemplateClicked.
 */
package app.templates

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.alert.InfoScreen
import com.dropbox.app.hellosign.R.dimen as Dimens

@Composable
fun CreateTemplateScreen(
    modifier: Modifier = Modifier,
    onCreateTemplateClicked: () -> Unit,
) {
    // The button takes the full width, with global_padding on every side and the same padding
    // inside. Its label comes from CreateFirstTemplateButton, and each click calls
    // onCreateTemplateClicked once.
    InfoScreen(
        modifier = modifier,
        illustration = CreateTemplateLambdas.CreateEsignatureSpot,
        info = CreateTemplateLambdas.CreateTemplateInfo,
        button = {
            Button(
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = dimensionResource(id = Dimens.global_padding),
                    vertical = dimensionResource(id = Dimens.global_padding),
                ),
                onClick = { onCreateTemplateClicked() },
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = Dimens.global_padding),
                    vertical = dimensionResource(id = Dimens.global_padding),
                ),
                content = CreateTemplateLambdas.CreateFirstTemplateButton,
            )
        },
    )
}
