/*
 * Subclasses Gson TypeToken so that its type captures Notice.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.google.gson.reflect.TypeToken
import com.youzan.mobile.zanim.model.notice.Notice

class ReplaceMessageNoticeTypeToken : TypeToken<Notice>()
