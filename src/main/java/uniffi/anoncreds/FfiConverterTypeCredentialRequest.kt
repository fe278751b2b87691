/*
 * Passes CredentialRequest objects across the native boundary as pointers. lower gets the pointer
 * through callWithPointer, lift wraps a received pointer in a new CredentialRequest, and read and
 * write carry it as an 8-byte long.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeCredentialRequest: FfiConverter<CredentialRequest, Pointer> {
    override fun lower(value: CredentialRequest): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): CredentialRequest {
        return CredentialRequest(value)
    }

    override fun read(buf: ByteBuffer): CredentialRequest {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Size of the one long that write puts.
     */
    override fun allocationSize(value: CredentialRequest) = 8

    override fun write(value: CredentialRequest, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
