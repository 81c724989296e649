package cn.bingoogolapple.bgaindicator;

public final class R
{
  public static final class attr
  {
    public static final int indicator_dividerColor = 2130772174;
    public static final int indicator_dividerVerticalMargin = 2130772176;
    public static final int indicator_dividerWidth = 2130772175;
    public static final int indicator_hasDivider = 2130772173;
    public static final int indicator_textColor = 2130772167;
    public static final int indicator_textSizeNormal = 2130772168;
    public static final int indicator_textSizeSelected = 2130772169;
    public static final int indicator_triangleColor = 2130772171;
    public static final int indicator_triangleHeight = 2130772172;
    public static final int indicator_triangleHorizontalMargin = 2130772170;
  }

  public static final class id
  {
    public static final int tv_indicator_title = 2131624750;
  }

  public static final class layout
  {
    public static final int view_indicator = 2130968796;
  }

  public static final class styleable
  {
    public static final int BGAIndicator_indicator_dividerColor = 7;
    public static final int BGAIndicator_indicator_dividerVerticalMargin = 9;
    public static final int BGAIndicator_indicator_dividerWidth = 8;
    public static final int BGAIndicator_indicator_hasDivider = 6;
    public static final int BGAIndicator_indicator_textColor = 0;
    public static final int BGAIndicator_indicator_textSizeNormal = 1;
    public static final int BGAIndicator_indicator_textSizeSelected = 2;
    public static final int BGAIndicator_indicator_triangleColor = 4;
    public static final int BGAIndicator_indicator_triangleHeight = 5;
    public static final int BGAIndicator_indicator_triangleHorizontalMargin = 3;
    public static final int[] BGAIndicator = { 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176 };
  }
}
