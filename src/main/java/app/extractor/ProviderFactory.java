/*
 * The index given at construction picks what get() builds: 0 a ContextResolver, 1 a SinkHandler
 * from AppComponents, 2 whatever ContextHolder.create returns, and any other value a
 * support.ContextService. Indexes 0 and 2 need host to be a ContextProvider, or a
 * ClassCastException is thrown.
 */
package app.extractor;

import android.content.Context;

public final class ProviderFactory implements inject.ValueProvider {
    public final inject.ValueProvider host;
    public final int extras;

    public ProviderFactory(inject.ValueProvider coordinatorProvider, int index) {
        this.extras = index;
        this.host = coordinatorProvider;
    }

    @Override // inject.ValueProvider
    public final Object get() {
        switch (this.extras) {
            case 0:
                Context context = ((ContextProvider) this.host).getContext();
                return new ContextResolver(context);
            case 1:
                AppComponents appComponents = (AppComponents) this.host.get();
                return new SinkHandler(appComponents);
            case 2:
                return ContextHolder.create(((ContextProvider) this.host).getContext());
            // Here host.get() itself must return a Context.
            default:
                Context context2 = (Context) this.host.get();
                return new support.ContextService(context2);
        }
    }
}
