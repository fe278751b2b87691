package uniffi.anoncreds

/**
 * A failure of the native library that its API does not declare.
 */
class InternalException(message: String) : Exception(message) {
    // A call that declares no error still gets a handler, for a status that reports one anyway.
    companion object ErrorHandler : CallStatusErrorHandler<InternalException> {
        override fun lift(error_buf: RustBuffer.ByValue): InternalException {
            // The buffer is freed unread, since there is no declared error type to decode it.
            RustBuffer.free(error_buf)
            return InternalException("Unexpected declared error from a call that declares none")
        }
    }
}
