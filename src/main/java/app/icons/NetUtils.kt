/*
 * Gathers small helpers used by the app's icon and text code: bit packing of two floats or two
 * text range bounds into one Long, host name normalization and two lazily built vector icons. For
 * normalizeHost, text containing a colon goes to parseIpv6, which fills a 16-byte array, and the
 * resulting InetAddress bytes are written back out as canonical text through an okio Buffer. Other
 * hosts go through IDN to ASCII and then a character filter. The top-level signatureIcon field is
 * the only shared state: signature() fills it on its first call and returns the same object
 * afterwards.
 */
package app.icons

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import okio.Buffer
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale

/**
 * Holds the built signature icon; stays null until signature() runs once.
 */
private var signatureIcon: ImageVector? = null

/** Packs two floats into a [Long], [val1] in the high 32 bits and [val2] in the low 32 bits. */
fun packFloats(val1: Float, val2: Float): Long {
    // The low half is masked because toLong sign-extends, so a negative bit pattern such as -0f
    // (0x80000000) would otherwise set every bit of the high half and overwrite val1.
    return ((val1.toBits().toLong() shl 32) or (val2.toBits().toLong() and 0xFFFFFFFFL))
}

/** Packs the given text range bounds into a [Long], start in the high 32 bits and end in the low 32 bits. */
fun TextRange(start: Int, end: Int): Long {
    // Negative bounds fail with IllegalArgumentException; for example TextRange(3, 7) packs to
    // 0x0000000300000007.
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

/** Clamps both bounds of this packed text range to `0..maximumValue`. */
fun Long.constrain(maximumValue: Int): Long {
    // Unpacks the same layout TextRange writes: the start from the high 32 bits and the end from
    // the low 32 bits.
    val start = (this shr 32).toInt()
    val end = (this and 0xFFFFFFFFL).toInt()
    // A negative maximumValue makes coerceIn throw, because the range 0..maximumValue would be
    // empty; for example (2, 10) with maximumValue 5 becomes (2, 5).
    val newStart = start.coerceIn(0, maximumValue)
    val newEnd = end.coerceIn(0, maximumValue)
    // When both bounds are already in range, the original packed value is returned as is, so no
    // new range is built.
    if (newStart == start && newEnd == end) {
        return this
    }
    return TextRange(newStart, newEnd)
}

/**
 * Parses host[pos until limit] into 16 bytes, returning null on any malformed input; b is the next
 * byte to write, compress is the byte index just past "::" or -1, and groupOffset marks where the
 * last hex group's text began so an IPv4 tail can be re-read.
 */
private fun parseIpv6(pos: Int, host: String, limit: Int): InetAddress? {
    var pointer = pos

    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1

    while (pointer < limit) {
        // All 16 bytes are filled but input remains, so the text has more than eight groups.
        if (b == address.size) {
            return null // Too many groups.
        }

        // Read a delimiter.
        if (pointer + 2 <= limit && host.startsWith("::", startIndex = pointer)) {
            // Compression "::" delimiter, which is anywhere in the input, including its prefix.
            if (compress != -1) {
                return null // Multiple "::" delimiters.
            }
            // The "::" stands for at least one zero group, so two bytes are reserved before
            // compress records where the later groups start.
            pointer += 2
            b += 2
            compress = b
            // A trailing "::" ends the input; without this break the loop would try to read an
            // empty group and return null.
            if (pointer == limit) break
        } else if (b != 0) {
            // Group separator ":" delimiter.
            if (host.startsWith(":", startIndex = pointer)) {
                // A single ':' is accepted only after a group (b != 0); a leading lone ':' instead
                // reaches the group reader, reads zero hex digits and fails.
                pointer++
            } else if (host.startsWith(".", startIndex = pointer)) {
                // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                val addressOffset = b - 2
                val decoded = run ipv4@{
                    var octet = addressOffset
                    var i = groupOffset
                    while (i < limit) {
                        // The octets reached the end of the 16-byte array before the input ended.
                        if (octet == address.size) return@ipv4 false // Too many octets.
                        if (octet != addressOffset) {
                            if (host[i] != '.') return@ipv4 false // Wrong delimiter.
                            i++
                        }

                        // Read one decimal octet.
                        var value = 0
                        val octetStart = i
                        while (i < limit) {
                            val c = host[i]
                            if (c < '0' || c > '9') break
                            // A value still 0 after the first digit means that digit was '0', so
                            // "0" alone is accepted but "01" is rejected.
                            if (value == 0 && octetStart != i) return@ipv4 false // Reject leading zeros.
                            value = value * 10 + c.code - '0'.code
                            if (value > 255) return@ipv4 false // Value out of range.
                            i++
                        }
                        // Catches inputs such as "1..2" or a trailing dot, where a delimiter is
                        // not followed by a digit.
                        if (i - octetStart == 0) return@ipv4 false // No digits.

                        address[octet++] = value.toByte()
                    }
                    // Exactly four octets are required.
                    octet == addressOffset + 4
                }
                if (!decoded) {
                    return null
                }
                b += 2 // We rewound two bytes and then added four.
                // The IPv4 tail must end the address; its inner loop has already consumed the
                // input up to limit.
                break
            } else {
                return null // Wrong delimiter.
            }
        }

        // Read a group, one to four hex digits.
        groupOffset = pointer
        var group = 0
        while (pointer < limit) {
            // Non-ASCII characters are mapped to -1 because Character.digit also accepts other
            // Unicode digit forms.
            val hexDigit = host[pointer].let { if (it < '\u0080') Character.digit(it, 16) else -1 }
            if (hexDigit == -1) break
            group = (group shl 4) + hexDigit
            pointer++
        }
        val groupLength = pointer - groupOffset
        // Five or more digits are rejected here, so group never carries more than 16 meaningful
        // bits into the array.
        if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

        // We've successfully read a group. Assign its value to our byte array.
        address[b++] = ((group ushr 8) and 0xff).toByte()
        address[b++] = (group and 0xff).toByte()
    }

    // All done. If compression happened, we need to move bytes to the right place in the
    // address. Here's a sample:
    //
    //      input: "1111:2222:3333::7777:8888"
    //      before: { 11, 11, 22, 22, 33, 33, 77, 77, 88, 88, 00, 00, 00, 00, 00, 00 }
    //      compress: 6
    //      b: 10
    //      after: { 11, 11, 22, 22, 33, 33, 00, 00, 00, 00, 00, 00, 77, 77, 88, 88 }
    //
    if (b != address.size) {
        // Without "::", all eight groups must have been written.
        if (compress == -1) return null // Address didn't have compression or enough groups.
        // Moves the groups written after "::" to the end of the array. For example, "::1" leaves
        // compress 2 and b 4, so bytes 2..3 move to 14..15.
        System.arraycopy(
            address,
            compress,
            address,
            address.size - (b - compress),
            b - compress
        )
        // Zeros the gap left between the leading groups and the moved tail, which is 12 bytes in
        // the "::1" example.
        Arrays.fill(address, compress, compress + (address.size - b), 0)
    }

    return InetAddress.getByAddress(address)
}

/**
 * Returns the cached 24 by 24 dp icon if it exists; otherwise it builds it once from path commands
 * in a 24-unit viewport and stores it in signatureIcon.
 */
fun signature(): ImageVector {
    val existing = signatureIcon
    if (existing != null) return existing

    val result = ImageVector.Builder(
        name = "Line.Signature",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // With the EvenOdd fill type, each closed subpath drawn inside another cuts a hole in it
        // instead of filling over it.
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
            moveTo(8.852f, 8.937f)
            verticalLineToRelative(7.523f)
            lineToRelative(-2.439f, 3.6f)
            lineToRelative(-2.438f, -3.6f)
            verticalLineTo(6.147f)
            curveToRelative(0f, -0.59f, 0.248f, -1.147f, 0.678f, -1.552f)
            curveToRelative(0.428f, -0.403f, 0.998f, -0.62f, 1.582f, -0.62f)
            horizontalLineToRelative(0.353f)
            curveToRelative(0.596f, -0.006f, 1.168f, 0.22f, 1.589f, 0.623f)
            curveToRelative(0.428f, 0.404f, 0.675f, 0.96f, 0.675f, 1.549f)
            verticalLineToRelative(1.29f)
            horizontalLineToRelative(3.288f)
            verticalLineToRelative(4.582f)
            horizontalLineToRelative(-1.5f)
            verticalLineTo(8.937f)
            horizontalLineTo(8.852f)
            close()
            moveToRelative(-2.25f, -3.462f)
            curveToRelative(0.21f, -0.002f, 0.404f, 0.078f, 0.539f, 0.207f)
            lineToRelative(0.005f, 0.005f)
            curveToRelative(0.138f, 0.13f, 0.206f, 0.296f, 0.206f, 0.46f)
            verticalLineToRelative(1.29f)
            horizontalLineTo(5.475f)
            verticalLineToRelative(-1.29f)
            curveToRelative(0f, -0.164f, 0.068f, -0.33f, 0.206f, -0.46f)
            curveToRelative(0.14f, -0.131f, 0.338f, -0.212f, 0.554f, -0.212f)
            horizontalLineToRelative(0.367f)
            close()
            moveTo(5.475f, 8.937f)
            verticalLineTo(16f)
            lineToRelative(0.939f, 1.385f)
            lineTo(7.351f, 16f)
            verticalLineTo(8.937f)
            horizontalLineTo(5.475f)
            close()
            moveToRelative(9.618f, 6.613f)
            curveToRelative(-0.213f, 0.074f, -0.528f, 0.248f, -0.94f, 0.549f)
            curveToRelative(-0.475f, 0.347f, -0.997f, 0.802f, -1.52f, 1.289f)
            curveToRelative(-0.449f, 0.418f, -0.886f, 0.848f, -1.284f, 1.24f)
            lineToRelative(-0.188f, 0.184f)
            curveToRelative(-0.43f, 0.423f, -0.836f, 0.817f, -1.122f, 1.043f)
            lineToRelative(-0.93f, -1.178f)
            curveToRelative(0.209f, -0.164f, 0.547f, -0.49f, 1.002f, -0.936f)
            lineToRelative(0.184f, -0.181f)
            curveToRelative(0.398f, -0.391f, 0.85f, -0.836f, 1.316f, -1.27f)
            curveToRelative(0.539f, -0.501f, 1.11f, -1.003f, 1.656f, -1.402f)
            curveToRelative(0.522f, -0.381f, 1.111f, -0.74f, 1.67f, -0.845f)
            lineToRelative(0.012f, -0.002f)
            lineToRelative(0.012f, -0.002f)
            curveToRelative(0.34f, -0.053f, 0.724f, -0.025f, 1.054f, 0.203f)
            curveToRelative(0.331f, 0.228f, 0.476f, 0.566f, 0.535f, 0.85f)
            curveToRelative(0.109f, 0.526f, -0.012f, 1.163f, -0.142f, 1.673f)
            curveToRelative(-0.097f, 0.379f, -0.22f, 0.768f, -0.337f, 1.114f)
            curveToRelative(0.286f, -0.173f, 0.57f, -0.359f, 0.8f, -0.512f)
            lineToRelative(0.256f, -0.172f)
            lineToRelative(0.066f, -0.045f)
            lineToRelative(0.11f, -0.073f)
            curveToRelative(0.012f, -0.008f, 0.078f, -0.053f, 0.142f, -0.083f)
            curveToRelative(0.194f, -0.09f, 0.454f, -0.174f, 0.741f, -0.132f)
            curveToRelative(0.328f, 0.05f, 0.553f, 0.24f, 0.69f, 0.436f)
            curveToRelative(0.117f, 0.17f, 0.177f, 0.354f, 0.21f, 0.469f)
            curveToRelative(0.02f, 0.066f, 0.045f, 0.167f, 0.064f, 0.245f)
            lineToRelative(0.024f, 0.091f)
            curveToRelative(0.043f, 0.163f, 0.075f, 0.224f, 0.087f, 0.244f)
            curveToRelative(0.028f, 0.006f, 0.09f, 0.013f, 0.206f, -0.004f)
            lineToRelative(1.302f, -0.358f)
            lineToRelative(0.398f, 1.447f)
            lineToRelative(-1.381f, 0.38f)
            lineToRelative(-0.039f, 0.006f)
            curveToRelative(-0.575f, 0.095f, -1.098f, 0.003f, -1.491f, -0.355f)
            curveToRelative(-0.305f, -0.278f, -0.436f, -0.639f, -0.506f, -0.88f)
            lineToRelative(-0.045f, 0.03f)
            curveToRelative(-0.266f, 0.178f, -0.618f, 0.409f, -0.974f, 0.619f)
            curveToRelative(-0.342f, 0.202f, -0.736f, 0.414f, -1.072f, 0.527f)
            curveToRelative(-0.15f, 0.05f, -0.397f, 0.12f, -0.655f, 0.085f)
            curveToRelative(-0.145f, -0.02f, -0.342f, -0.079f, -0.511f, -0.241f)
            curveToRelative(-0.176f, -0.169f, -0.25f, -0.377f, -0.27f, -0.555f)
            curveToRelative(-0.015f, -0.149f, 0.008f, -0.286f, 0.022f, -0.357f)
            curveToRelative(0.017f, -0.088f, 0.042f, -0.18f, 0.067f, -0.268f)
            curveToRelative(0.05f, -0.176f, 0.122f, -0.387f, 0.196f, -0.603f)
            lineToRelative(0.027f, -0.08f)
            curveToRelative(0.145f, -0.427f, 0.306f, -0.899f, 0.42f, -1.346f)
            curveToRelative(0.096f, -0.378f, 0.137f, -0.66f, 0.138f, -0.843f)
            close()
            moveToRelative(4.15f, 2.79f)
            reflectiveCurveToRelative(0.005f, 0f, 0.012f, 0.005f)
            curveToRelative(-0.01f, -0.003f, -0.012f, -0.006f, -0.012f, -0.006f)
            close()
        }
    }.build()

    // Later calls return this same instance without rebuilding the path.
    signatureIcon = result
    return result
}

/**
 * Stores [value] in the composition and applies [block] to the current node with it, when the
 * composer is inserting or when [value] differs from the remembered one.
 */
fun <T, V> Composer.updateIfChanged(value: V, block: T.(V) -> Unit) {
    // While inserting, the block always runs, so the node gets its first value; after that it runs
    // only when the value is not equal to the remembered one.
    if (inserting || rememberedValue() != value) {
        updateRememberedValue(value)
        apply(value, block)
    }
}

/**
 * Returns a canonical lowercase host, or null when the text is not a valid IPv6 literal or
 * ASCII-compatible host name; brackets are stripped only when both are present.
 */
fun String.normalizeHost(): String? {
    // Unlike DNS hostnames, IPv6 address hostnames have more than just alphanumeric characters.
    return if (":" in this) {
        val inetAddress = if (this.startsWith("[") && endsWith("]")) {
            parseIpv6(1, this, length - 1)
        } else {
            parseIpv6(0, this, length)
        }
        // A null result from parseIpv6 means the literal was malformed, so the host is rejected.
        val address = inetAddress?.address ?: return null
        when (address.size) {
            16 -> {
                // Find the longest run of zero groups, which is written as "::".
                var longestRunOffset = -1
                var longestRunLength = 0
                var i = 0
                while (i < address.size) {
                    val runStart = i
                    // Advances i past a run of consecutive all-zero groups, two bytes per group.
                    while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                        i += 2
                    }
                    val currentRunLength = i - runStart
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = runStart
                        longestRunLength = currentRunLength
                    }
                    // Skips the non-zero group that ended the run.
                    i += 2
                }

                // Emit each group in hex, collapsing the longest zero run.
                val buffer = Buffer()
                i = 0
                while (i < address.size) {
                    // Writes one ':' here; the next group writes its own leading ':', so ::1 comes
                    // out as "::1", while a run reaching byte 16 adds the second ':' itself,
                    // giving forms like "1::".
                    if (i == longestRunOffset) {
                        buffer.writeByte(':'.code)
                        i += longestRunLength
                        if (i == 16) buffer.writeByte(':'.code)
                    } else {
                        if (i > 0) buffer.writeByte(':'.code)
                        val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                        // Writes the group in hex without leading zeros, so 0x00ab becomes "ab".
                        buffer.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                }
                buffer.readUtf8()
            }
            // An IPv4-mapped literal comes back in dotted decimal form.
            4 -> inetAddress.hostAddress
            else -> throw AssertionError("Invalid IPv6 address: '$this'")
        }
    } else {
        try {
            // IDN provides IDNA to ASCII transcoding.
            val result = IDN.toASCII(this).lowercase(Locale.US)
            if (result.isEmpty()) {
                null
            } else {
                // Reject control characters, non-ASCII characters and reserved delimiters.
                var invalid = false
                for (c in result) {
                    // Rejects control characters, DEL and non-ASCII, and any of the delimiters
                    // space, #, %, /, :, ?, @, [, \ and ].
                    if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                        invalid = true
                        break
                    }
                }
                if (invalid) {
                    null
                } else {
                    result
                }
            }
        } catch (_: IllegalArgumentException) {
            null
        }
    }
}
