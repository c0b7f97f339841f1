package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Stand-in (see PhoneNumberAuthHelper): fills the app's own layout on the auth page.
 */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
