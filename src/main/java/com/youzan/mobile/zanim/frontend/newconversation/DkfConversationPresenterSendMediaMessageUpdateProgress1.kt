/*
 * Progress callback that, for each (wrote, length) report, sets deliveryProgress on the entity
 * matching requestId to wrote*100/length; for example, 512 of 2048 gives 25.
 */
package com.youzan.mobile.zanim.frontend.newconversation

internal class DkfConversationPresenterSendMediaMessageUpdateProgress1(val presenter: DkfConversationPresenter, val requestId: String) : Function2<Long, Long, Unit> {
    /**
     * Each report builds a fresh progress mapper, so the latest pair of values is the one that
     * overwrites the entity.
     */
    override fun invoke(wrote: Long, length: Long) {
        (wrote * 100 / length).toInt().toString()
        presenter.dataSource?.replaceMessage(DkfConversationPresenterSendMediaMessageUpdateProgress1Result1(this),
                DkfConversationPresenterSendMediaMessageUpdateProgress1Result2(wrote, length))
    }
}
