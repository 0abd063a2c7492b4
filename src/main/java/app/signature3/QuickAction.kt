package app.signature3

import s0.c_2

/**
 * contentDescriptionRes may be null. Because this is a data class, equality compares the callback
 * lambdas by reference.
 */
data class QuickAction(
    val imageVector: c_2, 
    val contentDescriptionRes: Int?, 
    val callback: () -> Unit
)
