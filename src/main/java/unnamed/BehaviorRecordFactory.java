/*
 * Factory that builds a new BehaviorRecord through create or a new RoutingRecord through
 * createAlternate, both from the Context passed to the constructor.
 */
package unnamed;

import android.content.Context;

public final class BehaviorRecordFactory implements MultiSinglePair<BehaviorRecord, RoutingRecord> {

    public Context mContext;

    public BehaviorRecordFactory(Context context) {
        this.mContext = context;
    }

    @Override
    public BehaviorRecord create() {
        BehaviorRecord record = new BehaviorRecord(mContext);
        return record;
    }

    @Override
    public RoutingRecord createAlternate() {
        RoutingRecord record = new RoutingRecord(mContext);
        return record;
    }
}
