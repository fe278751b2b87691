package uniffi.anoncreds

import java.nio.ByteBuffer

/**
 * Moves a Kotlin value across the native boundary: lower and lift convert it to and from the
 * type the native call takes, read and write to and from its form inside a RustBuffer.
 */
interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    // The exact number of bytes write puts for this value.
    fun allocationSize(value: KotlinType): Int

    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * Reads one value from the buffer, which must hold nothing else, and frees the buffer.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        // Throws when the buffer has no data pointer.
        val byteBuf = rbuf.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            // Leftover bytes mean the reader and writer disagree on layout, so this fails rather
            // than return a value that may be wrong.
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            // The buffer is freed whether read succeeds or throws.
            RustBuffer.free(rbuf)
        }
    }

    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        // The size comes from allocationSize. If write puts more, it throws
        // BufferOverflowException.
        val rbuf = RustBuffer.alloc(allocationSize(value))
        try {
            write(value, rbuf.asByteBuffer()!!)
            return rbuf
        } catch (e: Throwable) {
            RustBuffer.free(rbuf)
            throw e
        }
    }
}
