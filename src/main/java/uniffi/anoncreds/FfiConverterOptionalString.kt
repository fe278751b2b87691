/*
 * Nullable String in a buffer: presence byte, length, UTF-8 bytes.
 */
package uniffi.anoncreds

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)
