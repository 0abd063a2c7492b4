// Stand-in for Jetpack Compose's vector-drawable XML reader (androidx.compose.ui.graphics.vector.compat):
// reads a <vector> resource's attributes and its <path> elements (path data, fill and stroke) into an
// ImageVector builder.
package androidx.compose.ui.graphics.vector.compat

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import org.xmlpull.v1.XmlPullParser

private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

/** Attribute arrays of the vector drawable's elements, in the framework's (ascending) order. */
object AndroidVectorResources {
    val STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY = intArrayOf(
        android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
        android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
        android.R.attr.viewportWidth, android.R.attr.viewportHeight,
    )

    internal val PATH_ATTRS = intArrayOf(
        android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
        android.R.attr.strokeWidth, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin,
        android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha,
        android.R.attr.fillType,
    ).sortedArray()
}

/** Reads attributes of the element the parser stands on. */
class AndroidVectorParser(val xmlParser: XmlPullParser) {
    private fun has(name: String) = xmlParser.getAttributeValue(ANDROID_NS, name) != null

    fun obtainAttributes(res: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        theme?.obtainStyledAttributes(set, attrs, 0, 0) ?: res.obtainAttributes(set, attrs)

    fun getNamedInt(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Int): Int =
        if (has(attrName)) typedArray.getInt(resId, defaultValue) else defaultValue

    fun getNamedFloat(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Float): Float =
        if (has(attrName)) typedArray.getFloat(resId, defaultValue) else defaultValue

    fun getNamedBoolean(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Boolean): Boolean =
        if (has(attrName)) typedArray.getBoolean(resId, defaultValue) else defaultValue

    fun getDimension(typedArray: TypedArray, index: Int, defValue: Float): Float = typedArray.getDimension(index, defValue)

    fun getNamedColorStateList(typedArray: TypedArray, theme: Resources.Theme?, attrName: String, resId: Int): ColorStateList? =
        if (has(attrName)) typedArray.getColorStateList(resId) else null
}

/**
 * Reads the element the parser stands on into [builder]: a <path> becomes a path, a <group> opens
 * a group and its end tag closes it. Returns the number of groups still open.
 */
fun AndroidVectorParser.parseCurrentVectorNode(
    res: Resources,
    attrs: AttributeSet,
    theme: Resources.Theme?,
    builder: ImageVector.Builder,
    nestedGroups: Int
): Int {
    val parser = xmlParser
    when (parser.eventType) {
        // Only path and group are handled; a clip-path element is skipped, which Compose's parser
        // turns into a clipped group.
        XmlPullParser.START_TAG -> when (parser.name) {
            "path" -> {
                val ids = AndroidVectorResources.PATH_ATTRS
                val a = obtainAttributes(res, theme, attrs, ids)
                fun idx(attr: Int) = ids.indexOf(attr)
                val pathData = a.getString(idx(android.R.attr.pathData)) ?: ""
                fun color(attr: Int): Color? =
                    if (a.hasValue(idx(attr))) Color(a.getColor(idx(attr), 0)) else null
                val fill = color(android.R.attr.fillColor)
                val stroke = color(android.R.attr.strokeColor)
                builder.addPath(
                    pathData = parsePathData(pathData),
                    pathFillType = if (a.getInt(idx(android.R.attr.fillType), 0) == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                    name = a.getString(idx(android.R.attr.name)) ?: "",
                    fill = fill?.let { SolidColor(it) },
                    fillAlpha = a.getFloat(idx(android.R.attr.fillAlpha), 1f),
                    stroke = stroke?.let { SolidColor(it) },
                    strokeAlpha = a.getFloat(idx(android.R.attr.strokeAlpha), 1f),
                    strokeLineWidth = a.getFloat(idx(android.R.attr.strokeWidth), 0f),
                    strokeLineCap = when (a.getInt(idx(android.R.attr.strokeLineCap), 0)) {
                        1 -> StrokeCap.Round
                        2 -> StrokeCap.Square
                        else -> StrokeCap.Butt
                    },
                    strokeLineJoin = when (a.getInt(idx(android.R.attr.strokeLineJoin), 0)) {
                        1 -> StrokeJoin.Round
                        2 -> StrokeJoin.Bevel
                        else -> StrokeJoin.Miter
                    },
                    strokeLineMiter = a.getFloat(idx(android.R.attr.strokeMiterLimit), 4f),
                )
                a.recycle()
            }
            "group" -> {
                // Group attributes such as rotation, pivot, scale and translation are not read,
                // whereas Compose passes them to addGroup.
                builder.addGroup()
                return nestedGroups + 1
            }
        }
        XmlPullParser.END_TAG -> if (parser.name == "group") {
            builder.clearGroup()
            return nestedGroups - 1
        }
    }
    return nestedGroups
}

/** Turns SVG path data ("M12,2L4,6z") into path nodes. */
fun parsePathData(data: String): List<PathNode> {
    val b = PathBuilder()
    val tokens = Regex("[A-Za-z]|-?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?").findAll(data).map { it.value }.toList()
    var i = 0
    var cmd = ' '
    fun num(): Float = tokens[i++].toFloat()
    fun flag(): Boolean = num() != 0f
    while (i < tokens.size) {
        val t = tokens[i]
        if (t[0].isLetter()) {
            cmd = t[0]
            i++
            if (cmd == 'z' || cmd == 'Z') {
                b.close()
                continue
            }
        }
        if (i >= tokens.size || tokens[i][0].isLetter()) continue
        // T and t become straight lines to their end point, unlike Compose's parser, which builds
        // reflective quadratic nodes.
        when (cmd) {
            'M' -> { b.moveTo(num(), num()); cmd = 'L' }
            'm' -> { b.moveToRelative(num(), num()); cmd = 'l' }
            'L' -> b.lineTo(num(), num())
            'l' -> b.lineToRelative(num(), num())
            'H' -> b.horizontalLineTo(num())
            'h' -> b.horizontalLineToRelative(num())
            'V' -> b.verticalLineTo(num())
            'v' -> b.verticalLineToRelative(num())
            'C' -> b.curveTo(num(), num(), num(), num(), num(), num())
            'c' -> b.curveToRelative(num(), num(), num(), num(), num(), num())
            'S' -> b.reflectiveCurveTo(num(), num(), num(), num())
            's' -> b.reflectiveCurveToRelative(num(), num(), num(), num())
            'Q' -> b.quadTo(num(), num(), num(), num())
            'q' -> b.quadToRelative(num(), num(), num(), num())
            'T' -> { val x = num(); val y = num(); b.lineTo(x, y) }
            't' -> { val x = num(); val y = num(); b.lineToRelative(x, y) }
            'A' -> b.arcTo(num(), num(), num(), flag(), flag(), num(), num())
            'a' -> b.arcToRelative(num(), num(), num(), flag(), flag(), num(), num())
            else -> i++
        }
    }
    return b.nodes
}
