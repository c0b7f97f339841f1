/*
 * Holds layout resource ids: four numbered int literals, which are inlined into readers at compile
 * time, and two fields copying the R.layout fields of the same name.
 */
package unnamed;

public final class LayoutResourceIds
{
  public static final int layoutRes1 = 2131296803;
  public static final int layoutRes2 = 2131297917;
  public static final int layoutRes3 = 2131297918;
  public static final int layoutRes4 = 2131298192;

  public static final int wt_layout_multi_line_with_number_input = R.layout.wt_layout_multi_line_with_number_input;
  public static final int wt_layout_title_edit = R.layout.wt_layout_title_edit;
}
