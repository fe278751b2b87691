/*
 * Signature kinds; CL crosses the boundary as the number 1.
 */
package uniffi.anoncreds

enum class SignatureType {
    CL
}
