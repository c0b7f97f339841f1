/*
 * Declares the Retrofit endpoints that list, add, rename and delete quick reply groups, with team
 * and personal groups on separate paths, plus the fetch of quick reply permissions. Reads are GET
 * queries, and writes are form-encoded POSTs whose fields carry the group name, id or delete mode.
 * Every call wraps the body in a Retrofit Response so callers can also read the HTTP status.
 */
package com.youzan.mobile.zanim.frontend.groupmanage;

import com.youzan.mobile.remote.response.BaseResponse;
import com.youzan.mobile.zanim.frontend.conversation.remote.response.PermissionResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Carmen API of the quick reply groups (team and personal) and of the quick reply permissions.
 * The scope and delete constants are those of QuickReplyEditService.
 */
public interface GroupManageService {
    /**
     * Values for the type query of getGroupInfo: every group, team groups only or personal groups
     * only.
     */
    int ALL = 0;
    int TEAM = 1;
    int PERSONAL = 2;

    /** Deleting a group also deletes its quick replies. */
    int DELETEMESSAGETOGETHER = 1;
    /** Deleting a group moves its quick replies to the default group. */
    int DELETEGROUPONLY = 0;

    @GET("youzan.quickreply.group/1.0.0/get")
    Observable<Response<GroupListResponse>> getGroupInfo(@Query("type") int type);

    /**
     * Add answers with the created group, so its id is known without reloading the list; update
     * answers with an untyped body.
     */
    @FormUrlEncoded
    @POST("youzan.quickreply.group.team/1.0.0/add")
    Observable<Response<GroupSingleResponse>> addTeamGroup(@Field("name") String name);

    @FormUrlEncoded
    @POST("youzan.quickreply.group.personal/1.0.0/add")
    Observable<Response<GroupSingleResponse>> addPersonalGroup(@Field("name") String name);

    @FormUrlEncoded
    @POST("youzan.quickreply.group.team/1.0.0/update")
    Observable<Response<Object>> updateTeamGroup(@Field("name") String name, @Field("id") long id);

    @FormUrlEncoded
    @POST("youzan.quickreply.group.personal/1.0.0/update")
    Observable<Response<Object>> updatePersonalGroup(@Field("name") String name, @Field("id") long id);

    /**
     * deleteMessage takes DELETEMESSAGETOGETHER or DELETEGROUPONLY. Unlike add and update, deletes
     * answer with a Single, one response per call.
     */
    @FormUrlEncoded
    @POST("youzan.quickreply.group.team/1.0.0/delete")
    Single<Response<BaseResponse>> deleteTeamGroup(@Field("deleteMessage") int deleteMessage, @Field("id") long id);

    @FormUrlEncoded
    @POST("youzan.quickreply.group.personal/1.0.0/delete")
    Single<Response<BaseResponse>> deletePersonalGroup(@Field("deleteMessage") int deleteMessage, @Field("id") long id);

    @GET("youzan.quickreply.permission/1.0.0/get")
    Observable<Response<PermissionResponse>> getPermissionList();
}
