/*
 * A plain schema record, compared field by field as a data class.
 */
package uniffi.anoncreds

data class Schema (
    var `name`: String,
    var `version`: String,
    var `issuerId`: String,
    var `attrNames`: List<String>
)
