/*
 * Geometry and collection helpers. Packed Long offsets and sizes are turned into Bounds, a centre
 * point, or packed coordinates. Hash collections are pre-sized for an expected element count.
 * Declarations are checked against a registry's known keys.
 */
package app.di

import app.checks.DeclarationChecks
import app.collections.HashTrieMap
import app.credentials.OneTapCredential
import app.declarations.DeclarationInfo
import app.geometry.Bounds
import app.geometry.PackedOffset
import app.geometry.PackedSize
import app.ids.DeclarationIds
import app.registry.DeclarationRegistry
import app.text.packFloats
import com.dropbox.app.hellosign.R.string as Strings
import auth.googleonetap.GoogleOneTapResult
import auth.login.AuthType
import auth.login.CheckpointTokenHolder
import auth.login.navigation.LoginState
import auth.login.navigation.LoginState.AccountSuccessfullyAdded
import auth.login.navigation.LoginState.RequireTwoFactor
import auth.login.navigation.LoginState.RequiresGoogleSignUp
import auth.login.navigation.LoginState.RequiresPassword
import auth.login.navigation.LoginState.RequiresSso
import auth.login.navigation.LoginState.ShowDialog
import java.util.AbstractCollection

/**
 * Right and bottom are left plus width and top plus height; for example, offset (10, 20) with size
 * 30×40 gives Bounds(10, 20, 40, 60).
 */
fun toRect(offset: Long, size: Long): Bounds {
    val x1 = PackedOffset.x(offset)
    val y1 = PackedOffset.y(offset)
    val x2 = PackedOffset.x(offset) + PackedSize.width(size)
    val y2 = PackedOffset.y(offset) + PackedSize.height(size)
    return Bounds(x1, y1, x2, y2)
}

/**
 * x's float bits go in the high 32 bits and y's in the low 32. The mask drops the sign extension
 * from toLong, so a negative y cannot overwrite x.
 */
fun packOffset(
    x: Float,
    y: Float
): Long = ((x.toBits().toLong() and 0xFFFFFFFF shl 32) or (y.toBits().toLong() and 0xFFFFFFFF))

fun <T> AbstractCollection<T>.addIfNotNull(element: T?) {
    if (element != null) {
        this.add(element)
    }
}

/**
 * Zero elements give the shared empty list and one gives a new single-element list. Larger lists
 * are not copied: the same ArrayList is trimmed and returned, so later changes to it show through.
 */
inline fun <T : Any> ArrayList<out T>.toReadOnlyList(): List<T> {
    @Suppress("UNCHECKED_CAST")
    return when (size) {
        0 -> emptyList()
        1 -> kotlin.collections.listOf(this[0])
        else -> (this as ArrayList<T>).apply { trimToSize() }
    }
}

fun centerOf(size: Long) =
    packFloats(PackedSize.width(size) / 2f,
        PackedSize.height(size) / 2f)

internal fun DeclarationInfo.isInIgnoreListCheck(): Boolean = isInIgnoreList()

/**
 * Only declarations that pass the eligibility check are looked up; ineligible ones are never in
 * the ignore list.
 */
fun DeclarationInfo.isInIgnoreList(): Boolean {
    if (DeclarationChecks.isEligible(this)) {
        val keys = DeclarationRegistry.knownKeys()
        val id = DeclarationIds.idOf(this)?.key()
        return keys.contains(id)
    }
    return false
}

/**
 * Capacity is expected + expected/3 + 1, so 12 gives 17. At the default 0.75 load factor that
 * holds 12 entries without a resize, and counts below 3 use 3.
 */
fun <K, V> hashMapWithExpectedSize(expectedSize: Int): HashMap<K, V> =
    HashMap(if (expectedSize >= 3) expectedSize / 3 + expectedSize + 1 else 3)

fun <E> hashSetWithExpectedSize(expectedSize: Int): HashSet<E> =
    HashSet(if (expectedSize >= 3) expectedSize / 3 + expectedSize + 1 else 3)

fun <E> linkedHashSetWithExpectedSize(expectedSize: Int): LinkedHashSet<E> =
    LinkedHashSet(if (expectedSize >= 3) expectedSize / 3 + expectedSize + 1 else 3)

@Suppress("UNCHECKED_CAST")
fun <K, V> emptyHashTrieMap(): HashTrieMap<K, V> =
    HashTrieMap.empty() as HashTrieMap<K, V>

fun rectOfSize(size: Long): Bounds = toRect(PackedOffset.zero(), size)
