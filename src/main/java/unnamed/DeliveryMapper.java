/*
 * Copies address data between MineAddressBean and IAddressDTO and fills an IDeliveryDTO with
 * address, delivery mode, delivery time window and ID card number. fillDelivery is the entry
 * point: it reuses or creates the delivery, rewrites its address through fillAddressDto, then adds
 * whichever optional parts were given. deliveryWithDefaults$default lets callers omit arguments
 * through a bit mask, and the calls go through the shared Companion instance.
 */
package unnamed;

import com.zendador.address.data.MineAddressBean;
import com.zendador.max.payment.order.address.Children;
import com.zendador.max.payment.order.address.IdCard;
import com.zendador.max.payment.order.address.Value;
import com.zendador.max.payment.order.vo.ExpressType;
import com.zendador.max.payment.order.vo.IAddressDTO;
import com.zendador.max.payment.order.vo.IDeliveryDTO;
import com.zendador.max.payment.order.vo.IPostageItemVO;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 订单维度的配送快照映射工具：统一构建 IAddressDTO/IDeliveryDTO。
 */
public final class DeliveryMapper {

  /**
   * Shared instance used by fillDelivery and by callers; the null marker argument only delegates
   * to the no-arg constructor.
   */
  public static final Mapper Companion = new Mapper(null);

    public static final class Mapper {

      public Mapper() {
      }

      /**
       * The bit mask i nulls omitted arguments: 2 address, 4 postage, 8 ID card, 16 time window,
       * 32 time span; bit 1 is not checked, so the delivery is always passed on, and obj is
       * ignored. With i = 6, both address and postage become null before fillDelivery runs.
       */
      public static IDeliveryDTO deliveryWithDefaults$default(Mapper companion, IDeliveryDTO IDeliveryDTO, MineAddressBean abstractMineAddress, IPostageItemVO IPostageItemVO, IdCard idCard, Children children, String timeSpan, int i, Object obj) {
        if ((i & 2) != 0) {
          abstractMineAddress = null;
        }
        if ((i & 4) != 0) {
          IPostageItemVO = null;
        }
        if ((i & 8) != 0) {
          idCard = null;
        }
        if ((i & 16) != 0) {
          children = null;
        }
        if ((i & 32) != 0) {
          timeSpan = null;
        }
        return companion.fillDelivery(IDeliveryDTO, abstractMineAddress, IPostageItemVO, idCard, children, timeSpan);
      }

      public final MineAddressBean toMineAddress(IAddressDTO IAddressDTO) {
        // A null DTO gives null; otherwise the DTO's values are passed to the bean's constructor
        // in order, with fixed values where the DTO has no counterpart.
        if (IAddressDTO != null) {
          // The address type, house number and source keep their defaults, and the address may be
          // changed.
          return new MineAddressBean(
              IAddressDTO.getAddressId(),
              IAddressDTO.getAddressDetail(),
              IAddressDTO.getLat(),
              IAddressDTO.getLon(),
              IAddressDTO.isDefault(),
              "0",
              IAddressDTO.getAreaCode(),
              IAddressDTO.getCity(),
              IAddressDTO.getCommunity(),
              IAddressDTO.getCountry(),
              IAddressDTO.getCountryType(),
              IAddressDTO.getCounty(),
              null,
              IAddressDTO.getPostalCode(),
              IAddressDTO.getProvince(),
              null,
              IAddressDTO.getTel(),
              IAddressDTO.getType(),
              IAddressDTO.getUserId(),
              IAddressDTO.getUserName(),
              true);
        }
        return null;
      }

      public final String deliveryTypeLabel(int expressType) {
        // Only the self-mention type maps to "self-fetch"; every other value, including unknown
        // ones, maps to "express".
        return expressType == ExpressType.EXPRESS_TYPE_SELF_MENTION.getType() ? "self-fetch" : "express";
      }

      /**
       * Reuses the given DTO when present, so fields this method does not set, such as delivery
       * times, time span and ID card number, keep their values.
       */
      public final IAddressDTO fillAddressDto(MineAddressBean abstractMineAddress, IAddressDTO IAddressDTOs) {
        IAddressDTO IAddressDTO = IAddressDTOs;
        if (IAddressDTO == null) {
          // Every field takes its default.
          IAddressDTO = new IAddressDTO();
        }
        // Each listed field is overwritten, so a null bean sets them all to null instead of
        // leaving them alone.
        IAddressDTO.setAddressId(abstractMineAddress != null ? abstractMineAddress.getId() : null);
        IAddressDTO.setAddressDetail((abstractMineAddress != null ? abstractMineAddress.getAddressDetail() : null));
        IAddressDTO.setLat((abstractMineAddress != null ? abstractMineAddress.getLat() : null));
        IAddressDTO.setLon((abstractMineAddress != null ? abstractMineAddress.getLon() : null));
        IAddressDTO.setDefault((abstractMineAddress != null ? abstractMineAddress.isDefault() : null));
        IAddressDTO.setAreaCode((abstractMineAddress != null ? abstractMineAddress.getAreaCode() : null));
        IAddressDTO.setCity((abstractMineAddress != null ? abstractMineAddress.getCity() : null));
        IAddressDTO.setCommunity((abstractMineAddress != null ? abstractMineAddress.getCommunity() : null));
        IAddressDTO.setCountry((abstractMineAddress != null ? abstractMineAddress.getCountry() : null));
        IAddressDTO.setCountryType((abstractMineAddress != null ? abstractMineAddress.getCountryType() : null));
        IAddressDTO.setCounty((abstractMineAddress != null ? abstractMineAddress.getCounty() : null));
        IAddressDTO.setProvince((abstractMineAddress != null ? abstractMineAddress.getProvince() : null));
        IAddressDTO.setPostalCode((abstractMineAddress != null ? abstractMineAddress.getPostalCode() : null));
        IAddressDTO.setTel((abstractMineAddress != null ? abstractMineAddress.getTel() : null));
        IAddressDTO.setType((abstractMineAddress != null ? abstractMineAddress.getType() : null));
        IAddressDTO.setUserId((abstractMineAddress != null ? abstractMineAddress.getUserId() : null));
        IAddressDTO.setUserName((abstractMineAddress != null ? abstractMineAddress.getUserName() : null));
        // Recipients also takes the user name, so the two fields match after this call.
        IAddressDTO.setRecipients((abstractMineAddress != null ? abstractMineAddress.getUserName() : null));
        return IAddressDTO;
      }

      /**
       * 填充收货信息与时间段，返回最新的 delivery。
       */
      public final IDeliveryDTO fillDelivery(IDeliveryDTO IDeliveryDTOs, MineAddressBean abstractMineAddress, IPostageItemVO IPostageItemVO, IdCard idCard, Children children, String timeSpan) {
        IDeliveryDTO IDeliveryDTO = IDeliveryDTOs;
        if (IDeliveryDTO == null) {
          // Every delivery field takes its default.
          IDeliveryDTO = new IDeliveryDTO();
        }
        // The address is always rewritten, so passing no bean nulls the copied address fields of
        // an existing delivery.
        IDeliveryDTO.setAddress(DeliveryMapper.Companion.fillAddressDto(abstractMineAddress, IDeliveryDTO.getAddress()));
        // The delivery mode changes only when postage is given: the choice resets to 0 and the
        // label comes from its express type; otherwise both keep their earlier values.
        if (IPostageItemVO != null) {
          IDeliveryDTO.setExpressTypeChoice(0);
          IDeliveryDTO.setExpressType(DeliveryMapper.Companion.deliveryTypeLabel(IPostageItemVO.getExpressType()));
        }
        IAddressDTO address = IDeliveryDTO.getAddress();
        if (address != null) {
          // A time window without a value sets both start and end to null.
          if (children != null) {
            Value value = children.getValue();
            address.setDeliveryStartTime(value != null ? value.getStartTime() : null);
            Value value2 = children.getValue();
            address.setDeliveryEndTime(value2 != null ? value2.getEndTime() : null);
          }
          // A null span leaves an earlier span in place rather than clearing it.
          if (timeSpan != null) {
            address.setDeliveryTimeSpan(timeSpan);
          }
        }
        IAddressDTO address2 = IDeliveryDTO.getAddress();
        // The ID card number is written only when both the address and the ID card exist.
        if (!(address2 == null || idCard == null)) {
          address2.setIdCardNumber(idCard.getIdCardNumber());
        }
        return IDeliveryDTO;
      }

      public Mapper(DefaultConstructorMarker defaultConstructorMarker) {
        this();
      }
    }
}
