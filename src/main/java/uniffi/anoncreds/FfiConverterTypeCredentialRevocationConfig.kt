/*
 * Encodes a CredentialRevocationConfig as its revocation registry definition, then the private
 * part of that definition, then the registry index as an unsigned int, with each field handled by
 * its own converter.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

object FfiConverterTypeCredentialRevocationConfig: FfiConverterRustBuffer<CredentialRevocationConfig> {
    override fun read(buf: ByteBuffer): CredentialRevocationConfig {
        return CredentialRevocationConfig(
            FfiConverterTypeRevocationRegistryDefinition.read(buf),
            FfiConverterTypeRevocationRegistryDefinitionPrivate.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * This is the sum of the three field sizes, taken from the same converters that write uses, so
     * the buffer fits what write emits.
     */
    override fun allocationSize(value: CredentialRevocationConfig) = (
            FfiConverterTypeRevocationRegistryDefinition.allocationSize(value.regDef) +
            FfiConverterTypeRevocationRegistryDefinitionPrivate.allocationSize(value.regDefPrivate) +
            FfiConverterUInt.allocationSize(value.registryIdx)
    )

    override fun write(value: CredentialRevocationConfig, buf: ByteBuffer) {
            FfiConverterTypeRevocationRegistryDefinition.write(value.regDef, buf)
            FfiConverterTypeRevocationRegistryDefinitionPrivate.write(value.regDefPrivate, buf)
            FfiConverterUInt.write(value.registryIdx, buf)
    }
}
