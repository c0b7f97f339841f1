/*
 * Holds address-screen state and turns repository callbacks into LiveData updates for the UI.
 * Construction reads selectType, orderNo, kdtId and addressId from the SavedStateHandle; each
 * public action passes its arguments to AddressDataSource with a ResultCallback whose onSuccess
 * pushes the result into one LiveData field, while onStart and onError go to ResultCallback's
 * default handling. The static Default helpers fill an omitted addressType with "0" before
 * delegating. loadAddressList feeds buildAddressItems, which reads selectedAddressId and
 * previousAddressId, kept by updateSelectedAddressId, to decide which row is marked selected
 * before emitting the list.
 */
package com.zendador.address.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.address.data.AddResult;
import com.zendador.address.data.AddressData;
import com.zendador.address.data.MineAddressBean;
import com.zendador.address.data.MineAddressBeanWrapper;
import com.zendador.address.data.ParsedAddress;
import com.zendador.max.common.livedata.NoStickyLiveData;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AddressDataSource;
import unnamed.AddressSectionTitle;
import unnamed.CodedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ResultCallback;

public final class AddressViewModel extends GuangBaseViewModel {

  public SavedStateHandle savedStateHandle;

  /**
   * The repository receives this view model at construction; every network action below goes
   * through it.
   */
  public final AddressDataSource addressRepository = new AddressDataSource(this);

  public final MutableLiveData<AddressData> addressDataLiveData = new MutableLiveData<>();

  public final MutableLiveData<ParsedAddress> parsedAddressLiveData = new MutableLiveData<>();

  public final NoStickyLiveData<AddResult> addResultLiveData = new NoStickyLiveData<>();

  public final NoStickyLiveData<Map<?, ?>> mapLiveData = new NoStickyLiveData<>();

  public final NoStickyLiveData<Boolean> setDefaultLiveData = new NoStickyLiveData<>();

  public final NoStickyLiveData<Boolean> refreshingLiveData = new NoStickyLiveData<>();

  public final NoStickyLiveData<List<Object>> addressListLiveData = new NoStickyLiveData<>();

  /**
   * selectType, orderNo and kdtId come from saved state and are null when the key is absent; a
   * selectType of "2" switches buildAddressItems to its grouped layout.
   */
  public final String selectType;

  public final String orderNo;

  public final String kdtId;

  /**
   * Zero means no explicit choice: buildAddressItems then selects rows by their isDefault flag
   * instead of by id.
   */
  public long selectedAddressId;

  /**
   * The id selected before the latest accepted updateSelectedAddressId call; buildAddressItems
   * falls back to it when the current selection matches no enabled row.
   */
  public long previousAddressId;

  public AddressViewModel(SavedStateHandle savedStateHandle) {
    super();
    this.savedStateHandle = savedStateHandle;
    this.selectType = (String) savedStateHandle.get("selectType");
    this.orderNo = (String) savedStateHandle.get("orderNo");
    this.kdtId = (String) savedStateHandle.get("kdtId");
    // String.valueOf turns a missing key into "null" and a stored Long into its digits, so "123"
    // or 123L give 123 while a missing or non-numeric value yields null here and 0 below.
    Long addressId = StringsKt.toLongOrNull(String.valueOf((Object) savedStateHandle.get("addressId")));
    this.selectedAddressId = addressId == null ? 0L : addressId;
  }

  /**
   * Static accessor the parseAddress callback uses to reach parsedAddressLiveData, which
   * getParsedAddressLiveData exposes only as read-only LiveData.
   */
  public static final MutableLiveData accessParsedAddressLiveData(AddressViewModel addressViewModel) {
    return addressViewModel.parsedAddressLiveData;
  }

  /**
   * Bit 1 of the mask marks addressType as omitted, in which case it becomes "0".
   */
  public static /* synthetic */ void fetchAddressDataDefault(AddressViewModel addressViewModel, boolean useLoading, String addressType, int mask, Object marker) {
    if ((mask & 2) != 0) {
      addressType = "0";
    }
    addressViewModel.fetchAddressData(useLoading, addressType);
  }

  /**
   * Bit 1024 of the mask marks addressType as omitted and replaces it with "0"; every other argument
   * passes through unchanged.
   */
  public static /* synthetic */ void queryAddressMapDefault(AddressViewModel addressViewModel, boolean useLoading, long addressId, String userName, String tel, String province, String city, String county, String addressDetail, String houseNumber, int isDefault, String addressType, String areaCode, int mask, Object marker) {
    addressViewModel.queryAddressMap(useLoading, addressId, userName, tel, province, city, county, addressDetail, houseNumber, isDefault, (mask & 1024) != 0 ? "0" : addressType, areaCode);
  }

  /**
   * Bit 512 of the mask marks addressType as omitted and replaces it with "0".
   */
  public static /* synthetic */ void saveAddressDefault(AddressViewModel addressViewModel, boolean useLoading, String userName, String tel, String province, String city, String country, String addressDetail, String houseNumber, int isDefault, String addressType, String areaCode, int mask, Object marker) {
    addressViewModel.saveAddress(useLoading, userName, tel, province, city, country, addressDetail, houseNumber, isDefault, (mask & 512) != 0 ? "0" : addressType, areaCode);
  }

  /**
   * Bit 4 of the mask marks addressType as omitted, in which case it becomes "0".
   */
  public static /* synthetic */ void setDefaultAddressDefault(AddressViewModel addressViewModel, boolean useLoading, long addressId, String addressType, int mask, Object marker) {
    if ((mask & 4) != 0) {
      addressType = "0";
    }
    addressViewModel.setDefaultAddress(useLoading, addressId, addressType);
  }

  public final NoStickyLiveData<AddResult> getAddResultLiveData() {
    return this.addResultLiveData;
  }

  public final MutableLiveData<AddressData> getAddressDataLiveData() {
    return this.addressDataLiveData;
  }

  public final NoStickyLiveData<List<Object>> getAddressListLiveData() {
    return this.addressListLiveData;
  }

  public final NoStickyLiveData<Map<?, ?>> getMapLiveData() {
    return this.mapLiveData;
  }

  public final String getOrderNo() {
    return this.orderNo;
  }

  public final LiveData<ParsedAddress> getParsedAddressLiveData() {
    return this.parsedAddressLiveData;
  }

  public final NoStickyLiveData<Boolean> getRefreshingLiveData() {
    return this.refreshingLiveData;
  }

  public final NoStickyLiveData<Boolean> getSetDefaultLiveData() {
    return this.setDefaultLiveData;
  }

  public final void saveAddress(boolean useLoading, String userName, String tel, String province, String city, String country, String addressDetail, String houseNumber, int isDefault, String addressType, String areaCode) {
    this.addressRepository.addShippingAddressList(useLoading, userName, tel, province, city, country, addressDetail, houseNumber, isDefault, addressType, areaCode, new ResultCallback<AddResult>() {
      @Override
      public void onError(CodedException codedException) {
        ResultCallback.DefaultImpls.onError(this, codedException);
      }

      @Override
      public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
      }

      @Override
      public void onSuccess(AddResult addResult) {
        // Only success reaches addResultLiveData; start and error go to ResultCallback's defaults.
        getAddResultLiveData().emit(addResult);
      }
    });
  }

  public final void fetchAddressData(boolean useLoading, String addressType) {
    // The two nulls sit where loadAddressList passes kdtId and orderNo, and addressType comes from
    // the caller instead of being fixed at "0".
    this.addressRepository.getShippingAddressList(useLoading, addressType, null, null, new ResultCallback<AddressData>() {
      @Override
      public void onError(CodedException codedException) {
        ResultCallback.DefaultImpls.onError(this, codedException);
      }

      @Override
      public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
      }

      @Override
      public void onSuccess(AddressData addressData) {
        // setValue is the main-thread LiveData setter, so this callback must run on the main
        // thread.
        getAddressDataLiveData().setValue(addressData);
      }
    });
  }

  public final void loadAddressList(boolean useLoading) {
    this.addressRepository.getShippingAddressList(useLoading, "0", this.kdtId, this.orderNo, new ResultCallback<AddressData>() {
      @Override
      public void onError(CodedException codedException) {
        ResultCallback.DefaultImpls.onError(this, codedException);
      }

      @Override
      public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
      }

      @Override
      public void onSuccess(AddressData addressData) {
        AddressData addressData2 = addressData;
        // The raw result goes straight to buildAddressItems, which emits the flattened row list
        // rather than the AddressData itself.
        buildAddressItems(addressData2);
      }
    });
  }

  public final void parseAddress(String address) {
    this.addressRepository.parseAddress(address, new ResultCallback<ParsedAddress>() {
      @Override
      public void onError(CodedException codedException) {
        ResultCallback.DefaultImpls.onError(this, codedException);
      }

      @Override
      public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
      }

      @Override
      public void onSuccess(ParsedAddress parsedAddress) {
        ParsedAddress parsed = parsedAddress;
        // A null parse result is dropped, so parsedAddressLiveData keeps its previous value.
        if (parsed != null) {
          AddressViewModel.accessParsedAddressLiveData(AddressViewModel.this).setValue(parsed);
        }
      }
    });
  }

  public final void queryAddressMap(boolean useLoading, long addressId, String userName, String tel, String province, String city, String county, String addressDetail, String houseNumber, int isDefault, String addressType, String areaCode) {
    this.addressRepository.updateShippingAddressList(useLoading, addressId, userName, tel, province, city, county, addressDetail, houseNumber, isDefault, addressType, areaCode, new ResultCallback<Map<?, ?>>() {
      @Override
      public void onError(CodedException codedException) {
        ResultCallback.DefaultImpls.onError(this, codedException);
        // Only this action reports failure to the UI: an error also emits false on
        // refreshingLiveData.
        getRefreshingLiveData().emit(Boolean.FALSE);
      }

      @Override
      public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
      }

      @Override
      public void onSuccess(Map<?, ?> map) {
        Map<?, ?> map2 = map;
        getMapLiveData().emit(map2);
      }
    });
  }

  public final void setDefaultAddress(boolean useLoading, long addressId, String addressType) {
    // The raw ResultCallback hands onSuccess an Object, which is cast and unboxed to boolean, so
    // the result must be a non-null Boolean.
    this.addressRepository.deleteShippingAddressList(useLoading, addressId, addressType, new ResultCallback() {
      public void onError(CodedException codedException) {
        ResultCallback.DefaultImpls.onError(this, codedException);
      }

      public void onStart() {
        ResultCallback.DefaultImpls.onStart(this);
      }

      public void onSuccess(Object o) {
        boolean result = ((Boolean) o).booleanValue();
        getSetDefaultLiveData().emit(result);
      }
    });
  }

  public final void updateSelectedAddressId(long addressId) {
    // Ids of zero or below are ignored, leaving both fields unchanged; for example with
    // selectedAddressId 5, passing 9 sets previous to 5 and selected to 9, and passing 0 changes
    // nothing.
    if (addressId > 0) {
      this.previousAddressId = this.selectedAddressId;
      this.selectedAddressId = addressId;
    }
  }

  public final void buildAddressItems(AddressData addressData) {
    // arrayList collects the final rows in display order: section titles as AddressSectionTitle
    // and addresses as MineAddressBeanWrapper, hence the untyped List<Object>.
    ArrayList arrayList = new ArrayList();

    // With selectType "2", addresses split into an enabled group that can be selected and a
    // disabled group whose rows are marked showEdit, each headed by a section title.
    if (Intrinsics.areEqual(this.selectType, "2")) {
      boolean hasSelected = false;
      ArrayList arrayList2 = new ArrayList();
      ArrayList arrayList3 = new ArrayList();
      List<MineAddressBean> addressList = addressData.getAddressList();
      if (addressList != null) {
        for (MineAddressBean addressBean : addressList) {
          // All four constructor arguments take their defaults; the fields are then set one by one
          // below.
          MineAddressBeanWrapper mineAddressBeanWrapper =  new MineAddressBeanWrapper(false, null, true, true);
          mineAddressBeanWrapper.setBean(addressBean);
          // Beans that disallow modification go to arrayList3 as disabled rows and never take part
          // in selection.
          if (!addressBean.isAllowModifyAddress()) {
            mineAddressBeanWrapper.setEnabled(false);
            mineAddressBeanWrapper.setShowEdit(true);
            arrayList3.add(mineAddressBeanWrapper);
          } else {
            mineAddressBeanWrapper.setEnabled(true);
            mineAddressBeanWrapper.setShowEdit(false);
            boolean isSelected;
            // With no explicit id the default address wins: selectedAddressId 0 selects beans
            // whose isDefault is 1; otherwise a bean with id 42 is selected only when
            // selectedAddressId is 42.
            if (this.selectedAddressId == 0) {
              Integer isDefault = addressBean.isDefault();
              isSelected = isDefault != null && isDefault.intValue() == 1;
            } else {
              Long id = addressBean.getId();
              isSelected = id != null && id.longValue() == this.selectedAddressId;
            }
            if (isSelected) {
              hasSelected = true;
            }
            mineAddressBeanWrapper.setSelected(isSelected);
            arrayList2.add(mineAddressBeanWrapper);
          }
        }
      }

      // Example: with selectedAddressId 42 no longer in the list and previousAddressId 7 present,
      // row 7 is marked; if 7 is absent too, the first enabled row is marked, and an empty enabled
      // list marks nothing.
      if (!hasSelected) {
        // Fall back to the previously selected address, then to the first one
        MineAddressBeanWrapper mineAddressBeanWrapper2 = null;
        Iterator iterator = arrayList2.iterator();
        while (iterator.hasNext()) {
          Object next = iterator.next();
          MineAddressBean bean = ((MineAddressBeanWrapper) next).getBean();
          if (bean != null) {
            Long id = bean.getId();
            if (id != null && id.longValue() == this.previousAddressId) {
              mineAddressBeanWrapper2 = (MineAddressBeanWrapper) next;
              break;
            }
          }
        }

        if (mineAddressBeanWrapper2 != null) {
          mineAddressBeanWrapper2.setSelected(true);
        } else {
          MineAddressBeanWrapper mineAddressBeanWrapper3 = (MineAddressBeanWrapper) CollectionsKt.firstOrNull((List) arrayList2);
          if (mineAddressBeanWrapper3 != null) {
            mineAddressBeanWrapper3.setSelected(true);
          }
        }
      }
      // The enabled section title is added even when arrayList2 is empty, while the disabled title
      // appears only if some row was disabled.
      arrayList.add(new AddressSectionTitle(1, addressData.getModifyAddressTitle()));
      arrayList.addAll(arrayList2);
      if (!arrayList3.isEmpty()) {
        arrayList.add(new AddressSectionTitle(2, addressData.getDisabledTitle()));
        arrayList.addAll(arrayList3);
      }
    } else {
      // Outside selectType "2" every address becomes one flat row with no titles and no enabled or
      // disabled split.
      List<MineAddressBean> addressList2 = addressData.getAddressList();
      if (addressList2 != null) {
        for (MineAddressBean addressBean2 : addressList2) {
          boolean isSelected;
          if (this.selectedAddressId == 0) {
            Integer isDefault = addressBean2.isDefault();
            isSelected = isDefault != null && isDefault.intValue() == 1;
          } else {
            Long id = addressBean2.getId();
            isSelected = id != null && id.longValue() == this.selectedAddressId;
          }
          // Only the last two flags take their defaults; selection and bean are set directly.
          // This branch has no fallback, so no row may be selected.
          MineAddressBeanWrapper mineAddressBeanWrapper = new MineAddressBeanWrapper(isSelected, addressBean2, true, true);
          arrayList.add(mineAddressBeanWrapper);
        }
      }
    }
    // One emit at the end publishes the complete list, so observers never see a partly built one.
    this.addressListLiveData.emit(arrayList);
  }
}
