/*
 * Encodes SignatureType as a 4-byte number that starts at 1.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

object FfiConverterTypeSignatureType : FfiConverterRustBuffer<SignatureType> {
    override fun read(buf: ByteBuffer) = try {
        // Wire values are 1-based: 1 maps to the first constant.
        SignatureType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        // With only CL defined, any number but 1 indexes outside values() and ends up here.
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SignatureType) = 4

    override fun write(value: SignatureType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
