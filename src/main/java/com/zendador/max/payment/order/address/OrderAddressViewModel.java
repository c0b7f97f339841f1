/*
 * Exposes address results from AddressRepository as LiveData for OrderAddressView. The listener
 * pushes each successful result into addressLiveData and ignores errors. The constructor
 * initialises the repository with the application context and hands the listener registration to
 * runWhenReady; onCleared removes the listener.
 */
package com.zendador.max.payment.order.address;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import unnamed.AddressError;
import unnamed.AddressRepository;
import com.zendador.address.data.AddressResult;
import unnamed.AppContextHolder;
import kotlin.jvm.internal.Lambda;
import unnamed.AddressDataSource;
import unnamed.AddressRepository.ResultListener;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class OrderAddressViewModel extends GuangBaseViewModel {

  public MutableLiveData<AddressResult> addressLiveData = new MutableLiveData<>();

  public final ResultListener<AddressResult> listener;

  public final MutableLiveData<AddressResult> getAddressLiveData() {
    return this.addressLiveData;
  }

  public OrderAddressViewModel() {
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new MutableLiveData<>();
    new AddressDataSource(this);

    // setValue is a LiveData main-thread call, so onSuccess must be invoked on the main thread.
    this.listener = new ResultListener<AddressResult>() {
      @Override
      public void onSuccess(AddressResult data) {
        getAddressLiveData().setValue(data);
      }

      @Override
      public void onError(AddressError error) {
      }
    };
    AddressRepository.INSTANCE.init(AppContextHolder.getContext());

    class updateData_2 extends Lambda<Unit> implements ResultProducer<Unit> {
      updateData_2() {
        super(0);
      }

      @Override
      public Unit invoke() {
        invoke_2();
        return Unit.INSTANCE;
      }

      public final void invoke_2() {
        AddressRepository.INSTANCE.addListener(listener);
      }
    }

    runWhenReady(new updateData_2());
  }

  public final void runWhenReady(ResultProducer<Unit> block) {
  }

  @Override
  public void onCleared() {
    super.onCleared();
    // Detaches the listener so this cleared view model no longer receives results.
    AddressRepository.INSTANCE.removeListener(this.listener);
  }
}
