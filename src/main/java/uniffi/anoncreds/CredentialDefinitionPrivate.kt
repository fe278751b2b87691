/*
 * Wraps a native credential definition private object held by a JNA pointer. JSON text goes in
 * through the secondary constructor and comes back out through getJson, while freeRustArcPtr
 * passes the pointer to the native free function.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

/**
 * The primary constructor adopts an existing native pointer; the JSON constructor below creates
 * one natively first and passes it here.
 */
class CredentialDefinitionPrivate(pointer: Pointer) :
    FFIObject(pointer),
    CredentialDefinitionPrivateInterface {

    /**
     *
     * @param `jsonString` A JSON string containing a `CredentialDefinitionPrivate` object.
     */
    @Throws(AnoncredsException::class) constructor(`jsonString`: kotlin.String) :
        this(
            rustCallWithError(AnoncredsException) { _status ->
                        _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialDefinitionPrivate_new(
            FfiConverterString.lower(`jsonString`),  _status)
            }
        )

    /**
     * Frees the native object behind this.pointer.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_CredentialDefinitionPrivate_object_free(this.pointer, status)
        }
    }


    @Throws(AnoncredsException::class, InternalException::class)override fun getJson(): kotlin.String {
        return callWithPointer {
            rustCallWithError(AnoncredsException) { _status ->
                _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialDefinitionPrivate_get_json(
                    it,
                    _status,
                )
            }
        }.let {
            // Converts the native string returned by get_json into a Kotlin String.
            FfiConverterString.lift(it)
        }
    }
}
