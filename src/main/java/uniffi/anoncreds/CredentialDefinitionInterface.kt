/*
 * Declares the read accessors that CredentialDefinition implements: schema id, signature type,
 * tag, issuer id and JSON. Only getJson declares AnoncredsException in addition to
 * InternalException.
 */
package uniffi.anoncreds

public interface CredentialDefinitionInterface {
    
    @Throws(InternalException::class)
    fun `getSchemaId`(): kotlin.String
    
    @Throws(InternalException::class)
    fun `getSignatureType`(): SignatureType
    
    @Throws(InternalException::class)
    fun `getTag`(): kotlin.String
    
    @Throws(InternalException::class)
    fun `getIssuerId`(): kotlin.String
    
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
