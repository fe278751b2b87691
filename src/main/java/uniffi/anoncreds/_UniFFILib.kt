/*
 * Declares the JNA binding through which Kotlin reaches the native anoncreds library: each method
 * maps by name to an exported native function, and the lazily created INSTANCE is the entry point
 * for calling them. Native objects such as LinkSecret, CredentialDefinition or Issuer appear here
 * only as Pointer handles: constructors return the handle, getters and operations take it as their
 * first argument, and each type's object_free function receives it. Strings, lists and other
 * non-scalar values cross as RustBuffer.ByValue, and the rustbuffer functions at the end allocate,
 * fill, grow and free those buffers. Every function ends with a RustCallStatus argument that the
 * native side can write into to report the outcome of the call.
 */
package uniffi.anoncreds

import com.sun.jna.Library
import com.sun.jna.Pointer

/**
 * Extending Library lets JNA build a proxy for this interface, so method names must match the
 * exported symbols exactly and arguments are passed by position; renaming a method or reordering,
 * adding or dropping a parameter breaks the native call.
 */
internal interface _UniFFILib : Library {
    companion object {
        /**
         * by lazy defers loading the native library until INSTANCE is first read and, in its
         * default synchronized mode, runs the loader once even under concurrent first use; if the
         * loader throws, the next read of INSTANCE tries again.
         */
        internal val INSTANCE: _UniFFILib by lazy {
            loadIndirect<_UniFFILib>(componentName = "anoncreds")
        }
    }

    /**
     * RustCallStatus is a JNA Structure passed without ByValue, so it goes by reference and the
     * native side can fill it in; every type below has an object_free of this shape, taking the
     * same Pointer its constructors hand out.
     */
    fun ffi_anoncreds_c9d7_LinkSecret_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    /**
     * LinkSecret can be built with no input, or from a JSON string passed as a RustBuffer.ByValue
     * through new_from_json; both return the Pointer handle the getters below take as ptr.
     */
    fun anoncreds_c9d7_LinkSecret_new(`_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_LinkSecret_new_from_json(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * Getters take the handle as ptr and return their value as a RustBuffer.ByValue struct copied
     * back to the caller, not as a Kotlin String, so the caller must decode the buffer.
     */
    fun anoncreds_c9d7_LinkSecret_get_big_number(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_LinkSecret_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_Nonce_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    /**
     * Nonce has only a no-argument constructor and object_free here; other functions reach Nonce
     * values as Pointer handles, as the get_nonce functions of CredentialOffer and
     * CredentialRequest do.
     */
    fun anoncreds_c9d7_Nonce_new(`_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun ffi_anoncreds_c9d7_CredentialDefinition_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_CredentialDefinition_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_CredentialDefinition_get_schema_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialDefinition_get_signature_type(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialDefinition_get_tag(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialDefinition_get_issuer_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialDefinition_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_CredentialOffer_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_CredentialOffer_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_CredentialOffer_get_schema_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialOffer_get_cred_def_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialOffer_get_key_correctness_proof(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Unlike the other CredentialOffer getters this one returns a Pointer, so its result is a
     * native object handle rather than buffer data.
     */
    fun anoncreds_c9d7_CredentialOffer_get_nonce(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_CredentialOffer_get_method_name(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialOffer_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_CredentialRequest_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    /**
     * CredentialRequest declares no constructor in this interface, only getters and object_free.
     */
    fun anoncreds_c9d7_CredentialRequest_get_blinded_credential_secrets_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialRequest_get_blinded_credential_secrets_correctness_proof_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_CredentialRequest_get_nonce(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_CredentialRequest_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_CredentialKeyCorrectnessProof_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_CredentialKeyCorrectnessProof_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_CredentialKeyCorrectnessProof_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_RevocationRegistryDefinition_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_RevocationRegistryDefinition_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_RevocationRegistryDefinition_get_issuer_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_RevocationRegistryDefinition_get_tag(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_RevocationRegistryDefinition_get_cred_def_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    /**
     * get_value returns a Pointer handle rather than a buffer, unlike the other getters of this
     * type.
     */
    fun anoncreds_c9d7_RevocationRegistryDefinition_get_value(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_RevocationRegistryDefinition_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_RevocationRegistryDefinitionPrivate_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_RevocationRegistryDefinitionPrivate_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_RevocationRegistryDefinitionPrivate_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_Credential_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_Credential_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_Credential_get_schema_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_Credential_get_cred_def_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_Credential_get_rev_reg_id(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_Credential_get_values(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_Credential_get_signature_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_Credential_get_signature_correctness_proof_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_Credential_get_rev_reg_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_Credential_get_witness_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_Credential_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_RevocationStatusList_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_RevocationStatusList_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_RevocationStatusList_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_RevocationRegistryDefinitionValue_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_RevocationRegistryDefinitionValue_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * get_max_cred_num returns a plain Int, the only getter here with a scalar result; it matches
     * the Int type of maxCredNum in create_revocation_registry_def.
     */
    fun anoncreds_c9d7_RevocationRegistryDefinitionValue_get_max_cred_num(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Int

    fun anoncreds_c9d7_RevocationRegistryDefinitionValue_get_tails_hash(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_RevocationRegistryDefinitionValue_get_tails_location(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun anoncreds_c9d7_RevocationRegistryDefinitionValue_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_RevocationRegistryDefinitionValuePublicKeys_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_RevocationRegistryDefinitionValuePublicKeys_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_RevocationRegistryDefinitionValuePublicKeys_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_CredentialDefinitionPrivate_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_CredentialDefinitionPrivate_new(`jsonString`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun anoncreds_c9d7_CredentialDefinitionPrivate_get_json(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    fun ffi_anoncreds_c9d7_Issuer_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_Issuer_new(`_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * All four inputs, including the attrNames list, go in as RustBuffer.ByValue, and the schema
     * comes back as buffer data, not as a Pointer handle.
     */
    fun anoncreds_c9d7_Issuer_create_schema(`ptr`: Pointer,
        `schemaName`: RustBuffer.ByValue,
        `schemaVersion`: RustBuffer.ByValue,
        `issuerId`: RustBuffer.ByValue,
        `attrNames`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    /**
     * The schema goes in as buffer data rather than as a handle, config is another buffer, and the
     * result is likewise one RustBuffer.ByValue.
     */
    fun anoncreds_c9d7_Issuer_create_credential_definition(`ptr`: Pointer,
        `schemaId`: RustBuffer.ByValue,
        `schema`: RustBuffer.ByValue,
        `issuerId`: RustBuffer.ByValue,
        `tag`: RustBuffer.ByValue,
        `signatureType`: RustBuffer.ByValue,
        `config`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Mixes passing styles: credDef is a Pointer handle, maxCredNum a plain Int, and the string
     * inputs are buffers.
     */
    fun anoncreds_c9d7_Issuer_create_revocation_registry_def(`ptr`: Pointer,
        `credDef`: Pointer,
        `credDefId`: RustBuffer.ByValue,
        `issuerId`: RustBuffer.ByValue,
        `tag`: RustBuffer.ByValue,
        `revRegType`: RustBuffer.ByValue,
        `maxCredNum`: Int,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    /**
     * issuanceByDefault crosses the boundary as a Byte, so a Kotlin Boolean must be converted
     * before the call; timestamp is a buffer here while the timestamp-only update takes a Long.
     */
    fun anoncreds_c9d7_Issuer_create_revocation_status_list(`ptr`: Pointer,
        `revRegDefId`: RustBuffer.ByValue,
        `revRegDef`: Pointer,
        `issuerId`: RustBuffer.ByValue,
        `timestamp`: RustBuffer.ByValue,
        `issuanceByDefault`: Byte,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * Takes the current status list as a handle and a plain Long timestamp, and returns a Pointer,
     * so the caller gets a handle to track alongside currentList.
     */
    fun anoncreds_c9d7_Issuer_update_revocation_status_list_timestamp_only(`ptr`: Pointer,
        `timestamp`: Long,
        `currentList`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * issued and revoked arrive as buffers and revRegDef plus currentList as handles; as in the
     * timestamp-only variant the result is a Pointer.
     */
    fun anoncreds_c9d7_Issuer_update_revocation_status_list(`ptr`: Pointer,
        `timestamp`: RustBuffer.ByValue,
        `issued`: RustBuffer.ByValue,
        `revoked`: RustBuffer.ByValue,
        `revRegDef`: Pointer,
        `currentList`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * correctnessProof is passed as a handle, and the offer comes back as a Pointer of the kind
     * the CredentialOffer getters take.
     */
    fun anoncreds_c9d7_Issuer_create_credential_offer(`ptr`: Pointer,
        `schemaId`: RustBuffer.ByValue,
        `credDefId`: RustBuffer.ByValue,
        `correctnessProof`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * Takes four handles (credDef, credDefPrivate, credOffer, credRequest) followed by four
     * buffers; since every handle is typed Pointer the compiler cannot tell them apart, so a
     * swapped pair compiles and only goes wrong on the native side.
     */
    fun anoncreds_c9d7_Issuer_create_credential(`ptr`: Pointer,
        `credDef`: Pointer,
        `credDefPrivate`: Pointer,
        `credOffer`: Pointer,
        `credRequest`: Pointer,
        `credValues`: RustBuffer.ByValue,
        `revRegId`: RustBuffer.ByValue,
        `revStatusList`: RustBuffer.ByValue,
        `revocationConfig`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    fun ffi_anoncreds_c9d7_Prover_object_free(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    fun anoncreds_c9d7_Prover_new(`_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * entropy and proverDid are buffers, then credDef, linkSecret and credentialOffer are handles
     * with the linkSecretId buffer between them; the result returns as a single
     * RustBuffer.ByValue, not as a CredentialRequest handle.
     */
    fun anoncreds_c9d7_Prover_create_credential_request(`ptr`: Pointer,
        `entropy`: RustBuffer.ByValue,
        `proverDid`: RustBuffer.ByValue,
        `credDef`: Pointer,
        `linkSecret`: Pointer,
        `linkSecretId`: RustBuffer.ByValue,
        `credentialOffer`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Returns Unit, so on the Kotlin side the call reports only through the RustCallStatus;
     * credential is passed as a handle, while revRegDef is a buffer rather than the
     * RevocationRegistryDefinition handle other functions use.
     */
    fun anoncreds_c9d7_Prover_process_credential(`ptr`: Pointer,
        `credential`: Pointer,
        `credRequestMetadata`: RustBuffer.ByValue,
        `linkSecret`: Pointer,
        `credDef`: Pointer,
        `revRegDef`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    /**
     * Returns a Pointer handle as LinkSecret_new does, but needs a Prover handle as ptr.
     */
    fun anoncreds_c9d7_Prover_create_link_secret(`ptr`: Pointer,
        `_uniffi_out_err`: RustCallStatus,
    ): Pointer

    /**
     * size is an Int, so a single request from this side is limited to Int.MAX_VALUE bytes; the
     * new buffer returns by value.
     */
    fun ffi_anoncreds_c9d7_rustbuffer_alloc(`size`: Int,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    /**
     * ForeignBytes goes by value, so the native side receives a copy of the struct that describes
     * the Kotlin-side bytes.
     */
    fun ffi_anoncreds_c9d7_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

    /**
     * Only a copy of the struct is passed, so this call does not clear the fields of the caller's
     * RustBuffer.
     */
    fun ffi_anoncreds_c9d7_rustbuffer_free(`buf`: RustBuffer.ByValue,
        `_uniffi_out_err`: RustCallStatus,
    ): Unit

    /**
     * Because buf is passed as a ByValue copy, the native side cannot update the caller's struct;
     * the grown buffer is available only through the return value, which must be used from then
     * on.
     */
    fun ffi_anoncreds_c9d7_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
        `additional`: Int,
        `_uniffi_out_err`: RustCallStatus,
    ): RustBuffer.ByValue

}
