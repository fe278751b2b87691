/*
 * Exercises the validation rules of the Issuer and Prover bindings. Each test feeds one bad input
 * and asserts the exact AnoncredsException subclass, and the native message where it is fixed. The
 * fields build one valid chain: a two-attribute schema, a credential definition, an offer, a link
 * secret, matching values and a three-slot revocation registry. The helpers request and issue fill
 * in those fields as defaults, so a test overrides only the argument it breaks. The last test
 * checks that destroy holds off while a callWithPointer block is still running.
 */
package uniffi.anoncreds

import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse

/**
 * The checks and error paths that the jobs rest on; each error comes back as the
 * AnoncredsException subclass of its variant, with the native message.
 */
class RulesTest {
    private val issuer = Issuer()
    private val prover = Prover()
    private val schema = Schema("degree", "1.0", "did:issuer", listOf("name", "age"))
    /**
     * Passing true here is what lets a revocation registry be built on this definition;
     * registryAndStatusListRules shows a definition made with false being refused.
     */
    private val def = issuer.createCredentialDefinition("schema:1", schema, "did:issuer", "tag",
        SignatureType.CL, CredentialDefinitionConfig(true))
    private val offer = issuer.createCredentialOffer("schema:1", "creddef:1", def.credentialKeyCorrectnessProof)
    private val linkSecret = prover.createLinkSecret()
    /**
     * One entry per schema attribute, in the schema's order; credentialRules shows that a single
     * entry is rejected.
     */
    private val values = listOf(AttributeValues("Alice", "111"), AttributeValues("30", "30"))
    /**
     * A capacity of 3 gives every status list built from this registry three slots, so valid
     * indices are 0 to 2, as the "[0,1,0]" and "length 3" assertions show.
     */
    private val registry = issuer.createRevocationRegistryDef(def.credentialDefinition, "creddef:1", "did:issuer",
        "reg", RegistryType.CL_ACCUM, 3u)

    /**
     * The registry writes a tails file to disk when the fields are built, so it is deleted after
     * each test to keep runs from leaving files behind.
     */
    @AfterTest
    fun removeTails() {
        File(registry.regDef.getValue().getTailsLocation()).delete()
    }

    /**
     * Entropy is null and proverDid is set, because exactly one of the two may be given. The
     * result destructures into a request and its metadata.
     */
    private fun request(credDef: CredentialDefinition = def.credentialDefinition, credOffer: CredentialOffer = offer) =
        prover.createCredentialRequest(null, "did:prover", credDef, linkSecret, "main", credOffer)

    /**
     * The three trailing nulls leave out the registry id, the status list and the revocation
     * config, so the credential is issued as non-revocable.
     */
    private fun issue(request: CredentialRequest, credValues: List<AttributeValues> = values,
                      credDefPrivate: CredentialDefinitionPrivate = def.credentialDefinitionPrivate) =
        issuer.createCredential(def.credentialDefinition, credDefPrivate, offer, request, credValues, null, null, null)

    @Test
    fun schemaDefinitionAndOfferRules() {
        assertEquals("a schema needs at least one attribute", assertFailsWith<AnoncredsException.CreateSchemaException> {
            issuer.createSchema("s", "1", "did:issuer", emptyList())
        }.message)
        assertEquals("attribute age is named twice", assertFailsWith<AnoncredsException.CreateSchemaException> {
            issuer.createSchema("s", "1", "did:issuer", listOf("age", "name", "age"))
        }.message)
        // Copying the schema with no attributes gets past createSchema's own check, so the
        // definition's check is the one that is reached.
        assertEquals("the schema has no attributes", assertFailsWith<AnoncredsException.CreateCredentialDefinition> {
            issuer.createCredentialDefinition("schema:1", schema.copy(attrNames = emptyList()), "did:issuer", "t",
                SignatureType.CL, CredentialDefinitionConfig(false))
        }.message)
        assertEquals("schemaId and credDefId must not be empty", assertFailsWith<AnoncredsException.CreateCredentialOffer> {
            issuer.createCredentialOffer("schema:1", "", def.credentialKeyCorrectnessProof)
        }.message)
    }

    @Test
    fun requestRules() {
        // Supplying both entropy and proverDid breaks the exactly-one rule.
        assertEquals("give exactly one of entropy and proverDid", assertFailsWith<AnoncredsException.CreateCrentialRequestException> {
            prover.createCredentialRequest("entropy", "did:prover", def.credentialDefinition, linkSecret, "main", offer)
        }.message)
        // Same schema and tag but fresh keys, so the offer's key correctness proof, which belongs
        // to def, does not match this definition.
        val other = issuer.createCredentialDefinition("schema:1", schema, "did:issuer", "tag", SignatureType.CL,
            CredentialDefinitionConfig(false))
        assertFailsWith<AnoncredsException.CreateCrentialRequestException> { request(credDef = other.credentialDefinition) }
    }

    @Test
    fun credentialRules() {
        val request = request().request
        assertEquals("1 values given for 2 attributes", assertFailsWith<AnoncredsException.CreateCredential> {
            issue(request, values.take(1))
        }.message)
        val other = issuer.createCredentialDefinition("schema:1", schema, "did:issuer", "tag", SignatureType.CL,
            CredentialDefinitionConfig(false))
        // A private key from a different definition than the public one passed alongside it.
        assertFailsWith<AnoncredsException.CreateCredential> { issue(request, credDefPrivate = other.credentialDefinitionPrivate) }
        // A fresh offer has a fresh nonce, but issue still passes the original offer, so the
        // request answers the wrong nonce.
        val otherOffer = issuer.createCredentialOffer("schema:1", "creddef:1", def.credentialKeyCorrectnessProof)
        assertEquals("the request does not answer the offer's nonce", assertFailsWith<AnoncredsException.CreateCredential> {
            issue(request(credOffer = otherOffer).request)
        }.message)
        val list = issuer.createRevocationStatusList("reg:1", registry.regDef, "did:issuer", null, true)
        val config = CredentialRevocationConfig(registry.regDef, registry.regDefPrivate, 3u)
        // A revocation config with no status list is refused; its message is not pinned.
        assertFailsWith<AnoncredsException.CreateCredential> {
            issuer.createCredential(def.credentialDefinition, def.credentialDefinitionPrivate, offer, request, values,
                "reg:1", null, config)
        }
        // Index 3 equals the list length of 3, one past the last valid slot.
        assertEquals("registry index 3 is not below the list's length", assertFailsWith<AnoncredsException.CreateCredential> {
            issuer.createCredential(def.credentialDefinition, def.credentialDefinitionPrivate, offer, request, values,
                "reg:1", list, config)
        }.message)
    }

    @Test
    fun processRules() {
        val (request, metadata) = request()
        val credential = issue(request)
        assertFailsWith<AnoncredsException.ProcessCredential> {
            // A new LinkSecret is not the one the request was blinded with.
            prover.processCredential(credential, metadata, LinkSecret(), def.credentialDefinition, null)
        }
        assertFailsWith<AnoncredsException.ConversionException> {
            // Replacing the blinding data with "{}" fails while converting it, before any
            // processing starts.
            prover.processCredential(credential, metadata.copy(linkSecretBlindingData = "{}"), linkSecret,
                def.credentialDefinition, null)
        }
        // A non-revocable credential's signature JSON carries no "v" key.
        assertFalse(credential.getSignatureJson().contains("\"v\""))
        val list = issuer.createRevocationStatusList("reg:1", registry.regDef, "did:issuer", null, true)
        val (revocableRequest, revocableMetadata) = request()
        val revocable = issuer.createCredential(def.credentialDefinition, def.credentialDefinitionPrivate, offer,
            revocableRequest, values, "reg:1", list, CredentialRevocationConfig(registry.regDef, registry.regDefPrivate, 0u))
        assertEquals("a revocable credential needs its revocation registry definition",
            assertFailsWith<AnoncredsException.ProcessCredential> {
                // The registry definition is passed as null although the credential is revocable.
                prover.processCredential(revocable, revocableMetadata, linkSecret, def.credentialDefinition, null)
            }.message)
    }

    @Test
    fun registryAndStatusListRules() {
        val plain = issuer.createCredentialDefinition("schema:1", schema, "did:issuer", "tag", SignatureType.CL,
            CredentialDefinitionConfig(false))
        // A definition created without revocation support cannot back a registry.
        assertFailsWith<AnoncredsException.CreateRevocationRegistryDef> {
            issuer.createRevocationRegistryDef(plain.credentialDefinition, "creddef:2", "did:issuer", "reg",
                RegistryType.CL_ACCUM, 3u)
        }
        assertEquals("maxCredNum must be above 0", assertFailsWith<AnoncredsException.CreateRevocationRegistryDef> {
            issuer.createRevocationRegistryDef(def.credentialDefinition, "creddef:1", "did:issuer", "reg",
                RegistryType.CL_ACCUM, 0u)
        }.message)
        assertFailsWith<AnoncredsException.CreateRevocationStatusList> {
            // The issuer id differs from the one the registry was created with.
            issuer.createRevocationStatusList("reg:1", registry.regDef, "did:other", null, true)
        }
        val list = issuer.createRevocationStatusList("reg:1", registry.regDef, "did:issuer", 7u, true)
        assertEquals("index 3 is not below the list's length 3", assertFailsWith<AnoncredsException.UpdateRevocationStatusList> {
            // Index 1 is valid but 3 is not, and the whole update is rejected.
            issuer.updateRevocationStatusList(null, null, listOf(1u, 3u), registry.regDef, list)
        }.message)
    }

    @Test
    fun nullOptionalsAreAbsent() {
        val untimed = issuer.createRevocationStatusList("reg:1", registry.regDef, "did:issuer", null, true)
        // A null timestamp is left out of the JSON instead of being written as null.
        assertFalse(untimed.getJson().contains("timestamp"))
        val list = issuer.createRevocationStatusList("reg:1", registry.regDef, "did:issuer", 7u, true)
        val updated = issuer.updateRevocationStatusList(null, null, listOf(1u), registry.regDef, list)
        // Revoking index 1 sets only the middle slot of the three-slot list, and the timestamp 7
        // passed at creation is kept.
        assertContains(updated.getJson(), "\"revocationList\":[0,1,0]")
        assertContains(updated.getJson(), "\"timestamp\":7")
    }

    @Test
    fun destroyWaitsForCallsInFlight() {
        val before = linkSecret.getBigNumber()
        // Inside callWithPointer the object is in use, so destroy only marks it. The second
        // getBigNumber still returns the same value, and once the block ends, calls throw
        // IllegalStateException.
        val bigNumber = linkSecret.callWithPointer {
            linkSecret.destroy()
            linkSecret.getBigNumber()
        }
        assertEquals(before, bigNumber)
        assertFailsWith<IllegalStateException> { linkSecret.getBigNumber() }
    }
}
