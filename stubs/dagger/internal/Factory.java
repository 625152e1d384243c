// Stand-in for Dagger's Factory, which the Vungle SDK bundles (not served here): only what the library names.
package dagger.internal;

public interface Factory<T> {
}
