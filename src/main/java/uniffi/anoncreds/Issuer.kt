/*
 * Wraps a native issuer object held by pointer and exposes its credential operations as Kotlin
 * methods. Each method follows the same path: callWithPointer supplies the held pointer as it,
 * every argument is lowered through its FfiConverter in declared order, the native function is
 * called with a status slot, and the result is lifted back into a Kotlin type. All methods but the
 * timestamp-only update run through rustCallWithError with AnoncredsException and declare it
 * alongside InternalException. Values returned by one call, such as a Schema or a
 * RevocationRegistryDefinition, are the inputs that later calls take.
 */
package uniffi.anoncreds

import com.sun.jna.Pointer

/**
 * The primary constructor adopts an existing native pointer, which FFIObject keeps for later
 * calls.
 */
class Issuer(
    pointer: Pointer
) : FFIObject(pointer), IssuerInterface {

    /**
     * The no-argument constructor asks the native side for a fresh issuer and passes the returned
     * pointer on to the primary constructor.
     */
    constructor() :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_new(_status)
}
    )

    /**
     * Frees the underlying Rust object once the call counter has dropped to zero.
     */
    override protected fun freeRustArcPtr() {
        // Uses this.pointer directly instead of callWithPointer, and runs through plain rustCall
        // with no error type.
        rustCall() { status ->
    _UniFFILib.INSTANCE.ffi_anoncreds_c9d7_Issuer_object_free(this.pointer, status)
        }
    }

    /**
     * attrNames is lowered as one whole sequence, so an empty list is still passed through;
     * whether the native side accepts it is decided there.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `createSchema`(`schemaName`: kotlin.String, `schemaVersion`: kotlin.String, `issuerId`: kotlin.String, `attrNames`: List<kotlin.String>): Schema =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_create_schema(it, FfiConverterString.lower(`schemaName`), FfiConverterString.lower(`schemaVersion`), FfiConverterString.lower(`issuerId`), FfiConverterSequenceString.lower(`attrNames`),  _status)
}
        }.let {
            // The native result is converted into a Kotlin Schema here, after the pointer call has
            // returned.
            FfiConverterTypeSchema.lift(it)
        }
        

    /**
     * The result comes back as a single IssuerCreateCredentialDefinitionReturn value rather than
     * separate objects, and signatureType and config are lowered through their own typed
     * converters.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `createCredentialDefinition`(`schemaId`: kotlin.String, `schema`: Schema, `issuerId`: kotlin.String, `tag`: kotlin.String, `signatureType`: SignatureType, `config`: CredentialDefinitionConfig): IssuerCreateCredentialDefinitionReturn =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_create_credential_definition(it, FfiConverterString.lower(`schemaId`), FfiConverterTypeSchema.lower(`schema`), FfiConverterString.lower(`issuerId`), FfiConverterString.lower(`tag`), FfiConverterTypeSignatureType.lower(`signatureType`), FfiConverterTypeCredentialDefinitionConfig.lower(`config`),  _status)
}
        }.let {
            FfiConverterTypeIssuerCreateCredentialDefinitionReturn.lift(it)
        }
        

    /**
     * maxCredNum stays unsigned through FfiConverterUInt, so a value such as 100u reaches the
     * native call as 100 without any sign change.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `createRevocationRegistryDef`(`credDef`: CredentialDefinition, `credDefId`: kotlin.String, `issuerId`: kotlin.String, `tag`: kotlin.String, `revRegType`: RegistryType, `maxCredNum`: kotlin.UInt): IssuerCreateRevocationRegistryDefReturn =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_create_revocation_registry_def(it, FfiConverterTypeCredentialDefinition.lower(`credDef`), FfiConverterString.lower(`credDefId`), FfiConverterString.lower(`issuerId`), FfiConverterString.lower(`tag`), FfiConverterTypeRegistryType.lower(`revRegType`), FfiConverterUInt.lower(`maxCredNum`),  _status)
}
        }.let {
            FfiConverterTypeIssuerCreateRevocationRegistryDefReturn.lift(it)
        }
        

    /**
     * A null timestamp goes through FfiConverterOptionalULong, which keeps the no-timestamp case
     * separate from an explicit 0uL.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `createRevocationStatusList`(`revRegDefId`: kotlin.String, `revRegDef`: RevocationRegistryDefinition, `issuerId`: kotlin.String, `timestamp`: kotlin.ULong?, `issuanceByDefault`: kotlin.Boolean): RevocationStatusList =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_create_revocation_status_list(it, FfiConverterString.lower(`revRegDefId`), FfiConverterTypeRevocationRegistryDefinition.lower(`revRegDef`), FfiConverterString.lower(`issuerId`), FfiConverterOptionalULong.lower(`timestamp`), FfiConverterBoolean.lower(`issuanceByDefault`),  _status)
}
        }.let {
            FfiConverterTypeRevocationStatusList.lift(it)
        }
        

    /**
     * Unlike its siblings, this call uses rustCall with no error type, and only InternalException
     * is declared.
     */
    @Throws(InternalException::class)override fun `updateRevocationStatusListTimestampOnly`(`timestamp`: kotlin.ULong, `currentList`: RevocationStatusList): RevocationStatusList =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_update_revocation_status_list_timestamp_only(it, FfiConverterULong.lower(`timestamp`), FfiConverterTypeRevocationStatusList.lower(`currentList`),  _status)
}
        }.let {
            FfiConverterTypeRevocationStatusList.lift(it)
        }
        

    /**
     * issued and revoked are each lowered by an optional-sequence converter, so null stays
     * distinct from an empty list; for example, issued = listOf(3u) with revoked = null passes one
     * index and no revoked list.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `updateRevocationStatusList`(`timestamp`: kotlin.ULong?, `issued`: List<kotlin.UInt>?, `revoked`: List<kotlin.UInt>?, `revRegDef`: RevocationRegistryDefinition, `currentList`: RevocationStatusList): RevocationStatusList =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_update_revocation_status_list(it, FfiConverterOptionalULong.lower(`timestamp`), FfiConverterOptionalSequenceUInt.lower(`issued`), FfiConverterOptionalSequenceUInt.lower(`revoked`), FfiConverterTypeRevocationRegistryDefinition.lower(`revRegDef`), FfiConverterTypeRevocationStatusList.lower(`currentList`),  _status)
}
        }.let {
            FfiConverterTypeRevocationStatusList.lift(it)
        }
        

    /**
     * Combines the two ids with the correctness proof; the proof is lowered through its own typed
     * converter.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `createCredentialOffer`(`schemaId`: kotlin.String, `credDefId`: kotlin.String, `correctnessProof`: CredentialKeyCorrectnessProof): CredentialOffer =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_create_credential_offer(it, FfiConverterString.lower(`schemaId`), FfiConverterString.lower(`credDefId`), FfiConverterTypeCredentialKeyCorrectnessProof.lower(`correctnessProof`),  _status)
}
        }.let {
            FfiConverterTypeCredentialOffer.lift(it)
        }
        

    /**
     * The three revocation arguments are nullable and are lowered separately, so any of them may
     * be null independently; revRegId uses the registry-id converter rather than the plain string
     * one.
     */
    @Throws(AnoncredsException::class, InternalException::class)override fun `createCredential`(`credDef`: CredentialDefinition, `credDefPrivate`: CredentialDefinitionPrivate, `credOffer`: CredentialOffer, `credRequest`: CredentialRequest, `credValues`: List<AttributeValues>, `revRegId`: kotlin.String?, `revStatusList`: RevocationStatusList?, `revocationConfig`: CredentialRevocationConfig?): Credential =
        callWithPointer {
    rustCallWithError(AnoncredsException) { _status ->
    _UniFFILib.INSTANCE.anoncreds_c9d7_Issuer_create_credential(it, FfiConverterTypeCredentialDefinition.lower(`credDef`), FfiConverterTypeCredentialDefinitionPrivate.lower(`credDefPrivate`), FfiConverterTypeCredentialOffer.lower(`credOffer`), FfiConverterTypeCredentialRequest.lower(`credRequest`), FfiConverterSequenceTypeAttributeValues.lower(`credValues`), FfiConverterOptionalTypeRevocationRegistryId.lower(`revRegId`), FfiConverterOptionalTypeRevocationStatusList.lower(`revStatusList`), FfiConverterOptionalTypeCredentialRevocationConfig.lower(`revocationConfig`),  _status)
}
        }.let {
            // The lifted Credential is the method's only output.
            FfiConverterTypeCredential.lift(it)
        }
        

    
}
