/*
 * Holds the public and private registry definitions from createRevocationRegistryDef; destroy
 * releases both.
 */
package uniffi.anoncreds

data class IssuerCreateRevocationRegistryDefReturn (
    var `regDef`: RevocationRegistryDefinition,
    var `regDefPrivate`: RevocationRegistryDefinitionPrivate
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`regDef`,
            this.`regDefPrivate`
        )
    }
}
