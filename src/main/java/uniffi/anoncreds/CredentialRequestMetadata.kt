/*
 * Holds link secret blinding data, a nonce and a link secret name; destroy forwards every field to
 * Disposable.destroy.
 */
package uniffi.anoncreds

data class CredentialRequestMetadata (
    var `linkSecretBlindingData`: String, 
    var `nonce`: Nonce, 
    var `linkSecretName`: String
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`linkSecretBlindingData`,
            this.`nonce`,
            this.`linkSecretName`
        )
    }
}
