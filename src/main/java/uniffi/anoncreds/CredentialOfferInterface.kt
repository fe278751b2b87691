/*
 * Declares the read accessors that CredentialOffer implements. Only getJson declares
 * AnoncredsException, getMethodName may return null, and getNonce returns a Nonce rather than a
 * string.
 */
package uniffi.anoncreds

public interface CredentialOfferInterface {
    @Throws(InternalException::class)
    fun `getSchemaId`(): kotlin.String
    @Throws(InternalException::class)
    fun `getCredDefId`(): kotlin.String
    @Throws(InternalException::class)
    fun `getKeyCorrectnessProof`(): kotlin.String
    @Throws(InternalException::class)
    fun `getNonce`(): Nonce
    @Throws(InternalException::class)
    fun `getMethodName`(): kotlin.String?
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
