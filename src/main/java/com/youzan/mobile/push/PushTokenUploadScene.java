/*
 * Runtime-retained annotation listing the scene names under which a push token upload is reported;
 * the same four string values are declared on the annotation and on its Companion, so either form
 * yields equal strings.
 */
package com.youzan.mobile.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PushTokenUploadScene {
    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public static final String AppLaunch = "appLaunch";

        public static final String ChooseShop = "chooseShop";

        public static final String HomePage = "homePage";

        public static final String SettingUpdate = "settingUpdate";
    }

    Companion COMPANION = Companion.$$INSTANCE;

    String AppLaunch = "appLaunch";

    String ChooseShop = "chooseShop";

    String HomePage = "homePage";

    String SettingUpdate = "settingUpdate";
}
