/*
 * Carries Prover objects across the native boundary as pointers. In a buffer, each Prover is
 * stored as a single long holding the pointer's native value.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeProver: FfiConverter<Prover, Pointer> {
    override fun lower(value: Prover): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): Prover {
        return Prover(value)
    }

    override fun read(buf: ByteBuffer): Prover {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed at 8 to match the single putLong in write and getLong in read, whatever the host
     * pointer width.
     */
    override fun allocationSize(value: Prover) = 8

    override fun write(value: Prover, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
