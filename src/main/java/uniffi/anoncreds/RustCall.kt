package uniffi.anoncreds

/**
 * Calls into the native library with a fresh status, then throws what the status reports: a
 * declared error through errorHandler, an internal failure as InternalException.
 */
inline fun <U, E : Exception> rustCallWithError(errorHandler: CallStatusErrorHandler<E>, callback: (RustCallStatus) -> U): U {
    val status = RustCallStatus()
    // The status is filled during the call and read only after it returns.
    val returnValue = callback(status)
    // On failure this throws, so the return value is dropped.
    status.check(errorHandler)
    return returnValue
}

/**
 * For calls that declare no error: any failure surfaces as InternalException.
 */
inline fun <U> rustCall(callback: (RustCallStatus) -> U): U =
    rustCallWithError(InternalException, callback)
