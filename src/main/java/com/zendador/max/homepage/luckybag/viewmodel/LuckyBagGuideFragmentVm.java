/*
 * Builds the ordered content list for a lucky bag guide screen and publishes it through
 * contentLiveData. loadGuideContent reads a JSON video description from remote config and uses a
 * built-in video when parsing yields null. It then assembles a fixed sequence of section titles,
 * the video, numbered text steps and images, and publishes it as one list, so observers receive
 * the whole guide at once.
 */
package com.zendador.max.homepage.luckybag.viewmodel;

import com.zendador.max.common.ui.v2.BaseVm;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagContent;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagImage;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagTitle;
import com.zendador.max.homepage.luckybag.data.HomeLuckyBagVideo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObservableData;
import unnamed.RemoteConfigReader;
import unnamed.DensityUtils;
import unnamed.StringIds;
import unnamed.JsonTool;
import unnamed.ConfigScope;

public final class LuckyBagGuideFragmentVm extends BaseVm {
    public final ObservableData<Object> contentLiveData;

    public LuckyBagGuideFragmentVm() {
        this.contentLiveData = new ObservableData();
    }

    public final ObservableData<Object> getContentLiveData() {
        return this.contentLiveData;
    }

    public final void loadGuideContent() {
        HomeLuckyBagVideo video;
        // An empty string is the default when the config key has no value.
        String blessMarkVideo = RemoteConfigReader.DefaultImpls.getString(ConfigScope.INSTANCE, null, "giftExplainVideoUrl", "", 1, null);
        JsonTool jsonTool = JsonTool.INSTANCE;
        HomeLuckyBagVideo video2 = jsonTool.fromJson(blessMarkVideo, HomeLuckyBagVideo.class);
        // Any null parse result selects the built-in video below, so the list never holds a null
        // video entry.
        if (video2 == null) {
            // No video configured remotely: use the built-in guide video
            video = new HomeLuckyBagVideo(DensityUtils.getString(StringIds.lucky_bag_video_title), "https://cdn.example/media/luckbag.mp4", "https://img.example/upload_files/2021/12/09/FtCIgfAn1unOMWujG2N_5i2jKTkl.png", "00:56");
        } else {
            video = video2;
        }
        ObservableData<Object> liveData = this.contentLiveData;
        // List order is display order: video header, video, steps header, then five numbered
        // steps, with one image after step 1 and another after step 3.
        List list = new ArrayList();
        list.add(new HomeLuckyBagTitle(DensityUtils.getString(StringIds.lucky_bag_video_header)));
        list.add(video);
        list.add(new HomeLuckyBagTitle(DensityUtils.getString(StringIds.lucky_bag_steps_header)));
        list.add(new HomeLuckyBagContent("1.选择奖品，生成奖品领取链接"));
        list.add(new HomeLuckyBagImage("https://cdn.example/media/explain/tip2.webp", 1.1245902f));
        list.add(new HomeLuckyBagContent("2.打开微信，将领取链接粘贴给粉丝，一个奖品链接仅支持一位粉丝领取"));
        list.add(new HomeLuckyBagContent("3.待粉丝领取后，在买手店支付订单即可，若取消订单，则该奖品链接失效"));
        list.add(new HomeLuckyBagImage("https://cdn.example/media/explain/tip1.webp", 2.3175676f));
        list.add(new HomeLuckyBagContent("4.奖品链接7日内有效，请提醒粉丝及时领取，并在粉丝领取后及时付款，超时将自动关闭订单"));
        list.add(new HomeLuckyBagContent("5.如有售后问题，可在售后时间内发起维权"));
        // The list is replaced in one setData call, so calling loadGuideContent again rebuilds the
        // content rather than appending to it.
        liveData.setData(list);
    }
}
