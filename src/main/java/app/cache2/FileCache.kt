/*
 * Keeps one value both in a BehaviorSubject and as a JSON file written with Gson. getValue answers
 * from memory when it can, otherwise parses the file and caches what it reads; save updates memory
 * first, then rewrites the file. Both paths are wrapped by RetryOperators.retryWithBackoff on
 * readScheduler with the never-retry predicate.
 */
package app.cache2

import app.features.gating.FeatureGatingRepositoryData
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.TimeUnit
import retry.Retry
import retry.RetryOperators

class FileCache<T : Any>(
    private val file: File,
    private val readScheduler: Scheduler,
    private val writeScheduler: Scheduler,
    private val gson: Gson
) : Cache<T> {

    /**
     * Reads always parse into FeatureGatingRepositoryData; the unchecked cast only lets it stand
     * as Class<T>.
     */
    @Suppress("UNCHECKED_CAST")
    private val valueClass = FeatureGatingRepositoryData::class.java as Class<T>
    /**
     * Holds the latest value; its value stays null until the first save or successful file read.
     */
    private val cachedValue = BehaviorSubject.create<T>()

    private fun cacheValue(value: T) = cachedValue.onNext(value)

    private fun loadValue(emitter: MaybeEmitter<T>) {
        var value = cachedValue.value
        // The file is read only when memory is empty, so after one load or save later reads skip
        // disk.
        if (value == null && file.exists()) {
            value = file.readText(Charsets.UTF_8)
                .let {
                    try {
                        // A null parse result leaves memory untouched and the Maybe completes
                        // empty.
                        gson.fromJson(it, valueClass)?.also {
                            cacheValue(it)
                        }
                    } catch (e: JsonSyntaxException) {
                        // Unparseable content is deleted so the next load does not fail on it
                        // again, and the Maybe completes empty. Other exceptions, such as I/O
                        // errors, escape and Maybe.create turns them into errors.
                        if (file.exists()) {
                            file.delete()
                        }
                        null
                    }
                }
        }
        if (value != null) {
            emitter.onSuccess(value)
        } else {
            emitter.onComplete()
        }
    }

    private fun writeToFile(value: T) {
        val write = StringWriter().apply {
            try {
                // Serializes by the value's runtime class and rethrows writer IOExceptions as
                // Gson's JsonIOException.
                gson.toJson(value, value.javaClass, gson.newJsonWriter(this))
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
        }.toString()
        file.writeText(write, Charsets.UTF_8)
    }

    /**
     * Caches the value in memory, then writes it to the file; neverRetryPredicate lets a failed
     * write end at once.
     */
    override fun save(value: T): Completable {
        val cacheWrite = Completable.fromAction { cacheValue(value) }.subscribeOn(writeScheduler)
        val fileWrite = Completable.fromAction { writeToFile(value) }
        // Uses the fused Flowable where the source provides one
        @Suppress("UNCHECKED_CAST")
        val fileWriteFlowable: Flowable<Unit> = fileWrite.toFlowable()
        val retried = RetryOperators.retryWithBackoff(
            fileWriteFlowable,
            readScheduler,
            1L, TimeUnit.MILLISECONDS,
            Retry.neverRetryPredicate,
            false,
            Retry.timerWithScheduler(readScheduler),
            Retry.delayConverter
        )
        // The in-memory update runs before the file write, so once cacheWrite completes getValue
        // returns the new value even if the write then fails.
        return cacheWrite.andThen(Completable.fromPublisher(retried))
    }

    override fun getValue(): Maybe<T> {
        val load = Maybe.create<T> { loadValue(it) }
        // Uses the fused Flowable where the source provides one
        @Suppress("UNCHECKED_CAST")
        val loadFlowable: Flowable<T> = load.toFlowable()
        return Maybe.fromPublisher(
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
