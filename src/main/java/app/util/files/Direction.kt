package app.util.files

/**
 * Walking direction: bottom-up or top-down.
 * Specifies whether the directory is visited before files it contains (top-down), or after (bottom-up).
 */
internal enum class Direction {
    /**
     * createNode has no else branch, so a new constant also needs a node type there.
     */
    TOP_DOWN,
    BOTTOM_UP
}
