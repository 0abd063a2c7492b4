/*
 * A shared no-op semantics block for when merging descendants needs no extra properties.
 */
package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal val EmptySemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {}
