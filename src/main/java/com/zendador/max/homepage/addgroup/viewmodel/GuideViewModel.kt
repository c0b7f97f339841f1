/*
 * Drives the group helper pages through one data source. loadSetting fills setting, and both
 * outcomes of a switch change reload it, so the page always shows the stored state. Text saves and
 * QR code uploads report through submitSuccess and count.
 */
package com.zendador.max.homepage.addgroup.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zendador.max.common.viewmodel.GuangBaseViewModel
import com.zendador.max.homepage.addgroup.bean.AddGroupHelperSettingBean
import unnamed.CodedException
import unnamed.GuideDataSource
import unnamed.ResultCallback

/**
 * The group helper's settings page and its text editor: loads the settings, turns a scene on or
 * off, saves a scene's text and sets the group's QR code.
 */
class GuideViewModel : GuangBaseViewModel() {

    private val dataSource = GuideDataSource(this)

    val setting = MutableLiveData<AddGroupHelperSettingBean?>()
    /**
     * Set to true on a load error and never reset here.
     */
    val loadFailed = MutableLiveData<Boolean>()
    val submitSuccess = MutableLiveData<Boolean>()
    val count = MutableLiveData<Int>()

    fun loadSetting() {
        dataSource.queryAddGroupSetting(object : ResultCallback<AddGroupHelperSettingBean?> {
            override fun onSuccess(data: AddGroupHelperSettingBean?) {
                setting.value = data
            }

            override fun onError(exception: CodedException) {
                loadFailed.value = true
            }
        })
    }

    /** Turns the scene's invitation on or off, keeping its text. */
    fun submitSettingText(scene: GuideScene, enabled: Boolean) {
        // Flag 1 turns the scene on and 0 turns it off; for example, enabled false for PAY_ORDER
        // sends 0 with GuideType.orderType.
        dataSource.updateSwitchOrText(if (enabled) 1 else 0, scene.type, null, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                loadSetting()
            }

            override fun onError(exception: CodedException) {
                // the page shows the saved settings again, so the switch goes back
                loadSetting()
            }
        })
    }

    /** Saves the scene's invitation text; the text is only edited while the scene is on. */
    fun submitText(scene: GuideScene, text: String) {
        // The flag is always 1 here, so saving text also leaves the scene switched on.
        dataSource.updateSwitchOrText(1, scene.type, text, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                // A null or false answer posts false.
                submitSuccess.value = data == true
            }
        })
    }

    /** Uploads the cropped QR code image at the path and sets it as the group's QR code. */
    fun queryCount(path: String) {
        dataSource.uploadQRCode(path, object : ResultCallback<Int> {
            override fun onSuccess(data: Int?) {
                // A null result posts 0.
                count.value = data ?: 0
            }
        })
    }
}
