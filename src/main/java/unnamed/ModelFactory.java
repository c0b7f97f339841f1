package unnamed;

/**
 * Each create call returns a new PageModel, never a shared one.
 */
public class ModelFactory extends ModelBase {

    @Override
    public PageModel create() {
        return new PageModel();
    }
}
