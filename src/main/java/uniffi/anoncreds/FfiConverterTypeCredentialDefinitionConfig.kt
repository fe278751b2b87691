/*
 * Converts CredentialDefinitionConfig, whose only field is the supportRevocation flag, by passing
 * each direction to FfiConverterBoolean. Its layout and size are therefore exactly those of one
 * boolean.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

public object FfiConverterTypeCredentialDefinitionConfig: FfiConverterRustBuffer<CredentialDefinitionConfig> {
    override fun read(buf: ByteBuffer): CredentialDefinitionConfig {
        return CredentialDefinitionConfig(
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: CredentialDefinitionConfig): Int {
        return FfiConverterBoolean.allocationSize(value.supportRevocation)
    }

    override fun write(value: CredentialDefinitionConfig, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.supportRevocation, buf)
    }
}
