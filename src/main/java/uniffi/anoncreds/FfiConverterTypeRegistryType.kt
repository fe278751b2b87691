/*
 * Encodes RegistryType as a 4-byte integer equal to its ordinal plus one.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

object FfiConverterTypeRegistryType : FfiConverterRustBuffer<RegistryType> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 gives index -1, and too large a value runs past the array; both become a
        // RuntimeException.
        RegistryType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: RegistryType) = 4

    override fun write(value: RegistryType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
