// Stand-in for AndroidX Core: HtmlCompat, the platform's Html.fromHtml.
package androidx.core.text

import android.text.Html
import android.text.Spanned

object HtmlCompat {
    const val FROM_HTML_MODE_LEGACY = 0
    const val FROM_HTML_MODE_COMPACT = 63

    @JvmStatic fun fromHtml(source: String, flags: Int): Spanned = Html.fromHtml(source, flags)
}
