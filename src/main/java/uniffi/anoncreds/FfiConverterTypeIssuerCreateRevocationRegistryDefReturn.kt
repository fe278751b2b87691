/*
 * Converts the two-field IssuerCreateRevocationRegistryDefReturn to and from a byte buffer by
 * delegating each field to its own converter. read, allocationSize and write must all use the same
 * field order: regDef first, then regDefPrivate.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

object FfiConverterTypeIssuerCreateRevocationRegistryDefReturn : FfiConverterRustBuffer<IssuerCreateRevocationRegistryDefReturn> {
    override fun read(buf: ByteBuffer): IssuerCreateRevocationRegistryDefReturn {
        return IssuerCreateRevocationRegistryDefReturn(
            FfiConverterTypeRevocationRegistryDefinition.read(buf),
            FfiConverterTypeRevocationRegistryDefinitionPrivate.read(buf),
        )
    }

    /**
     * The size is the sum of both fields; with the 8-byte pointer converters, 8 + 8 = 16 bytes.
     */
    override fun allocationSize(value: IssuerCreateRevocationRegistryDefReturn) = (
            FfiConverterTypeRevocationRegistryDefinition.allocationSize(value.regDef) +
            FfiConverterTypeRevocationRegistryDefinitionPrivate.allocationSize(value.regDefPrivate)
    )

    override fun write(value: IssuerCreateRevocationRegistryDefReturn, buf: ByteBuffer) {
            FfiConverterTypeRevocationRegistryDefinition.write(value.regDef, buf)
            FfiConverterTypeRevocationRegistryDefinitionPrivate.write(value.regDefPrivate, buf)
    }
}
