/*
 * Runs one issuance from start to end. The issuer makes a schema, a credential definition and an
 * offer from that definition's key correctness proof. The prover makes a link secret and a request
 * for the offer. The issuer signs two attribute values into a credential, which the prover
 * processes with the request metadata before the values and JSON are printed.
 */
import uniffi.anoncreds.AttributeValues
import uniffi.anoncreds.CredentialDefinitionConfig
import uniffi.anoncreds.Issuer
import uniffi.anoncreds.Prover
import uniffi.anoncreds.SignatureType

/**
 * An issuer issues a credential with two attributes and a prover takes it in.
 */
fun main() {
    val issuer = Issuer()
    val prover = Prover()

    val schema = issuer.createSchema("employee", "1.0", "did:example:issuer", listOf("name", "role"))
    val definition = issuer.createCredentialDefinition("schema:employee:1.0", schema, "did:example:issuer",
        "default", SignatureType.CL, CredentialDefinitionConfig(false))
    val credDef = definition.credentialDefinition
    val offer = issuer.createCredentialOffer("schema:employee:1.0", "creddef:employee",
        definition.credentialKeyCorrectnessProof)

    val linkSecret = prover.createLinkSecret()
    val response = prover.createCredentialRequest("prover-entropy", null, credDef, linkSecret, "main", offer)

    // The three trailing nulls give a credential without revocation; each AttributeValues pairs a
    // raw value with its encoded form.
    val credential = issuer.createCredential(credDef, definition.credentialDefinitionPrivate, offer,
        response.request, listOf(AttributeValues("Alice", "1139481716457488690172217916278103335"),
            AttributeValues("engineer", "101327353979588246869873249766058188995")), null, null, null)
    prover.processCredential(credential, response.metadata, linkSecret, credDef, null)

    credential.getValues().values.forEach { (name, value) ->
        println("$name = ${value.raw} (encoded ${value.encoded})")
    }
    println(credential.getJson())

    // The bundles release their parts through their own destroy.
    credential.destroy()
    response.destroy()
    offer.destroy()
    linkSecret.destroy()
    definition.destroy()
    issuer.destroy()
    prover.destroy()
}
