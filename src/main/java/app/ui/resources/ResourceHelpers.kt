/*
 * Turns drawable resource ids into Compose painters and a small HTML-like markup string into a
 * styled AnnotatedString, and also offers an integer clamp. loadPainter reads the resource's
 * TypedValue. A path ending in ".xml" is parsed as a vector drawable into an ImageVector, which is
 * cached in LocalImageVectorCache under theme and id; any other resource is decoded as a bitmap
 * and remembered. parseHtml makes two passes. It first scans the string into ordered text layers,
 * each carrying the tags open around it, then folds each layer's tags into a SpanStyle while
 * appending to an AnnotatedString.Builder.
 */
package app.ui.resources

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.util.Xml
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources
import androidx.compose.ui.graphics.vector.compat.parseCurrentVectorNode
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.resources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.banner.LocalColors
import app.richtext.MetaTag
import app.richtext.PreAnnotatedString
import app.richtext.TagType
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * min is tested before max, so clamp(-3, 0, 10) gives 0 and clamp(15, 0, 10) gives 10; with min
 * above max, clamp(5, 10, 0) gives 10.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) return min
    if (value > max) return max
    return value
}

@Composable
fun loadPainter(@DrawableRes id: Int): Painter {
    val context = LocalContext.current
    val resources = resources()
    // The same TypedValue is reused across recompositions; getValue overwrites it on every call,
    // and resolveRefs true follows aliases to the final file path.
    val typedValue = remember { TypedValue() }
    resources.getValue(id, typedValue, true)
    // typedValue.string holds the resource's file path, so only ".xml" files take the vector
    // branch.
    return if (typedValue.string?.endsWith(".xml") == true) {
        val theme = context.theme
        val changingConfigurations = typedValue.changingConfigurations
        val imageVectorCache = LocalImageVectorCache.current
        // The key combines theme and id, so the same drawable under another theme is parsed again.
        val key = ImageVectorCache.Key(theme, id)
        var imageVectorEntry = imageVectorCache[key]
        if (imageVectorEntry == null) {
            val parser = resources.getXml(id)
            // skip ahead to the first start tag
            var type = parser.next()
            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                type = parser.next()
            }
            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            // Only a root "vector" element is accepted, so shape or selector XML drawables throw
            // here.
            if (parser.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG")
            }
            val attrs = Xml.asAttributeSet(parser)
            val vectorParser = AndroidVectorParser(parser)
            val vectorAttrs = vectorParser.obtainAttributes(
                resources,
                theme,
                attrs,
                AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY
            )
            val autoMirror = vectorParser.getNamedBoolean(vectorAttrs, "autoMirrored", 5, false)
            // A missing viewport size reads as 0.0f, which the checks below reject with an
            // XmlPullParserException.
            val viewportWidth = vectorParser.getNamedFloat(vectorAttrs, "viewportWidth", 7, 0.0f)
            val viewportHeight = vectorParser.getNamedFloat(vectorAttrs, "viewportHeight", 8, 0.0f)
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(
                    vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                )
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(
                    vectorAttrs.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                )
            }
            val defaultWidth = vectorParser.getDimension(vectorAttrs, 3, 0.0f)
            val defaultHeight = vectorParser.getDimension(vectorAttrs, 2, 0.0f)
            // The tint falls back to Color.Unspecified when absent or when it is still an
            // unresolved theme attribute.
            val tintColor = if (vectorAttrs.hasValue(1)) {
                val tintValue = TypedValue()
                vectorAttrs.getValue(1, tintValue)
                // a tint that still points to a theme attribute is ignored
                if (tintValue.type == TypedValue.TYPE_ATTRIBUTE) {
                    Color.Unspecified
                } else {
                    val tintColorStateList = vectorParser.getNamedColorStateList(vectorAttrs, theme, "tint", 1)
                    // Only the state list's default color is kept, so state-dependent tint colors
                    // are dropped.
                    if (tintColorStateList != null) Color(tintColorStateList.defaultColor) else Color.Unspecified
                }
            } else {
                Color.Unspecified
            }
            // map the Android tint mode to a blend mode, SrcIn by default
            val tintMode = vectorParser.getNamedInt(vectorAttrs, "tintMode", 6, -1)
            // Any value not listed, including the -1 returned when tintMode is absent, becomes
            // SrcIn.
            val blendMode = when (tintMode) {
                3 -> BlendMode.SrcOver
                9 -> BlendMode.SrcAtop
                14 -> BlendMode.Modulate
                15 -> BlendMode.Screen
                16 -> BlendMode.Plus
                else -> BlendMode.SrcIn
            }
            // The dimensions are in pixels, and dividing by density gives dp, so 48px at density
            // 2.0 becomes 24dp.
            val widthDp = defaultWidth / resources.displayMetrics.density
            val heightDp = defaultHeight / resources.displayMetrics.density
            // Every attribute has been read by this point, since the typed array must not be used
            // after recycle.
            vectorAttrs.recycle()
            val builder = ImageVector.Builder(
                defaultWidth = widthDp.dp,
                defaultHeight = heightDp.dp,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                tintColor = tintColor,
                tintBlendMode = blendMode,
                autoMirror = autoMirror
            )
            // nestedGroups tracks how many group elements are open; parseCurrentVectorNode returns
            // the updated count, which is fed back in for the next node.
            var nestedGroups = 0
            while (!(parser.eventType == XmlPullParser.END_DOCUMENT ||
                        (parser.depth < 1 && parser.eventType == XmlPullParser.END_TAG))
            ) {
                nestedGroups = vectorParser.parseCurrentVectorNode(resources, attrs, theme, builder, nestedGroups)
                parser.next()
            }
            // Storing the entry lets later compositions with the same theme and id skip parsing
            // entirely.
            imageVectorEntry = ImageVectorCache.ImageVectorEntry(builder.build(), changingConfigurations)
            imageVectorCache[key] = imageVectorEntry
        }
        rememberVectorPainter(imageVectorEntry.imageVector)
    } else {
        val theme = context.theme
        // Decoding reruns only when the path, id or theme changes.
        val image = remember(typedValue.string, id, theme) {
            try {
                // Any failure, including a drawable that is not a BitmapDrawable, is rethrown as
                // IllegalArgumentException without the original cause.
                val drawable = resources.getDrawable(id, null)
                (drawable as BitmapDrawable).bitmap.asImageBitmap()
            } catch (e: Throwable) {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG")
            }
        }
        // srcSize spans the whole bitmap, so the full image is drawn.
        BitmapPainter(
            image = image,
            srcSize = IntSize(image.width, image.height)
        )
    }
}

@Composable
fun parseHtml(html: String): AnnotatedString {
    // layers holds emitted text segments in source order; unclosedTags is a stack of open tags,
    // with the newest at the end.
    val layers = mutableListOf<PreAnnotatedString>()
    val unclosedTags = ArrayDeque<MetaTag>()
    // lastIndex marks the start of text not yet emitted, while textStartIndex is the scan cursor.
    var lastIndex = 0
    var textStartIndex = 0
    while (textStartIndex < html.length) {
        if (html[textStartIndex] == '<') {
            var tagContent = ""
            // Collects the characters after '<' up to '>'; the cursor stops on '>', or at the end
            // of the string when the tag is never closed.
            while (++textStartIndex < html.length && html[textStartIndex] != '>'){
                tagContent += html[textStartIndex]
            }
            var tagText = tagContent.trim()
            var tagKind = TagType.NONE
            val closeTag = if (tagText.isNotEmpty() && tagText.first() == '/'){
                tagText = tagText.substring(startIndex = 1)
                true
            }else false
            // Splits on single spaces, so `a href="x"` yields tag "a" and attributes {href: x};
            // each attribute is split at its first '=' and has its quotes stripped.
            val tagFragments = tagText.trim().split(' ')
            val tagResults: MutableMap<String, String> = mutableMapOf()
            if (tagFragments.isNotEmpty()) {
                val tag: String = tagFragments.first()
                for (kind in TagType.values()) if (kind.tagElement == tag) tagKind = kind
                for (i in tagFragments.indices) {
                    val attr = tagFragments[i]
                    if (i > 0 && '=' in attr){
                        val pair = attr.split('=', limit = 2)
                        tagResults[pair[0]] = pair[1].replace("\"", "")
                    }
                }
            }
            // for "<" and ">"
            val rawSize = tagContent.length + 2
            val newTag = MetaTag(
                tag = tagKind,
                attributes = tagResults,
                tagLength = rawSize,
                isCloseTag = closeTag,
            )
            // An unknown tag leaves both lastIndex and the cursor on '>', so its raw text stays
            // inside the next emitted segment.
            if (newTag.tag == TagType.NONE) {
                continue
            }
            if (newTag.isCloseTag) {
                // A closing tag with nothing open is treated like unknown text and kept.
                if (unclosedTags.isEmpty()) continue
                // The top tag is popped whether or not it matches; on a mismatch it is discarded
                // and the text is emitted through the str constructor without tags.
                val unclosedTag = unclosedTags.removeLast()
                if (unclosedTag.tag == newTag.tag){
                    // the text since the last tag takes this tag and, after it, the outer tags still open
                    val tagEnd = textStartIndex - newTag.tagLength + 1
                    layers.add(
                        PreAnnotatedString(
                            text = html.substring(startIndex = lastIndex, endIndex = tagEnd),
                            metaTags = listOf(unclosedTag) + unclosedTags.reversed()
                        )
                    )
                }else{
                    val tagEnd = textStartIndex - newTag.tagLength + 1
                    // some tags are not perfectly paired
                    layers.add(
                        PreAnnotatedString(
                            str = html.substring(startIndex = lastIndex, endIndex = tagEnd),
                        )
                    )
                }
                // Steps past '>' so the next segment starts right after the closing tag.
                textStartIndex++
                lastIndex = textStartIndex
            }else{
                // add text before the tag, styled by the tags still open around it
                val tagEnd = textStartIndex - newTag.tagLength + 1
                // Adjacent opening tags produce no empty segments.
                if (tagEnd > lastIndex) layers.add(
                    PreAnnotatedString(
                        text = html.substring(startIndex = lastIndex, endIndex = tagEnd),
                        metaTags = unclosedTags.reversed()
                    )
                )
                textStartIndex++
                lastIndex = textStartIndex
                // The tag is pushed only after the preceding text is emitted, so that text does
                // not take its style.
                unclosedTags.addLast(newTag)
            }
        }else textStartIndex++
    }
    // Trailing text is emitted without tags, even if tags are still open.
    if (textStartIndex > lastIndex){
        layers.add(
            PreAnnotatedString(
                str = html.substring(startIndex = lastIndex, endIndex = textStartIndex),
            )
        )
    }
    // BUILD
    val builder = AnnotatedString.Builder()
    layers.forEach { metaString ->
        var spanStyle = SpanStyle()
        var tag = ""
        var content = ""
        // Tags are folded in list order, with the inner tag first and the outer tags after it, and
        // a later copy overwrites the same property. So <s><u>x</u></s> yields LineThrough, not
        // Underline.
        metaString.metaTags.forEach action@{ metaTag ->
            when(metaTag.tag){
                // return@action skips only this tag and moves on to the next one.
                TagType.NONE -> return@action
                TagType.BOLD -> spanStyle = spanStyle.copy(fontWeight = FontWeight.W500)
                TagType.ITALIC -> spanStyle = spanStyle.copy(fontStyle = FontStyle.Italic)
                TagType.STRIKETHROUGH -> spanStyle = spanStyle.copy(textDecoration = TextDecoration.LineThrough)
                TagType.UNDERLINE -> spanStyle = spanStyle.copy(textDecoration = TextDecoration.Underline)
                TagType.LINK -> {
                    tag = "URL"
                    content = metaTag.attributes.getOrDefault("href", "")
                    // The link color comes from LocalColors, which is why parseHtml must run in
                    // composition.
                    spanStyle = spanStyle.copy(color = LocalColors.current.accent, textDecoration = TextDecoration.Underline)
                }
            }
        }
        // The URL annotation is pushed only for a non-blank href, so a link without one is styled
        // but carries no annotation; pop closes exactly that annotation.
        if (content.isNotBlank()){
            builder.pushStringAnnotation(
                tag = tag,
                annotation = content
            )
            builder.withStyle(spanStyle) {
                append(metaString.text)
            }
            builder.pop()
        }else{
            builder.withStyle(spanStyle) {
                append(metaString.text)
            }
        }
    }
    return builder.toAnnotatedString()
}
