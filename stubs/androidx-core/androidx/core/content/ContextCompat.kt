// Stand-in for AndroidX Core: ContextCompat, the context helpers the app calls (colors, drawables,
// permissions, starting activities, the main executor), over the platform's own calls.
package androidx.core.content

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import java.util.concurrent.Executor

object ContextCompat {
    @JvmStatic fun getColor(context: Context, id: Int): Int = context.getColor(id)
    @JvmStatic fun getColorStateList(context: Context, id: Int): ColorStateList? = context.getColorStateList(id)
    @JvmStatic fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)
    @JvmStatic fun checkSelfPermission(context: Context, permission: String): Int = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
    @JvmStatic fun getMainExecutor(context: Context): Executor = context.mainExecutor
    @JvmStatic fun startActivity(context: Context, intent: Intent, options: Bundle?) = context.startActivity(intent, options)
}
