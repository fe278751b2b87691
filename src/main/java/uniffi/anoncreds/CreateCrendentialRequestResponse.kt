/*
 * Holds the request and metadata from createCredentialRequest; destroy releases both together.
 */
package uniffi.anoncreds

data class CreateCrendentialRequestResponse (
    var `request`: CredentialRequest,
    var `metadata`: CredentialRequestMetadata
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`request`,
            this.`metadata`
        )
    }
}
