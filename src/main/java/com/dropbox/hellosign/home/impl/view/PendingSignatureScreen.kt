/*
 * Composes the pending-your-signature section of the home screen from a compressed signatures
 * model, and sends its taps back through the HomeFragment's view model as navigation events.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.model.CompressedSignaturesModel
import app.signature3.SignatureRequestTypeSection
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import app.requestdetails.RequestListEvent

internal class PendingSignatureScreen(
    private val state: CompressedSignaturesModel,
    private val fragment: HomeFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GlyphComponents.drawGlyph(
            null,
            ColorPalettes.currentColors(),
            {
                // Arguments are positional, so the three trailing lambdas must stay in the order
                // SignatureRequestTypeSection declares them.
                SignatureRequestTypeSection(
                    Modifier,
                    SignatureRequestType.PendingYourSignature,
                    state,
                    fragment.displayTextCreator,
                    {
                        // A tapped request opens its details view.
                        fragment.viewModel.setEvent(RequestListEvent.NavigateToDetailsView(it))
                    },
                    {
                        // Opens the full list for the request type passed in.
                        fragment.viewModel.setEvent(RequestListEvent.NavigateToAllRequests(it))
                    },
                    {
                        fragment.createRequestItem(it)
                    }
                )
            }
        )
    }
}
