/*
 * Holds a required primary string and a nullable revocation string.
 */
package uniffi.anoncreds

data class CredentialDefinitionData (
    var `primary`: kotlin.String,
    var `revocation`: kotlin.String?
) {
    
}
