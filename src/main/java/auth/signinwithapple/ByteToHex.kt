/*
 * Formats one byte as two lowercase hex digits; -1 becomes "ff".
 */
package auth.signinwithapple

import java.util.Locale

internal object ByteToHex : (Byte) -> String {
    override fun invoke(byteValue: Byte): String = String.format(Locale.US, "%02x", byteValue)
}
