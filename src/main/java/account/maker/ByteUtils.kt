/*
 * Stateless helpers for two jobs. One is ktor URL handling: parsing a string, and copying a Url
 * into a new or existing URLBuilder. The other is byte work: wrapping an array as a read channel,
 * concatenation that refuses an overflowing total, length-checked xor, and a comparison that scans
 * every byte.
 */
package account.maker

import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.parseQueryString
import io.ktor.http.takeFrom
import io.ktor.utils.io.ByteReadChannel
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlin.experimental.xor

public object ByteUtils {

    public fun toByteReadChannel(content: ByteArray): ByteReadChannel {
        // ByteBuffer.wrap shares the content array instead of copying it, and the buffer spans the
        // whole array.
        val buffer = ByteBuffer.wrap(content, 0, content.size)
        return ByteReadChannel(buffer)
    }

    public fun newRequestBuilder(url: Url): URLBuilder {
        return URLBuilder().apply {
            // Starts from an empty builder and fills every component through copyUrlInto.
            copyUrlInto(this, url)
        }
    }

    public fun parseUrl(url: String?): Url {
        return URLBuilder().let {
            // A null url is parsed as an empty string rather than rejected.
            it.takeFrom(url.orEmpty())
            it.build()
        }
    }

    /**
     * Concat all container objects provided and return
     * them in a single [ByteArray].
     *
     * @throws [GeneralSecurityException] If the final length of
     * the buffer exceeds [Int.MAX_VALUE]
     */
    @Throws(GeneralSecurityException::class)
    public fun concat(vararg byteArr: ByteArray): ByteArray {
        var size = 0

        byteArr.forEach {
            // Checking before adding keeps the running total itself from overflowing. With size =
            // Int.MAX_VALUE - 3 and a next array of 4 bytes, Int.MAX_VALUE - 3 > Int.MAX_VALUE -
            // 4, so the call throws instead of wrapping negative.
            if (size > Int.MAX_VALUE - it.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            size += it.size
        }

        val buffer = ByteArray(size)
        var currentPosition = 0

        // Second pass copies the arrays in argument order, each starting where the previous one
        // ended.
        byteArr.forEach {
            System.arraycopy(it, 0, buffer, currentPosition, it.size)
            currentPosition += it.size
        }

        return buffer
    }

    public fun constantTimeEquals(
        arr1: ByteArray?,
        arr2: ByteArray?
    ): Boolean {
        if (arr1 == null || arr2 == null) {
            return false
        }

        if (arr1.size != arr2.size) {
            return false
        }

        // Differences are ORed together with no early exit, so the loop visits every byte
        // whichever index differs first. For example, 0x0F against 0x0E xors to 1, and different
        // stays non-zero until the end.
        var different: Int = 0
        for (i in arr1.indices) {
            different = different or (arr1[i].toInt() xor arr2[i].toInt())
        }

        return different == 0
    }

    public fun copyUrlInto(outputUrl: URLBuilder, inputUrl: Url) {
        outputUrl.protocol = inputUrl.protocol
        outputUrl.host = inputUrl.host
        outputUrl.port = inputUrl.port
        outputUrl.apply {
            parameters.appendAll(inputUrl.parameters)
        }
        outputUrl.encodedPath = inputUrl.encodedPath
        outputUrl.user = inputUrl.user
        // The query is re-read from its encoded text with decode = false, so percent-escapes stay
        // exactly as they were in inputUrl.
        outputUrl.encodedParameters = ParametersBuilder().apply {
            appendAll(
                parseQueryString(inputUrl.encodedQuery, decode = false)
            )
        }
        outputUrl.fragment = inputUrl.fragment
        outputUrl.trailingQuery = inputUrl.trailingQuery
    }

    /**
     * Writes the xor of the next [length] bytes of x and y into output, advancing
     * the positions of all three buffers.
     */
    public fun xorBuffers(
        output: ByteBuffer,
        x: ByteBuffer,
        y: ByteBuffer,
        length: Int
    ) {
        // All four limits are checked before any get or put, so a rejected call leaves every
        // buffer position unchanged.
        if (length < 0 || x.remaining() < length || y.remaining() < length ||
            output.remaining() < length
        ) {
            throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor " +
                        "result in out-of-bond accesses."
            )
        }

        for (i in 0 until length) {
            // Relative get and put advance each buffer by one per byte. With length 3, output, x
            // and y all move forward by 3.
            output.put((x.get() xor y.get()))
        }
    }

    /**
     * Returns the xor of [length] bytes of x and y, starting at xOffset and yOffset
     * respectively.
     */
    @Throws(IllegalArgumentException::class)
    public fun xorBytes(
        xOffset: Int,
        yOffset: Int,
        length: Int,
        x: ByteArray,
        y: ByteArray,
    ): ByteArray {
        // The bound is written as size - length < offset. With x of size 8, length 5 and xOffset
        // 4, 3 < 4 holds, so it throws, because bytes 4 through 8 would be needed.
        if (length < 0 || x.size - length < xOffset || y.size - length < yOffset
        ) {
            throw IllegalArgumentException(
                "That combination of buffers, offsets and length to xor " +
                        "result in out-of-bond accesses."
            )
        }

        val xorResult = ByteArray(length)
        for (i in 0 until length) {
            xorResult[i] = (x[xOffset + i] xor y[yOffset + i])
        }
        return xorResult
    }

    /**
     * Returns the xor of x and y, which must have the same length.
     */
    @Throws(IllegalArgumentException::class)
    public fun xorEqualLength(x: ByteArray, y: ByteArray): ByteArray {
        if (x.size != y.size) {
            throw IllegalArgumentException(
                "The lengths of x and y should match."
            )
        }
        // Delegates with both offsets at 0 and the full length, after the size check above.
        return xorBytes(0, 0, x.size, x, y)
    }

}
