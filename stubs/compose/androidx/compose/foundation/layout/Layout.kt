// Stand-in for Jetpack Compose foundation layout (androidx.compose.foundation.layout): Column and Row
// build vertical and horizontal LinearLayouts, Box one that places each child at its alignment (all sized as
// Compose sizes them), Spacer a plain View; the layout modifiers set the view's padding and layout parameters.
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.platform.dpToPx
import androidx.compose.ui.platform.emitView
import androidx.compose.ui.platform.updateParams
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// ---- arrangement

object Arrangement {
    /** Gravity along the main axis and the gap between children. */
    interface Horizontal {
        val gravity: Int
        val spacing: Dp get() = Dp(0f)
    }

    interface Vertical {
        val gravity: Int
        val spacing: Dp get() = Dp(0f)
    }

    interface HorizontalOrVertical : Horizontal, Vertical {
        override val gravity: Int
        override val spacing: Dp
    }

    private class Fixed(override val gravity: Int, override val spacing: Dp = Dp(0f)) : HorizontalOrVertical

    val Start: Horizontal = Fixed(android.view.Gravity.START)
    val End: Horizontal = Fixed(android.view.Gravity.END)
    val Top: Vertical = Fixed(android.view.Gravity.TOP)
    val Bottom: Vertical = Fixed(android.view.Gravity.BOTTOM)
    val Center: HorizontalOrVertical = Fixed(android.view.Gravity.CENTER)
    val SpaceBetween: HorizontalOrVertical = Fixed(0)
    val SpaceEvenly: HorizontalOrVertical = Fixed(android.view.Gravity.CENTER)
    val SpaceAround: HorizontalOrVertical = Fixed(android.view.Gravity.CENTER)

    fun spacedBy(space: Dp): HorizontalOrVertical = Fixed(0, space)
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Fixed(alignment.gravity(), space)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Fixed(alignment.gravity(), space)
}

// ---- padding values

@Immutable
class PaddingValues internal constructor(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp, unused: Unit) {
    fun calculateStartPadding(layoutDirection: LayoutDirection): Dp = start
    fun calculateEndPadding(layoutDirection: LayoutDirection): Dp = end
    fun calculateTopPadding(): Dp = top
    fun calculateBottomPadding(): Dp = bottom
}

fun PaddingValues(all: Dp): PaddingValues = PaddingValues(all, all, all, all, Unit)

fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues =
    PaddingValues(horizontal, vertical, horizontal, vertical, Unit)

fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    PaddingValues(start, top, end, bottom, Unit)

// ---- scopes

@Stable
interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = weightModifier(weight, fill)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = gravityModifier(alignment.gravity())

    companion object : RowScope
}

/** The row scope that lowered rows hand their content. */
object RowScopeInstance : RowScope

/** A row's or column's measure policy: the orientation and gravity of the LinearLayout that is its node. */
class RowColumnMeasurePolicy internal constructor(val orientation: Int, val gravity: Int) : androidx.compose.ui.layout.MeasurePolicy

fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    composer: androidx.compose.runtime.Composer
): androidx.compose.ui.layout.MeasurePolicy =
    RowColumnMeasurePolicy(LinearLayout.HORIZONTAL, horizontalArrangement.gravity or verticalAlignment.gravity())

/** A box's measure policy: its node lays each child out at the child's alignment, or the box's [gravity]. */
class BoxMeasurePolicy internal constructor(val gravity: Int, val propagateMinConstraints: Boolean) : androidx.compose.ui.layout.MeasurePolicy

/** A lowered Box's measure policy: its node lays its children out at [alignment]. */
fun rememberBoxMeasurePolicy(
    alignment: Alignment,
    propagateMinConstraints: Boolean,
    composer: androidx.compose.runtime.Composer
): androidx.compose.ui.layout.MeasurePolicy = BoxMeasurePolicy(alignment.gravity(), propagateMinConstraints)

/**
 * The view of a Column, a Row, a Box or a lowered layout node, sized as Compose sizes a layout with a child
 * that fills it or, along a row or column, is weighted (Android's layouts would take their other children's size): all the room it may take,
 * or where it has no bound or is sized to its content (IntrinsicSize), its children's largest size, each
 * filling child at its own. With a box's measure policy ([boxGravity] set) it lays each child out at its
 * own alignment or the box's, on both axes, as a Box does; [propagateMin] as a Box's propagateMinConstraints: on an axis
 * where the box is given its exact size, its children take that size.
 */
class ComposeLinearLayout(context: android.content.Context) : LinearLayout(context) {
    var boxGravity: Int? = null
    var propagateMin = false
    var intrinsicWidth = false
    var intrinsicHeight = false

    private fun shown() = (0 until childCount).map(::getChildAt).filter { it.visibility != GONE }

    private fun composeSpec(spec: Int, otherSpec: Int, horizontal: Boolean): Int {
        fun fills(child: View) = (if (horizontal) child.layoutParams.width else child.layoutParams.height) == ViewGroup.LayoutParams.MATCH_PARENT ||
            boxGravity == null && horizontal == (orientation == HORIZONTAL) && (child.layoutParams as LayoutParams).weight > 0f
        val mode = MeasureSpec.getMode(spec)
        if (mode == MeasureSpec.EXACTLY || shown().none(::fills)) return spec
        if (mode == MeasureSpec.AT_MOST && !(if (horizontal) intrinsicWidth else intrinsicHeight)) {
            return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY)
        }
        // Along a row or a column the children's sizes add up, as the LinearLayout adds them.
        if (boxGravity == null && horizontal != (orientation == VERTICAL)) return spec
        val unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        var size = if (horizontal) minimumWidth - paddingLeft - paddingRight else minimumHeight - paddingTop - paddingBottom
        for (child in shown()) {
            val lp = child.layoutParams as LayoutParams
            val own = if (fills(child)) ViewGroup.LayoutParams.WRAP_CONTENT else if (horizontal) lp.width else lp.height
            if (horizontal) {
                child.measure(getChildMeasureSpec(unbounded, 0, own), getChildMeasureSpec(otherSpec, paddingTop + paddingBottom, lp.height))
                size = maxOf(size, child.measuredWidth + lp.leftMargin + lp.rightMargin)
            } else {
                child.measure(getChildMeasureSpec(otherSpec, paddingLeft + paddingRight, lp.width), getChildMeasureSpec(unbounded, 0, own))
                size = maxOf(size, child.measuredHeight + lp.topMargin + lp.bottomMargin)
            }
        }
        size += if (horizontal) paddingLeft + paddingRight else paddingTop + paddingBottom
        if (mode == MeasureSpec.AT_MOST) size = minOf(size, MeasureSpec.getSize(spec))
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = composeSpec(widthMeasureSpec, heightMeasureSpec, true)
        val height = composeSpec(heightMeasureSpec, width, false)
        if (boxGravity == null) {
            // A weighted child takes its share of the room the others leave, whatever its own size (the
            // LinearLayout would add the share to its own size): its size along the layout is 0 while measured.
            val weighted = shown().map { it.layoutParams as LayoutParams }.filter { it.weight > 0f }
            val own = weighted.map { if (orientation == HORIZONTAL) it.width else it.height }
            weighted.forEach { if (orientation == HORIZONTAL) it.width = 0 else it.height = 0 }
            super.onMeasure(width, height)
            weighted.forEachIndexed { i, lp -> if (orientation == HORIZONTAL) lp.width = own[i] else lp.height = own[i] }
            return
        }
        var w = 0
        var h = 0
        for (child in shown()) {
            val lp = child.layoutParams as LayoutParams
            // With propagateMin, an axis on which the box was given its exact size is the child's exact size.
            fun spec(given: Int, box: Int, used: Int, own: Int) =
                if (propagateMin && MeasureSpec.getMode(given) == MeasureSpec.EXACTLY) MeasureSpec.makeMeasureSpec(maxOf(0, MeasureSpec.getSize(given) - used), MeasureSpec.EXACTLY)
                else getChildMeasureSpec(box, used, own)
            child.measure(
                spec(widthMeasureSpec, width, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width),
                spec(heightMeasureSpec, height, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height),
            )
            w = maxOf(w, child.measuredWidth + lp.leftMargin + lp.rightMargin)
            h = maxOf(h, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        setMeasuredDimension(
            resolveSize(maxOf(w + paddingLeft + paddingRight, suggestedMinimumWidth), width),
            resolveSize(maxOf(h + paddingTop + paddingBottom, suggestedMinimumHeight), height),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val gravity = boxGravity ?: return super.onLayout(changed, l, t, r, b)
        val area = android.graphics.Rect(paddingLeft, paddingTop, r - l - paddingRight, b - t - paddingBottom)
        val at = android.graphics.Rect()
        for (child in shown()) {
            val lp = child.layoutParams as LayoutParams
            val room = android.graphics.Rect(area.left + lp.leftMargin, area.top + lp.topMargin, area.right - lp.rightMargin, area.bottom - lp.bottomMargin)
            android.view.Gravity.apply(if (lp.gravity >= 0) lp.gravity else gravity, child.measuredWidth, child.measuredHeight, room, at, layoutDirection)
            child.layout(at.left, at.top, at.right, at.bottom)
        }
    }
}

@Stable
interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = weightModifier(weight, fill)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = gravityModifier(alignment.gravity())

    companion object : ColumnScope
}

@Stable
interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = gravityModifier(alignment.gravity())
    fun Modifier.matchParentSize(): Modifier = fillMaxSize()

    companion object : BoxScope
}

/** With [fill] the child takes its share of the room; without, it keeps its own size (Compose's at most its share). */
internal fun Modifier.weightModifier(weight: Float, fill: Boolean): Modifier = element("weight($weight)") { v ->
    v.updateParams {
        if (this is LinearLayout.LayoutParams && fill) {
            this.weight = weight
        }
    }
}

internal fun Modifier.gravityModifier(gravity: Int): Modifier = element("align") { v ->
    v.updateParams {
        when (this) {
            is LinearLayout.LayoutParams -> this.gravity = gravity
            is FrameLayout.LayoutParams -> this.gravity = gravity
        }
    }
}

// ---- layouts

@Composable
inline fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    crossinline content: @Composable ColumnScope.() -> Unit
) {
    linearLayout(modifier, LinearLayout.VERTICAL, verticalArrangement.gravity or horizontalAlignment.gravity(), verticalArrangement.spacing) {
        ColumnScope.content()
    }
}

@Composable
inline fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    crossinline content: @Composable RowScope.() -> Unit
) {
    linearLayout(modifier, LinearLayout.HORIZONTAL, horizontalArrangement.gravity or verticalAlignment.gravity(), horizontalArrangement.spacing) {
        RowScope.content()
    }
}

/** A LinearLayout whose children are spaced by [spacing]. */
fun linearLayout(modifier: Modifier, orientation: Int, gravity: Int, spacing: Dp, content: () -> Unit): LinearLayout? =
    emitView(modifier, { ComposeLinearLayout(it) }, { layout ->
        layout.orientation = orientation
        if (gravity != 0) layout.gravity = gravity
        if (spacing.value > 0f) {
            val px = layout.dpToPx(spacing.value)
            layout.dividerDrawable = android.graphics.drawable.ShapeDrawable().apply {
                intrinsicWidth = px
                intrinsicHeight = px
                paint.color = android.graphics.Color.TRANSPARENT
            }
            layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }, content)

@Composable
inline fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    crossinline content: @Composable BoxScope.() -> Unit
) {
    frameLayout(modifier, contentAlignment, propagateMinConstraints) { BoxScope.content() }
}

@Composable
fun Box(modifier: Modifier) {
    frameLayout(modifier, Alignment.TopStart) {}
}

/** A box whose children sit at [alignment] unless they say otherwise. */
fun frameLayout(modifier: Modifier, alignment: Alignment, propagateMinConstraints: Boolean = false, content: () -> Unit): ComposeLinearLayout? =
    emitView(modifier, { ComposeLinearLayout(it).apply { boxGravity = alignment.gravity(); propagateMin = propagateMinConstraints } }, {}, content)

@Composable
fun Spacer(modifier: Modifier) {
    emitView(modifier, { View(it) })
}

// ---- size and padding modifiers

private fun View.addPadding(start: Dp, top: Dp, end: Dp, bottom: Dp) = setPaddingRelative(
    paddingStart + dpToPx(start.value), paddingTop + dpToPx(top.value), paddingEnd + dpToPx(end.value), paddingBottom + dpToPx(bottom.value)
)

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    this then object : androidx.compose.ui.OuterSpacing {
        override fun applyTo(view: View) = view.addPadding(start, top, end, bottom)

        override fun applyOutside(view: View) {
            val margins = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return applyTo(view)
            margins.leftMargin += view.dpToPx(start.value)
            margins.topMargin += view.dpToPx(top.value)
            margins.rightMargin += view.dpToPx(end.value)
            margins.bottomMargin += view.dpToPx(bottom.value)
            view.layoutParams = margins
        }

        override fun toString() = "padding"
    }

/** Padding inside a component's own frame (a button's content padding), never taken as margins. */
internal fun Modifier.innerPadding(values: PaddingValues): Modifier =
    element("padding") { v -> v.addPadding(values.start, values.top, values.end, values.bottom) }

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier =
    padding(start = horizontal, top = vertical, end = horizontal, bottom = vertical)

fun Modifier.padding(all: Dp): Modifier = padding(all, all, all, all)

fun Modifier.padding(paddingValues: PaddingValues): Modifier =
    padding(paddingValues.start, paddingValues.top, paddingValues.end, paddingValues.bottom)


private fun Modifier.sizePx(width: Dp?, height: Dp?): Modifier = element("size") { v ->
    v.updateParams {
        if (width != null && !width.value.isNaN()) this.width = v.dpToPx(width.value)
        if (height != null && !height.value.isNaN()) this.height = v.dpToPx(height.value)
    }
}

fun Modifier.size(size: Dp): Modifier = sizePx(size, size)
fun Modifier.size(width: Dp, height: Dp): Modifier = sizePx(width, height)
fun Modifier.size(size: androidx.compose.ui.unit.DpSize): Modifier = sizePx(size.width, size.height)
fun Modifier.width(width: Dp): Modifier = sizePx(width, null)
fun Modifier.height(height: Dp): Modifier = sizePx(null, height)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = element("heightIn") { v ->
    if (!min.value.isNaN()) v.minimumHeight = v.dpToPx(min.value)
}



fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = element("fillMaxWidth") { v ->
    v.updateParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
}

fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = element("fillMaxHeight") { v ->
    v.updateParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
}

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = fillMaxWidth(fraction).fillMaxHeight(fraction)

fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = element("aspectRatio") { v ->
    v.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        val wanted = (view.width / ratio).toInt()
        if (view.width > 0 && view.height != wanted) view.post { view.updateParams { height = wanted }; view.requestLayout() }
    }
}

fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = element("offset") { v ->
    v.translationX = v.dpToPx(x.value).toFloat()
    v.translationY = v.dpToPx(y.value).toFloat()
}

fun Modifier.offset(offset: androidx.compose.ui.unit.Density.() -> androidx.compose.ui.unit.IntOffset): Modifier = element("offset") { v ->
    val o = androidx.compose.ui.unit.Density(v.resources.displayMetrics.density).offset()
    v.translationX = o.x.toFloat()
    v.translationY = o.y.toFloat()
}

enum class IntrinsicSize { Min, Max }

// A layout sized to its content: a child that fills it takes the size of the largest child, not all the room.
fun Modifier.height(intrinsicSize: IntrinsicSize): Modifier = element("height($intrinsicSize)") { v -> (v as? ComposeLinearLayout)?.intrinsicHeight = true }
fun Modifier.width(intrinsicSize: IntrinsicSize): Modifier = element("width($intrinsicSize)") { v -> (v as? ComposeLinearLayout)?.intrinsicWidth = true }
// ---- window insets

class WindowInsets internal constructor(val name: String) {
    companion object
}

private val safeDrawingInsets = WindowInsets("safeDrawing")
val WindowInsets.Companion.safeDrawing: WindowInsets @Composable get() = safeDrawingInsets
/** The stand-in has no system bars over its content: no extra padding. */
fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = this
