/*
 * A read-only view of a registry definition; only getJson declares AnoncredsException, while the
 * id, tag and value getters throw only InternalException.
 */
package uniffi.anoncreds

interface RevocationRegistryDefinitionInterface {
    
    @Throws(InternalException::class)
    fun `getIssuerId`(): kotlin.String
    
    @Throws(InternalException::class)
    fun `getTag`(): kotlin.String
    
    @Throws(InternalException::class)
    fun `getCredDefId`(): kotlin.String
    
    @Throws(InternalException::class)
    fun `getValue`(): RevocationRegistryDefinitionValue
    
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
