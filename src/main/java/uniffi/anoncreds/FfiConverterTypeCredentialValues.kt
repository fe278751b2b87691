/*
 * Wraps a single map from String to AttributeValues. Reading, sizing and writing all go to the map
 * converter, so CredentialValues adds no bytes of its own.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

object FfiConverterTypeCredentialValues: FfiConverterRustBuffer<CredentialValues> {
    override fun read(buf: ByteBuffer): CredentialValues {
        return CredentialValues(
            FfiConverterMapStringAttributeValues.read(buf),
        )
    }

    override fun allocationSize(value: CredentialValues) = (
            FfiConverterMapStringAttributeValues.allocationSize(value.values)
    )

    override fun write(value: CredentialValues, buf: ByteBuffer) {
            FfiConverterMapStringAttributeValues.write(value.values, buf)
    }
}
