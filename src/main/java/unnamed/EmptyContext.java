package unnamed;

/**
 * Singleton that is its own key; every Element operation is delegated to the shared Element
 * defaults.
 */
public final class EmptyContext implements ElementContext.Element, ElementContext.Key<EmptyContext> {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <E extends ElementContext.Element> E get(ElementContext.Key<E> key) {
        return ElementContext.Element.Defaults.get(this, key);
    }

    @Override
    public ElementContext.Key<?> getKey() {
        // Returning this makes INSTANCE both the element and its key.
        return this;
    }

    @Override
    public <R> R fold(R r, TwoArgFunction<? super R, ? super ElementContext.Element, ? extends R> function2) {
        return ElementContext.Element.Defaults.fold(this, r, function2);
    }

    @Override
    public ElementContext plus(ElementContext coroutineContext) {
        return ElementContext.Element.Defaults.plus(this, coroutineContext);
    }

    @Override
    public ElementContext minusKey(ElementContext.Key<?> key) {
        return ElementContext.Element.Defaults.minusKey(this, key);
    }
}
