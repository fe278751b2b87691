/*
 * Passes CredentialDefinitionPrivate objects across the native boundary as raw pointers. Lower
 * takes the object's pointer and lift wraps a pointer in a new object. Read and write move only
 * that pointer's 8-byte value through a buffer.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeCredentialDefinitionPrivate: FfiConverter<CredentialDefinitionPrivate, Pointer> {

    override fun lower(value: CredentialDefinitionPrivate): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): CredentialDefinitionPrivate {
        return CredentialDefinitionPrivate(value)
    }

    /**
     * Read rebuilds the object by passing the stored address to lift. The buffer carries only that
     * address, not the object's data.
     */
    override fun read(buf: ByteBuffer): CredentialDefinitionPrivate {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: CredentialDefinitionPrivate) = 8

    override fun write(value: CredentialDefinitionPrivate, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
