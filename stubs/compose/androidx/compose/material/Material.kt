// Stand-in for Jetpack Compose Material (androidx.compose.material): Text builds a TextView; Button,
// TextButton, OutlinedButton and IconButton build clickable layouts holding their content; Surface a
// FrameLayout with its colour; Icon an ImageView; TextField an EditText that reports each change;
// AlertDialog a shown Android dialog; the theme is composition locals of plain values.
package androidx.compose.material

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.linearLayout
import androidx.compose.foundation.layout.innerPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shapeDrawable
import androidx.compose.foundation.text.textView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorDrawable
import androidx.compose.ui.platform.emitView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.showInDialog

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi

// ---- theme

@Immutable
class Typography(
    private val defaultFontFamily: FontFamily = FontFamily.Default,
    h1: TextStyle = TextStyle(fontSize = 96.sp, fontWeight = FontWeight.Light),
    h2: TextStyle = TextStyle(fontSize = 60.sp, fontWeight = FontWeight.Light),
    h3: TextStyle = TextStyle(fontSize = 48.sp),
    h4: TextStyle = TextStyle(fontSize = 34.sp),
    h5: TextStyle = TextStyle(fontSize = 24.sp),
    h6: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    subtitle1: TextStyle = TextStyle(fontSize = 16.sp),
    subtitle2: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    body1: TextStyle = TextStyle(fontSize = 16.sp),
    body2: TextStyle = TextStyle(fontSize = 14.sp),
    button: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    caption: TextStyle = TextStyle(fontSize = 12.sp),
    overline: TextStyle = TextStyle(fontSize = 10.sp),
) {
    private fun TextStyle.withDefault() = if (fontFamily == null) copy(fontFamily = defaultFontFamily) else this
    /**
     * Each default style here has only a size and a weight. Compose's Material Typography also
     * gives each default style a letter spacing, which this stub leaves out.
     */
    val h1 = h1.withDefault()
    val h2 = h2.withDefault()
    val h3 = h3.withDefault()
    val h4 = h4.withDefault()
    val h5 = h5.withDefault()
    val h6 = h6.withDefault()
    val subtitle1 = subtitle1.withDefault()
    val subtitle2 = subtitle2.withDefault()
    val body1 = body1.withDefault()
    val body2 = body2.withDefault()
    val button = button.withDefault()
    val caption = caption.withDefault()
    val overline = overline.withDefault()
}

@Stable
class Colors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val isLight: Boolean,
)

fun lightColors(
    primary: Color = Color(0xFF6200EEL),
    primaryVariant: Color = Color(0xFF3700B3L),
    secondary: Color = Color(0xFF03DAC6L),
    secondaryVariant: Color = Color(0xFF018786L),
    background: Color = Color.White,
    surface: Color = Color.White,
    error: Color = Color(0xFFB00020L),
    onPrimary: Color = Color.White,
    onSecondary: Color = Color.Black,
    onBackground: Color = Color.Black,
    onSurface: Color = Color.Black,
    onError: Color = Color.White,
): Colors = Colors(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, onSecondary, onBackground, onSurface, onError, true)

@Immutable
class Shapes(
    val small: Shape = RoundedCornerShape(4.dp),
    val medium: Shape = RoundedCornerShape(4.dp),
    val large: Shape = RoundedCornerShape(0.dp),
)

val LocalColors: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { lightColors() }
val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { Typography() }
val LocalShapes: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { Shapes() }
val LocalContentColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Black }
val LocalContentAlpha: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }
val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = compositionLocalOf { TextStyle.Default }
/** Whether touch targets are padded to the 48 dp minimum (IconButton reads it). */
val LocalMinimumInteractiveComponentEnforcement: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

object MaterialTheme {
    val colors: Colors @Composable get() = LocalColors.current
    val typography: Typography @Composable get() = LocalTypography.current
    val shapes: Shapes @Composable get() = LocalShapes.current
}

@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    // Unlike Compose's MaterialTheme, this provides onSurface as the content colour and replaces
    // the text style with body1 instead of merging body1 into it. It also leaves the content alpha
    // unchanged.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalContentColor provides colors.onSurface,
        LocalTextStyle provides typography.body1,
    ) { content() }
}

// ---- text

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // Letter spacing, line height, softWrap, minLines and onTextLayout are dropped. Compose's Text
    // applies them and calls onTextLayout after layout.
    showText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, textDecoration, textAlign, overflow, maxLines, style)
}

@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, Any> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // As above, and inlineContent is ignored as well.
    showText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, textDecoration, textAlign, overflow, maxLines, style)
}

/** Text in a TextView: explicit values over the style, the style's colour over the content colour. */
@Composable
fun showText(
    text: CharSequence,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    overflow: TextOverflow,
    maxLines: Int,
    style: TextStyle,
) {
    // The fallback multiplies the content alpha by the content colour's own alpha. Compose's Text
    // replaces that alpha with the content alpha.
    val textColor = when {
        color != Color.Unspecified -> color
        style.color != Color.Unspecified -> style.color
        else -> LocalContentColor.current.copy(alpha = LocalContentAlpha.current * LocalContentColor.current.alpha)
    }
    val merged = style.merge(
        TextStyle(
            color = textColor, fontSize = fontSize, fontWeight = fontWeight, fontStyle = fontStyle,
            fontFamily = fontFamily, textDecoration = textDecoration, textAlign = textAlign,
        )
    )
    textView(text, modifier, merged, textColor, maxLines, overflow)
}

// ---- buttons

@Stable
interface ButtonColors {
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    @Composable
    fun contentColor(enabled: Boolean): State<Color>
}

private class DefaultButtonColors(
    private val background: Color,
    private val content: Color,
    private val disabledBackground: Color,
    private val disabledContent: Color,
) : ButtonColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> = mutableStateOf(if (enabled) background else disabledBackground)

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> = mutableStateOf(if (enabled) content else disabledContent)
}

@Stable
interface ButtonElevation {
    @Composable
    fun elevation(enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.InteractionSource): State<Dp>
}

private class DefaultButtonElevation(private val default: Dp, private val disabled: Dp) : ButtonElevation {
    /**
     * Only enabled is used. The pressed, hovered and focused elevations, and the interaction
     * source Compose uses to choose between them, are ignored.
     */
    @Composable
    override fun elevation(enabled: Boolean, interactionSource: androidx.compose.foundation.interaction.InteractionSource): State<Dp> =
        mutableStateOf(if (enabled) default else disabled)
}

object ButtonDefaults {
    val ContentPadding: PaddingValues = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    val TextButtonContentPadding: PaddingValues = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
    val MinWidth = 64.dp
    val MinHeight = 36.dp
    val OutlinedBorderSize = 1.dp
    val IconSize = 18.dp
    val IconSpacing = 8.dp

    /**
     * The disabled background is the translucent onSurface colour as it stands. Compose composites
     * it over the surface colour.
     */
    @Composable
    fun buttonColors(
        backgroundColor: Color = MaterialTheme.colors.primary,
        contentColor: Color = MaterialTheme.colors.onPrimary,
        disabledBackgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
        disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = DefaultButtonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)

    @Composable
    fun textButtonColors(
        backgroundColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colors.primary,
        disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = DefaultButtonColors(backgroundColor, contentColor, backgroundColor, disabledContentColor)

    @Composable
    fun outlinedButtonColors(
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = MaterialTheme.colors.primary,
        disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    ): ButtonColors = DefaultButtonColors(backgroundColor, contentColor, backgroundColor, disabledContentColor)

    @Composable
    fun elevation(
        defaultElevation: Dp = 2.dp,
        pressedElevation: Dp = 8.dp,
        disabledElevation: Dp = 0.dp,
        hoveredElevation: Dp = 4.dp,
        focusedElevation: Dp = 4.dp,
    ): ButtonElevation = DefaultButtonElevation(defaultElevation, disabledElevation)

    val outlinedBorder: BorderStroke
        @Composable get() = BorderStroke(OutlinedBorderSize, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
}

/** A clickable horizontal layout in the button's colours holding [content]. */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Elevation, the interaction source and MinWidth are not applied. Compose's Button draws the
    // elevation as a shadow, shows press feedback and enforces MinWidth as well as MinHeight.
    val background = colors.backgroundColor(enabled).value
    val contentColor = colors.contentColor(enabled).value
    val layout = linearLayout(
        modifier.innerPadding(contentPadding), LinearLayout.HORIZONTAL,
        android.view.Gravity.CENTER, 0.dp
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor, LocalTextStyle provides LocalTextStyle.current.merge(MaterialTheme.typography.button)) {
            RowScope.content()
        }
    }
    layout?.let { view ->
        view.background = shapeDrawable(view, background, shape, border)
        view.isEnabled = enabled
        view.isClickable = enabled
        view.minimumHeight = Math.round(ButtonDefaults.MinHeight.value * view.resources.displayMetrics.density)
        view.setOnClickListener { if (enabled) onClick() }
        view.accessibilityDelegate = object : android.view.View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: android.view.View, info: android.view.accessibility.AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = android.widget.Button::class.java.name
            }
        }
    }
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit
) = Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content)

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: ButtonElevation? = null,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = ButtonDefaults.outlinedBorder,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) = Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content)

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
) {
    val enforceMinimum = LocalMinimumInteractiveComponentEnforcement.current
    // Compose's IconButton dims disabled content by providing the disabled content alpha. This
    // stub keeps the current alpha.
    val view = androidx.compose.foundation.layout.frameLayout(modifier, Alignment.Center) { content() }
    view?.apply {
        isEnabled = enabled
        minimumWidth = if (enforceMinimum) Math.round(48 * resources.displayMetrics.density) else 0
        minimumHeight = minimumWidth
        setOnClickListener { if (enabled) onClick() }
    }
}

// ---- surfaces

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    val view = androidx.compose.foundation.layout.frameLayout(modifier, Alignment.TopStart, propagateMinConstraints = true) {
        CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
    }
    view?.let {
        it.background = shapeDrawable(it, color, shape, border)
        it.elevation = elevation.value * it.resources.displayMetrics.density
    }
}

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    val view = androidx.compose.foundation.layout.frameLayout(modifier, Alignment.TopStart, propagateMinConstraints = true) {
        CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
    }
    // This clickable overload sets no elevation. Compose applies elevation in both Surface
    // overloads.
    view?.let {
        it.background = shapeDrawable(it, color, shape, border)
        it.isEnabled = enabled
        it.setOnClickListener { if (enabled) onClick() }
    }
}

@Composable
fun contentColorFor(backgroundColor: Color): Color {
    val colors = MaterialTheme.colors
    return when (backgroundColor) {
        colors.primary, colors.primaryVariant -> colors.onPrimary
        colors.secondary, colors.secondaryVariant -> colors.onSecondary
        colors.background -> colors.onBackground
        colors.surface -> colors.onSurface
        colors.error -> colors.onError
        else -> LocalContentColor.current
    }
}

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    startIndent: Dp = 0.dp
) {
    emitView(modifier, { android.view.View(it) }, { view ->
        view.setBackgroundColor(color.value.toInt())
        // startIndent is unused. Compose's Divider insets the line from the start by that amount.
        val params = view.layoutParams
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        params.height = Math.max(1, Math.round(thickness.value * view.resources.displayMetrics.density))
    })
}

// ---- icons

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    // The default tint is the content colour without the content alpha, which Compose's Icon
    // applies to it.
    emitView(modifier, { ImageView(it) }, { view ->
        view.setImageDrawable(VectorDrawable(imageVector, tint))
        view.contentDescription = contentDescription
    })
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    emitView(modifier, { ImageView(it) }, { view ->
        view.setImageDrawable(painter.toDrawable(view.context))
        view.contentDescription = contentDescription
        if (tint != Color.Unspecified) view.setColorFilter(tint.value.toInt(), android.graphics.PorterDuff.Mode.SRC_IN)
    })
}

// ---- progress

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = 4.dp
) {
    // color and strokeWidth are ignored here. Compose draws the indicator with both.
    emitView(modifier, { ProgressBar(it) }, { it.isIndeterminate = true })
}

// ---- text fields

/** An EditText showing [value]; each edit goes to [onValueChange]. */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    // textStyle, placeholder, the icons, isError and maxLines are ignored, and readOnly disables
    // the field. In Compose, a read-only field stays enabled and selectable, and the label sits
    // inside the field.
    editText(value, onValueChange, modifier, enabled && !readOnly, singleLine, label)
}

/** A label (composed above) and an EditText that reports each change of its text. */
fun editText(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    singleLine: Boolean,
    label: (() -> Unit)?,
): EditText? {
    label?.invoke()
    return emitView(modifier, { EditText(it) }, { view ->
        view.setText(value)
        view.setSelection(value.length)
        view.isEnabled = enabled
        if (singleLine) view.isSingleLine = true
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                if (text != value) onValueChange(text)
            }
        })
    })
}

// ---- selection controls

// ---- dialogs

/** A shown Android dialog holding the title, text and buttons. */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    properties: androidx.compose.ui.window.DialogProperties = androidx.compose.ui.window.DialogProperties(),
) {
    // shape and backgroundColor are not applied to the dialog, unlike in Compose's AlertDialog.
    showInDialog(properties.dismissOnBackPress, properties.dismissOnClickOutside, onDismissRequest) {
        linearLayout(modifier.innerPadding(PaddingValues(24.dp)), LinearLayout.VERTICAL, 0, 8.dp) {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                title?.let { CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.subtitle1) { it() } }
                text?.let { CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.body2) { it() } }
                linearLayout(Modifier, LinearLayout.HORIZONTAL, android.view.Gravity.END, 8.dp) {
                    dismissButton?.invoke()
                    confirmButton()
                }
            }
        }
    }
}

// ---- bottom sheets: the sheet shows below the content, at its current value

enum class BottomSheetValue { Collapsed, Expanded }

@Stable
class BottomSheetState(initialValue: BottomSheetValue, val confirmStateChange: (BottomSheetValue) -> Boolean = { true }) {
    private val state = mutableStateOf(initialValue)
    val currentValue: BottomSheetValue get() = state.value
    val isCollapsed: Boolean get() = currentValue == BottomSheetValue.Collapsed
    val isExpanded: Boolean get() = currentValue == BottomSheetValue.Expanded

    // The value changes at once. Compose's BottomSheetState animates to the new value and returns
    // when the animation ends.
    suspend fun expand() {
        if (confirmStateChange(BottomSheetValue.Expanded)) state.value = BottomSheetValue.Expanded
    }

    suspend fun collapse() {
        if (confirmStateChange(BottomSheetValue.Collapsed)) state.value = BottomSheetValue.Collapsed
    }
}

@Stable
class BottomSheetScaffoldState(val bottomSheetState: BottomSheetState)

@Composable
fun rememberBottomSheetState(initialValue: BottomSheetValue): BottomSheetState = remember { BottomSheetState(initialValue) }

@Composable
fun rememberBottomSheetScaffoldState(
    bottomSheetState: BottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed),
): BottomSheetScaffoldState = remember { BottomSheetScaffoldState(bottomSheetState) }

@Composable
fun BottomSheetScaffold(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    sheetPeekHeight: Dp = 56.dp,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    content: @Composable (PaddingValues) -> Unit
) {
    // The sheet always sits below the content, whatever its state, and sheetBackgroundColor is
    // ignored. In Compose the sheet overlays the content and peeks by sheetPeekHeight when
    // collapsed.
    linearLayout(modifier, LinearLayout.VERTICAL, 0, 0.dp) {
        content(PaddingValues(bottom = sheetPeekHeight))
        linearLayout(Modifier, LinearLayout.VERTICAL, 0, 0.dp) { ColumnScope.sheetContent() }
    }
}


/** A floating action button: a clickable layout in the button colours holding [content]. */
@Composable
fun FloatingActionButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Button(onClick = onClick, modifier = modifier) { content() }
