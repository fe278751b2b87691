/*
 * Converts Issuer handles to native pointers and back. In a buffer the pointer travels as an
 * 8-byte long, which read turns into a new Issuer through lift.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeIssuer: FfiConverter<Issuer, Pointer> {
    override fun lower(value: Issuer): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): Issuer {
        return Issuer(value)
    }

    override fun read(buf: ByteBuffer): Issuer {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * One long per pointer.
     */
    override fun allocationSize(value: Issuer) = 8

    override fun write(value: Issuer, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
