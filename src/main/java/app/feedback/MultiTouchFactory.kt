package app.feedback

import app.parcel.LinkSpanHolder

/** Object that returns a new [LinkSpanHolder] constructed with the given listener. */
internal object MultiTouchFactory : (LinkSpanHolder.Marker) -> LinkSpanHolder {
    /**
     * A function type lets the controller hold this without calling the constructor.
     */
    override fun invoke(listener: LinkSpanHolder.Marker): LinkSpanHolder =
        LinkSpanHolder(listener)
}
