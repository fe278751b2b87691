/*
 * Wraps a native anoncreds revocation registry definition value that is held behind a JNA pointer,
 * either adopted directly or created by passing a JSON string to the native constructor. Each
 * getter passes the held pointer through callWithPointer into one native call and lifts the result
 * into a Kotlin UInt or String with the matching FfiConverter. freeRustArcPtr releases the native
 * object, so getters must not run after it. getJson and the JSON constructor use
 * rustCallWithError(AnoncredsException), which matches their declared exception; the other getters
 * use plain rustCall.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

class RevocationRegistryDefinitionValue(
    pointer: Pointer
) : FFIObject(pointer), RevocationRegistryDefinitionValueInterface {
    /**
     * The JSON is lowered to the native string form and parsed on the native side; if parsing
     * fails, the exception is thrown before the primary constructor runs.
     */
    constructor(jsonString: kotlin.String) :
        this(
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionValue_new(FfiConverterString.lower(jsonString), _status)
})

    // Releases the Rust-side object once the last reference is dropped.
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_RevocationRegistryDefinitionValue_object_free(this.pointer, status)
        }
    }

    /**
     * The result is lifted as an unsigned UInt, so a count above Int.MAX_VALUE still reads as
     * positive.
     */
    @Throws(InternalException::class)override fun `getMaxCredNum`(): kotlin.UInt {
            return FfiConverterUInt.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionValue_get_max_cred_num(
        it, _status)
}
    }
    )
    }
    
    @Throws(InternalException::class)override fun `getTailsHash`(): kotlin.String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionValue_get_tails_hash(
        it, _status)
}
    }
    )
    }
    
    @Throws(InternalException::class)override fun `getTailsLocation`(): kotlin.String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionValue_get_tails_location(
        it, _status)
}
    }
    )
    }
    
    @Throws(AnoncredsException::class, InternalException::class)override fun `getJson`(): kotlin.String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionValue_get_json(
        it, _status)
}
    }
    )
    }
    
}
