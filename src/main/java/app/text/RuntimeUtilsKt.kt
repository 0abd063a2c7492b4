/*
 * Static helpers used across the app: reflection support for inline-class calls, tagged logging,
 * Android context and content-URI checks, argument and index preconditions, collection merging,
 * name and duration formatting, and analytics event reporting. The inline-class path chains
 * together: typeOfDescriptor picks a receiver type, javaClassForType and javaClassOf resolve it to
 * a Java class only for inline classes, and getUnboxMethod plus unboxInlineValue then call that
 * class's unbox method on a value. createInlineCaller uses the same receiver check to decide
 * whether a caller needs wrapping. All logging goes through prefixTag, and renderFqName builds on
 * render. Nothing here keeps state between calls except what the passed-in objects hold.
 */
package app.text

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.LocaleList
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.locale.JavaLocale
import bytes.SegmentedByteString
import callbacks.ActivityCallback
import callbacks.ActivityCallbackWrapper
import calls.Caller
import calls.Dispatcher
import calls.InlineClassAwareCaller
import checks.NullabilityChecks
import collections.CollectionConversions
import collections.CollectionSettings
import com.airbnb.mvrx.MavericksRepository
import concurrent.Task
import concurrent.TaskQueue
import concurrent.TaskRunner
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.ConstructorDescriptor
import descriptors.Descriptor
import descriptors.FunctionDescriptor
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.PropertyDescriptor
import errors.ServiceException
import events.SrStateEndEvent
import events.SrStateErrorEvent
import events.SrStateStartEvent
import zalvolor.events.SrStateType
import zalvolor.events.WorkflowType
import geometry.Offset
import geometry.Size
import host.CallbackHost
import http.ParametersBuilderImpl
import http.UrlProtocol
import inlineclasses.InlineClasses
import io.ktor.utils.io.tryCopyException
import json.JsonResult
import lookup.LookupLocation
import names.FqName
import names.Name
import reflection.ReflectionError
import reflection.ReflectionUtils
import render.RenderingKeywords
import request.RequestBuilder
import resolve.DescriptorUtils
import scopes.Scope
import analytics.events.EventTracker
import transport.Encoding
import types.JavaType
import types.TypeUtils
import utils.CompactList
import java.lang.reflect.Method
import java.util.Locale

class RuntimeUtilsKt {

    /** Wraps every default locale of the platform. */
    fun getCurrentLocales(): List<JavaLocale> {
        val localeList = LocaleList.getDefault()
        val locales = ArrayList<JavaLocale>()
        val size = localeList.size()
        // Entries are copied in list order, so index 0 of the result stays the most preferred
        // locale.
        for (i in 0 until size) {
            val locale = localeList.get(i)
            locales.add(JavaLocale(locale))
        }
        return locales
    }

    companion object {

        /** Walks up the containers to the classifier declared directly in a package. */
        @JvmStatic
        fun nearestClass(descriptor: Descriptor): ClassifierDescriptor? {
            // The result is the outermost class, not the nearest one: for a function in class B
            // nested in A in package p, the first call sees parent B, whose container A is not a
            // package, and recurses on B; that call sees parent A sitting in the package and
            // returns A.
            val parent = descriptor.containingDeclaration
            return when {
                parent == null || descriptor is PackageFragmentDescriptor -> null
                parent.containingDeclaration is PackageFragmentDescriptor -> if (parent is ClassifierDescriptor) parent else null
                else -> nearestClass(parent)
            }
        }

        @JvmStatic
        fun javaClassForType(type: JavaType): Class<*>? {
            // javaClassOf returns null for any descriptor that is not an inline class, so
            // non-inline types end here with null.
            val javaClass = javaClassOf(type.constructor.declarationDescriptor) ?: return null

            if (!TypeUtils.isInlineType(type)) return javaClass

            val underlyingType = InlineClasses.getUnderlyingType(type) ?: return null

            // A nested inline type or a nullable type parameter as the underlying type yields
            // null, and unboxInlineValue then returns its input without unboxing.
            return if (TypeUtils.isInlineType(underlyingType) ||
                NullabilityChecks.isNullableTypeParameter(underlyingType)
            ) null else javaClass
        }

        /** Receiver type of a callable, used to decide whether its receiver is an inline class. */
        private fun typeOfDescriptor(descriptor: CallableDescriptor): JavaType? {
            val dispatchReceiver = descriptor.dispatchReceiverParameter
            val extensionReceiver = descriptor.extensionReceiverParameter
            // The extension receiver wins over the dispatch receiver. With only a dispatch
            // receiver, non-constructors use the containing class's default type instead of the
            // receiver's own type.
            return if (extensionReceiver != null) {
                extensionReceiver.type
            } else if (dispatchReceiver != null) {
                if (descriptor is ConstructorDescriptor) {
                    dispatchReceiver.type
                } else (descriptor.containingDeclaration as? ClassDescriptor)?.defaultType
            } else null
        }

        @JvmStatic
        fun javaClassOf(descriptor: Descriptor?): Class<*>? =
            if (descriptor is ClassDescriptor && InlineClasses.isInlineClass(descriptor))
                /**
                 * A missing Class for an inline class throws instead of returning null, so callers
                 * can tell "not inline" apart from a failed lookup.
                 */
                ReflectionUtils.toJavaClass(descriptor) ?: throw ReflectionError(
                    "Class object for the class ${descriptor.name} " +
                        "cannot be found (classId=${DescriptorUtils.getClassId(descriptor)})"
                )
            else null

        @JvmStatic
        fun findClassByFqName(
            module: ModuleDescriptor, fqName: FqName, location: LookupLocation
        ): ClassDescriptor? {
            // The root has no short name and no parent, which also stops the recursion below.
            if (fqName.isRoot) return null
            val packageView = module.getPackage(fqName.parent())
            val classifier: ClassifierDescriptor? =
                packageView.memberScope.getContributedClassifier(fqName.shortName(), location)
            if (classifier is ClassDescriptor) return classifier
            // Falls back to treating the parent as a class: for a.b.C.D, the lookup of D in
            // package a.b.C fails, the recursion finds C in package a.b, and D is then looked up
            // among C's inner classes.
            val parentClass: ClassDescriptor? = findClassByFqName(module, fqName.parent(), location)
            return parentClass?.unsubstitutedInnerClassesScope?.getContributedClassifier(
                fqName.shortName(),
                location
            ) as? ClassDescriptor
        }

        /**
         * True if at least one of the three accessors returns non-null; all three null gives
         * false.
         */
        @JvmStatic
        fun hasAnyValue(result: JsonResult): Boolean =
            result.firstValue() != null || result.secondValue() != null || result.thirdValue() != null

        @JvmStatic
        fun getUnboxMethod(clazz: Class<*>, descriptor: CallableDescriptor): Method {
            return try {
                // Looks up only the parameterless method declared on clazz itself, named exactly
                // "unbox-impl"; inherited methods are not searched.
                clazz.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw ReflectionError("No unbox method found in inline class: $clazz (calling $descriptor)")
            }
        }

        @JvmStatic
        fun unboxInlineValue(result: Any?, descriptor: CallableDescriptor): Any? {
            // The underlying property of an inline class is passed through as is.
            if (descriptor is PropertyDescriptor && InlineClasses.isUnderlyingPropertyOfInlineClass(descriptor))
                return result

            // Null here covers both "no receiver" and "receiver is not an unboxable inline class";
            // in either case the value is returned untouched.
            val javaClass = typeOfDescriptor(descriptor)?.let { javaClassForType(it) }
            return if (javaClass != null) {
                // The value is used as the receiver of the unbox method; exceptions thrown by the
                // reflective call propagate to the caller.
                getUnboxMethod(javaClass, descriptor).invoke(result)
            } else result
        }

        @JvmStatic
        fun <M> createInlineCaller(
            element: Caller<M>, descriptor: FunctionDescriptor, isDefault: Boolean
        ): Caller<M> = if (
            InlineClasses.isInlineClassConstructorOrValue(descriptor) ||
            descriptor.valueParameters.any { InlineClasses.isInlineClassType(it.type) } ||
            (descriptor.returnType?.let { InlineClasses.isInlineClassType(it) } == true) ||
            (element !is Dispatcher &&
                typeOfDescriptor(descriptor)?.let { InlineClasses.isInlineClassType(it) } == true)
        )
            /**
             * Wrapping happens if the function is an inline-class constructor or value, takes or
             * returns an inline-class type, or has an inline-class receiver; the receiver test is
             * skipped when element is a Dispatcher. Otherwise the original caller is returned
             * unchanged.
             */
            InlineClassAwareCaller(element, descriptor, isDefault) else element

        @JvmStatic
        fun logTransportInfo(message: String) {
            // The effective tag is "TransportRuntime.CctTransportBackend".
            Log.i(prefixTag("CctTransportBackend"), message)
        }

        @JvmStatic
        fun logUnsupportedEncoding(encoding: Encoding?) {
            // A null encoding is formatted by %s as the text "null".
            Log.w(
                prefixTag("CctTransportBackend"),
                String.format("Received event of unsupported encoding %s. Skipping...", encoding)
            )
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            // Kotlin picks this overload over the vararg one for a single argument; a format
            // string that does not match the argument makes String.format throw.
            Log.d(prefixTag(tag), String.format(format, arg))
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, vararg args: Any?) {
            Log.d(prefixTag(tag), String.format(format, *args))
        }

        @JvmStatic
        fun logError(tag: String, message: String?, e: Exception?) {
            Log.e(prefixTag(tag), message, e)
        }

        /**
         * For example "Uploader" becomes "TransportRuntime.Uploader".
         */
        private fun prefixTag(tag: String): String = "TransportRuntime.".plus(tag)

        /** True when the context is missing or belongs to a finishing or destroyed activity. */
        @JvmStatic
        fun isContextDestroyed(context: Context?): Boolean {
            if (context == null) {
                return true
            }
            // Contexts that are not activities are unwrapped through ContextWrapper base contexts
            // until an Activity or a non-wrapper is reached; a non-wrapper, or a wrapper with a
            // null base, counts as alive.
            if (context !is Activity) {
                val wrapper = context as? ContextWrapper
                if (wrapper != null) {
                    val baseContext = wrapper.baseContext
                    if (baseContext != null) {
                        return isContextDestroyed(baseContext)
                    }
                }
                return false
            }
            // A finishing activity counts as gone even before isDestroyed turns true.
            if (context.isFinishing) {
                return true
            }
            return context.isDestroyed
        }

        /**
         * Any MediaStore URI without a "video" path segment counts as an image; uri!! is reached
         * only after isMediaStoreUri has confirmed uri is non-null, because && short-circuits.
         */
        @JvmStatic
        fun isMediaStoreImageUri(uri: Uri?): Boolean =
            isMediaStoreUri(uri) && !uri!!.pathSegments.contains("video")

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean =
            uri != null && "content" == uri.scheme && "media" == uri.authority

        @JvmStatic
        fun isMediaStoreVideoUri(uri: Uri?): Boolean =
            isMediaStoreUri(uri) && uri!!.pathSegments.contains("video")

        @JvmStatic
        fun isSecure(protocol: UrlProtocol): Boolean =
            protocol.name == "https" || protocol.name == "wss"

        /**
         * The packed value is compared as a whole against the sentinel from
         * Offset.unspecifiedValue().
         */
        @JvmStatic
        fun isSpecified(packedOffset: Long): Boolean = packedOffset != Offset.unspecifiedValue()

        @JvmStatic
        fun listOfNonEmptyScopes(scopes: ArrayList<Scope?>): CompactList<Scope> {
            val result = CompactList<Scope>()
            for (scope in scopes) {
                // Scope.Empty is excluded by identity (!==), not equality; order of the remaining
                // scopes is kept.
                if (scope != null && scope !== Scope.Empty) {
                    result.add(scope)
                }
            }
            return result
        }

        @JvmStatic
        fun trackSrStateError(
            tracker: EventTracker,
            workflowType: WorkflowType,
            srStateType: SrStateType,
            error: ServiceException
        ) {
            val event = SrStateErrorEvent()
            event.setWorkflowType(workflowType)
            event.setSrStateType(srStateType)
            event.setErrorCode(error.errorCode())
            event.setErrorType(error.errorType())
            val message = error.message
            // The message is optional on the event and is set only when the exception carries one;
            // code and type are always set.
            if (message != null) {
                event.setErrorMessage(message)
            }
            event.track(tracker)
        }

        @JvmStatic
        fun trackSrStateStart(tracker: EventTracker, workflowType: WorkflowType, srStateType: SrStateType) {
            // Built and sent like the error event, but without any error fields.
            val event = SrStateStartEvent()
            event.setWorkflowType(workflowType)
            event.setSrStateType(srStateType)
            event.track(tracker)
        }

        @JvmStatic
        fun trackSrStateEnd(tracker: EventTracker, workflowType: WorkflowType, srStateType: SrStateType) {
            // Same shape as the start event, using the end event type.
            val event = SrStateEndEvent()
            event.setWorkflowType(workflowType)
            event.setSrStateType(srStateType)
            event.track(tracker)
        }

        @JvmStatic
        fun workflowTypeOf(selfSign: Boolean): WorkflowType =
            if (selfSign) WorkflowType.SELF_SIGN else WorkflowType.ONE_TIME_DOC

        @JvmStatic
        fun parameter(builder: RequestBuilder, key: String, value: Any?) {
            // A null value adds nothing; any other value is added as its toString(). The cast
            // throws ClassCastException if the builder holds another parameters type.
            if (value != null) {
                (builder.url.parameters as ParametersBuilderImpl).append(key, value.toString())
            }
        }

        @JvmStatic
        fun bearerAuth(builder: RequestBuilder, token: String) {
            // The header value is "Bearer " followed by the token unchanged, appended to the
            // builder's headers.
            builder.headers.append("Authorization", "Bearer ".plus(token))
        }

        /** Renders a name, quoting it with backticks when it is a keyword or has special characters. */
        @JvmStatic
        fun render(name: Name): String {
            val asString = name.asString()
            // Keywords are checked first; the character scan runs only for non-keywords.
            var needsQuotes = RenderingKeywords.KEYWORDS.contains(asString)
            if (!needsQuotes) {
                for (c in asString) {
                    // Character.isLetterOrDigit accepts Unicode letters too, so "foo_1" stays bare
                    // while "my name" becomes "`my name`".
                    if (!Character.isLetterOrDigit(c) && c != '_') {
                        needsQuotes = true
                        break
                    }
                }
            }
            return if (needsQuotes) {
                "`".plus(name.asString()) + "`"
            } else {
                name.asString()
            }
        }

        @JvmStatic
        fun renderFqName(pathSegments: List<Name>): String {
            val builder = StringBuilder()
            for (name in pathSegments) {
                // The dot is written only between segments, so [a, "b c"] gives "a.`b c`" and an
                // empty list gives "".
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(render(name))
            }
            return builder.toString()
        }

        /** Binary search in the directory for the segment holding the byte at [pos]. */
        @JvmStatic
        fun segment(byteString: SegmentedByteString, pos: Int): Int {
            val directory = byteString.directory
            // Entries are compared with pos + 1, and only the first segments.size entries of the
            // directory are searched.
            val value = pos + 1
            var low = 0
            var high = byteString.segments.size - 1
            var index = -1
            var found = false
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = directory[mid]
                if (midValue < value) {
                    low = mid + 1
                } else if (midValue > value) {
                    high = mid - 1
                } else {
                    index = mid
                    found = true
                    break
                }
            }
            // When nothing matches, low is the insertion point; -low - 1 is negative, and inv()
            // turns it back into low. With directory [3, 7, 10], pos 5 searches 6 and ends with
            // low 1, so segment 1; pos 6 matches 7 exactly, also segment 1; pos 2 matches 3,
            // segment 0.
            if (!found) {
                index = -low - 1
            }
            return if (index < 0) index.inv() else index
        }

        @JvmStatic
        fun registerCallback(activity: AppCompatActivity, host: CallbackHost, callback: ActivityCallback) {
            // The host registers the wrapper that pairs the callback with the activity, not the
            // bare callback.
            host.register(ActivityCallbackWrapper(activity, callback))
        }

        @JvmStatic
        fun withState(repository1: MavericksRepository<*>, block: (Any?) -> Any?): Any? =
            block(repository1.state)

        /** Packs two floats into one long, x in the high 32 bits. */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toBits().toLong()
            // toLong() sign-extends, so y is masked to its low 32 bits; without the mask a
            // negative y would set every high bit and overwrite x. Example: x = 1f (0x3F800000), y
            // = -1f (0xBF800000) packs to 0x3F800000BF800000.
            return (y.toBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            // Valid indices are 0 to size - 1, so an empty list rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun checkSubListRange(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            // The order check runs first, so (5, 3) throws IllegalArgumentException even when out
            // of bounds; toIndex equal to size, and fromIndex equal to toIndex, are accepted.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
                )
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun maxScale(srcSize: Long, dstSize: Long): Float =
            Math.max(Size.widthOf(dstSize) / Size.widthOf(srcSize), Size.heightOf(dstSize) / Size.heightOf(srcSize))

        @JvmStatic
        fun minScale(srcSize: Long, dstSize: Long): Float =
            Math.min(Size.widthOf(dstSize) / Size.widthOf(srcSize), Size.heightOf(dstSize) / Size.heightOf(srcSize))

        @JvmStatic
        fun logTask(task: Task, queue: TaskQueue, message: String?) {
            val logger = TaskRunner.logger()
            val queueName = queue.name
            // %-22s left-justifies and pads to 22 characters, with a null message shown as "null".
            // Queue "q", message "run" and task "t" log as "q run" plus 19 spaces, then ": t".
            val paddedMessage = String.format("%-22s", message)
            logger.fine(queueName + " " + paddedMessage + ": " + task.name)
        }

        /** Throws a copy of [cause] carrying it as its cause, or [cause] itself when no copy can be made. */
        @JvmStatic
        fun rethrowWithCopy(cause: Throwable) {
            // Any failure while copying is swallowed, and the original cause is thrown instead;
            // this function always ends by throwing.
            val copy = try {
                tryCopyException(cause, cause)
            } catch (e: Throwable) {
                null
            }
            throw copy ?: cause
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                // message.toString() turns a null message into the text "null".
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgumentInRange(value: Int, lower: Int, upper: Int, valueName: String?) {
            // Both bounds are inclusive, and Locale.US keeps digits ASCII. Value 11 with [0, 10]
            // gives "x is out of range of [0, 10] (too high)". If lower > upper, every value fails
            // one of the two checks.
            if (value < lower) {
                throw IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, lower, upper)
                )
            }
            if (value > upper) {
                throw IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, lower, upper)
                )
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes; only negative values throw.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                // As in checkArgument, a null message becomes the text "null".
                throw NullPointerException(message.toString())
            }
        }

        @JvmStatic
        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                // Unlike checkArgument, the message is passed on as is and may be null.
                throw IllegalStateException(message)
            }
        }

        /** Merges [collection] into [first], keeping insertion order; may return null when both are absent or empty. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> unionOf(first: Collection<T>?, collection: Collection<T>): Collection<T>? {
            // If collection is empty, first is returned even when null, so null comes back only
            // when first is null and collection is empty.
            if (collection.isEmpty()) {
                return first
            }
            if (first == null) {
                // collection itself is returned, keeping its duplicates and its identity.
                return collection
            }
            // A LinkedHashSet passed as first is changed in place, so the caller's set grows.
            if (first is LinkedHashSet<*>) {
                (first as LinkedHashSet<T>).addAll(collection)
                return first
            }
            // Other inputs are copied, which drops duplicates: first [1, 2, 2] with collection [2,
            // 3] gives {1, 2, 3}.
            val result = LinkedHashSet(first)
            result.addAll(collection)
            return result
        }

        /** Picks a collection suited for repeated contains checks against [source]. */
        @JvmStatic
        fun <T> convertForSetOperation(iterable: Iterable<T>, source: Iterable<T>): Collection<T> =
            when (iterable) {
                is Set -> iterable
                is Collection -> if (source is Collection<*> && source.size < 2) {
                    // A source with fewer than 2 elements leaves a collection as it is.
                    iterable
                } else if (CollectionSettings.containsOptimizationEnabled && iterable.size > 2 && iterable is ArrayList) {
                    CollectionConversions.toHashSet(iterable)
                } else {
                    iterable
                }
                else -> if (CollectionSettings.containsOptimizationEnabled) {
                    CollectionConversions.toHashSet(iterable)
                } else {
                    CollectionConversions.toList(iterable)
                }
            }

        /** Formats nanoseconds as a right-aligned value in s, ms or µs. */
        @JvmStatic
        fun formatDuration(ns: Long): String {
            // Adding or subtracting half a unit before integer division, which truncates toward
            // zero, rounds half away from zero. Thresholds at 999_500 move values that would round
            // to 1000 into the next unit: 999_499 ns gives "999 µs", and 1_499_999 ns gives
            // (1_499_999 + 500_000) / 1_000_000 = 1, i.e. "1 ms". On the negative side, -1500 ns
            // gives -2 µs and 0 gives "0 µs".
            val value = when {
                ns <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
                ns <= -999_500L -> "${(ns - 500_000) / 1_000_000} ms"
                ns <= 0L -> "${(ns - 500) / 1_000} \u00b5s"
                ns < 999_500L -> "${(ns + 500) / 1_000} \u00b5s"
                ns < 999_500_000L -> "${(ns + 500_000) / 1_000_000} ms"
                else -> "${(ns + 500_000_000) / 1_000_000_000} s "
            }
            // %6s right-aligns to six characters without truncating longer values; the trailing
            // space in "s " keeps seconds aligned with the two-letter units.
            return String.format("%6s", value)
        }

        /** Returns 1 for bold, 2 for italic, 3 for both, 0 for neither. */
        @JvmStatic
        fun getSynthesisFlags(fontWeight: FontWeight, fontStyle: Int): Int {
            // Bold means a weight at or above the threshold; italic means exactly style 1, and any
            // other style value counts as not italic.
            val isBold = fontWeight.compareTo(FontWeight.boldThreshold()) >= 0
            val isItalic = fontStyle == 1
            return if (isItalic && isBold) {
                3
            } else if (!isBold) {
                if (isItalic) 2 else 0
            } else {
                1
            }
        }
    }
}
