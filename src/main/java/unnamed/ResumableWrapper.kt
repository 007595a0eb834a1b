/*
 * Wraps a delegate SuspendFunction and filters or transforms each value passed to invokeSuspend
 * before forwarding it. The second constructor always uses kind 5 and does not store owner.
 */
package unnamed

class ResumableWrapper : SuspendFunction {
    val kind: Byte
    val delegate: SuspendFunction

    constructor(delegate: SuspendFunction, kind: Byte) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(delegate: SuspendFunction, owner: ByteArrayKt) {
        kind = 5
        this.delegate = delegate
    }

    // The kind selects how a value is filtered or mapped before it is forwarded to the delegate
    override suspend fun invokeSuspend(o: Any?) {
        when (kind.toInt()) {
            0 -> delegate.invokeSuspend((o as ReaderResult).data)
            1 -> {
                // An error result rethrows its exception and a success result forwards its value.
                // The three other listed result types fail through error(), which throws
                // IllegalStateException.
                val s = o as SettingsAction
                if (s is ErrorResult) throw s.exception
                if (s is SuccessResult) return delegate.invokeSuspend(s.value)
                if (s is BarcodeResult || s is NullResult || s is CancelResult) { error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542") }
                throw NoWhenBranchMatchedException()
            }
            // Kind 2 forwards only true, kind 3 only non-null values and kind 4 only false. All
            // other values are dropped.
            2 -> if ((o as Boolean)) delegate.invokeSuspend(o)
            3 -> if (o != null) delegate.invokeSuspend(o)
            4 -> if (!(o as Boolean)) delegate.invokeSuspend(o)
            5 -> delegate.invokeSuspend(ByteArrayKt.toReaderResult(o as MutableMetadata))
            // Kind 6 and every unlisted kind both convert the packed bits before forwarding.
            6 -> delegate.invokeSuspend(ConvertedValue(ValueConversions.convert((o as PackedValue).bits)))
            else -> delegate.invokeSuspend(ConvertedValue(ValueConversions.convert((o as PackedValue).bits)))
        }
    }
}
