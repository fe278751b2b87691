/*
 * Declares the issuer's steps, which feed one another. A schema goes into a credential definition,
 * whose proof goes into an offer. The definition, its private part, the offer and a prover's
 * request then go into createCredential. The revocation calls make a registry definition and a
 * status list; each update returns a new list.
 */
package uniffi.anoncreds

/**
 * Each method mirrors one native Issuer call and declares the exceptions that call can raise.
 */
interface IssuerInterface {
    @Throws(AnoncredsException::class, InternalException::class)
    fun `createSchema`(`schemaName`: String, `schemaVersion`: String, `issuerId`: String, `attrNames`: List<String>): Schema
    @Throws(AnoncredsException::class, InternalException::class)
    fun `createCredentialDefinition`(`schemaId`: String, `schema`: Schema, `issuerId`: String, `tag`: String, `signatureType`: SignatureType, `config`: CredentialDefinitionConfig): IssuerCreateCredentialDefinitionReturn
    @Throws(AnoncredsException::class, InternalException::class)
    fun `createRevocationRegistryDef`(`credDef`: CredentialDefinition, `credDefId`: String, `issuerId`: String, `tag`: String, `revRegType`: RegistryType, `maxCredNum`: UInt): IssuerCreateRevocationRegistryDefReturn
    @Throws(AnoncredsException::class, InternalException::class)
    fun `createRevocationStatusList`(`revRegDefId`: String, `revRegDef`: RevocationRegistryDefinition, `issuerId`: String, `timestamp`: ULong?, `issuanceByDefault`: Boolean): RevocationStatusList
    /**
     * Declares no AnoncredsException. It returns a new list in which only the timestamp differs,
     * as JobsTest checks.
     */
    @Throws(InternalException::class)
    fun `updateRevocationStatusListTimestampOnly`(`timestamp`: ULong, `currentList`: RevocationStatusList): RevocationStatusList
    /**
     * issued and revoked hold registry indices; JobsTest issues 0 and 2 and revokes 3 on a
     * four-entry list.
     */
    @Throws(AnoncredsException::class, InternalException::class)
    fun `updateRevocationStatusList`(`timestamp`: ULong?, `issued`: List<UInt>?, `revoked`: List<UInt>?, `revRegDef`: RevocationRegistryDefinition, `currentList`: RevocationStatusList): RevocationStatusList
    @Throws(AnoncredsException::class, InternalException::class)
    fun `createCredentialOffer`(`schemaId`: String, `credDefId`: String, `correctnessProof`: CredentialKeyCorrectnessProof): CredentialOffer
    /**
     * Passing null for the three revocation arguments gives a credential with no revocation
     * registry id, witness or registry JSON.
     */
    @Throws(AnoncredsException::class, InternalException::class)
    fun `createCredential`(`credDef`: CredentialDefinition, `credDefPrivate`: CredentialDefinitionPrivate, `credOffer`: CredentialOffer, `credRequest`: CredentialRequest, `credValues`: List<AttributeValues>, `revRegId`: String?, `revStatusList`: RevocationStatusList?, `revocationConfig`: CredentialRevocationConfig?): Credential
}
