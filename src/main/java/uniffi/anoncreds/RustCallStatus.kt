package uniffi.anoncreds

import com.sun.jna.Structure

/**
 * Passed by pointer as the last argument of every native call, which fills it in: code 0 is
 * success, 1 an error the API declares (error_buf holds it), 2 an internal failure (error_buf holds
 * its message).
 */
@Structure.FieldOrder("code", "error_buf")
open class RustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    /**
     * Native code fills this only on failure.
     */
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    fun <E : Exception> check(errorHandler: CallStatusErrorHandler<E>) {
        when (this.code.toInt()) {
            0 -> return
            // The handler takes over error_buf.
            1 -> throw errorHandler.lift(this.error_buf)
            // The message is read from error_buf, and lift then frees it.
            2 -> throw InternalException(FfiConverterString.lift(this.error_buf))
            else -> throw InternalException("Unknown rust call status: ${this.code}")
        }
    }
}
