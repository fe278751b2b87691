package uniffi.anoncreds

/**
 * Turns the error_buf of a call that failed with a declared error into the exception to throw.
 */
interface CallStatusErrorHandler<E> {
    /**
     * Called only for status code 1, with the error_buf that call filled in.
     */
    fun lift(error_buf: RustBuffer.ByValue): E
}
