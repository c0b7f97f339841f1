package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

/**
 * Stand-in (see PhoneNumberAuthHelper): the app's layout for the auth page.
 */
public class AuthRegisterXmlConfig {
    public static class Builder {
        /**
         * The layout and delegate are dropped, so onViewCreated never runs.
         */
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
