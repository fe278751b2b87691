/*
 * Handle to the private part of a registry definition, made by createRevocationRegistryDef or
 * parsed from JSON; getJson is its only accessor and reads the native value under callWithPointer.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

/**
 * Kotlin handle to the private part of a native revocation registry definition.
 */
class RevocationRegistryDefinitionPrivate(
    pointer: Pointer
) : FFIObject(pointer), RevocationRegistryDefinitionPrivateInterface {

    /**
     * Malformed or wrong-shape JSON throws AnoncredsException.ConversionException.
     */
    @Throws(AnoncredsException::class) constructor(`jsonString`: kotlin.String) :
        this(
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionPrivate_new(FfiConverterString.lower(`jsonString`), _status)
})

    /**
     * Runs when destroy, or the last call in flight, drops the call count to zero; calls made
     * after that throw IllegalStateException.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_RevocationRegistryDefinitionPrivate_object_free(this.pointer, status)
        }
    }

    @Throws(AnoncredsException::class, InternalException::class)override fun `getJson`(): String =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinitionPrivate_get_json(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }
}
