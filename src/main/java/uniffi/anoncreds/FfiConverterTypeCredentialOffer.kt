/*
 * Maps CredentialOffer handles to native pointers and back: write stores the pointer's address as
 * a long, and read builds a new CredentialOffer around that address.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeCredentialOffer: FfiConverter<CredentialOffer, Pointer> {
    override fun lower(value: CredentialOffer): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): CredentialOffer {
        return CredentialOffer(value)
    }

    override fun read(buf: ByteBuffer): CredentialOffer {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed at 8 bytes because write emits exactly one long.
     */
    override fun allocationSize(value: CredentialOffer) = 8

    override fun write(value: CredentialOffer, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
