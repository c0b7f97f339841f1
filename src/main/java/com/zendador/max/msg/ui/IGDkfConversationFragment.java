package com.zendador.max.msg.ui;

import android.os.Bundle;

import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationFragment;
import com.youzan.mobile.zanim.frontend.newconversation.base.InputLayoutConfig;

public class IGDkfConversationFragment extends DkfConversationFragment {

    /**
     * The bundle is set as the fragment's arguments.
     */
    public static IGDkfConversationFragment newInstance(Bundle bundle) {
        IGDkfConversationFragment fragment = new IGDkfConversationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public InputLayoutConfig getInputLayoutConfig() {
        // Overrides the parent's input layout configuration with InputLayoutConfig(false).
        return new InputLayoutConfig(false);
    }
}
