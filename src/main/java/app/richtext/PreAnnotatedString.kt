package app.richtext

/**
 * An intermediate data class for storing string and offset positions before generating real AnnotatedString.
 */
data class PreAnnotatedString(
  val text:   String,
  val metaTags: List<MetaTag>
) {

  /**
   * Plain text starts with one default MetaTag: type NONE, length zero, not a close tag.
   */
  constructor(str : String) : this(str, listOf(MetaTag()))
}
