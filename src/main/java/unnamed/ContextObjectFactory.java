/*
 * Creates album builders from one stored Context: getMultiple returns a new AlbumBuilder and
 * getSingle a new AlbumBuilder2 on every call.
 */
package unnamed;

import android.content.Context;

/**
 * 创建 Context 相关对象
 */
public final class ContextObjectFactory implements MultiSinglePair<AlbumBuilder, AlbumBuilder2> {

    public Context context;

    public ContextObjectFactory(Context context){
        this.context = context;
    }

    @Override
    public AlbumBuilder getMultiple() {
        return new AlbumBuilder(context);
    }

    @Override
    public AlbumBuilder2 getSingle() {
        return new AlbumBuilder2(context);
    }
}
