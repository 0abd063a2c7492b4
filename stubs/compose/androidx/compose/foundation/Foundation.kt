// Stand-in for Jetpack Compose foundation (androidx.compose.foundation): background, border and
// click modifiers set the Android view's background and click listener; verticalScroll puts the view
// in a ScrollView; Image shows a painter in an ImageView; Canvas draws on a plain view.
package androidx.compose.foundation

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.firstColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorDrawable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ContainerElement
import androidx.compose.ui.platform.emitView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

@Immutable
data class BorderStroke(val width: Dp, val brush: Brush) {
    constructor(width: Dp, color: Color) : this(width, SolidColor(color))
}

/** A drawable in [color] filled in the outline of [shape], with an optional border. */
fun shapeDrawable(view: View, color: Color, shape: Shape, border: BorderStroke? = null): android.graphics.drawable.Drawable {
    val d = GradientDrawable()
    d.setColor(if (color == Color.Unspecified) 0 else color.value.toInt())
    val density = view.resources.displayMetrics.density
    val outline = shape.createOutline(Size(1000f, 1000f), LayoutDirection.Ltr, Density(density))
    if (outline is Outline.Rounded) d.cornerRadius = outline.radius
    if (border != null) d.setStroke(Math.round(border.width.value * density), border.brush.firstColor().value.toInt())
    return d
}

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = element("background") { v ->
    v.background = shapeDrawable(v, color, shape)
}

/**
 * Unlike Compose, which paints the whole brush at the given alpha, this stub ignores alpha and
 * fills one color got from the brush.
 */
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier =
    background(brush.firstColor(), shape)

fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = element("border") { v ->
    val fill = (v.background as? android.graphics.drawable.ColorDrawable)?.color
    v.background = shapeDrawable(v, fill?.let { Color(it) } ?: Color.Transparent, shape, border)
}

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = border(BorderStroke(width, color), shape)

/**
 * onClickLabel and role are ignored here; Compose uses them for accessibility.
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = element("clickable") { v ->
    v.isEnabled = enabled
    // A disabled element stays a clickable one whose clicks do nothing.
    if (enabled) v.setOnClickListener { onClick() } else { v.setOnClickListener {}; v.isClickable = false }
}

/**
 * Both overloads add nothing here; Compose adds progress semantics for accessibility.
 */
fun Modifier.progressSemantics(): Modifier = this
fun Modifier.progressSemantics(value: Float): Modifier = this

class ScrollState(initial: Int) {
    var value: Int = initial
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

/** Puts the view in a ScrollView that keeps its position in [state] across re-runs of the content. */
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier =
    this then object : ContainerElement {
        // enabled and reverseScrolling are ignored in this stub; Compose honours both.
        override fun container(context: android.content.Context): android.view.ViewGroup = ScrollView(context).apply {
            val restore = state.value
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    removeOnLayoutChangeListener(this)
                    scrollTo(0, restore)
                    setOnScrollChangeListener { _, _, y, _, _ -> state.value = y }
                }
            })
        }

        override fun toString() = "verticalScroll"
    }

@Composable
fun isSystemInDarkTheme(): Boolean {
    val ctx = androidx.compose.ui.platform.LocalContext.current
    val mode = ctx.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
    return mode == android.content.res.Configuration.UI_MODE_NIGHT_YES
}

// ---- image and canvas

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // alignment is ignored here, unlike Compose, which places the image within its bounds by it.
    emitView(modifier, { ImageView(it) }, { view ->
        view.setImageDrawable(painter.toDrawable(view.context))
        view.contentDescription = contentDescription
        view.scaleType = contentScale.scaleType
        view.imageAlpha = (alpha * 255).toInt()
        colorFilter?.let { if (it.color != Color.Unspecified) view.setColorFilter(it.color.value.toInt()) }
    })
}

@Composable
fun Image(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // alpha and alignment are ignored here; Compose applies both.
    emitView(modifier, { ImageView(it) }, { view ->
        view.setImageDrawable(VectorDrawable(imageVector, colorFilter?.color ?: imageVector.tintColor))
        view.contentDescription = contentDescription
        view.scaleType = contentScale.scaleType
    })
}

@Composable
fun Image(
    bitmap: androidx.compose.ui.graphics.ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // alpha, alignment and colorFilter are ignored in this stub; Compose applies all three.
    emitView(modifier, { ImageView(it) }, { view ->
        view.setImageBitmap(bitmap.asAndroidBitmap)
        view.contentDescription = contentDescription
        view.scaleType = contentScale.scaleType
    })
}

/** A view that draws [onDraw] on its canvas. */
@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    emitView(modifier, { ctx ->
        object : View(ctx) {
            override fun onDraw(canvas: android.graphics.Canvas) {
                super.onDraw(canvas)
                DrawScope(canvas, Size(width.toFloat(), height.toFloat()), resources.displayMetrics.density).onDraw()
            }
        }
    })
}
