package app.core

/**
 * Result of a portal call for the screens: status 2 with the data on success, status 1 with a
 * message on failure.
 */
class Result<T>(val status: Int, val data: T?, val message: String?) {
    /**
     * Through these factories, status 2 has no message and status 1 no data.
     */
    companion object {
        @JvmStatic
        fun <T> success(data: T): Result<T> = Result(2, data, null)

        @JvmStatic
        fun <T> error(message: String): Result<T> = Result(1, null, message)
    }
}
