/*
 * Declares getJson, the JSON export that CredentialDefinitionPrivate implements over native code.
 */
package uniffi.anoncreds

public interface CredentialDefinitionPrivateInterface {

    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
