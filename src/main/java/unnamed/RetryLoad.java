/*
 * Zero-argument Kotlin function object that, when invoked, asks its host to loadData(false, false)
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class RetryLoad extends Lambda implements ResultProducer {
    public final LoadMoreHost host;

    public final void reload(){
        host.loadData(false, false);
    }


    public RetryLoad(LoadMoreHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        this.reload();
        return kotlin.Unit.INSTANCE;
    }
}
