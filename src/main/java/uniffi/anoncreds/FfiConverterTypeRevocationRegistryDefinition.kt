/*
 * Passes RevocationRegistryDefinition objects to and from native code by pointer. This converter
 * is also used for the regDef field of IssuerCreateRevocationRegistryDefReturn, so its 8-byte
 * encoding sets where the next field starts.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeRevocationRegistryDefinition: FfiConverter<RevocationRegistryDefinition, Pointer> {
    override fun lower(value: RevocationRegistryDefinition): Pointer {
        // callWithPointer gives this block the object's pointer, and the block returns it as is.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): RevocationRegistryDefinition {
        return RevocationRegistryDefinition(value)
    }

    override fun read(buf: ByteBuffer): RevocationRegistryDefinition {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: RevocationRegistryDefinition) = 8

    override fun write(value: RevocationRegistryDefinition, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
