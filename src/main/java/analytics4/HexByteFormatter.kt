/*
 * Formats a byte as two lowercase hex digits, for example -1 becomes "ff".
 */
package analytics4

import java.util.Locale

internal val HexByteFormatter = { byte: Byte -> "%02x".format(Locale.US, byte) }
