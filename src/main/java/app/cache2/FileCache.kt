package app.cache2

import Jd.f_2
import Jd.i_2
import Jd.k_2
import Jd.s_2
import Sd.a_2
import Sd.d_2
import Sd.j_2
import Td.c_2
import Ud.b_2
import Ud.e_2
import app.features.gating.FeatureGatingRepositoryData
import com.google.gson.h_2
import com.google.gson.m_2
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.TimeUnit
import retry.Retry
import retry.RetryOperators

class FileCache<T : Any>(
    private val file: File,
    private val readScheduler: s_2,
    private val writeScheduler: s_2,
    private val gson: h_2
) : Cache<T> {

    @Suppress("UNCHECKED_CAST")
    private val valueClass = FeatureGatingRepositoryData::class.java as Class<T>
    private val cachedValue = he.a_2.l<T>()

    private fun cacheValue(value: T) = cachedValue.d(value)

    /**
     * The in-memory value is checked first, and the file is read and parsed only when that is
     * null.
     */
    private fun loadValue(emitter: i_2<T>) {
        var value = cachedValue.m()
        if (value == null) {
            value = sg.b_2.d(file, Nf.c_2.b)
                .let {
                    try {
                        gson.b(valueClass, it)?.also {
                            cacheValue(it)
                        }
                    } catch (e: com.google.gson.s_2) {
                        // When parsing throws, the file is deleted and this load falls through to
                        // the no-value path.
                        if (file.exists()) {
                            file.delete()
                        }
                        null
                    }
                }
        }
        // A missing value, from a failed parse or empty result, goes to a() instead of b().
        if (value != null) {
            emitter.b(value)
        } else {
            emitter.a()
        }
    }

    private fun writeToFile(value: T) {
        val write = StringWriter().apply {
            try {
                gson.f(value, value.javaClass, gson.e(this))
            } catch (e: IOException) {
                throw m_2(e)
            }
        }.toString()
        sg.b_2.e(file, write, Nf.c_2.b)
    }

    /**
     * Caches the value in memory, then writes it to the file with retries.
     */
    override fun save(value: T): a_2 {
        // The memory update runs on writeScheduler; the file write is wrapped separately for
        // retrying.
        val cacheWrite = Sd.f_2(d_2 { cacheValue(value) }, writeScheduler)
        val fileWrite = d_2 { writeToFile(value) }
        // Uses the fused Flowable where the source provides one
        @Suppress("UNCHECKED_CAST")
        val fileWriteFlowable: f_2<Unit> =
            if ((fileWrite as Any) is Qd.a_2<*>) (fileWrite as Qd.a_2<Unit>).c() else j_2(fileWrite)
        // Backoff starts at 1 ms, with its timer on readScheduler and neverRetryPredicate as the
        // predicate.
        val retried = RetryOperators.retryWithBackoff(
            fileWriteFlowable,
            readScheduler,
            1L, TimeUnit.MILLISECONDS,
            Retry.neverRetryPredicate,
            false,
            Retry.timerWithScheduler(readScheduler),
            Retry.delayConverter
        )
        return a_2(cacheWrite, Td.i_2(retried))
    }

    /**
     * Each call builds a new load; repeat reads avoid the file only through cachedValue.
     */
    override fun getValue(): c_2<T> {
        val load = b_2(k_2<T> { loadValue(it) })
        // Uses the fused Flowable where the source provides one
        @Suppress("UNCHECKED_CAST")
        val loadFlowable: f_2<T> =
            if ((load as Any) is Qd.a_2<*>) (load as Qd.a_2<T>).c() else e_2(load)
        return c_2(
            RetryOperators.retryWithBackoff(
                loadFlowable,
                readScheduler,
                1L, TimeUnit.MILLISECONDS,
                Retry.neverRetryPredicate,
                false,
                Retry.timerWithScheduler(readScheduler),
                Retry.delayConverter
            )
        )
    }
}
