/*
 * The numbers are 0 for the home page text and 1 for the order text; JvmStatic exposes them to
 * Java as static getters.
 */
package unnamed

/**
 * The two texts of the group helper, as the editor page and the backend tell them apart.
 */
class GuideType {
    companion object {
        @JvmStatic
        val homePageType: Int = 0

        @JvmStatic
        val orderType: Int = 1
    }
}
