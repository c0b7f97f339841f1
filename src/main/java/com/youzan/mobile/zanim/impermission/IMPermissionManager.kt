/*
 * Fetches and caches the logged-in admin's permission keys and answers permission checks.
 * fetchPermissionSetting subscribes to the ACL request for the configured shop and admin, then
 * replaces the in-memory store through updatePermissionStore. Checks consult the store only when
 * fromSideB() is true; otherwise every key is allowed. On side B the store starts empty, so until
 * a fetch succeeds every non-empty check fails.
 */
package com.youzan.mobile.zanim.impermission

import android.annotation.SuppressLint
import android.content.Context

import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.frontend.conversation.remote.PermissionAPI
import com.youzan.mobile.zanim.fromSideB

import io.reactivex.Observable

object IMPermissionManager {

    /**
     * The service is created once, when this object is first used.
     */
    private val permissionAPI: PermissionAPI =
            CarmenServiceFactory.createOauthEntry(PermissionAPI::class.java)

    /**
     * Stays null until getPermissionStore first runs; after that the same list instance is kept.
     */
    private var permissionStore: MutableList<String>? = null

    /**
     * 获取平台图标显示状态
     * @return 返回 true 表示显示平台图标，返回 false 表示不显示平台图标
     */
    @JvmStatic
    fun fetchIsShowPlatformItemObservable(context: Context): Observable<Boolean> =
            permissionAPI.getPlatformIconShowStatus().toObservable().compose(RemoteTransformer(context)).map { it.response }

    /**
     * 获取用户权限列表
     * @param context 上下文
     * @return 返回用户的权限列表
     */
    @JvmStatic
    fun fetchPermissionSettingObservable(context: Context): Observable<List<String>> {
        return permissionAPI.getPermissionSetting(ZanIMManager.imConfig.userConfig.kdtId().toString(),
                ZanIMManager.imConfig.userConfig.adminId().toString())
                .toObservable()
                .compose(RemoteTransformer(context)).map {
                    // A null or empty acl becomes an empty list, so subscribers never receive
                    // null.
                    val aclList = it.response.acl
                    if (aclList.isNullOrEmpty()) emptyList() else aclList
                }
    }

    /**
     * Creates the list on first use and returns it after that, so callers always get a non-null
     * list.
     */
    private fun getPermissionStore(): MutableList<String> =
            permissionStore ?: run {
                permissionStore = mutableListOf()
                permissionStore
            }!!

    @JvmStatic
    fun updatePermissionStore(aclList: List<String>) {
        // Clearing before adding replaces the contents completely, so fetching an empty list
        // removes every key granted earlier.
        getPermissionStore().run {
            clear()
            addAll(aclList)
        }
    }

    /**
     * 业务份是否需要支持权限管理功能，true 代表需要，反之亦然
     */
    fun bizSupportPermission(): Boolean = fromSideB()

    @SuppressLint("CheckResult")
    fun fetchPermissionSetting(context: Context) {
        // The error handler does nothing, so a failed fetch keeps the previous store. The
        // subscription is not kept and cannot be cancelled.
        fetchPermissionSettingObservable(context).subscribe(
                {
                    updatePermissionStore(it)
                }, {
                }
        )
    }

    /**
     * @param permissionKeys 权限 keys
     * @param withPermissionBlock 有权限时执行的逻辑
     * @param noPermissionBlock 无权限时执行的逻辑
     *
     * 权限检查，可支持批量 key 权限检查，即需要检查全部 key 权限
     */
    fun permissionCheck(permissionKeys: Array<String>,
                        withPermissionBlock: () -> Unit,
                        noPermissionBlock: (() -> Unit)? = null) {
        if (permissionEnable(*permissionKeys)) {
            withPermissionBlock.invoke()
        } else {
            noPermissionBlock?.invoke()
        }
    }

    /**
     * @param permissionKeys 权限 keys
     * @return Boolean 返回各个 key 是否允许
     * 权限控制开关
     */
    fun permissionEnable(vararg permissionKeys: String) =
            when {
                // Off side B, any set of keys is allowed. On side B with store
                // ["109","109102101"], asking for ("109","109102101") gives true, but
                // ("109","109102107") gives false. Passing no keys gives true.
                !bizSupportPermission() -> {
                    true
                }
                bizSupportPermission() -> {
                    getPermissionStore().containsAll(permissionKeys.toList())
                }
                else -> false
            }
}
