/*
 * Shows the delivery address section of the order confirmation page and keeps the order's delivery
 * in step with the chosen address. bindData stores the page data and derives addressType from the
 * display status and the oversea flag. It then either reloads through showAddressViews and
 * loadAddressForType, or only refreshes postage. Loading prefers the order's own delivery address
 * when its id is non-zero, else the first listed address that is the default.
 * setupNormalAddressInfo renders that address, writes it back into the page data's delivery and
 * posts an AddressChangeEvent; tapping the content opens the address selector with the current id.
 */
package com.zendador.max.payment.order.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zendador.address.data.AddressData;
import com.zendador.address.data.MineAddressBean;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.payment.databinding.PayViewOrderAddressBinding;
import com.zendador.max.payment.databinding.PayViewOrderAddressNormalBinding;
import com.zendador.max.payment.order.ConfirmOrderPage;
import com.zendador.max.payment.order.api.ConfirmOrderViewModel;
import com.zendador.max.payment.order.vo.ExpressType;
import com.zendador.max.payment.order.vo.IAddressDTO;
import com.zendador.max.payment.order.vo.IDeliveryDTO;
import com.zendador.max.payment.order.vo.IPostageItemVO;
import com.zendador.max.payment.order.vo.IPostageVO;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AddressChangeEvent;
import unnamed.AppEventBus;
import unnamed.AddressStrings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeliveryMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.Navigator2;
import unnamed.ToastUtils;
import unnamed.ViewModelHost;

/**
 * @description 订购地址选择
 */
public final class OrderAddressView extends FrameLayout {
  /**
   * 活动实例引用。
   */
  public final GuangBaseActivity<?> activity;

  /**
   * 地址业务模型。
   */
  public final Lazy viewModel;

  /**
   * 视图绑定引用
   */
  public final PayViewOrderAddressBinding binding;

  /**
   * 地址业务类型。
   */
  public int addressType;

  /**
   * 当前已选地址。
   */
  public MineAddressBean selectedAddress;

  /**
   * 地址数据。
   */
  public AddressData addressData;

  /**
   * 订单确认数据。
   */
  public ConfirmOrderViewModel.PageData confirmOrder;

  /**
   * 当前联系人数据。
   */
  public IContactDTO contactDTO;

  /**
   * 是否对手机号做掩码展示。
   */
  public boolean maskTel;

  static {
    new Companion(null);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Kotlin default-argument bridge: bit 2 of i replaces attrs with null and bit 4 replaces
   * defStyle with 0, e.g. i = 4 keeps attrs and passes defStyle 0.
   */
  public OrderAddressView(
    Context context, AttributeSet attrs,
    int defStyle, int i, DefaultConstructorMarker marker) {

    this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
  }

  /**
   * The context must be a GuangBaseActivity because it is cast directly. The binding is inflated
   * and attached to this view, and since addressType starts at 0, showAddressViews makes the
   * normal layout visible at once.
   */
  public OrderAddressView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    GuangBaseActivity<?> guangBaseActivity = (GuangBaseActivity) context;
    this.activity = guangBaseActivity;
    this.viewModel = guangBaseActivity.getViewModel(OrderAddressViewModel.class, null, null);
    this.binding = PayViewOrderAddressBinding.inflate(
      LayoutInflater.from(context), this, true);
    this.addressType = 0;
    showAddressViews();
  }

  public OrderAddressView(Context context, AttributeSet attrs) {
    // Mask 4 makes the bridge substitute defStyle 0.
    this(context, attrs, 0, 4, null);
  }

  /**
   * Default-argument bridge: when bit 1 of mask is set, hasFreePostage is forced to false; every
   * caller in this class passes mask 1.
   */
  public static void refreshPostageItems$default(
    OrderAddressView orderAddressView, boolean hasFreePostage, int mask,
    Object marker) {
    if ((mask & 1) != 0) {
      hasFreePostage = false;
    }
    orderAddressView.filterAvailablePostageItems(hasFreePostage);
  }

  /**
   * Builds the selector route from the current address id, using 0 when no address is selected or
   * its id is null, e.g. id 42 gives /address/select?addressId=42. The route is started with the
   * request code ConfirmOrderPage.REQUEST_CHANGE_ADDRESS.
   */
  public static final void openAddressSelect(
    OrderAddressView this$0, View it) {
    Navigator2 navigator = Navigator2.instance;
    Context context = this$0.getContext();
    StringBuilder sb = new StringBuilder();
    sb.append("/address/select?addressId=");
    MineAddressBean address = this$0.selectedAddress;
    Long id;
    long longValue = 0L;
    if (address != null && (id = address.getId()) != null) {
      longValue = id;
    }
    sb.append(longValue);
    navigator.navigate(context, sb.toString(), null, ConfirmOrderPage.REQUEST_CHANGE_ADDRESS, -1, -1, -1);
  }

  /**
   * Only type 0 requires a selected address; any other type counts as valid.
   */
  public final boolean isAddressValid() {
    return this.addressType == 0 ? validateAddress() : true;
  }

  /**
   * A missing address also shows a toast, so a false result always comes with feedback to the
   * user.
   */
  public final boolean validateAddress() {
    boolean valid = true;
    if (this.selectedAddress == null) {
      ToastUtils.show(getStringById(AddressStrings.loan_provide_address));
      valid = false;
    }
    return valid;
  }

  /**
   * Disabling contentLayout also blocks the click listener that opens the address selector.
   */
  public final void setSubmitEnabled(boolean enable) {
    PayViewOrderAddressNormalBinding normalBinding = this.binding.normalBinding;
    normalBinding.contentLayout.setEnabled(enable);
    // The arrow icon is hidden whenever tapping is disabled.
    normalBinding.imageView.setVisibility(enable ? View.VISIBLE : View.GONE);
  }

  /**
   * The address in the order's delivery wins when its id is non-null and not 0. Otherwise
   * addressData is scanned for the first entry whose id equals the page's default address id or
   * whose isDefault is 1. If nothing matches, or there is no list, null is passed and the empty
   * prompt is shown.
   */
  public final void loadDefaultAddress() {
    DeliveryMapper.Mapper companion = DeliveryMapper.Companion;
    ConfirmOrderViewModel.PageData orderConfirmation = this.confirmOrder;
    IDeliveryDTO deliveryDTO;
    IAddressDTO addressDTO;
    if (orderConfirmation != null && (deliveryDTO = orderConfirmation.getDelivery()) != null) {
      addressDTO = deliveryDTO.getAddress();
    } else {
      addressDTO = null;
    }
    MineAddressBean mineAddress = companion.toMineAddress(addressDTO);
    if ((mineAddress != null ? mineAddress.getId() : null) != null) {
      Long id = mineAddress.getId();
      // An id of 0 counts as no address, so control falls through to the list search.
      if (id == null || id.longValue() != 0L) {
        setupNormalAddressInfo(mineAddress);
        return;
      }
    }
    MineAddressBean defaultAddress = null;
    AddressData addressData = this.addressData;
    if (addressData != null) {
      Iterable addressList = addressData.getAddressList();
      if (addressList != null) {
        for (Object next : addressList) {
          MineAddressBean mineAddressBean = (MineAddressBean) next;
          Long id2 = mineAddressBean.getId();
          // Ids are compared as strings because the default id is held as a String, e.g. id 42
          // matches "42"; a null id matches only a null default id.
          String addressId = id2 != null ? id2.toString() : null;
          ConfirmOrderViewModel.PageData orderConfirmation2 = this.confirmOrder;
          AddressData data;
          String defaultAddressId;
          if (orderConfirmation2 != null && (data = orderConfirmation2.getAddressData()) != null) {
            defaultAddressId = data.getDefaultAddressId();
          } else {
            defaultAddressId = null;
          }
          // 与默认地址 id 相同，或本身被标记为默认地址
          boolean matched = Intrinsics.areEqual(addressId, defaultAddressId);
          if (!matched) {
            Integer isDefault = mineAddressBean.isDefault();
            matched = isDefault != null && isDefault.intValue() == 1;
          }
          if (matched) {
            defaultAddress = mineAddressBean;
            break;
          }
        }
      }
    }
    setupNormalAddressInfo(defaultAddress);
  }

  public final String getStringById(@StringRes int stringId) {
    return getResources().getString(stringId);
  }

  /**
   * Type 0 loads the address and postage, and type 1 goes through loadSelfMentionAddress, which
   * does the same. Any other value, including the 2 that bindData sets for self pickup, loads
   * nothing.
   */
  public final void loadAddressForType() {
    int i = this.addressType;
    if (i != 0) {
      if (i == 1) {
        loadSelfMentionAddress();
      }
    } else {
      loadAddressAndPostage();
    }
  }

  /**
   * Matches items against the current express type and keeps the items flagged available. A
   * missing page, postage info or item list leaves both steps with nothing to scan, and a null
   * list gives size 0.
   */
  public final void filterAvailablePostageItems(boolean hasFreePostage) {
    ConfirmOrderViewModel.PageData orderConfirmation = this.confirmOrder;
    if (orderConfirmation != null) {
      IPostageVO postage = orderConfirmation.getPostageInfo();
      if (postage != null) {
        ArrayList<IPostageItemVO> postageItems = postage.getPostageItems();
        if (postageItems != null) {
          IPostageItemVO currentItem = null;
          for (IPostageItemVO postageItemVO : postageItems) {
            ConfirmOrderViewModel.PageData current = this.confirmOrder;
            boolean matched = false;
            if (current != null) {
              IPostageVO currentPostage = current.getPostageInfo();
              if (currentPostage != null
                && postageItemVO.getExpressType() == currentPostage.getCurrentExpressType()) {
                matched = true;
              }
            }
            if (matched) {
              currentItem = postageItemVO;
              break;
            }
          }
        }
      }
    }
    ArrayList<IPostageItemVO> list = null;
    ConfirmOrderViewModel.PageData orderConfirmation2 = this.confirmOrder;
    if (orderConfirmation2 != null) {
      IPostageVO postage2 = orderConfirmation2.getPostageInfo();
      if (postage2 != null) {
        list = postage2.getPostageItems();
      }
    }
    int size = list == null ? 0 : list.size();
    if (list != null) {
      ArrayList arrayList = new ArrayList();
      Iterator it2 = list.iterator();
      while (it2.hasNext()) {
        Object next2 = it2.next();
        if (((IPostageItemVO) next2).getAvailable()) {
          arrayList.add(next2);
        }
      }
    }
  }

  /**
   * Runs the address lookup first and then the postage refresh with hasFreePostage false.
   */
  public final void loadAddressAndPostage() {
    loadDefaultAddress();
    refreshPostageItems$default(this, false, 1, null);
  }

  public final void loadSelfMentionAddress() {
    loadAddressAndPostage();
  }

  /**
   * Types 0 and 1 make the normal layout visible; any other type leaves visibility as it was.
   */
  public final void showAddressViews() {
    int i = this.addressType;
    if (i != 0 && i != 1) {
    } else {
      PayViewOrderAddressNormalBinding normalBinding = this.binding.normalBinding;
      normalBinding.getRoot().setVisibility(View.VISIBLE);
      normalBinding.contentLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Posts an AddressChangeEvent carrying the whole page data, including the delivery just updated
   * by setupNormalAddressInfo. Nothing is posted before bindData has supplied page data.
   */
  public final void registerAddressListener() {
    ConfirmOrderViewModel.PageData orderConfirmation = this.confirmOrder;
    if (orderConfirmation == null) {
      return;
    }
    AppEventBus.INSTANCE.post(new AddressChangeEvent(orderConfirmation));
  }

  /**
   * Strings of 11 or more characters keep the first 3 and the last 4, e.g. 12345678901 becomes
   * 123****8901; shorter strings are returned unchanged. phone must not be null.
   */
  public final String maskPhone(String phone) {
    if (phone.length() >= 11) {
      StringBuilder sb = new StringBuilder();

      String substring = phone.substring(0, 3);
      sb.append(substring);
      sb.append("****");

      String substring2 = phone.substring(phone.length() - 4);
      sb.append(substring2);
      return sb.toString();
    }
    return phone;
  }

  /**
   * Runs when the type is unchanged and the data is not a binding. Type 0 refreshes postage, type
   * 1 resets state, which also refreshes postage, and other types do nothing.
   */
  public final void updateEmptyAddress() {
    int i = this.addressType;
    if (i != 0) {
      if (i == 1) {
        resetAddressState();
      }
    } else {
      resetPostageItems();
    }
  }

  public final void resetPostageItems() {
    refreshPostageItems$default(this, false, 1, null);
  }

  /**
   * Address data and contact are taken from the first call that supplies them and are not replaced
   * later. addressType is 2 when the display status equals the self-mention express type, else 1
   * for oversea goods, else 0; e.g. an oversea order that is not self-mention gives 1. A full
   * reload runs when getBinding() is true or the type changed; otherwise only updateEmptyAddress
   * runs.
   */
  public final void bindData(
    ConfirmOrderViewModel.PageData orderData,
    boolean enableMaskTel) {

    this.confirmOrder = orderData;
    this.maskTel = enableMaskTel;
    AddressData addressData = orderData.getAddressData();
    if (addressData != null && this.addressData == null) {
      this.addressData = addressData;
    }
    IContactDTO contact = orderData.getContact();
    if (contact != null && this.contactDTO == null) {
      this.contactDTO = contact;
    }
    boolean oversea = orderData.getOverseaGoods();
    // 自提为 2，海外商品为 1，其余为 0
    int i = orderData.getDisplayStatus()
      ==
      ExpressType.EXPRESS_TYPE_SELF_MENTION.getType() ? 2 : oversea ? 1 : 0;
    // Compared before the overwrite because the reload decision needs the previous type.
    boolean sameType = this.addressType == i;


    this.addressType = i;
    if (!Intrinsics.areEqual(orderData.getBinding(), Boolean.TRUE) && sameType) {
      updateEmptyAddress();
      return;
    }
    showAddressViews();
    loadAddressForType();
  }

  public final void resetAddressState() {
    resetPostageItems();
  }

  public final GuangBaseActivity<?> getActivity() {
    return this.activity;
  }

  public final PayViewOrderAddressBinding getBinding() {
    return this.binding;
  }

  public final OrderAddressViewModel getViewModel() {
    return (OrderAddressViewModel) this.viewModel.getValue();
  }

  /**
   * A null address shows the empty prompt textView4 and hides the name, the phone and the group.
   * Otherwise the name and the phone are filled, with the phone masked under maskTel. The address
   * line joins province, city and county, replacing the detail with asterisks under maskTel and
   * turning null parts into empty strings.
   */
  public final void setupNormalAddressInfo(MineAddressBean address) {
    this.selectedAddress = address;
    final PayViewOrderAddressNormalBinding normalBinding = this.binding.normalBinding;
    if (this.selectedAddress == null) {
      normalBinding.textView4.setVisibility(View.VISIBLE);
      normalBinding.textView2.setVisibility(View.GONE);
      normalBinding.textView3.setVisibility(View.GONE);
      normalBinding.group.setVisibility(View.GONE);
    } else {
      normalBinding.group.setVisibility(View.VISIBLE);
      normalBinding.textView4.setVisibility(View.GONE);
      normalBinding.textView2.setText(address.getUserName());
      TextView textView = normalBinding.textView3;
      textView.setText(
        this.maskTel
          ? maskPhone(address.getTel() == null ? ""
          : address.getTel()) : address.getTel()
      );
      SpanUtils.with(normalBinding.textView1).append(address.getProvince() == null ? "" : address.getProvince())
        .append(address.getCity() == null ? "" : address.getCity())
        .append(address.getCounty() == null ? "" : address.getCounty()).append(this.maskTel ? "**********" :
          (address.getAddressDetail() == null ? "" : address.getAddressDetail()))
        .create();
    }
    // The listener is set on every call, with or without an address, so the selector can also be
    // opened from the empty state.
    normalBinding.contentLayout.setOnClickListener(
      view -> openAddressSelect(OrderAddressView.this, view)
    );
    // The delivery is rebuilt from the current delivery and the chosen address, which may be null.
    // This happens before the event is posted, so the event carries the updated delivery.
    ConfirmOrderViewModel.PageData orderConfirmation = this.confirmOrder;
    if (orderConfirmation != null) {
      orderConfirmation.setDelivery(DeliveryMapper.Companion.deliveryWithDefaults$default(
        DeliveryMapper.Companion, orderConfirmation.getDelivery(), address, null, null, null, null, 60,
        null));
    }
    registerAddressListener();
  }
}
