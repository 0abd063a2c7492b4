package com.dropbox.kaiken.scoping_navgraph;

public final class R {
  private R() {}

  public static final class id {
    public static final int accessibility_action_clickable_span = 2131361807;

    public static final int accessibility_custom_action_0 = 2131361808;

    public static final int accessibility_custom_action_1 = 2131361809;

    public static final int accessibility_custom_action_10 = 2131361810;

    public static final int accessibility_custom_action_11 = 2131361811;

    public static final int accessibility_custom_action_12 = 2131361812;

    public static final int accessibility_custom_action_13 = 2131361813;

    public static final int accessibility_custom_action_14 = 2131361814;

    public static final int accessibility_custom_action_15 = 2131361815;

    public static final int accessibility_custom_action_16 = 2131361816;

    public static final int accessibility_custom_action_17 = 2131361817;

    public static final int accessibility_custom_action_18 = 2131361818;

    public static final int accessibility_custom_action_19 = 2131361819;

    public static final int accessibility_custom_action_2 = 2131361820;

    public static final int accessibility_custom_action_20 = 2131361821;

    public static final int accessibility_custom_action_21 = 2131361822;

    public static final int accessibility_custom_action_22 = 2131361823;

    public static final int accessibility_custom_action_23 = 2131361824;

    public static final int accessibility_custom_action_24 = 2131361825;

    public static final int accessibility_custom_action_25 = 2131361826;

    public static final int accessibility_custom_action_26 = 2131361827;

    public static final int accessibility_custom_action_27 = 2131361828;

    public static final int accessibility_custom_action_28 = 2131361829;

    public static final int accessibility_custom_action_29 = 2131361830;

    public static final int accessibility_custom_action_3 = 2131361831;

    public static final int accessibility_custom_action_30 = 2131361832;

    public static final int accessibility_custom_action_31 = 2131361833;

    public static final int accessibility_custom_action_4 = 2131361834;

    public static final int accessibility_custom_action_5 = 2131361835;

    public static final int accessibility_custom_action_6 = 2131361836;

    public static final int accessibility_custom_action_7 = 2131361837;

    public static final int accessibility_custom_action_8 = 2131361838;

    public static final int accessibility_custom_action_9 = 2131361839;

    public static final int action_container = 2131361870;

    public static final int action_divider = 2131361874;

    public static final int action_image = 2131361896;

    public static final int action_text = 2131361928;

    public static final int actions = 2131361929;

    public static final int async = 2131361969;

    public static final int blocking = 2131361993;

    public static final int chronometer = 2131362055;

    public static final int dialog_button = 2131362137;

    public static final int forever = 2131362240;

    public static final int fragment_container_view_tag = 2131362245;

    public static final int icon = 2131362298;

    public static final int icon_group = 2131362300;

    public static final int info = 2131362314;

    public static final int italic = 2131362320;

    public static final int line1 = 2131362345;

    public static final int line3 = 2131362346;

    public static final int nav_controller_view_tag = 2131362455;

    public static final int nav_host_fragment_container = 2131362457;

    public static final int normal = 2131362491;

    public static final int notification_background = 2131362494;

    public static final int notification_main_column = 2131362496;

    public static final int notification_main_column_container = 2131362497;

    public static final int right_icon = 2131362602;

    public static final int right_side = 2131362604;

    public static final int sliding_pane_detail_container = 2131362700;

    public static final int sliding_pane_layout = 2131362701;

    public static final int special_effects_controller_view_tag = 2131362719;

    public static final int tag_accessibility_actions = 2131362767;

    public static final int tag_accessibility_clickable_spans = 2131362768;

    public static final int tag_accessibility_heading = 2131362769;

    public static final int tag_accessibility_pane_title = 2131362770;

    public static final int tag_on_apply_window_listener = 2131362772;

    public static final int tag_on_receive_content_listener = 2131362773;

    public static final int tag_on_receive_content_mime_types = 2131362774;

    public static final int tag_screen_reader_focusable = 2131362775;

    public static final int tag_state_description = 2131362776;

    public static final int tag_transition_group = 2131362777;

    public static final int tag_unhandled_key_event_manager = 2131362778;

    public static final int tag_unhandled_key_listeners = 2131362779;

    public static final int tag_window_insets_animation_callback = 2131362780;

    public static final int text = 2131362794;

    public static final int text2 = 2131362795;

    public static final int time = 2131362818;

    public static final int title = 2131362820;

    public static final int view_tree_lifecycle_owner = 2131362872;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362873;

    public static final int view_tree_saved_state_registry_owner = 2131362874;

    public static final int view_tree_view_model_store_owner = 2131362875;

    public static final int visible_removing_fragment_view_tag = 2131362877;

    private id() {}
  }

  public static final class anim {
    public static final int fragment_fast_out_extra_slow_in = 2130771999;

    private anim() {}
  }

  public static final class animator {
    public static final int fragment_close_enter = 2130837508;

    public static final int fragment_close_exit = 2130837509;

    public static final int fragment_fade_enter = 2130837510;

    public static final int fragment_fade_exit = 2130837511;

    public static final int fragment_open_enter = 2130837512;

    public static final int fragment_open_exit = 2130837513;

    private animator() {}
  }

  public static final class attr {
    public static final int action = 2130968578;

    public static final int alpha = 2130968627;

    public static final int argType = 2130968637;

    public static final int data = 2130968928;

    public static final int dataPattern = 2130968929;

    public static final int defaultNavHost = 2130968961;

    public static final int destination = 2130968969;

    public static final int enterAnim = 2130969036;

    public static final int exitAnim = 2130969048;

    public static final int font = 2130969111;

    public static final int fontProviderAuthority = 2130969113;

    public static final int fontProviderCerts = 2130969114;

    public static final int fontProviderFetchStrategy = 2130969115;

    public static final int fontProviderFetchTimeout = 2130969116;

    public static final int fontProviderPackage = 2130969117;

    public static final int fontProviderQuery = 2130969118;

    public static final int fontProviderSystemFontFamily = 2130969119;

    public static final int fontStyle = 2130969120;

    public static final int fontVariationSettings = 2130969121;

    public static final int fontWeight = 2130969122;

    public static final int graph = 2130969130;

    public static final int lStar = 2130969228;

    public static final int launchSingleTop = 2130969234;

    public static final int mimeType = 2130969416;

    public static final int navGraph = 2130969460;

    public static final int nestedScrollViewStyle = 2130969469;

    public static final int nullable = 2130969471;

    public static final int popEnterAnim = 2130969522;

    public static final int popExitAnim = 2130969523;

    public static final int popUpTo = 2130969524;

    public static final int popUpToInclusive = 2130969525;

    public static final int popUpToSaveState = 2130969526;

    public static final int queryPatterns = 2130969558;

    public static final int restoreState = 2130969573;

    public static final int route = 2130969579;

    public static final int shortcutMatchRequired = 2130969609;

    public static final int startDestination = 2130969651;

    public static final int targetPackage = 2130969726;

    public static final int ttcIndex = 2130969892;

    public static final int uri = 2130969895;

    private attr() {}
  }

  public static final class color {
    public static final int androidx_core_ripple_material_light = 2131099685;

    public static final int androidx_core_secondary_text_default_material_light = 2131099686;

    public static final int notification_action_color_filter = 2131100482;

    public static final int notification_icon_bg_color = 2131100483;

    public static final int ripple_material_light = 2131100540;

    public static final int secondary_text_default_material_light = 2131100542;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165365;

    public static final int compat_button_inset_vertical_material = 2131165366;

    public static final int compat_button_padding_horizontal_material = 2131165367;

    public static final int compat_button_padding_vertical_material = 2131165368;

    public static final int compat_control_corner_material = 2131165369;

    public static final int compat_notification_large_icon_max_height = 2131165370;

    public static final int compat_notification_large_icon_max_width = 2131165371;

    public static final int notification_action_icon_size = 2131165953;

    public static final int notification_action_text_size = 2131165954;

    public static final int notification_big_circle_margin = 2131165955;

    public static final int notification_content_margin_start = 2131165956;

    public static final int notification_large_icon_height = 2131165957;

    public static final int notification_large_icon_width = 2131165958;

    public static final int notification_main_column_padding_top = 2131165959;

    public static final int notification_media_narrow_margin = 2131165960;

    public static final int notification_right_icon_size = 2131165971;

    public static final int notification_right_side_padding_top = 2131165972;

    public static final int notification_small_icon_background_padding = 2131165973;

    public static final int notification_small_icon_size_as_large = 2131165974;

    public static final int notification_subtext_size = 2131165975;

    public static final int notification_top_pad = 2131165976;

    public static final int notification_top_pad_large_text = 2131165977;

    public static final int sliding_pane_detail_pane_width = 2131166008;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 2131231733;

    public static final int notification_bg = 2131231734;

    public static final int notification_bg_low = 2131231735;

    public static final int notification_bg_low_normal = 2131231736;

    public static final int notification_bg_low_pressed = 2131231737;

    public static final int notification_bg_normal = 2131231738;

    public static final int notification_bg_normal_pressed = 2131231739;

    public static final int notification_icon_background = 2131231740;

    public static final int notification_template_icon_bg = 2131231741;

    public static final int notification_template_icon_low_bg = 2131231742;

    public static final int notification_tile_bg = 2131231743;

    public static final int notify_panel_notification_icon_bg = 2131231744;

    private drawable() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131427397;

    private integer() {}
  }

  public static final class layout {
    public static final int custom_dialog = 2131558471;

    public static final int notification_action = 2131558609;

    public static final int notification_action_tombstone = 2131558610;

    public static final int notification_template_custom_big = 2131558612;

    public static final int notification_template_icon_group = 2131558613;

    public static final int notification_template_part_chronometer = 2131558614;

    public static final int notification_template_part_time = 2131558615;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131952309;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2132017805;

    public static final int TextAppearance_Compat_Notification_Info = 2132017806;

    public static final int TextAppearance_Compat_Notification_Line2 = 2132017807;

    public static final int TextAppearance_Compat_Notification_Time = 2132017808;

    public static final int TextAppearance_Compat_Notification_Title = 2132017809;

    public static final int Widget_Compat_NotificationActionContainer = 2132018211;

    public static final int Widget_Compat_NotificationActionText = 2132018212;

    private style() {}
  }

  public static final class styleable {
    public static final int ActivityNavigator_action = 1;

    public static final int[] ActivityNavigator = {
      16842755, 2130968578, 2130968928, 2130968929, 2130969726
    };

    public static final int ActivityNavigator_android_name = 0;

    public static final int ActivityNavigator_data = 2;

    public static final int ActivityNavigator_dataPattern = 3;

    public static final int ActivityNavigator_targetPackage = 4;

    public static final int Capability_queryPatterns = 0;

    public static final int[] Capability = { 2130969558, 2130969609 };

    public static final int Capability_shortcutMatchRequired = 1;

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130968627, 2130969228
    };

    public static final int ColorStateListItem_lStar = 4;

    public static final int DialogFragmentNavigator_android_name = 0;

    public static final int[] DialogFragmentNavigator = { 16842755 };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969111, 2130969120, 2130969121, 2130969122, 2130969892
    };

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int[] FontFamily = {
      2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119
    };

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int FontFamily_fontProviderSystemFontFamily = 6;

    public static final int FragmentContainerView_android_name = 0;

    public static final int FragmentContainerView_android_tag = 1;

    public static final int[] FragmentContainerView = { 16842755, 16842961 };

    public static final int FragmentNavigator_android_name = 0;

    public static final int[] FragmentNavigator = { 16842755 };

    public static final int Fragment_android_id = 1;

    public static final int Fragment_android_name = 0;

    public static final int[] Fragment = { 16842755, 16842960, 16842961 };

    public static final int Fragment_android_tag = 2;

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int[] GradientColorItem = { 16843173, 16844052 };

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int[] GradientColor = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051
    };

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    public static final int NavAction_android_id = 0;

    public static final int NavAction_destination = 1;

    public static final int NavAction_enterAnim = 2;

    public static final int NavAction_exitAnim = 3;

    public static final int NavAction_launchSingleTop = 4;

    public static final int NavAction_popEnterAnim = 5;

    public static final int NavAction_popExitAnim = 6;

    public static final int NavAction_popUpTo = 7;

    public static final int NavAction_popUpToInclusive = 8;

    public static final int NavAction_popUpToSaveState = 9;

    public static final int NavAction_restoreState = 10;

    public static final int[] NavAction = {
      16842960, 2130968969, 2130969036, 2130969048, 2130969234, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526,
      2130969573
    };

    public static final int NavArgument_android_defaultValue = 1;

    public static final int NavArgument_android_name = 0;

    public static final int NavArgument_argType = 2;

    public static final int[] NavArgument = { 16842755, 16843245, 2130968637, 2130969471 };

    public static final int NavArgument_nullable = 3;

    public static final int NavDeepLink_action = 1;

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int[] NavDeepLink = { 16844014, 2130968578, 2130969416, 2130969895 };

    public static final int NavDeepLink_mimeType = 2;

    public static final int NavDeepLink_uri = 3;

    public static final int NavGraphNavigator_startDestination = 0;

    public static final int[] NavGraphNavigator = { 2130969651 };

    public static final int NavHostFragment_defaultNavHost = 0;

    public static final int[] NavHostFragment = { 2130968961 };

    public static final int NavHost_navGraph = 0;

    public static final int[] NavHost = { 2130969460 };

    public static final int NavInclude_graph = 0;

    public static final int[] NavInclude = { 2130969130 };

    public static final int Navigator_android_id = 1;

    public static final int Navigator_android_label = 0;

    public static final int[] Navigator = { 16842753, 16842960, 2130969579 };

    public static final int Navigator_route = 2;

    private styleable() {}
  }
}
