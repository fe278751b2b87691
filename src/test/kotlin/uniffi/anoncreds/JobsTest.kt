/*
 * Exercises the library end to end against the native code. Shared fixtures are built as the class
 * is constructed: the issuer, prover, schema, credential definition, offer and link secret. Each
 * test adds requests, registries or status lists as it needs them. Most checks read values back
 * through getters or search the JSON forms for known fragments. The tails file of each registry is
 * recorded and deleted after every test.
 */
package uniffi.anoncreds

import java.io.File
import java.security.MessageDigest
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/**
 * One test a job of the library, each through the public calls as a user makes them.
 */
class JobsTest {
    private val issuer = Issuer()
    private val prover = Prover()
    private val schema = issuer.createSchema("degree", "1.0", "did:issuer", listOf("name", "age"))
    /**
     * With this true config, credentialDefinition finds a revocation section in the definition
     * JSON.
     */
    private val def = issuer.createCredentialDefinition("schema:1", schema, "did:issuer", "tag",
        SignatureType.CL, CredentialDefinitionConfig(true))
    private val offer = issuer.createCredentialOffer("schema:1", "creddef:1", def.credentialKeyCorrectnessProof)
    private val linkSecret = prover.createLinkSecret()
    /**
     * Raw and encoded values in the schema's attribute order, name and then age.
     */
    private val values = listOf(AttributeValues("Alice", "111"), AttributeValues("30", "30"))

    /**
     * Each call makes a fresh request for the shared offer and link secret.
     */
    private fun request() = prover.createCredentialRequest("entropy", null, def.credentialDefinition, linkSecret,
        "main", offer)

    private val tailsFiles = mutableListOf<File>()

    /**
     * maxCredNum 4 matches the four tails lines and four status entries asserted below; the tails
     * path is kept so that removeTails deletes the file.
     */
    private fun registry() = issuer.createRevocationRegistryDef(def.credentialDefinition, "creddef:1",
        "did:issuer", "reg", RegistryType.CL_ACCUM, 4u).also { tailsFiles += File(it.regDef.getValue().getTailsLocation()) }

    @AfterTest
    fun removeTails() {
        tailsFiles.forEach { it.delete() }
    }

    @Test
    fun linkSecret() {
        val secret = LinkSecret()
        // Two fresh secrets differ, the number holds only decimal digits, and the JSON round trip
        // keeps it.
        assertNotEquals(secret.getBigNumber(), linkSecret.getBigNumber())
        assertTrue(secret.getBigNumber().all { it.isDigit() })
        assertEquals(secret.getBigNumber(), LinkSecret.newFromJson(secret.getJson()).getBigNumber())
    }

    @Test
    fun schema() {
        assertEquals(Schema("degree", "1.0", "did:issuer", listOf("name", "age")), schema)
    }

    @Test
    fun credentialDefinition() {
        val credDef = def.credentialDefinition
        assertEquals("schema:1", credDef.getSchemaId())
        assertEquals("tag", credDef.getTag())
        assertEquals("did:issuer", credDef.getIssuerId())
        assertEquals(SignatureType.CL, credDef.getSignatureType())
        assertContains(credDef.getJson(), "\"revocation\":{\"y\":")
        assertContains(def.credentialDefinitionPrivate.getJson(), "\"secret\":")
    }

    @Test
    fun credentialOffer() {
        assertEquals("schema:1", offer.getSchemaId())
        assertEquals("creddef:1", offer.getCredDefId())
        // The offer carries the correctness proof as the same JSON the proof object prints.
        assertEquals(def.credentialKeyCorrectnessProof.getJson(), offer.getKeyCorrectnessProof())
        assertNull(offer.getMethodName())
        offer.getNonce().destroy()
    }

    @Test
    fun credentialRequest() {
        // Destructures the data class into request and metadata.
        val (request, metadata) = request()
        assertEquals("main", metadata.linkSecretName)
        assertContains(metadata.linkSecretBlindingData, "vPrime")
        // The entropy and credential definition id passed in appear verbatim in the request JSON.
        assertContains(request.getJson(), "\"entropy\":\"entropy\",\"credDefId\":\"creddef:1\"")
        assertContains(request.getBlindedCredentialSecretsJson(), "\"u\":")
        assertContains(request.getBlindedCredentialSecretsCorrectnessProofJson(), "\"c\":")
        request.getNonce().destroy()
    }

    @Test
    fun issueCredential() {
        val credential = issuer.createCredential(def.credentialDefinition, def.credentialDefinitionPrivate, offer,
            request().request, values, null, null, null)
        assertEquals("schema:1", credential.getSchemaId())
        assertEquals("creddef:1", credential.getCredDefId())
        // Values are keyed by the schema's attribute names; map equality ignores order, which
        // processCredential checks.
        assertEquals(mapOf("name" to values[0], "age" to values[1]), credential.getValues().values)
        assertNull(credential.getRevRegId())
        assertNull(credential.getRevRegJson())
        assertNull(credential.getWitnessJson())
        assertContains(credential.getSignatureCorrectnessProofJson(), "\"c\":")
    }

    @Test
    fun processCredential() {
        val (request, metadata) = request()
        val credential = issuer.createCredential(def.credentialDefinition, def.credentialDefinitionPrivate, offer,
            request, values, null, null, null)
        // processCredential changes the credential in place: its signature JSON gains a v field it
        // lacked at issuance.
        assertFalse(credential.getSignatureJson().contains("\"v\""))
        prover.processCredential(credential, metadata, linkSecret, def.credentialDefinition, null)
        assertContains(credential.getSignatureJson(), "\"v\":")
        // Values come back in the order they were given.
        assertEquals(values, credential.getValues().values.values.toList())
    }

    @Test
    fun revocationRegistry() {
        // The getters report the issuer, tag and definition id passed to
        // createRevocationRegistryDef.
        val regDef = registry().regDef
        assertEquals("did:issuer", regDef.getIssuerId())
        assertEquals("reg", regDef.getTag())
        assertEquals("creddef:1", regDef.getCredDefId())
        val value = regDef.getValue()
        assertEquals(4u, value.getMaxCredNum())
        val tails = File(value.getTailsLocation())
        assertEquals(4, tails.readLines().size)
        val hash = MessageDigest.getInstance("SHA-256").digest(tails.readBytes())
        // The tails hash is the lowercase hex SHA-256 of the file; %02x turns byte -1 into ff and
        // 10 into 0a.
        assertEquals(hash.joinToString("") { "%02x".format(it) }, value.getTailsHash())
    }

    @Test
    fun statusList() {
        val regDef = registry().regDef
        val list = issuer.createRevocationStatusList("reg:1", regDef, "did:issuer", 1700000000u, true)
        // issuanceByDefault true starts all four entries at 0.
        assertContains(list.getJson(), "\"revRegDefId\":\"reg:1\",\"issuerId\":\"did:issuer\",\"revocationList\":[0,0,0,0]")
        assertContains(list.getJson(), "\"timestamp\":1700000000")
    }

    @Test
    fun statusListUpdate() {
        val regDef = registry().regDef
        val list = issuer.createRevocationStatusList("reg:1", regDef, "did:issuer", null, false)
        // On a list made with issuanceByDefault false, issuing 0 and 2 and revoking 3 gives
        // [0,1,0,1], and the accumulator changes.
        val updated = issuer.updateRevocationStatusList(1700000001u, listOf(0u, 2u), listOf(3u), regDef, list)
        assertContains(updated.getJson(), "\"revocationList\":[0,1,0,1]")
        assertContains(updated.getJson(), "\"timestamp\":1700000001")
        assertNotEquals(accumulator(list), accumulator(updated))
    }

    @Test
    fun statusListTimestamp() {
        val regDef = registry().regDef
        val list = issuer.createRevocationStatusList("reg:1", regDef, "did:issuer", 1u, true)
        val updated = issuer.updateRevocationStatusListTimestampOnly(1700000002u, list)
        // A timestamp-only update leaves the JSON identical except that timestamp 1 becomes
        // 1700000002.
        assertEquals(list.getJson().replace("\"timestamp\":1", "\"timestamp\":1700000002"), updated.getJson())
    }

    @Test
    fun revocableCredential() {
        val (regDef, regDefPrivate) = registry()
        val list = issuer.createRevocationStatusList("reg:1", regDef, "did:issuer", null, true)
        val (request, metadata) = request()
        val credential = issuer.createCredential(def.credentialDefinition, def.credentialDefinitionPrivate, offer,
            request, values, "reg:1", list, CredentialRevocationConfig(regDef, regDefPrivate, 2u))
        assertEquals("reg:1", credential.getRevRegId())
        // The credential's registry JSON carries the status list's current accumulator.
        assertEquals("{\"accum\":\"${accumulator(list)}\"}", credential.getRevRegJson())
        assertContains(credential.getWitnessJson()!!, "\"omega\":")
        assertContains(credential.getSignatureJson(), "\"i\":2")
        // Processing a revocable credential also takes the registry definition.
        prover.processCredential(credential, metadata, linkSecret, def.credentialDefinition, regDef)
        assertContains(credential.getSignatureJson(), "\"v\":")
    }

    @Test
    fun jsonInAndOut() {
        val (regDef, regDefPrivate) = registry()
        val list = issuer.createRevocationStatusList("reg:1", regDef, "did:issuer", 5u, true)
        val credential = issuer.createCredential(def.credentialDefinition, def.credentialDefinitionPrivate, offer,
            request().request, values, null, null, null)
        // The public keys are cut from the registry JSON text between publicKeys and maxCredNum.
        val publicKeys = regDef.getJson().substringAfter("\"publicKeys\":").substringBefore(",\"maxCredNum\"")
        val objects: List<Pair<String, (String) -> String>> = listOf(
            def.credentialDefinition.getJson() to { CredentialDefinition(it).getJson() },
            def.credentialDefinitionPrivate.getJson() to { CredentialDefinitionPrivate(it).getJson() },
            def.credentialKeyCorrectnessProof.getJson() to { CredentialKeyCorrectnessProof(it).getJson() },
            offer.getJson() to { CredentialOffer(it).getJson() },
            credential.getJson() to { Credential(it).getJson() },
            regDef.getJson() to { RevocationRegistryDefinition(it).getJson() },
            regDefPrivate.getJson() to { RevocationRegistryDefinitionPrivate(it).getJson() },
            regDef.getValue().getJson() to { RevocationRegistryDefinitionValue(it).getJson() },
            publicKeys to { RevocationRegistryDefinitionValuePublicKeys(it).getJson() },
            list.getJson() to { RevocationStatusList(it).getJson() },
        )
        // Every type reparses its own JSON to identical text, and rejects both wrong-shape JSON
        // and non-JSON with ConversionException.
        for ((json, read) in objects) {
            assertEquals(json, read(json))
            assertFailsWith<AnoncredsException.ConversionException> { read("{\"not\":\"it\"}") }
            assertFailsWith<AnoncredsException.ConversionException> { read("not json") }
        }
        // Renaming every n key to m yields a message naming the missing path value.primary.n.
        val withoutN = def.credentialDefinition.getJson().replace("\"n\":", "\"m\":")
        assertEquals("missing or invalid key value.primary.n",
            assertFailsWith<AnoncredsException.ConversionException> { CredentialDefinition(withoutN) }.message)
    }

    @Test
    fun releasingNativeObjects() {
        val response = request()
        val registry = registry()
        // Disposable.destroy takes a mix: the string and null pass without error, and nested
        // handles, such as the metadata's nonce and the registry's private part, are released too.
        Disposable.destroy(def, response, registry, "not disposable", null)
        // Any call on a destroyed handle throws IllegalStateException from callWithPointer,
        // because the count is zero.
        assertFailsWith<IllegalStateException> { def.credentialDefinition.getTag() }
        assertFailsWith<IllegalStateException> { response.metadata.nonce.callWithPointer { it } }
        assertFailsWith<IllegalStateException> { registry.regDefPrivate.getJson() }
        offer.close()
        assertFailsWith<IllegalStateException> { offer.getNonce() }
        // A second destroy after close does nothing, because wasDestroyed is already set.
        offer.destroy()
        // use calls close after the block, so the next getJson fails.
        linkSecret.use { it.getJson() }
        assertFailsWith<IllegalStateException> { linkSecret.getJson() }
    }

    /**
     * Reads the currentAccumulator string straight out of the status list JSON.
     */
    private fun accumulator(list: RevocationStatusList) =
        list.getJson().substringAfter("\"currentAccumulator\":\"").substringBefore("\"")
}
