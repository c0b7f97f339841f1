package com.huawei.hms.push;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in (see com.huawei.hms.aaid.HmsInstanceId): a message from HMS push.
 */
public class RemoteMessage {
    /**
     * No field is ever set, so every getter gives null (or 0 for getNotifyId), where the HMS
     * message is built from the pushed data.
     */
    private String data;
    private Map<String, String> dataOfMap;
    private Notification notification;

    public String getData() {
        return data;
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a message. */
    public static class Notification {
        private Uri imageUrl;
        private String title;
        private String titleLocalizationKey;
        private String[] titleLocalizationArgs;
        private String body;
        private String bodyLocalizationKey;
        private String[] bodyLocalizationArgs;
        private Uri icon;
        private String sound;
        private String tag;
        private String color;
        private String clickAction;
        private String channelId;
        private Uri link;
        private int notifyId;

        public Uri getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleLocalizationKey() {
            return titleLocalizationKey;
        }

        public String[] getTitleLocalizationArgs() {
            return titleLocalizationArgs;
        }

        public String getBody() {
            return body;
        }

        public String getBodyLocalizationKey() {
            return bodyLocalizationKey;
        }

        public String[] getBodyLocalizationArgs() {
            return bodyLocalizationArgs;
        }

        public Uri getIcon() {
            return icon;
        }

        public String getSound() {
            return sound;
        }

        public String getTag() {
            return tag;
        }

        public String getColor() {
            return color;
        }

        public String getClickAction() {
            return clickAction;
        }

        public String getChannelId() {
            return channelId;
        }

        public Uri getLink() {
            return link;
        }

        public int getNotifyId() {
            return notifyId;
        }
    }
}
