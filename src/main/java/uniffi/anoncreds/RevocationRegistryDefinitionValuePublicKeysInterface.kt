/*
 * Only contract is getJson, which RevocationRegistryDefinitionValuePublicKeys implements.
 */
package uniffi.anoncreds

interface RevocationRegistryDefinitionValuePublicKeysInterface {
    
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
