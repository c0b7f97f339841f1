/*
 * Subclasses Gson TypeToken so that its type captures Message.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.google.gson.reflect.TypeToken
import com.youzan.mobile.zanim.model.Message

class ReplaceMessageFirstTypeToken : TypeToken<Message>()
