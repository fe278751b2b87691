/*
 * Passes Credential objects across the native boundary as raw pointers. Lower takes the object's
 * pointer, lift wraps a pointer in a new Credential, and read and write store that pointer as an
 * 8-byte long in a buffer.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeCredential: FfiConverter<Credential, Pointer> {

    override fun lower(value: Credential): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): Credential {
        return Credential(value)
    }

    override fun read(buf: ByteBuffer): Credential {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * The size is fixed at 8 because only the pointer's value is written, whatever the credential
     * holds.
     */
    override fun allocationSize(value: Credential) = 8

    override fun write(value: Credential, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
