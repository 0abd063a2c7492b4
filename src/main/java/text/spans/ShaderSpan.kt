/*
 * Text span whose drawing sets a factory-made shader on the paint once a ShaderSource has been
 * set, then applies its alpha through TextPaintUtils.
 */
package text.spans

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import textpaint.TextPaintUtils
import shadersource.ShaderSource
import shaderfactory.ShaderFactory

class ShaderSpan(
    private val shaderFactory: ShaderFactory,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private var shader: ShaderSource? = null

    fun setShader(shader: ShaderSource) {
        this.shader = shader
    }

    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            if (shader != null) {
                // The stored ShaderSource only switches this on; each update takes a new shader
                // from shaderFactory.create(). A null paint is ignored.
                paint.shader = shaderFactory.create()
            }
            TextPaintUtils.applyAlpha(paint, alpha)
        }
    }
}
