/*
 * A view model for the poster tool with two independent flows that report through LiveData.
 * verifyText sends text to the repository's sensitive-word check and posts a pair to
 * resultLiveData. The pair holds the text, or null, together with the caller's flag. loadContent
 * first checks the content's type locally. A supported type is uploaded and the returned string is
 * posted to contentLiveData; otherwise false is posted to validLiveData. postValue lets the
 * callbacks post from any thread.
 */
package com.zendador.max.goods.poster.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import unnamed.CodedException;
import unnamed.ContentChecker;
import unnamed.ContentInfo;
import kotlin.Pair;
import unnamed.PosterToolDataSource;
import unnamed.ResultCallback;

/**
 * Max - 商品海报视图模型。
 */
public final class PosterToolViewModel extends GuangBaseViewModel {

	/**
	 * 数据仓库
	 */
	public final PosterToolDataSource repository = new PosterToolDataSource(this);

	/**
	 * 验证内容的可用性
	 */
	public final MutableLiveData<Boolean> validLiveData = new MutableLiveData<>();

	public final MutableLiveData<Boolean> getValidLiveData() {
		return validLiveData;
	}

	/**
	 * 验证结果
	 */
	public final MutableLiveData<Pair<String, Boolean>> resultLiveData = new MutableLiveData<>();

	public final MutableLiveData<Pair<String, Boolean>> getResultLiveData() {
		return resultLiveData;
	}

	/**
	 * 验证文本内容。
	 */
	public final void verifyText(String text, boolean shareToInviteCode) {
		// Errors and start events go to the callback interface's default handling, so an error
		// posts nothing to resultLiveData.
		repository.sensitiveWordDetection(text, new ResultCallback<Boolean>() {
			@Override
			public void onError(CodedException error) {
				ResultCallback.DefaultImpls.onError(this, error);
			}

			@Override
			public void onStart() {
				ResultCallback.DefaultImpls.onStart(this);
			}

			@Override
			public void onSuccess(Boolean result) {
				// True posts the original text, and false posts null in its place. The flag is
				// echoed back either way, so the observer can tell which action to continue.
				if(result){
					getResultLiveData().postValue(new Pair<>(text, shareToInviteCode));
				}else {
					getResultLiveData().postValue(new Pair<>(null, shareToInviteCode));
				}
			}
		});
	}

	/**
	 * 校验的内容
	 */
	public final MutableLiveData<String> contentLiveData = new MutableLiveData<>();

	public final MutableLiveData<String> getContentLiveData() {
		return contentLiveData;
	}

	public final void loadContent(String content) {
		ContentInfo cf = ContentChecker.INSTANCE.findContent(content);
		// findContent can return null, and that case falls through to the invalid branch just like
		// a type that is not supported.
		if (cf != null && ContentChecker.INSTANCE.isValidType(cf.getType())) {
			// The upload only happens after the local type check passes. Its result string, not
			// the original content, is what observers of contentLiveData receive.
			repository.uploadQRCode(content, new ResultCallback<String>() {
				@Override
				public void onError(CodedException error) {
					ResultCallback.DefaultImpls.onError(this, error);
				}

				@Override
				public void onSuccess(String result) {
					getContentLiveData().postValue(result);
				}

				@Override
				public void onStart() {
					ResultCallback.DefaultImpls.onStart(this);
				}
			});
		} else {
			// This class only ever posts false here. A failed upload is handled by the default
			// error handling and does not reach validLiveData.
			validLiveData.postValue(false);
		}
	}


}
