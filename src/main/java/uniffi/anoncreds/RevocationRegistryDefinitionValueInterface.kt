/*
 * Lists the getters that RevocationRegistryDefinitionValue implements; of these, only getJson
 * declares AnoncredsException alongside InternalException.
 */
package uniffi.anoncreds

interface RevocationRegistryDefinitionValueInterface {
    
    @Throws(InternalException::class)
    fun `getMaxCredNum`(): kotlin.UInt
    
    @Throws(InternalException::class)
    fun `getTailsHash`(): kotlin.String
    
    @Throws(InternalException::class)
    fun `getTailsLocation`(): kotlin.String
    
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
