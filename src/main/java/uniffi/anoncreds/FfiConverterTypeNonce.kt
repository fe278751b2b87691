/*
 * Moves Nonce objects to and from native code as pointers. read and write reuse lift and lower, so
 * buffer encoding and direct passing always produce the same handle.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeNonce: FfiConverter<Nonce, Pointer> {
    override fun lower(value: Nonce): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): Nonce {
        // Wraps the given pointer as it is, with no check that it is non-null or valid.
        return Nonce(value)
    }

    override fun read(buf: ByteBuffer): Nonce {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: Nonce) = 8

    override fun write(value: Nonce, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
