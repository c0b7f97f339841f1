package com.youzan.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.CompleteAction
import unnamed.ScanRepository
import unnamed.ScanResult
import unnamed.Subscription
import unnamed.Throttle
import unnamed.ValueAction

class ScanViewModel : ViewModel() {
          private var subscription: Subscription? = null
          private val scanRepository = ScanRepository.getInstance()
          private val resultText = MutableLiveData<String>()
          private val scanResult = MutableLiveData<ScanResult>()
          private val scanState = Throttle()

          val resultTextLiveData: LiveData<String>
                    get() = resultText
          val scanResults: LiveData<ScanResult>
                    get() = scanResult

          val isScanEnabled: Boolean
                    get() = scanState.isEnabled

          fun setScanEnabled(enabled: Boolean) {
                    scanState.isEnabled = enabled
          }

          fun setScanDelay(delay: Long) {
                    scanState.intervalMillis = delay
          }

          /**
           * Only one scan runs at a time; a call while a subscription exists does nothing.
           */
          fun startScan(params: ScanParams) {
                    if (subscription != null) {
                              return
                    }

                    subscription = scanRepository.scan(
                              params.source,
                              params.region,
                              params.formats,
                              params.mode,
                              params.interval,
                              params.options
                    ).subscribe(
                              ValueAction { result ->
                                        if (result != null && scanState.isAllowed(result.text)) {
                                                  // postValue is used because results may arrive off
                                                  // the main thread; text and result are posted as two
                                                  // separate updates.
                                                  resultText.postValue(result.text)
                                                  scanResult.postValue(result)
                                        }
                              },
                              ValueAction { subscription = null },
                              CompleteAction { subscription = null }
                    )
          }

          override fun onCleared() {
                    super.onCleared()
                    // Unsubscribing here stops results from arriving after the ViewModel is gone.
                    subscription?.unsubscribe()
                    subscription = null
          }
}
