/*
 * Small top-level helpers. One reads the analytics sink from the application context, and one
 * builds a Compose Density from the current display and font settings. One throws a serialization
 * error naming each absent field, and one turns an optional signature status into query
 * parameters.
 */
@file:JvmName("ContextExtensionsKt")

package app.di

import analytics.events.HubProvider
import analytics.events.EventSink
import android.content.Context
import io.ktor.http.parametersOf as paramsOf
import io.ktor.http.Parameters.Companion.Empty as EmptyQueryParams
import io.ktor.http.Parameters as QueryParams
import kotlinx.serialization.MissingFieldException as MissingFieldsException
import kotlinx.serialization.descriptors.SerialDescriptor as GeneratedDescriptor
import androidx.compose.ui.unit.Density as screenDensity
import hellosign.model.SignatureStatus

/**
 * The application context must implement HubProvider, or the cast throws ClassCastException.
 */
fun getAnalyticsProvider(context: Context): EventSink =
    (context.applicationContext as HubProvider).getHub().getSink()

/**
 * Density comes from the display metrics and the font scale from the current configuration, so the
 * result reflects the user's font size setting.
 */
fun Context.createDensityFontScale() =
    screenDensity(
        density = resources.displayMetrics.density,
        fontScale = resources.configuration.fontScale
    )

fun throwMissingFields(
    seen0: Int,
    localBitMask: Int,
    descriptor: GeneratedDescriptor
): Nothing {
    val missingFieldNames = mutableListOf<String>()
    // Bits set in localBitMask but not in seen0 mark missing fields. For example, seen0 0b101 and
    // mask 0b111 give 0b010, so the element name at index 1 is reported.
    var bitMask = seen0.inv() and localBitMask
    for (i in 0 until Int.SIZE_BITS) {
        if (bitMask and 0b1 != 0) {
            missingFieldNames += descriptor.getElementName(i)
        }
        // The unsigned shift moves zeros in from the top, so the 32 checks read each bit once,
        // including a set sign bit.
        bitMask = bitMask ushr 1
    }
    throw MissingFieldsException(missingFieldNames, descriptor.serialName)
}

/**
 * A null status yields the shared empty parameters; otherwise there is a single "filter" parameter
 * holding the status id.
 */
fun SignatureStatus?.buildIdFilter(): QueryParams =
    this?.let {
        paramsOf(
            Pair("filter", listOf(it.id))
        )
    } ?: EmptyQueryParams
