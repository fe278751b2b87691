/*
 * Lets callers catch any declared native error as one sealed type, or one variant by its subclass.
 * When a call's status reports a declared error, rustCallWithError hands the error buffer to this
 * companion, and FfiConverterTypeAnoncredsError turns it into the matching subclass, which is then
 * thrown.
 */
package uniffi.anoncreds

/**
 * The errors the native library declares, one subclass a variant, each carrying its message.
 */
sealed class AnoncredsException(message: String) : Exception(message) {
    class ConversionException(message: String) : AnoncredsException(message)
    class SomethingWentWrong(message: String) : AnoncredsException(message)
    class CreateCrentialRequestException(message: String) : AnoncredsException(message)
    class CreateSchemaException(message: String) : AnoncredsException(message)
    class CreateCredentialDefinition(message: String) : AnoncredsException(message)
    class CreateRevocationRegistryDef(message: String) : AnoncredsException(message)
    class CreateRevocationStatusList(message: String) : AnoncredsException(message)
    class UpdateRevocationStatusList(message: String) : AnoncredsException(message)
    class CreateCredentialOffer(message: String) : AnoncredsException(message)
    class CreateCredential(message: String) : AnoncredsException(message)
    class ProcessCredential(message: String) : AnoncredsException(message)

    /**
     * Being the companion, it is passed simply as AnoncredsException, as in
     * rustCallWithError(AnoncredsException).
     */
    companion object ErrorHandler : CallStatusErrorHandler<AnoncredsException> {
        override fun lift(error_buf: RustBuffer.ByValue): AnoncredsException =
            FfiConverterTypeAnoncredsError.lift(error_buf)
    }
}
