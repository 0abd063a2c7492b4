package exceptions

/**
 * A failure of the document scanner; the message is formatted from [format] and its arguments.
 */
open class ScannerException : RuntimeException {
    constructor() : super()
    constructor(cause: Throwable?) : super(cause)
    constructor(format: String, vararg args: Any?) : super(if (args.isEmpty()) format else String.format(format, *args))
}

/** A page operation of a scan session failed. */
open class PageException(message: String) : ScannerException(message)

/** The page is not (or no longer) in the session. */
class PageNotFoundException(page: Any?) : PageException("Page not found: $page")

/** A page index outside the session's pages. */
class PageIndexOutOfBoundsException(index: Int, size: Int) : PageException("Page index $index out of bounds for $size pages")
