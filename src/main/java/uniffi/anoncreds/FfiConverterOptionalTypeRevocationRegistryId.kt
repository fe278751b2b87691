package uniffi.anoncreds

// A revocation registry id is a plain string.
object FfiConverterOptionalTypeRevocationRegistryId : FfiConverterRustBuffer<String?> by FfiConverterOptionalString
