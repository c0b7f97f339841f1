/*
 * Holds the message-list screen's state as LiveData fields and fills them from MsgListDataSource.
 * Each load method starts one repository request, and that request's callback posts its result
 * into one LiveData field on success. In every callback here, start and errors go to
 * ResultCallback's default handling. loadNotices pages through one notice type: page holds the
 * next page number, and firstPage decides whether to restart at page 1, so a caller sets firstPage
 * through setFirstPage before calling it. pageNotices receives only the latest page, not a running
 * list.
 */
package com.zendador.max.msg.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.msg.api.vo.MsgGoodsStatus;
import com.zendador.max.msg.api.vo.NoticeListDTO;

import java.util.List;

import unnamed.CodedException;
import unnamed.MsgListDataSource;
import unnamed.ResultCallback;

public final class MsgListViewModel extends GuangBaseViewModel {

    /**
     * Written by both loadActionResult and loadDefaultActionResult, so an observer cannot tell
     * from the value alone which call produced it.
     */
    public final MutableLiveData<Object> actionResult = new MutableLiveData<>();
    public final MutableLiveData<List<NoticeListDTO>> allNotices = new MutableLiveData<>();
    /**
     * When true, the next loadNotices restarts from page 1; within this class only setFirstPage
     * changes it.
     */
    public boolean firstPage = true;
    /**
     * Next page number to request; it starts at 1 and goes up by one after each non-empty page.
     */
    public int page = 1;
    public final MutableLiveData<List<NoticeListDTO>> pageNotices = new MutableLiveData<>();
    /**
     * Built with this view model passed in, so the data source is tied to this instance.
     */
    public MsgListDataSource repository = new MsgListDataSource(this);
    public final MutableLiveData<String> targetKeyData = new MutableLiveData<>();

    public static final int access$getPage$p(MsgListViewModel msgListViewModel) {
        return msgListViewModel.page;
    }

    public static final void access$setPage$p(MsgListViewModel msgListViewModel, int i) {
        msgListViewModel.page = i;
    }

    public final MutableLiveData<Object> getActionResult() {
        return this.actionResult;
    }

    /**
     * Fetches one page of the given notice type and posts it to pageNotices. Example: with
     * firstPage true and page 3, page resets to 1 and page 1 is fetched; if it has items, page
     * becomes 2, and a later call with firstPage false fetches page 2.
     */
    public final void loadNotices(int noticeType) {
        if (this.firstPage) {
            this.page = 1;
        }
        this.repository.fetchPagedByParam(noticeType, this.page, new ResultCallback<List<NoticeListDTO>>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(List<NoticeListDTO> data) {
                // The page is posted before page advances, even when it is null or empty, so
                // observers also see the end-of-list result.
                MsgListViewModel.this.getPageNotices().setValue(data);
                // A null or empty page counts as the end; page then stays where it is, so a
                // further call asks for the same page again.
                boolean loadFinished = data == null || data.isEmpty();
                if (!loadFinished) {
                    MsgListViewModel.this.page += 1;
                }
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }
        });
    }

    public final MutableLiveData<List<NoticeListDTO>> getAllNotices() {
        return this.allNotices;
    }

    public final MutableLiveData<List<NoticeListDTO>> getPageNotices() {
        return this.pageNotices;
    }

    /**
     * Replaces allNotices with the result of fetchPartTypeNotificationList; the paging fields are
     * not touched.
     */
    public final void loadAllNotices() {
        this.repository.fetchPartTypeNotificationList(new ResultCallback<List<NoticeListDTO>>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(List<NoticeListDTO> data) {
                MsgListViewModel.this.getAllNotices().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }
        });
    }

    public final MutableLiveData<String> getTargetKeyData() {
        return this.targetKeyData;
    }

    public final boolean isFirstPage() {
        return this.firstPage;
    }

    public final void setFirstPage(boolean value) {
        this.firstPage = value;
    }

    /**
     * Looks up alias through queryAndFilterPromotersItem and posts the result's target key to
     * targetKeyData; errors leave targetKeyData unchanged.
     */
    public final void loadTargetKey(String alias) {
        this.repository.queryAndFilterPromotersItem(alias, new ResultCallback<MsgGoodsStatus>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(MsgGoodsStatus data) {
                String targetKey = data.getTargetKey();
                // A successful lookup with no key posts an empty string, so observers get a string
                // rather than null on this path.
                if (targetKey == null) {
                    targetKey = "";
                }
                MsgListViewModel.this.getTargetKeyData().setValue(targetKey);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }
        });
    }

    /**
     * Sends noticeType to readSubsidiaryAccountSiteNotification and posts its untyped result to
     * actionResult; on error actionResult keeps its old value.
     */
    public final void loadActionResult(int noticeType) {
        this.repository.readSubsidiaryAccountSiteNotification(noticeType, new ResultCallback<Object>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(Object data) {
                MsgListViewModel.this.getActionResult().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }
        });
    }

    /**
     * Like loadActionResult but calls readAllUnReadNotification with no type, and shares the same
     * actionResult field.
     */
    public final void loadDefaultActionResult() {
        this.repository.readAllUnReadNotification(new ResultCallback<Object>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onSuccess(Object data) {
                MsgListViewModel.this.getActionResult().setValue(data);
            }

            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
            }
        });
    }
}
