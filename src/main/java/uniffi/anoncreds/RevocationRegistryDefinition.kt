/*
 * Wraps a native revocation registry definition, made by createRevocationRegistryDef or parsed
 * from JSON. Each getter runs inside callWithPointer, so the handle cannot be freed mid-call. The
 * native call goes through rustCall or rustCallWithError. The returned buffer is lifted into a
 * Kotlin value after callWithPointer has returned.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

/**
 * Kotlin handle to a native revocation registry definition.
 */
class RevocationRegistryDefinition(
    pointer: Pointer
) : FFIObject(pointer), RevocationRegistryDefinitionInterface {

    /**
     * Parses the JSON natively; JSON of the wrong shape, or text that is not JSON, throws
     * AnoncredsException.ConversionException, as JobsTest checks.
     */
    @Throws(AnoncredsException::class) constructor(`jsonString`: kotlin.String) :
        this(
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinition_new(FfiConverterString.lower(`jsonString`), _status)
})

    /**
     * FFIObject calls this once its call count reaches zero.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_RevocationRegistryDefinition_object_free(this.pointer, status)
        }
    }

    @Throws(InternalException::class)override fun `getIssuerId`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinition_get_issuer_id(it, _status)
}
        }.let {
            // FfiConverterString.lift copies the bytes into a String and frees the native buffer.
            FfiConverterString.lift(it)
        }

    @Throws(InternalException::class)override fun `getTag`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinition_get_tag(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }

    @Throws(InternalException::class)override fun `getCredDefId`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinition_get_cred_def_id(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * Returns a separate native copy of the value, released on its own.
     */
    @Throws(InternalException::class)override fun `getValue`(): RevocationRegistryDefinitionValue =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinition_get_value(it, _status)
}
        }.let {
            FfiConverterTypeRevocationRegistryDefinitionValue.lift(it)
        }

    @Throws(AnoncredsException::class, InternalException::class)override fun `getJson`(): String =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_RevocationRegistryDefinition_get_json(it, _status)
}
        }.let {
            // Feeding this output to the JSON constructor yields the same JSON again.
            FfiConverterString.lift(it)
        }
}
