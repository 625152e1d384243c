// Stand-in for the Vungle SDK's Repository (the SDK is not served here): only what the library calls.
package com.vungle.warren.persistence;

import java.util.function.Supplier;

public class Repository {

    public <T> Supplier<T> load(String id, Class<T> type) {
        return new Supplier<T>() {
            @Override
            public T get() {
                return null;
            }
        };
    }
}
