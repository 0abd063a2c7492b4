package app.alert

import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block that does nothing.
internal val BasicTooltipSuspendLambda: suspend PointerInputScope.() -> Unit = {}
