/*
 * Lets a user create or edit one quick reply, personal or team, made of a content text and a
 * keyword, then saves it on the server and in the local quick reply table. Intent extras choose
 * the mode and may carry an existing reply whose id, group and texts prefill the form. The group
 * can be changed through QuickReplyGroupActivity, whose result updates quickReplyGroupId.
 * onConfirm picks one of four service calls from isTeam and isEdit, shows loading while it runs,
 * and on success stores the returned reply through LocalQuickReplyRepository before closing.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.IMBaseLoadingActivity
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplyGroupActivity
import com.youzan.mobile.zanim.frontend.groupmanage.QuickReplySingleResponse
import com.youzan.mobile.zanim.frontend.view.want.IMYZNavigationBar
import com.youzan.mobile.zanim.model.QuickReply
import com.youzan.mobile.zanim.util.ToastUtil
import com.youzan.wantui.widget.YZNavigationBar

import io.reactivex.functions.Consumer

class CreateReplyActivity : IMBaseLoadingActivity() {

  /**
   * Read from the intent in onCreate; picks the title, which save button is shown, and edit versus
   * add in onConfirm.
   */
  private var isEdit = false

  /**
   * Chooses the team or personal service calls and is forwarded to the group picker.
   */
  private var isTeam = false

  private var passedQuickReply: QuickReply? = null

  /**
   * Stays -1 until a passed reply supplies its id; only the edit calls send it.
   */
  private var quickReplyId = -1L

  private lateinit var toolbar: IMYZNavigationBar

  private lateinit var groupName: TextView

  /**
   * Group sent with every save; starts at 207 and is replaced by a passed reply's group or by the
   * picker's result.
   */
  private var quickReplyGroupId: Long = 207

  private lateinit var contentEdit: EditText

  private lateinit var keywordEdit: EditText

  /**
   * Request code matched in onActivityResult to recognize the group picker's result.
   */
  private val REQUEST_CHOOSE_GROUP = 1

  @SuppressLint("SetTextI18n")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.zanim_activity_create_reply)
    toolbar = findViewById(R.id.nav_bar)
    groupName = findViewById(R.id.group_name)
    val inputHint = findViewById<TextView>(R.id.input_hint)
    contentEdit = findViewById(R.id.input_edit)
    keywordEdit = findViewById(R.id.keyword_name)

    isTeam = intent.getBooleanExtra(IS_TEAM_EXTRA, false)
    isEdit = intent.getBooleanExtra(IS_EDIT_EXTRA, false)
    // With no reply extra, the fields stay empty and the defaults above remain, even when isEdit
    // is true.
    val temp: QuickReply? = intent.getParcelableExtra(QUICK_REPLY_EXTRA)
    passedQuickReply = temp
    passedQuickReply?.let { quickReply ->
      quickReplyId = quickReply.id
      quickReplyGroupId = quickReply.groupId
      groupName.text = quickReply.groupName
      contentEdit.setText(quickReply.message)
      keywordEdit.setText(quickReply.keyword)
    }
    inputHint.textColors
    val title = if (isEdit) R.string.zanim_quick_reply_edit else R.string.zanim_quick_reply_create
    toolbar.setTitle(getString(title))
    toolbar.listener = object : YZNavigationBar.BarListener {
      override fun onItemClick(bar: YZNavigationBar, item: YZNavigationBar.BarItem) {
      }

      override fun onBackPress(bar: YZNavigationBar) {
        finish()
      }

      override fun onTitleClick(bar: YZNavigationBar) {
      }
    }
    // Caps content at 500 and keyword at 15 characters for later input.
    contentEdit.filters = arrayOf(InputFilter.LengthFilter(500))
    keywordEdit.filters = arrayOf(InputFilter.LengthFilter(15))
    val btnSave: TextView = findViewById(R.id.btn_save)
    val btnEditSave: TextView = findViewById(R.id.btn_edit_save)
    val btnClear: TextView = findViewById(R.id.btn_clear)
    val layoutEdit: LinearLayout = findViewById(R.id.layout_edit)
    contentEdit.addTextChangedListener(object : TextWatcher {
      // Recounts after every change: the counter shows the length, e.g. 12 for twelve characters,
      // and both save buttons are enabled only while the length is above zero, with the counter
      // greyed at zero. Whitespace counts, so onConfirm checks the trimmed text again.
      override fun afterTextChanged(s: Editable?) {
        val size = contentEdit.text.length
        inputHint.text = "${contentEdit.text.length}"
        if (size <= 0) {
          inputHint.setTextColor(ContextCompat.getColor(this@CreateReplyActivity, R.color.zanim_color_C8C9CC))
          btnSave.isEnabled = false
          btnEditSave.isEnabled = false
        } else {
          btnSave.isEnabled = true
          btnEditSave.isEnabled = true
          inputHint.setTextColor(ContextCompat.getColor(this@CreateReplyActivity, R.color.zanim_color_969799))
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }
    })
    // The watcher was attached after any prefill, so the counter starts at 0 and the save buttons
    // stay disabled until the content is next changed.
    inputHint.text = "0"
    findViewById<RelativeLayout>(R.id.group_choose).setOnClickListener {
      startActivityForResult(
          Intent(this, QuickReplyGroupActivity::class.java).apply {
            // The picker gets the current group as its preselection under selected_extra, the same
            // key under which it returns the chosen GroupEntity.
            putExtra("is_team_extra", isTeam)
            putExtra("selected_extra", quickReplyGroupId)
          },
          REQUEST_CHOOSE_GROUP
      )
    }
    if (isEdit) {
      layoutEdit.visibility = View.VISIBLE
      btnSave.visibility = View.GONE
      btnEditSave.isEnabled = false
      btnEditSave.setOnClickListener {
        onConfirm()
      }
      // Clears both fields; the watcher then disables the edit save button.
      btnClear.setOnClickListener {
        contentEdit.editableText.clear()
        keywordEdit.editableText.clear()
        Toast.makeText(this@CreateReplyActivity, "清空成功", Toast.LENGTH_LONG).show()
      }
    } else {
      layoutEdit.visibility = View.GONE
      btnSave.visibility = View.VISIBLE
      btnSave.isEnabled = false
      btnSave.setOnClickListener {
        onConfirm()
      }
    }
  }

  @SuppressLint("CheckResult")
  private fun onConfirm() {
    val content = contentEdit.text.toString()
    val keyword = keywordEdit.text.toString()
    // Whitespace-only content is refused here even though the save buttons enable for it; the
    // keyword may be empty.
    if (TextUtils.isEmpty(content.trim())) {
      ToastUtil.showMsg(this, "请输入快捷短语内容")
      return
    }
    val quickReplyService = CarmenServiceFactory.createOauthEntry(QuickReplyEditService::class.java)
    // The four flag combinations cover every case; the else branch only satisfies the when
    // expression. Each call passes quickReplyGroupId.
    val temp = when {
      (isTeam && isEdit) -> quickReplyService.editTeamQuickReply(quickReplyId, content, keyword, quickReplyGroupId)
      (!isTeam && isEdit) -> quickReplyService.editPersonalQuickReply(quickReplyId, content, keyword, quickReplyGroupId)
      (isTeam && !isEdit) -> quickReplyService.addTeamQuickReply(content, keyword, quickReplyGroupId)
      (!isTeam && !isEdit) -> quickReplyService.addPersonalQuickReply(content, keyword, quickReplyGroupId)
      else -> quickReplyService.addPersonalQuickReply(content, keyword, quickReplyGroupId)
    }
    temp.compose(applyLoading())
        .subscribe(object : Consumer<QuickReplySingleResponse> {
          override fun accept(it: QuickReplySingleResponse) {
            // With no current user, database or DAO, the activity closes without the success
            // toast; otherwise the returned reply is inserted locally, and that insert's own
            // result and errors are ignored.
            UserFactory.get()?.zanIMDB?.quickReplyDAO?.let { dao ->
              LocalQuickReplyRepository(dao)
                  .addQuickReply(it.response!!)
                  .subscribe({}, {})
            } ?: run {
              this@CreateReplyActivity.finish()
              return
            }
            ToastUtil.showMsg(this@CreateReplyActivity, "保存成功")
            finish()
          }
        }, object : Consumer<Throwable> {
          // Errors only show a toast and keep the activity open, so the user can try saving again.
          override fun accept(t: Throwable) {
            ToastUtil.showMsg(this@CreateReplyActivity, "保存失败, ${t.message}")
          }
        })
  }

  companion object {

    const val IS_EDIT_EXTRA = "is_edit_extra"

    const val IS_TEAM_EXTRA = "is_team_extra"

    const val QUICK_REPLY_EXTRA = "quick_reply_extra"
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result from the group picker counts; a cancel or a missing GroupEntity keeps the
    // current group.
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHOOSE_GROUP) {
      data?.let { intent ->
        val selected = intent.getParcelableExtra<GroupEntity>("selected_extra")
        if (selected != null) {
          this.groupName.text = selected.name
          this.quickReplyGroupId = selected.id
        }
      }
    }
  }
}
