/*
 * Helpers that mostly forward to other modules. They cover edge, bounds and offset checks on a
 * q_2, reflection lookups that return Java Method, Field, Constructor or Type, a failure wrapper
 * with its matching rethrow, NavController lookup, a lazily cached icon, and vertical drawing of
 * segments with a shared brush. Related methods chain together: drawBrushContent calls
 * drawSegments, the offset getters go through getOffset, and isOutOfBoundsExpanded falls back to
 * isOutOfBounds. The only state is cachedAddIcon.
 */
package app.coroutines2

import com.dropbox.core.oauth.DbxCredential
import app.di.packOffset
import Ee.n_2
import He.I_2
import K0.e_2
import K0.g_2
import K0.h_2
import V0.i_2
import a1.j_2
import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.Navigation
import android.graphics.Matrix
import android.graphics.Shader
import com.dropbox.core.android.AuthActivity
import ef.s_2
import ef.t_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Locale
import ke.p_2
import lf.b_2
import o0.T_2
import o0.V_2
import o0.W_2
import o0.a0_2
import o0.r0_2
import o0.s0_2
import o0.w0_2
import s0.c_2
import z0.q_2

object AppUtils {
    /**
     * True only when i() is false and f() is true. isScrollAtEndEdge is the mirror case, and both
     * return false when the two calls agree.
     */
    fun isScrollAtStartEdge(q: q_2): Boolean {
        return !q.i() && q.f()
    }


    fun isScrollAtEndEdge(q: q_2): Boolean {
        return q.i() && !q.f()
    }


    /**
     * Wraps the throwable in p_2.a_2, the type that rethrowIfFailure detects and unwraps.
     */
    fun toFailure(e: Throwable): p_2.a_2 {
        return p_2.a_2(e)
    }

    /**
     * Stacks the segments of e vertically, moving w down by each segment's height after drawing
     * it. Every branch runs between w.h() and w.r().
     */
    fun drawBrushContent(
        e: e_2,
        w: W_2,
        t: T_2,
        f: Float,
        s: s0_2,
        i: i_2,
    ) {
        // A single paragraph is drawn directly, without shader offsets
        w.h()
        if (e.v().size <= 1) {
            drawSegments(e, w, t, f, s, i)
        } else {
            // With several segments, a w0_2 brush is drawn unchanged and an r0_2 brush has its
            // shader shifted per segment. Any other T_2 subtype draws no segments, although h and
            // r are still called.
            when (t) {
                is w0_2 -> { // solid color: no offset to manage
                    drawSegments(e, w, t, f, s, i)
                }

                is r0_2 -> {
                    // Compute shader-wide bounds across all segments
                    val segments = e.v()
                    val size = segments.size
                    // totalHeight adds up the segment heights and maxWidth keeps the widest one.
                    // For example, segments of 10x20 and 30x15 give 30 wide by 35 high.
                    var totalHeight = 0f
                    var maxWidth = 0f
                    for (i in 0 until size) {
                        val segment = segments[i] as h_2
                        totalHeight += segment.e().getHeight()
                        maxWidth = maxOf(maxWidth, segment.e().getWidth())
                    }
                    packOffset(maxWidth, totalHeight)
                    val shader: Shader = t.b()
                    val offsetMatrix = Matrix()
                    // offsetMatrix is read from the shader once, and setTranslate then resets it
                    // on every segment.
                    shader.getLocalMatrix(offsetMatrix)
                    e.v().forEach {
                        val segment = it as h_2
                        g_2.q(segment.e(), w, V_2.a(shader), f, s, i)
                        w.p(0f, segment.e().getHeight())
                        // The translation is not cumulative. After a segment 20 high, w has moved
                        // down 20 and the shader is set to move up 20 for the next segment.
                        offsetMatrix.setTranslate(0f, -segment.e().getHeight())
                        // Offsets the existing shader instead of creating a new Shader instance
                        shader.setLocalMatrix(offsetMatrix)
                    }
                }
            }
        }
        w.r()
    }


    private fun drawSegments(
        e: e_2,
        w: W_2,
        t: T_2,
        f: Float,
        s: s0_2,
        i: i_2,
    ) {
        // The brush t is passed unchanged to every segment. Each element is cast to h_2, so any
        // other element type throws ClassCastException.
        e.v().forEach {
            val segment = it as h_2
            g_2.q(segment.e(), w, t, f, s, i)
            w.p(0f, segment.e().getHeight())
        }
    }

    /**
     * Delegates to Navigation.findNavController with view id i, which throws when no NavController
     * can be found for it.
     */
    fun getActivityDelegate(
        activity: Activity,
        i: Int,
    ): NavController {
        return Navigation.findNavController(activity, i)
    }



    /**
     * Stays null until getAddIcon first builds the icon. Later calls return this stored instance.
     */
    private var cachedAddIcon: c_2? = null

    /**
     * Lazily creates and caches the "Line.Add" icon.
     */
    fun getAddIcon(): c_2 {
        cachedAddIcon?.let { return it }

        val builder = c_2.a_2("Line.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
        val solidColor = w0_2(a0_2.a())
        val path = s0.d_2()
        path.k(11.75f, 4.5f)
        path.o(19.0f)
        path.k(19.0f, 11.75f)
        path.g(4.5f)
        c_2.a_2.c(builder, path.f(), 0, null, solidColor, 1.5f)
        val icon = builder.e()

        cachedAddIcon = icon
        return icon
    }




    fun findTypeByClassId(
        s: s_2,
        b: b_2,
    ): t_2? {
        return s.b(b)?.a()

    }

    /**
     * Resolves g through He.V_2.a, r() and b(). The result is null if any step yields null or the
     * value is not a Method. getJavaConstructor follows the same chain but keeps only a
     * Constructor.
     */
    fun findJavaMethod(g: Ee.g_2): Method? {
        return He.V_2.a(g)?.r()?.b() as? Method
    }

    fun getJavaType(n: n_2): Type {
        // Prefers d() of n cast to I_2 and falls back to Ee.t_2.e(n) when that is null. The cast
        // throws ClassCastException for any other n_2.
        return (n as I_2).d() ?: Ee.t_2.e(n)


    }

    /**
     * Looks up through k.g(), so it has the same null rules as findJavaMethod.
     */
    fun getJavaMethod(k: Ee.k_2): Method? {
        return findJavaMethod(k.g())
    }

    fun getJavaField(k: Ee.k_2): Field? {
        return He.V_2.c(k)?.Q()
    }

    fun getJavaConstructor(g: Ee.g_2): Constructor<*>? {
        return He.V_2.a(g)?.r()?.b() as? Constructor<*>
    }


    /**
     * The width comes from the high 32 bits of l and the height from j_2.c(l). Only coordinates
     * below 0 or above the size count as outside, so with width 100, x of 0 or 100 gives false and
     * x of 101 gives true.
     */
    fun isOutOfBounds(q: q_2, l: Long): Boolean {
        val contentOffset = q.e()
        val xIso = n0.c_2.h(contentOffset)
        val yIso = n0.c_2.i(contentOffset)

        val maxX = (l shr 32).toInt() // measure width
        val maxY = j_2.c(l) // measure height

        return xIso < 0 || xIso > maxX || yIso < 0 || yIso > maxY
    }


    /**
     * The box is grown by l1 on every side only when q.k() is 1. If n0.f_2.h(l1) is 8 and the
     * width is 100, x is accepted from -8 to 108. Any other kind falls back to isOutOfBounds.
     */
    fun isOutOfBoundsExpanded(q: q_2, l: Long, l1: Long): Boolean {
        val kind = q.k()
        if (kind != 1) {
            return isOutOfBounds(q, l)
        }

        val contentOffset = q.e()
        val gx = n0.c_2.h(contentOffset)
        val gy = n0.c_2.i(contentOffset)

        val minX = -n0.f_2.h(l1)
        val maxX = n0.f_2.h(l1) + (l shr 32).toInt()
        val minY = -n0.f_2.f(l1)
        val maxY = n0.f_2.f(l1) + j_2.c(l)

        return gx < minX || gx > maxX || gy < minY || gy > maxY
    }


    fun getCurrentOffset(q: q_2): Long {
        return getOffset(q, false)
    }

    fun getCurrentOffsetUnclamped(q: q_2): Long {
        return getOffset(q, true)
    }

    /**
     * Combines q.e() with q.h() through n0.c_2.j. When clamping applies and q.m() is true, it
     * returns n0.c_2.c() instead, the same value that hasNonZeroOffset compares against.
     */
    private fun getOffset(q: q_2, unclamped: Boolean): Long {
        val childCamera = q.h()
        val contentOffset = n0.c_2.j(q.e(), childCamera)

        return if (!unclamped && q.m()) {
            n0.c_2.c() // clamp to the zero offset
        } else {
            contentOffset
        }
    }


    /**
     * Uses the unclamped offset, so q.m() cannot hide a nonzero value here.
     */
    fun hasNonZeroOffset(q: q_2): Boolean {
        val t = getOffset(q, true)
        return !n0.c_2.f(t, n0.c_2.c())
    }

    /**
     * Throws the contained exception if [o] is a failure value; otherwise does nothing.
     */
    fun rethrowIfFailure(o: Any?) {
        if (o is p_2.a_2) {
            throw o.a
        }
    }

}
