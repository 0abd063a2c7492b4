// Stand-in for AndroidX AppCompat widgets: the AppCompat views the app names, as the platform views.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

open class AppCompatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    android.widget.TextView(context, attrs, defStyleAttr)

open class AppCompatButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle) :
    android.widget.Button(context, attrs, defStyleAttr)

open class AppCompatImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.ImageView(context, attrs, defStyleAttr)

/**
 * Extends the platform Switch; the AndroidX SwitchCompat extends CompoundButton and draws its own
 * thumb and track.
 */
open class SwitchCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.switchStyle) :
    android.widget.Switch(context, attrs, defStyleAttr)
