/*
 * Declares the four read operations of a credential request; all may throw InternalException, and
 * getJson also AnoncredsException.
 */
package uniffi.anoncreds

interface CredentialRequestInterface {
    
    @Throws(InternalException::class)
    fun `getBlindedCredentialSecretsJson`(): String
    @Throws(InternalException::class)
    fun `getBlindedCredentialSecretsCorrectnessProofJson`(): String
    @Throws(InternalException::class)
    fun `getNonce`(): Nonce
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): String
    
}
