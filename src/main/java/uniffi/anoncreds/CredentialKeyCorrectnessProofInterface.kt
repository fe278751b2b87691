/*
 * Declares getJson, implemented by CredentialKeyCorrectnessProof as native JSON serialization.
 */
package uniffi.anoncreds

public interface CredentialKeyCorrectnessProofInterface {

    @Throws(AnoncredsException::class, InternalException::class)
    fun `getJson`(): kotlin.String
    
}
