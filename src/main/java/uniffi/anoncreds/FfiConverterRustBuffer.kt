package uniffi.anoncreds

/**
 * For values that cross the boundary inside a RustBuffer of their own.
 */
interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    /**
     * lift frees the buffer it is given, so a buffer can be lifted only once.
     */
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)

    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
