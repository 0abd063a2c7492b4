package shadersource

/**
 * The source a [text.spans.ShaderSpan] is given through setShader; once one is set, the span
 * paints with its factory's shader.
 */
interface ShaderSource
