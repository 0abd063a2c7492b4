/*
 * Exposes the first empty composable lambda through a singleton object.
 */
package compose.support

object RememberedLambdaHolder {
    val lambda = lambdaOne
}
