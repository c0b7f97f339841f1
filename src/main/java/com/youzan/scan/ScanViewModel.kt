/*
 * Decodes barcodes from camera preview frames and exposes accepted results as LiveData. decode
 * starts one decodeAll subscription at a time, and frames that arrive while it is active are
 * dropped. Each emitted result must pass the Throttle, which setScanEnabled and setScanDelay
 * configure, before its text and the full result are posted. The subscription is cleared on error
 * or completion so that the next frame can start a new decode, and it is unsubscribed in
 * onCleared.
 */
package com.youzan.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1
import unnamed.BarcodeDecoderHub
import unnamed.DecodeResult
import unnamed.PreviewFrame
import unnamed.Throttle

class ScanViewModel : ViewModel() {
          private var subscription: Subscription? = null
          private val scanRepository = BarcodeDecoderHub.getInstance()
          private val resultText = MutableLiveData<String>()
          private val scanResult = MutableLiveData<DecodeResult>()
          private val scanState = Throttle()

          val resultTextLiveData: LiveData<String>
                    get() = resultText
          val scanResults: LiveData<DecodeResult>
                    get() = scanResult

          val isScanEnabled: Boolean
                    get() = scanState.isEnabled

          fun setScanEnabled(enabled: Boolean) {
                    scanState.isEnabled = enabled
          }

          fun setScanDelay(delay: Long) {
                    scanState.intervalMillis = delay
          }

          fun decode(frame: PreviewFrame) {
                    // A decode is still running, so this frame is ignored and at most one
                    // decodeAll stream is active.
                    if (subscription != null) {
                              return
                    }

                    subscription = scanRepository.decodeAll(
                              frame.data,
                              frame.previewSize,
                              frame.viewSize,
                              frame.cameraOrientation,
                              frame.previewRect,
                              frame.displayRotation
                    ).subscribe(
                              Action1<DecodeResult> { result ->
                                        if (result != null && scanState.isAllowed(result.text)) {
                                                  // Null results and results for which
                                                  // scanState.isAllowed returns false are dropped.
                                                  // postValue lets results arrive off the main thread,
                                                  // and the text is posted before the full result.
                                                  resultText.postValue(result.text)
                                                  scanResult.postValue(result)
                                        }
                              },
                              Action1<Throwable> { subscription = null },
                              Action0 { subscription = null }
                    )
          }

          override fun onCleared() {
                    super.onCleared()
                    // Stops a decode in flight so nothing is posted after the ViewModel is
                    // cleared.
                    subscription?.unsubscribe()
                    subscription = null
          }
}
