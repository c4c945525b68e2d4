package com.selsatro.mobileSDK;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int rns_default_enter_in = 0x7f010037;

    public static final int rns_default_enter_out = 0x7f010038;

    public static final int rns_default_exit_in = 0x7f010039;

    public static final int rns_default_exit_out = 0x7f01003a;

    public static final int rns_fade_from_bottom = 0x7f01003b;

    public static final int rns_fade_in = 0x7f01003c;

    public static final int rns_fade_out = 0x7f01003d;

    public static final int rns_fade_to_bottom = 0x7f01003e;

    public static final int rns_no_animation_20 = 0x7f01003f;

    public static final int rns_no_animation_250 = 0x7f010040;

    public static final int rns_no_animation_350 = 0x7f010041;

    public static final int rns_no_animation_medium = 0x7f010042;

    public static final int rns_slide_in_from_bottom = 0x7f010043;

    public static final int rns_slide_in_from_left = 0x7f010044;

    public static final int rns_slide_in_from_left_ios = 0x7f010045;

    public static final int rns_slide_in_from_right = 0x7f010046;

    public static final int rns_slide_in_from_right_ios = 0x7f010047;

    public static final int rns_slide_out_to_bottom = 0x7f010048;

    public static final int rns_slide_out_to_left = 0x7f010049;

    public static final int rns_slide_out_to_left_ios = 0x7f01004a;

    public static final int rns_slide_out_to_right = 0x7f01004b;

    public static final int rns_slide_out_to_right_ios = 0x7f01004c;

    public static final int rns_standard_accelerate_interpolator = 0x7f01004d;
  }

  public static final class drawable {
    private drawable() {}

    public static final int node_modules_reactnative_libraries_newappscreen_components_logo = 0x7f0801e4;

    public static final int node_modules_reactnavigation_elements_src_assets_backicon = 0x7f0801e5;

    public static final int node_modules_reactnavigation_elements_src_assets_backiconmask = 0x7f0801e6;

    public static final int src_assets_images_backbuttonicon = 0x7f080235;

    public static final int src_screens_apperror_assets_images_ticketsmessageicon = 0x7f080236;
  }

  public static final class layout {
    private layout() {}

    public static final int dialog_item = 0x7f0d007c;
  }

  public static final class string {
    private string() {}

    public static final int CODE_PUSH_APK_BUILD_TIME = 0x7f130000;

    public static final int CodePushDeploymentKey = 0x7f130001;

    public static final int app_name = 0x7f130032;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f14000e;

    public static final int DialogListItemStyle = 0x7f140142;

    public static final int DialogStyle = 0x7f140143;

    public static final int DialogTitleStyle = 0x7f140145;
  }
}
