/*
 * Field-less Notice subclass, selected by notice_type; handlers respond to its class alone.
 */
package com.youzan.mobile.zanim.model.notice

import androidx.annotation.Keep

@Keep
class WatingReduceNotice : Notice()
