/*
 * Nullable ULong in a buffer: 1 byte, or 9 when present.
 */
package uniffi.anoncreds

object FfiConverterOptionalULong : FfiConverterOptional<ULong>(FfiConverterULong)
