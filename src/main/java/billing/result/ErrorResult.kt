package billing.result

/**
 * Error response code with its cause; equality only considers the response code.
 */
class ErrorResult(val responseCode: Int, val cause: Throwable?) {
    override fun equals(other: Any?): Boolean {
        return this === other || other != null && ErrorResult::class.java == other.javaClass && responseCode == (other as ErrorResult).responseCode
    }

    /**
     * Hash uses the code alone to stay consistent with equals, e.g. code 3 hashes to 3.
     */
    override fun hashCode(): Int {
        return responseCode
    }
}
