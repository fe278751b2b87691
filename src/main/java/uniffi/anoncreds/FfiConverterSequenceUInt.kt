/*
 * List of UInt in a buffer: count, then four bytes each.
 */
package uniffi.anoncreds

object FfiConverterSequenceUInt : FfiConverterSequence<UInt>(FfiConverterUInt)
