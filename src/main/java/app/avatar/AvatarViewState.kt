/*
 * Holds the parcelable data for showing an avatar. Both constructors are private, so instances
 * come only from the companion factories. Each factory goes through the secondary constructor,
 * which passes null for drawableResId.
 */
package app.avatar

import android.os.Parcelable
import app.coroutines2.getInitials
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarViewState private constructor(
  val initials: String,
  val photoUrl: String?,
  val drawableResId: Int?,
  val backgroundColorKey: String,
  val avatarShape: AvatarShape
) : Parcelable {

  private constructor(
    initials: String,
    photoUrl: String?,
    backgroundColorKey: String,
    avatarShape: AvatarShape
  ) : this(initials, photoUrl, null, backgroundColorKey, avatarShape)

  companion object AvatarViewStateFactory {
    // The given initials are used both as the text and as the background color key.
    fun fromInitials(initials: String, photoUrl: String?) = AvatarViewState(
      initials = initials,
      photoUrl = photoUrl,
      backgroundColorKey = initials,
      avatarShape = AvatarShape.Circle
    )

    // Initials come from getInitials, but the full display name keys the background color.
    fun fromDisplayName(displayName: String, photoUrl: String?) = AvatarViewState(
      initials = getInitials(displayName),
      photoUrl = photoUrl,
      backgroundColorKey = displayName,
      avatarShape = AvatarShape.Circle
    )
  }
}
