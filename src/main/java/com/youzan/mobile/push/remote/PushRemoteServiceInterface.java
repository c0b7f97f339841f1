/*
 * Declares the four push calls that the node service implements, each taking the user id
 * explicitly where the server needs it. Token deletion and upload return Observables to subscribe
 * to, while the status and log updates return nothing.
 */
package com.youzan.mobile.push.remote;

import android.content.Context;

import androidx.annotation.Keep;

import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.push.remote.dto.NodeRsp;

import io.reactivex.Observable;

import retrofit2.Response;

@Keep
public interface PushRemoteServiceInterface {

    //删除用户推送token
    Observable<Response<NodeRsp<SuccessOrNotResponse>>> deleteToken(Context context, long userId);

    //更新push消息的状态
    public void updateStatus(Context context, String uid, MessageStatus status);

    //上传设备日志信息到服务端
    public void updatelog(Context context, String deviceToken, long kdtId, long userId);

    //上传device token
    public Observable<Boolean> uploadtoken(Context context,String deviceToken, long userId);
}
