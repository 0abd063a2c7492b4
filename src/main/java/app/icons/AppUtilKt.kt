/*
 * Provides extension helpers for several unrelated jobs: a lazily built and cached icon, merging
 * of node configurations along a chain of nodes, filling an outline with a brush or a solid color,
 * picking an index for a position lookup, reading a packet into a byte array or string, writing
 * text into a builder, and two tracker checks. The outline painters branch on the three j0_2
 * subtypes and pass the same q0.i_2.a, null and 3 arguments on every branch. The byte reader and
 * the text writer walk buffer chunks one after another and use try/finally so that each exit path
 * completes the chunk in use.
 */
package app.icons

import E0.h0_2
import E0.z_2
import F5.b_2
import F5.p_2
import K0.u_2
import Ne.F_2
import o0.T_2
import o0.a0_2
import o0.j0_2
import o0.w0_2
import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.dropbox.common.android.ui.widgets.DbxToolbar
import java.io.EOFException
import java.nio.charset.Charset
import kotlin.math.max
import kotlin.math.min

/**
 * Builds the value on the first call by adding two path blocks in order, each with the same
 * trailing arguments, then calls e(); later calls return that same instance.
 */
fun getLockIcon(): s0.c_2 {
    // A cache hit returns here, so the path blocks below are built at most once per cached
    // instance.
    lockIconCache?.let { return it }
    val icon =
        s0.c_2.a_2(
            "Line.Lock",
            24F,
            24F,
            24.0f,
            24.0f,
        ).apply {
            // The first block holds three runs of path calls, each ending with b().
            s0.c_2.a_2.c(
                this,
                s0.d_2().apply {
                    k(15F, 9F)
                    o(7.25F)
                    c(15F, 5.768F, 14.436F, 4F, 11.75F, 4F)
                    m(8.5f, 5.768f, 8.5f, 7.25F)
                    o(9F)
                    g(6F)
                    p(7.75F)
                    d(0.001F, 0.862F, 0.344F, 1.688F, 0.953F, 2.297F)
                    d(0.61F, 0.61F, 1.435F, 0.952F, 2.297F, 0.953F)
                    h(5F)
                    d(0.862F, -0.001F, 1.688F, -0.344F, 2.297F, -0.953F)
                    d(0.61F, -0.61F, 0.952F, -1.435F, 0.953F, -2.297F)
                    o(9F)
                    g(15F)
                    b()
                    l(-5F, -1.75F)
                    d(0F, -1.292F, 0.458F, -1.75F, 1.75F, -1.75F)
                    n(1.75F, 0.458F, 1.75F, 1.75F)
                    o(9F)
                    g(10F)
                    o(7.25F)
                    b()
                    l(6F, 9.5F)
                    d(0F, 0.464F, -0.184F, 0.91F, -0.513F, 1.237F)
                    d(-0.328F, 0.329F, -0.773F, 0.513F, -1.237F, 0.513F)
                    h(-5F)
                    d(-0.464F, 0F, -0.91F, -0.184F, -1.237F, -0.513F)
                    c(7.684F, 17.66F, 7.5f, 17.214F, 7.5f, 16.75F)
                    o(10.5F)
                    g(16F)
                    p(6.25F)
                    b()
                }.f(),
                0,
                w0_2(a0_2.a()),
                null,
                1.0f,
            )
            // The second block is a single run of path calls ending with b(), added after the
            // first block.
            s0.c_2.a_2.c(
                this,
                s0.d_2().apply {
                    k(11f, 15.366f)
                    o(17F)
                    h(1.5F)
                    p(-1.634F)
                    d(0.317F, -0.128F, 0.585F, -0.354F, 0.765F, -0.644F)
                    d(0.18F, -0.29F, 0.262F, -0.631F, 0.235F, -0.972F)
                    d(0.019F, -0.235F, -0.014F, -0.47F, -0.095F, -0.691F)
                    d(-0.081F, -0.221F, -0.21F, -0.422F, -0.376F, -0.588F)
                    d(-0.166F, -0.167F, -0.367F, -0.295F, -0.588F, -0.376F)
                    d(-0.22F, -0.082F, -0.456F, -0.114F, -0.691F, -0.095F)
                    d(-0.235F, -0.019F, -0.47F, 0.014F, -0.691F, 0.095F)
                    d(-0.221F, 0.081F, -0.422F, 0.21F, -0.588F, 0.376F)
                    d(-0.167F, 0.166F, -0.295F, 0.367F, -0.376F, 0.588F)
                    d(-0.082F, 0.22F, -0.114F, 0.456F, -0.095F, 0.691F)
                    d(-0.027F, 0.34F, 0.055F, 0.681F, 0.235F, 0.972F)
                    d(0.18F, 0.29F, 0.448F, 0.516F, 0.765F, 0.644F)
                    b()
                }.f(),
                0,
                w0_2(a0_2.a()),
                null,
                1.0f,
            )
        }.e()
    // The value is stored before it is returned so that the check at the top returns it on the
    // next call.
    lockIconCache = icon
    return icon
}

/**
 * This is null until the first getLockIcon call and is never reset here.
 */
private var lockIconCache: s0.c_2? = null

/**
 * Returns this node's configuration, or a copy of it merged with the configuration of the
 * nearest descendant node whose kind set contains 8.
 */
fun h0_2.unionParentBounds(): I0.k_2 {
    // The walk goes on only if the starting node has bit 8 set in t(). It then follows u() until
    // it reaches a node whose w() has bit 8; otherwise there is no match.
    var node: j0.h_2.c_2? = g().u()
    if (node != null && (node.t() and 8) != 0) {
        while (node != null && (node.w() and 8) == 0) {
            node = node.u()
        }
    } else {
        node = null
    }
    // A match that is not an h0_2 is treated the same as no match.
    val semanticsNode = node as? h0_2
    // Merging copies D() through i() and folds in the match's own result, which is computed
    // recursively, so configurations further down the chain are merged too; when D().n() is true
    // the match is ignored.
    if (semanticsNode != null && !D().n()) {
        val merged = D().i()
        merged.f(semanticsNode.unionParentBounds())
        return merged
    }
    // When there is no merge, D() is returned without the i() copy.
    return D()
}

/**
 * Draws [outline] filled with [brush].
 */
fun q0.f_2.drawOutlineWithBrush(
    outline: j0_2,
    brush: T_2,
    alpha: Float,
) {
    when (outline) {
        is j0_2.b_2 -> {
            // A plain rectangle is drawn with p0, using h()/k() as the first pair and m()/g() as
            // the second.
            val rect = outline.a()
            p0(
                brush,
                P0.f_2.a(rect.h(), rect.k()),
                A3.k_2.b(rect.m(), rect.g()),
                alpha,
                q0.i_2.a,
                null,
                3,
            )
        }

        is j0_2.c_2 -> {
            val roundRectPath = outline.b()
            // A rounded outline that supplies a path from b() is drawn as that path. Otherwise M0
            // draws it using a single radius from n0.a_2.c(roundRect.b()), repeated for both
            // components of p_2.a.
            if (roundRectPath != null) {
                R0(
                    roundRectPath,
                    brush,
                    alpha,
                    q0.i_2.a,
                    null,
                    3,
                )
            } else {
                val roundRect = outline.a()
                val cornerRadius = n0.a_2.c(roundRect.b())
                M0(
                    brush,
                    P0.f_2.a(roundRect.e(), roundRect.g()),
                    A3.k_2.b(roundRect.j(), roundRect.d()),
                    p_2.a(cornerRadius, cornerRadius),
                    alpha,
                    q0.i_2.a,
                    null,
                    3,
                )
            }
        }

        is j0_2.a_2 -> {
            // Any other outline supplies its own path through a(), drawn with R0.
            R0(
                outline.a(),
                brush,
                alpha,
                q0.i_2.a,
                null,
                3,
            )
        }
    }
}

/**
 * Draws [outline] filled with [color].
 */
fun q0.f_2.drawOutlineWithColor(
    outline: j0_2,
    color: Long,
) {
    // Follows the brush version branch for branch, with alpha fixed at 1F.
    when (outline) {
        is j0_2.b_2 -> {
            val rect = outline.a()
            H0(
                color,
                P0.f_2.a(rect.h(), rect.k()),
                A3.k_2.b(rect.m(), rect.g()),
                1F,
                q0.i_2.a,
                null,
                3,
            )
        }

        is j0_2.c_2 -> {
            val roundRectPath = outline.b()
            if (roundRectPath != null) {
                B0(
                    roundRectPath,
                    color,
                    1F,
                    q0.i_2.a,
                    null,
                    3,
                )
            } else {
                val roundRect = outline.a()
                val cornerRadius = n0.a_2.c(roundRect.b())
                // Here the q0.i_2.a argument comes before the 1F alpha, which is the reverse of
                // the order used in the M0 call.
                S(
                    color,
                    P0.f_2.a(roundRect.e(), roundRect.g()),
                    A3.k_2.b(roundRect.j(), roundRect.d()),
                    p_2.a(cornerRadius, cornerRadius),
                    q0.i_2.a,
                    1F,
                    null,
                    3,
                )
            }
        }

        is j0_2.a_2 -> {
            B0(
                outline.a(),
                color,
                1F,
                q0.i_2.a,
                null,
                3,
            )
        }
    }
}

/**
 * Looks up the position for [index], using the previous index unless exactly one of the
 * two flags is set.
 */
internal fun computeIndexOffset(
    measure: u_2,
    index: Int,
    reverseChildDrawOrder: Boolean,
    isLtr: Boolean,
): Float = measure.g(
    index,
    measure.b(
        when {
            // The index is used as is when exactly one of reverseChildDrawOrder and isLtr is true.
            // For example, index 5 with both false looks up 4, and index 0 is clamped to 0. The
            // result of b() is compared with u(index), and that Boolean is passed to g().
            reverseChildDrawOrder && !isLtr -> index
            !reverseChildDrawOrder && isLtr -> index
            else -> max(index - 1, 0)
        },
    ) == measure.u(index),
)

/**
 * Reads all remaining bytes of this packet into a new array.
 */
internal fun Gd.d_2.readPacketBytes(): ByteArray {
    // X() returns a Long, so it is checked against Int.MAX_VALUE before the array is sized.
    val size = X()
    require(size <= Int.MAX_VALUE) {
        "Unable to convert to a ByteArray: packet is too big"
    }

    // An empty packet returns the shared Hd.b_2.a array without touching any chunk.
    if (size == 0L) {
        return Hd.b_2.a
    }

    val result = ByteArray(size.toInt())
    var remaining = result.size

    // When no first chunk is returned, remaining stays at the full size and the read ends in
    // throwPrematureEnd.
    val first = Hd.b_2.b(this, 1)
    if (first != null) {
        var current: Hd.a_2 = first
        var offset = 0
        // whether the current chunk still has to be completed when leaving
        var release = true
        try {
            while (true) {
                // Each step copies the smaller of what is still needed and what the chunk holds
                // (k() - i()). With 10 bytes needed and 6 in the chunk, 6 are copied and 4 are
                // left for the next chunk.
                val rc = min(remaining, current.k() - current.i())
                z_2.d(current, result, offset, rc)
                remaining -= rc
                offset += rc
                // Leaving here keeps release true, so the finally block completes the last chunk
                // read.
                if (remaining <= 0) {
                    break
                }
                // The flag is cleared while advancing, so if Hd.b_2.c returns null or throws, the
                // finally block skips Hd.b_2.a for current.
                release = false
                current = Hd.b_2.c(this, current) ?: break
                // The advance succeeded, so the new chunk must be completed if the loop exits from
                // it.
                release = true
            }
        } finally {
            if (release) {
                Hd.b_2.a(this, current)
            }
        }
    }

    // The chunks ended before the X() bytes were filled; the exception reports how many bytes are
    // missing.
    if (remaining > 0) {
        throwPrematureEnd(remaining)
    }

    return result
}

/**
 * A fresh decoder is created on each call, and Int.MAX_VALUE is passed as the third argument.
 */
internal fun Gd.d_2.readString(charset: Charset): String =
    E0.n_2.a(charset.newDecoder(), this, Int.MAX_VALUE)

/**
 * Throws an [EOFException] reporting that [size] more bytes were expected.
 */
@PublishedApi
internal fun throwPrematureEnd(size: Int): Nothing = throw EOFException("Premature end of stream: expected $size bytes")

/**
 * Reads the location of [from] unless this tracker is `Ue.c_2.a_2.a`.
 * The qualified name of [scopeOwner] and [klass] are read as strings first.
 */
inline fun Ue.c_2.checkAccessibilityFromModule(
    from: Ue.d_2,
    scopeOwner: F_2,
    klass: lf.f_2,
) {
    // Both values are read and then discarded before the tracker check.
    scopeOwner.d().b()
    klass.i()
    // This is an identity comparison, so a tracker that is equal to the singleton but not the same
    // object still reads the location.
    if (this !== Ue.c_2.a_2.a){
        from.location
    }
}

/**
 * Reads the location of [from] unless this tracker is `Ue.c_2.a_2.a`.
 */
inline fun Ue.c_2.checkAccessibility(
    from: Ue.d_2,
    scopeOwner: Ne.e_2,
    klass: lf.f_2,
) {
    if (this !== Ue.c_2.a_2.a){
        from.location
    }
}

/**
 * Writes the whole [text] into this builder.
 */
internal fun Gd.c_2.writeString(text: String): Unit = writeText(text, 0, text.length, Nf.c_2.b)

/**
 * Write a specified range of characters of [text] interpreting them using specified [charset].
 * The caller could encode text by specifying [start] and [end] to write a substring if needed.
 */
fun Gd.j_2.writeText(
    text: CharSequence,
    start: Int,
    end: Int,
    charset: Charset,
) {
    // Only the identical Nf.c_2.b instance takes the chunked path; every other charset goes
    // through an encoder.
    if (charset === Nf.c_2.b) {
        var segment = Hd.b_2.d(this, 1, null)
        try {
            var position = start
            do {
                // The packed result holds the count of characters consumed in its high 16 bits and
                // the count of bytes written in its low 16 bits. For example, 0x00030005 means 3
                // characters consumed and 5 bytes written.
                val result = b_2.k(segment.h(), text, position, end, segment.k(), segment.g())
                val writeStarted = ((result ushr 16).toShort()).toInt() and 0xffff // characters consumed
                val sz = (result and 0xffff.toShort().toInt() and 0xffff) // written
                position += writeStarted
                // The written bytes are committed to the segment before the next one is requested.
                segment.a(sz)

                val nextPages: Int
                // If nothing was consumed but text remains, the next request passes 8 instead of
                // 1; once position reaches end, the loop stops.
                if (writeStarted == 0 && position < end) {
                    nextPages = 8
                } else if (position < end) {
                    nextPages = 1
                } else {
                    break
                }
                segment = Hd.b_2.d(this, nextPages, segment)
            } while (true)
        } finally {
            // Runs even when encoding throws, so a() is called on every exit from the chunked
            // path.
            a()
        }
    } else {
        // Each call creates a new encoder, and E0.n_2.c handles the range from start to end.
        val encoder = charset.newEncoder()
        E0.n_2.c(encoder, this, text, start, end)
    }
}
