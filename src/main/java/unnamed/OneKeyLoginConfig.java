/*
 * Supplies a fixed security configuration for one-tap phone login. The agreement box starts
 * checked, and the button background is given as a resource name. There are two page setups. The
 * phone-binding page has no agreement links, and the one-tap login page links a user agreement and
 * a privacy statement. Both share checkbox images and size. The secret key is read once from
 * remote configuration under a fixed key name, and every getter returns fields set in the
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OneKeyLoginConfig implements SecurityConfig {
    public final boolean agreementChecked = true;
    public final String buttonBackground = "ig_bg_btn_selector_ff7a1a";
    public final OneKeyConfig phoneLoginOption;
    public final OneKeyConfig oneKeyLoginOption;
    public final String secretKey;

    static {
        new EmptyMarker(null);
    }

    public OneKeyLoginConfig() {
        // Binding page shows no extra agreement links; both pages use the same checkbox images and
        // size.
        AuthPageStyle authPageStyle = new AuthPageStyle("我已阅读并同意", "", null, null, null, "《", "》", "base_login_check_big", "base_login_uncheck_big", 28);
        // Holds the binding-page strings together with the link-free style built just above.
        this.phoneLoginOption = new OneKeyConfig("绑定手机号", "绑定后，即可使用此手机号登录", "本机号码一键绑定", authPageStyle);
        // Fills two link slots with the user agreement and the privacy statement and leaves the
        // third slot null.
        AuthPageStyle authPageStyle2 = new AuthPageStyle("我已阅读并同意", "", new PrivacyLink("《示例平台协议》", "https://app.example/h5/main/argument/user-service-protocol"), new PrivacyLink("《隐私声明》", "https://app.example/h5/main/argument/privacy-policy"), null, "《", "》", "base_login_check_big", "base_login_uncheck_big", 28);
        this.oneKeyLoginOption = new OneKeyConfig("本机号码一键登录", "未注册的手机号验证后将自动创建新账户", "登录", authPageStyle2);
        // Read once here and cached, so getSecretKey will not see remote changes made after this
        // instance exists.
        this.secretKey = loadSecretKey();
    }

    @Override // unnamed.SecurityConfig
    public OneKeyConfig getOneKeyOption() {
        return this.oneKeyLoginOption;
    }

    @Override // unnamed.SecurityConfig
    public OneKeyConfig getPhoneLoginOption() {
        return this.phoneLoginOption;
    }

    @Override // unnamed.SecurityConfig
    public Boolean getAgreementChecked() {
        // Boxes the primitive field into a Boolean to match the interface's return type.
        return this.agreementChecked;
    }

    @Override // unnamed.SecurityConfig
    public String getButtonBackground() {
        return this.buttonBackground;
    }

    public final String loadSecretKey() {
        // Each call does a new remote-config read; only the constructor calls it, and it stores
        // the result.
        return RemoteConfigReader.INSTANCE.read(ConfigScope.DEFAULT, null, "OneKeySecret_max", "n8wheCrAicw7R38sYAYXJSMylTrUrMcDDQnNQm/kEQ0S+b3k/03yyDAhPEAOgDRemu6PVlK8LwvZUqgpCM+/gCJe94QUca2pvv+wdrbgMDlCTsspEX0Dmika/nbKMTthpOwuqROMbytmqo1MVvOZfwIb7IsQ/3P0pz1VOrq+gbxAm/jnS6ZSfXp9yXbhzgergDsp1358UUZFHeVOpJeH2VyQ8cCPC/MKwYvzeXeJEzaulriyd1Y+TvriwkC8ykHC89+FhRd/H6b4LTWof8ta/lguRZZ60Po8EbdyLZVOSVy7D6WfRoYRqs==", 1, null);
    }

    @Override // unnamed.SecurityConfig
    public String getSecretKey() {
        return this.secretKey;
    }

    public static final class EmptyMarker {
        public EmptyMarker() {
        }

        public EmptyMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
