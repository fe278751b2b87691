/*
 * Wraps the native public keys of a revocation registry definition value behind a JNA pointer. An
 * instance is either built from an existing pointer or created by passing JSON to the native
 * constructor. Its only query serialises the keys back to JSON through the held pointer.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

class RevocationRegistryDefinitionValuePublicKeys(
    pointer: Pointer
) : FFIObject(pointer), RevocationRegistryDefinitionValuePublicKeysInterface {
    /**
     * Native parsing errors here become AnoncredsException, so no wrapper object is created.
     */
    constructor(jsonString: kotlin.String) :
        this(
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionValuePublicKeys_new(FfiConverterString.lower(jsonString), _status)
})

    // Releases the Rust-side object once the last reference is dropped.
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_RevocationRegistryDefinitionValuePublicKeys_object_free(this.pointer, status)
        }
    }

    @Throws(AnoncredsException::class, InternalException::class)override fun `getJson`(): kotlin.String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionValuePublicKeys_get_json(
        it, _status)
}
    }
    )
    }
    
}
