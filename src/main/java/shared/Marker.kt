package shared

/**
 * A value that stands only for itself: each marker equals no other object.
 */
class Marker
