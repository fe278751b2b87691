/*
 * Declares read access to a credential's parts: schema, definition and revocation registry IDs,
 * values, and several JSON-encoded pieces.
 */
package uniffi.anoncreds

public interface CredentialInterface {
    @Throws(InternalException::class)
    fun getSchemaId(): kotlin.String
    @Throws(InternalException::class)
    fun getCredDefId(): kotlin.String
    /**
     * Nullable, as are the revocation registry and witness JSON getters below.
     */
    @Throws(InternalException::class)
    fun getRevRegId(): kotlin.String?
    
    @Throws(InternalException::class)
    fun getValues(): CredentialValues
    /**
     * Signature data comes back as JSON strings rather than typed objects.
     */
    @Throws(InternalException::class)
    fun getSignatureJson(): kotlin.String
    @Throws(InternalException::class)
    fun getSignatureCorrectnessProofJson(): kotlin.String
    @Throws(InternalException::class)
    fun getRevRegJson(): kotlin.String?
    @Throws(InternalException::class)
    fun getWitnessJson(): kotlin.String?
    @Throws(AnoncredsException::class, InternalException::class)
    fun getJson(): kotlin.String
}
