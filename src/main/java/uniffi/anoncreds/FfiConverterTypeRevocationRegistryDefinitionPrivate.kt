/*
 * Converts RevocationRegistryDefinitionPrivate objects to and from native pointers. It is also the
 * second field converter for IssuerCreateRevocationRegistryDefReturn, and its data follows
 * regDef's 8 bytes in the buffer.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeRevocationRegistryDefinitionPrivate: FfiConverter<RevocationRegistryDefinitionPrivate, Pointer> {
    override fun lower(value: RevocationRegistryDefinitionPrivate): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): RevocationRegistryDefinitionPrivate {
        return RevocationRegistryDefinitionPrivate(value)
    }

    override fun read(buf: ByteBuffer): RevocationRegistryDefinitionPrivate {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Always 8, so the combined return type's size is 16 no matter which object is passed.
     */
    override fun allocationSize(value: RevocationRegistryDefinitionPrivate) = 8

    override fun write(value: RevocationRegistryDefinitionPrivate, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
