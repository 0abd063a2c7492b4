package ktor.content

/**
 * One shared instance; its contentLength is always 0.
 */
public object EmptyContent : io.ktor.http.content.OutgoingContent.NoContent() {
  override fun toString(): String = "EmptyContent"
  override val contentLength: Long = 0
}
