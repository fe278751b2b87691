/*
 * Turns an error sent from the native side into the matching AnoncredsException subclass. It reads
 * a 4-byte int tag, then reads the variant's message string with FfiConverterString. Only reading
 * works: allocationSize and write always throw, so errors can arrive from the native side but
 * never be sent there.
 */
package uniffi.anoncreds

import java.nio.ByteBuffer

public object FfiConverterTypeAnoncredsError : FfiConverterRustBuffer<AnoncredsException> {
    override fun read(buf: ByteBuffer): AnoncredsException {
        
            // The tag is read first and moves the buffer past its 4 bytes, so each branch reads
            // its message from just after it. Only tags 1 to 11 are known; any other value, 0
            // included, throws a RuntimeException.
            return when(buf.getInt()) {
            1 -> AnoncredsException.ConversionException(FfiConverterString.read(buf))
            2 -> AnoncredsException.SomethingWentWrong(FfiConverterString.read(buf))
            3 -> AnoncredsException.CreateCrentialRequestException(FfiConverterString.read(buf))
            4 -> AnoncredsException.CreateSchemaException(FfiConverterString.read(buf))
            5 -> AnoncredsException.CreateCredentialDefinition(FfiConverterString.read(buf))
            6 -> AnoncredsException.CreateRevocationRegistryDef(FfiConverterString.read(buf))
            7 -> AnoncredsException.CreateRevocationStatusList(FfiConverterString.read(buf))
            8 -> AnoncredsException.UpdateRevocationStatusList(FfiConverterString.read(buf))
            9 -> AnoncredsException.CreateCredentialOffer(FfiConverterString.read(buf))
            10 -> AnoncredsException.CreateCredential(FfiConverterString.read(buf))
            11 -> AnoncredsException.ProcessCredential(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    override fun allocationSize(value: AnoncredsException): Int {
        throw RuntimeException("Writing Errors is not supported")
    }

    override fun write(value: AnoncredsException, buf: ByteBuffer) {
        throw RuntimeException("Writing Errors is not supported")
    }

}
