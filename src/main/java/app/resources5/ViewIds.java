/*
 * Holds named int identifiers, one per static field, for other code to read through the class
 * name; the class has no behavior of its own. Most fields are compile-time constants, set where
 * they are declared. A smaller set are blank finals, declared without a value and assigned in the
 * static initializer at the end. Both kinds read the same to callers, but they differ at run time.
 * Constants are copied into a calling class when that class compiles. Blank finals are read from
 * this class at run time, and the first such read makes its static initializer run.
 */
package app.resources5;

/**
 * Declared final and made up only of static fields, so nothing here keeps per-instance state and
 * callers never need an instance to reach a value.
 */
public final class ViewIds {
    /**
     * Values rise in the character order of the names. Uppercase letters sort before lowercase
     * ones, so the uppercase names come first: TOP_START is 2131361805, and the next name,
     * accelerate, is 2131361806.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The numbered names follow string order, not numeric order: _0 is 2131361808, _1 is
     * 2131361809 and _10 is 2131361810, while _2 only comes at 2131361820, after _10 through _19.
     * Adding an index to the _0 value would give _10's value for index 2, so an index has to be
     * mapped to its field by name.
     */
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
    /**
     * actionDown sorts before the action_ names because 'D' precedes '_' in character order. The
     * same rule puts appCompatImageView (2131361963) before app_bar_layout (2131361965).
     */
    public static final int actionDown = 2131361851;
    public static final int actionDownUp = 2131361852;
    public static final int actionUp = 2131361853;
    /**
     * This is the first blank final. It has no initializer here, so it is not a constant
     * expression. Its value, 2131361856, is set in the static initializer and keeps it between
     * actionUp (2131361853) and action_bar (2131361860) in value order. Because it is not a
     * constant, it cannot be a switch case label or an annotation element value, and each read
     * goes through this class at run time.
     */
    public static final int action_addSignersFragment_to_ccFragment;
    /**
     * Like the line above, this is assigned in the static initializer, here to 2131361858; the
     * next field, ending in reviewAndSendSignatureFragment, gets 2131361859.
     */
    public static final int action_addSignersFragment_to_mergeFieldsFragment;
    public static final int action_addSignersFragment_to_reviewAndSendSignatureFragment;
    /**
     * Constant fields such as this are copied into any class that references them when that class
     * compiles. Changing a value here has no effect on callers that are already compiled until
     * they are rebuilt.
     */
    public static final int action_bar = 2131361860;
    public static final int action_bar_activity_content = 2131361861;
    public static final int action_bar_container = 2131361862;
    public static final int action_bar_root = 2131361863;
    public static final int action_bar_spinner = 2131361864;
    public static final int action_bar_subtitle = 2131361865;
    public static final int action_bar_title = 2131361866;
    /**
     * Blank final, assigned 2131361868. The two names it joins, ccFragment (2131362031) and
     * mergeFieldsFragment (2131362410), are plain constants declared further down.
     */
    public static final int action_ccFragment_to_mergeFieldsFragment;
    public static final int action_ccFragment_to_reviewAndSendSignatureFragment;
    public static final int action_container = 2131361870;
    public static final int action_context_bar = 2131361871;
    public static final int action_divider = 2131361874;
    public static final int action_image = 2131361896;
    public static final int action_menu_divider = 2131361902;
    public static final int action_menu_presenter = 2131361903;
    /**
     * Assigned 2131361904 in the static initializer. That falls between action_menu_presenter
     * (2131361903) and action_mode_bar (2131361905), which matches its place in name order.
     */
    public static final int action_mergeFieldsFragment_to_reviewAndSendSignatureFragment;
    public static final int action_mode_bar = 2131361905;
    public static final int action_mode_bar_stub = 2131361906;
    public static final int action_mode_close_button = 2131361907;
    /**
     * Its value, 2131361911, comes from the static initializer. The last name inside it,
     * signatureSentFragment, is also a blank final and is assigned 2131362685.
     */
    public static final int action_reviewAndSendSignatureFragment_to_signatureSentFragment;
    public static final int action_sheet_item_header_icon = 2131361914;
    public static final int action_sheet_item_header_subtitle = 2131361915;
    public static final int action_sheet_item_header_title = 2131361916;
    public static final int action_sheet_list = 2131361917;
    public static final int action_sheet_row_body = 2131361918;
    public static final int action_sheet_row_body_badge = 2131361919;
    public static final int action_sheet_row_check = 2131361920;
    public static final int action_sheet_row_icon = 2131361921;
    public static final int action_sheet_row_radio = 2131361922;
    public static final int action_sheet_row_switch = 2131361923;
    public static final int action_sheet_title_text = 2131361924;
    /**
     * These two blank finals get 2131361926 and 2131361927 in the static initializer. Both begin
     * with templatesSelectionFragment, a constant at 2131362788; the second ends with
     * hsEmptyTemplateFragment, which is a blank final too.
     */
    public static final int action_templatesSelectionFragment_to_addSignersFragment;
    public static final int action_templatesSelectionFragment_to_hsEmptyTemplateFragment;
    public static final int action_text = 2131361928;
    public static final int actions = 2131361929;
    public static final int activity_chooser_view_content = 2131361930;
    public static final int add = 2131361932;
    /**
     * addSignersFragment is a constant, while the action_ names built from it are blank finals. A
     * switch can therefore use this value as a case label but not theirs.
     */
    public static final int addSignersFragment = 2131361934;
    /**
     * Blank final, set to 2131361937. The similar merge_fields_label further down is a plain
     * constant (2131362411), so only that one of the two can appear in a case label.
     */
    public static final int add_merge_fields_label;
    public static final int adjust_height = 2131361940;
    public static final int adjust_width = 2131361941;
    public static final int alertTitle = 2131361943;
    public static final int aligned = 2131361944;
    public static final int allStates = 2131361946;
    public static final int amp_eeInfo_btn_copyDeviceId = 2131361949;
    public static final int amp_eeInfo_btn_copyUserId = 2131361950;
    public static final int amp_eeInfo_iv_close = 2131361951;
    public static final int amp_eeInfo_tv_deviceId = 2131361952;
    public static final int amp_eeInfo_tv_userId = 2131361953;
    public static final int anchor_overlay = 2131361954;
    public static final int androidx_compose_ui_view_composition_context = 2131361955;
    public static final int animateToEnd = 2131361957;
    public static final int animateToStart = 2131361958;
    public static final int animation = 2131361959;
    public static final int antiClockwise = 2131361960;
    public static final int anticipate = 2131361961;
    public static final int any_button_extra_space = 2131361962;
    public static final int appCompatImageView = 2131361963;
    public static final int app_bar_layout = 2131361965;
    public static final int arc = 2131361967;
    public static final int asConfigured = 2131361968;
    public static final int async = 2131361969;
    public static final int auto = 2131361975;
    public static final int autoComplete = 2131361976;
    public static final int autoCompleteToEnd = 2131361977;
    public static final int autoCompleteToStart = 2131361978;
    public static final int automatic = 2131361980;
    public static final int avatar_container = 2131361982;
    public static final int avatar_view = 2131361983;
    public static final int barrier = 2131361984;
    public static final int barrier3 = 2131361986;
    public static final int baseline = 2131361987;
    public static final int bestChoice = 2131361990;
    public static final int big_button = 2131361991;
    public static final int big_button_extra_space = 2131361992;
    public static final int blocking = 2131361993;
    public static final int body = 2131361994;
    public static final int bottom = 2131361995;
    /**
     * bottomContainer (2131361996) and bottom_container (2131361997) differ only in spelling style
     * but hold different values, so using one in place of the other gives a different identifier.
     * imageView and image_view, and progressBar and progressbar, are pairs of the same kind.
     */
    public static final int bottomContainer = 2131361996;
    public static final int bottom_container = 2131361997;
    public static final int bottom_content = 2131361998;
    public static final int bounce = 2131362001;
    public static final int bubble = 2131362010;
    public static final int button = 2131362011;
    public static final int buttonPanel = 2131362012;
    public static final int button_container = 2131362013;
    public static final int button_text = 2131362016;
    public static final int button_view = 2131362017;
    public static final int button_wrapper = 2131362018;
    public static final int buttons_viewstub = 2131362020;
    public static final int callMeasure = 2131362022;
    public static final int cancel_button = 2131362025;
    public static final int caption_content = 2131362026;
    public static final int caret = 2131362029;
    public static final int carryVelocity = 2131362030;
    /**
     * ccFragment is a constant, but cc_list and cc_next_button just below are blank finals, so the
     * entries with a cc prefix do not behave alike in switch labels.
     */
    public static final int ccFragment = 2131362031;
    public static final int cc_label = 2131362032;
    /**
     * cc_list and cc_next_button are assigned 2131362033 and 2131362034 in the static initializer.
     * Those fill the slots right after cc_label (2131362032) and before center (2131362035).
     */
    public static final int cc_list;
    public static final int cc_next_button;
    public static final int center = 2131362035;
    public static final int centerCrop = 2131362036;
    public static final int centerInside = 2131362037;
    public static final int center_guideline = 2131362038;
    public static final int chain = 2131362041;
    public static final int chain2 = 2131362042;
    public static final int charmContainer = 2131362044;
    /**
     * checkbox and checkbox_label are blank finals with 2131362045 and 2131362046. The constant
     * checked, at 2131362047, follows them because 'b' sorts before 'e'.
     */
    public static final int checkbox;
    public static final int checkbox_label;
    public static final int checked = 2131362047;
    public static final int chip = 2131362050;
    public static final int chip1 = 2131362051;
    public static final int chip2 = 2131362052;
    public static final int chip3 = 2131362053;
    public static final int chip_group = 2131362054;
    public static final int chronometer = 2131362055;
    public static final int circle_center = 2131362056;
    public static final int clear_text = 2131362057;
    public static final int clockwise = 2131362061;
    /**
     * close gets 2131362062 in the static initializer. That sits between clockwise (2131362061)
     * and closest (2131362063), since "clos" then 'e' sorts after "cloc" and before "clos" then
     * 'e' then 's'.
     */
    public static final int close;
    public static final int closest = 2131362063;
    public static final int collapsible_half_sheet_container = 2131362065;
    public static final int collapsible_half_sheet_wrapper = 2131362066;
    public static final int compose_view_saveable_id_tag = 2131362072;
    public static final int compress = 2131362073;
    public static final int condensed = 2131362074;
    public static final int confirm_button = 2131362075;
    public static final int constraint = 2131362076;
    public static final int constraint_layout = 2131362077;
    public static final int consume_window_insets_tag = 2131362078;
    public static final int contact_circle_background = 2131362079;
    public static final int contact_person = 2131362080;
    public static final int contact_square_background = 2131362081;
    public static final int container = 2131362082;
    public static final int content = 2131362083;
    public static final int contentPanel = 2131362084;
    public static final int contiguous = 2131362086;
    public static final int continuousVelocity = 2131362087;
    public static final int controlImage = 2131362088;
    public static final int coordinator = 2131362089;
    public static final int cos = 2131362091;
    public static final int counterclockwise = 2131362092;
    public static final int currentState = 2131362095;
    public static final int custom = 2131362096;
    public static final int customPanel = 2131362097;
    public static final int cut = 2131362098;
    public static final int dark = 2131362099;
    public static final int dataBinding = 2131362100;
    public static final int date_picker_actions = 2131362101;
    public static final int dbx_logo = 2131362105;
    public static final int dbx_toolbar = 2131362106;
    public static final int dbx_toolbar_layout = 2131362107;
    public static final int dbxlistitem2_checkBox = 2131362108;
    public static final int dbxlistitem2_divider = 2131362109;
    public static final int dbxlistitem2_image = 2131362110;
    public static final int dbxlistitem2_progressBar = 2131362111;
    public static final int dbxlistitem2_status_icon = 2131362112;
    public static final int dbxlistitem2_subSubtitle = 2131362113;
    public static final int dbxlistitem2_subtitle = 2131362114;
    public static final int dbxlistitem2_title = 2131362115;
    public static final int dbxswitch = 2131362116;
    public static final int decelerate = 2131362117;
    public static final int decelerateAndComplete = 2131362118;
    public static final int decor_content_parent = 2131362121;
    public static final int default_activity_button = 2131362122;
    public static final int delete_icon_end = 2131362123;
    public static final int delete_icon_start = 2131362124;
    public static final int deltaRelative = 2131362125;
    public static final int desc = 2131362127;
    public static final int design_bottom_sheet = 2131362128;
    public static final int design_menu_item_action_area = 2131362129;
    public static final int design_menu_item_action_area_stub = 2131362130;
    public static final int design_menu_item_text = 2131362131;
    public static final int design_navigation_view = 2131362132;
    public static final int dev_settings_button = 2131362136;
    public static final int dialog_button = 2131362137;
    public static final int dialog_message = 2131362138;
    public static final int disjoint = 2131362146;
    public static final int doc_icon = 2131362150;
    public static final int doc_list_item = 2131362151;
    public static final int doc_title = 2131362152;
    public static final int done_button = 2131362153;
    public static final int dragAnticlockwise = 2131362154;
    public static final int dragClockwise = 2131362155;
    public static final int dragDown = 2131362156;
    public static final int dragEnd = 2131362157;
    public static final int dragLeft = 2131362158;
    public static final int dragRight = 2131362159;
    public static final int dragStart = 2131362160;
    public static final int dragUp = 2131362161;
    public static final int drag_handle = 2131362162;
    public static final int drawer_avatar = 2131362163;
    public static final int drawer_item_icon = 2131362164;
    public static final int drawer_item_text = 2131362165;
    public static final int drawer_row = 2131362166;
    public static final int dropdown_editable = 2131362168;
    public static final int dropdown_menu = 2131362169;
    public static final int dropdown_noneditable = 2131362170;
    public static final int easeIn = 2131362171;
    public static final int easeInOut = 2131362172;
    public static final int easeOut = 2131362173;
    public static final int east = 2131362174;
    public static final int edit_query = 2131362175;
    public static final int edittext_dropdown_editable = 2131362176;
    public static final int edittext_dropdown_noneditable = 2131362177;
    public static final int elastic = 2131362178;
    /**
     * email_edit_text and email_input_layout are blank finals with 2131362180 and 2131362181. The
     * constant end, which follows them, is 2131362186.
     */
    public static final int email_edit_text;
    public static final int email_input_layout;
    public static final int end = 2131362186;
    public static final int endToStart = 2131362187;
    public static final int epoxy_model_group_child_container = 2131362201;
    public static final int epoxy_recycler_view_child_initial_size_id = 2131362202;
    public static final int epoxy_saved_view_style = 2131362203;
    public static final int epoxy_touch_helper_selection_status = 2131362204;
    public static final int epoxy_visibility_tracker = 2131362205;
    public static final int error = 2131362206;
    public static final int event_list_frag = 2131362208;
    public static final int events_list = 2131362209;
    public static final int expand_activities_button = 2131362211;
    public static final int expanded_menu = 2131362212;
    public static final int fade = 2131362215;
    public static final int feature_discovery = 2131362216;
    /**
     * field_edit_text and field_text_input_layout are assigned 2131362217 and 2131362218 in the
     * static initializer, just before the constant fill at 2131362220.
     */
    public static final int field_edit_text;
    public static final int field_text_input_layout;
    public static final int fill = 2131362220;
    public static final int filled = 2131362226;
    public static final int fitCenter = 2131362228;
    public static final int fitEnd = 2131362229;
    public static final int fitParent = 2131362230;
    public static final int fitStart = 2131362231;
    public static final int fitXY = 2131362233;
    public static final int fixed = 2131362234;
    public static final int flat_button = 2131362237;
    public static final int flip = 2131362238;
    public static final int floating = 2131362239;
    public static final int forever = 2131362240;
    public static final int frag_container = 2131362243;
    public static final int fragment_container_view_tag = 2131362245;
    public static final int frost = 2131362246;
    public static final int fullscreen_header = 2131362247;
    public static final int ghost_view = 2131362249;
    public static final int ghost_view_holder = 2131362250;
    public static final int glide_custom_view_target_tag = 2131362251;
    public static final int gone = 2131362252;
    public static final int group_divider = 2131362257;
    public static final int guideline = 2131362260;
    public static final int hardware = 2131362261;
    public static final int header_title = 2131362262;
    public static final int hellosign_navgraph = 2131362271;
    public static final int hero_button_primary = 2131362273;
    public static final int hero_button_secondary_1 = 2131362274;
    public static final int hero_button_secondary_2 = 2131362275;
    public static final int hero_button_secondary_3 = 2131362276;
    public static final int hero_header = 2131362277;
    public static final int hero_search_bar = 2131362278;
    public static final int hero_secondary_buttons = 2131362279;
    public static final int hero_subtitle = 2131362280;
    public static final int hero_title = 2131362281;
    public static final int hide_in_inspector_tag = 2131362282;
    public static final int home = 2131362285;
    public static final int honorRequest = 2131362288;
    public static final int horizontal_only = 2131362289;
    /**
     * hsEmptyTemplateFragment (2131362291) sorts before hs_requests_left_basic_banner_compose_view
     * (2131362296) because 'E' precedes '_'. Both are blank finals.
     */
    public static final int hsEmptyTemplateFragment;
    public static final int hs_requests_left_basic_banner_compose_view;
    public static final int icon = 2131362298;
    public static final int icon_group = 2131362300;
    public static final int icon_only = 2131362301;
    public static final int icon_view = 2131362302;
    public static final int identity_view = 2131362303;
    public static final int ignore = 2131362305;
    public static final int ignoreRequest = 2131362306;
    public static final int image = 2131362308;
    public static final int imageView = 2131362309;
    public static final int image_container = 2131362310;
    public static final int image_view = 2131362311;
    public static final int immediateStop = 2131362312;
    public static final int included = 2131362313;
    public static final int info = 2131362314;
    public static final int inner_space = 2131362315;
    public static final int inspection_slot_table_set = 2131362316;
    public static final int invisible = 2131362317;
    public static final int inward = 2131362318;
    public static final int italic = 2131362320;
    public static final int item_touch_helper_previous_elevation = 2131362322;
    public static final int jumpToEnd = 2131362324;
    public static final int jumpToStart = 2131362325;
    public static final int key = 2131362326;
    public static final int key_desc = 2131362327;
    public static final int key_title = 2131362328;
    public static final int labeled = 2131362329;
    public static final int large = 2131362330;
    public static final int layout = 2131362333;
    public static final int left = 2131362334;
    public static final int leftToRight = 2131362335;
    public static final int left_gutter = 2131362336;
    public static final int left_overlay_icon = 2131362337;
    public static final int left_view_container = 2131362338;
    public static final int light = 2131362344;
    /**
     * Digits sort before letters, so line1 (2131362345) and line3 (2131362346) come before linear
     * (2131362347), taking consecutive values.
     */
    public static final int line1 = 2131362345;
    public static final int line3 = 2131362346;
    public static final int linear = 2131362347;
    public static final int listMode = 2131362348;
    public static final int listSubtitle = 2131362349;
    public static final int listTitle = 2131362350;
    public static final int list_item = 2131362351;
    public static final int lock_code_prompt = 2131362354;
    public static final int lock_digit_1 = 2131362355;
    public static final int lock_digit_2 = 2131362356;
    public static final int lock_digit_3 = 2131362357;
    public static final int lock_digit_4 = 2131362358;
    public static final int lock_digit_container = 2131362359;
    public static final int locked_team_text = 2131362360;
    public static final int lottie_layer_name = 2131362374;
    public static final int lottie_progress_bar = 2131362375;
    public static final int manyLineListTitle = 2131362382;
    public static final int manyLineListTitleSmall = 2131362383;
    public static final int manyLineSubtitle = 2131362384;
    public static final int masked = 2131362385;
    public static final int match_constraint = 2131362386;
    public static final int match_parent = 2131362387;
    public static final int material_clock_display = 2131362388;
    public static final int material_clock_face = 2131362389;
    public static final int material_clock_hand = 2131362390;
    public static final int material_clock_period_am_button = 2131362391;
    public static final int material_clock_period_pm_button = 2131362392;
    public static final int material_clock_period_toggle = 2131362393;
    public static final int material_hour_text_input = 2131362394;
    public static final int material_hour_tv = 2131362395;
    public static final int material_label = 2131362396;
    public static final int material_minute_text_input = 2131362397;
    public static final int material_minute_tv = 2131362398;
    public static final int material_textinput_timepicker = 2131362399;
    public static final int material_timepicker_cancel_button = 2131362400;
    public static final int material_timepicker_container = 2131362401;
    public static final int material_timepicker_edit_text = 2131362402;
    public static final int material_timepicker_mode_button = 2131362403;
    public static final int material_timepicker_ok_button = 2131362404;
    public static final int material_timepicker_view = 2131362405;
    public static final int material_value_index = 2131362406;
    public static final int matrix = 2131362407;
    public static final int medium = 2131362408;
    public static final int mergeFieldsFragment = 2131362410;
    public static final int merge_fields_label = 2131362411;
    /**
     * merge_fields_list and merge_fields_next_button are blank finals with 2131362412 and
     * 2131362413. They come right after the constant merge_fields_label at 2131362411.
     */
    public static final int merge_fields_list;
    public static final int merge_fields_next_button;
    public static final int message = 2131362414;
    public static final int message_edit_text = 2131362415;
    public static final int message_label = 2131362416;
    public static final int mid_guideline = 2131362417;
    public static final int middle = 2131362418;
    public static final int mini = 2131362419;
    public static final int month_grid = 2131362420;
    public static final int month_navigation_bar = 2131362421;
    public static final int month_navigation_fragment_toggle = 2131362422;
    public static final int month_navigation_next = 2131362423;
    public static final int month_navigation_previous = 2131362424;
    public static final int month_title = 2131362425;
    public static final int motion_base = 2131362427;
    public static final int mtrl_anchor_parent = 2131362428;
    public static final int mtrl_calendar_day_selector_frame = 2131362429;
    public static final int mtrl_calendar_days_of_week = 2131362430;
    public static final int mtrl_calendar_frame = 2131362431;
    public static final int mtrl_calendar_main_pane = 2131362432;
    public static final int mtrl_calendar_months = 2131362433;
    public static final int mtrl_calendar_selection_frame = 2131362434;
    public static final int mtrl_calendar_text_input_frame = 2131362435;
    public static final int mtrl_calendar_year_selector_frame = 2131362436;
    public static final int mtrl_card_checked_layer_id = 2131362437;
    public static final int mtrl_child_content_container = 2131362438;
    public static final int mtrl_internal_children_alpha_tag = 2131362439;
    public static final int mtrl_motion_snapshot_view = 2131362440;
    public static final int mtrl_picker_fullscreen = 2131362441;
    public static final int mtrl_picker_header = 2131362442;
    public static final int mtrl_picker_header_selection_text = 2131362443;
    public static final int mtrl_picker_header_title_and_selection = 2131362444;
    public static final int mtrl_picker_header_toggle = 2131362445;
    public static final int mtrl_picker_text_input_date = 2131362446;
    public static final int mtrl_picker_text_input_range_end = 2131362447;
    public static final int mtrl_picker_text_input_range_start = 2131362448;
    public static final int mtrl_picker_title_text = 2131362449;
    public static final int mtrl_view_tag_bottom_padding = 2131362450;
    public static final int multiply = 2131362451;
    public static final int multiselectCheckbox = 2131362452;
    public static final int name_edit_text = 2131362453;
    public static final int name_input_layout = 2131362454;
    public static final int nav_controller_view_tag = 2131362455;
    /**
     * nav_host_fragment is a blank final set to 2131362456. The similar
     * nav_host_fragment_container on the next line is a constant one higher, so the two differ in
     * whether they can be case labels.
     */
    public static final int nav_host_fragment;
    public static final int nav_host_fragment_container = 2131362457;
    public static final int navigation_bar_item_active_indicator_view = 2131362458;
    public static final int navigation_bar_item_icon_container = 2131362459;
    public static final int navigation_bar_item_icon_view = 2131362460;
    public static final int navigation_bar_item_labels_group = 2131362461;
    public static final int navigation_bar_item_large_label_view = 2131362462;
    public static final int navigation_bar_item_small_label_view = 2131362463;
    public static final int navigation_header_container = 2131362464;
    public static final int neverCompleteToEnd = 2131362466;
    public static final int neverCompleteToStart = 2131362467;
    public static final int noState = 2131362484;
    public static final int none = 2131362490;
    public static final int normal = 2131362491;
    public static final int north = 2131362492;
    public static final int notification_alert_badge = 2131362493;
    public static final int notification_background = 2131362494;
    public static final int notification_count_badge = 2131362495;
    public static final int notification_main_column = 2131362496;
    public static final int notification_main_column_container = 2131362497;
    public static final int off = 2131362498;
    public static final int on = 2131362499;
    public static final int onAttachStateChangeListener = 2131362500;
    public static final int onDateChanged = 2131362501;
    public static final int onboarding_banner_call_to_action = 2131362504;
    public static final int onboarding_banner_contents = 2131362505;
    public static final int onboarding_banner_dimiss = 2131362506;
    public static final int onboarding_banner_divider = 2131362507;
    public static final int onboarding_banner_image = 2131362508;
    public static final int onboarding_banner_progress = 2131362509;
    public static final int onboarding_banner_title = 2131362510;
    public static final int onboarding_page_contents = 2131362511;
    public static final int onboarding_page_image = 2131362512;
    public static final int onboarding_page_subtitle = 2131362513;
    public static final int onboarding_page_text_container = 2131362514;
    public static final int onboarding_page_title = 2131362515;
    public static final int one_line_button = 2131362516;
    public static final int one_line_button_icon_end = 2131362517;
    public static final int one_line_button_icon_start = 2131362518;
    public static final int one_line_button_title = 2131362519;
    public static final int original_text_color = 2131362522;
    public static final int outline = 2131362523;
    public static final int outward = 2131362524;
    public static final int overshoot = 2131362525;
    public static final int packed = 2131362526;
    public static final int parallax = 2131362532;
    public static final int parent = 2131362533;
    public static final int parentPanel = 2131362534;
    public static final int parentRelative = 2131362535;
    public static final int parent_matrix = 2131362536;
    public static final int passcode_hint = 2131362537;
    public static final int password_toggle = 2131362539;
    public static final int path = 2131362540;
    public static final int pathRelative = 2131362541;
    public static final int percent = 2131362544;
    public static final int percent_text = 2131362545;
    public static final int pin = 2131362548;
    public static final int pin_keyboard = 2131362549;
    public static final int position = 2131362552;
    public static final int postLayout = 2131362553;
    public static final int preview_container = 2131362557;
    public static final int primaryContainer = 2131362558;
    public static final int primaryImage = 2131362559;
    public static final int primary_button = 2131362561;
    public static final int progress = 2131362562;
    public static final int progressBar = 2131362563;
    public static final int progress_circular = 2131362565;
    public static final int progress_horizontal = 2131362566;
    public static final int progressbar = 2131362568;
    public static final int quick_action_container = 2131362570;
    public static final int radio = 2131362571;
    public static final int radio_user_chooser = 2131362572;
    public static final int rectangles = 2131362577;
    public static final int regular = 2131362580;
    public static final int remove_signer_button = 2131362583;
    public static final int request_message_input = 2131362585;
    public static final int restart = 2131362594;
    public static final int reverse = 2131362596;
    public static final int reverseSawtooth = 2131362597;
    /**
     * reviewAndSendSignatureFragment is the last name in three action_ fields, which begin with
     * addSignersFragment, ccFragment and mergeFieldsFragment. It is also the first name in the one
     * that ends with signatureSentFragment.
     */
    public static final int reviewAndSendSignatureFragment = 2131362598;
    public static final int review_views_container = 2131362599;
    public static final int right = 2131362600;
    public static final int rightToLeft = 2131362601;
    public static final int right_icon = 2131362602;
    public static final int right_overlay_icon = 2131362603;
    public static final int right_side = 2131362604;
    public static final int ripple_button = 2131362605;
    /**
     * role_label is assigned 2131362606 in the static initializer, between ripple_button
     * (2131362605) and rounded (2131362610).
     */
    public static final int role_label;
    public static final int rounded = 2131362610;
    public static final int row_index_key = 2131362611;
    public static final int save_non_transition_alpha = 2131362613;
    public static final int save_overlay_view = 2131362614;
    public static final int sawtooth = 2131362615;
    public static final int scale = 2131362616;
    public static final int screen = 2131362617;
    public static final int scrollIndicatorDown = 2131362619;
    public static final int scrollIndicatorUp = 2131362620;
    public static final int scrollView = 2131362621;
    public static final int scroll_container = 2131362622;
    public static final int scrollable = 2131362623;
    public static final int search_badge = 2131362624;
    public static final int search_bar = 2131362625;
    public static final int search_button = 2131362626;
    public static final int search_close_btn = 2131362627;
    public static final int search_copy = 2131362628;
    public static final int search_edit_frame = 2131362629;
    public static final int search_go_btn = 2131362630;
    public static final int search_mag_icon = 2131362631;
    public static final int search_plate = 2131362632;
    public static final int search_src_text = 2131362633;
    public static final int search_view = 2131362634;
    public static final int search_voice_btn = 2131362635;
    public static final int secondary_button = 2131362637;
    public static final int select_dialog_listview = 2131362642;
    public static final int selected = 2131362643;
    public static final int selection_type = 2131362645;
    public static final int send_button = 2131362654;
    public static final int sent_details = 2131362659;
    public static final int sent_illustration = 2131362660;
    public static final int sent_title = 2131362662;
    public static final int settings_button = 2131362663;
    public static final int shadow_compat = 2131362664;
    public static final int sharedValueSet = 2131362668;
    public static final int sharedValueUnset = 2131362669;
    public static final int shared_folder_manage_desc = 2131362670;
    public static final int shared_folder_manage_name = 2131362671;
    public static final int shortcut = 2131362672;
    /**
     * signatureSentFragment (2131362685), signers_list (2131362692) and signers_next_button
     * (2131362693) all get their values in the static initializer. They come before the constant
     * sin at 2131362696.
     */
    public static final int signatureSentFragment;
    public static final int signers_list;
    public static final int signers_next_button;
    public static final int sin = 2131362696;
    public static final int skipped = 2131362698;
    public static final int slide = 2131362699;
    public static final int sliding_pane_detail_container = 2131362700;
    public static final int sliding_pane_layout = 2131362701;
    public static final int small = 2131362702;
    public static final int smallListSubtitle = 2131362703;
    public static final int smallListTitle = 2131362704;
    public static final int small_button = 2131362705;
    public static final int small_button_extra_space = 2131362706;
    public static final int snackbar_action = 2131362707;
    public static final int snackbar_text = 2131362708;
    public static final int software = 2131362711;
    public static final int south = 2131362712;
    public static final int space = 2131362713;
    public static final int space_bar = 2131362714;
    public static final int space_bar_layout = 2131362715;
    public static final int space_upgrade_button = 2131362716;
    public static final int space_usage_text = 2131362717;
    public static final int spacer = 2131362718;
    public static final int special_effects_controller_view_tag = 2131362719;
    /**
     * spinner is a blank final with 2131362720, between special_effects_controller_view_tag
     * (2131362719) and splashscreen_icon_view (2131362721).
     */
    public static final int spinner;
    public static final int splashscreen_icon_view = 2131362721;
    public static final int spline = 2131362722;
    public static final int split_action_bar = 2131362723;
    public static final int spotlight_view = 2131362724;
    public static final int spread = 2131362725;
    public static final int spread_inside = 2131362726;
    public static final int spring = 2131362727;
    public static final int square = 2131362728;
    public static final int squareByHeight = 2131362729;
    public static final int squareByWidth = 2131362730;
    public static final int src_atop = 2131362735;
    public static final int src_in = 2131362736;
    public static final int src_over = 2131362737;
    public static final int standard = 2131362742;
    public static final int starImage = 2131362743;
    public static final int start = 2131362744;
    public static final int startHorizontal = 2131362745;
    public static final int startToEnd = 2131362746;
    public static final int startVertical = 2131362747;
    public static final int staticLayout = 2131362748;
    public static final int staticPostLayout = 2131362749;
    public static final int statusImage = 2131362750;
    public static final int status_divider = 2131362751;
    public static final int stop = 2131362752;
    public static final int stretch = 2131362753;
    public static final int submenuarrow = 2131362755;
    public static final int submit_area = 2131362756;
    public static final int subtitle = 2131362757;
    public static final int subtitle1 = 2131362758;
    public static final int tabMode = 2131362765;
    public static final int tab_layout = 2131362766;
    public static final int tag_accessibility_actions = 2131362767;
    public static final int tag_accessibility_clickable_spans = 2131362768;
    public static final int tag_accessibility_heading = 2131362769;
    public static final int tag_accessibility_pane_title = 2131362770;
    public static final int tag_navigation_destination_id = 2131362771;
    public static final int tag_on_apply_window_listener = 2131362772;
    public static final int tag_on_receive_content_listener = 2131362773;
    public static final int tag_on_receive_content_mime_types = 2131362774;
    public static final int tag_screen_reader_focusable = 2131362775;
    public static final int tag_state_description = 2131362776;
    public static final int tag_transition_group = 2131362777;
    public static final int tag_unhandled_key_event_manager = 2131362778;
    public static final int tag_unhandled_key_listeners = 2131362779;
    public static final int tag_window_insets_animation_callback = 2131362780;
    public static final int task_checkbox = 2131362782;
    public static final int task_layout = 2131362783;
    public static final int task_text = 2131362784;
    /**
     * template_list sorts before templatesSelectionFragment because '_' precedes 's'. The three
     * template_list entries get 2131362785 to 2131362787, the constant templatesSelectionFragment
     * is 2131362788, and templates_toolbar follows at 2131362789.
     */
    public static final int template_list;
    public static final int template_list_container;
    public static final int template_list_title;
    public static final int templatesSelectionFragment = 2131362788;
    /**
     * templates_toolbar sorts after templatesSelectionFragment because 'S' precedes '_'. Its
     * value, 2131362789, is set in the static initializer.
     */
    public static final int templates_toolbar;
    public static final int test_checkbox_android_button_tint = 2131362790;
    public static final int test_checkbox_app_button_tint = 2131362791;
    public static final int test_radiobutton_android_button_tint = 2131362792;
    public static final int test_radiobutton_app_button_tint = 2131362793;
    public static final int text = 2131362794;
    public static final int text2 = 2131362795;
    public static final int textSpacerNoButtons = 2131362797;
    public static final int textSpacerNoTitle = 2131362798;
    public static final int textWatcher = 2131362801;
    public static final int text_input_end_icon = 2131362802;
    public static final int text_input_error_icon = 2131362803;
    public static final int text_input_start_icon = 2131362804;
    public static final int textinput_counter = 2131362806;
    public static final int textinput_error = 2131362807;
    public static final int textinput_helper_text = 2131362808;
    public static final int textinput_placeholder = 2131362809;
    public static final int textinput_prefix_text = 2131362810;
    public static final int textinput_suffix_text = 2131362811;
    public static final int thin = 2131362813;
    public static final int thumbnail = 2131362815;
    public static final int thumbnail_container = 2131362816;
    public static final int thumbnail_text = 2131362817;
    public static final int time = 2131362818;
    public static final int tiny = 2131362819;
    public static final int title = 2131362820;
    public static final int titleDividerNoCustom = 2131362821;
    public static final int title_edit_text = 2131362822;
    public static final int title_input = 2131362823;
    public static final int title_label = 2131362824;
    public static final int title_template = 2131362825;
    public static final int title_view = 2131362826;
    public static final int top = 2131362829;
    public static final int topPanel = 2131362830;
    public static final int touch_outside = 2131362832;
    public static final int transition_current_scene = 2131362836;
    public static final int transition_layout_save = 2131362837;
    public static final int transition_position = 2131362838;
    public static final int transition_scene_layoutid_cache = 2131362839;
    public static final int transition_transform = 2131362840;
    public static final int triangle = 2131362841;
    public static final int twoLineListTitle = 2131362846;
    public static final int twoLineSubtitle = 2131362847;
    public static final int two_line_button_body = 2131362848;
    public static final int two_line_button_image = 2131362849;
    public static final int two_line_button_title = 2131362850;
    public static final int unchecked = 2131362852;
    public static final int uniform = 2131362853;
    public static final int unlabeled = 2131362854;
    public static final int up = 2131362855;
    public static final int user_account_dropdown = 2131362859;
    public static final int user_chooser_subtitle = 2131362860;
    public static final int user_chooser_title = 2131362861;
    public static final int user_name = 2131362862;
    public static final int user_switch_avatar_badge = 2131362863;
    public static final int value = 2131362864;
    public static final int vertical_only = 2131362866;
    public static final int view = 2131362867;
    public static final int view_background = 2131362868;
    public static final int view_model_state_saving_id = 2131362869;
    public static final int view_offset_helper = 2131362870;
    public static final int view_transition = 2131362871;
    public static final int view_tree_lifecycle_owner = 2131362872;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362873;
    public static final int view_tree_saved_state_registry_owner = 2131362874;
    public static final int view_tree_view_model_store_owner = 2131362875;
    public static final int visible = 2131362876;
    public static final int visible_removing_fragment_view_tag = 2131362877;
    public static final int warn = 2131362878;
    public static final int west = 2131362887;
    public static final int wide = 2131362888;
    public static final int withinBounds = 2131362890;
    public static final int wrap = 2131362892;
    public static final int wrap_content = 2131362893;
    public static final int wrap_content_constrained = 2131362894;
    public static final int wrapped_composition_tag = 2131362895;
    public static final int x_left = 2131362896;
    public static final int x_right = 2131362897;
    /**
     * zero_corner_chip, at 2131362900, is the last declaration and holds the largest value in the
     * class.
     */
    public static final int zero_corner_chip = 2131362900;

    static {
        // Runs once, when the class is initialized. Reading one of the compile-time constants from
        // another class does not start it, because that value was copied at compile time; reading
        // one of the blank finals does. Each blank final must be assigned exactly once here.
        // Dropping a line leaves a field unassigned, and adding a second assignment is also
        // rejected by the compiler.
        action_addSignersFragment_to_ccFragment = 2131361856;
        action_addSignersFragment_to_mergeFieldsFragment = 2131361858;
        action_addSignersFragment_to_reviewAndSendSignatureFragment = 2131361859;
        action_ccFragment_to_mergeFieldsFragment = 2131361868;
        action_ccFragment_to_reviewAndSendSignatureFragment = 2131361869;
        action_mergeFieldsFragment_to_reviewAndSendSignatureFragment = 2131361904;
        action_reviewAndSendSignatureFragment_to_signatureSentFragment = 2131361911;
        action_templatesSelectionFragment_to_addSignersFragment = 2131361926;
        action_templatesSelectionFragment_to_hsEmptyTemplateFragment = 2131361927;
        // The assignments follow the same name order as the declarations. Reordering them changes
        // no result, because none of these statements reads another field.
        add_merge_fields_label = 2131361937;
        cc_list = 2131362033;
        cc_next_button = 2131362034;
        checkbox = 2131362045;
        checkbox_label = 2131362046;
        close = 2131362062;
        email_edit_text = 2131362180;
        email_input_layout = 2131362181;
        field_edit_text = 2131362217;
        field_text_input_layout = 2131362218;
        hsEmptyTemplateFragment = 2131362291;
        hs_requests_left_basic_banner_compose_view = 2131362296;
        merge_fields_list = 2131362412;
        merge_fields_next_button = 2131362413;
        // nav_host_fragment takes 2131362456, one below the constant nav_host_fragment_container
        // (2131362457).
        nav_host_fragment = 2131362456;
        role_label = 2131362606;
        signatureSentFragment = 2131362685;
        signers_list = 2131362692;
        signers_next_button = 2131362693;
        spinner = 2131362720;
        template_list = 2131362785;
        template_list_container = 2131362786;
        template_list_title = 2131362787;
        // templates_toolbar is the last assignment, and at 2131362789 it is the largest of the
        // values set in this block.
        templates_toolbar = 2131362789;
    }
}
