/*
 * Pairs each markup style with the element name used in its tag.
 */
package app.richtext

enum class TagType(val tagElement: String) {
  NONE(""),
  BOLD("b"),
  ITALIC("i"),
  STRIKETHROUGH("s"),
  UNDERLINE("u"),
  LINK("a");
}
