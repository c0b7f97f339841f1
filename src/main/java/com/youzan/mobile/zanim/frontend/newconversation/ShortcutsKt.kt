package com.youzan.mobile.zanim.frontend.newconversation

import android.app.Activity
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * Publishes a launcher shortcut back into this conversation (the intent that opened it), labelled
 * with the activity's title and the app's icon. One shortcut per conversation id; later calls
 * update it. An app without an icon publishes none.
 */
fun Activity.addShortcuts() {
    val target = Intent(intent).setAction(intent.action ?: Intent.ACTION_VIEW)
    val conversationId = intent.getStringExtra("conversationId") ?: intent.data?.getQueryParameter("conversationId") ?: return
    if (applicationInfo.icon == 0) return
    val label = title?.toString()?.takeIf { it.isNotBlank() } ?: applicationInfo.loadLabel(packageManager).toString()
    val shortcut = ShortcutInfoCompat.Builder(this, "zanim_conversation_$conversationId")
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(this, applicationInfo.icon))
            .setIntent(target)
            .build()
    ShortcutManagerCompat.pushDynamicShortcut(this, shortcut)
}
