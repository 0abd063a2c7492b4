/*
 * Composes a DocumentList, using client as its model and fileUploader as its display-text creator.
 * The callback names cross over here. onModelSelected handles row clicks. onModelSubmitted, which
 * builds a QuickAction for a model, is passed as DocumentList's onModelSelected.
 */
package app.signature3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import hellosign.format.SignatureRequestFormatter
import app.model.CompressedSignaturesModel
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

@Composable
internal fun ModelRecomposer(
    modifier: Modifier, 
    client: CompressedSignaturesModel, 
    fileUploader: SignatureRequestFormatter, 
    onModelSelected: (SignatureRequestModel) -> Unit, 
    onModelSubmitted: (SignatureRequestModel) -> QuickAction,
    changedFlags: Int, 
    defaultFlags: Int
) = DocumentList(
    modifier = modifier,
    model = client,
    displayTextCreator = fileUploader,
    onDocumentRowClicked = onModelSelected,
    onModelSelected = onModelSubmitted
)
