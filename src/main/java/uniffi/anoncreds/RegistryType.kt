/*
 * Enumerates registry types, with CL_ACCUM as its sole constant.
 */
package uniffi.anoncreds

enum class RegistryType {
    CL_ACCUM
}
