/*
 * RevocationStatusList implements this single JSON getter.
 */
package uniffi.anoncreds

interface RevocationStatusListInterface {
    
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
