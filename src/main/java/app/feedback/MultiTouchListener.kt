package app.feedback

import app.parcel.LinkSpanHolder

/** The listener that [ShakeFeedbackController] hands to [MultiTouchFactory] on each start. */
class MultiTouchListener : LinkSpanHolder.Marker
