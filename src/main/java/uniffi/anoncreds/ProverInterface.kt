/*
 * Declares the three prover operations that Prover implements, each with the exceptions its native
 * call can raise: creating a credential request, processing a credential (which returns nothing)
 * and generating a link secret.
 */
package uniffi.anoncreds

interface ProverInterface {
    @Throws(AnoncredsException::class, InternalException::class)
    fun `createCredentialRequest`(`entropy`: String?, `proverDid`: String?, `credDef`: CredentialDefinition, `linkSecret`: LinkSecret, `linkSecretId`: String, `credentialOffer`: CredentialOffer): CreateCrendentialRequestResponse
    @Throws(AnoncredsException::class, InternalException::class)
    fun `processCredential`(`credential`: Credential, `credRequestMetadata`: CredentialRequestMetadata, `linkSecret`: LinkSecret, `credDef`: CredentialDefinition, `revRegDef`: RevocationRegistryDefinition?)
    @Throws(InternalException::class)
    fun `createLinkSecret`(): LinkSecret
}
