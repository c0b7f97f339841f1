package com.zendador.max.msg;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.msg.databinding.MsgActivityMainBinding;

import unnamed.ViewIds;

public final class MsgActivity extends GuangBaseActivity<MsgActivityMainBinding> {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().add(ViewIds.container, MsgFragment.Companion.newInstance("", "")).commit();
    }

    @Override
    public MsgActivityMainBinding initViewBinding() {
        return MsgActivityMainBinding.inflate(getLayoutInflater());
    }
}
