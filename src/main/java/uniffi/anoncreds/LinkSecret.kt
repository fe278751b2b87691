package uniffi.anoncreds

import com.sun.jna.Pointer

/**
 * Handle to the prover's native link secret.
 */
class LinkSecret(
    pointer: Pointer
) : FFIObject(pointer), LinkSecretInterface {

    /**
     * Makes a new random link secret on the native side.
     */
    constructor() :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_LinkSecret_new(_status)
})

    /**
     * FFIObject runs this once, when the owner and all calls in flight are done.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_LinkSecret_object_free(this.pointer, status)
        }
    }

    /**
     * The result is the secret as decimal digits only.
     */
    @Throws(InternalException::class)override fun `getBigNumber`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_LinkSecret_get_big_number(it, _status)
}
        }.let {
            // lift frees the returned buffer after copying out the string.
            FfiConverterString.lift(it)
        }

    /**
     * The JSON reads back through newFromJson to the same big number.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `getJson`(): String =
        callWithPointer {
    // Only this getter can report a declared error, so only it passes AnoncredsException as the
    // handler.
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_LinkSecret_get_json(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }

    companion object {
        /**
         * Reads a link secret back from the JSON that getJson wrote; malformed input throws
         * AnoncredsException.
         */
        @Throws(AnoncredsException::class)
        fun `newFromJson`(`jsonString`: String): LinkSecret =
            LinkSecret(
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_LinkSecret_new_from_json(FfiConverterString.lower(`jsonString`), _status)
})
    }
}
