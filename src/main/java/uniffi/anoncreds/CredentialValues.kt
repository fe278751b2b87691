/*
 * Holds a map from String keys to AttributeValues and, unlike its neighbours, is not Disposable.
 */
package uniffi.anoncreds

data class CredentialValues (
    var `values`: Map<String, AttributeValues>
)
