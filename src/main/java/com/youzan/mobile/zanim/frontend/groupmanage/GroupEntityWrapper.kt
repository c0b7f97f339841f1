package com.youzan.mobile.zanim.frontend.groupmanage

/**
 * A group row of the group picker and whether it is the picked one.
 */
data class GroupEntityWrapper(val item: GroupEntity, var selected: Boolean)
