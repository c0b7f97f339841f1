/*
 * A category tree node. Its parent setter and init block keep each parent's children list and each
 * child's parent in step.
 */
package com.youzan.mobile.zanim.model.summary

data class Category(val title: String,
                    val id: Long = 0L,
                    var children: List<Category> = ArrayList()){

    init {
        children.forEach {
            it.parent = this
        }
    }

    var parent: Category? = null
        set(value) {
            // Setting null removes this node from the old parent's children. A new parent gets
            // this node appended only if no data-class-equal entry is there yet.
            if (value == null){
                field?.let { it.children = it.children.minus(this) }
            }else if (!value.children.contains(this)){
                value.children = value.children.plus(this)
            }
            field = value;
        }
}
