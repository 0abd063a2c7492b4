package app.richtext

/**
 * A markup tag found in text, with its attributes, its length and whether it closes a tag.
 */
data class MetaTag(
  val tag: TagType = TagType.NONE,
  val attributes: MutableMap<String, String> = mutableMapOf(),
  val tagLength: Int = 0,
  val isCloseTag: Boolean = false
)
