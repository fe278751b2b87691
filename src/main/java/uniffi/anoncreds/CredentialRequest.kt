/*
 * Wraps a native credential request reached through a JNA pointer and exposes its parts as JSON
 * strings or a Nonce. Each getter borrows the pointer with callWithPointer and runs the native
 * function inside rustCall, which passes a status to it. The raw result is then lifted into a
 * Kotlin type. Only getJson turns native errors into AnoncredsException; the other getters declare
 * just InternalException.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

class CredentialRequest(
    pointer: Pointer
) : FFIObject(pointer), CredentialRequestInterface {

    /**
     * Releases the underlying Rust object once no call holds the pointer any more.
     */
    protected override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_CredentialRequest_object_free(this.pointer, status)
        }
    }

    @Throws(InternalException::class)
    override 
    fun `getBlindedCredentialSecretsJson`(): String  =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialRequest_get_blinded_credential_secrets_json(it, _status)
}
        }.let {
            // Lifting runs in let, after callWithPointer has returned, so the pointer is no longer
            // borrowed while the string is converted.
            FfiConverterString.lift(it)
        }

    @Throws(InternalException::class)
    override 
    fun `getBlindedCredentialSecretsCorrectnessProofJson`(): String  =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialRequest_get_blinded_credential_secrets_correctness_proof_json(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }

    @Throws(InternalException::class)
    override 
    fun `getNonce`(): Nonce  =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialRequest_get_nonce(it, _status)
}
        }.let {
            FfiConverterTypeNonce.lift(it)
        }

    @Throws(AnoncredsException::class, InternalException::class)
    override 
    fun `getJson`(): String  =
        callWithPointer {
    // rustCallWithError takes AnoncredsException so a native error status is raised as that type.
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_CredentialRequest_get_json(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }
}
