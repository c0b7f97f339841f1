/*
 * Shows an editable list of quick-reply groups, personal or team depending on the "type" argument,
 * and lets the user add, rename or delete them. The list is driven by liveData: any value posted
 * to it triggers a reload from the local repository, and the result goes to the adapter. Add and
 * rename requests go to the remote service first, then the changed group is written to the local
 * database and liveData is posted to refresh the list. The delete dialog is handed liveData and
 * defaultGroupId.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class QuickReplyGroupListFragment : Fragment() {

  private lateinit var adapter: QuickReplyGroupSettingsAdapter
  private val groupManageService by lazy { CarmenServiceFactory.createOauthEntry(GroupManageService::class.java) }
  /**
   * Null when there is no current user or database; onViewCreated then finishes the activity
   * instead of building the list.
   */
  private val groupDAO = UserFactory.get()?.zanIMDB?.quickReplyGroupDao
  private var repo: LocalQuickReplyGroupRepository? = null
  val liveData = MutableLiveData<List<GroupEntity>>()

  /**
   * Set from the "type" argument in onViewCreated and compared with TEAM or PERSONAL to choose
   * both the service call and the repository query.
   */
  private var type = 0

  /**
   * Refreshed on every reload; if no group matches the default-group test, the previous value is
   * kept.
   */
  private var defaultGroupId = 0L

  private fun showDeleteConfirmDialog(entity: GroupEntity) {
    val dialog = DeleteGroupConfirmDialog(context!!, entity, type, liveData, defaultGroupId)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
  }

  /**
   * On a successful rename, the entity's name is changed in place, saved locally and followed by a
   * post to liveData so the list reloads. Errors from the service are dropped without a message.
   */
  private fun updateGroup(updateName: String, entity: GroupEntity) {
    val observer = if (type == GroupManageService.TEAM) groupManageService.updateTeamGroup(
      updateName, entity.id
    ) else groupManageService.updatePersonalGroup(
      updateName, entity.id
    )
    observer
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer<Response<Any>> {
        repo?.updateGroupList(listOf(entity.apply {
          name = updateName
        }))?.subscribe(Consumer {

        }, Consumer {

        })
        liveData.postValue(arrayListOf())
        Toast.makeText(activity, R.string.zanim_modify_name_success, Toast.LENGTH_SHORT)
          .show()
      }, Consumer<Throwable> { })
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.zanim_fragment_group_list_edit, container, false)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    val context = context ?: return
    if (groupDAO == null) {
      requireActivity().finish()
      return
    }
    repo = LocalQuickReplyGroupRepository(groupDAO)

    val recyclerView: RecyclerView = view.findViewById(R.id.recyclerview)
    recyclerView.isNestedScrollingEnabled = false
    recyclerView.setHasFixedSize(true)
    recyclerView.addItemDecoration(
      DividerItemDecoration(
        ContextThemeWrapper(context, R.style.ZanIM_BottomDialog),
        DividerItemDecoration.VERTICAL
      )
    )
    adapter =
      QuickReplyGroupSettingsAdapter(context, ::showDeleteConfirmDialog, ::updateGroup)
    recyclerView.adapter = adapter
    recyclerView.layoutManager = LinearLayoutManager(context)
    // When the fragment has no arguments the list falls back to PERSONAL.
    type = arguments?.getInt("type") ?: GroupManageService.PERSONAL

    val repository =
      LocalQuickReplyGroupRepository(UserFactory.get()?.zanIMDB?.quickReplyGroupDao ?: let {
        requireActivity().finish()
        return
      })
    // The posted value itself is ignored; posting an empty list only serves as a refresh signal.
    // Observing with this fragment as owner stops updates once its lifecycle ends.
    liveData.observe(this, Observer { unit ->
      val observer =
        if (type == GroupManageService.PERSONAL) repository.getPersonalGroupList() else repository.getTeamGroupList()
      observer.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
        // The default group carries the default group name and has no admin
        defaultGroupId =
          it.find { entity -> entity.name == context.getString(R.string.zanim_default_group) && (entity.adminId == 0L || entity.adminId == -1L) }?.id ?: defaultGroupId
        adapter.setList(it)
      }, Consumer {
        it.printStackTrace()
      })
    })

    // This first post triggers the initial load.
    liveData.postValue(arrayListOf())

    view.findViewById<RelativeLayout>(R.id.add_group_btn).setOnClickListener {
      val dialog = AddGroupDialog.newInstance { name ->
        val addGroupObserver =
          if (type == GroupManageService.TEAM) groupManageService.addTeamGroup(name) else groupManageService.addPersonalGroup(
            name
          )
        // Here the reload is posted only after the returned group has been saved locally. A failed
        // request shows the error's message.
        addGroupObserver
          .compose(RemoteTransformer(this@QuickReplyGroupListFragment.context))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(Consumer<GroupSingleResponse> {
            repository.updateGroupList(listOf(it.response)).subscribe(Consumer {
              liveData.postValue(arrayListOf())
            }, Consumer {
              it.printStackTrace()
            })
            Toast.makeText(context, R.string.zanim_add_success, Toast.LENGTH_SHORT).show()
          }, Consumer {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
          })

      }
      // The dialog is shown through childFragmentManager, so it belongs to this fragment.
      dialog.show(childFragmentManager, null)
    }
  }

}
