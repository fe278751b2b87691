package uniffi.anoncreds

import java.nio.ByteBuffer

/**
 * A map inside a buffer: a 4-byte count, then each key and its value; the order read is kept.
 */
object FfiConverterMapStringAttributeValues : FfiConverterRustBuffer<Map<String, AttributeValues>> {
    override fun read(buf: ByteBuffer): Map<String, AttributeValues> {
        val count = buf.getInt()
        // LinkedHashMap keeps the buffer's order, so values come back in the order the credential
        // holds them.
        val map = LinkedHashMap<String, AttributeValues>(count)
        repeat(count) {
            // A repeated key keeps its last value, so the map can end up smaller than count.
            map[FfiConverterString.read(buf)] = FfiConverterTypeAttributeValues.read(buf)
        }
        return map
    }

    override fun allocationSize(value: Map<String, AttributeValues>) = 4 + value.entries.sumOf { (k, v) ->
        FfiConverterString.allocationSize(k) + FfiConverterTypeAttributeValues.allocationSize(v)
    }

    override fun write(value: Map<String, AttributeValues>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeAttributeValues.write(v, buf)
        }
    }
}
