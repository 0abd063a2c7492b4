/*
 * Top-level helpers for coroutine scopes, Android views and input editors, Compose groups and
 * modifiers, a close icon, ASCII lowercasing, and expanding or merging type qualifiers through
 * short-named helpers. The suppression on this line lets the file reach members that are otherwise
 * not visible, such as ContextScope under kotlinx.coroutines.internal. Most helpers stand alone.
 * Some work in pairs: cancelScope and isScopeActive read the Job that withJobIfMissing may add,
 * the two view-tree helpers share one tag key, and mergeTypeFlexibility makes every choice through
 * pickNullabilityOrMutability. The only file-level mutable state is cachedCloseIcon, which the
 * first getCloseIcon call fills.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.icons

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.l0_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import billing2.GoogleSkuDetails
import billing2.ProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import java.time.Period
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.x_2
import java.util.concurrent.CancellationException
import app.compose.StringWrapper
import app.compose.Complex

/**
 * A fresh Job is added only when the context lacks one, so every scope built here passes
 * cancelScope's job check; an existing Job is kept and is what cancelling the scope cancels.
 */
fun withJobIfMissing(context: CoroutineContext): ContextScope
{
	return ContextScope(if (context[Job] == null) context + Job() else context);
}

/**
 * A scope without a Job makes this throw IllegalStateException instead of silently doing nothing.
 */
fun cancelScope(scope : CoroutineScope, cancellation : CancellationException)
{
	(scope.coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $scope")).cancel(cancellation);
}

fun wrapString(s: String): StringWrapper {
	return StringWrapper(s);
}

/**
 * Negative input gives a purely imaginary result, e.g. -4.0 yields Complex(0.0, 2.0) while 9.0
 * yields Complex(3.0, 0.0); NaN fails d < 0.0 and lands in the real part.
 */
fun complexSqrt(d: Double): Complex {
	return if (d < 0.0) Complex(0.0, sqrt(abs(d))) else Complex(sqrt(d), 0.0);
}

// Returns null when the classifiers form a cycle or an underlying type cannot be resolved.
fun expandInlineClassType(inlineClassType: Gf.h_2): Gf.h_2? {
	return expandInlineClassTypeRecursive(inlineClassType, HashSet())
}

/**
 * Each level records l0 of its type in set and makes at most one recursive call, so the set holds
 * the chain walked so far; a repeat returns null, and every ?: return null passes a deeper null
 * straight up.
 */
private fun expandInlineClassTypeRecursive(type: Gf.h_2, set: HashSet<Gf.l_2>): Gf.h_2? {
	val context = Df.o_2.a
	val constructor = Df.a_2.a_3.l0(context, type);
	if (!set.add(constructor)) {
		return null
	}
	val classifier = Df.a_2.a_3.y(constructor)
	var result: Gf.h_2?;
	if (classifier != null) {
		val underlying = Df.a_2.a_3.v(classifier)
		result = expandInlineClassTypeRecursive(underlying, set) ?: return null
		// By De Morgan, flag is true when M holds for underlying's constructor, or when underlying
		// is a Gf.i_2 for which S holds.
		val flag = !(!Df.a_2.a_3.M(Df.a_2.a_3.l0(context, underlying)) && (underlying !is Gf.i_2 || !Df.a_2.a_3.S(
			underlying
		)))
		if (result is Gf.i_2
			&& Df.a_2.a_3.S(result)
			&& Df.a_2.a_3.R(type)
			&& flag
		) {
			result = context.o0(underlying)
		} else {
			if (!Df.a_2.a_3.R(result) && context.m0(
					type
				)
			) {
				result = context.o0(result)
			}
		}
	} else {
		if (!Df.a_2.a_3.M(constructor)) {
			return type
		}
		val underlyingType = Df.a_2.a_3.z(type) ?: return null
		result = expandInlineClassTypeRecursive(underlyingType, set) ?: return null
		// For a type where R holds, the type itself is returned when R holds for result or result
		// is a Gf.i_2 with S; otherwise o0 wraps result.
		if (Df.a_2.a_3.R(type)) {
			if (Df.a_2.a_3.R(result) || result is Gf.i_2 && Df.a_2.a_3.S(
					result
				)
			) {
				return type
			}
			result = context.o0(result)
		}
	}
	return result
}

// Combines the own qualifiers with those of the overridden members.
fun mergeTypeFlexibility(
	qualifiers: df.g_2,
	list: java.util.ArrayList<df.g_2>,
	preferFirst: Boolean,
	dropNullable: Boolean,
	dropNullability: Boolean
): df.g_2 {
	val set = list.mapNotNull { if (it.e()) null else it.d() }.toSet()
	val ownNullability = when {
		qualifiers.e() -> null
		else -> qualifiers.d()
	}
	val firstPass = when {
		ownNullability != df.j_2.FORCE_FLEXIBILITY -> pickNullabilityOrMutability(
			set,
			df.j_2.NOT_NULL,
			df.j_2.NULLABLE,
			ownNullability,
			preferFirst
		) as df.j_2?
		else -> df.j_2.FORCE_FLEXIBILITY
	}
	// Only when the first pass yields null is it retried over every entry and the declared value,
	// with e() ignored.
	val resolved = if (firstPass == null) {
		val allNullabilities = list.mapNotNull { it.d() }.toSet()
		val declared = qualifiers.d()
		if (declared != df.j_2.FORCE_FLEXIBILITY) {
			pickNullabilityOrMutability(
				allNullabilities,
				df.j_2.NOT_NULL,
				df.j_2.NULLABLE,
				declared,
				preferFirst
			) as df.j_2?
		} else {
			df.j_2.FORCE_FLEXIBILITY
		}
	} else {
		firstPass
	}
	val mutability = pickNullabilityOrMutability(
		list.mapNotNull { it.c() }.toSet(),
		df.h_2.MUTABLE,
		df.h_2.READ_ONLY,
		qualifiers.c(),
		preferFirst
	) as df.h_2?
	val nullability = if (resolved != null && !dropNullability && (!dropNullable || resolved != df.j_2.NULLABLE)) resolved else null
	// nullability keeps resolved unless dropNullability is set, or dropNullable is set and
	// resolved is NULLABLE; definitelyNotNull also needs b() on the own qualifiers or on any
	// entry.
	val definitelyNotNull = nullability == df.j_2.NOT_NULL && (qualifiers.b() || list.any {
		it.b()
	})
	// The last flag is true only when nullability survived and came from the retry, that is when
	// firstPass was null and resolved was not.
	return df.g_2(
		nullability,
		mutability,
		definitelyNotNull,
		nullability != null && firstPass != resolved
	)
}

fun copyValueParameters(
	list: ArrayList<Cf.H_2>, oldValueParameters: List<Ne.d0_2>, newOwner: Ne.a_2
): ArrayList<Qe.V_2> {
	list.size
	oldValueParameters.size
	// zip pairs the types with the old parameters by position and stops at the shorter list; each
	// copy keeps the old index, annotations and name, but takes newOwner as its owner and its type
	// from list.
	return list.zip(oldValueParameters).mapTo(ArrayList()) { (oldType, oldParameter) ->
		  Qe.V_2(
			newOwner,
			null,
			oldParameter.index,
			oldParameter.annotations,
			oldParameter.name,
			oldType,
			oldParameter.A0(),
			oldParameter.h0(),
			oldParameter.d0(),
			if (oldParameter.p0() != null) sf.a_2.j(newOwner).s().j(oldType) else null,
			oldParameter.m()
		 )
	 };
}

/**
 * The coroutine wraps the caller's continuation and context, and whatever E0.n_2.e returns is
 * handed back directly, which the library reads either as the result or as the suspension marker.
 */
suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T =
	suspendCoroutineUninterceptedOrReturn { continuation ->
		val coroutine = x_2(continuation, continuation.context)
		E0.n_2.e(coroutine, coroutine, block)
	}

/**
 * Checks the view's own tag, then each ancestor in turn, stopping at the first non-null tag or at
 * a parent that is not a View (null); a tag of another type makes the cast throw
 * ClassCastException.
 */
fun findViewTreeLifecycleOwner(view: View): LifecycleOwner? {
	var lifecycleOwnerSet = view.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?;
	if (lifecycleOwnerSet != null) {
		return lifecycleOwnerSet;
	}
	var parent: ViewParent? = view.getParent();
	while (lifecycleOwnerSet == null && parent is View) {
		val parentView = parent as View;
		lifecycleOwnerSet = parentView.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?;
		parent = parentView.getParent();
	}
	return lifecycleOwnerSet
}

private var cachedCloseIcon: ImageVector? = null

fun getCloseIcon(): ImageVector {
	if (cachedCloseIcon != null) {
		return cachedCloseIcon!!;
	}
	val builder = ImageVector.Builder(
		name = "Line.Close", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
	);
	val strokeBrush = SolidColor(Color.Black);
	val strokeWidth = 1.5f;
	val pathBuilder = PathBuilder();
	// Two 1.5-wide strokes with no fill: (17.5, 6.5) to (6.5, 17.5), then a jump to (17.5, 17.5)
	// and a line to (6.5, 6.5), forming an X.
	pathBuilder.moveTo(17.5f, 6.5f);
	pathBuilder.lineToRelative(-11.0f, 11.0f);
	pathBuilder.moveToRelative(11.0f, 0.0f);
	pathBuilder.lineToRelative(-11.0f, -11.0f);
	builder.addPath(
		pathData = pathBuilder.nodes, pathFillType = PathFillType.Companion.NonZero, fill = null, stroke = strokeBrush, strokeLineWidth = strokeWidth
	);
	cachedCloseIcon = builder.build();
	return cachedCloseIcon!!;
}

fun findSuperclassSource(descriptor: Ne.e_2): Ze.y? {
	val superclass = descriptor.v().T0().b().firstNotNullOfOrNull {
		if (Ke.i_2.U(it)) return@firstNotNullOfOrNull null
		val classifier = it.T0().u()
		if (of.h_2.s(classifier)) classifier as Ne.e_2 else null
	} ?: return null

	val scope = superclass.X()
	// If the found class's X() is not a Ze.y, the search repeats from that class, climbing one
	// level per call until a Ze.y appears or no supertype matches.
	return (scope as? Ze.y) ?: findSuperclassSource(
		superclass
	)
}


fun throwInvalidApplier() {
	error("Invalid applier")
}

fun isScopeActive(scope: CoroutineScope): Boolean {
	// A scope with no Job counts as active, because the null from ?. is not equal to false.
	return (scope.coroutineContext[Job])?.isActive != false
}

fun currentCompositionValue(composer: Composer): CompositionLocalMap {
	// The start and end calls must stay paired around the read to keep the composer's groups
	// balanced.
	composer.startReplaceableGroup(-1165786124);
	val localMap = composer.currentCompositionLocalMap;
	composer.endReplaceableGroup();
	return localMap;
}

// With preferFirst the first of e and e1 found in the set wins; otherwise only a single distinct value is kept.
private fun pickNullabilityOrMutability(set: Set<Any>, e: Any, e1: Any, o1: Any?, preferFirst: Boolean): Any? {
	// A non-null o1 wins unless e2 is e while o1 is e1, which gives null. Examples: set {e, e1}
	// with o1 = e1 gives null, and set {e1} with o1 null gives e1.
	if (preferFirst) {
		val e2 = if (set.contains(e)) e else if (set.contains(e1)) e1 else null;
		return if (e2 == e && o1 == e1) {
			null;
		} else if (o1 == null) {
			e2;
		} else {
			o1;
		};
	} else {
		// o1 joins the set; set {e} with o1 = e gives e, with o1 = e1 gives null, and an empty set
		// with null o1 gives null.
		val candidates = if (o1 != null) (set + o1) else set;
		return candidates.singleOrNull();
	}
}

fun Modifier.modifierWithProperties(inspectable: Boolean, properties: InspectorInfo.() -> Unit): Modifier =
	then(I0.n_2(inspectable, properties, l0_2.a()));

/**
 * Passing null clears the tag, so lookups from this view fall through to its ancestors.
 */
fun setViewTreeLifecycleOwner(view: View, owner: LifecycleOwner?)
{
	view.setTag(R.id.view_tree_lifecycle_owner, owner)
}

	// ASCII letters are shifted directly, other ASCII stays, the rest uses the locale-free lowercase.
	private fun toLowerAsciiChar(c1: Char): Char = when (c1) {
        in 'A'..'Z' -> c1 + ('a' - 'A')
        else-> when {
                 c1.code < 0x80 -> c1
            else->
			        c1.lowercaseChar()
		    };
	};

fun String.toLowerAscii() : String
{
	val lastCharIndex = length - 1;
	// If no character changes, which includes the empty string, the receiver itself is returned
	// without copying.
	val result = indexOfFirst { toLowerAsciiChar(it) != it };
	if (result == -1) {
        return this;
    };
	val builder = StringBuilder(length);
	builder.appendRange(this, 0, result);
	for (j in result..lastCharIndex) {
		builder.append(toLowerAsciiChar(
			get(j)
		));
	};
	return builder.toString();
}

fun updateEditorInfo(info: EditorInfo, imeOptions: ImeOptions, textFieldValue: TextFieldValue) {
	val imeAction = imeOptions.imeAction;
	info.imeOptions = when (imeAction.value) {
			0 -> 1
			1 -> if (imeOptions.singleLine) 6 else 0
			6 -> 5
			5 -> 7
			2 -> 2
			3 -> 3
			4 -> 4
			7 -> 6
			else -> error("invalid ImeAction");
		};
	val keyboardType = imeOptions.keyboardType;
	// An unknown keyboard type throws. Type 2 reuses type 1's inputType and adds the top bit to
	// imeOptions, and toInt() turns that Long literal into Int.MIN_VALUE.
	when (keyboardType.value) {
			1 -> info.inputType = 1
			2 -> {
				info.inputType = 1;
				info.imeOptions = info.imeOptions or 0x80000000.toInt()
			}
			7 -> info.inputType = 129
			3 -> info.inputType = 2
			8 -> info.inputType = 18
			9 -> info.inputType = 8194
			4 -> info.inputType = 3
			5 -> info.inputType = 17
			6 -> info.inputType = 33
			else -> error("Invalid Keyboard Type");
	};
		// Bit 1 of inputType is set for keyboard types 1, 2, 4, 5, 6 and 7. Example: action 1,
		// keyboard 1, not single-line gives inputType 0x00020001 and, after the last line,
		// imeOptions 0x42000000.
		if (!imeOptions.singleLine) {
			if (info.inputType and 1 == 1) {
				info.inputType = info.inputType or 0x00020000
				if (imeAction.value == 1) {
					info.imeOptions = info.imeOptions or 0x40000000
				};
			};
		 };
	// Capitalization values above 3 leave inputType unchanged, since this when has no else.
	if (info.inputType and 1 == 1) {
		val capitalization = imeOptions.capitalization;
		when (capitalization.value) {
			0 -> { };
			1 -> info.inputType = info.inputType or 0x00001000;
       		2 -> info.inputType = info.inputType or 0x00002000;
			3 -> info.inputType = info.inputType or 0x00004000;
		};
		if (imeOptions.autoCorrect) {
			info.inputType = info.inputType or 0x00008000;
		}
	};
	val selection = textFieldValue.selection;
	info.initialSelStart = selection.start;
	info.initialSelEnd = selection.end;
	n1.d_2.b(info, textFieldValue.text);
	info.imeOptions = info.imeOptions or 0x02000000;
}
