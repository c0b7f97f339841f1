/*
 * Binds a chat card that invites the user to evaluate a conversation, from an evaluation config
 * stored in the message meta. The card has up to two sections: a settled or unsettled question
 * (type 1) and a star rating (type 2). setup shows the open sections and collects their record
 * ids, then asks getRecordList for existing replies. If the first record is already replied,
 * fillContent shows a read-only result; otherwise initStarClick and a submit handler are wired.
 * Submit sends answers through submitResult, and on success it reloads the records and renders
 * them. The fields that setup fills are read by the click handlers, so setup must run before any
 * of them.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.model.EvaluationResult
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationConfigResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationRecordListResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationSaveResponse
import com.youzan.wantui.widget.LoadingButton
import io.reactivex.Observable

/**
 * The subscriptions returned by subscribe are not kept, and this annotation silences the warning
 * about it.
 */
@SuppressLint("CheckResult")
class MessageInviteCommentViewHolder(itemView: View,
                                     private val submitResult: (List<EvaluationResult>) -> Observable<EvaluationSaveResponse>,
                                     private val getRecordList: (List<Long>) -> Observable<EvaluationRecordListResponse>)
    : BaseViewHolder(itemView) {

    private lateinit var message: MessageEntity
    override var shouldShowUnread = false
    /**
     * Set from the message meta on every setup, and read by every later method and click handler.
     */
    private lateinit var data: EvaluationConfigResponse.Response
    /**
     * Number of star views in the star array, and the upper bound for starCount.
     */
    internal val STAR_COUNT = 5
    internal lateinit var questionRecordId: String
    internal lateinit var satisfactionRecordId: String
    /**
     * This flag and unsettleRadioFlag stop each radio's listener from reacting while the other
     * listener sets it in code.
     */
    private var settleRadioFlag = false
    private var unsettleRadioFlag = false
    /**
     * Equal to the size of the open satisfaction answer list, and used as an index bound into
     * star, so it must not exceed STAR_COUNT.
     */
    internal var starCount: Int = 0
    internal val submit = itemView.findViewById<LoadingButton>(R.id.btn_submit)
    private val question = itemView.findViewById<TextView>(R.id.question)
    private val settleGroup = itemView.findViewById<RadioGroup>(R.id.question_settle_group)
    private val settleResult = itemView.findViewById<TextView>(R.id.settle_result)
    internal val settleRadio = itemView.findViewById<CompoundButton>(R.id.question_settled)
    internal val unsettleRadio = itemView.findViewById<CompoundButton>(R.id.question_un_settle)
    private val questionSettleContainer = itemView.findViewById<LinearLayout>(R.id.question_settle)
    private val serviceSatisfactionContainer = itemView.findViewById<LinearLayout>(R.id.service_satisfaction)
    private val tvStarComment = itemView.findViewById<TextView>(R.id.comment_text)
    private val star = arrayOf<ImageView>(itemView.findViewById(R.id.star1),
            itemView.findViewById(R.id.star2),
            itemView.findViewById(R.id.star3),
            itemView.findViewById(R.id.star4),
            itemView.findViewById(R.id.star5))
    /**
     * -1 means no star is chosen yet; otherwise it holds the zero-based index of the tapped star,
     * and submit refuses to send while it is negative.
     */
    internal var selectedStarNo = -1
    internal lateinit var questionSettleType: EvaluationConfigResponse.InviteType
    internal lateinit var satisfactionType: EvaluationConfigResponse.InviteType


    override fun setup(message: MessageEntity) {
        this.message = message
        // Cleared on each bind, so a tap from a previous message does not carry over.
        selectedStarNo = -1
        data = message.meta["CONTENT_DATA"] as EvaluationConfigResponse.Response
        // With no invite types, nothing else is bound and no records are requested.
        if (data.inviteTypeList == null) {
            return
        }
        settleGroup.visibility = View.VISIBLE
        settleResult.visibility = View.GONE
        // Keeps the two radios opposite. Checking settled sets unsettled to false, and the flag
        // stops unsettled's listener from changing settled back.
        settleRadio.setOnCheckedChangeListener { buttonView, buttonState ->
            if (settleRadioFlag) {
                return@setOnCheckedChangeListener
            }
            unsettleRadioFlag = true
            unsettleRadio.isChecked = !buttonState
            unsettleRadioFlag = false
        }
        unsettleRadio.setOnCheckedChangeListener { buttonView, buttonState ->
            if (unsettleRadioFlag) {
                return@setOnCheckedChangeListener
            }
            settleRadioFlag = true
            settleRadio.isChecked = !buttonState
            settleRadioFlag = false
        }
        question.text = String.format(itemView.context.getString(R.string.zanim_invite_comment_title), data.question)
        val recordList = ArrayList<Long>()
        // A closed type is hidden and adds no record id, so recordList holds zero, one or two ids,
        // in the order of the config list.
        data.inviteTypeList!!.forEach {
            if (it.type == 1) {
                questionSettleContainer.visibility = if (it.isClose) View.GONE else View.VISIBLE
                if (!it.isClose) {
                    questionRecordId = it.recordId!!
                    questionSettleType = it
                    recordList.add(questionRecordId.toLong())
                }
            }
            if (it.type == 2) {
                serviceSatisfactionContainer.visibility = if (it.isClose) View.GONE else View.VISIBLE
                if (!it.isClose) {
                    satisfactionRecordId = it.recordId!!
                    starCount = getStarCount(data)
                    recordList.add(satisfactionRecordId.toLong())
                    // Shows the first starCount stars and hides the rest; for example, four
                    // answers show stars 0 to 3 and hide star 4.
                    for (i in 0 until STAR_COUNT) {
                        if (i < starCount) {
                            star[i].visibility = View.VISIBLE
                        } else {
                            star[i].visibility = View.GONE
                        }
                    }
                    satisfactionType = it
                }
            }
        }

        getRecordList(recordList)
                .doOnSubscribe { }
                .subscribe({
                    // Only the first record's isReply decides whether the whole card is shown as
                    // already answered.
                    val reply = it.list[0].isReply
                    if (reply!!) {
                        fillContent(it.list)
                    } else {
                        initStarClick()
                        submit.setOnClickListener {
                            val settleResult: EvaluationResult?
                            var starResult: EvaluationResult = EvaluationResult()
                            var results = ArrayList<EvaluationResult>()
                            // A section is checked only when setup set its record id and its type
                            // is still open in data. An open section with no answer shows a toast
                            // and cancels the whole submit.
                            if (::questionRecordId.isInitialized && data.inviteTypeList!!.any { it.type == 1 && !it.isClose }) {
                                settleResult = EvaluationResult()
                                if (settleRadio.isChecked || unsettleRadio.isChecked) {
                                    settleResult.recordId = questionRecordId.toLong()
                                    // The first answer stands for settled and the second for
                                    // unsettled.
                                    settleResult.replyKindId = if (settleRadio.isChecked)
                                        questionSettleType.answerList[0].replyKindId!!.toLong() else
                                        questionSettleType.answerList[1].replyKindId!!.toLong()
                                    results.add(settleResult)
                                } else {
                                    Toast.makeText(itemView.context, R.string.zanim_have_not_comment, Toast.LENGTH_LONG).show()
                                    return@setOnClickListener
                                }
                            }
                            if (::satisfactionRecordId.isInitialized && data.inviteTypeList!!.any { it.type == 2 && !it.isClose }) {
                                if (selectedStarNo < 0) {
                                    Toast.makeText(itemView.context, R.string.zanim_have_not_comment, Toast.LENGTH_LONG).show()
                                    return@setOnClickListener
                                }
                                starResult.recordId = satisfactionRecordId.toLong()
                                // Answers are matched to stars in reverse. With five answers,
                                // selectedStarNo 4 (five stars) picks answerList[0], and 0 picks
                                // answerList[4].
                                starResult.replyKindId = satisfactionType.answerList[satisfactionType.answerList.size - 1 - selectedStarNo].replyKindId!!.toLong()
                                results.add(starResult)
                            }
                            submitResult(results)
                                    .doOnSubscribe {

                                    }
                                    .filter {
                                        it.result
                                    }
                                    .flatMap {
                                        // Reloads the same record ids, so the card shows the
                                        // replies as they were stored.
                                        getRecordList(recordList)
                                    }
                                    .subscribe({
                                        fillContent(it.list)
                                    },
                                            {
                                                // A failure in the save or in the reload only shows
                                                // its message as a toast.
                                                Toast.makeText(itemView.context, it.message, Toast.LENGTH_LONG).show()
                                            })
                        }
                    }
                }, {

                })
    }

    /**
     * This card shows no time.
     */
    override fun showTime(shouldShowUnread: Boolean) {
        //do nothing
    }

    /**
     * Switches the card to read-only. It hides the radio group, submit button and star comment,
     * and makes the stars unclickable. For each record it writes the chosen answer into question.
     * Here a record's type is compared as a string, whereas the config types are compared as
     * numbers.
     */
    internal fun fillContent(list: List<EvaluationRecordListResponse.Record>) {
        settleGroup.visibility = View.GONE
        settleResult.visibility = View.VISIBLE
        for (i in list) {
            if (i.type == "1") {
                settleResult.visibility = View.VISIBLE
                // Any rank string other than this fixed value counts as unsettled, which selects
                // the second answer and the unsettled label.
                val isSettled = i.rankString == "解决"
                question.text = data.inviteTypeList!![0].answerList[if (isSettled) 0 else 1].answerContent
                settleResult.text = if (isSettled) "解决了" else "未解决"
            }
            if (i.type == "2") {
                val starCount = i.rankString!![0].toString().toInt()
                // Same reversed order as on submit: with five answers, a rank starting with "3"
                // gives 5 - 3 = 2, so answerList[2]. The first character of rankString is read as
                // the star count and must be a digit from 1 to STAR_COUNT.
                question.text = data.inviteTypeList!!.first { it.type == 2 }.answerList.let { it[it.size - starCount] }.answerContent
                // Fills stars 0 to starCount - 1; for example, a count of 3 fills stars 0, 1 and 2
                // and clears 3 and 4.
                for (j in 0 until STAR_COUNT) {
                    if (j <= starCount - 1) {
                        star[j].setImageResource(R.drawable.zanim_ic_star_selected)
                    } else {
                        star[j].setImageResource(R.drawable.zanim_ic_star_un_select)
                    }
                }
            }
        }
        tvStarComment.visibility = View.GONE
        submit.visibility = View.GONE
        // Stops the listeners that initStarClick set from changing the shown rating.
        star.forEach { it.isClickable = false }
    }

    /**
     * Returns the answer count of the first open type 2 entry, or 1 when there is none. Each
     * answer maps to one star.
     */
    private fun getStarCount(data: EvaluationConfigResponse.Response): Int {
        data.inviteTypeList!!.forEach {
            if (it.type == 2 && !it.isClose) {
                return it.answerList.size
            }
        }
        return 1
    }

    /**
     * Makes the card editable again. Each visible star starts unselected and gets a listener that
     * stores its index in selectedStarNo, which submit reads.
     */
    internal fun initStarClick() {
        settleGroup.visibility = View.VISIBLE
        submit.visibility = View.VISIBLE
        settleResult.visibility = View.GONE
        tvStarComment.visibility = View.INVISIBLE
        for (i in 0 until starCount) {
            star[i].setImageResource(R.drawable.zanim_ic_star_un_select)
        }
        for (i in 0 until starCount) {
            star[i].setOnClickListener {
                selectedStarNo = i
                for (j in 0 until STAR_COUNT) {
                    // Fills every star up to the tapped one; tapping index 2 fills stars 0 to 2
                    // and clears stars 3 and 4.
                    if (j <= i) {
                        star[j].setImageResource(R.drawable.zanim_ic_star_selected)
                    } else {
                        star[j].setImageResource(R.drawable.zanim_ic_star_un_select)
                    }
                }

                // The answer description is shown only when the config lists more than one invite
                // type; with a single type it stays hidden.
                if (data.inviteTypeList!!.size > 1) {
                    for (j in 0 until STAR_COUNT) {
                        if (j == i) {
                            tvStarComment.visibility = View.VISIBLE
                            // Reversed order as on submit: star 0 shows the last satisfaction
                            // answer.
                            tvStarComment.text = data.inviteTypeList!!.first { it.type == 2 }.answerList.let { it[it.size - 1 - i] }.answerDesc
                        }
                    }
                } else {
                    tvStarComment.visibility = View.INVISIBLE
                }
            }
        }
    }
}
