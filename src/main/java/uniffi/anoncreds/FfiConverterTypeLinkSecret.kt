/*
 * Passes LinkSecret objects across the native boundary as raw pointers. lower and lift convert
 * between an object and its pointer, while read and write store that pointer in a buffer as one
 * 64-bit integer.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeLinkSecret: FfiConverter<LinkSecret, Pointer> {
    override fun lower(value: LinkSecret): Pointer {
        // The block returns the pointer it receives unchanged, so the result is the object's own
        // handle.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): LinkSecret {
        return LinkSecret(value)
    }

    override fun read(buf: ByteBuffer): LinkSecret {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: LinkSecret) = 8

    override fun write(value: LinkSecret, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
