/*
 * Adds nothing to MutableLiveData; its values are typed as Object whatever T is.
 */
package com.zendador.max.common.livedata;

import androidx.lifecycle.MutableLiveData;

public final class StateLiveData<T> extends MutableLiveData<Object> {

}
