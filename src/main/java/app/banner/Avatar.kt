/*
 * Draws a round avatar of fixed size. It shows an image if one is given, otherwise initials,
 * otherwise a generic guest icon. Avatar fills in defaulted arguments: initials from the name, a
 * text style from the size, and a multicolor painter provider chosen by the light or dark theme.
 * It then passes two colors and a content lambda to AvatarContainer, which draws an oval Surface
 * with a white outline around a Box. Both functions keep change flags for each argument in 3-bit
 * slots of an Int and skip their body when every slot reads unchanged. Each also registers a
 * restart scope that calls it again with the values it already resolved.
 */
package app.banner

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.coroutines2.getInitials
import app.scan.util.ComposeSetup
import app.scan.util.MessageBuilder
import com.dropbox.app.hellosign.R

/**
 * Built once from AvatarShapePath and shared by every AvatarContainer, so each avatar is the oval
 * that fills its square bounds.
 */
private val AvatarShape = GenericShape(AvatarShapePath)

/**
 * The defaults bits follow parameter order: 1 modifier, 2 painter, 4 name, 8 initials, 0x10 size,
 * 0x20 textStyle, 0x40 painterProvider. The changed argument gives each argument a 3-bit slot,
 * from bits 1–3 upward.
 */
fun Avatar(
    modifier: Modifier?,
    painter: Painter?,
    name: String?,
    initials: String?,
    size: AvatarSize?,
    textStyle: TextStyle?,
    painterProvider: PainterProvider?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Starts from the caller's flags; each empty slot (0) is filled in below by comparing the
    // argument with its value from the last run.
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-701023447)

    // Mark which arguments differ from the previous composition.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        // A defaulted modifier gets slot value 6, so it is never compared.
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // Compares only when the caller left the slot at 0: 4 means changed, 2 means the same as
        // last time.
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    }
    val painterDefault = defaults and 2
    if (painterDefault != 0) {
        // The painter is never compared. Only the defaulted case fills its slot, which is why the
        // skip test below also requires painterDefault.
        dirty = dirty or 0x10
    }
    val nameDefault = defaults and 4
    var currentName = name
    if (nameDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changed(name)) 256 else 128)
    }
    var currentInitials = initials
    if ((changed and 0x1c00) == 0) {
        // A defaulted initials value counts as unchanged (1024) here. Its real value is derived
        // later from the name, and its slot is cleared at that point.
        dirty = dirty or (if ((defaults and 8) == 0 && restartComposer.changed(initials)) 2048 else 1024)
    }
    val sizeDefault = defaults and 0x10
    var currentSize = size
    if (sizeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.changed(size)) 16384 else 8192)
    }
    var currentTextStyle = textStyle
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && restartComposer.changed(textStyle)) 131072 else 65536)
    }
    var currentPainterProvider = painterProvider
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && restartComposer.changed(painterProvider)) 1048576 else 524288)
    }

    var currentPainter = painter
    // Skips only if the painter was defaulted and the masked flags equal 599186 (0x92492). That
    // pattern has value 2, the "same" mark set above, in each 3-bit slot.
    if (painterDefault == 2 && (dirty and 0x2db6db) == 599186 && restartComposer.skipping) {
        // Nothing changed: keep the previous output.
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        // Bit 1 is set only by the restart scope at the end. In that case the values passed in are
        // already resolved, so the default expressions are not run again and only their slots are
        // cleared.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            // Resolve default arguments.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (painterDefault != 0) {
                currentPainter = null
            }
            if (nameDefault != 0) {
                currentName = null
            }
            if ((defaults and 8) != 0) {
                // Example: name "Jane Doe" with initials defaulted gives getInitials("Jane Doe").
                // A null name gives null initials, which later selects the guest icon.
                currentInitials = if (currentName != null) getInitials(currentName) else null
                dirty = dirty and 0x1c00.inv()
            }
            if (sizeDefault != 0) {
                currentSize = AvatarSize.Medium
            }
            if ((defaults and 0x20) != 0) {
                // The style comes from the size: ExtraSmall and Small use caption, Large uses
                // body, ExtraLarge uses headline. Every style is made SemiBold.
                restartComposer.startReplaceableGroup(-1527053427)
                if (currentSize == AvatarSize.ExtraSmall || currentSize == AvatarSize.Small) {
                    restartComposer.startReplaceableGroup(348406990)
                    currentTextStyle = restartComposer.consume(LocalAppTypography).caption.copy(fontWeight = FontWeight.SemiBold)
                    restartComposer.endReplaceableGroup()
                } else if (currentSize == AvatarSize.Large) {
                    restartComposer.startReplaceableGroup(348407062)
                    currentTextStyle = restartComposer.consume(LocalAppTypography).body.copy(fontWeight = FontWeight.SemiBold)
                    restartComposer.endReplaceableGroup()
                } else if (currentSize == AvatarSize.ExtraLarge) {
                    restartComposer.startReplaceableGroup(348407139)
                    currentTextStyle = restartComposer.consume(LocalAppTypography).headline.copy(fontWeight = FontWeight.SemiBold)
                    restartComposer.endReplaceableGroup()
                } else {
                    restartComposer.startReplaceableGroup(348407213)
                    currentTextStyle = restartComposer.consume(LocalAppTypography).subtitle.copy(fontWeight = FontWeight.SemiBold)
                    restartComposer.endReplaceableGroup()
                }
                restartComposer.endReplaceableGroup()
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                restartComposer.startReplaceableGroup(-1589342803)
                restartComposer.startReplaceableGroup(1944785230)
                // The background palette and the text color each follow LocalAppColors.isLight.
                // Light mode pairs lightPalette with errorColor; dark mode pairs darkPalette with
                // secondaryColor.
                val palette = if (restartComposer.consume(LocalAppColors).isLight) {
                    BannerPalette.lightPalette
                } else {
                    BannerPalette.darkPalette
                }
                restartComposer.endReplaceableGroup()
                restartComposer.startReplaceableGroup(621627458)
                val textColor = if (restartComposer.consume(LocalAppColors).isLight) {
                    BannerPalette.errorColor
                } else {
                    BannerPalette.secondaryColor
                }
                restartComposer.endReplaceableGroup()
                // The provider receives the eight-color list and the text color. The background it
                // returns for given initials comes from backgroundColor at the AvatarContainer
                // call.
                currentPainterProvider = MultiColorAvatarPainterProvider(palette, textColor)
                restartComposer.endReplaceableGroup()
                dirty = dirty and 0x380000.inv()
            }
        }
        // Fixes the resolved values here so the content lambda captures them rather than the
        // mutable vars.
        val avatarDirty = dirty
        val avatarSize = currentSize
        restartComposer.endDefaults()
        val avatarPainter = currentPainter
        val avatarInitials = currentInitials
        val avatarTextStyle = currentTextStyle
        // Draws inside AvatarContainer's Box; the BoxScope is used to center the text.
        val avatarContent: (BoxScope, Composer, Int) -> Unit = { boxScope, contentComposer, contentChanged ->
            var contentDirty = contentChanged
            if ((contentChanged and 0xe) == 0) {
                // Compares the scope only when the caller left its slot empty. AvatarContainer
                // always passes 6 there.
                contentDirty = contentChanged or (if (contentComposer.changed(boxScope)) 4 else 2)
            }
            if ((contentDirty and 0x5b) == 18 && contentComposer.skipping) {
                contentComposer.skipToGroupEnd()
            } else {
                // Order of preference: image, then initials, then the guest icon. The initials
                // double as the image's content description.
                if (avatarPainter != null) {
                    contentComposer.startReplaceableGroup(1417714180)
                    Image(avatarPainter, avatarInitials, Modifier.fillMaxSize())
                    contentComposer.endReplaceableGroup()
                } else {
                    var text = avatarInitials
                    if (text != null) {
                        contentComposer.startReplaceableGroup(1417714361)
                        // The smallest avatar only has room for one letter.
                        if (avatarSize == AvatarSize.ExtraSmall) {
                            // Example: "JD" becomes "J" at 16dp.
                            text = text.substring(0, 1)
                        }
                        Text(
                            text, with(boxScope) { Modifier.align(Alignment.Center) },
                            textAlign = TextAlign.Center, style = avatarTextStyle!!
                        )
                        contentComposer.endReplaceableGroup()
                    } else {
                        contentComposer.startReplaceableGroup(1417714678)
                        // Cropped to fill the avatar and tinted with SrcIn, so the icon takes the
                        // shape of its own pixels in LocalContentColor, which Surface sets to the
                        // content color.
                        val guestPainter = painterResource(R.drawable.ic_avatar_guest)
                        val contentScale = ContentScale.Crop
                        val tint = ColorFilter.tint(contentComposer.consume(LocalContentColor), BlendMode.SrcIn)
                        Image(guestPainter, "User", Modifier.fillMaxSize(), contentScale = contentScale, colorFilter = tint)
                        contentComposer.endReplaceableGroup()
                    }
                }
            }
        }
        // The provider is non-null whenever it was defaulted. The background depends on the
        // resolved initials. Flags: the modifier slot is kept, and the size slot moves from bits
        // 13–15 to AvatarContainer's bits 4–6 (shr 9 into 0x70). The content slot is marked as not
        // compared (0x6000), and the color slots stay 0, so AvatarContainer compares the colors
        // itself.
        AvatarContainer(
            currentModifier,
            avatarSize,
            currentPainterProvider!!.backgroundColor(restartComposer, currentInitials).value,
            currentPainterProvider.contentColor(restartComposer).value,
            composableLambda(restartComposer, 1230002888, true, avatarContent),
            restartComposer,
            (avatarDirty and 0xe) or 0x6000 or (avatarDirty shr 9 and 0x70),
            0
        )
    }
    // Null when the body read no state. Otherwise the scope reruns Avatar with the resolved values
    // and bit 1 set, so the defaults are not recomputed.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartPainter = currentPainter
        val restartName = currentName
        val restartInitials = currentInitials
        val restartSize = currentSize
        val restartTextStyle = currentTextStyle
        val restartPainterProvider = currentPainterProvider
        scope.updateScope { scopeComposer: Composer, _: Int ->
            Avatar(
                restartModifier, restartPainter, restartName, restartInitials, restartSize,
                restartTextStyle, restartPainterProvider, scopeComposer, changed or 1, defaults
            )
        }
    }
}

/**
 * The defaults bits are: 1 modifier, 2 size, 4 background, 8 foreground, 0x10 content. The slots
 * in changed follow the same order.
 */
fun AvatarContainer(
    modifier: Modifier?,
    size: AvatarSize?,
    backgroundColor: Color,
    contentColor: Color,
    content: (BoxScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // The two colors are copied into vars so defaulted values can replace them before the Surface
    // call and the restart scope use them.
    var dirty = changed
    var background = backgroundColor
    var foreground = contentColor
    val restartComposer = composer.startRestartGroup(1019554254)

    // Mark which arguments differ from the previous composition.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    }
    val sizeDefault = defaults and 2
    var currentSize = size
    if (sizeDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(size)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        // A defaulted color counts as unchanged here. It is set from the theme below and its slot
        // is then cleared.
        dirty = dirty or (if ((defaults and 4) == 0 && restartComposer.changed(background)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && restartComposer.changed(foreground)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.changed(content)) 16384 else 8192)
    }

    // 9362 is 0x2492, value 2 ("same") in each of the five 3-bit slots.
    if ((dirty and 0xb6db) == 9362 && restartComposer.skipping) {
        // Nothing changed: keep the previous output.
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        // Reached from the restart scope with colors already resolved, so the theme is not read
        // again.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            // Resolve default arguments.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (sizeDefault != 0) {
                currentSize = AvatarSize.Medium
            }
            if ((defaults and 4) != 0) {
                // The default pair is the theme's tertiary color with text.onAccent, the same pair
                // as BannerDefaults.tertiaryColors.
                background = restartComposer.consume(LocalAppColors).tertiary
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                foreground = restartComposer.consume(LocalAppColors).text.onAccent
                dirty = dirty and 0x1c00.inv()
            }
        }
        val contentDirty = dirty
        restartComposer.endDefaults()
        // Builds a Box inside the Surface that places children at top start and does not pass
        // minimum constraints on to them.
        val boxContent: (Composer, Int) -> Unit = { boxComposer, boxChanged ->
            if ((boxChanged and 0xb) == 2 && boxComposer.skipping) {
                boxComposer.skipToGroupEnd()
            } else {
                boxComposer.startReplaceableGroup(733328855)
                val boxModifier = Modifier
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, boxComposer)
                boxComposer.startReplaceableGroup(-1323940314)
                val density = boxComposer.consume(LocalDensity)
                val layoutDirection = boxComposer.consume(LocalLayoutDirection)
                val viewConfiguration = boxComposer.consume(LocalViewConfiguration)
                val nodeConstructor = ComposeUiNode.Constructor
                val materializer = materializerOf(boxModifier)
                if (boxComposer.applier !is Applier<*>) {
                    // Fails: the layout node needs a matching applier.
                    invalidApplier()
                }
                boxComposer.startReusableNode()
                // Creates the layout node on first composition; later runs reuse the existing
                // node.
                if (boxComposer.inserting) {
                    boxComposer.createNode(nodeConstructor)
                } else {
                    boxComposer.useNode()
                }
                // setUpCompose receives the node's measure policy, density, layout direction and
                // view configuration.
                MessageBuilder.renderAndApply(
                    0, materializer,
                    ComposeSetup.setUpCompose(
                        boxComposer, boxComposer, measurePolicy, boxComposer, density, boxComposer,
                        layoutDirection, boxComposer, viewConfiguration, boxComposer
                    ),
                    boxComposer, 2058660585, -2137368960
                )
                // Moves the content slot from bits 13–15 down to bits 4–6. The value 6 marks the
                // BoxScope slot so the content lambda does not compare it.
                content(BoxScope, boxComposer, (contentDirty shr 9 and 0x70) or 6)
                boxComposer.endReplaceableGroup()
                boxComposer.endReplaceableGroup()
                // endNode closes startReusableNode. The two closes after it match the groups
                // opened before the node.
                boxComposer.endNode()
                boxComposer.endReplaceableGroup()
                boxComposer.endReplaceableGroup()
            }
        }
        // size must be non-null unless it was defaulted. The shape is outlined by a 1dp white border.
        Surface(
            currentModifier!!.size(currentSize!!.dpValue.dp),
            AvatarShape,
            background,
            foreground,
            BorderStroke(1.dp, Color(0xFFFFFFFF)),
            content = composableLambda(restartComposer, 888169226, true, boxContent),
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartSize = currentSize
        val restartBackground = background
        val restartForeground = foreground
        // Reruns with the resolved colors but the caller's content lambda, with bit 1 set so the
        // defaults are kept.
        scope.updateScope { scopeComposer: Composer, _: Int ->
            AvatarContainer(
                restartModifier, restartSize, restartBackground, restartForeground, content,
                scopeComposer, changed or 1, defaults
            )
        }
    }
}
