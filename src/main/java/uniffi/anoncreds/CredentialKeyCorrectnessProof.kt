/*
 * Wraps a native credential key correctness proof held by a JNA pointer. JSON text enters through
 * the secondary constructor, getJson serializes the native object back to JSON, and freeRustArcPtr
 * passes the pointer to the native free function.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

/**
 * The primary constructor adopts an already created native pointer; the JSON constructor runs the
 * native new call first and passes its result here.
 */
class CredentialKeyCorrectnessProof(pointer: Pointer) :
    FFIObject(pointer),
    CredentialKeyCorrectnessProofInterface {

    /**
     *
     * @param `jsonString` A JSON string containing a `CredentialKeyCorrectnessProof` object.
     */
    @Throws(AnoncredsException::class) constructor(`jsonString`: kotlin.String) :
        this(
            rustCallWithError(AnoncredsException) { _status ->
                        _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialKeyCorrectnessProof_new(
            FfiConverterString.lower(`jsonString`),  _status)
            }
        )

    /**
     * Releases the native object behind this.pointer.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_CredentialKeyCorrectnessProof_object_free(this.pointer, status)
        }
    }


    @Throws(AnoncredsException::class, InternalException::class)override fun getJson(): kotlin.String {
        return callWithPointer {
            rustCallWithError(AnoncredsException) { _status ->
                _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialKeyCorrectnessProof_get_json(
                    it,
                    _status,
                )
            }
        }.let {
            // Lifts the native string returned by get_json into a Kotlin String.
            FfiConverterString.lift(it)
        }
    }
}
