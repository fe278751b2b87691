/*
 * Converts a CreateCrendentialRequestResponse by handing its request and then its metadata to
 * their own converters, one after the other in one buffer.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

public object FfiConverterTypeCreateCrendentialRequestResponse: FfiConverterRustBuffer<CreateCrendentialRequestResponse> {
    override fun read(buf: ByteBuffer): CreateCrendentialRequestResponse {
        // The buffer holds no field names, so read must take request before metadata, as write
        // emits them; swapping the order would give each converter the other's bytes.
        return CreateCrendentialRequestResponse(
            FfiConverterTypeCredentialRequest.read(buf),
            FfiConverterTypeCredentialRequestMetadata.read(buf),
        )
    }

    override fun allocationSize(value: CreateCrendentialRequestResponse): Int {
        // The total size is the sum of the two parts' sizes, with nothing extra between them.
        return FfiConverterTypeCredentialRequest.allocationSize(value.request) + FfiConverterTypeCredentialRequestMetadata.allocationSize(value.metadata)
    }

    override fun write(value: CreateCrendentialRequestResponse, buf: ByteBuffer) {
        FfiConverterTypeCredentialRequest.write(value.request, buf)
        FfiConverterTypeCredentialRequestMetadata.write(value.metadata, buf)
    }
}
