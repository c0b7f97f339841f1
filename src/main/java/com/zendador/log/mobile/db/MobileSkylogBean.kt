/*
 * One stored log row that Room maps to the skylog table and Gson maps to JSON, each column and
 * JSON key using the same name as its field.
 */
package com.zendador.log.mobile.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The id starts at 0, which Room treats as unset on insert and replaces with a generated key.
 */
@Keep
@Entity(tableName = "skylog")
data class MobileSkylogBean(
  @Expose(serialize = false, deserialize = false)
  @PrimaryKey(autoGenerate = true)
  var id: Long = 0,

  @SerializedName("biz")
  @ColumnInfo(name = "biz")
  var biz: String?,

  @SerializedName("type")
  @ColumnInfo(name = "type")
  var type: Int,

  @SerializedName("level")
  @ColumnInfo(name = "level")
  var level: String?,

  @SerializedName("sign")
  @ColumnInfo(name = "sign")
  var sign: String?,

  @SerializedName("detail")
  @ColumnInfo(name = "detail")
  var detail: String?
) {
  /**
   * Because it is declared in the class body and not in the constructor, it is stamped from the
   * device clock in the default locale each time an object is built, and it is left out of the
   * generated equals and hashCode.
   */
  @SerializedName("time")
  @ColumnInfo(name = "time")
  var time: String? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
}
