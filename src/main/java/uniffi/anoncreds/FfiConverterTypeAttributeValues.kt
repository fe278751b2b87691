/*
 * Converts AttributeValues to and from a buffer as two strings in a fixed order, raw then encoded.
 * Read fills the constructor by position, so write and allocationSize must keep that same order.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

public object FfiConverterTypeAttributeValues: FfiConverterRustBuffer<AttributeValues> {
    override fun read(buf: ByteBuffer): AttributeValues {
        return AttributeValues(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: AttributeValues): Int {
        return FfiConverterString.allocationSize(value.raw) + FfiConverterString.allocationSize(value.encoded)
    }

    override fun write(value: AttributeValues, buf: ByteBuffer) {
        FfiConverterString.write(value.raw, buf)
        FfiConverterString.write(value.encoded, buf)
    }
}
