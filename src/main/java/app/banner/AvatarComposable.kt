package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Readable form of the compiler-lowered Avatar in Avatar.kt (left out of the build): a round
 * badge with the given initials, else the name's initials, else "?" for a guest.
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    name: String? = null,
    initials: String? = name?.let { initialsOf(it) },
    size: AvatarSize = AvatarSize.Medium,
) {
    Box(
        modifier = modifier.size(size.dpValue.dp).background(Color(0xFF1E6BD6), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(text = initials ?: "?", color = Color.White)
    }
}

/** The first letters of the first and last words of [name], upper-cased. */
internal fun initialsOf(name: String): String {
    val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull())
        .joinToString("") { it.first().uppercase() }
}
