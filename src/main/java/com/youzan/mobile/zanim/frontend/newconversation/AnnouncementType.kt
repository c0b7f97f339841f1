/*
 * String constants for AnnouncementItem.actionType. parseAnnouncement matches on exactly these
 * four values, and StringDef lets lint check that string arguments annotated with this type are
 * one of them.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import androidx.annotation.StringDef

@Retention(AnnotationRetention.RUNTIME)
@StringDef(AnnouncementType.AnnouncementType_Text,
        AnnouncementType.AnnouncementType_Link,
        AnnouncementType.AnnouncementType_Alert,
        AnnouncementType.AnnouncementType_phone)
annotation class AnnouncementType {
    companion object {
        const val AnnouncementType_Text = "text"
        const val AnnouncementType_Link = "link"
        const val AnnouncementType_Alert = "alert"
        const val AnnouncementType_phone = "phone"
    }
}
