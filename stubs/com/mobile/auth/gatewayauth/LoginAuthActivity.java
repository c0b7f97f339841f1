package com.mobile.auth.gatewayauth;

import android.app.Activity;

/**
 * Stand-in (see PhoneNumberAuthHelper): the SDK's auth page; never started here.
 */
public class LoginAuthActivity extends Activity {
}
