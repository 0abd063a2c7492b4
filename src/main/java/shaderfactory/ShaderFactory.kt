package shaderfactory

import android.graphics.Shader

/**
 * Makes the shader that a [text.spans.ShaderSpan] puts on the paint each time it draws.
 */
fun interface ShaderFactory {
    fun create(): Shader
}
