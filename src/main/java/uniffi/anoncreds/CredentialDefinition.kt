/*
 * Wraps a native credential definition held behind a JNA Pointer. An instance is built either from
 * a pointer it is given or by passing a JSON string to the native constructor. Each getter hands
 * the held pointer to a native function through callWithPointer and a rust call wrapper, then
 * turns the raw result into a Kotlin value with an FfiConverter. freeRustArcPtr passes the same
 * pointer to the native free function.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

class CredentialDefinition: FFIObject, CredentialDefinitionInterface {

    constructor(pointer: Pointer) : super(pointer)

    /**
     * The JSON string is lowered to its FFI form and given to the native constructor; the pointer
     * that comes back feeds the primary constructor, and native errors are routed through
     * rustCallWithError with AnoncredsException.
     */
    constructor(jsonString: String): this(
        rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialDefinition_new(FfiConverterString.lower(jsonString),_status)
})

    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_CredentialDefinition_object_free(this.pointer, status)
        }
    }

    @Throws(InternalException::class)
    override fun getSchemaId(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialDefinition_get_schema_id(it,_status)
}
        }.let { FfiConverterString.lift(it) }


    /**
     * The raw result is lifted with FfiConverterTypeSignatureType instead of the string converter
     * used by the other getters.
     */
    @Throws(InternalException::class)
    override fun getSignatureType(): SignatureType =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialDefinition_get_signature_type(it,_status)
}
        }.let { FfiConverterTypeSignatureType.lift(it) }


    @Throws(InternalException::class)
    override fun getTag(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialDefinition_get_tag(it,_status)
}
        }.let { FfiConverterString.lift(it) }


    @Throws(InternalException::class)
    override fun getIssuerId(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialDefinition_get_issuer_id(it,_status)
}
        }.let { FfiConverterString.lift(it) }


    @Throws(AnoncredsException::class, InternalException::class)
    override fun getJson(): String =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialDefinition_get_json(it,_status)
}
        }.let { FfiConverterString.lift(it) }

}
