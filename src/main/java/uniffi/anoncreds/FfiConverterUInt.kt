/*
 * Passes UInt through the native Int type and four buffer bytes.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

// Crosses as the Int with the same 32 bits.
object FfiConverterUInt : FfiConverter<UInt, Int> {
    /**
     * The bits are reinterpreted: Int -1 lifts to 4294967295u, and lowering gives -1 back.
     */
    override fun lift(value: Int) = value.toUInt()

    override fun lower(value: UInt) = value.toInt()

    override fun read(buf: ByteBuffer) = lift(buf.getInt())

    override fun allocationSize(value: UInt) = 4

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(lower(value))
    }
}
