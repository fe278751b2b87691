/*
 * The companion's destroy calls destroy on each Disposable argument and skips nulls and other
 * values.
 */
package uniffi.anoncreds

interface Disposable {
    fun destroy()
    companion object {
        fun destroy(vararg args: Any?) {
            args.filterIsInstance<Disposable>()
                .forEach(Disposable::destroy)
        }
    }
}
