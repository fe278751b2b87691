package uniffi.anoncreds

import java.nio.ByteBuffer

/**
 * An optional value inside a buffer: one byte, 0 when absent, or 1 followed by the value as inner
 * writes it. Absent is not the same as zero or empty.
 */
open class FfiConverterOptional<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    override fun read(buf: ByteBuffer): T? =
        if (buf.get().toInt() == 0) null else inner.read(buf)

    /**
     * Example: absent takes 1 byte; a present ULong takes 1 + 8 = 9.
     */
    override fun allocationSize(value: T?) = if (value == null) 1 else 1 + inner.allocationSize(value)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            inner.write(value, buf)
        }
    }
}
