/*
 * Wraps a native credential handle so that Kotlin code can build one from JSON and read its parts.
 * Each getter borrows the handle through callWithPointer and calls the matching native function
 * with a status out-parameter. It then lifts the raw result into a Kotlin String, a nullable
 * String or CredentialValues. Only the JSON constructor and getJson go through rustCallWithError,
 * so only those two can throw AnoncredsException.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

class Credential: FFIObject, CredentialInterface  {
    constructor(pointer: Pointer): super(pointer)

    /**
     * The JSON string is lowered and parsed on the native side, and the returned pointer goes to
     * the primary constructor. If parsing fails, an AnoncredsException is thrown and no Credential
     * object is created.
     */
    constructor(jsonString: String) : this(
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_new(
        FfiConverterString.lower(jsonString),_status)
}
    )

    /**
     * Releases the underlying Rust object.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_Credential_object_free(this.pointer, status)
        }
    }

    

    /**
     * The argument `it` is the pointer lent by callWithPointer for the length of the native call.
     */
    @Throws(InternalException::class)override fun `getSchemaId`(): String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_schema_id(it, _status)
}
}
    )
    }
    

    @Throws(InternalException::class)override fun `getCredDefId`(): String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_cred_def_id(it, _status)
}
}
    )
    }
    

    /**
     * Returns null when the credential has no revocation registry id, because the optional
     * converter lifts an absent value as null.
     */
    @Throws(InternalException::class)override fun `getRevRegId`(): String? {
            return FfiConverterOptionalTypeRevocationRegistryId.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_rev_reg_id(it, _status)
}
}
    )
    }
    

    /**
     * Returns the attribute values as a Kotlin CredentialValues object, not as JSON.
     */
    @Throws(InternalException::class)override fun `getValues`(): CredentialValues {
            return FfiConverterTypeCredentialValues.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_values(it, _status)
}
}
    )
    }
    

    @Throws(InternalException::class)override fun `getSignatureJson`(): String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_signature_json(it, _status)
}
}
    )
    }
    

    @Throws(InternalException::class)override fun `getSignatureCorrectnessProofJson`(): String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_signature_correctness_proof_json(it, _status)
}
}
    )
    }
    

    /**
     * Null for a credential without revocation registry data, as with getRevRegId.
     */
    @Throws(InternalException::class)override fun `getRevRegJson`(): String? {
            return FfiConverterOptionalString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_rev_reg_json(it, _status)
}
}
    )
    }
    

    /**
     * Null when the native side reports no witness data.
     */
    @Throws(InternalException::class)override fun `getWitnessJson`(): String? {
            return FfiConverterOptionalString.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_witness_json(it, _status)
}
}
    )
    }
    

    /**
     * Serialising the whole credential can fail on the native side, so this getter, unlike the
     * others, can throw AnoncredsException.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `getJson`(): String {
            return FfiConverterString.lift(
    callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Credential_get_json(it, _status)
}
}
    )
    }
}
