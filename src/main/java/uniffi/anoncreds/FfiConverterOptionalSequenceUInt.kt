/*
 * Nullable list of UInt: a presence byte, then count and items.
 */
package uniffi.anoncreds

object FfiConverterOptionalSequenceUInt : FfiConverterOptional<List<UInt>>(FfiConverterSequenceUInt)
