/*
 * Wraps a converter as a function object: o casts its input to String, hands it to converter.i and
 * returns u94.a. Equality and hashing go through b(), which describes vn1's suspendConversion0
 * bound to the same converter, so two adapters match when those descriptions match.
 */
package unnamed;

public final class ConversionFunctionAdapter implements k61, hd1 {
    public final uc1 converter;

    public ConversionFunctionAdapter(uc1 converter) {
        this.converter = converter;
    }

    @Override
    public final gd1 b() {
        return new jd1(2, this.converter, vn1.class, "suspendConversion0", "suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = other instanceof k61;
        // Only objects that implement both k61 and hd1 can be equal.
        boolean result2 = result && (other instanceof hd1);
        if (result2) {
            return b().equals(((hd1) other).b());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }

    @Override
    public final Object o(Object data, ab0 continuation) {
        String value = (String) data;
        this.converter.i(value);
        return u94.a;
    }
}
