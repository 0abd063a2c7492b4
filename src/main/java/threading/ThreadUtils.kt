package threading

import android.os.Looper

object ThreadUtils {
    /** True on the thread of the main looper. */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}
