package uniffi.anoncreds

/**
 * Exposes a private revocation registry definition as its JSON form.
 */
interface RevocationRegistryDefinitionPrivateInterface {

    /**
     * The result reads back through the JSON constructor unchanged.
     */
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
