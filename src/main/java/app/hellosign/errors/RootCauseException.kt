/*
 * Wraps a throwable and takes its message from the deepest cause in its chain, stopping early at a
 * cause that is itself.
 */
package app.hellosign.errors

class RootCauseException(e: Throwable?) :
	BaseException(e.rootCause()?.message, e)

private fun Throwable?.rootCause(): Throwable? {
	var prev: Throwable?
	var curr: Throwable? = this

	while (true) {
		prev = curr
		if (curr?.cause == null || curr == curr.cause) {
			break
		}
		curr = curr.cause
	}

	return prev
}
