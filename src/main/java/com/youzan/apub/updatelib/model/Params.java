/*
 * Holds a list of PageInfo entries under upgradeControl; the getter returns the stored list
 * itself.
 */
package com.youzan.apub.updatelib.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Params {

    private List<PageInfo> upgradeControl;

    public List<PageInfo> getUpgradeControl() {
        return upgradeControl;
    }

    public void setUpgradeControl(List<PageInfo> upgradeControl) {
        this.upgradeControl = upgradeControl;
    }
}
