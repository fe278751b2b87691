package uniffi.anoncreds

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Owns one native object. The call counter starts at 1 for the owner and rises by one for each
 * call in flight; destroy drops the owner's count, and whoever brings it to 0 frees the native
 * object, so it is freed once, after the last call ends.
 */
abstract class FFIObject(protected val pointer: Pointer) : Disposable, AutoCloseable {
    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    protected abstract fun freeRustArcPtr()

    override fun destroy() {
        // The compareAndSet makes a second destroy do nothing. If a call is in flight, the count
        // stays above 0 and that call's finally frees the object.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            this.freeRustArcPtr()
        }
    }

    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with the native pointer, which stays valid until block returns.
     */
    fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Increment only while the count is nonzero, since a bare increment could revive a freed
        // object. Retry when another thread changed it in between.
        do {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} has already been destroyed")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            return block(this.pointer)
        } finally {
            // When destroy ran during block, this last decrement frees the object.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.freeRustArcPtr()
            }
        }
    }
}
