/*
 * Wraps a native revocation status list behind a JNA pointer, built from a pointer or from JSON
 * parsed natively. getJson reads the list back as JSON through the held pointer, and
 * freeRustArcPtr releases the native object, so it comes last.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

class RevocationStatusList(
    pointer: Pointer
) : FFIObject(pointer), RevocationStatusListInterface {
    constructor(jsonString: kotlin.String) :
        this(
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationStatusList_new(FfiConverterString.lower(jsonString), _status)
})

    // Releases the Rust-side object once the last reference is dropped.
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_RevocationStatusList_object_free(this.pointer, status)
        }
    }

    /**
     * Native serialisation errors surface as AnoncredsException rather than InternalException.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `getJson`(): kotlin.String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationStatusList_get_json(
        it, _status)
}
    }
    )
    }
    
}
