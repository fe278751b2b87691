/*
 * Exposes a native prover object to Kotlin: each instance holds a pointer to a Rust-side object,
 * which the no-argument constructor creates and freeRustArcPtr releases. Every method passes that
 * pointer to one native call, along with arguments converted by FfiConverter objects and a status
 * value that the rust-call helpers inspect. Any native result is then lifted back into a Kotlin
 * type.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

class Prover(pointer: Pointer) : FFIObject(pointer), ProverInterface {
    /**
     * Creates a fresh native prover and passes the returned pointer to the primary constructor.
     */
    constructor() :
        this(
            rustCall { status ->

                _UniFFILib.INSTANCE.anoncreds_c9d7_Prover_new(status)
            })

    /**
     * Frees the underlying Rust object.
     */
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_Prover_object_free(this.pointer, status)
        }
    }

    @Throws(AnoncredsException::class, InternalException::class)
    override fun `createCredentialRequest`(`entropy`: String?, `proverDid`: String?, `credDef`: CredentialDefinition, `linkSecret`: LinkSecret, `linkSecretId`: String, `credentialOffer`: CredentialOffer): CreateCrendentialRequestResponse =
        callWithPointer {
            // The nullable entropy and proverDid go through the optional-string converter, so null
            // is encoded for the native side instead of failing in Kotlin.
            rustCallWithError(AnoncredsException.ErrorHandler) { status ->
                _UniFFILib.INSTANCE.anoncreds_c9d7_Prover_create_credential_request(it, FfiConverterOptionalString.lower(`entropy`), FfiConverterOptionalString.lower(`proverDid`), FfiConverterTypeCredentialDefinition.lower(`credDef`), FfiConverterTypeLinkSecret.lower(`linkSecret`), FfiConverterString.lower(`linkSecretId`), FfiConverterTypeCredentialOffer.lower(`credentialOffer`), status)
            }
        }.let {
            FfiConverterTypeCreateCrendentialRequestResponse.lift(it)
        }


    @Throws(AnoncredsException::class, InternalException::class)
    override fun `processCredential`(`credential`: Credential, `credRequestMetadata`: CredentialRequestMetadata, `linkSecret`: LinkSecret, `credDef`: CredentialDefinition, `revRegDef`: RevocationRegistryDefinition?) =
        callWithPointer {
            // No result is lifted, so the method returns Unit; a null revRegDef is lowered through
            // the optional converter.
            rustCallWithError(AnoncredsException.ErrorHandler) { status ->
                _UniFFILib.INSTANCE.anoncreds_c9d7_Prover_process_credential(it, FfiConverterTypeCredential.lower(`credential`), FfiConverterTypeCredentialRequestMetadata.lower(`credRequestMetadata`), FfiConverterTypeLinkSecret.lower(`linkSecret`), FfiConverterTypeCredentialDefinition.lower(`credDef`), FfiConverterOptionalTypeRevocationRegistryDefinition.lower(`revRegDef`), status)
            }
        }


    @Throws(InternalException::class)
    override fun `createLinkSecret`(): LinkSecret =
        callWithPointer {
            // Only InternalException is declared because plain rustCall is given no
            // AnoncredsException error handler.
            rustCall() { status ->
                _UniFFILib.INSTANCE.anoncreds_c9d7_Prover_create_link_secret(it, status)
            }
        }.let {
            FfiConverterTypeLinkSecret.lift(it)
        }
}
