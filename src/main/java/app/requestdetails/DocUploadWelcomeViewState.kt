/*
 * An immutable snapshot of the welcome screen: a paid flag, a template count and whether the
 * action was clicked.
 */
package app.requestdetails

data class DocUploadWelcomeViewState constructor(
    val isPaid: Boolean = false,
    val templatesCount: Int = 0,
    val isSignatureRequestActionClick: Boolean = false
)
