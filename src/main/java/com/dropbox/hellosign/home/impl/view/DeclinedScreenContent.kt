/*
 * Renders the declined-requests section of the home screen inside the current glyph color palette.
 * The fragment's displayTextCreator formats the rows, and the click and selection callbacks are
 * handler objects that call back into the same fragment. onModelSelected maps each request to the
 * quick action the fragment's createRequestItem builds for it.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.compose.runtime.Composable
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import app.banner.GlyphComponents
import app.banner.ColorPalettes
import app.signature3.SignatureRequestTypeSection
import app.model.CompressedSignaturesModel

@Composable
fun DeclinedScreenContent(signatures: CompressedSignaturesModel, fragment: HomeFragment) {
  GlyphComponents.drawGlyph(colors = ColorPalettes.currentColors(), content = {
    SignatureRequestTypeSection(
      type = SignatureRequestType.Declined,
      model = signatures,
      displayTextCreator = fragment.displayTextCreator,
      onDocumentRowClicked = RequestSelectedHandler(fragment),
      onViewAllClicked = HomeTypeSelectHandler(fragment),
      onModelSelected = RequestClickHandler(fragment),
    )
  })
}
