/*
 * Lays out a Schema in a buffer as three length-prefixed strings followed by the attribute-name
 * list.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

/**
 * Fields are read and written in the order of Schema's constructor.
 */
object FfiConverterTypeSchema: FfiConverterRustBuffer<Schema> {
    override fun read(buf: ByteBuffer): Schema {
        return Schema(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * For the schema employee, 1.0, did:example:issuer, [name, role], this gives 12 + 7 + 22 + 20
     * = 61 bytes; the last term is 4 for the count plus 8 for each name.
     */
    override fun allocationSize(value: Schema) = (
            FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.version) +
            FfiConverterString.allocationSize(value.issuerId) +
            FfiConverterSequenceString.allocationSize(value.attrNames)
    )

    override fun write(value: Schema, buf: ByteBuffer) {
            FfiConverterString.write(value.name, buf)
            FfiConverterString.write(value.version, buf)
            FfiConverterString.write(value.issuerId, buf)
            FfiConverterSequenceString.write(value.attrNames, buf)
    }
}
