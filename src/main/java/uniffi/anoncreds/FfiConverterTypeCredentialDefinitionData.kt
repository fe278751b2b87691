/*
 * Converts CredentialDefinitionData as a required primary string followed by a revocation string
 * that may be null, which is handled by FfiConverterOptionalString.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

public object FfiConverterTypeCredentialDefinitionData: FfiConverterRustBuffer<CredentialDefinitionData> {
    /**
     * The buffer holds no field names, so read must take primary before revocation to match
     * write's order; reading them the other way would decode each with the wrong converter.
     */
    override fun read(buf: ByteBuffer): CredentialDefinitionData {
        return CredentialDefinitionData(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: CredentialDefinitionData): Int {
        return FfiConverterString.allocationSize(value.primary) + FfiConverterOptionalString.allocationSize(value.revocation)
    }

    override fun write(value: CredentialDefinitionData, buf: ByteBuffer) {
        FfiConverterString.write(value.primary, buf)
        FfiConverterOptionalString.write(value.revocation, buf)
    }
}
