/*
 * Copies two layout ids into constants so code can name them through this class.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class AcademyLayout {
    public static final int aca_listitem_course_series = R.layout.aca_listitem_course_series;
    public static final int course_tag_item = R.layout.course_tag_item;
}
