/*
 * Data holder with a single mutable flag, supportRevocation.
 */
package uniffi.anoncreds

data class CredentialDefinitionConfig (
    var `supportRevocation`: kotlin.Boolean
) {
    
}
