/*
 * Fragment whose page type is the fixed string "page".
 */
package unnamed;

public class PageType extends BaseFragment2 {
    @Override
    public String getPageType() {
        return "page";
    }
}
