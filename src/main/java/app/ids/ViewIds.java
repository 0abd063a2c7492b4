/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * fields and no state that changes at run time. Each constant is a public static final int set
 * from a literal, so it is a compile-time constant that javac copies into every class that reads
 * it. Names are declared in character-code order, and the values rise strictly with them, so no
 * two constants share a value. Because they are distinct constant expressions, any set of them can
 * serve together as case labels in one switch without a duplicate-label error.
 */
package app.ids;

/**
 * Declared final, so it cannot be subclassed, and it exposes only static fields, read as
 * ViewIds.NAME without an instance. Every field is a constant expression. A changed value here
 * therefore does not reach classes already compiled against the old literal until those classes
 * are recompiled as well.
 */
public final class ViewIds {
   /**
    * Upper-case names come first because capital letters (codes 65 to 90) sort before lower-case
    * ones (97 to 122). BOTTOM_END through TOP_START are eight constants, and they hold the eight
    * smallest values, 2131361793 to 2131361805.
    */
   public static final int BOTTOM_END = 2131361793;
   /**
    * One above BOTTOM_END. Underscore-joined suffixes sort by their own letters, so END comes
    * before START here, and again for TOP_END and TOP_START.
    */
   public static final int BOTTOM_START = 2131361794;
   /**
    * The values are not contiguous. After BOTTOM_START at 2131361794 this jumps by four, so
    * 2131361795 through 2131361797 match no constant. A check that a number lies between the first
    * and last value therefore does not prove that it names one of these fields.
    */
   public static final int NO_DEBUG = 2131361798;
   /**
    * This skips 2131361799, and TOP_END below skips 2131361803. Neighbouring names can be
    * separated by unused values anywhere in the table.
    */
   public static final int SHOW_ALL = 2131361800;
   public static final int SHOW_PATH = 2131361801;
   public static final int SHOW_PROGRESS = 2131361802;
   public static final int TOP_END = 2131361804;
   public static final int TOP_START = 2131361805;
   /**
    * accelerate is the first lower-case name. It continues the sequence at 2131361806, one above
    * TOP_START, so the upper-case and lower-case names form one increasing run.
    */
   public static final int accelerate = 2131361806;
   public static final int accessibility_action_clickable_span = 2131361807;
   /**
    * The 32 accessibility_custom_action constants, with suffixes 0 to 31, fill the range
    * 2131361808 to 2131361839 with no gaps. Their order follows the text of the suffix, not its
    * numeric value.
    */
   public static final int accessibility_custom_action_0 = 2131361808;
   public static final int accessibility_custom_action_1 = 2131361809;
   /**
    * Suffix 10 sorts right after 1 because strings compare character by character, giving the
    * order "1", "10", "11". So _10 is 2131361810, only two above _0, and the index cannot be
    * recovered by subtracting the value of _0.
    */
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
   /**
    * Worked case: _2 sorts after _19, so it gets 2131361820, which is _0 plus 12, not _0 plus 2.
    * Code that needs the constant for index n has to go through these names, because 2131361808 +
    * n gives the wrong field for every n from 2 to 31.
    */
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
   /**
    * _30 and _31 fall between _3 and _4 because "30" and "31" begin with the character 3. They
    * take 2131361832 and 2131361833.
    */
   public static final int accessibility_custom_action_30 = 2131361832;
   public static final int accessibility_custom_action_31 = 2131361833;
   /**
    * _4 to _9 take the last six values of the block, 2131361834 to 2131361839. So _9, not _31,
    * holds the highest value in this group.
    */
   public static final int accessibility_custom_action_4 = 2131361834;
   public static final int accessibility_custom_action_5 = 2131361835;
   public static final int accessibility_custom_action_6 = 2131361836;
   public static final int accessibility_custom_action_7 = 2131361837;
   public static final int accessibility_custom_action_8 = 2131361838;
   public static final int accessibility_custom_action_9 = 2131361839;
   /**
    * actionDown sorts before action_bar because 'D' (68) is below '_' (95). The three camel-case
    * action names take 2131361851 to 2131361853, after a gap of eleven unused values that follows
    * _9.
    */
   public static final int actionDown = 2131361851;
   public static final int actionDownUp = 2131361852;
   public static final int actionUp = 2131361853;
   /**
    * The action_bar names run from 2131361860 to 2131361866 without gaps. action_bar itself comes
    * first because a name sorts before any longer name that begins with it.
    */
   public static final int action_bar = 2131361860;
   public static final int action_bar_activity_content = 2131361861;
   public static final int action_bar_container = 2131361862;
   public static final int action_bar_root = 2131361863;
   public static final int action_bar_spinner = 2131361864;
   public static final int action_bar_subtitle = 2131361865;
   public static final int action_bar_title = 2131361866;
   public static final int action_container = 2131361870;
   public static final int action_context_bar = 2131361871;
   public static final int action_divider = 2131361874;
   /**
    * The sequence jumps here from 2131361874 to 2131361896, leaving 21 unused values. Alphabetical
    * neighbours therefore do not imply numeric neighbours.
    */
   public static final int action_image = 2131361896;
   public static final int action_menu_divider = 2131361902;
   public static final int action_menu_presenter = 2131361903;
   public static final int action_mode_bar = 2131361905;
   public static final int action_mode_bar_stub = 2131361906;
   public static final int action_mode_close_button = 2131361907;
   /**
    * The eight action_sheet constants occupy 2131361917 through 2131361924 with no gaps. Within
    * the row group, body sorts before body_badge for the same shorter-prefix reason.
    */
   public static final int action_sheet_list = 2131361917;
   public static final int action_sheet_row_body = 2131361918;
   public static final int action_sheet_row_body_badge = 2131361919;
   public static final int action_sheet_row_check = 2131361920;
   public static final int action_sheet_row_icon = 2131361921;
   public static final int action_sheet_row_radio = 2131361922;
   public static final int action_sheet_row_switch = 2131361923;
   public static final int action_sheet_title_text = 2131361924;
   public static final int action_text = 2131361928;
   public static final int actions = 2131361929;
   public static final int activity_chooser_view_content = 2131361930;
   public static final int add = 2131361932;
   public static final int adjust_height = 2131361940;
   public static final int adjust_width = 2131361941;
   public static final int alertTitle = 2131361943;
   public static final int aligned = 2131361944;
   public static final int allStates = 2131361946;
   public static final int anchor_overlay = 2131361954;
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
   /**
    * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart take 2131361975 to 2131361978.
    * Each name is a prefix of the next, and each gets a value one higher than the one before.
    */
   public static final int auto = 2131361975;
   public static final int autoComplete = 2131361976;
   public static final int autoCompleteToEnd = 2131361977;
   public static final int autoCompleteToStart = 2131361978;
   public static final int automatic = 2131361980;
   public static final int avatar_view = 2131361983;
   /**
    * barrier is 2131361984 and barrier3 is 2131361986, with 2131361985 unused between them.
    */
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
    * bottomContainer (2131361996) and bottom_container (2131361997) differ only by case and an
    * underscore, yet they are separate constants with separate values. Using one in place of the
    * other compiles without error and refers to a different number. bottom_content follows at
    * 2131361998.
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
   public static final int center = 2131362035;
   public static final int centerCrop = 2131362036;
   public static final int centerInside = 2131362037;
   public static final int center_guideline = 2131362038;
   public static final int chain = 2131362041;
   public static final int chain2 = 2131362042;
   public static final int charmContainer = 2131362044;
   public static final int checkbox = 2131362045;
   public static final int checked = 2131362047;
   public static final int chip = 2131362050;
   /**
    * chip1 to chip3 are consecutive, 2131362051 to 2131362053, and they sit between chip
    * (2131362050) and chip_group (2131362054). Digits (48 to 57) sort below '_' (95).
    */
   public static final int chip1 = 2131362051;
   public static final int chip2 = 2131362052;
   public static final int chip3 = 2131362053;
   public static final int chip_group = 2131362054;
   public static final int chronometer = 2131362055;
   public static final int circle_center = 2131362056;
   public static final int clear_text = 2131362057;
   public static final int clockwise = 2131362061;
   public static final int closest = 2131362063;
   public static final int collapsible_half_sheet_container = 2131362065;
   public static final int collapsible_half_sheet_wrapper = 2131362066;
   public static final int compress = 2131362073;
   public static final int condensed = 2131362074;
   public static final int confirm_button = 2131362075;
   public static final int constraint = 2131362076;
   public static final int constraint_layout = 2131362077;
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
   public static final int dbx_toolbar = 2131362106;
   public static final int dbx_toolbar_layout = 2131362107;
   /**
    * The eight dbxlistitem2_ constants occupy 2131362108 to 2131362115 without gaps. Case inside
    * the suffix matters: subSubtitle (2131362113) sorts before subtitle (2131362114) because 'S'
    * (83) is below 't' (116).
    */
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
   public static final int deltaRelative = 2131362125;
   public static final int desc = 2131362127;
   public static final int design_bottom_sheet = 2131362128;
   public static final int design_menu_item_action_area = 2131362129;
   public static final int design_menu_item_action_area_stub = 2131362130;
   public static final int design_menu_item_text = 2131362131;
   public static final int design_navigation_view = 2131362132;
   public static final int dev_settings_button = 2131362136;
   public static final int dialog_button = 2131362137;
   public static final int disjoint = 2131362146;
   /**
    * The eight drag constants fill 2131362154 to 2131362161 contiguously. Their order is
    * alphabetical by direction word, not by any pairing such as Left with Right.
    */
   public static final int dragAnticlockwise = 2131362154;
   public static final int dragClockwise = 2131362155;
   public static final int dragDown = 2131362156;
   public static final int dragEnd = 2131362157;
   public static final int dragLeft = 2131362158;
   public static final int dragRight = 2131362159;
   public static final int dragStart = 2131362160;
   public static final int dragUp = 2131362161;
   public static final int drawer_avatar = 2131362163;
   public static final int drawer_item_icon = 2131362164;
   public static final int drawer_item_text = 2131362165;
   public static final int drawer_row = 2131362166;
   public static final int dropdown_editable = 2131362168;
   public static final int dropdown_menu = 2131362169;
   public static final int dropdown_noneditable = 2131362170;
   /**
    * easeIn, easeInOut and easeOut take 2131362171 to 2131362173. easeIn comes before easeInOut
    * because it is that name's prefix.
    */
   public static final int easeIn = 2131362171;
   public static final int easeInOut = 2131362172;
   public static final int easeOut = 2131362173;
   public static final int east = 2131362174;
   public static final int edit_query = 2131362175;
   public static final int edittext_dropdown_editable = 2131362176;
   public static final int edittext_dropdown_noneditable = 2131362177;
   public static final int elastic = 2131362178;
   public static final int end = 2131362186;
   public static final int endToStart = 2131362187;
   public static final int error = 2131362206;
   public static final int expand_activities_button = 2131362211;
   public static final int expanded_menu = 2131362212;
   public static final int fade = 2131362215;
   public static final int feature_discovery = 2131362216;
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
   /**
    * The nine hero_ constants occupy 2131362273 to 2131362281 contiguously. Because suffixes 1 to
    * 3 are single digits, hero_button_secondary_n equals 2131362273 + n for n from 1 to 3. This
    * works here only; the accessibility block shows how it breaks once a suffix reaches 10.
    */
   public static final int hero_button_primary = 2131362273;
   public static final int hero_button_secondary_1 = 2131362274;
   public static final int hero_button_secondary_2 = 2131362275;
   public static final int hero_button_secondary_3 = 2131362276;
   public static final int hero_header = 2131362277;
   public static final int hero_search_bar = 2131362278;
   public static final int hero_secondary_buttons = 2131362279;
   public static final int hero_subtitle = 2131362280;
   public static final int hero_title = 2131362281;
   public static final int home = 2131362285;
   public static final int honorRequest = 2131362288;
   public static final int horizontal_only = 2131362289;
   public static final int icon = 2131362298;
   public static final int icon_group = 2131362300;
   public static final int icon_only = 2131362301;
   public static final int icon_view = 2131362302;
   public static final int identity_view = 2131362303;
   public static final int ignore = 2131362305;
   public static final int ignoreRequest = 2131362306;
   /**
    * image (2131362308), imageView (2131362309), image_container (2131362310) and image_view
    * (2131362311) are four different values. imageView and image_view differ only by case and an
    * underscore, and mixing them up compiles without error.
    */
   public static final int image = 2131362308;
   public static final int imageView = 2131362309;
   public static final int image_container = 2131362310;
   public static final int image_view = 2131362311;
   public static final int immediateStop = 2131362312;
   public static final int included = 2131362313;
   public static final int info = 2131362314;
   public static final int inner_space = 2131362315;
   public static final int invisible = 2131362317;
   public static final int inward = 2131362318;
   public static final int italic = 2131362320;
   public static final int item_touch_helper_previous_elevation = 2131362322;
   public static final int jumpToEnd = 2131362324;
   public static final int jumpToStart = 2131362325;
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
    * line1 (2131362345) and line3 (2131362346) are adjacent values even though their digits are
    * two apart. A number in a name does not predict the value.
    */
   public static final int line1 = 2131362345;
   public static final int line3 = 2131362346;
   public static final int linear = 2131362347;
   public static final int listMode = 2131362348;
   public static final int listSubtitle = 2131362349;
   public static final int listTitle = 2131362350;
   public static final int list_item = 2131362351;
   public static final int locked_team_text = 2131362360;
   public static final int lottie_layer_name = 2131362374;
   public static final int lottie_progress_bar = 2131362375;
   public static final int manyLineListTitle = 2131362382;
   public static final int manyLineListTitleSmall = 2131362383;
   public static final int manyLineSubtitle = 2131362384;
   public static final int masked = 2131362385;
   public static final int match_constraint = 2131362386;
   public static final int match_parent = 2131362387;
   /**
    * The material_ names run without gaps from 2131362388 to 2131362406, nineteen constants, and
    * matrix and medium continue at 2131362407 and 2131362408. material_clock_period_am_button and
    * its pm counterpart are consecutive.
    */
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
   public static final int message = 2131362414;
   public static final int middle = 2131362418;
   public static final int mini = 2131362419;
   public static final int month_grid = 2131362420;
   public static final int month_navigation_bar = 2131362421;
   public static final int month_navigation_fragment_toggle = 2131362422;
   public static final int month_navigation_next = 2131362423;
   public static final int month_navigation_previous = 2131362424;
   public static final int month_title = 2131362425;
   public static final int motion_base = 2131362427;
   /**
    * The 23 mtrl_ constants fill 2131362428 through 2131362450 with no holes. The eight
    * mtrl_calendar_ names are 2131362429 to 2131362436 inside that range.
    */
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
   public static final int nav_controller_view_tag = 2131362455;
   public static final int nav_host_fragment_container = 2131362457;
   /**
    * The six navigation_bar_item_ constants are 2131362458 to 2131362463.
    * navigation_header_container follows at 2131362464 because "bar" sorts before "header".
    */
   public static final int navigation_bar_item_active_indicator_view = 2131362458;
   public static final int navigation_bar_item_icon_container = 2131362459;
   public static final int navigation_bar_item_icon_view = 2131362460;
   public static final int navigation_bar_item_labels_group = 2131362461;
   public static final int navigation_bar_item_large_label_view = 2131362462;
   public static final int navigation_bar_item_small_label_view = 2131362463;
   public static final int navigation_header_container = 2131362464;
   public static final int neverCompleteToEnd = 2131362466;
   public static final int neverCompleteToStart = 2131362467;
   /**
    * This jumps from 2131362467 to 2131362484, leaving sixteen unused values. noState sorts before
    * none because 'S' (83) is below 'n' (110).
    */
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
   /**
    * The twelve onboarding_ constants run from 2131362504 to 2131362515: seven banner names, then
    * five page names. The one_line_button names continue at 2131362516, because "onb" sorts before
    * "one".
    */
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
   public static final int password_toggle = 2131362539;
   public static final int path = 2131362540;
   public static final int pathRelative = 2131362541;
   public static final int percent = 2131362544;
   public static final int percent_text = 2131362545;
   public static final int pin = 2131362548;
   public static final int position = 2131362552;
   public static final int postLayout = 2131362553;
   public static final int preview_container = 2131362557;
   public static final int primaryContainer = 2131362558;
   public static final int primaryImage = 2131362559;
   public static final int primary_button = 2131362561;
   /**
    * progress (2131362562), progressBar (2131362563), progress_circular (2131362565),
    * progress_horizontal (2131362566) and progressbar (2131362568) are all distinct. progressBar
    * sorts first of the longer names because 'B' (66) < '_' (95) < 'b' (98). progressBar and
    * progressbar differ only in one letter's case.
    */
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
   public static final int restart = 2131362594;
   public static final int reverse = 2131362596;
   public static final int reverseSawtooth = 2131362597;
   public static final int right = 2131362600;
   public static final int rightToLeft = 2131362601;
   public static final int right_icon = 2131362602;
   public static final int right_overlay_icon = 2131362603;
   public static final int right_side = 2131362604;
   public static final int ripple_button = 2131362605;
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
   public static final int scrollable = 2131362623;
   /**
    * The ten search_ names from search_badge to search_src_text are consecutive, 2131362624 to
    * 2131362633. search_voice_btn then skips to 2131362635.
    */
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
   public static final int search_voice_btn = 2131362635;
   public static final int secondary_button = 2131362637;
   public static final int select_dialog_listview = 2131362642;
   public static final int selected = 2131362643;
   public static final int selection_type = 2131362645;
   public static final int settings_button = 2131362663;
   public static final int shadow_compat = 2131362664;
   public static final int sharedValueSet = 2131362668;
   public static final int sharedValueUnset = 2131362669;
   public static final int shared_folder_manage_desc = 2131362670;
   public static final int shared_folder_manage_name = 2131362671;
   public static final int shortcut = 2131362672;
   /**
    * sin is 2131362696, 24 above shortcut at 2131362672, so 23 values between them are unused.
    */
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
   public static final int spinner = 2131362720;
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
   public static final int stop = 2131362752;
   public static final int stretch = 2131362753;
   public static final int submenuarrow = 2131362755;
   public static final int submit_area = 2131362756;
   public static final int subtitle = 2131362757;
   public static final int tabMode = 2131362765;
   public static final int tab_layout = 2131362766;
   /**
    * The fourteen tag_ constants fill 2131362767 to 2131362780 contiguously.
    * tag_unhandled_key_event_manager comes before tag_unhandled_key_listeners because 'e' sorts
    * before 'l'.
    */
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
    * The four test_ constants take 2131362790 to 2131362793. android sorts before app within each
    * pair, and checkbox sorts before radiobutton.
    */
   public static final int test_checkbox_android_button_tint = 2131362790;
   public static final int test_checkbox_app_button_tint = 2131362791;
   public static final int test_radiobutton_android_button_tint = 2131362792;
   public static final int test_radiobutton_app_button_tint = 2131362793;
   /**
    * text (2131362794) and text2 (2131362795) come before textSpacerNoButtons and textWatcher,
    * because the digit 2 (50) is below 'S' (83) and 'W' (87).
    */
   public static final int text = 2131362794;
   public static final int text2 = 2131362795;
   public static final int textSpacerNoButtons = 2131362797;
   public static final int textSpacerNoTitle = 2131362798;
   public static final int textWatcher = 2131362801;
   /**
    * text_input_ names (2131362802 to 2131362804) and textinput_ names (2131362806 to 2131362811)
    * are separate groups. text_input sorts first because '_' (95) is below 'i' (105). The two
    * spellings must not be confused, because each maps to its own values.
    */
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
   /**
    * title is 2131362820 and titleDividerNoCustom is 2131362821, while title_template is
    * 2131362825. The camel-case name again sorts before the underscore one.
    */
   public static final int title = 2131362820;
   public static final int titleDividerNoCustom = 2131362821;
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
   public static final int vertical_only = 2131362866;
   public static final int view = 2131362867;
   public static final int view_offset_helper = 2131362870;
   public static final int view_transition = 2131362871;
   /**
    * The four view_tree_ constants are 2131362872 to 2131362875, and visible and
    * visible_removing_fragment_view_tag continue at 2131362876 and 2131362877.
    */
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
   /**
    * x_left (2131362896) and x_right (2131362897) are consecutive because "left" sorts before
    * "right".
    */
   public static final int x_left = 2131362896;
   public static final int x_right = 2131362897;
   /**
    * This is the largest value. The table has 612 constants spread over the 1108 values from
    * 2131361793 to 2131362900, so 496 values in that span are unused. Integer.MAX_VALUE is
    * 2147483647, only 16120747 above this value, so adding more than that to any of these
    * constants in int arithmetic wraps to a negative number.
    */
   public static final int zero_corner_chip = 2131362900;
}
