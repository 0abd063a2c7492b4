/*
 * On every invocation, null throwable or not, dismisses the processor's dialog.
 */
package app.docgen

class CancelHandler(private val job: AbstractScanProcessor) : (Throwable?) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") throwable: Throwable?) {
        job.dismissDialog()
    }
}
