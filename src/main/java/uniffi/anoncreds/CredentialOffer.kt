/*
 * Wraps a native credential offer pointer held by the FFIObject base. A string goes to the native
 * constructor, and each getter hands the pointer to a matching native function and lifts the raw
 * result into a Kotlin value. freeRustArcPtr passes the pointer to the native free call.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

public class CredentialOffer(
    pointer: Pointer
) : FFIObject(pointer), CredentialOfferInterface {

    /**
     * Lowers the string and passes it, with a status slot, to the native constructor; the returned
     * pointer feeds the primary constructor, and native errors surface as AnoncredsException.
     */
    @Throws(AnoncredsException::class) constructor(`jsonString`: kotlin.String) :
        this(
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialOffer_new(FfiConverterString.lower(`jsonString`), _status)
})

    // Releases the Rust-side Arc once the call counter reaches zero.
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_CredentialOffer_object_free(this.pointer, status)
        }
    }
    
    /**
     * Runs the native getter with this object's pointer as it, then lifts the raw result; the
     * getters below follow this same pattern.
     */
    @Throws(InternalException::class)override fun `getSchemaId`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialOffer_get_schema_id(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }
    
    
    @Throws(InternalException::class)override fun `getCredDefId`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialOffer_get_cred_def_id(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }
    
    
    @Throws(InternalException::class)override fun `getKeyCorrectnessProof`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialOffer_get_key_correctness_proof(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }
    
    
    @Throws(InternalException::class)override fun `getNonce`(): Nonce =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialOffer_get_nonce(it, _status)
}
        }.let {
            // Rebuilt with the Nonce converter rather than the string one.
            FfiConverterTypeNonce.lift(it)
        }
    
    
    @Throws(InternalException::class)override fun `getMethodName`(): String? =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialOffer_get_method_name(it, _status)
}
        }.let {
            // The optional converter lets this getter return null.
            FfiConverterOptionalString.lift(it)
        }
    
    @Throws(AnoncredsException::class, InternalException::class)override fun `getJson`(): String =
        callWithPointer {
    // This is the only getter run through rustCallWithError, so a native failure here becomes
    // AnoncredsException.
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialOffer_get_json(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }
    
}
