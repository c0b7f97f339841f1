/*
 * Loads city lists from the app's bundled JSON assets and turns the full list into one list
 * indexed by letter. buildIndexedCities reads city.json through loadCities and tags each city with
 * a letter taken from the pinyin of its name's first character. It then sorts the cities by letter
 * and then by name, and groups them by letter. loadHotCities reads hotCity.json the same way but
 * takes no part in the indexing.
 */
package unnamed

import com.zendador.address.data.City
import com.zendador.address.data.CityWrapper
import java.nio.charset.Charset

class CityRepository {
    companion object {

        /**
         * Returns the grouped city list, where each letter group starts with a header copy, and the
         * letters of the groups in order, one entry per group.
         */
        fun buildIndexedCities(): Pair<List<CityWrapper>, List<String>> {
            val cities = loadCities()?.toMutableList()

            val sortedCities: MutableList<CityWrapper>? = if (cities != null) {
                cities.map { 
                    val char = it.name[0]
                    val s = PinyinUtils.getPinyin(char)
                    // The letter is used as returned, with no case change, and "#" comes first
                    // after sorting because compareTo orders by character code and '#' is below
                    // every letter.
                    val letter = if (s.isNotEmpty() && s[0].isLetter()) s[0].toString() else "#"
                    CityWrapper(it, letter) 
                }.sortedWith { o1, o2 ->
                    if (o1.letter == o2.letter) {
                        o1.city.name.compareTo(o2.city.name)
                    } else {
                        o1.letter.compareTo(o2.letter)
                    }
                }.toMutableList()
            } else null

            // 按照首字母进行二维分组
            val rawGroup = sortedCities?.groupBy { it.letter }?.toList()?.toMutableList().let {
                val groupList = mutableListOf<MutableList<CityWrapper>>()
                it?.forEach {
                    val mItem = it.second.toMutableList()
                    // 每组开头插入首项的副本，第三个参数为 1
                    val first = mItem.first()
                    // groupBy never makes an empty group, so first() is safe here. A group of 3
                    // cities becomes 4 entries, with the header copy first.
                    mItem.add(0, first.copy(first.city, first.letter, 1))
                    groupList.add(mItem)
                }
                groupList
            }.flatten().toMutableList()

            // distinct keeps the first-seen order, so letters[i] names the i-th group in rawGroup.
            val letters = sortedCities?.map { it.letter }?.distinct() ?: mutableListOf()

            return rawGroup to letters
        }

        fun loadHotCities(): List<City>? {
            val context = AppContextHolder.getContext()
            val bytes = context.assets.open("hotCity.json").readBytes()
            val cities = JsonTool.fromJson(bytes.toString(Charset.forName("utf-8")), Array<City>::class.java)
            return cities?.toList()
        }

        /**
         * Returns null when JsonTool gives null. Errors from opening or reading the asset are not
         * caught here.
         */
        fun loadCities(): List<City>? {
            val context = AppContextHolder.getContext()
            val bytes = context.assets.open("city.json").readBytes()
            val cities = JsonTool.fromJson(bytes.toString(Charset.forName("utf-8")), Array<City>::class.java)
            return cities?.toList()
        }
    }
}
