// Stand-in for AndroidX AppCompat: AppCompatDialog, a plain platform Dialog.
package androidx.appcompat.app

import android.content.Context

open class AppCompatDialog @JvmOverloads constructor(context: Context, theme: Int = 0) : android.app.Dialog(context, theme)
