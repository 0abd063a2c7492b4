/*
 * Two avatar shapes; both AvatarViewState factories pick Circle.
 */
package app.avatar

enum class AvatarShape {
  Circle,
  Square
}
