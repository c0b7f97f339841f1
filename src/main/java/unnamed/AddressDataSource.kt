/*
 * Gives screens list, add, update, delete and parse operations for shipping addresses on top of
 * AddressApi. Each method turns a callback-style api call into a suspend call by passing the
 * coroutine continuation as the last argument. It then runs that call in execute with the caller's
 * loading flag.
 */
package unnamed

import com.zendador.address.data.AddResult
import com.zendador.address.data.AddressData
import com.zendador.address.data.ParsedAddress
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/**
 * Address API calls; each method hands its request to execute, which returns a Job and
 * delivers the result to the callback.
 */
class AddressDataSource(
    host: LoadingHost?,
) : BasicDataResource<AddressApi>(
    host,
    AddressApi::class.java
) {

    /**
     * The api is fetched through getData on every access and is not cached in this class.
     */
    private val api: AddressApi
        get() = getData()

    /**
     * When omitted, addressType is "0" and kdtId and orderNo are null; all three are passed to the
     * api unchanged.
     */
    fun getShippingAddressList(
        useLoading: Boolean,
        addressType: String? = "0",
        kdtId: String? = null,
        orderNo: String? = null,
        callback: ResultCallback<AddressData>
    ): Job {
        return execute(useLoading, callback) {
            // The api either returns a result at once or returns the suspended marker and resumes
            // the continuation later, uninterceptedly, on the thread it resumes from.
            suspendCoroutineUninterceptedOrReturn { api.getAddressList(
                addressType,
                kdtId,
                orderNo, it) }
        }
    }

    fun addShippingAddressList(
        useLoading: Boolean,
        userName: String,
        tel: String,
        province: String,
        city: String,
        country: String,
        addressDetail: String,
        houseNumber: String?,
        isDefault: Int,
        addressType: String?,
        areaCode: String?,
        callback: ResultCallback<AddResult>
    ): Job {
        // isDefault and the optional fields are passed through unchanged; no value checks happen
        // here.
        return execute(useLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { api.addAddress(
                userName,
                tel,
                province,
                city,
                country,
                addressDetail,
                houseNumber,
                isDefault,
                addressType,
                areaCode, it) }
        }
    }

    fun updateShippingAddressList(
        useLoading: Boolean,
        addressId: Long,
        userName: String,
        tel: String,
        province: String,
        city: String,
        county: String,
        addressDetail: String,
        houseNumber: String?,
        isDefault: Int,
        addressType: String?,
        areaCode: String?,
        callback: ResultCallback<Map<*, *>>
    ): Job {
        // The update result arrives as an untyped map, which callers must read by key.
        return execute(useLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { api.updateAddress(
                addressId,
                userName,
                tel,
                province,
                city,
                county,
                addressDetail,
                houseNumber,
                isDefault,
                addressType,
                areaCode, it) }
        }
    }

    fun deleteShippingAddressList(
        useLoading: Boolean,
        addressId: Long,
        addressType: String?,
        callback: ResultCallback<Boolean>
    ): Job {
        // The callback receives the api's Boolean result for the deletion.
        return execute(useLoading, callback) {
            suspendCoroutineUninterceptedOrReturn { api.deleteAddress(
                addressId,
                addressType, it) }
        }
    }

    fun parseAddress(
        address: String,
        callback: ResultCallback<ParsedAddress>
    ): Job {
        // The loading indicator is always requested here, since this call has no useLoading
        // parameter.
        return execute(true, callback) {
            suspendCoroutineUninterceptedOrReturn { api.parseAddress(address, it) }
        }
    }
}
