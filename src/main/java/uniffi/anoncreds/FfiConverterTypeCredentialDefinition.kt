/*
 * Passes CredentialDefinition objects as raw pointers: lower takes the pointer, lift wraps one,
 * and read and write move its 8-byte value through a buffer.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeCredentialDefinition: FfiConverter<CredentialDefinition, Pointer> {

    override fun lower(value: CredentialDefinition): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): CredentialDefinition {
        return CredentialDefinition(value)
    }

    override fun read(buf: ByteBuffer): CredentialDefinition {
        // Pointers are read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * The size is always 8, since the buffer gets only the pointer's native value, never the
     * definition's contents.
     */
    override fun allocationSize(value: CredentialDefinition) = 8

    override fun write(value: CredentialDefinition, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
