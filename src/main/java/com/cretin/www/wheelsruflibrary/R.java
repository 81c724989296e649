package com.cretin.www.wheelsruflibrary;

public final class R
{
  public static final class attr
  {
    public static final int colors = 2130772460;
    public static final int deses = 2130772458;
    public static final int goImg = 2130772461;
    public static final int huanImg = 2130772462;
    public static final int icons = 2130772459;
    public static final int mainImg = 2130772463;
    public static final int minTimes = 2130772455;
    public static final int textColor = 2130772465;
    public static final int textSize = 2130772464;
    public static final int type = 2130772454;
    public static final int typenum = 2130772456;
    public static final int vartime = 2130772457;
  }

  public static final class mipmap
  {
    public static final int node = 2130903169;
    public static final int yuanhuan = 2130903192;
  }

  public static final class string
  {
    public static final int app_name = 2131165212;
  }

  public static final class styleable
  {
    public static final int wheelSurfView_colors = 6;
    public static final int wheelSurfView_deses = 4;
    public static final int wheelSurfView_goImg = 7;
    public static final int wheelSurfView_huanImg = 8;
    public static final int wheelSurfView_icons = 5;
    public static final int wheelSurfView_mainImg = 9;
    public static final int wheelSurfView_minTimes = 1;
    public static final int wheelSurfView_textColor = 11;
    public static final int wheelSurfView_textSize = 10;
    public static final int wheelSurfView_type = 0;
    public static final int wheelSurfView_typenum = 2;
    public static final int wheelSurfView_vartime = 3;
    public static final int[] wheelSurfView = { 2130772454, 2130772455, 2130772456, 2130772457, 2130772458, 2130772459, 2130772460, 2130772461, 2130772462, 2130772463, 2130772464, 2130772465 };
  }
}
