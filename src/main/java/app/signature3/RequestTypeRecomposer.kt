/*
 * Composes a TypeHeader for one request type. The value named itemIndex here is passed as the
 * header's count argument.
 */
package app.signature3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dropbox.hellosign.api.api.model.SignatureRequestType

@Composable
internal fun RequestTypeRecomposer(
    modifier: Modifier, 
    requestType: SignatureRequestType, 
    itemIndex: Int, 
    changedFlags: Int, 
    defaultFlags: Int
) = TypeHeader(
    modifier = modifier, 
    type = requestType, 
    count = itemIndex
)
