/*
 * Keeps in info the fields that have no text box (type, region names and code), while name, phone
 * and detail stay in the bound views; result merges the two. The region field is filled only
 * through onAddressesSelected, either from the picker sheet opened by a tap or from a parsed area
 * code looked up in regions. regions is fetched in init and again when a tap finds it missing. A
 * parsed code that arrives before the list starts a fetch that applies the code once the list
 * arrives.
 */
package com.zendador.address.widget

import android.content.Context
import android.content.ContextWrapper
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.youzan.wantui.widget.addresspicker.Address
import com.youzan.wantui.widget.addresspicker.AddressPickerSheetFragment
import com.youzan.wantui.widget.addresspicker.AddressPickerView
import com.zendador.address.data.ParsedAddress
import com.zendador.address.databinding.AdViewMineAddressInputBinding
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.BasicDataResource
import unnamed.ParseAddressListener
import unnamed.RegionApi
import unnamed.ResultCallback

/**
 * The address form of the add/edit pages and popups: receiver name, phone, region (picked from the
 * region list) and detail address, the default-address switch, and a box whose text is sent to the
 * page's address parser.
 */
class AddressEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AddressPickerView.OnAddressPickerListener {

    /**
     * One address as the form holds it; area is the county/district, areaCode its region code.
     */
    data class AddressInfo(
        var name: String? = null,
        var tel: String? = null,
        var addressType: String? = "0",
        var detailAddress: String? = null,
        var houseNumber: String? = null,
        var isDefault: Boolean? = false,
        var province: String? = null,
        var city: String? = null,
        var area: String? = null,
        var areaCode: String? = null,
    ) : Parcelable {

        /**
         * The write order must match the read order in createFromParcel field for field.
         * writeValue keeps a null isDefault null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(tel)
            parcel.writeString(addressType)
            parcel.writeString(detailAddress)
            parcel.writeString(houseNumber)
            parcel.writeValue(isDefault)
            parcel.writeString(province)
            parcel.writeString(city)
            parcel.writeString(area)
            parcel.writeString(areaCode)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AddressInfo> {
            /**
             * Reads in constructor parameter order, the same order writeToParcel wrote.
             */
            override fun createFromParcel(parcel: Parcel): AddressInfo = AddressInfo(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            )

            override fun newArray(size: Int): Array<AddressInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Attached to this layout, so the form's views become its children.
     */
    private val binding = AdViewMineAddressInputBinding.inflate(LayoutInflater.from(context), this, true)
    private var parseAddressListener: ParseAddressListener? = null
    /**
     * The name, tel and detail held here can be stale; result reads them from the views.
     */
    private var info = AddressInfo()
    /**
     * Null until a fetch succeeds with data.
     */
    private var regions: List<Address>? = null

    init {
        orientation = VERTICAL
        binding.editItem2.setEditTextType(InputType.TYPE_CLASS_PHONE)
        // The rule holds for a phone of fewer than five characters after trimming, such as "1234".
        binding.editItem2.checkRule = { binding.editItem2.text.trim().length < 5 }
        // The region is only picked, never typed.
        binding.editItem3.setEditable(false)
        // Checks info.province, not the field's text, so only a picked or parsed region counts.
        binding.editItem3.checkRule = { info.province.isNullOrEmpty() }
        binding.editItem3.setOnClickListener { pickRegion() }
        binding.editItem4.setMultiLine(true)
        binding.saveButton.setOnClickListener {
            // Blank text never reaches the parser, and nothing happens when no listener is set.
            val text = binding.editText.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) parseAddressListener?.parseAddress(text)
        }
        // Starts fetching the region list at construction, with no code waiting.
        loadRegions(null)
    }

    fun setParseAddressListener(listener: ParseAddressListener?) {
        parseAddressListener = listener
    }

    /** A new address: its type, and whether the default switch starts on. */
    fun applyInitialState(addressType: String?, isDefault: Boolean) {
        // A null type falls back to "0", the same default AddressInfo uses.
        info.addressType = addressType ?: "0"
        binding.defaultAddressInclude.defaultSwitch.isChecked = isDefault
    }

    /** false hides the default switch (the popups set the default apart from editing). */
    fun applyMode(showDefault: Boolean) {
        binding.defaultAddressInclude.root.visibility = if (showDefault) VISIBLE else GONE
    }

    /** A read-only form shows the address but takes no edits. */
    fun setEditable(editable: Boolean) {
        binding.editItem1.setEditable(editable)
        binding.editItem2.setEditable(editable)
        // Blocking clicks on the region row keeps the picker from opening.
        binding.editItem3.isClickable = editable
        binding.editItem4.setEditable(editable)
        binding.defaultAddressInclude.defaultSwitch.isEnabled = editable
        binding.editText.isEnabled = editable
        binding.saveButton.isEnabled = editable
    }

    fun setAddressInfo(address: AddressInfo) {
        // A copy, so edits made through the form never change the caller's object.
        info = address.copy()
        binding.editItem1.text = address.name.orEmpty()
        binding.editItem2.text = address.tel.orEmpty()
        binding.editItem4.text = address.detailAddress.orEmpty()
        // A null isDefault counts as off.
        binding.defaultAddressInclude.defaultSwitch.isChecked = address.isDefault == true
        showRegion()
    }

    fun fillAddressInfo(address: AddressInfo) = setAddressInfo(address)

    /** Fills what the parser found; its area code is resolved to the region's names. */
    fun setParsedAddress(parsed: ParsedAddress?) {
        parsed ?: return
        // Only values the parser found overwrite a field; the others keep what the user typed.
        parsed.userName?.let { binding.editItem1.text = it }
        parsed.tel?.let { binding.editItem2.text = it }
        parsed.addressDetail?.let { binding.editItem4.text = it }
        val code = parsed.areaCode ?: return
        // If the list is still missing, a new fetch resolves the code when it arrives; otherwise
        // the code is resolved now. A fetch already running does not stop a second one.
        if (regions == null) loadRegions(code) else applyAreaCode(code)
    }

    fun fillParsedAddress(parsed: ParsedAddress?) = setParsedAddress(parsed)

    /** Every field checked in turn; the first that fails shows its error. */
    fun isValid(): Boolean = binding.editItem1.validate() && binding.editItem2.validate() &&
        binding.editItem3.validate() && binding.editItem4.validate()

    fun checkInput(): Boolean = isValid()

    /**
     * Built fresh on each read from trimmed texts, the switch and info; info itself is not
     * updated.
     */
    val result: AddressInfo
        get() = info.copy(
            name = binding.editItem1.text.trim(),
            tel = binding.editItem2.text.trim(),
            detailAddress = binding.editItem4.text.trim(),
            isDefault = binding.defaultAddressInclude.defaultSwitch.isChecked,
        )

    /**
     * The list is ordered province, city, area. A shorter list leaves the missing levels null, and
     * areaCode takes the deepest level's id.
     */
    override fun onAddressesSelected(addresses: MutableList<Address>) {
        info.province = addresses.getOrNull(0)?.name
        info.city = addresses.getOrNull(1)?.name
        info.area = addresses.getOrNull(2)?.name
        info.areaCode = addresses.lastOrNull()?.id
        showRegion()
    }

    private fun showRegion() {
        // Joins the non-null names with spaces; with none set the field is empty.
        binding.editItem3.text = listOfNotNull(info.province, info.city, info.area).joinToString(" ")
    }

    private fun pickRegion() {
        var base: Context? = context
        // Unwraps context wrappers until an AppCompatActivity, whose fragment manager shows the
        // sheet. Without one, the tap does nothing.
        while (base is ContextWrapper && base !is AppCompatActivity) base = base.baseContext
        val activity = base as? AppCompatActivity ?: return
        // With no region list yet, the tap only starts a fetch; the user must tap again to open
        // the picker.
        val list = regions ?: return loadRegions(null)
        AddressPickerSheetFragment().apply {
            addressData = list
            setOnAddressPickerListener(this@AddressEditView)
        }.show(activity.supportFragmentManager, null)
    }

    private fun applyAreaCode(code: String) {
        // Matches by code prefix: a province by its id's first two digits, a city by four, an area
        // by the full code. For "123456": a province id starting "12", a city id starting "1234",
        // an area "123456". A province miss changes nothing; a missing city or area shortens the
        // list, so areaCode becomes the city's or province's id.
        val province = regions?.firstOrNull { code.startsWith(it.id.orEmpty().take(2)) } ?: return
        val city = province.childAddress?.firstOrNull { code.startsWith(it.id.orEmpty().take(4)) }
        val area = city?.childAddress?.firstOrNull { it.id == code }
        onAddressesSelected(listOfNotNull(province, city, area).toMutableList())
    }

    /** Fetches the region list once; then resolves pendingCode, if any. */
    private fun loadRegions(pendingCode: String?) {
        val source = BasicDataResource(null, RegionApi::class.java)
        source.execute(false, object : ResultCallback<JsonObject> {
            override fun onSuccess(data: JsonObject?) {
                // Only success is handled here. Null data leaves regions null, so the next tap
                // fetches again.
                regions = data?.let { toRegions(it) }
                // The waiting code is applied only after regions is set, since applyAreaCode reads
                // it.
                pendingCode?.let { applyAreaCode(it) }
            }
        }, false) { suspendCoroutineUninterceptedOrReturn { source.getData().fetchRegions(it) } }
    }

    /**
     * The region list is three code-to-name maps (province_list, city_list, county_list); a city's
     * code shares its province's first two digits, a county's its city's first four.
     */
    private fun toRegions(json: JsonObject): List<Address> {
        // Turns one map into a flat list of Address, taking code and name from each entry, with an
        // empty child list. A missing map gives an empty list.
        fun level(key: String) = json.getAsJsonObject(key)?.entrySet()?.map { Address(it.key, it.value.asString, null, ArrayList()) }.orEmpty()
        val provinces = level("province_list")
        val cities = level("city_list")
        // Each county joins the first city sharing its four-digit prefix; a county with no such
        // city is dropped.
        level("county_list").forEach { county ->
            cities.firstOrNull { it.id?.take(4) == county.id?.take(4) }?.let { county.parentId = it.id; it.childAddress?.add(county) }
        }
        // Linking cities after counties still works, because each city object already holds its
        // counties.
        cities.forEach { city ->
            provinces.firstOrNull { it.id?.take(2) == city.id?.take(2) }?.let { city.parentId = it.id; it.childAddress?.add(city) }
        }
        // Only provinces are returned; cities and counties are reached through childAddress.
        return provinces
    }
}
