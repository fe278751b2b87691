/*
 * Serializes CredentialRequestMetadata field by field: the blinding data string, then the nonce,
 * then the link secret name. allocationSize adds up the sizes of those same three fields.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

object FfiConverterTypeCredentialRequestMetadata: FfiConverterRustBuffer<CredentialRequestMetadata> {
    override fun read(buf: ByteBuffer): CredentialRequestMetadata {
        return CredentialRequestMetadata(
            FfiConverterString.read(buf),
            FfiConverterTypeNonce.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: CredentialRequestMetadata) = (
            FfiConverterString.allocationSize(value.linkSecretBlindingData) +
            FfiConverterTypeNonce.allocationSize(value.nonce) +
            FfiConverterString.allocationSize(value.linkSecretName)
    )

    /**
     * The order here must match read exactly, or bytes would be decoded into the wrong fields.
     */
    override fun write(value: CredentialRequestMetadata, buf: ByteBuffer) {
            FfiConverterString.write(value.linkSecretBlindingData, buf)
            FfiConverterTypeNonce.write(value.nonce, buf)
            FfiConverterString.write(value.linkSecretName, buf)
    }
}
