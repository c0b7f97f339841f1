/*
 * Supplies the IToolBoxProvider that the conversation tool box uses.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import com.youzan.mobile.zanim.frontend.newconversation.toolbox.IToolBoxProvider

interface IToolBox {
    fun toolBoxProvider(): IToolBoxProvider
}
