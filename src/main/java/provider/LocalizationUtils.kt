/*
 * Joins two h_2 values, and skips k_2 when either one is empty.
 */
package provider

import Oe.h_2
import Oe.k_2

fun plus(first: h_2, second: h_2): h_2 = when {
    first.isEmpty() -> second
    second.isEmpty() -> first
    else -> k_2(first, second)
}
