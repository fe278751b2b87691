/*
 * Passes ULong through the native Long type and eight buffer bytes.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

// Crosses as the Long with the same 64 bits.
object FfiConverterULong : FfiConverter<ULong, Long> {
    /**
     * The bits are reinterpreted: Long -1 lifts to 18446744073709551615u, and lowering gives -1
     * back.
     */
    override fun lift(value: Long) = value.toULong()

    override fun lower(value: ULong) = value.toLong()

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: ULong) = 8

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
