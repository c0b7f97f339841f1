/*
 * Holds one LiveData flag, picFavorite, for a picture screen to observe. Nothing in this class
 * sets it.
 */
package com.zendador.max.goods.detail.data;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;

public final class GoodsPicVm extends GuangBaseViewModel {
    public final MutableLiveData<Boolean> picFavorite = new MutableLiveData<>();

    public GoodsPicVm() {
        super();
    }

    public final MutableLiveData<Boolean> getPicFavorite() {
        return this.picFavorite;
    }
}
