package uniffi.anoncreds

/**
 * Only getJson declares AnoncredsException; getBigNumber can throw only InternalException.
 */
interface LinkSecretInterface {
    
    /**
     * Errors can surface only as InternalException.
     */
    @Throws(InternalException::class)
    fun `getBigNumber`(): kotlin.String
    
    /**
     * The result is what LinkSecret.newFromJson reads back.
     */
    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
