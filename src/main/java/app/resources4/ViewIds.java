/*
 * Holds a flat table of named int identifiers that other code compares against or looks up by
 * value; there are no methods, so the class's only job is to hand out these numbers. Most
 * constants carry their value inline. Some are declared blank and given their value in the static
 * block at the end, and both kinds fit into one ascending sequence. Every value shares the high
 * half 0x7f0a, and the low half rises in the same character order as the names, with some steps
 * skipped. Code that uses these ids relies only on each name mapping to its own distinct number.
 */
package app.resources4;

/**
 * The class is final and has only static members, so callers reach each id as ViewIds.NAME and no
 * subclass can declare a name with another number. All values are positive ints. The largest,
 * zero_corner_chip at 0x7f0a0454, is 2131362900 in decimal, far below Integer.MAX_VALUE, so adding
 * a small offset to any id here cannot overflow.
 */
public final class ViewIds {
  /**
   * Upper-case names come first because capital letters sort before lower-case ones, so BOTTOM_END
   * at 0x7f0a0001 precedes accelerate at 0x7f0a000e. Printed in decimal, BOTTOM_END is 2131361793.
   * A new id must take a value no other field here holds, or two names would match the same
   * equality tests.
   */
  public static final int BOTTOM_END = 0x7f0a0001;
  public static final int BOTTOM_START = 0x7f0a0002;
  /**
   * Values are not contiguous. BOTTOM_START is 0x7f0a0002 and the next field, NO_DEBUG, is
   * 0x7f0a0006, so the distance between two ids does not tell how many fields lie between them.
   */
  public static final int NO_DEBUG = 0x7f0a0006;
  public static final int SHOW_ALL = 0x7f0a0008;
  public static final int SHOW_PATH = 0x7f0a0009;
  public static final int SHOW_PROGRESS = 0x7f0a000a;
  public static final int TOP_END = 0x7f0a000c;
  public static final int TOP_START = 0x7f0a000d;
  public static final int accelerate = 0x7f0a000e;
  public static final int accessibility_action_clickable_span = 0x7f0a000f;
  /**
   * The thirty-two custom action ids are numbered in the string order of their suffixes, not in
   * numeric order: _0, _1, _10 to _19, _2, _20 and so on. Mapping an index to an id therefore has
   * to name each field, because _0 plus an index gives the wrong field for most indexes.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;
  public static final int accessibility_custom_action_1 = 0x7f0a0011;
  /**
   * Worked example: _10 holds 0x7f0a0012, directly after _1 at 0x7f0a0011, so
   * accessibility_custom_action_0 + 2 lands on _10, not on _2.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0012;
  public static final int accessibility_custom_action_11 = 0x7f0a0013;
  public static final int accessibility_custom_action_12 = 0x7f0a0014;
  public static final int accessibility_custom_action_13 = 0x7f0a0015;
  public static final int accessibility_custom_action_14 = 0x7f0a0016;
  public static final int accessibility_custom_action_15 = 0x7f0a0017;
  public static final int accessibility_custom_action_16 = 0x7f0a0018;
  public static final int accessibility_custom_action_17 = 0x7f0a0019;
  public static final int accessibility_custom_action_18 = 0x7f0a001a;
  public static final int accessibility_custom_action_19 = 0x7f0a001b;
  /**
   * _2 is 0x7f0a001c, twelve above _0 at 0x7f0a0010, because the eleven names _1 and _10 to _19
   * sort between them.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001c;
  public static final int accessibility_custom_action_20 = 0x7f0a001d;
  public static final int accessibility_custom_action_21 = 0x7f0a001e;
  public static final int accessibility_custom_action_22 = 0x7f0a001f;
  public static final int accessibility_custom_action_23 = 0x7f0a0020;
  public static final int accessibility_custom_action_24 = 0x7f0a0021;
  public static final int accessibility_custom_action_25 = 0x7f0a0022;
  public static final int accessibility_custom_action_26 = 0x7f0a0023;
  public static final int accessibility_custom_action_27 = 0x7f0a0024;
  public static final int accessibility_custom_action_28 = 0x7f0a0025;
  public static final int accessibility_custom_action_29 = 0x7f0a0026;
  public static final int accessibility_custom_action_3 = 0x7f0a0027;
  public static final int accessibility_custom_action_30 = 0x7f0a0028;
  public static final int accessibility_custom_action_31 = 0x7f0a0029;
  /**
   * _4 to _9 are consecutive, 0x7f0a002a to 0x7f0a002f, because no two-digit suffix sorts between
   * them. Only in this stretch does the offset from _4 equal the difference in suffix.
   */
  public static final int accessibility_custom_action_4 = 0x7f0a002a;
  public static final int accessibility_custom_action_5 = 0x7f0a002b;
  public static final int accessibility_custom_action_6 = 0x7f0a002c;
  public static final int accessibility_custom_action_7 = 0x7f0a002d;
  public static final int accessibility_custom_action_8 = 0x7f0a002e;
  /**
   * _9 at 0x7f0a002f closes the block. 0x2f minus 0x10 plus one is 32, one value for each suffix
   * from 0 to 31, so the block has no holes.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002f;
  /**
   * This is the first of the blank finals. It has no initializer, so the static block must assign
   * it exactly once, and the compiler rejects the class if any such field is left unassigned or
   * assigned twice. Adding a new blank id therefore also needs a matching line in the static
   * block.
   */
  public static final int account_confirmation_already_have_account;
  public static final int account_confirmation_display_name;
  public static final int account_confirmation_email;
  public static final int account_confirmation_leadin;
  public static final int account_confirmation_marketing_checkbox;
  public static final int account_confirmation_submit;
  public static final int account_confirmation_tos_body;
  public static final int account_confirmation_tos_checkbox;
  /**
   * The static block gives account_confirmation_tos_row 0x7f0a003a, exactly one below actionDown's
   * inline 0x7f0a003b, so the two declaration styles share a single numbering sequence.
   */
  public static final int account_confirmation_tos_row;
  /**
   * The inline fields are compile-time constants. Reading them does not start class
   * initialization, and their values are copied into the classes that use them, so a changed
   * number here reaches a caller only after that caller is recompiled.
   */
  public static final int actionDown = 0x7f0a003b;
  public static final int actionDownUp = 0x7f0a003c;
  public static final int actionUp = 0x7f0a003d;
  /**
   * A name that continues a shared prefix with a capital letter sorts before one that continues
   * with an underscore, because capitals come before '_' in character order. So actionUp is
   * 0x7f0a003d and action_bar is 0x7f0a0044.
   */
  public static final int action_bar = 0x7f0a0044;
  public static final int action_bar_activity_content = 0x7f0a0045;
  public static final int action_bar_container = 0x7f0a0046;
  public static final int action_bar_root = 0x7f0a0047;
  public static final int action_bar_spinner = 0x7f0a0048;
  public static final int action_bar_subtitle = 0x7f0a0049;
  public static final int action_bar_title = 0x7f0a004a;
  public static final int action_container = 0x7f0a004e;
  public static final int action_context_bar = 0x7f0a004f;
  public static final int action_divider = 0x7f0a0052;
  public static final int action_image = 0x7f0a0068;
  public static final int action_menu_divider = 0x7f0a006e;
  public static final int action_menu_presenter = 0x7f0a006f;
  public static final int action_mode_bar = 0x7f0a0071;
  public static final int action_mode_bar_stub = 0x7f0a0072;
  public static final int action_mode_close_button = 0x7f0a0073;
  public static final int action_sheet_list = 0x7f0a007d;
  public static final int action_sheet_row_body = 0x7f0a007e;
  public static final int action_sheet_row_body_badge = 0x7f0a007f;
  public static final int action_sheet_row_check = 0x7f0a0080;
  public static final int action_sheet_row_icon = 0x7f0a0081;
  public static final int action_sheet_row_radio = 0x7f0a0082;
  public static final int action_sheet_row_switch = 0x7f0a0083;
  public static final int action_sheet_title_text = 0x7f0a0084;
  public static final int action_text = 0x7f0a0088;
  public static final int actions = 0x7f0a0089;
  public static final int activity_chooser_view_content = 0x7f0a008a;
  public static final int add = 0x7f0a008c;
  public static final int adjust_height = 0x7f0a0094;
  public static final int adjust_width = 0x7f0a0095;
  public static final int alertTitle = 0x7f0a0097;
  public static final int aligned = 0x7f0a0098;
  public static final int all = 0x7f0a0099;
  public static final int allStates = 0x7f0a009a;
  /**
   * This blank final gets 0x7f0a009b, which falls between allStates (0x7f0a009a) and
   * amp_eeInfo_btn_copyDeviceId (0x7f0a009d). It is a different number from
   * account_confirmation_already_have_account (0x7f0a0032), so the two cannot stand in for each
   * other in any comparison.
   */
  public static final int already_have_account;
  /**
   * The five amp_eeInfo ids are consecutive, 0x7f0a009d to 0x7f0a00a1. Within them the _btn_ names
   * come before _iv_ and _tv_ by character order.
   */
  public static final int amp_eeInfo_btn_copyDeviceId = 0x7f0a009d;
  public static final int amp_eeInfo_btn_copyUserId = 0x7f0a009e;
  public static final int amp_eeInfo_iv_close = 0x7f0a009f;
  public static final int amp_eeInfo_tv_deviceId = 0x7f0a00a0;
  public static final int amp_eeInfo_tv_userId = 0x7f0a00a1;
  public static final int anchor_overlay = 0x7f0a00a2;
  public static final int animateToEnd = 0x7f0a00a5;
  public static final int animateToStart = 0x7f0a00a6;
  public static final int animation = 0x7f0a00a7;
  public static final int antiClockwise = 0x7f0a00a8;
  public static final int anticipate = 0x7f0a00a9;
  public static final int any_button_extra_space = 0x7f0a00aa;
  public static final int appCompatImageView = 0x7f0a00ab;
  public static final int app_bar_layout = 0x7f0a00ad;
  public static final int appleSignIn;
  public static final int arc = 0x7f0a00af;
  public static final int asConfigured = 0x7f0a00b0;
  public static final int async = 0x7f0a00b1;
  /**
   * authErrorView (0x7f0a00b2, set in the static block) sorts ahead of auth_view_separator_one
   * (0x7f0a00b5) because 'E' comes before '_'.
   */
  public static final int authErrorView;
  public static final int auth_view_separator_one;
  public static final int auth_view_separator_two;
  public static final int auto = 0x7f0a00b7;
  public static final int autoComplete = 0x7f0a00b8;
  public static final int autoCompleteToEnd = 0x7f0a00b9;
  public static final int autoCompleteToStart = 0x7f0a00ba;
  public static final int automatic = 0x7f0a00bc;
  /**
   * avatar (0x7f0a00bd, static block) and avatar_view (0x7f0a00bf, inline) are distinct ids, and
   * an equality test for one never matches the other.
   */
  public static final int avatar;
  public static final int avatar_view = 0x7f0a00bf;
  public static final int barrier = 0x7f0a00c0;
  public static final int barrier3 = 0x7f0a00c2;
  public static final int baseline = 0x7f0a00c3;
  public static final int bestChoice = 0x7f0a00c6;
  public static final int big_button = 0x7f0a00c7;
  public static final int big_button_extra_space = 0x7f0a00c8;
  public static final int blocking = 0x7f0a00c9;
  public static final int body = 0x7f0a00ca;
  public static final int bottom = 0x7f0a00cb;
  /**
   * bottomContainer at 0x7f0a00cc and bottom_container at 0x7f0a00cd differ only in spelling
   * style, yet they are separate ids. Code must use whichever name the matching element was given,
   * because a test against the other fails.
   */
  public static final int bottomContainer = 0x7f0a00cc;
  public static final int bottom_container = 0x7f0a00cd;
  public static final int bottom_content = 0x7f0a00ce;
  public static final int bounce = 0x7f0a00d1;
  public static final int bubble = 0x7f0a00da;
  public static final int button = 0x7f0a00db;
  public static final int buttonPanel = 0x7f0a00dc;
  public static final int button_container = 0x7f0a00dd;
  public static final int button_text = 0x7f0a00e0;
  public static final int button_view = 0x7f0a00e1;
  public static final int button_wrapper = 0x7f0a00e2;
  public static final int buttons_viewstub = 0x7f0a00e4;
  public static final int callMeasure = 0x7f0a00e6;
  public static final int cancel_button = 0x7f0a00e9;
  public static final int caption_content = 0x7f0a00ea;
  public static final int caret = 0x7f0a00ed;
  public static final int carryVelocity = 0x7f0a00ee;
  public static final int center = 0x7f0a00f3;
  public static final int centerCrop = 0x7f0a00f4;
  public static final int centerInside = 0x7f0a00f5;
  public static final int center_guideline = 0x7f0a00f6;
  public static final int center_horizontal = 0x7f0a00f7;
  public static final int center_vertical = 0x7f0a00f8;
  public static final int chain = 0x7f0a00f9;
  public static final int chain2 = 0x7f0a00fa;
  public static final int charmContainer = 0x7f0a00fc;
  public static final int checkbox = 0x7f0a00fd;
  public static final int checked = 0x7f0a00ff;
  public static final int chip = 0x7f0a0102;
  /**
   * chip1 to chip3 are consecutive (0x7f0a0103 to 0x7f0a0105), so chip1 + n - 1 gives chipn here,
   * unlike the custom action block. The pattern holds only because each suffix is a single digit.
   */
  public static final int chip1 = 0x7f0a0103;
  public static final int chip2 = 0x7f0a0104;
  public static final int chip3 = 0x7f0a0105;
  public static final int chip_group = 0x7f0a0106;
  public static final int chronometer = 0x7f0a0107;
  public static final int circle_center = 0x7f0a0108;
  public static final int clear_text = 0x7f0a0109;
  public static final int clip_horizontal = 0x7f0a010b;
  public static final int clip_vertical = 0x7f0a010c;
  public static final int clockwise = 0x7f0a010d;
  public static final int closest = 0x7f0a010f;
  public static final int collapsible_half_sheet_container = 0x7f0a0111;
  public static final int collapsible_half_sheet_wrapper = 0x7f0a0112;
  public static final int compress = 0x7f0a0119;
  public static final int condensed = 0x7f0a011a;
  public static final int confirm_button = 0x7f0a011b;
  public static final int constraint = 0x7f0a011c;
  public static final int constraint_layout = 0x7f0a011d;
  public static final int contact_circle_background = 0x7f0a011f;
  public static final int contact_person = 0x7f0a0120;
  public static final int contact_square_background = 0x7f0a0121;
  /**
   * container is blank and set to 0x7f0a0122, one above contact_square_background and one below
   * content. Its place in the sequence is fixed by its name even though the value is written in
   * the static block.
   */
  public static final int container;
  public static final int content = 0x7f0a0123;
  public static final int contentPanel = 0x7f0a0124;
  public static final int contiguous = 0x7f0a0126;
  public static final int continuousVelocity = 0x7f0a0127;
  public static final int controlImage = 0x7f0a0128;
  public static final int coordinator = 0x7f0a0129;
  public static final int coordinator_layout = 0x7f0a012a;
  public static final int cos = 0x7f0a012b;
  public static final int counterclockwise = 0x7f0a012c;
  /**
   * createAccount (0x7f0a012d) sorts after counterclockwise (0x7f0a012c) because 'r' follows 'o'
   * at the first differing character.
   */
  public static final int createAccount;
  public static final int currentState = 0x7f0a012f;
  public static final int custom = 0x7f0a0130;
  public static final int customPanel = 0x7f0a0131;
  public static final int cut = 0x7f0a0132;
  public static final int dark = 0x7f0a0133;
  public static final int dataBinding = 0x7f0a0134;
  public static final int date_picker_actions = 0x7f0a0135;
  /**
   * Three names built from the same words are three different ids: dbxToolbarLayout is 0x7f0a0138,
   * dbx_toolbar is 0x7f0a013a and dbx_toolbar_layout is 0x7f0a013b.
   */
  public static final int dbxToolbarLayout = 0x7f0a0138;
  public static final int dbx_logo = 0x7f0a0139;
  /**
   * dbx_toolbar is blank, so another class cannot use it as a switch case label, since a case
   * label needs a constant expression. Code that branches on it has to compare with if statements
   * instead.
   */
  public static final int dbx_toolbar;
  public static final int dbx_toolbar_layout = 0x7f0a013b;
  /**
   * The eight dbxlistitem2 ids run from 0x7f0a013c to 0x7f0a0143 in name order, with checkBox
   * first because 'c' precedes 'd'.
   */
  public static final int dbxlistitem2_checkBox = 0x7f0a013c;
  public static final int dbxlistitem2_divider = 0x7f0a013d;
  public static final int dbxlistitem2_image = 0x7f0a013e;
  public static final int dbxlistitem2_progressBar = 0x7f0a013f;
  public static final int dbxlistitem2_status_icon = 0x7f0a0140;
  public static final int dbxlistitem2_subSubtitle = 0x7f0a0141;
  public static final int dbxlistitem2_subtitle = 0x7f0a0142;
  public static final int dbxlistitem2_title = 0x7f0a0143;
  public static final int dbxswitch = 0x7f0a0144;
  public static final int decelerate = 0x7f0a0145;
  public static final int decelerateAndComplete = 0x7f0a0146;
  public static final int decor_content_parent = 0x7f0a0149;
  public static final int default_activity_button = 0x7f0a014a;
  public static final int deltaRelative = 0x7f0a014d;
  public static final int desc = 0x7f0a014f;
  public static final int design_bottom_sheet = 0x7f0a0150;
  public static final int design_menu_item_action_area = 0x7f0a0151;
  public static final int design_menu_item_action_area_stub = 0x7f0a0152;
  public static final int design_menu_item_text = 0x7f0a0153;
  public static final int design_navigation_view = 0x7f0a0154;
  public static final int dev_settings_button = 0x7f0a0158;
  public static final int dialog_button = 0x7f0a0159;
  public static final int disjoint = 0x7f0a0162;
  public static final int divider = 0x7f0a0164;
  public static final int dragAnticlockwise = 0x7f0a016a;
  public static final int dragClockwise = 0x7f0a016b;
  public static final int dragDown = 0x7f0a016c;
  public static final int dragEnd = 0x7f0a016d;
  public static final int dragLeft = 0x7f0a016e;
  public static final int dragRight = 0x7f0a016f;
  public static final int dragStart = 0x7f0a0170;
  public static final int dragUp = 0x7f0a0171;
  public static final int drawer_avatar = 0x7f0a0173;
  public static final int drawer_item_icon = 0x7f0a0174;
  public static final int drawer_item_text = 0x7f0a0175;
  public static final int drawer_row = 0x7f0a0176;
  public static final int dropdown_editable = 0x7f0a0178;
  public static final int dropdown_menu = 0x7f0a0179;
  public static final int dropdown_noneditable = 0x7f0a017a;
  public static final int easeIn = 0x7f0a017b;
  public static final int easeInOut = 0x7f0a017c;
  public static final int easeOut = 0x7f0a017d;
  public static final int east = 0x7f0a017e;
  public static final int edit_query = 0x7f0a017f;
  public static final int edittext_dropdown_editable = 0x7f0a0180;
  public static final int edittext_dropdown_noneditable = 0x7f0a0181;
  public static final int elastic = 0x7f0a0182;
  /**
   * email_text_view is blank, and its value 0x7f0a0187 lies between elastic (0x7f0a0182) and end
   * (0x7f0a018a).
   */
  public static final int email_text_view;
  public static final int end = 0x7f0a018a;
  public static final int endToStart = 0x7f0a018b;
  /**
   * The six enterTwoFactorCode ids are consecutive, 0x7f0a018e to 0x7f0a0193. They precede
   * enter_email_container at 0x7f0a0194 because 'T' sorts before '_'.
   */
  public static final int enterTwoFactorCodeAdditionalHelp;
  public static final int enterTwoFactorCodeDidntReceive;
  public static final int enterTwoFactorCodeEditText;
  public static final int enterTwoFactorCodeInput;
  public static final int enterTwoFactorCodeSubmitButton;
  public static final int enterTwoFactorCodeText;
  /**
   * enter_email_container through enter_password_submit are five consecutive blank ids, 0x7f0a0194
   * to 0x7f0a0198, all given their values in the static block.
   */
  public static final int enter_email_container;
  public static final int enter_password_forgot_password;
  public static final int enter_password_input;
  public static final int enter_password_leadin;
  public static final int enter_password_submit;
  public static final int epoxy_model_group_child_container = 0x7f0a0199;
  public static final int epoxy_recycler_view_child_initial_size_id = 0x7f0a019a;
  public static final int epoxy_saved_view_style = 0x7f0a019b;
  public static final int epoxy_touch_helper_selection_status = 0x7f0a019c;
  public static final int epoxy_visibility_tracker = 0x7f0a019d;
  public static final int error = 0x7f0a019e;
  public static final int event_list_frag = 0x7f0a01a0;
  public static final int events_list = 0x7f0a01a1;
  public static final int expand_activities_button = 0x7f0a01a3;
  public static final int expanded_menu = 0x7f0a01a4;
  public static final int fade = 0x7f0a01a7;
  public static final int feature_discovery = 0x7f0a01a8;
  public static final int fill = 0x7f0a01ac;
  public static final int fill_horizontal = 0x7f0a01b0;
  public static final int fill_vertical = 0x7f0a01b1;
  public static final int filled = 0x7f0a01b2;
  /**
   * first_divider (0x7f0a01b3), second_divider (0x7f0a034c) and third_divider (0x7f0a03fe) are far
   * apart. Each sits at its own name's sort position rather than next to the others, so no offset
   * relates them.
   */
  public static final int first_divider;
  public static final int fitCenter = 0x7f0a01b4;
  public static final int fitEnd = 0x7f0a01b5;
  public static final int fitParent = 0x7f0a01b6;
  public static final int fitStart = 0x7f0a01b7;
  public static final int fitXY = 0x7f0a01b9;
  public static final int fixed = 0x7f0a01ba;
  public static final int flat_button = 0x7f0a01bd;
  public static final int flip = 0x7f0a01be;
  public static final int floating = 0x7f0a01bf;
  public static final int forever = 0x7f0a01c0;
  public static final int frag_container = 0x7f0a01c3;
  /**
   * fragment_container (0x7f0a01c4, blank) and frag_container (0x7f0a01c3, inline) have similar
   * names but are separate ids.
   */
  public static final int fragment_container;
  public static final int fragment_container_view_tag = 0x7f0a01c5;
  public static final int frost = 0x7f0a01c6;
  public static final int fullscreen_header = 0x7f0a01c7;
  public static final int ghost_view = 0x7f0a01c9;
  public static final int ghost_view_holder = 0x7f0a01ca;
  public static final int glide_custom_view_target_tag = 0x7f0a01cb;
  public static final int gone = 0x7f0a01cc;
  /**
   * These two names differ only in case and underscore, yet they hold 0x7f0a01cd and 0x7f0a01ce,
   * so each matches only where that exact name is used.
   */
  public static final int googleSignIn;
  public static final int google_signin;
  public static final int group_divider = 0x7f0a01d1;
  public static final int guideline = 0x7f0a01d4;
  public static final int hardware = 0x7f0a01d5;
  public static final int header_title = 0x7f0a01d6;
  /**
   * hero_button_secondary_1 to _3 are consecutive, 0x7f0a01e2 to 0x7f0a01e4, directly after
   * hero_button_primary at 0x7f0a01e1.
   */
  public static final int hero_button_primary = 0x7f0a01e1;
  public static final int hero_button_secondary_1 = 0x7f0a01e2;
  public static final int hero_button_secondary_2 = 0x7f0a01e3;
  public static final int hero_button_secondary_3 = 0x7f0a01e4;
  public static final int hero_header = 0x7f0a01e5;
  public static final int hero_search_bar = 0x7f0a01e6;
  public static final int hero_secondary_buttons = 0x7f0a01e7;
  public static final int hero_subtitle = 0x7f0a01e8;
  public static final int hero_title = 0x7f0a01e9;
  public static final int home = 0x7f0a01ed;
  public static final int honorRequest = 0x7f0a01f0;
  public static final int horizontal_only = 0x7f0a01f1;
  public static final int icon = 0x7f0a01fa;
  public static final int icon_group = 0x7f0a01fc;
  public static final int icon_only = 0x7f0a01fd;
  public static final int icon_view = 0x7f0a01fe;
  public static final int identity_view = 0x7f0a01ff;
  public static final int ignore = 0x7f0a0201;
  public static final int ignoreRequest = 0x7f0a0202;
  public static final int image = 0x7f0a0204;
  public static final int imageView = 0x7f0a0205;
  public static final int image_container = 0x7f0a0206;
  public static final int image_view = 0x7f0a0207;
  public static final int immediateStop = 0x7f0a0208;
  public static final int included = 0x7f0a0209;
  public static final int info = 0x7f0a020a;
  public static final int inner_space = 0x7f0a020b;
  public static final int invisible = 0x7f0a020d;
  public static final int inward = 0x7f0a020e;
  public static final int italic = 0x7f0a0210;
  public static final int item_touch_helper_previous_elevation = 0x7f0a0212;
  public static final int jumpToEnd = 0x7f0a0214;
  public static final int jumpToStart = 0x7f0a0215;
  public static final int key = 0x7f0a0216;
  public static final int key_desc = 0x7f0a0217;
  public static final int key_title = 0x7f0a0218;
  public static final int labeled = 0x7f0a0219;
  public static final int large = 0x7f0a021a;
  public static final int layout = 0x7f0a021d;
  public static final int left = 0x7f0a021e;
  public static final int leftToRight = 0x7f0a021f;
  public static final int left_gutter = 0x7f0a0220;
  public static final int left_overlay_icon = 0x7f0a0221;
  public static final int left_view_container = 0x7f0a0222;
  public static final int light = 0x7f0a0228;
  public static final int line1 = 0x7f0a0229;
  public static final int line3 = 0x7f0a022a;
  public static final int linear = 0x7f0a022b;
  public static final int listMode = 0x7f0a022c;
  public static final int listSubtitle = 0x7f0a022d;
  public static final int listTitle = 0x7f0a022e;
  public static final int list_item = 0x7f0a022f;
  /**
   * loading_container is blank, and the static block gives it 0x7f0a0230, one above list_item.
   */
  public static final int loading_container;
  public static final int lock_code_prompt = 0x7f0a0232;
  /**
   * lock_digit_1 to lock_digit_4 run from 0x7f0a0233 to 0x7f0a0236, so digit n has id lock_digit_1
   * + n - 1. For n = 3 that is 0x7f0a0235, which is lock_digit_3.
   */
  public static final int lock_digit_1 = 0x7f0a0233;
  public static final int lock_digit_2 = 0x7f0a0234;
  public static final int lock_digit_3 = 0x7f0a0235;
  public static final int lock_digit_4 = 0x7f0a0236;
  public static final int lock_digit_container = 0x7f0a0237;
  public static final int locked_team_text = 0x7f0a0238;
  /**
   * The ids from loginEmail to loginSubmit are blank finals spanning 0x7f0a0239 to 0x7f0a0241.
   * 0x7f0a023f is skipped between loginPasswordTextView and loginSsoMessage, so that range is not
   * an unbroken run.
   */
  public static final int loginEmail;
  public static final int loginEmailSuggestion;
  public static final int loginEmailTextView;
  public static final int loginPanel;
  public static final int loginPassword;
  public static final int loginPasswordTextView;
  public static final int loginSsoMessage;
  public static final int loginSubmit;
  /**
   * login_password_text_view (0x7f0a0242) and loginPasswordTextView (0x7f0a023e) are different ids
   * even though they spell the same words.
   */
  public static final int login_password_text_view;
  public static final int lottie_layer_name = 0x7f0a0246;
  public static final int lottie_progress_bar = 0x7f0a0247;
  /**
   * The three magic_link ids are consecutive blank finals, 0x7f0a0249 to 0x7f0a024b.
   */
  public static final int magic_link_email;
  public static final int magic_link_error;
  public static final int magic_link_leadin;
  public static final int manyLineListTitle = 0x7f0a024e;
  public static final int manyLineListTitleSmall = 0x7f0a024f;
  public static final int manyLineSubtitle = 0x7f0a0250;
  public static final int masked = 0x7f0a0251;
  public static final int match_constraint = 0x7f0a0252;
  public static final int match_parent = 0x7f0a0253;
  public static final int material_clock_display = 0x7f0a0254;
  public static final int material_clock_face = 0x7f0a0255;
  public static final int material_clock_hand = 0x7f0a0256;
  public static final int material_clock_period_am_button = 0x7f0a0257;
  public static final int material_clock_period_pm_button = 0x7f0a0258;
  public static final int material_clock_period_toggle = 0x7f0a0259;
  public static final int material_hour_text_input = 0x7f0a025a;
  public static final int material_hour_tv = 0x7f0a025b;
  public static final int material_label = 0x7f0a025c;
  public static final int material_minute_text_input = 0x7f0a025d;
  public static final int material_minute_tv = 0x7f0a025e;
  public static final int material_textinput_timepicker = 0x7f0a025f;
  public static final int material_timepicker_cancel_button = 0x7f0a0260;
  public static final int material_timepicker_container = 0x7f0a0261;
  public static final int material_timepicker_edit_text = 0x7f0a0262;
  public static final int material_timepicker_mode_button = 0x7f0a0263;
  public static final int material_timepicker_ok_button = 0x7f0a0264;
  public static final int material_timepicker_view = 0x7f0a0265;
  public static final int material_value_index = 0x7f0a0266;
  public static final int matrix = 0x7f0a0267;
  public static final int medium = 0x7f0a0268;
  public static final int menu_mavericks_launcher_auto_run = 0x7f0a0269;
  public static final int message = 0x7f0a026e;
  public static final int mid_guideline = 0x7f0a0271;
  public static final int middle = 0x7f0a0272;
  public static final int mini = 0x7f0a0273;
  public static final int month_grid = 0x7f0a0274;
  public static final int month_navigation_bar = 0x7f0a0275;
  public static final int month_navigation_fragment_toggle = 0x7f0a0276;
  public static final int month_navigation_next = 0x7f0a0277;
  public static final int month_navigation_previous = 0x7f0a0278;
  public static final int month_title = 0x7f0a0279;
  public static final int motion_base = 0x7f0a027b;
  public static final int mtrl_anchor_parent = 0x7f0a027c;
  public static final int mtrl_calendar_day_selector_frame = 0x7f0a027d;
  public static final int mtrl_calendar_days_of_week = 0x7f0a027e;
  public static final int mtrl_calendar_frame = 0x7f0a027f;
  public static final int mtrl_calendar_main_pane = 0x7f0a0280;
  public static final int mtrl_calendar_months = 0x7f0a0281;
  public static final int mtrl_calendar_selection_frame = 0x7f0a0282;
  public static final int mtrl_calendar_text_input_frame = 0x7f0a0283;
  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0284;
  public static final int mtrl_card_checked_layer_id = 0x7f0a0285;
  public static final int mtrl_child_content_container = 0x7f0a0286;
  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0287;
  public static final int mtrl_motion_snapshot_view = 0x7f0a0288;
  public static final int mtrl_picker_fullscreen = 0x7f0a0289;
  public static final int mtrl_picker_header = 0x7f0a028a;
  public static final int mtrl_picker_header_selection_text = 0x7f0a028b;
  public static final int mtrl_picker_header_title_and_selection = 0x7f0a028c;
  public static final int mtrl_picker_header_toggle = 0x7f0a028d;
  public static final int mtrl_picker_text_input_date = 0x7f0a028e;
  public static final int mtrl_picker_text_input_range_end = 0x7f0a028f;
  public static final int mtrl_picker_text_input_range_start = 0x7f0a0290;
  public static final int mtrl_picker_title_text = 0x7f0a0291;
  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0292;
  public static final int multiply = 0x7f0a0293;
  public static final int multiselectCheckbox = 0x7f0a0294;
  public static final int nav_controller_view_tag = 0x7f0a0297;
  public static final int nav_host_fragment_container = 0x7f0a0299;
  public static final int navigation_bar_item_active_indicator_view = 0x7f0a029a;
  public static final int navigation_bar_item_icon_container = 0x7f0a029b;
  public static final int navigation_bar_item_icon_view = 0x7f0a029c;
  public static final int navigation_bar_item_labels_group = 0x7f0a029d;
  public static final int navigation_bar_item_large_label_view = 0x7f0a029e;
  public static final int navigation_bar_item_small_label_view = 0x7f0a029f;
  public static final int navigation_header_container = 0x7f0a02a0;
  public static final int neverCompleteToEnd = 0x7f0a02a2;
  public static final int neverCompleteToStart = 0x7f0a02a3;
  /**
   * The twelve new_account ids are consecutive blank finals, 0x7f0a02a4 to 0x7f0a02af, ordered by
   * name, so new_account_email comes before new_account_first_name.
   */
  public static final int new_account_email;
  public static final int new_account_first_name;
  public static final int new_account_last_name;
  public static final int new_account_marketing_checkbox;
  public static final int new_account_marketing_divider;
  public static final int new_account_password;
  public static final int new_account_scroll_view;
  public static final int new_account_submit;
  public static final int new_account_submit_container;
  public static final int new_account_tos_body;
  public static final int new_account_tos_checkbox;
  public static final int new_account_tos_row;
  public static final int noState = 0x7f0a02b4;
  public static final int none = 0x7f0a02ba;
  public static final int normal = 0x7f0a02bb;
  public static final int north = 0x7f0a02bc;
  public static final int notification_alert_badge = 0x7f0a02bd;
  public static final int notification_background = 0x7f0a02be;
  public static final int notification_count_badge = 0x7f0a02bf;
  public static final int notification_main_column = 0x7f0a02c0;
  public static final int notification_main_column_container = 0x7f0a02c1;
  public static final int off = 0x7f0a02c2;
  public static final int on = 0x7f0a02c3;
  public static final int onAttachStateChangeListener = 0x7f0a02c4;
  public static final int onDateChanged = 0x7f0a02c5;
  public static final int onboarding_banner_call_to_action = 0x7f0a02c8;
  public static final int onboarding_banner_contents = 0x7f0a02c9;
  public static final int onboarding_banner_dimiss = 0x7f0a02ca;
  public static final int onboarding_banner_divider = 0x7f0a02cb;
  public static final int onboarding_banner_image = 0x7f0a02cc;
  public static final int onboarding_banner_progress = 0x7f0a02cd;
  public static final int onboarding_banner_title = 0x7f0a02ce;
  public static final int onboarding_page_contents = 0x7f0a02cf;
  public static final int onboarding_page_image = 0x7f0a02d0;
  public static final int onboarding_page_subtitle = 0x7f0a02d1;
  public static final int onboarding_page_text_container = 0x7f0a02d2;
  public static final int onboarding_page_title = 0x7f0a02d3;
  public static final int one_line_button = 0x7f0a02d4;
  public static final int one_line_button_icon_end = 0x7f0a02d5;
  public static final int one_line_button_icon_start = 0x7f0a02d6;
  public static final int one_line_button_title = 0x7f0a02d7;
  public static final int original_text_color = 0x7f0a02da;
  public static final int outline = 0x7f0a02db;
  public static final int outward = 0x7f0a02dc;
  public static final int overshoot = 0x7f0a02dd;
  public static final int packed = 0x7f0a02de;
  public static final int parallax = 0x7f0a02e4;
  public static final int parent = 0x7f0a02e5;
  public static final int parentPanel = 0x7f0a02e6;
  public static final int parentRelative = 0x7f0a02e7;
  public static final int parent_matrix = 0x7f0a02e8;
  public static final int passcode_hint = 0x7f0a02e9;
  /**
   * password_or_sso_barrier is blank at 0x7f0a02ea, between the inline passcode_hint (0x7f0a02e9)
   * and password_toggle (0x7f0a02eb).
   */
  public static final int password_or_sso_barrier;
  public static final int password_toggle = 0x7f0a02eb;
  public static final int path = 0x7f0a02ec;
  public static final int pathRelative = 0x7f0a02ed;
  public static final int percent = 0x7f0a02f0;
  public static final int percent_text = 0x7f0a02f1;
  public static final int pin = 0x7f0a02f4;
  public static final int pin_keyboard = 0x7f0a02f5;
  public static final int position = 0x7f0a02f8;
  public static final int postLayout = 0x7f0a02f9;
  public static final int preview_container = 0x7f0a02fd;
  public static final int primaryContainer = 0x7f0a02fe;
  public static final int primaryImage = 0x7f0a02ff;
  public static final int primary_button = 0x7f0a0301;
  public static final int progress = 0x7f0a0302;
  /**
   * progressBar (0x7f0a0303), progress_bar (0x7f0a0304) and progressbar (0x7f0a0308) are three
   * distinct ids for names that read alike. Their sort order follows 'B', then '_', then 'b'.
   */
  public static final int progressBar = 0x7f0a0303;
  public static final int progress_bar = 0x7f0a0304;
  public static final int progress_circular = 0x7f0a0305;
  public static final int progress_horizontal = 0x7f0a0306;
  public static final int progressbar = 0x7f0a0308;
  public static final int quick_action_container = 0x7f0a030a;
  public static final int radio = 0x7f0a030b;
  public static final int radio_user_chooser = 0x7f0a030c;
  /**
   * The recaptcha ids are consecutive blank finals, 0x7f0a030e to 0x7f0a0310, ending one below the
   * inline rectangles.
   */
  public static final int recaptcha_code_additional_help;
  public static final int recaptcha_code_submit;
  public static final int recaptcha_web_view;
  public static final int rectangles = 0x7f0a0311;
  public static final int recycler_view = 0x7f0a0312;
  public static final int regular = 0x7f0a0314;
  /**
   * resendTwoFactorsuccessState (0x7f0a031a) and resetSsoUsername (0x7f0a031b) come before the
   * reset_password ids because 'n' precedes 't' and 'S' precedes '_'.
   */
  public static final int resendTwoFactorsuccessState;
  public static final int resetSsoUsername;
  /**
   * The six reset_password ids are consecutive, 0x7f0a031c to 0x7f0a0321, and the inline restart
   * follows at 0x7f0a0322.
   */
  public static final int reset_password_email_text_input;
  public static final int reset_password_error_text_view;
  public static final int reset_password_lead_in_text_view;
  public static final int reset_password_submit_button;
  public static final int reset_password_tail;
  public static final int reset_password_tail_text_input;
  public static final int restart = 0x7f0a0322;
  public static final int reverse = 0x7f0a0324;
  public static final int reverseSawtooth = 0x7f0a0325;
  public static final int right = 0x7f0a0328;
  public static final int rightToLeft = 0x7f0a0329;
  public static final int right_icon = 0x7f0a032a;
  public static final int right_overlay_icon = 0x7f0a032b;
  public static final int right_side = 0x7f0a032c;
  public static final int ripple_button = 0x7f0a032d;
  public static final int rootView = 0x7f0a032f;
  public static final int rounded = 0x7f0a0332;
  public static final int row_index_key = 0x7f0a0333;
  public static final int save_non_transition_alpha = 0x7f0a0335;
  public static final int save_overlay_view = 0x7f0a0336;
  public static final int sawtooth = 0x7f0a0337;
  public static final int scale = 0x7f0a0338;
  public static final int screen = 0x7f0a0339;
  public static final int scrollIndicatorDown = 0x7f0a033b;
  public static final int scrollIndicatorUp = 0x7f0a033c;
  public static final int scrollView = 0x7f0a033d;
  public static final int scrollable = 0x7f0a033f;
  public static final int search_badge = 0x7f0a0340;
  public static final int search_bar = 0x7f0a0341;
  public static final int search_button = 0x7f0a0342;
  public static final int search_close_btn = 0x7f0a0343;
  public static final int search_copy = 0x7f0a0344;
  public static final int search_edit_frame = 0x7f0a0345;
  public static final int search_go_btn = 0x7f0a0346;
  public static final int search_mag_icon = 0x7f0a0347;
  public static final int search_plate = 0x7f0a0348;
  public static final int search_src_text = 0x7f0a0349;
  public static final int search_view = 0x7f0a034a;
  public static final int search_voice_btn = 0x7f0a034b;
  /**
   * second_divider is blank at 0x7f0a034c, one below the inline secondary_button at 0x7f0a034d.
   */
  public static final int second_divider;
  public static final int secondary_button = 0x7f0a034d;
  public static final int select_dialog_listview = 0x7f0a0352;
  public static final int selected = 0x7f0a0353;
  public static final int selection_type = 0x7f0a0355;
  /**
   * send_login_email_submit is blank, and the static block gives it 0x7f0a035f.
   */
  public static final int send_login_email_submit;
  public static final int settings_button = 0x7f0a0367;
  public static final int shadow_compat = 0x7f0a0368;
  public static final int sharedValueSet = 0x7f0a036c;
  public static final int sharedValueUnset = 0x7f0a036d;
  public static final int shared_folder_manage_desc = 0x7f0a036e;
  public static final int shared_folder_manage_name = 0x7f0a036f;
  public static final int shortcut = 0x7f0a0370;
  /**
   * sign_in (0x7f0a0375) and sign_in_row (0x7f0a0376) are adjacent because the shorter name is a
   * prefix of the longer one.
   */
  public static final int sign_in;
  public static final int sign_in_row;
  /**
   * signup_email_text_view (0x7f0a0386) and signup_password_text_view (0x7f0a0387) are different
   * ids from email_text_view and login_password_text_view, even though the tails of the names
   * match.
   */
  public static final int signup_email_text_view;
  public static final int signup_password_text_view;
  public static final int sin = 0x7f0a0388;
  public static final int skipped = 0x7f0a038a;
  public static final int slide = 0x7f0a038b;
  public static final int sliding_pane_detail_container = 0x7f0a038c;
  public static final int sliding_pane_layout = 0x7f0a038d;
  public static final int small = 0x7f0a038e;
  public static final int smallListSubtitle = 0x7f0a038f;
  public static final int smallListTitle = 0x7f0a0390;
  public static final int small_button = 0x7f0a0391;
  public static final int small_button_extra_space = 0x7f0a0392;
  public static final int snackbar_action = 0x7f0a0393;
  public static final int snackbar_text = 0x7f0a0394;
  public static final int software = 0x7f0a0397;
  public static final int south = 0x7f0a0398;
  public static final int space = 0x7f0a0399;
  public static final int space_bar = 0x7f0a039a;
  public static final int space_bar_layout = 0x7f0a039b;
  public static final int space_upgrade_button = 0x7f0a039c;
  public static final int space_usage_text = 0x7f0a039d;
  public static final int spacer = 0x7f0a039e;
  public static final int special_effects_controller_view_tag = 0x7f0a039f;
  public static final int spinner = 0x7f0a03a0;
  public static final int spline = 0x7f0a03a2;
  public static final int split_action_bar = 0x7f0a03a3;
  public static final int spotlight_view = 0x7f0a03a4;
  public static final int spread = 0x7f0a03a5;
  public static final int spread_inside = 0x7f0a03a6;
  public static final int spring = 0x7f0a03a7;
  public static final int square = 0x7f0a03a8;
  public static final int squareByHeight = 0x7f0a03a9;
  public static final int squareByWidth = 0x7f0a03aa;
  public static final int src_atop = 0x7f0a03af;
  public static final int src_in = 0x7f0a03b0;
  public static final int src_over = 0x7f0a03b1;
  /**
   * The four sso ids are consecutive blank finals, 0x7f0a03b2 to 0x7f0a03b5, ending directly
   * before the inline standard at 0x7f0a03b6.
   */
  public static final int ssoLoginEmail;
  public static final int ssoLoginPanel;
  public static final int ssoLoginSubmit;
  public static final int ssoText;
  public static final int standard = 0x7f0a03b6;
  public static final int starImage = 0x7f0a03b7;
  public static final int start = 0x7f0a03b8;
  public static final int startHorizontal = 0x7f0a03b9;
  public static final int startToEnd = 0x7f0a03ba;
  public static final int startVertical = 0x7f0a03bb;
  public static final int staticLayout = 0x7f0a03bc;
  public static final int staticPostLayout = 0x7f0a03bd;
  public static final int statusImage = 0x7f0a03be;
  public static final int stop = 0x7f0a03c0;
  public static final int stretch = 0x7f0a03c1;
  public static final int submenuarrow = 0x7f0a03c3;
  public static final int submit_area = 0x7f0a03c4;
  public static final int subtitle = 0x7f0a03c5;
  /**
   * success_container is blank, and the static block gives it 0x7f0a03c8.
   */
  public static final int success_container;
  public static final int tabMode = 0x7f0a03cd;
  public static final int tab_layout = 0x7f0a03ce;
  /**
   * The tag_ ids are inline and consecutive from 0x7f0a03cf to 0x7f0a03dc. Being constants, they
   * can serve as case labels, unlike the blank ids.
   */
  public static final int tag_accessibility_actions = 0x7f0a03cf;
  public static final int tag_accessibility_clickable_spans = 0x7f0a03d0;
  public static final int tag_accessibility_heading = 0x7f0a03d1;
  public static final int tag_accessibility_pane_title = 0x7f0a03d2;
  public static final int tag_navigation_destination_id = 0x7f0a03d3;
  public static final int tag_on_apply_window_listener = 0x7f0a03d4;
  public static final int tag_on_receive_content_listener = 0x7f0a03d5;
  public static final int tag_on_receive_content_mime_types = 0x7f0a03d6;
  public static final int tag_screen_reader_focusable = 0x7f0a03d7;
  public static final int tag_state_description = 0x7f0a03d8;
  public static final int tag_transition_group = 0x7f0a03d9;
  public static final int tag_unhandled_key_event_manager = 0x7f0a03da;
  public static final int tag_unhandled_key_listeners = 0x7f0a03db;
  public static final int tag_window_insets_animation_callback = 0x7f0a03dc;
  public static final int task_checkbox = 0x7f0a03de;
  public static final int task_layout = 0x7f0a03df;
  public static final int task_text = 0x7f0a03e0;
  public static final int test_checkbox_android_button_tint = 0x7f0a03e6;
  public static final int test_checkbox_app_button_tint = 0x7f0a03e7;
  public static final int test_radiobutton_android_button_tint = 0x7f0a03e8;
  public static final int test_radiobutton_app_button_tint = 0x7f0a03e9;
  public static final int text = 0x7f0a03ea;
  public static final int text2 = 0x7f0a03eb;
  public static final int textSpacerNoButtons = 0x7f0a03ed;
  public static final int textSpacerNoTitle = 0x7f0a03ee;
  public static final int textWatcher = 0x7f0a03f1;
  public static final int text_input_end_icon = 0x7f0a03f2;
  public static final int text_input_error_icon = 0x7f0a03f3;
  public static final int text_input_start_icon = 0x7f0a03f4;
  public static final int textinput_counter = 0x7f0a03f6;
  public static final int textinput_error = 0x7f0a03f7;
  public static final int textinput_helper_text = 0x7f0a03f8;
  public static final int textinput_placeholder = 0x7f0a03f9;
  public static final int textinput_prefix_text = 0x7f0a03fa;
  public static final int textinput_suffix_text = 0x7f0a03fb;
  public static final int thin = 0x7f0a03fd;
  /**
   * third_divider is blank at 0x7f0a03fe, between thin and thumbnail.
   */
  public static final int third_divider;
  public static final int thumbnail = 0x7f0a03ff;
  public static final int thumbnail_container = 0x7f0a0400;
  public static final int thumbnail_text = 0x7f0a0401;
  public static final int time = 0x7f0a0402;
  public static final int tiny = 0x7f0a0403;
  public static final int title = 0x7f0a0404;
  public static final int titleDividerNoCustom = 0x7f0a0405;
  public static final int title_template = 0x7f0a0409;
  public static final int title_view = 0x7f0a040a;
  public static final int toolbar = 0x7f0a040c;
  public static final int top = 0x7f0a040d;
  public static final int topPanel = 0x7f0a040e;
  public static final int touch_outside = 0x7f0a0410;
  public static final int transition_current_scene = 0x7f0a0414;
  public static final int transition_layout_save = 0x7f0a0415;
  public static final int transition_position = 0x7f0a0416;
  public static final int transition_scene_layoutid_cache = 0x7f0a0417;
  public static final int transition_transform = 0x7f0a0418;
  public static final int triangle = 0x7f0a0419;
  /**
   * troubleLoggingIn is blank at 0x7f0a041a, one above triangle.
   */
  public static final int troubleLoggingIn;
  /**
   * The twoFactor ids twoFactorCodeDidntReceiveHelpButton, twoFactorCodeDidntReceiveNewButton and
   * twoFactorSuccess are consecutive blank finals, 0x7f0a041b to 0x7f0a041d.
   */
  public static final int twoFactorCodeDidntReceiveHelpButton;
  public static final int twoFactorCodeDidntReceiveNewButton;
  public static final int twoFactorSuccess;
  public static final int twoLineListTitle = 0x7f0a041e;
  public static final int twoLineSubtitle = 0x7f0a041f;
  public static final int two_line_button_body = 0x7f0a0420;
  public static final int two_line_button_image = 0x7f0a0421;
  public static final int two_line_button_title = 0x7f0a0422;
  /**
   * twofactorCodeDidntReceiveText (0x7f0a0423) is not next to the twoFactor ids because its
   * lower-case 'f' sorts after '_'. That places it after two_line_button_title at 0x7f0a0422.
   */
  public static final int twofactorCodeDidntReceiveText;
  public static final int unchecked = 0x7f0a0424;
  public static final int uniform = 0x7f0a0425;
  public static final int unlabeled = 0x7f0a0426;
  public static final int up = 0x7f0a0427;
  public static final int user_account_dropdown = 0x7f0a042b;
  public static final int user_chooser_subtitle = 0x7f0a042c;
  public static final int user_chooser_title = 0x7f0a042d;
  public static final int user_name = 0x7f0a042e;
  public static final int user_switch_avatar_badge = 0x7f0a042f;
  public static final int value = 0x7f0a0430;
  public static final int vertical_only = 0x7f0a0432;
  public static final int view = 0x7f0a0433;
  public static final int view_model_state_saving_id = 0x7f0a0435;
  public static final int view_offset_helper = 0x7f0a0436;
  public static final int view_transition = 0x7f0a0437;
  public static final int view_tree_lifecycle_owner = 0x7f0a0438;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0439;
  public static final int view_tree_saved_state_registry_owner = 0x7f0a043a;
  public static final int view_tree_view_model_store_owner = 0x7f0a043b;
  public static final int visible = 0x7f0a043c;
  public static final int visible_removing_fragment_view_tag = 0x7f0a043d;
  public static final int warn = 0x7f0a043e;
  public static final int webview = 0x7f0a0440;
  /**
   * webview_progress_bar is the last blank final, 0x7f0a0441, right after the inline webview at
   * 0x7f0a0440.
   */
  public static final int webview_progress_bar;
  public static final int west = 0x7f0a0447;
  public static final int wide = 0x7f0a0448;
  public static final int withinBounds = 0x7f0a044a;
  public static final int wrap = 0x7f0a044c;
  public static final int wrap_content = 0x7f0a044d;
  public static final int wrap_content_constrained = 0x7f0a044e;
  public static final int x_left = 0x7f0a0450;
  public static final int x_right = 0x7f0a0451;
  /**
   * zero_corner_chip, at 0x7f0a0454, holds the highest value in the class.
   */
  public static final int zero_corner_chip = 0x7f0a0454;

  // These ids are assigned at class initialization, so they are not inlined as compile-time constants.
  static {
    // Each line sets one blank final declared above. No line reads another field, so reordering
    // these lines changes no value. Reading any of these fields from another class starts this
    // block if the class is not yet initialized, while reading only inline constants does not.
    // account_confirmation_already_have_account prints as 2131361842.
    account_confirmation_already_have_account = 0x7f0a0032;
    account_confirmation_display_name = 0x7f0a0033;
    account_confirmation_email = 0x7f0a0034;
    account_confirmation_leadin = 0x7f0a0035;
    account_confirmation_marketing_checkbox = 0x7f0a0036;
    account_confirmation_submit = 0x7f0a0037;
    account_confirmation_tos_body = 0x7f0a0038;
    account_confirmation_tos_checkbox = 0x7f0a0039;
    // This is the last of the nine account_confirmation values, 0x7f0a0032 to 0x7f0a003a. In
    // decimal it is 2131361850.
    account_confirmation_tos_row = 0x7f0a003a;
    already_have_account = 0x7f0a009b;
    appleSignIn = 0x7f0a00ae;
    authErrorView = 0x7f0a00b2;
    auth_view_separator_one = 0x7f0a00b5;
    auth_view_separator_two = 0x7f0a00b6;
    avatar = 0x7f0a00bd;
    // container's value is written only here, so searching the declarations for 0x7f0a0122 finds
    // nothing. In decimal it is 2131362082.
    container = 0x7f0a0122;
    createAccount = 0x7f0a012d;
    dbx_toolbar = 0x7f0a013a;
    email_text_view = 0x7f0a0187;
    enterTwoFactorCodeAdditionalHelp = 0x7f0a018e;
    enterTwoFactorCodeDidntReceive = 0x7f0a018f;
    enterTwoFactorCodeEditText = 0x7f0a0190;
    enterTwoFactorCodeInput = 0x7f0a0191;
    enterTwoFactorCodeSubmitButton = 0x7f0a0192;
    enterTwoFactorCodeText = 0x7f0a0193;
    enter_email_container = 0x7f0a0194;
    enter_password_forgot_password = 0x7f0a0195;
    enter_password_input = 0x7f0a0196;
    enter_password_leadin = 0x7f0a0197;
    enter_password_submit = 0x7f0a0198;
    first_divider = 0x7f0a01b3;
    // fragment_container is one above frag_container's 0x7f0a01c3. In decimal it is 2131362244.
    fragment_container = 0x7f0a01c4;
    googleSignIn = 0x7f0a01cd;
    google_signin = 0x7f0a01ce;
    loading_container = 0x7f0a0230;
    // loginEmail is the first of the login run, 2131362361 in decimal.
    loginEmail = 0x7f0a0239;
    loginEmailSuggestion = 0x7f0a023a;
    loginEmailTextView = 0x7f0a023b;
    loginPanel = 0x7f0a023c;
    loginPassword = 0x7f0a023d;
    loginPasswordTextView = 0x7f0a023e;
    loginSsoMessage = 0x7f0a0240;
    loginSubmit = 0x7f0a0241;
    login_password_text_view = 0x7f0a0242;
    magic_link_email = 0x7f0a0249;
    magic_link_error = 0x7f0a024a;
    magic_link_leadin = 0x7f0a024b;
    // This starts the twelve new_account values. The first, 0x7f0a02a4, is 2131362468 in decimal.
    new_account_email = 0x7f0a02a4;
    new_account_first_name = 0x7f0a02a5;
    new_account_last_name = 0x7f0a02a6;
    new_account_marketing_checkbox = 0x7f0a02a7;
    new_account_marketing_divider = 0x7f0a02a8;
    new_account_password = 0x7f0a02a9;
    new_account_scroll_view = 0x7f0a02aa;
    new_account_submit = 0x7f0a02ab;
    new_account_submit_container = 0x7f0a02ac;
    new_account_tos_body = 0x7f0a02ad;
    new_account_tos_checkbox = 0x7f0a02ae;
    new_account_tos_row = 0x7f0a02af;
    password_or_sso_barrier = 0x7f0a02ea;
    // This starts the recaptcha run. 0x7f0a030e is 2131362574 in decimal.
    recaptcha_code_additional_help = 0x7f0a030e;
    recaptcha_code_submit = 0x7f0a030f;
    recaptcha_web_view = 0x7f0a0310;
    resendTwoFactorsuccessState = 0x7f0a031a;
    resetSsoUsername = 0x7f0a031b;
    reset_password_email_text_input = 0x7f0a031c;
    reset_password_error_text_view = 0x7f0a031d;
    reset_password_lead_in_text_view = 0x7f0a031e;
    reset_password_submit_button = 0x7f0a031f;
    reset_password_tail = 0x7f0a0320;
    reset_password_tail_text_input = 0x7f0a0321;
    // second_divider's 0x7f0a034c is 2131362636 in decimal.
    second_divider = 0x7f0a034c;
    send_login_email_submit = 0x7f0a035f;
    sign_in = 0x7f0a0375;
    sign_in_row = 0x7f0a0376;
    signup_email_text_view = 0x7f0a0386;
    signup_password_text_view = 0x7f0a0387;
    // This starts the sso run. 0x7f0a03b2 is 2131362738 in decimal.
    ssoLoginEmail = 0x7f0a03b2;
    ssoLoginPanel = 0x7f0a03b3;
    ssoLoginSubmit = 0x7f0a03b4;
    ssoText = 0x7f0a03b5;
    success_container = 0x7f0a03c8;
    third_divider = 0x7f0a03fe;
    troubleLoggingIn = 0x7f0a041a;
    twoFactorCodeDidntReceiveHelpButton = 0x7f0a041b;
    twoFactorCodeDidntReceiveNewButton = 0x7f0a041c;
    twoFactorSuccess = 0x7f0a041d;
    twofactorCodeDidntReceiveText = 0x7f0a0423;
    // This is the final assignment. After it runs, every blank final holds its value, and
    // webview_progress_bar reads as 2131362881.
    webview_progress_bar = 0x7f0a0441;
  }
}
