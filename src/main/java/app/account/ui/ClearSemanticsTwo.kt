package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block: marks the node without adding properties
internal val ClearSemanticsTwo: SemanticsPropertyReceiver.() -> Unit = {
}
