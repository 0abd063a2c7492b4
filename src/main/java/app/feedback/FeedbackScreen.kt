/*
 * Renders a Compose feedback form whose contents come entirely from the `FeedbackViewModel` state
 * flow. Each edit, link tap, screenshot removal and send tap is forwarded to the view model, and
 * the screen redraws from the state it emits back. The name and email fields appear only when
 * `showNameField` is set. A screenshot section appears when the state reports one. The subheader's
 * `[link]…[/link]` segments become clickable spans: the first opens the help-center URL and the
 * second the contact-us URL.
 */
package app.feedback

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.banner.LocalColors
import app.banner.localTypography
import app.banner.Spinner
import app.banner.SpinnerSize

@Composable
fun FeedbackScreen(
    viewModel: FeedbackViewModel,
    showNameField: Boolean,
    helpCenterURL: String,
    contactUsURL: String,
    modifier: Modifier = Modifier
) {
    // Each new state emission recomposes the screen. The text fields display only state values, so
    // typed text appears only after the view model writes it back into state.
    val state by viewModel.state.collectAsState()
    // Captured here so the send button can pass a `Context` to `openAttachment`.
    val context = LocalContext.current

    // The scroll keeps every field and the button reachable when the form plus a screenshot is
    // taller than the available space.
    Column(modifier = modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        FeedbackLabel(text = stringResource(id = R.string.feedback_title_send_feedback))

        LinkifiedText(
            contactUsURL = contactUsURL,
            helpCenterURL = helpCenterURL,
            onLinkClick = viewModel::supportLinkClicked
        )

        FeedbackInputField(
            value = state.title,
            hint = stringResource(R.string.feedback_title_input_hint),
            enabled = state.loading.not(),
            onValueChange = {
                viewModel.onTitleChanged(it)
            }
        )

        FeedbackInputField(
            value = state.description,
            hint = stringResource(R.string.feedback_description_input_hint),
            enabled = state.loading.not(),
            onValueChange = {
                viewModel.onDescriptionChanged(it)
            }
        )

        // When hidden, name and email are neither shown nor editable here, whatever values the
        // state holds.
        if (showNameField){
            FeedbackInputField(
                value = state.name,
                hint = stringResource(R.string.feedback_name_input_hint),
                enabled = state.loading.not(),
                onValueChange = {
                    viewModel.onNameChanged(it)
                }
            )

            FeedbackInputField(
                value = state.email,
                hint = stringResource(R.string.feedback_email_input_hint),
                enabled = state.loading.not(),
                onValueChange = {
                    viewModel.onEmailChanged(it)
                }
            )
        }

        // `hasScreenshot` gates the whole section, but the bitmap may still be null. In that case
        // the preview shows a spinner in place of the image. The close icon calls `onDismiss`.
        if(state.hasScreenshot) {
            ScreenshotPreview(
                hasScreenshot = state.screenshot != null,
                bitmap = state.screenshot
            ) {
                viewModel.onDismiss()
            }
        }

        // While loading is true, the send button becomes a disabled spinner and every input
        // above is disabled, so nothing can be edited or resent.
        if (state.loading) {
            Button(
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                content = { Spinner(size = SpinnerSize.Standard) }
            )
        }
        else {
            // Sending here means handing the context to `openAttachment`. The button stays
            // disabled until `state.isValid` is true.
            Button(
                onClick = { viewModel.openAttachment(context) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isValid,
                content = { Text(text = stringResource(R.string.feedback_title_send_feedback)) }
            )
        }
    }
}

@Composable
private fun FeedbackInputField(
    value: String,
    hint: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
){
    // The hint is used as the field label. The bottom padding spaces the stacked fields apart.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().padding(bottom = 16.dp),
        enabled = enabled,
        label = { Text(text = hint) }
    )
}

@Composable
private fun FeedbackLabel(
    modifier: Modifier = Modifier,
    text: String,
    ){
    Text(
        text = text,
        modifier = modifier,
        style = localTypography.current.labelXLarge
    )
}

@Composable
private fun ScreenshotPreview(
    modifier: Modifier = Modifier,
    hasScreenshot: Boolean,
    bitmap: Bitmap?,
    onRemove: () -> Unit
) {
    Column(
        modifier = modifier
    ){
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.send_feedback_screenshot),
                style = localTypography.current.paragraphLarge
            )

            Image(
                painter = painterResource(R.drawable.ic_dig_close_line),
                contentDescription = stringResource(R.string.send_feedback_remove_screenshot),
                modifier = Modifier
                    .clickable(onClick = onRemove)
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `FeedbackScreen` passes `screenshot != null` as `hasScreenshot`, which is what makes
            // the `!!` on `bitmap` below hold. Any other caller must keep the two arguments
            // consistent in the same way.
            if(hasScreenshot){
                Image(
                    painter = remember(bitmap!!.asImageBitmap()) { BitmapPainter(bitmap.asImageBitmap()) },
                    contentDescription = stringResource(R.string.send_feedback_screenshot_desc),
                    modifier = Modifier
                        .background(LocalColors.current.secondary),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    alpha = 1f
                )
            }
            else{
                // Shown while the screenshot section is visible but no bitmap has arrived yet.
                Spinner(
                    size = SpinnerSize.Standard,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

@Composable
private fun LinkifiedText(
    modifier: Modifier = Modifier,
    helpCenterURL: String,
    contactUsURL: String,
    onLinkClick: (String, Context) -> Unit
) {
    val context = LocalContext.current
    // The subheader resource is expected to mark each link with `[link]` and `[/link]` tags around
    // the visible link text.
    val text = stringResource(R.string.feedback_subheader_text)
    val linkColor = LocalColors.current.accent

    // Patterns for [link] and [/link]
    val linkOpenPattern = "\\[link\\]"
    val linkClosePattern = "\\[/link\\]"

    // Link targets, in the order the links appear in the text
    val urls = listOf(helpCenterURL, contactUsURL)

    // The lazy `.*?` makes each tag pair match on its own. For example, "See [link]Help[/link] or
    // [link]Contact[/link]" yields the groups "Help" and "Contact", not one group spanning both
    // links.
    val linkTextPattern = "\\[link\\](.*?)\\[/link\\]".toRegex()
    val matches = linkTextPattern.findAll(text)

    // Temporary text with tags removed
    var tempText = text.replace(linkOpenPattern.toRegex(), "")
    tempText = tempText.replace(linkClosePattern.toRegex(), "")

    // Pairs to hold start and end indexes of matched link text.
    val indices = mutableListOf<Pair<Int, Int>>()

    matches.forEach { matchResult ->
        val linkStartText = matchResult.groupValues[1]
        // `indexOf` takes the first occurrence of the link text in the stripped text. In the
        // example, "Help" runs from 4 to 8 and "Contact" from 12 to 19, with end offsets
        // exclusive.
        val startIndex = tempText.indexOf(linkStartText)
        val endIndex = startIndex + linkStartText.length
        indices.add(Pair(startIndex, endIndex))
    }

    // Build the annotated string with styled links
    val annotatedString = buildAnnotatedString {
        // Only the stripped text is appended, so the computed ranges line up with it.
        append(tempText)

        indices.forEachIndexed { index, (start, end) ->
            addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), start, end)
            // The "URL" tag is the key the click handler uses to look the target back up.
            addStringAnnotation("URL", urls[index], start, end)
        }
    }

    // Plain text is drawn in the faint text color. The link spans override this with the accent
    // color.
    val defaultStyle = localTypography.current.paragraphStandard.copy(color = LocalColors.current.faint.text)

    // A tap reports the character offset. A zero-width query at that offset returns only
    // annotations covering that character, so taps outside a link find nothing and do nothing.
    // Taps inside a link pass its URL and the context to `supportLinkClicked`.
    ClickableText(
        text = annotatedString,
        style = defaultStyle,
        modifier = modifier,
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", offset, offset)
                .firstOrNull()
                ?.let { stringAnnotation ->
                    onLinkClick(stringAnnotation.item, context)
                }
        }
    )
}
