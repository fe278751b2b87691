/*
 * Moves RevocationRegistryDefinitionValue objects across the native boundary as pointers. lower
 * returns an object's handle, lift wraps a handle in a new object, and read and write move that
 * handle through a buffer as a 64-bit integer.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeRevocationRegistryDefinitionValue: FfiConverter<RevocationRegistryDefinitionValue, Pointer> {
    override fun lower(value: RevocationRegistryDefinitionValue): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): RevocationRegistryDefinitionValue {
        // Each call creates a new wrapper object, even when the pointer is the same.
        return RevocationRegistryDefinitionValue(value)
    }

    override fun read(buf: ByteBuffer): RevocationRegistryDefinitionValue {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: RevocationRegistryDefinitionValue) = 8

    override fun write(value: RevocationRegistryDefinitionValue, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
