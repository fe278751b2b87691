/*
 * Passes a RevocationStatusList across the boundary as its raw native pointer rather than as a
 * copy of its data.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer
import java.nio.ByteBuffer

object FfiConverterTypeRevocationStatusList: FfiConverter<RevocationStatusList, Pointer> {
    override fun lower(value: RevocationStatusList): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): RevocationStatusList {
        // The new handle owns the pointer it is given and frees it when destroyed.
        return RevocationStatusList(value)
    }

    override fun read(buf: ByteBuffer): RevocationStatusList {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Eight bytes matches the getLong and putLong used for the address.
     */
    override fun allocationSize(value: RevocationStatusList) = 8

    override fun write(value: RevocationStatusList, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
