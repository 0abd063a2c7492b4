// Stand-in for Jetpack Compose text (androidx.compose.ui.text): where one paragraph of a multi-paragraph
// text lies, by character range, line range and vertical extent.
package androidx.compose.ui.text

class ParagraphInfo(
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float,
)
