/*
 * Registers four remote-call handlers that let a caller drive order-related native screens: an H5
 * cashier dialog, an overseas ID-card popup, overseas protocol notices and an address picker. Each
 * handler names its method through method(), and register adds all four to the shared
 * RemoteCallDispatcher. The cashier, ID-card and address handlers are async and answer later
 * through the RemoteCall.Result they are given, while the protocol handler is sync and returns a
 * map at once. The address picker relies on a headless AddressCallbackFragment, which receives the
 * activity result and passes it back to the waiting handler.
 */
package com.zendador.max.launcher.async.tasks.router.business;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zendador.log.Luke;
import com.zendador.max.iPayment.GoodsDTO;
import com.zendador.max.payment.order.address.IdCard;
import com.zendador.max.payment.order.oversea.ItemInfo;
import com.zendador.max.payment.order.oversea.OverseasPopView;
import com.zendador.max.payment.order.vo.OrderConfirmVo;
import com.zendador.max.payment.pay.H5CashierDialog;
import com.zendador.max.payment.pay.PayInfo;
import com.zendador.max.widget.dialog.AGEditNoticeDialogView;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ArrayRes;
import unnamed.ColorRes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.EditNoticeDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import unnamed.JsonTool;
import unnamed.Navigator2;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import unnamed.RemoteCallDispatcher;
import unnamed.ResultUtils;
import unnamed.PopupHeights;
import unnamed.ResultProducer;
import unnamed.StringRes;
import unnamed.ToastUtils;
import kotlin.collections.MapsKt;
import kotlin.Unit;

public final class OrderRouter {

    /**
     * Single shared instance whose register() wires up the handlers.
     */
    public static final OrderRouter INSTANCE = new OrderRouter();

    /**
     * Each call builds and registers fresh handler instances; this method does not guard against
     * being called twice.
     */
    public final void register() {
        PrePaymentHandler.Companion.register();
        OverseasPayHandler.Companion.register();
        ProtocolHandler.Companion.register();
        AddressSelectHandler.Companion.register();
    }

    /**
     * 把下单信息传递给h5收银台，完成后续购买流程
     */
    public static final class PrePaymentHandler implements RemoteCalllHandler {
        public static final Companion Companion = new Companion(null);

        /**
         * Parses the order-confirm JSON from "data", builds a PayInfo and shows the H5 cashier.
         * The call is settled later by the dialog's callbacks, or fails at once on a null parse,
         * invalid pay info or a context that is not a FragmentActivity.
         */
        @Override
        public void onCall(RemoteCall method, final RemoteCall.Result result) {
            RemoteCall.Arguments args = method.arguments();
            Context context = args.getContext();
            String dataString = args.getString("data", "");
            String pageId = args.getString("pageId", "");
            // pageId is forced non-null because it goes into the log map and into PayInfo.
            if (pageId == null) {
                pageId = "";
            }
            // realPay defaults to 0 when absent and is copied into PayInfo unchanged.
            long realPay = args.getLong("realPay", 0L);
            final OrderConfirmVo confirmVo = JsonTool.INSTANCE.fromJson(dataString, OrderConfirmVo.class);
            if (confirmVo == null) {
                ResultUtils.sendFailure$default(result, 0, null, 3, null);
            } else if (context instanceof FragmentActivity) {
                JsonElement element = confirmVo.getPrePaymentPreparation();
                // The pre-payment JSON element is turned back into a string; a missing element
                // leaves info null, which stops the dialog from opening below.
                String info = element == null ? null : element.toString();
                String url = confirmVo.getPayUrl();
                // 支付链接和预支付信息都不为空时才弹出收银台
                boolean showDialog = !(url == null || url.length() == 0) && !(info == null || info.length() == 0);
                if (!showDialog) {
                    // Invalid pay info is logged under the ConfirmOrderPage tag together with the
                    // pageId, shown to the user as a toast and reported as a failure.
                    Luke.logDefault(Luke.INSTANCE, "ConfirmOrderPage", DensityUtils.getString(StringRes.pay_info_invalid), null,
                            MapsKt.mapOf(TuplesKt.to("pageId", pageId)), 4, null);
                    ToastUtils.show(StringRes.pay_info_invalid);
                    ResultUtils.sendFailure$default(result, 0, null, 3, null);
                } else {
                    PayInfo payInfo = new PayInfo();
                    payInfo.setKdtId(confirmVo.getKdtId());
                    // Popup height comes from the shared PopupHeights value rather than from the
                    // order data.
                    payInfo.setPopHeight(PopupHeights.Companion.getHeight());
                    payInfo.setPayInfo(info);
                    payInfo.setOrderNos(confirmVo.getOrderNo());
                    payInfo.setUniqueUUID(confirmVo.getUniqueUUID());
                    OrderConfirmVo.PaymentPreparation paymentPreparation = confirmVo.getPaymentPreparation();
                    // bizExt stays null when the order has no payment preparation block.
                    payInfo.setBizExt(paymentPreparation == null ? null : paymentPreparation.getBizExt());
                    payInfo.setUrl(url);
                    payInfo.setRealPay(realPay);
                    payInfo.setBgColor(DensityUtils.getColor(ColorRes.cashier_background));
                    payInfo.setPageId(pageId);

                    // The first callback answers the call with false and the second with true;
                    // which dialog outcome triggers each one is decided inside H5CashierDialog.
                    H5CashierDialog
                            .Companion
                            .newInstance(payInfo, null, new Function0() {
                                @Override
                                public Object invoke() {
                                    reply();
                                    return Unit.INSTANCE;
                                }

                                public void reply() {
                                    ResultUtils.sendSuccess(result, Boolean.FALSE);
                                }
                            }, new Function0() {
                                @Override
                                public Object invoke() {
                                    reply();
                                    return Unit.INSTANCE;
                                }

                                public void reply() {
                                    ResultUtils.sendSuccess(result, Boolean.TRUE);
                                }
                            })
                            .show(((FragmentActivity) context).getSupportFragmentManager(), "H5CasherDiallog");
                }
            } else {
                // A context that is not a FragmentActivity has no support fragment manager to host
                // the dialog, so the call fails.
                ResultUtils.sendFailure$default(result, 0, null, 3, null);
            }
        }

        @Override
        public String method() {
            return "pay/Preparation";
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                // Registered as async, so the dispatcher waits for a reply through Result instead
                // of a return value.
                RemoteCallDispatcher.registerAsyncHandler$default(RemoteCallDispatcher.instance, new PrePaymentHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * 海淘身份证
     */
    public static final class OverseasPayHandler implements RemoteCalllHandler {
        public static final Companion Companion = new Companion(null);

        /**
         * Parses the ID card from "data" and the goods list, turns each goods entry into an
         * ItemInfo and shows the overseas popup. The call is answered by one of the popup's two
         * callbacks, or fails on a null card or a context that is not a FragmentActivity.
         */
        @Override
        public void onCall(RemoteCall method, final RemoteCall.Result result) {
            RemoteCall.Arguments args = method.arguments();
            Context context = args.getContext();
            String data = args.getString("data", "");
            // The bookKey argument is carried as skuStatus into the popup; null becomes an empty
            // string.
            String skuStatus = args.getString("bookKey", "");
            if (skuStatus == null) {
                skuStatus = "";
            }
            boolean needIdCardPhoto = args.getBoolean("needIdCardPhoto", false);
            IdCard card = JsonTool.INSTANCE.fromJson(data, IdCard.class);
            // Returns early, so the goods list is never read when the card cannot be parsed.
            if (card == null) {
                ResultUtils.sendFailure$default(result, 0, null, 3, null);
                return;
            }
            String content = args.getString("goodsList", "");
            long kdtId = args.getLong("kdtId", 0L);
            List<GoodsDTO> goodsList = null;

            Gson gson = JsonTool.INSTANCE.getGson();
            // A missing or empty goodsList yields an empty item list; otherwise the string is
            // parsed as a JSON array of GoodsDTO.
            if (content == null || content.length() == 0) {
                List list = new ArrayList();
                goodsList = list;
            } else {
                goodsList = gson.fromJson(content, new TypeToken<List<? extends GoodsDTO>>() {
                }.getType());
            }


            // Capacity is the list size, or 10 if the value is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(goodsList, 10));
            Iterator iterator = goodsList.iterator();

            while (iterator.hasNext()) {
                GoodsDTO goodsDTO = (GoodsDTO) iterator.next();
                // Every item shares the call's kdtId, and a null goods or SKU id becomes 0; for
                // example, goodsId 12, skuId null and kdtId 5 give ItemInfo(12, 5, 0).
                arrayList.add(new ItemInfo(goodsDTO.getGoodsId() == null ? 0 : goodsDTO.getGoodsId(), kdtId, goodsDTO.getSkuId() == null ? 0 : goodsDTO.getSkuId()));
            }
            List items = arrayList;


            if (context instanceof FragmentActivity) {
                // The same needIdCardPhoto flag fills both boolean parameters. The ResultProducer
                // replies success with null, and the Function1 replies success with the returned
                // IdCard serialised to JSON.
                OverseasPopView.Companion.show(((FragmentActivity) context), card, skuStatus, items, needIdCardPhoto, needIdCardPhoto, new ResultProducer() {
                    public void reply() {
                        ResultUtils.sendSuccess(result, null);
                    }

                    @Override
                    public Object invoke() {
                        reply();
                        return Unit.INSTANCE;
                    }
                }, new Function1() {
                    @Override
                    public Object invoke(Object p1) {
                        handleCard(((IdCard) p1));
                        return Unit.INSTANCE;
                    }

                    public void handleCard(IdCard it) {
                        ResultUtils.sendSuccess(result, JsonTool.INSTANCE.toJson(it));
                    }
                });
            } else {
                ResultUtils.sendFailure$default(result, 0, null, 3, null);
            }
        }

        @Override
        public String method() {
            return "pay/overseas";
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                RemoteCallDispatcher.registerAsyncHandler$default(RemoteCallDispatcher.instance, new OverseasPayHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * 海淘协议
     */
    public static final class ProtocolHandler implements SyncRemoteCallHandler {
        public static final Companion Companion = new Companion(null);

        /**
         * Shows one of two non-cancelable notice dialogs and always returns an empty map,
         * including when the context is not a FragmentActivity and nothing is shown.
         */
        @Override
        public Map<String, Object> onCall(RemoteCall methodCall) {
            RemoteCall.Arguments args = methodCall.arguments();
            Context context = args.getContext();
            // type 1, which is also the default when the argument is absent, picks the first
            // protocol text; any other value, such as 0 or 2, picks the second.
            int type = args.getInt("type", 1);

            if (context instanceof FragmentActivity) {

                if (type == 1) {
                    // Paragraphs come from a string-array resource and are turned into a list for
                    // the dialog.
                    EditNoticeDialog.companion.create(context)
                            .setCancelable(false)
                            .setTitle(StringRes.haitao_protocol_title_1)
                            .setContent(ArraysKt.toList(((FragmentActivity) context).getResources().getStringArray(ArrayRes.haitao_protocol_content_1)))
                            .setActionText(StringRes.dialog_confirm, new AGEditNoticeDialogView.ResultCallback() {
                                @Override
                                public void onResult(DialogInterface dialogInterface, int i, CharSequence charSequence) {
                                    // Confirm only dismisses the dialog; nothing is sent back,
                                    // since the map was already returned when show() was called.
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                } else {
                    EditNoticeDialog.companion.create(context)
                            .setCancelable(false)
                            .setTitle(StringRes.haitao_protocol_title_2)
                            .setContent(ArraysKt.toList(((FragmentActivity) context).getResources().getStringArray(ArrayRes.haitao_protocol_content_2)))
                            .setActionText(StringRes.dialog_confirm, new AGEditNoticeDialogView.ResultCallback() {
                                @Override
                                public void onResult(DialogInterface dialogInterface, int i, CharSequence charSequence) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }
            }


            return new LinkedHashMap();
        }

        @Override
        public String method() {
            return "haitao/protocol";
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                // Registered as sync, so the return value of onCall is the reply.
                RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, new ProtocolHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * 收货地址
     */
    public static final class AddressSelectHandler implements RemoteCalllHandler {
        public static final Companion Companion = new Companion(null);

        /**
         * Opens the address picker through the helper fragment and answers with the chosen address
         * string once the activity result comes back.
         */
        @Override
        public void onCall(RemoteCall method, final RemoteCall.Result result) {
            RemoteCall.Arguments args = method.arguments();
            Context context = args.getContext();
            // Without an addressId argument the picker is opened with id 1.
            long addressId = args.getLong("addressId", 1);

            if (context instanceof FragmentActivity) {
                AddressCallbackFragment.Companion.open(((FragmentActivity) context), addressId, new Function3() {
                    @Override
                    public Object invoke(Object p1, Object p2, Object p3) {
                        handleResult(((Number) p1).intValue(), ((Number) p2).intValue(), ((Intent) p3));
                        return Unit.INSTANCE;
                    }

                    public void handleResult(int requestCode, int resultCode, Intent data) {
                        // Success needs both RESULT_OK and request code 100, the code open() uses
                        // to launch the picker; a cancel or any other request code fails the call.
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            // A null intent or a missing "address" extra still replies success,
                            // with a null value.
                            String address = data == null ? null : data.getStringExtra("address");
                            ResultUtils.sendSuccess(result, address);
                        } else {
                            ResultUtils.sendFailure$default(result, 0, null, 3, null);
                        }
                    }
                });
            } else {
                // A helper fragment can only be attached to a FragmentActivity, so other contexts
                // fail the call.
                ResultUtils.sendFailure$default(result, 0, null, 3, null);
            }
        }

        @Override
        public String method() {
            return "sample_select/address";
        }

        public static final class Companion {
            public Companion() {
            }

            public final void register() {
                RemoteCallDispatcher.registerAsyncHandler$default(RemoteCallDispatcher.instance, new AddressSelectHandler(), null, 2, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Headless fragment, found or added under the tag "AddressCallbackFragment", that is the host
     * for launching the picker. It forwards every onActivityResult it receives to the callback
     * most recently set on it.
     */
    public static final class AddressCallbackFragment extends Fragment {
        public static final Companion Companion = new Companion(null);
        /**
         * Replaced on every open(), so only the latest caller gets the next result; while it is
         * null, results are dropped.
         */
        public Function3<? super Integer, ? super Integer, ? super Intent, Unit> resultCallback;

        public final void setResultCallback(Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback) {
            resultCallback = callback;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Reads the field once into a local, so the null check and the call use the same
            // callback.
            Function3<? super Integer, ? super Integer, ? super Intent, Unit> handler = resultCallback;
            if (handler != null) {
                handler.invoke(requestCode, resultCode, data);
            }
        }

        public static final class Companion {
            public Companion() {
            }

            /**
             * Reuses a helper already attached under the tag and swaps in the new callback;
             * otherwise it creates one and commits it at once, so it is attached before navigation
             * uses it as host. commitNowAllowingStateLoss also lets this commit go through after
             * the activity has saved its state.
             */
            public final void open(FragmentActivity activity, long addressId, Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback) {
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("AddressCallbackFragment");
                AddressCallbackFragment helper = fragment instanceof AddressCallbackFragment ? (AddressCallbackFragment) fragment : null;
                if (helper != null) {
                    helper.setResultCallback(callback);
                }

                if (helper == null) {
                    helper = new AddressCallbackFragment();
                    helper.setResultCallback(callback);
                    activity.getSupportFragmentManager().beginTransaction().add(helper, "AddressCallbackFragment").commitNowAllowingStateLoss();
                }
                // For example, addressId 42 gives "/address/select?addressId=42".
                String url = "/address/select?addressId=" + addressId;
                // Launches from the helper with request code 100, the value AddressSelectHandler
                // checks before treating the result as a success.
                Navigator2.openDefault(Navigator2.instance, helper, url, null, 100, 0, 0, 0, 116, null);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
