package sessions

import exceptions.ScannerException

/** Changing the pages of a scan session failed. */
class SessionUpdateException(cause: Throwable?) : ScannerException(cause)
