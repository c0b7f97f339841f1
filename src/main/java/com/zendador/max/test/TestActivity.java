/*
 * Test screen with two click actions fed by text fields: one launches a WeChat mini program from
 * two entered codes, the other opens an entered URL through the app's web view route.
 */
package com.zendador.max.test;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.homepage.databinding.HomeTestBinding;

import java.util.HashMap;
import java.util.Map;

import unnamed.Navigator2;
import unnamed.RouterUtils;
import kotlin.text.StringsKt;
import unnamed.WeChatShareHelper;

/**
 * 测试界面
 *
 */
public final class TestActivity extends GuangBaseActivity<HomeTestBinding> {

    @Override
    public HomeTestBinding initViewBinding() {
        return HomeTestBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getViewBinding().scanQR.setOnClickListener(v -> {
            // Both fields are trimmed and both must be non-empty; if either is blank the click
            // does nothing.
            String depositCode = StringsKt.trim(getViewBinding().first.getText().toString()).toString();
            String prodCode = StringsKt.trim(getViewBinding().third.getText().toString()).toString();
            if (depositCode.length() <= 0 || prodCode.length() <= 0) {
                return;
            }
            // The third field goes in as the first argument and the first field as the second,
            // with the fixed value "release" last.
            WeChatShareHelper.INSTANCE.launchMiniProgram(prodCode, depositCode, "release");
        });
        getViewBinding().button2.setOnClickListener(v -> {
            String url = StringsKt.trim(getViewBinding().second.getText().toString()).toString();
            if (url.length() <= 0) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("url", url);
            // The trimmed URL is added under the key "url" to the web view route, and the
            // resulting string is the target passed to Navigator2.
            String webUrl = RouterUtils.appendParams$default("agmax://common/webview", params, false, 2, null);
            Navigator2.navigate(Navigator2.INSTANCE, this, webUrl,
                    null, 0, 0, 0, 0, 124, null);
        });
    }
}
