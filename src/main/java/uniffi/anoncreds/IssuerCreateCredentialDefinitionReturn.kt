/*
 * Bundles the three results of createCredentialDefinition: the public definition, its private part
 * and the key correctness proof; destroy releases all three through Disposable.destroy.
 */
package uniffi.anoncreds

data class IssuerCreateCredentialDefinitionReturn (
    var `credentialDefinition`: CredentialDefinition,
    var `credentialDefinitionPrivate`: CredentialDefinitionPrivate,
    var `credentialKeyCorrectnessProof`: CredentialKeyCorrectnessProof
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`credentialDefinition`,
            this.`credentialDefinitionPrivate`,
            this.`credentialKeyCorrectnessProof`
        )
    }
}
