/*
 * Holds integer constants and does no computing: eighty standalone attrIndex values, twelve int
 * arrays built from R.attr fields, and aliases that republish R.styleable fields, some under
 * shorter names. Every value is fixed when the class initializes, so readers depend only on the
 * field names declared here. The arrays are read by position, so the order of their entries
 * matters as much as their contents.
 */
package unnamed;

public final class DragSeeMoreStyleable {
  /**
   * The attrIndex values are plain numbers from 0 to 15, and they repeat across fields (0 alone
   * appears many times), so none of them is a unique key. Nothing in this class ties a value to a
   * particular array entry, so renumbering one changes every reader that relies on that field.
   */
  public static final int attrIndex01 = 7;

  public static final int attrIndex02 = 0;

  public static final int attrIndex03 = 1;

  public static final int attrIndex04 = 2;

  public static final int attrIndex05 = 4;

  public static final int attrIndex06 = 3;

  public static final int attrIndex07 = 5;

  public static final int attrIndex08 = 6;

  public static final int attrIndex09 = 8;

  public static final int attrIndex10 = 9;

  public static final int attrIndex11 = 10;

  public static final int attrIndex12 = 0;

  public static final int attrIndex13 = 1;

  public static final int attrIndex14 = 2;

  public static final int attrIndex15 = 4;

  public static final int attrIndex16 = 3;

  public static final int attrIndex17 = 5;

  public static final int attrIndex18 = 2;

  public static final int attrIndex19 = 6;

  public static final int attrIndex20 = 0;

  public static final int attrIndex21 = 1;

  public static final int attrIndex22 = 3;

  public static final int attrIndex23 = 0;

  public static final int attrIndex24 = 1;

  public static final int attrIndex25 = 0;

  public static final int attrIndex26 = 1;

  public static final int attrIndex27 = 7;

  public static final int attrIndex28 = 0;

  public static final int attrIndex29 = 2;

  public static final int attrIndex30 = 3;

  public static final int attrIndex31 = 1;

  public static final int attrIndex32 = 2;

  public static final int attrIndex33 = 4;

  public static final int attrIndex34 = 3;

  public static final int attrIndex35 = 5;

  public static final int attrIndex36 = 6;

  public static final int attrIndex37 = 0;

  public static final int attrIndex38 = 9;

  public static final int attrIndex39 = 8;

  public static final int attrIndex40 = 1;

  public static final int attrIndex41 = 0;

  public static final int attrIndex42 = 1;

  public static final int attrIndex43 = 2;

  public static final int attrIndex44 = 3;

  public static final int attrIndex45 = 4;

  public static final int attrIndex46 = 5;

  public static final int attrIndex47 = 6;

  public static final int attrIndex48 = 7;

  public static final int attrIndex49 = 8;

  public static final int attrIndex50 = 10;

  public static final int attrIndex51 = 9;

  public static final int attrIndex52 = 11;

  public static final int attrIndex53 = 12;

  public static final int attrIndex54 = 0;

  public static final int attrIndex55 = 13;

  public static final int attrIndex56 = 14;

  public static final int attrIndex57 = 1;

  public static final int attrIndex58 = 0;

  public static final int attrIndex59 = 1;

  public static final int attrIndex60 = 2;

  public static final int attrIndex61 = 4;

  public static final int attrIndex62 = 3;

  public static final int attrIndex63 = 12;

  public static final int attrIndex64 = 2;

  public static final int attrIndex65 = 15;

  public static final int attrIndex66 = 0;

  public static final int attrIndex67 = 3;

  public static final int attrIndex68 = 2;

  public static final int attrIndex69 = 0;

  public static final int attrIndex70 = 11;

  public static final int attrIndex71 = 9;

  public static final int attrIndex72 = 7;

  public static final int attrIndex73 = 8;

  public static final int attrIndex74 = 13;

  public static final int attrIndex75 = 4;

  public static final int attrIndex76 = 5;

  public static final int attrIndex77 = 6;

  public static final int attrIndex78 = 1;

  public static final int attrIndex79 = 10;

  public static final int attrIndex80 = 14;

  /**
   * Eleven entries, listed in alphabetical order of field name. A reader going by position finds
   * dragSeeMoreArrowBounceDuration at 0 and dragSeeMoreText at 10, and inserting an entry shifts
   * every later position up by one.
   */
  public static final int[] attrIdList01 = {
      R.attr.dragSeeMoreArrowBounceDuration,
      R.attr.dragSeeMoreArrowGap,
      R.attr.dragSeeMoreArrowHeight,
      R.attr.dragSeeMoreArrowRes,
      R.attr.dragSeeMoreArrowResColor,
      R.attr.dragSeeMoreArrowResHeight,
      R.attr.dragSeeMoreArrowResWidth,
      R.attr.dragSeeMoreArrowWidth,
      R.attr.dragSeeMoreBounceDuration,
      R.attr.dragSeeMoreIsBounce,
      R.attr.dragSeeMoreText
  };

  /**
   * Seven entries in name order, from tv_textAllCaps at position 0 to tv_textPosition at 6.
   */
  public static final int[] attrIdList02 = {
      R.attr.tv_textAllCaps,
      R.attr.tv_textHeight,
      R.attr.tv_textLetterSpace,
      R.attr.tv_textLineSpacingExtra,
      R.attr.tv_textMaxLine,
      R.attr.tv_textOriginPos,
      R.attr.tv_textPosition
  };

  /**
   * Four entries in name order, from drawable_height at 0 to drawable_width at 3.
   */
  public static final int[] attrIdList03 = {
      R.attr.drawable_height,
      R.attr.drawable_reverse,
      R.attr.drawable_rotation,
      R.attr.drawable_width
  };

  /**
   * Two entries: cl_background at position 0 and cl_radius at 1.
   */
  public static final int[] attrIdList04 = {
      R.attr.cl_background,
      R.attr.cl_radius
  };

  /**
   * Four entries in name order, from quicklyBarical at 0 to quicklyToDrawable at 3.
   */
  public static final int[] attrIdList05 = {
      R.attr.quicklyBarical,
      R.attr.quicklyMirror,
      R.attr.quicklyToBitmap,
      R.attr.quicklyToDrawable
  };

  /**
   * Ten entries, positions 0 to 9; apsWarnViewType comes last by name and sits at 9.
   */
  public static final int[] attrIdList06 = {
      R.attr.apsWarnViewDefaultResId,
      R.attr.apsWarnViewMessage,
      R.attr.apsWarnViewMessageColor,
      R.attr.apsWarnViewMessageSize,
      R.attr.apsWarnViewMessageStyle,
      R.attr.apsWarnViewMessageTopMargin,
      R.attr.apsWarnViewPaddingBottom,
      R.attr.apsWarnViewPaddingTop,
      R.attr.apsWarnViewTriggerViewId,
      R.attr.apsWarnViewType
  };

  /**
   * Three entries, from matvSrcCompat at 0 to matvUseThemeColors at 2.
   */
  public static final int[] attrIdList07 = {
      R.attr.matvSrcCompat,
      R.attr.matvUseResizeToFit,
      R.attr.matvUseThemeColors
  };

  /**
   * Sixteen entries, the longest list here. Positions run 0 to 15, with vdv_start_skip_count last
   * at 15, so changing any middle entry moves several paired horizontal and vertical fields at
   * once.
   */
  public static final int[] attrIdList08 = {
      R.attr.vdv_background,
      R.attr.vdv_divider_size_horizontal,
      R.attr.vdv_divider_size_vertical,
      R.attr.vdv_draw_inline,
      R.attr.vdv_draw_lastLine,
      R.attr.vdv_draw_lastRow,
      R.attr.vdv_paint_color_horizontal,
      R.attr.vdv_paint_color_vertical,
      R.attr.vdv_paint_first_color_horizontal,
      R.attr.vdv_paint_first_color_vertical,
      R.attr.vdv_paint_first_width_horizontal,
      R.attr.vdv_paint_first_width_vertical,
      R.attr.vdv_paint_width_horizontal,
      R.attr.vdv_paint_width_vertical,
      R.attr.vdv_span_count,
      R.attr.vdv_start_skip_count
  };

  /**
   * A single entry, so its only position is 0.
   */
  public static final int[] attrIdList09 = {
      R.attr.drawViewSrc
  };

  /**
   * Fifteen entries, positions 0 to 14. The five vp_zoomBar fields take positions 10 through 14
   * because they sort after vp_width.
   */
  public static final int[] attrIdList10 = {
      R.attr.vp_bg,
      R.attr.vp_height,
      R.attr.vp_marginBottom,
      R.attr.vp_marginEnd,
      R.attr.vp_marginStart,
      R.attr.vp_marginTop,
      R.attr.vp_pageFormat,
      R.attr.vp_pagePadding,
      R.attr.vp_pageWidth,
      R.attr.vp_width,
      R.attr.vp_zoomBarBgResId,
      R.attr.vp_zoomBarCustomView,
      R.attr.vp_zoomBarHeight,
      R.attr.vp_zoomBarTextColor,
      R.attr.vp_zoomBarTextSize
  };

  /**
   * Two entries in name order: collapsedTitleGravity at 0 and collapsedTitleTextAppearance at 1.
   */
  public static final int[] attrIdList11 = {
      R.attr.collapsedTitleGravity,
      R.attr.collapsedTitleTextAppearance
  };

  /**
   * Five entries, from delay at 0 to useHddRotation at 4.
   */
  public static final int[] attrIdList12 = {
      R.attr.delay,
      R.attr.layoutUrl,
      R.attr.reverseRotation,
      R.attr.rotationResId,
      R.attr.useHddRotation
  };

  /**
   * From here on, each field copies one R.styleable field: arrays go into int[] fields and single
   * values into int fields. The fields are sorted in ASCII order of their own names, which
   * scatters related aliases. Some aliases drop a prefix, for example DRAG_FACTOR for
   * ATTRS_DRAG_FACTOR, so trace a value by its right-hand side.
   */
  public static final int[] ATTRS = R.styleable.ATTRS;
  public static final int DRAG_FACTOR = R.styleable.ATTRS_DRAG_FACTOR;
  public static final int[] EmptyView = R.styleable.EmptyView;
  public static final int EmptyView_desc = R.styleable.EmptyView_desc;
  public static final int EmptyView_image = R.styleable.EmptyView_image;
  public static final int EmptyView_pageType = R.styleable.EmptyView_pageType;
  public static final int EmptyView_subDesc = R.styleable.EmptyView_subDesc;
  public static final int[] FormContentLeftLayout = R.styleable.FormContentLeftLayout;
  public static final int FormContentLeftLayout_contentType = R.styleable.FormContentLeftLayout_contentType;
  public static final int FormContentLeftLayout_hintText = R.styleable.FormContentLeftLayout_hintText;
  public static final int FormContentLeftLayout_inputMode = R.styleable.FormContentLeftLayout_inputMode;
  public static final int FormContentLeftLayout_labelDrawable = R.styleable.FormContentLeftLayout_labelDrawable;
  public static final int FormContentLeftLayout_labelText = R.styleable.FormContentLeftLayout_labelText;
  public static final int FormContentLeftLayout_showDivider = R.styleable.FormContentLeftLayout_showDivider;
  public static final int[] FormLabelLayout = R.styleable.FormLabelLayout;
  /**
   * These short names all read FormLabelLayout fields: InputType, Label, LabelRightImage,
   * MaxLength, RightHint, RightType, SingleLine, SplitLineEndMargin, SplitLineVisible and Suffix.
   */
  public static final int InputType = R.styleable.FormLabelLayout_InputType;
  public static final int Label = R.styleable.FormLabelLayout_Label;
  public static final int LabelRightImage = R.styleable.FormLabelLayout_LabelRightImage;
  /**
   * MAX_HEIGHT reads STYLEABLE_MAX_HEIGHT, so it goes with the STYLEABLE array further down, not
   * with its FormLabelLayout neighbours.
   */
  public static final int MAX_HEIGHT = R.styleable.STYLEABLE_MAX_HEIGHT;
  public static final int MaxLength = R.styleable.FormLabelLayout_MaxLength;
  public static final int RightHint = R.styleable.FormLabelLayout_RightHint;
  public static final int RightType = R.styleable.FormLabelLayout_RightType;
  public static final int[] RoundButton = R.styleable.RoundButton;
  public static final int RoundButton_cornerRadiusBottomEnd = R.styleable.RoundButton_cornerRadiusBottomEnd;
  public static final int RoundButton_cornerRadiusBottomStart = R.styleable.RoundButton_cornerRadiusBottomStart;
  public static final int RoundButton_cornerRadiusTopEnd = R.styleable.RoundButton_cornerRadiusTopEnd;
  public static final int RoundButton_cornerRadiusTopStart = R.styleable.RoundButton_cornerRadiusTopStart;
  public static final int RoundButton_gradientEnd = R.styleable.RoundButton_gradientEnd;
  public static final int RoundButton_gradientEndDisabled = R.styleable.RoundButton_gradientEndDisabled;
  public static final int RoundButton_gradientOrientation = R.styleable.RoundButton_gradientOrientation;
  public static final int RoundButton_gradientStart = R.styleable.RoundButton_gradientStart;
  public static final int RoundButton_gradientStartDisabled = R.styleable.RoundButton_gradientStartDisabled;
  public static final int RoundButton_radius = R.styleable.RoundButton_radius;
  public static final int RoundButton_solidColor = R.styleable.RoundButton_solidColor;
  public static final int RoundButton_solidColorDisabled = R.styleable.RoundButton_solidColorDisabled;
  public static final int RoundButton_strokeColor = R.styleable.RoundButton_strokeColor;
  public static final int RoundButton_strokeColorDisabled = R.styleable.RoundButton_strokeColorDisabled;
  public static final int RoundButton_strokeWidth = R.styleable.RoundButton_strokeWidth;
  /**
   * SCROLL_DURATION, like DRAG_FACTOR, reads an ATTRS_ field, so it pairs with the ATTRS array.
   */
  public static final int SCROLL_DURATION = R.styleable.ATTRS_SCROLL_DURATION;
  public static final int[] STYLEABLE = R.styleable.STYLEABLE;
  public static final int SingleLine = R.styleable.FormLabelLayout_SingleLine;
  public static final int SplitLineEndMargin = R.styleable.FormLabelLayout_SplitLineEndMargin;
  public static final int SplitLineVisible = R.styleable.FormLabelLayout_SplitLineVisible;
  public static final int Suffix = R.styleable.FormLabelLayout_Suffix;
  public static final int[] XShadow = R.styleable.XShadow;
  public static final int XShadow_cornerRadius = R.styleable.XShadow_cornerRadius;
  public static final int XShadow_shadowColor = R.styleable.XShadow_shadowColor;
  public static final int XShadow_shadowOffset = R.styleable.XShadow_shadowOffset;
  public static final int XShadow_shadowRadius = R.styleable.XShadow_shadowRadius;
  public static final int XShadow_shadowSide = R.styleable.XShadow_shadowSide;
  public static final int[] boundTextViewStyleable = R.styleable.boundTextViewStyleable;
  /**
   * The switchStyleable values are split by their short names: checkedTrackColor is here, and the
   * thumb, track and uncheckedTrackColor aliases come after the switchStyleable array.
   */
  public static final int checkedTrackColor = R.styleable.switchStyleable_checkedTrackColor;
  public static final int[] clearEditTextStyleable = R.styleable.clearEditTextStyleable;
  public static final int clearIcon = R.styleable.clearEditTextStyleable_clearIcon;
  /**
   * drawableEnd, drawableSize, drawableSpacing and drawableStart read boundTextViewStyleable
   * fields, while clearIcon, offsetIcons and startIcon read clearEditTextStyleable fields.
   */
  public static final int drawableEnd = R.styleable.boundTextViewStyleable_drawableEnd;
  public static final int drawableSize = R.styleable.boundTextViewStyleable_drawableSize;
  public static final int drawableSpacing = R.styleable.boundTextViewStyleable_drawableSpacing;
  public static final int drawableStart = R.styleable.boundTextViewStyleable_drawableStart;
  public static final int offsetIcons = R.styleable.clearEditTextStyleable_offsetIcons;
  public static final int startIcon = R.styleable.clearEditTextStyleable_startIcon;
  public static final int[] switchStyleable = R.styleable.switchStyleable;
  public static final int thumbColor = R.styleable.switchStyleable_thumbColor;
  public static final int thumbStrokeWidth = R.styleable.switchStyleable_thumbStrokeWidth;
  public static final int trackHeight = R.styleable.switchStyleable_trackHeight;
  public static final int trackRadius = R.styleable.switchStyleable_trackRadius;
  public static final int trackWidth = R.styleable.switchStyleable_trackWidth;
  public static final int uncheckedTrackColor = R.styleable.switchStyleable_uncheckedTrackColor;
}
