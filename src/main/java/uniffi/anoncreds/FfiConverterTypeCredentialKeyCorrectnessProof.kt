/*
 * Converts CredentialKeyCorrectnessProof objects to and from the native pointer they wrap, either
 * directly through lower and lift or as an 8-byte long inside a ByteBuffer through write and read.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeCredentialKeyCorrectnessProof: FfiConverter<CredentialKeyCorrectnessProof, Pointer> {
    override fun lower(value: CredentialKeyCorrectnessProof): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): CredentialKeyCorrectnessProof {
        return CredentialKeyCorrectnessProof(value)
    }

    override fun read(buf: ByteBuffer): CredentialKeyCorrectnessProof {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Always 8, matching the single putLong in write, whatever the value holds.
     */
    override fun allocationSize(value: CredentialKeyCorrectnessProof) = 8

    override fun write(value: CredentialKeyCorrectnessProof, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
