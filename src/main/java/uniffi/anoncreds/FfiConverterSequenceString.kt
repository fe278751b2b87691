/*
 * List of strings in a buffer: count, then each length-prefixed string.
 */
package uniffi.anoncreds

object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)
