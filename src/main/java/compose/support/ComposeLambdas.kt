/*
 * Three shared composable lambdas, each rendering nothing.
 */
package compose.support

import androidx.compose.runtime.Composable

internal val lambdaOne: @Composable () -> Unit = { }

internal val lambdaTwo: @Composable () -> Unit = { }

internal val lambdaThree: @Composable () -> Unit = { }
