/*
 * Shows HTML-formatted text as clickable text and reports the target of a tapped link.
 */
package app.ui.link

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.resources.parseHtml

@Composable
public fun LinkText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = TextStyle.Default,
    onUrlClick: (String) -> Unit = {},
) {
    val parsedHtml = parseHtml(text)

    // On a tap, the character offset is looked up among "URL" annotations. The first match's value
    // goes to onUrlClick, and taps outside any such annotation do nothing.
    ClickableText(
        modifier = modifier,
        text = parsedHtml,
        style = style,
    ) { offset ->
        parsedHtml.getStringAnnotations("URL", offset, offset)
            .firstOrNull()
            ?.let { urlAnnotation ->
                onUrlClick(urlAnnotation.item)
            }
    }
}
