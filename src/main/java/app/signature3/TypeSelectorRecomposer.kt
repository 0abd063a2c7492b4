/*
 * Composes an EmptyTypeMessage for the given request type, passing only the modifier and
 * requestType on to it.
 */
package app.signature3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dropbox.hellosign.api.api.model.SignatureRequestType

@Composable
internal fun TypeSelectorRecomposer(
    modifier: Modifier,
    requestType: SignatureRequestType,
    changedFlags: Int,
    defaultFlags: Int
) = EmptyTypeMessage(
    modifier = modifier,
    type = requestType
)
