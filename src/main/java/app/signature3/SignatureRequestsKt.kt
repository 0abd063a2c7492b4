/*
 * Renders one section of signature requests for a single request type. SignatureRequestTypeSection
 * draws a header that shows the type's count above a colored divider. Below it comes either a
 * short list of document rows or an empty-state message, then a view-all button when the model's
 * total exceeds its listed items. Each row shows the request title, a caption built from the
 * formatter's summarize and format results, and an optional icon button supplied per request
 * through onModelSelected. Colors and text styles are read from LocalAppColors and
 * LocalAppTypography, so these composables must run inside a tree that provides both.
 */
package app.signature3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import hellosign.format.SignatureRequestFormatter
import resources.R
import app.model.CompressedSignaturesModel
import androidx.compose.material.Icon
import app.banner.LocalAppColors
import app.banner.LocalAppTypography

/**
 * Draws one clickable row for a request. The row merges its descendants into one accessibility
 * node with the button role, so the title and caption are read together and a tap calls
 * onDocumentRowClicked. When quickAction is non-null, its callback is wired to a separate outlined
 * button at the end of the row.
 */
@Composable
fun DocumentRow(
    modifier: Modifier = Modifier,
    document: SignatureRequestModel,
    displayTextCreator: SignatureRequestFormatter,
    onDocumentRowClicked: () -> Unit,
    quickAction: QuickAction? = null,
) {
    // Both formatter calls are keyed only on document, so passing a different displayTextCreator
    // with the same document reuses the cached text.
    val remembered = remember(document) {
        displayTextCreator.summarize(document)
    }
    val remembered_2 = remember(document) {
        displayTextCreator.format(document)
    }
    // Joins the two strings with a bullet; for example, "Sent" and "2 days ago" give "Sent • 2
    // days ago". It recomputes only when either part changes.
    val remembered_3 = remember(remembered, remembered_2) {
        "$remembered \u2022 $remembered_2"
    }

    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .clickable(role = Role.Button, onClick = onDocumentRowClicked)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // weight(1f) gives the text column the width left after the optional button, which pushes
        // the button to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = document.signatureRequest.title,
                modifier = modifier,
                color = LocalAppColors.current.primaryText.default,
                style = LocalAppTypography.current.body,
            )
            Text(
                text = remembered_3,
                modifier = modifier,
                color = LocalAppColors.current.secondaryText.default,
                style = LocalAppTypography.current.caption,
            )
        }
        // Without a quick action, the row holds text only.
        if (quickAction != null) {
            OutlinedButton(
                onClick = quickAction.callback,
                modifier = Modifier.height(48.dp),
                shape = RectangleShape,
                border = BorderStroke(1.dp, LocalAppColors.current.primaryText.default),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = LocalAppColors.current.primaryText.default,
                ),
                contentPadding = PaddingValues(8.dp),
            ) {
                // contentDescriptionRes is optional; when it is null, the icon gets a null content
                // description.
                Icon(
                    imageVector = quickAction.imageVector,
                    contentDescription = quickAction.contentDescriptionRes?.let { stringResource(it) },
                )
            }
        }
    }
}

/**
 * Lays out one type's section from the model's totals and list. onModelSelected defaults to
 * returning null, so rows get no quick action unless the caller supplies one.
 */
@Composable
fun SignatureRequestTypeSection(
    modifier: Modifier = Modifier,
    type: SignatureRequestType,
    model: CompressedSignaturesModel,
    displayTextCreator: SignatureRequestFormatter,
    onDocumentRowClicked: (SignatureRequestModel) -> Unit,
    onViewAllClicked: (SignatureRequestType) -> Unit,
    onModelSelected: (SignatureRequestModel) -> QuickAction? = { null },
) {
    // More requests exist than the ones shown in this section.
    val overflow = remember(model.totalSignatures, model.signatureList.size) {
        // For example, totalSignatures 10 with 3 listed items gives true and shows the view-all
        // button, while equal counts hide it.
        model.totalSignatures > model.signatureList.size
    }
    val isNotEmpty = remember(model.signatureList.size) {
        model.signatureList.isNotEmpty()
    }

    Surface {
        Column(modifier = modifier) {
            // The header receives the model's total rather than the number of listed rows, so it
            // can report 10 while at most three rows appear.
            TypeHeader(type = type, count = model.totalSignatures)
            if (isNotEmpty) {
                DocumentList(
                    model = model,
                    displayTextCreator = displayTextCreator,
                    onDocumentRowClicked = onDocumentRowClicked,
                    onModelSelected = onModelSelected,
                )
            } else {
                // This depends only on the list being empty, so with totalSignatures above zero
                // the empty message and the view-all button can appear together.
                EmptyTypeMessage(type = type)
            }
            if (overflow) {
                // The click lambda is remembered on onViewAllClicked and type, so the same
                // instance is kept across recompositions and reports this section's type.
                TextButton(
                    onClick = remember(onViewAllClicked, type) { { onViewAllClicked(type) } },
                    modifier = modifier.padding(start = 8.dp),
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = LocalAppColors.current.accent.background,
                    ),
                    contentPadding = PaddingValues(8.dp),
                ) {
                    Text(text = stringResource(R.string.view_all_label))
                }
            }
        }
    }
}

/**
 * Maps the type to a divider color, a plain label and a plural label, then picks the header text
 * from count.
 */
@Composable
fun TypeHeader(
    modifier: Modifier = Modifier,
    type: SignatureRequestType,
    count: Int,
) {
    val color: Int = remember(type) {
        when (type) {
            // Pending and out-for-signature share the warning border color.
            SignatureRequestType.PendingYourSignature,
            SignatureRequestType.OutForSignature -> R.color.color__warning__border
            SignatureRequestType.Declined -> R.color.color__alert__border
            SignatureRequestType.Signed -> R.color.color__success__border
        }
    }
    val icon: Int = remember(type) {
        when (type) {
            SignatureRequestType.PendingYourSignature -> R.string.pending_your_signature_list_label
            SignatureRequestType.OutForSignature -> R.string.out_for_signature_list_label
            SignatureRequestType.Declined -> R.string.declined_label
            SignatureRequestType.Signed -> R.string.completed_label
        }
    }
    val title: Int = remember(type) {
        when (type) {
            SignatureRequestType.PendingYourSignature -> R.plurals.pending_your_signature_plural_label
            SignatureRequestType.OutForSignature -> R.plurals.out_for_signature_plural_label
            SignatureRequestType.Declined -> R.plurals.declined_plural_label
            SignatureRequestType.Signed -> R.plurals.signed_plural_label
        }
    }
    // fontWeight holds the header text. With count 5, the plural resource is formatted using 5 as
    // both the quantity and the argument; with count 0 or below, the plain label from icon is used
    // instead.
    val fontWeight: String = if (count > 0) {
        pluralStringResource(title, count, count)
    } else {
        stringResource(icon)
    }

    Column(modifier = modifier) {
        Text(
            text = fontWeight,
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalAppColors.current.primaryText.default,
            style = LocalAppTypography.current.caption.copy(fontWeight = FontWeight.Bold),
        )
        // The 2dp divider under the text carries the type's color.
        Divider(color = colorResource(color), thickness = 2.dp)
    }
}

/**
 * Lists rows for the model's requests, binding each click and quick action to its own element so
 * every callback receives the request of its row.
 */
@Composable
fun DocumentList(
    modifier: Modifier = Modifier,
    model: CompressedSignaturesModel,
    displayTextCreator: SignatureRequestFormatter,
    onDocumentRowClicked: (SignatureRequestModel) -> Unit,
    onModelSelected: (SignatureRequestModel) -> QuickAction?,
) {
    // Only the first three requests are listed.
    val firstFew = remember(model.signatureList) {
        // take(3) on a shorter list returns every item, and on an empty list returns nothing.
        model.signatureList.take(3)
    }
    Column(modifier = modifier) {
        for (element in firstFew) {
            DocumentRow(
                document = element,
                displayTextCreator = displayTextCreator,
                onDocumentRowClicked = { onDocumentRowClicked(element) },
                quickAction = onModelSelected(element),
            )
        }
    }
}

/**
 * Shows one fixed empty-state string per type, in tertiary text color, with the same 16dp by 8dp
 * padding as the header text.
 */
@Composable
fun EmptyTypeMessage(
    modifier: Modifier = Modifier,
    type: SignatureRequestType,
) {
    val title: Int = remember(type) {
        when (type) {
            SignatureRequestType.PendingYourSignature -> R.string.no_pending_your_signature_label
            SignatureRequestType.OutForSignature -> R.string.no_out_for_signature_label
            SignatureRequestType.Declined -> R.string.no_declined_label
            SignatureRequestType.Signed -> R.string.no_signed_label
        }
    }
    Text(
        text = stringResource(title),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = LocalAppColors.current.tertiaryText.default,
        style = LocalAppTypography.current.body,
    )
}
