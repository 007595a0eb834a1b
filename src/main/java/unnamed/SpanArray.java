package unnamed;

public final class SpanArray extends SpanArrayBase {
    public SpanArray(PersistentHashMap map, Span[] spans) {
        super(map, spans);
    }
}
