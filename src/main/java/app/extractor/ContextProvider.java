/*
 * Hands out the Context stored in a ContextHolder, reading the holder's field again on each call
 * so a later replacement is seen. Both getters pass it through inject.Checks.notNull before
 * returning it.
 */
package app.extractor;

import android.content.Context;

public final class ContextProvider implements inject.ValueProvider {
    public final ContextHolder host;

    /**
     * Typed accessor that ProviderFactory and SessionFactory reach by casting their provider to
     * ContextProvider.
     */
    public final Context getContext() {
        Context context = this.host.context;
        inject.Checks.notNull(context);
        return context;
    }

    @Override // inject.ValueProvider
    public final Object get() {
        Context context = this.host.context;
        inject.Checks.notNull(context);
        return context;
    }

    public ContextProvider(ContextHolder contextHolder) {
        this.host = contextHolder;
    }
}
