/*
 * Reads and writes the three-part result of creating a credential definition: the public
 * definition, its private counterpart and the key correctness proof, in that fixed order.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

object FfiConverterTypeIssuerCreateCredentialDefinitionReturn: FfiConverterRustBuffer<IssuerCreateCredentialDefinitionReturn> {
    override fun read(buf: ByteBuffer): IssuerCreateCredentialDefinitionReturn {
        return IssuerCreateCredentialDefinitionReturn(
            FfiConverterTypeCredentialDefinition.read(buf),
            FfiConverterTypeCredentialDefinitionPrivate.read(buf),
            FfiConverterTypeCredentialKeyCorrectnessProof.read(buf),
        )
    }

    /**
     * The proof always adds 8 bytes, since its converter stores only a pointer, and the two
     * definition converters supply the rest of the total.
     */
    override fun allocationSize(value: IssuerCreateCredentialDefinitionReturn) = (
            FfiConverterTypeCredentialDefinition.allocationSize(value.credentialDefinition) +
            FfiConverterTypeCredentialDefinitionPrivate.allocationSize(value.credentialDefinitionPrivate) +
            FfiConverterTypeCredentialKeyCorrectnessProof.allocationSize(value.credentialKeyCorrectnessProof)
    )

    override fun write(value: IssuerCreateCredentialDefinitionReturn, buf: ByteBuffer) {
            FfiConverterTypeCredentialDefinition.write(value.credentialDefinition, buf)
            FfiConverterTypeCredentialDefinitionPrivate.write(value.credentialDefinitionPrivate, buf)
            // This field is written last, so read takes it last, from the final 8 bytes of this
            // record.
            FfiConverterTypeCredentialKeyCorrectnessProof.write(value.credentialKeyCorrectnessProof, buf)
    }
}
