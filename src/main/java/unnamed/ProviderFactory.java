package unnamed;

public class ProviderFactory extends ModelBase {
    @Override  // unnamed.ModelBase
    public AccountModel createAccount() {
        return new ServicesConfig();
    }
}
