/*
 * Renders the home screen's out-for-signature section inside the app theme. The HomeFragment comes
 * from the context parameter. It supplies the display text creator and backs the row and view-all
 * handlers. A selected model is passed to createRequestItem with the fragment in scope.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.compose.runtime.Composable
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.model.CompressedSignaturesModel
import app.signature3.SignatureRequestTypeSection
import com.dropbox.hellosign.api.api.model.SignatureRequestType

context(fragment: HomeFragment)
@Composable
fun HomeSectionContent(state: CompressedSignaturesModel) {
    GlyphComponents.Theme(colors = ColorPalettes.currentColors()) {
        SignatureRequestTypeSection(
            type = SignatureRequestType.OutForSignature,
            model = state,
            displayTextCreator = fragment.displayTextCreator,
            onDocumentRowClicked = SignatureRequestSelectHandler3(fragment),
            onViewAllClicked = SignatureRequestTypeSelectHandler(fragment),
            onModelSelected = { model ->
                with(fragment) {
                    createRequestItem(model)
                }
            },
        )
    }
}
