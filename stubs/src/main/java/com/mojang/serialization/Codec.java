// Stand-in for DataFixerUpper's Codec: a two-way conversion between a value and a plain form
// (own minimal version: only xmap, and encode/decode for the saved-data storage stand-in).
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object plain);

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public Object encode(B value) { return self.encode(from.apply(value)); }

            public B decode(Object plain) { return to.apply(self.decode(plain)); }
        };
    }
}
