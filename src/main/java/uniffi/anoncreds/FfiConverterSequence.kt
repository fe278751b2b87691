package uniffi.anoncreds

import java.nio.ByteBuffer

/**
 * A list inside a buffer: a 4-byte count, then each item as inner writes it.
 */
open class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    /**
     * Reads the count first and then the items in order. A negative count makes List throw.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { inner.read(buf) }

    /**
     * Example: listOf(0u, 2u) takes 4 + 4 + 4 = 12 bytes.
     */
    override fun allocationSize(value: List<T>) = 4 + value.sumOf { inner.allocationSize(it) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}
