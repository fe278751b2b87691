package uniffi.anoncreds

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer whose memory belongs to the native library; it crosses the boundary by value and
 * is released through rustbuffer_free.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * The field order must match the native struct: capacity, len, data.
     */
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        /**
         * Memory comes from the native side, so it must be released with free; the JVM never
         * collects it.
         */
        internal fun alloc(size: Int) = rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_rustbuffer_alloc(size, status)
        }

        internal fun free(buf: RustBuffer.ByValue) = rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_rustbuffer_free(buf, status)
        }
    }

    // All values inside a buffer are big-endian.
    fun asByteBuffer(): ByteBuffer? =
        this.data?.getByteBuffer(0, this.len.toLong())?.order(ByteOrder.BIG_ENDIAN)
}
