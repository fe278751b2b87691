/*
 * Pairs an attribute's raw text with its encoded form, both strings.
 */
package uniffi.anoncreds

data class AttributeValues (
    var `raw`: String,
    var `encoded`: String
)
