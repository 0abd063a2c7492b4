/*
 * Fixed avatar sizes, each giving the side length in dp.
 */
package app.banner

/**
 * dpValue becomes the Surface's width and height in AvatarContainer.
 */
open class AvatarSize(val dpValue: Float) {
    object ExtraSmall : AvatarSize(16f)
    object Small : AvatarSize(24f)
    object Medium : AvatarSize(32f)
    object Large : AvatarSize(40f)
    object ExtraLarge : AvatarSize(80f)
}
