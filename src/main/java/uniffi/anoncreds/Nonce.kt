package uniffi.anoncreds

import com.sun.jna.Pointer

/**
 * Handle to a native nonce; it has no accessors and is only handed back to native calls.
 */
class Nonce(
    pointer: Pointer
) : FFIObject(pointer) {

    /**
     * Creates a fresh native nonce; any failure surfaces as InternalException.
     */
    constructor() :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Nonce_new(_status)
})

    /**
     * FfiObject runs this once, after the last reference ends.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_Nonce_object_free(this.pointer, status)
        }
    }
}
