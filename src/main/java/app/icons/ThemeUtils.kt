/*
 * Independent helpers: a value conversion, a checkmark icon built once and cached, TypedArray
 * lookups that throw on missing attributes, a coroutine-state-to-Result mapping, and copying of
 * type parameters with substituted bounds. The cached icon is the only shared state and is written
 * on its first read. The four-argument substituteTypeParameters calls the five-argument one and
 * turns a null result into an AssertionError.
 */
package app.icons

import Cf.i0_2
import Cf.o0_2
import Cf.p0_2
import Cf.s0_2
import Cf.x0_2
import M.r_2
import M.t0_2
import Ne.Z_2
import Ne.k_2
import Qe.T_2
import Qe.j_2
import android.content.res.TypedArray
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.envconfig.EnvConfig
import kotlinx.coroutines.CompletedExceptionally

/**
 * Calls the function returned by a() on value, casts the result to r_2 (a ClassCastException
 * otherwise), then passes it through ConversionResults.from.
 */
fun t0_2.convertValue(value: Any?): r_2 {
    return ConversionResults.from(a().invoke(value) as r_2)
}

fun failLongToInt(value: Long, name: String) {
    throw IllegalArgumentException("Long value $value of $name doesn't fit into 32-bit integer")
}

/** Cached instance of the checkmark icon. */
private var cachedCheckmark: ImageVector? = null

public val Line.Checkmark: ImageVector
    get() {
        // Later reads return the instance built on the first read. The viewport matches the 24dp
        // size, so one viewport unit is one dp.
        if (cachedCheckmark != null) return cachedCheckmark!!
        return ImageVector.Builder(
            name = "Line.Checkmark",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.Black),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Stroke only, no fill: from (5.5, 11.5) to (10, 16), then by (8.25, -8.25) to
                // (18.25, 7.75), which draws the tick.
                moveTo(5.5f, 11.5f)
                lineTo(10.0f, 16.0f)
                lineToRelative(8.25f, -8.25f)
            }
        }.build().also { cachedCheckmark = it }
    }

fun TypedArray.getColorOrThrow(index: Int): Int {
    // Without this check a missing attribute would silently yield the default 0.
    if (!hasValue(index)) {
        throw IllegalArgumentException("Attribute not defined in set.")
    }
    return getColor(index, 0)
}

fun TypedArray.getResourceIdOrThrow(index: Int): Int {
    if (!hasValue(index)) {
        throw IllegalArgumentException("Attribute not defined in set.")
    }
    return getResourceId(index, 0)
}

/**
 * A CompletedExceptionally state becomes a failure carrying its cause. Any other state, null
 * included, is cast unchecked to T, so a wrong type shows up only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> stateToResult(state: Any?): Result<T> =
    if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)

fun substituteTypeParameters(
    typeParameters: List<*>,
    originalSubstitution: p0_2,
    newContainingDeclaration: k_2,
    result: MutableList<in j_2>
): s0_2 {
    return substituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
        ?: throw AssertionError("Substitution failed")
}

/**
 * Copies the type parameters into [newContainingDeclaration], adding the copies to [result],
 * and substitutes their upper bounds. Returns null if a bound cannot be substituted.
 */
@Suppress("UNCHECKED_CAST")
fun substituteTypeParameters(
    typeParameters: List<*>,
    originalSubstitution: p0_2,
    newContainingDeclaration: k_2,
    result: MutableList<in j_2>,
    wereChanged: BooleanArray?
): s0_2? {
    // projections maps each original parameter's n() key to a projection of its copy's v(). copies
    // keeps the original-to-copy pairing for the second loop.
    val projections = HashMap<Any?, Any?>()
    val copies = HashMap<Z_2, j_2>()
    var index = 0
    for (parameter in typeParameters as List<Z_2>) {
        val copy = T_2.V0(
            newContainingDeclaration,
            parameter.annotations,
            parameter.L(),
            parameter.r(),
            parameter.name,
            index,
            parameter.n0()
        )
        projections[parameter.n()] = o0_2(copy.v())
        copies[parameter] = copy
        result.add(copy)
        index++
    }
    // Built after the first loop, so projections covers every parameter before any bound is
    // substituted.
    val substitution = i0_2.a_2.c(i0_2.b, projections)
    val substitutor = s0_2.g(originalSubstitution, substitution)
    val alternateSubstitutor = s0_2.g(originalSubstitution.g(), substitution)
    for (parameter in typeParameters as List<Z_2>) {
        val copy = copies[parameter] as T_2
        for (upperBound in parameter.upperBounds) {
            val classifier = upperBound.T0().u()
            // substitutor is used only for type-parameter classifiers that pass Hf.a_2.j. Every
            // other bound uses the substitutor built from originalSubstitution.g().
            val boundSubstitutor = if (classifier is Z_2) {
                if (Hf.a_2.j(classifier, null, null)) substitutor else alternateSubstitutor
            } else {
                alternateSubstitutor
            }
            // A null here returns null at once, and the copies added earlier stay in result.
            val substitutedBound = boundSubstitutor.l(upperBound, x0_2.OUT_VARIANCE) ?: return null
            // This is a reference comparison. The flag is only ever set to true and is never
            // cleared.
            if (substitutedBound !== upperBound && wereChanged != null) {
                wereChanged[0] = true
            }
            copy.T0(substitutedBound)
        }
        copy.Z0()
    }
    return substitutor
}

