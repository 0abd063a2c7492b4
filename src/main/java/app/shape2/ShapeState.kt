package app.shape2

import app.text2.Shape

/**
 * The remembered state of a shape: the shape and the value that was selected before it.
 */
class ShapeState<T>(val shape: Shape, val previousValue: T)
