/*
 * Groups a registry definition, its private part and an index; destroy passes all three on, and
 * the UInt index is skipped.
 */
package uniffi.anoncreds

data class CredentialRevocationConfig (
    var `regDef`: RevocationRegistryDefinition, 
    var `regDefPrivate`: RevocationRegistryDefinitionPrivate, 
    var `registryIdx`: UInt
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`regDef`,
            this.`regDefPrivate`,
            this.`registryIdx`
        )
    }
}
