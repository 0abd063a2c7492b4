/*
 * Helpers for the auth web code: a guarded writer that dumps generated source for a state object
 * into the cache directory, a lifecycle scope accessor, and small extensions on H_2 and g_2. The
 * generated source path runs printMockState, which logs and catches everything, then
 * writeMockFile, which builds the printer and writes the file.
 */
package app.auth.web

import Cf.B_2
import Cf.H_2
import Cf.P_2
import H2.h_2
import I2.b_2
import Ye.e_2
import Ye.g_2
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import cf.d_2
import java.io.File
import o0.v_2

/**
 * Returns a new v_2 built with 0 on each call.
 */
fun createInstance(): v_2 = v_2(0)

/**
 * Writes generated mock code for [state] into the cache directory, logging instead of throwing on failure.
 */
fun printMockState(context: Context, state: Any, firstLimit: Int, secondLimit: Int) {
    val stateName = state::class.simpleName
    // Catches Throwable, not just Exception, so errors raised while generating are logged rather
    // than propagated.
    try {
        Log.d("MOCK_PRINTER_INFO", "Generating state for $stateName")
        writeMockFile(context, state, firstLimit, secondLimit)
    } catch (e: Throwable) {
        Log.e("MOCK_PRINTER_ERROR", "Error creating mavericks mock code for $stateName", e)
    }
}

/**
 * Casts whatever W0() returns to B_2 and throws ClassCastException when it is not one; isFlexible
 * performs the same type check without throwing.
 */
fun H_2.asFlexibleType(): B_2 = W0() as B_2

/**
 * Returns the lifecycle's own coroutine scope, which is cancelled when that lifecycle is
 * destroyed.
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope

fun H_2.isFlexible(): Boolean = W0() is B_2

/**
 * Returns b1() when W0() yields a B_2, the value itself when it is a P_2, and throws for any other
 * type.
 */
fun H_2.lowerIfFlexible(): P_2 =
    when (val unwrapped = W0()) {
        is B_2 -> unwrapped.b1()
        is P_2 -> unwrapped
        else -> throw NoWhenBranchMatchedException()
    }

private fun writeMockFile(context: Context, state: Any, firstLimit: Int, secondLimit: Int) {
    // Non-positive limits mean no limit.
    val printer = b_2(
        state,
        if (firstLimit <= 0) Int.MAX_VALUE else firstLimit,
        if (secondLimit <= 0) Int.MAX_VALUE else secondLimit,
        h_2.a().a()
    )
    // Names the file after the state class, so a LoginState yields LoginStateMock.kt; an anonymous
    // class has no simpleName, which gives nullMock.kt. An existing file of that name is
    // overwritten.
    val file = File(context.cacheDir, state::class.simpleName + "Mock.kt")
    // Output order is the package line, a blank line, one import per entry from c(), a blank line,
    // then the body from d(); use closes the writer even if a write fails.
    file.printWriter().use { writer ->
        writer.println("package " + h_2.a().b().invoke(state))
        writer.println()
        for (importLine in printer.c()) {
            writer.println("import $importLine")
        }
        writer.println()
        writer.println(printer.d())
    }
    Log.d("MOCK_PRINTER_RESULTS", file.canonicalPath)
}

fun g_2.createAnnotations(annotationsOwner: d_2): e_2 = e_2(this, annotationsOwner, false)

/**
 * Mirror of lowerIfFlexible that takes c1() from a B_2 instead of b1().
 */
fun H_2.upperIfFlexible(): P_2 =
    when (val unwrapped = W0()) {
        is B_2 -> unwrapped.c1()
        is P_2 -> unwrapped
        else -> throw NoWhenBranchMatchedException()
    }
