// Stand-in for Jetpack Compose UI's focus-aware input events (androidx.compose.ui.input.focus): the
// type of an event (a rotary scroll) that goes to the focused part of the screen first.
package androidx.compose.ui.input.focus

interface FocusAwareEvent
