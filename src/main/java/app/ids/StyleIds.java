/*
 * Holds a flat table of named int values that other code reads by field name; there are no
 * methods, only fields and one static initializer. Most fields carry their value in the
 * declaration, which makes them constant variables: the Java compiler copies the number into each
 * class that reads them, and a reader keeps the old number until it is recompiled. A few dozen
 * fields, among the Body, Dbx, DigButton, TextAppearance_Dig and Base_BottomSheetDialog names, are
 * blank finals that the static initializer at the end sets once during class initialization, so
 * reads of them go through this class at run time. Declarations are sorted by name character by
 * character, while the numbers follow their own sequence, so neighbours in the file are not always
 * neighbours in value.
 */
package app.ids;

/**
 * Declared final so no subclass can extend the table. No constructor is written, so the compiler
 * supplies a public no-argument one, and an instance carries no state because every field is
 * static.
 */
public final class StyleIds {
    /**
     * The value sits in the declaration, so the compiler copies 2132017152 into any class that
     * reads ActionSheet, and such a field can serve as a switch case label or an annotation
     * element value. From here down to AppBarStyle the numbers rise by one per line, 2132017152
     * through 2132017162.
     */
    public static final int ActionSheet = 2132017152;
    public static final int ActivationModuleBackground = 2132017153;
    public static final int AlertDialog_AppCompat = 2132017154;
    public static final int AlertDialog_AppCompat_Light = 2132017155;
    public static final int AndroidThemeColorAccentYellow = 2132017156;
    public static final int Animation_AppCompat_Dialog = 2132017157;
    public static final int Animation_AppCompat_DropDownUp = 2132017158;
    public static final int Animation_AppCompat_Tooltip = 2132017159;
    public static final int Animation_Design_BottomSheetDialog = 2132017160;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2132017161;
    public static final int AppBarStyle = 2132017162;
    /**
     * AppBarStyle holds 2132017162 and this field 2132017164; no field in this class holds
     * 2132017163, so adding one to the previous field's value does not give this one.
     */
    public static final int AutoCompleteInput = 2132017164;
    /**
     * BaseDbx names are declared ahead of Base_ names because names are ordered by character code
     * and 'D' comes before '_'. Their values, 2132017441 through 2132017445, lie above the last
     * Base_Widget_MaterialComponents entry at 2132017436, so file order and value order part ways
     * here.
     */
    public static final int BaseDbxAlertDialog = 2132017441;
    public static final int BaseDbxDialog = 2132017442;
    public static final int BaseDbxRadioButtonBlue = 2132017443;
    public static final int BaseDbxSpinner = 2132017444;
    public static final int BaseDbxToolbar = 2132017445;
    /**
     * The Base_ values resume at 2132017165, one past AutoCompleteInput, and climb from there,
     * while the BaseDbx block just above stays higher.
     */
    public static final int Base_AlertDialog_AppCompat = 2132017165;
    public static final int Base_AlertDialog_AppCompat_Light = 2132017166;
    public static final int Base_Animation_AppCompat_Dialog = 2132017167;
    public static final int Base_Animation_AppCompat_DropDownUp = 2132017168;
    public static final int Base_Animation_AppCompat_Tooltip = 2132017169;
    /**
     * Declared without a value, so this is a blank final that the static initializer sets to
     * 2132017170, the number between Base_Animation_AppCompat_Tooltip at 2132017169 and
     * Base_CardView at 2132017171. Because it is not a constant variable, readers fetch it from
     * this class at run time instead of inlining it, and it cannot be used as a switch case label
     * or an annotation element value.
     */
    public static final int Base_BottomSheetDialog;
    public static final int Base_CardView = 2132017171;
    /**
     * Declared before Base_DialogWindowTitle_AppCompat because 'B' comes before '_', yet its value
     * 2132017173 is one above that field's 2132017172, so the value sequence takes the underscore
     * name first.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2132017173;
    public static final int Base_DialogWindowTitle_AppCompat = 2132017172;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132017174;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132017175;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132017176;
    public static final int Base_NoActionBar = 2132017177;
    public static final int Base_NoActionBar_VersionSpecific = 2132017178;
    /**
     * The Base_TextAppearance run goes without a break from 2132017179 here to 2132017230 at
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title, one value per line across fifty-two
     * lines.
     */
    public static final int Base_TextAppearance_AppCompat = 2132017179;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2132017180;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2132017181;
    public static final int Base_TextAppearance_AppCompat_Button = 2132017182;
    public static final int Base_TextAppearance_AppCompat_Caption = 2132017183;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2132017184;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2132017185;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2132017186;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2132017187;
    public static final int Base_TextAppearance_AppCompat_Headline = 2132017188;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2132017189;
    public static final int Base_TextAppearance_AppCompat_Large = 2132017190;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132017191;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132017192;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132017193;
    public static final int Base_TextAppearance_AppCompat_Medium = 2132017194;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132017195;
    public static final int Base_TextAppearance_AppCompat_Menu = 2132017196;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2132017197;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132017198;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132017199;
    public static final int Base_TextAppearance_AppCompat_Small = 2132017200;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132017201;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2132017202;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132017203;
    public static final int Base_TextAppearance_AppCompat_Title = 2132017204;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132017205;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2132017206;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132017207;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132017208;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132017209;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132017210;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132017211;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132017212;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132017213;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132017214;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132017215;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132017216;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132017217;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132017218;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132017219;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132017220;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132017221;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132017222;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132017223;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2132017224;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2132017225;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132017226;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132017227;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132017228;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132017229;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132017230;
    /**
     * Base_ThemeOverlay names come before Base_Theme_ names because 'O' sorts below '_', yet their
     * values, 2132017274 to 2132017289, sit above the Base_Theme_ block's 2132017231 to
     * 2132017270.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2132017274;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132017275;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2132017276;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132017277;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132017278;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132017279;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2132017280;
    public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2132017281;
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 2132017282;
    public static final int Base_ThemeOverlay_Material3_Dialog = 2132017283;
    public static final int Base_ThemeOverlay_Material3_TextInputEditText = 2132017284;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132017285;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132017286;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132017287;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132017288;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132017289;
    /**
     * Base_Theme_ values start at 2132017231, the next number after the Base_TextAppearance run
     * ends at 2132017230.
     */
    public static final int Base_Theme_AppCompat = 2132017231;
    public static final int Base_Theme_AppCompat_CompactMenu = 2132017232;
    public static final int Base_Theme_AppCompat_Dialog = 2132017233;
    /**
     * DialogWhenLarge is declared before the Dialog_ variants because 'W' sorts below '_', but is
     * numbered after them: Dialog 2132017233, Dialog_Alert 2132017234, Dialog_FixedSize
     * 2132017235, Dialog_MinWidth 2132017236, and this field 2132017237.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132017237;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2132017234;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132017235;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132017236;
    /**
     * The Light variants continue at 2132017238 and repeat the same pattern: Light_DialogWhenLarge
     * holds 2132017244, one past Light_Dialog_MinWidth at 2132017243, despite being declared above
     * it.
     */
    public static final int Base_Theme_AppCompat_Light = 2132017238;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132017239;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2132017240;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132017244;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132017241;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132017242;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132017243;
    /**
     * Base_Theme_Dig takes 2132017245, directly after Base_Theme_AppCompat_Light_DialogWhenLarge
     * at 2132017244.
     */
    public static final int Base_Theme_Dig = 2132017245;
    public static final int Base_Theme_Material3_Dark = 2132017246;
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 2132017247;
    public static final int Base_Theme_Material3_Dark_Dialog = 2132017248;
    public static final int Base_Theme_Material3_Light = 2132017249;
    public static final int Base_Theme_Material3_Light_BottomSheetDialog = 2132017250;
    public static final int Base_Theme_Material3_Light_Dialog = 2132017251;
    /**
     * The MaterialComponents themes run from 2132017252 to 2132017270 with the same
     * DialogWhenLarge ordering: Base_Theme_MaterialComponents_DialogWhenLarge is 2132017260, after
     * Dialog_MinWidth at 2132017259, and the Light form is 2132017270, after Light_Dialog_MinWidth
     * at 2132017269.
     */
    public static final int Base_Theme_MaterialComponents = 2132017252;
    public static final int Base_Theme_MaterialComponents_Bridge = 2132017253;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2132017254;
    public static final int Base_Theme_MaterialComponents_Dialog = 2132017255;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132017260;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132017256;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132017257;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132017258;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132017259;
    public static final int Base_Theme_MaterialComponents_Light = 2132017261;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132017262;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132017263;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132017264;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132017265;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132017270;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132017266;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132017267;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132017268;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132017269;
    /**
     * Base_ToolbarActivity is 2132017290 and Base_ToolbarActivity_Transparent 2132017292; no field
     * in this class holds 2132017291.
     */
    public static final int Base_ToolbarActivity = 2132017290;
    public static final int Base_ToolbarActivity_Transparent = 2132017292;
    public static final int Base_ToolbarActivity_VersionSpecific = 2132017293;
    /**
     * Within Base_V14 the ThemeOverlay names again precede the Theme_ names by character order,
     * while their values 2132017309 to 2132017313 follow the Theme_ values 2132017294 to
     * 2132017308.
     */
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132017309;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132017310;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132017311;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132017312;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132017313;
    public static final int Base_V14_Theme_Material3_Dark = 2132017294;
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2132017295;
    public static final int Base_V14_Theme_Material3_Dark_Dialog = 2132017296;
    public static final int Base_V14_Theme_Material3_Light = 2132017297;
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2132017298;
    public static final int Base_V14_Theme_Material3_Light_Dialog = 2132017299;
    public static final int Base_V14_Theme_MaterialComponents = 2132017300;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132017301;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132017302;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132017303;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2132017304;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132017305;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132017306;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132017307;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132017308;
    /**
     * The Base_V21 ThemeOverlay entries hold 2132017322 to 2132017324, above the Base_V21 Theme_
     * entries that follow at 2132017314 to 2132017321.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132017322;
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2132017323;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132017324;
    public static final int Base_V21_Theme_AppCompat = 2132017314;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2132017315;
    public static final int Base_V21_Theme_AppCompat_Light = 2132017316;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132017317;
    public static final int Base_V21_Theme_MaterialComponents = 2132017318;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 2132017319;
    public static final int Base_V21_Theme_MaterialComponents_Light = 2132017320;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132017321;
    /**
     * V22, V23, V24, V26 and V28 names follow one another in both name and value order, from
     * 2132017325 up to 2132017337.
     */
    public static final int Base_V22_Theme_AppCompat = 2132017325;
    public static final int Base_V22_Theme_AppCompat_Light = 2132017326;
    public static final int Base_V23_Theme_AppCompat = 2132017327;
    public static final int Base_V23_Theme_AppCompat_Light = 2132017328;
    public static final int Base_V24_Theme_Material3_Dark = 2132017329;
    public static final int Base_V24_Theme_Material3_Dark_Dialog = 2132017330;
    public static final int Base_V24_Theme_Material3_Light = 2132017331;
    public static final int Base_V24_Theme_Material3_Light_Dialog = 2132017332;
    public static final int Base_V26_Theme_AppCompat = 2132017333;
    public static final int Base_V26_Theme_AppCompat_Light = 2132017334;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2132017335;
    public static final int Base_V28_Theme_AppCompat = 2132017336;
    public static final int Base_V28_Theme_AppCompat_Light = 2132017337;
    /**
     * Base_V7_ names come after Base_V28_ because comparison is by character, and '7' is greater
     * than '2', not by the number the digits spell. Inside V7 the ThemeOverlay entry, 2132017342,
     * again precedes the Theme_ entries at 2132017338 to 2132017341.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132017342;
    public static final int Base_V7_Theme_AppCompat = 2132017338;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2132017339;
    public static final int Base_V7_Theme_AppCompat_Light = 2132017340;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132017341;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132017343;
    public static final int Base_V7_Widget_AppCompat_EditText = 2132017344;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2132017345;
    /**
     * Base_Widget_AppCompat values run from 2132017346 to 2132017403, continuing on from
     * Base_V7_Widget_AppCompat_Toolbar at 2132017345.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2132017346;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132017347;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132017348;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132017349;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132017350;
    public static final int Base_Widget_AppCompat_ActionButton = 2132017351;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132017352;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132017353;
    public static final int Base_Widget_AppCompat_ActionMode = 2132017354;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2132017355;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132017356;
    public static final int Base_Widget_AppCompat_Button = 2132017357;
    /**
     * ButtonBar is declared before Button_Borderless because 'B' sorts below '_', though its value
     * 2132017363 is above the five Button_ variants at 2132017358 to 2132017362.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2132017363;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132017364;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2132017358;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132017359;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132017360;
    public static final int Base_Widget_AppCompat_Button_Colored = 2132017361;
    public static final int Base_Widget_AppCompat_Button_Small = 2132017362;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132017365;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132017366;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132017367;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132017368;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132017369;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132017370;
    public static final int Base_Widget_AppCompat_EditText = 2132017371;
    public static final int Base_Widget_AppCompat_ImageButton = 2132017372;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2132017373;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132017374;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132017375;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132017376;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132017377;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132017378;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132017379;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132017380;
    public static final int Base_Widget_AppCompat_ListMenuView = 2132017381;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2132017382;
    public static final int Base_Widget_AppCompat_ListView = 2132017383;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2132017384;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2132017385;
    public static final int Base_Widget_AppCompat_PopupMenu = 2132017386;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132017387;
    public static final int Base_Widget_AppCompat_PopupWindow = 2132017388;
    public static final int Base_Widget_AppCompat_ProgressBar = 2132017389;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132017390;
    public static final int Base_Widget_AppCompat_RatingBar = 2132017391;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132017392;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2132017393;
    public static final int Base_Widget_AppCompat_SearchView = 2132017394;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132017395;
    public static final int Base_Widget_AppCompat_SeekBar = 2132017396;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132017397;
    public static final int Base_Widget_AppCompat_Spinner = 2132017398;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132017399;
    public static final int Base_Widget_AppCompat_TextView = 2132017400;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132017401;
    public static final int Base_Widget_AppCompat_Toolbar = 2132017402;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132017403;
    /**
     * Base_Widget_Design_TabLayout takes 2132017404, right after the last Base_Widget_AppCompat
     * value 2132017403.
     */
    public static final int Base_Widget_Design_TabLayout = 2132017404;
    /**
     * Base_Widget_Material3 values run from 2132017405 to 2132017422.
     */
    public static final int Base_Widget_Material3_ActionBar_Solid = 2132017405;
    public static final int Base_Widget_Material3_ActionMode = 2132017406;
    public static final int Base_Widget_Material3_CardView = 2132017407;
    public static final int Base_Widget_Material3_Chip = 2132017408;
    public static final int Base_Widget_Material3_CollapsingToolbar = 2132017409;
    public static final int Base_Widget_Material3_CompoundButton_CheckBox = 2132017410;
    public static final int Base_Widget_Material3_CompoundButton_RadioButton = 2132017411;
    public static final int Base_Widget_Material3_CompoundButton_Switch = 2132017412;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 2132017413;
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2132017414;
    public static final int Base_Widget_Material3_FloatingActionButton = 2132017415;
    public static final int Base_Widget_Material3_FloatingActionButton_Large = 2132017416;
    public static final int Base_Widget_Material3_Light_ActionBar_Solid = 2132017417;
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132017418;
    public static final int Base_Widget_Material3_Snackbar = 2132017419;
    public static final int Base_Widget_Material3_TabLayout = 2132017420;
    public static final int Base_Widget_Material3_TabLayout_OnSurface = 2132017421;
    public static final int Base_Widget_Material3_TabLayout_Secondary = 2132017422;
    /**
     * Base_Widget_MaterialComponents values run from 2132017423 to 2132017436; the next values in
     * sequence belong to the BaseDbx block declared far above.
     */
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132017423;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132017424;
    public static final int Base_Widget_MaterialComponents_Chip = 2132017425;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132017426;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132017427;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2132017428;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132017429;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132017430;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132017431;
    public static final int Base_Widget_MaterialComponents_Slider = 2132017432;
    public static final int Base_Widget_MaterialComponents_Snackbar = 2132017433;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132017434;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132017435;
    public static final int Base_Widget_MaterialComponents_TextView = 2132017436;
    /**
     * A blank final that the static initializer sets to 2132017447, one below Body_AllCaps at
     * 2132017448. Readers load it from this class at run time, so a change to its assignment
     * reaches them without recompiling them.
     */
    public static final int Body;
    public static final int Body_AllCaps = 2132017448;
    public static final int Body_AlwaysDark = 2132017449;
    public static final int Body_AlwaysDark_Shadow = 2132017450;
    public static final int Body_Bold = 2132017451;
    public static final int Body_Bold_AllCaps = 2132017452;
    public static final int Body_Bold_AlwaysDark = 2132017453;
    public static final int Body_Bold_AlwaysDark_Shadow = 2132017454;
    public static final int Body_Bold_Error = 2132017455;
    public static final int Body_Bold_Faint = 2132017456;
    public static final int Body_Bold_Link = 2132017457;
    /**
     * Blank final set to 2132017458 in the static initializer, filling the step between
     * Body_Bold_Link at 2132017457 and Body_Bold_SingleLine at 2132017459.
     */
    public static final int Body_Bold_Link_SingleLine;
    public static final int Body_Bold_SingleLine = 2132017459;
    public static final int Body_Bold_SingleLine_End = 2132017460;
    public static final int Body_Bold_TwoLines = 2132017461;
    /**
     * Body_Faint, Body_Faint_SingleLine and Body_Large are consecutive blank finals given
     * 2132017462, 2132017463 and 2132017464, which carry on directly from Body_Bold_TwoLines at
     * 2132017461.
     */
    public static final int Body_Faint;
    public static final int Body_Faint_SingleLine;
    public static final int Body_Large;
    public static final int Body_Large_AlwaysDark = 2132017465;
    public static final int Body_Large_Bold = 2132017466;
    public static final int Body_Large_Bold_SingleLine = 2132017467;
    public static final int Body_Large_Bold_SingleLine_End = 2132017468;
    public static final int Body_Large_Bold_TwoLines = 2132017469;
    public static final int Body_Large_Error = 2132017470;
    public static final int Body_Large_Faint = 2132017471;
    public static final int Body_Large_Link = 2132017472;
    /**
     * Blank final given 2132017473, between Body_Large_Link at 2132017472 and Body_Link at
     * 2132017474.
     */
    public static final int Body_Large_SingleLine;
    public static final int Body_Link = 2132017474;
    public static final int Body_Medium = 2132017475;
    public static final int Body_Medium_SingleLine = 2132017476;
    /**
     * Blank final given 2132017477, between Body_Medium_SingleLine at 2132017476 and
     * Body_SingleLine_End at 2132017478.
     */
    public static final int Body_SingleLine;
    public static final int Body_SingleLine_End = 2132017478;
    public static final int Body_Small = 2132017479;
    public static final int Body_Small_AlwaysDark = 2132017480;
    public static final int Body_Small_Bold = 2132017481;
    /**
     * Blank final given 2132017482, between Body_Small_Bold at 2132017481 and Body_Small_Faint at
     * 2132017483.
     */
    public static final int Body_Small_Error;
    public static final int Body_Small_Faint = 2132017483;
    /**
     * Blank final given 2132017484, between Body_Small_Faint at 2132017483 and
     * Body_Small_InverseActual at 2132017485.
     */
    public static final int Body_Small_Faint_SingleLine;
    public static final int Body_Small_InverseActual = 2132017485;
    public static final int Body_Small_Link = 2132017486;
    public static final int Body_Small_SingleLine = 2132017487;
    /**
     * Blank final given 2132017488, between Body_Small_SingleLine at 2132017487 and Body_TwoLines
     * at 2132017489.
     */
    public static final int Body_Small_Warning;
    public static final int Body_TwoLines = 2132017489;
    public static final int Body_XSmall = 2132017490;
    public static final int Body_XSmall_Bold = 2132017491;
    public static final int Body_XSmall_Bold_Faint = 2132017492;
    /**
     * CardView continues the sequence at 2132017493, one past Body_XSmall_Bold_Faint at
     * 2132017492.
     */
    public static final int CardView = 2132017493;
    public static final int CardView_Dark = 2132017494;
    public static final int CardView_Light = 2132017495;
    public static final int CollapsingToolbarStyle = 2132017496;
    public static final int DarkDivider = 2132017497;
    public static final int DauthUserChooserDivider = 2132017498;
    /**
     * Dbx values start here at 2132017499 and, counting the blank finals set in the static
     * initializer, run one per declaration up to DbxToolbarTitleText at 2132017540.
     */
    public static final int DbxActionBarIcon = 2132017499;
    public static final int DbxActionModeOverflowButtonStyle = 2132017500;
    public static final int DbxActionModeStyle = 2132017501;
    public static final int DbxActionModeTitleTextStyle = 2132017502;
    public static final int DbxAlertDialog = 2132017503;
    public static final int DbxAlertDialogStyle = 2132017504;
    /**
     * Blank final given 2132017505, between DbxAlertDialogStyle at 2132017504 and DbxBackButton at
     * 2132017506.
     */
    public static final int DbxAvatarBadgeCount;
    public static final int DbxBackButton = 2132017506;
    /**
     * Blank final given 2132017507, one below DbxCheckBox_AlwaysDark at 2132017508.
     */
    public static final int DbxCheckBox;
    public static final int DbxCheckBox_AlwaysDark = 2132017508;
    public static final int DbxDarkActionBarIcon = 2132017509;
    public static final int DbxDatePicker = 2132017510;
    public static final int DbxDialog = 2132017511;
    public static final int DbxDialogWindowTitle = 2132017512;
    public static final int DbxDrawerAccountSwitcher = 2132017513;
    public static final int DbxDrawerItem = 2132017514;
    public static final int DbxFloatingActionButton = 2132017515;
    public static final int DbxFullscreenDialog = 2132017516;
    public static final int DbxImageButton = 2132017517;
    public static final int DbxIndeterminantProgress = 2132017518;
    /**
     * The DbxIndeterminantProgress family mixes inline and blank-final fields but its values still
     * follow declaration order: base 2132017518, Blue 2132017519, Small 2132017520, Small_Blue
     * 2132017521, Small_White 2132017522, White 2132017523.
     */
    public static final int DbxIndeterminantProgress_Blue;
    public static final int DbxIndeterminantProgress_Small = 2132017520;
    public static final int DbxIndeterminantProgress_Small_Blue;
    public static final int DbxIndeterminantProgress_Small_White;
    public static final int DbxIndeterminantProgress_White;
    public static final int DbxListItem = 2132017524;
    public static final int DbxListItem_ManyLineSubtitle = 2132017525;
    /**
     * Six blank finals in a row, from Progressbar to TwoLineSubtitle, take 2132017526 through
     * 2132017531, between DbxListItem_ManyLineSubtitle at 2132017525 and
     * DbxPreviewToolbarTitleText at 2132017532.
     */
    public static final int DbxListItem_Progressbar;
    public static final int DbxListItem_RightCheckbox;
    public static final int DbxListItem_RightIcon;
    public static final int DbxListItem_RightText;
    public static final int DbxListItem_Switch;
    public static final int DbxListItem_TwoLineSubtitle;
    public static final int DbxPreviewToolbarTitleText = 2132017532;
    /**
     * From here to DbxToolbarTitleText every field except DbxSpinner, which is inline at
     * 2132017536, is a blank final; their values are 2132017533, 2132017534, 2132017535, then
     * 2132017537 through 2132017540.
     */
    public static final int DbxProgressBar_Circular;
    public static final int DbxProgressBar_Horizontal;
    public static final int DbxRadioButtonBlue;
    public static final int DbxSpinner = 2132017536;
    public static final int DbxSwitchBlue;
    public static final int DbxToggleBlue;
    public static final int DbxToolbarSubtitleText;
    public static final int DbxToolbarTitleText;
    /**
     * DialogButtonText and its Neutral variant hold 2132017541 and 2132017542.
     */
    public static final int DialogButtonText = 2132017541;
    public static final int DialogButtonText_Neutral = 2132017542;
    /**
     * DigBadge is 2132017545; the value below it, 2132017544, belongs to Dig_Star_Toggle, which is
     * declared much lower because '_' sorts after every letter.
     */
    public static final int DigBadge = 2132017545;
    public static final int DigButton = 2132017546;
    /**
     * Declared before the DigButton_ variants because 'S' sorts below '_', though its value
     * 2132017558 is higher than all of them, the highest being DigButton_Text_Outline at
     * 2132017556.
     */
    public static final int DigButtonShapeAppearance = 2132017558;
    public static final int DigButton_Contained = 2132017547;
    /**
     * Blank final given 2132017548, between DigButton_Contained at 2132017547 and
     * DigButton_Contained_Text at 2132017549.
     */
    public static final int DigButton_Contained_Opacity;
    public static final int DigButton_Contained_Text = 2132017549;
    public static final int DigButton_Contained_Text_Outline = 2132017550;
    public static final int DigButton_FloatingAction = 2132017551;
    public static final int DigButton_Opacity = 2132017552;
    public static final int DigButton_Primary = 2132017553;
    public static final int DigButton_Text = 2132017554;
    /**
     * Two above DigButton_Text at 2132017554; no field in this class holds 2132017555, and none
     * holds 2132017557 before DigButtonShapeAppearance at 2132017558.
     */
    public static final int DigButton_Text_Outline = 2132017556;
    public static final int DigChip_Choice = 2132017559;
    public static final int DigChip_TextAppearance = 2132017560;
    public static final int DigDivider = 2132017561;
    /**
     * DigDrawerArrowToggle is 2132017565 while DigDivider is 2132017561; no field in this class
     * holds the three values between them.
     */
    public static final int DigDrawerArrowToggle = 2132017565;
    public static final int DigErrorTextAppearance = 2132017566;
    public static final int DigFloatingActionButton = 2132017567;
    public static final int DigIconButton = 2132017568;
    public static final int DigIconButton_Opacity = 2132017569;
    public static final int DigIconButton_Outline = 2132017570;
    public static final int DigIconButton_Primary = 2132017571;
    public static final int DigIconButton_Transparent = 2132017572;
    public static final int DigIllustration = 2132017573;
    public static final int DigIllustration_Hero = 2132017574;
    public static final int DigIllustration_Hero_AspectRatio1to1 = 2132017575;
    public static final int DigIllustration_Hero_AspectRatio5to6 = 2132017576;
    public static final int DigIllustration_Spot = 2132017577;
    public static final int DigIllustration_Spot_Medium = 2132017578;
    public static final int DigIllustration_Spot_Standard = 2132017579;
    public static final int DigSnackbar = 2132017580;
    public static final int DigSnackbarButton = 2132017581;
    public static final int DigSnackbarTextStyle = 2132017582;
    public static final int DigSpinner = 2132017583;
    public static final int DigSpinner_Dark = 2132017584;
    public static final int DigTextInput = 2132017585;
    /**
     * Declared before DigTextInput_NoUpperHint and DigTextInput_Password because 'E' sorts below
     * '_', though its value 2132017588 is above theirs, 2132017586 and 2132017587.
     */
    public static final int DigTextInputEditText = 2132017588;
    public static final int DigTextInput_NoUpperHint = 2132017586;
    public static final int DigTextInput_Password = 2132017587;
    /**
     * Sorted last among the Dig names because '_' follows every letter, yet its value 2132017544
     * is the lowest in that family, just below DigBadge at 2132017545.
     */
    public static final int Dig_Star_Toggle = 2132017544;
    public static final int Divider = 2132017589;
    /**
     * DrawShadowFrameLayout is 2132017593 while Divider is 2132017589; no field in this class
     * holds the three values between.
     */
    public static final int DrawShadowFrameLayout = 2132017593;
    public static final int DrawerArrowStyle = 2132017594;
    public static final int EmptyTheme = 2132017595;
    public static final int FadeInOutAnimation = 2132017596;
    /**
     * FullWidthTabBar is 2132017599 after FadeInOutAnimation at 2132017596, and JTBDOnboardingItem
     * below jumps to 2132017603; the skipped values belong to no field in this class.
     */
    public static final int FullWidthTabBar = 2132017599;
    public static final int FullWidthTabBarTextAppearance = 2132017600;
    public static final int JTBDOnboardingItem = 2132017603;
    public static final int Label = 2132017604;
    public static final int Label_Large = 2132017605;
    public static final int Label_Large_Medium = 2132017606;
    public static final int Label_XLarge = 2132017607;
    public static final int Label_XLarge_Medium = 2132017608;
    public static final int LightTabBar = 2132017609;
    public static final int LightTabBarTab = 2132017610;
    /**
     * MaterialAlertDialog entries run from 2132017611 to 2132017629 in declaration order, the
     * Material3 ones first.
     */
    public static final int MaterialAlertDialog_Material3 = 2132017611;
    public static final int MaterialAlertDialog_Material3_Body_Text = 2132017612;
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2132017613;
    public static final int MaterialAlertDialog_Material3_Title_Icon = 2132017614;
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2132017615;
    public static final int MaterialAlertDialog_Material3_Title_Panel = 2132017616;
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2132017617;
    public static final int MaterialAlertDialog_Material3_Title_Text = 2132017618;
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2132017619;
    public static final int MaterialAlertDialog_MaterialComponents = 2132017620;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132017621;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132017622;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132017623;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132017624;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132017625;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132017626;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132017627;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132017628;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132017629;
    /**
     * Platform entries take 2132017630 to 2132017643; the next value in this class is 2132017675
     * on the first RtlOverlay entry.
     */
    public static final int Platform_AppCompat = 2132017630;
    public static final int Platform_AppCompat_Light = 2132017631;
    public static final int Platform_MaterialComponents = 2132017632;
    public static final int Platform_MaterialComponents_Dialog = 2132017633;
    public static final int Platform_MaterialComponents_Light = 2132017634;
    public static final int Platform_MaterialComponents_Light_Dialog = 2132017635;
    public static final int Platform_ThemeOverlay_AppCompat = 2132017636;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132017637;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2132017638;
    public static final int Platform_V21_AppCompat = 2132017639;
    public static final int Platform_V21_AppCompat_Light = 2132017640;
    public static final int Platform_V25_AppCompat = 2132017641;
    public static final int Platform_V25_AppCompat_Light = 2132017642;
    public static final int Platform_Widget_AppCompat_Spinner = 2132017643;
    /**
     * RtlOverlay entries run from 2132017675 to 2132017689, and the RtlUnderlay pair below takes
     * 2132017690 and 2132017691.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132017675;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132017676;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132017677;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132017678;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132017679;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132017680;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132017681;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132017682;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132017683;
    /**
     * SearchView_MagIcon is declared before the Search_DropDown entries because 'V' sorts below
     * '_', but its value 2132017689 is above their 2132017684 to 2132017688.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132017689;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132017684;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132017685;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132017686;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132017687;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132017688;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132017690;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132017691;
    /**
     * ShapeAppearanceOverlay names come before ShapeAppearance_ names because 'O' sorts below '_',
     * while their values, 2132017722 to 2132017742, sit above the ShapeAppearance_ block at
     * 2132017692 to 2132017721.
     */
    public static final int ShapeAppearanceOverlay = 2132017722;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2132017723;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2132017724;
    public static final int ShapeAppearanceOverlay_Cut = 2132017725;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2132017726;
    public static final int ShapeAppearanceOverlay_Material3_Button = 2132017727;
    public static final int ShapeAppearanceOverlay_Material3_Chip = 2132017728;
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2132017729;
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2132017730;
    public static final int ShapeAppearanceOverlay_Material3_TextField_Filled = 2132017731;
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2132017732;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132017733;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132017734;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132017735;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132017736;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132017737;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132017738;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132017739;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132017740;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2132017741;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2132017742;
    /**
     * ShapeAppearance_Dig takes 2132017692, directly after
     * RtlUnderlay_Widget_AppCompat_ActionButton_Overflow at 2132017691.
     */
    public static final int ShapeAppearance_Dig = 2132017692;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132017693;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top = 2132017694;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132017695;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top = 2132017696;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132017697;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132017698;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End = 2132017699;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top = 2132017700;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132017701;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132017702;
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132017703;
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 2132017704;
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 2132017705;
    public static final int ShapeAppearance_Material3_Corner_Full = 2132017706;
    public static final int ShapeAppearance_Material3_Corner_Large = 2132017707;
    public static final int ShapeAppearance_Material3_Corner_Medium = 2132017708;
    public static final int ShapeAppearance_Material3_Corner_None = 2132017709;
    public static final int ShapeAppearance_Material3_Corner_Small = 2132017710;
    public static final int ShapeAppearance_Material3_LargeComponent = 2132017711;
    public static final int ShapeAppearance_Material3_MediumComponent = 2132017712;
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132017713;
    public static final int ShapeAppearance_Material3_SmallComponent = 2132017714;
    public static final int ShapeAppearance_Material3_Tooltip = 2132017715;
    public static final int ShapeAppearance_MaterialComponents = 2132017716;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132017717;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132017718;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132017719;
    public static final int ShapeAppearance_MaterialComponents_Test = 2132017720;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2132017721;
    /**
     * ShareFlowFragmentHorizontalGreySeparator resumes the sequence at 2132017743, one past the
     * last ShapeAppearanceOverlay value 2132017742.
     */
    public static final int ShareFlowFragmentHorizontalGreySeparator = 2132017743;
    public static final int SinglePasscodeImageView = 2132017744;
    public static final int TabLayoutButton = 2132017745;
    /**
     * TestStyle and TestTheme names come before Test_ names because 'S' and 'T' sort below '_',
     * yet their values 2132017751 to 2132017756 follow the Test_ values 2132017746 to 2132017750.
     */
    public static final int TestStyleWithLineHeight = 2132017751;
    public static final int TestStyleWithLineHeightAppearance = 2132017752;
    public static final int TestStyleWithThemeLineHeightAttribute = 2132017753;
    public static final int TestStyleWithoutLineHeight = 2132017754;
    public static final int TestThemeWithLineHeight = 2132017755;
    public static final int TestThemeWithLineHeightDisabled = 2132017756;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132017746;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2132017747;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2132017748;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2132017749;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132017750;
    /**
     * TextAppearance_AppCompat entries run from 2132017757 to 2132017804, right after
     * TestThemeWithLineHeightDisabled at 2132017756.
     */
    public static final int TextAppearance_AppCompat = 2132017757;
    public static final int TextAppearance_AppCompat_Body1 = 2132017758;
    public static final int TextAppearance_AppCompat_Body2 = 2132017759;
    public static final int TextAppearance_AppCompat_Button = 2132017760;
    public static final int TextAppearance_AppCompat_Caption = 2132017761;
    public static final int TextAppearance_AppCompat_Display1 = 2132017762;
    public static final int TextAppearance_AppCompat_Display2 = 2132017763;
    public static final int TextAppearance_AppCompat_Display3 = 2132017764;
    public static final int TextAppearance_AppCompat_Display4 = 2132017765;
    public static final int TextAppearance_AppCompat_Headline = 2132017766;
    public static final int TextAppearance_AppCompat_Inverse = 2132017767;
    public static final int TextAppearance_AppCompat_Large = 2132017768;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2132017769;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132017770;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132017771;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132017772;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132017773;
    public static final int TextAppearance_AppCompat_Medium = 2132017774;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2132017775;
    public static final int TextAppearance_AppCompat_Menu = 2132017776;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132017777;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2132017778;
    public static final int TextAppearance_AppCompat_Small = 2132017779;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2132017780;
    public static final int TextAppearance_AppCompat_Subhead = 2132017781;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132017782;
    public static final int TextAppearance_AppCompat_Title = 2132017783;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2132017784;
    public static final int TextAppearance_AppCompat_Tooltip = 2132017785;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132017786;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132017787;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132017788;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132017789;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132017790;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132017791;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132017792;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132017793;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132017794;
    public static final int TextAppearance_AppCompat_Widget_Button = 2132017795;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132017796;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132017797;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132017798;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132017799;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132017800;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132017801;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132017802;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2132017803;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132017804;
    /**
     * TextAppearance_Compat values start at 2132017805 and the Design values that follow end at
     * 2132017820.
     */
    public static final int TextAppearance_Compat_Notification = 2132017805;
    public static final int TextAppearance_Compat_Notification_Info = 2132017806;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017807;
    public static final int TextAppearance_Compat_Notification_Time = 2132017808;
    public static final int TextAppearance_Compat_Notification_Title = 2132017809;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132017810;
    public static final int TextAppearance_Design_Counter = 2132017811;
    public static final int TextAppearance_Design_Counter_Overflow = 2132017812;
    public static final int TextAppearance_Design_Error = 2132017813;
    public static final int TextAppearance_Design_HelperText = 2132017814;
    public static final int TextAppearance_Design_Hint = 2132017815;
    public static final int TextAppearance_Design_Placeholder = 2132017816;
    public static final int TextAppearance_Design_Prefix = 2132017817;
    public static final int TextAppearance_Design_Snackbar_Message = 2132017818;
    public static final int TextAppearance_Design_Suffix = 2132017819;
    public static final int TextAppearance_Design_Tab = 2132017820;
    /**
     * TextAppearance_Dig values run from 2132017821 to 2132017861, counting the two blank finals
     * set in the static initializer.
     */
    public static final int TextAppearance_Dig_Display = 2132017821;
    public static final int TextAppearance_Dig_Display_Large = 2132017822;
    public static final int TextAppearance_Dig_Display_Small = 2132017823;
    public static final int TextAppearance_Dig_Display_Standard = 2132017824;
    public static final int TextAppearance_Dig_Display_XLarge = 2132017825;
    public static final int TextAppearance_Dig_Display_XSmall = 2132017826;
    /**
     * Blank final given 2132017827, between TextAppearance_Dig_Display_XSmall at 2132017826 and
     * TextAppearance_Dig_Label_Large at 2132017828.
     */
    public static final int TextAppearance_Dig_Label;
    public static final int TextAppearance_Dig_Label_Large = 2132017828;
    public static final int TextAppearance_Dig_Label_Large_Medium = 2132017829;
    public static final int TextAppearance_Dig_Label_Medium = 2132017830;
    public static final int TextAppearance_Dig_Label_Small = 2132017831;
    public static final int TextAppearance_Dig_Label_Small_Medium = 2132017832;
    public static final int TextAppearance_Dig_Label_Standard = 2132017833;
    public static final int TextAppearance_Dig_Label_Standard_Medium = 2132017834;
    public static final int TextAppearance_Dig_Label_XLarge = 2132017835;
    public static final int TextAppearance_Dig_Label_XLarge_Medium = 2132017836;
    public static final int TextAppearance_Dig_Label_XSmall = 2132017837;
    public static final int TextAppearance_Dig_Label_XSmall_Medium = 2132017838;
    public static final int TextAppearance_Dig_Monospace_Large = 2132017839;
    public static final int TextAppearance_Dig_Monospace_Large_Semibold = 2132017840;
    public static final int TextAppearance_Dig_Monospace_Small = 2132017841;
    public static final int TextAppearance_Dig_Monospace_Small_Semibold = 2132017842;
    public static final int TextAppearance_Dig_Monospace_Standard = 2132017843;
    public static final int TextAppearance_Dig_Monospace_Standard_Semibold = 2132017844;
    public static final int TextAppearance_Dig_Monospace_XSmall = 2132017845;
    public static final int TextAppearance_Dig_Monospace_XSmall_Semibold = 2132017846;
    /**
     * Blank final given 2132017847, between TextAppearance_Dig_Monospace_XSmall_Semibold at
     * 2132017846 and TextAppearance_Dig_Paragraph_Large at 2132017848.
     */
    public static final int TextAppearance_Dig_Paragraph;
    public static final int TextAppearance_Dig_Paragraph_Large = 2132017848;
    public static final int TextAppearance_Dig_Paragraph_Large_Medium = 2132017849;
    public static final int TextAppearance_Dig_Paragraph_Medium = 2132017850;
    public static final int TextAppearance_Dig_Paragraph_Small = 2132017851;
    public static final int TextAppearance_Dig_Paragraph_Small_Medium = 2132017852;
    public static final int TextAppearance_Dig_Paragraph_Standard = 2132017853;
    public static final int TextAppearance_Dig_Paragraph_Standard_Medium = 2132017854;
    public static final int TextAppearance_Dig_Paragraph_XLarge = 2132017855;
    public static final int TextAppearance_Dig_Paragraph_XLarge_Medium = 2132017856;
    public static final int TextAppearance_Dig_Paragraph_XSmall = 2132017857;
    public static final int TextAppearance_Dig_Paragraph_XSmall_Medium = 2132017858;
    public static final int TextAppearance_Dig_Title = 2132017859;
    public static final int TextAppearance_Dig_Title_Large = 2132017860;
    public static final int TextAppearance_Dig_Title_Small = 2132017861;
    /**
     * The M3 type-scale entries hold 2132017862 to 2132017876, followed in order by the Material3
     * entries up to 2132017894 and the MaterialComponents entries up to 2132017911.
     */
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 2132017862;
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 2132017863;
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 2132017864;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2132017865;
    public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2132017866;
    public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2132017867;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2132017868;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2132017869;
    public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2132017870;
    public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 2132017871;
    public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 2132017872;
    public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 2132017873;
    public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 2132017874;
    public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 2132017875;
    public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 2132017876;
    public static final int TextAppearance_Material3_ActionBar_Subtitle = 2132017877;
    public static final int TextAppearance_Material3_ActionBar_Title = 2132017878;
    public static final int TextAppearance_Material3_BodyLarge = 2132017879;
    public static final int TextAppearance_Material3_BodyMedium = 2132017880;
    public static final int TextAppearance_Material3_BodySmall = 2132017881;
    public static final int TextAppearance_Material3_DisplayLarge = 2132017882;
    public static final int TextAppearance_Material3_DisplayMedium = 2132017883;
    public static final int TextAppearance_Material3_DisplaySmall = 2132017884;
    public static final int TextAppearance_Material3_HeadlineLarge = 2132017885;
    public static final int TextAppearance_Material3_HeadlineMedium = 2132017886;
    public static final int TextAppearance_Material3_HeadlineSmall = 2132017887;
    public static final int TextAppearance_Material3_LabelLarge = 2132017888;
    public static final int TextAppearance_Material3_LabelMedium = 2132017889;
    public static final int TextAppearance_Material3_LabelSmall = 2132017890;
    public static final int TextAppearance_Material3_MaterialTimePicker_Title = 2132017891;
    public static final int TextAppearance_Material3_TitleLarge = 2132017892;
    public static final int TextAppearance_Material3_TitleMedium = 2132017893;
    public static final int TextAppearance_Material3_TitleSmall = 2132017894;
    public static final int TextAppearance_MaterialComponents_Badge = 2132017895;
    public static final int TextAppearance_MaterialComponents_Body1 = 2132017896;
    public static final int TextAppearance_MaterialComponents_Body2 = 2132017897;
    public static final int TextAppearance_MaterialComponents_Button = 2132017898;
    public static final int TextAppearance_MaterialComponents_Caption = 2132017899;
    public static final int TextAppearance_MaterialComponents_Chip = 2132017900;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2132017901;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2132017902;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2132017903;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2132017904;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2132017905;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2132017906;
    public static final int TextAppearance_MaterialComponents_Overline = 2132017907;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132017908;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132017909;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2132017910;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2132017911;
    /**
     * The Test and Widget text appearances close the TextAppearance names at 2132017912 to
     * 2132017917.
     */
    public static final int TextAppearance_Test_NoTextSize = 2132017912;
    public static final int TextAppearance_Test_UsesDp = 2132017913;
    public static final int TextAppearance_Test_UsesSP = 2132017914;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132017915;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132017916;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132017917;
    /**
     * Declared before every ThemeOverlay_ name because 'C' sorts below '_', yet its value
     * 2132018124 is above all of them and one below Title at 2132018125.
     */
    public static final int ThemeOverlayColorAccentRed = 2132018124;
    /**
     * ThemeOverlay_ entries run from 2132018025 to 2132018123. They are declared after the Theme_
     * names would be by number but before them in the file, because 'O' sorts below '_'.
     */
    public static final int ThemeOverlay_AppCompat = 2132018025;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2132018026;
    public static final int ThemeOverlay_AppCompat_Dark = 2132018027;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132018028;
    public static final int ThemeOverlay_AppCompat_DayNight = 2132018029;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132018030;
    public static final int ThemeOverlay_AppCompat_Dialog = 2132018031;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132018032;
    public static final int ThemeOverlay_AppCompat_Light = 2132018033;
    public static final int ThemeOverlay_Design_TextInputEditText = 2132018034;
    public static final int ThemeOverlay_Material3 = 2132018035;
    public static final int ThemeOverlay_Material3_ActionBar = 2132018036;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView = 2132018037;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2132018038;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2132018039;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2132018040;
    public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132018041;
    public static final int ThemeOverlay_Material3_BottomAppBar = 2132018042;
    public static final int ThemeOverlay_Material3_BottomSheetDialog = 2132018043;
    public static final int ThemeOverlay_Material3_Button = 2132018044;
    public static final int ThemeOverlay_Material3_Button_ElevatedButton = 2132018045;
    public static final int ThemeOverlay_Material3_Button_TextButton = 2132018046;
    public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2132018047;
    public static final int ThemeOverlay_Material3_Button_TonalButton = 2132018048;
    public static final int ThemeOverlay_Material3_Chip = 2132018049;
    public static final int ThemeOverlay_Material3_Chip_Assist = 2132018050;
    public static final int ThemeOverlay_Material3_Dark = 2132018051;
    public static final int ThemeOverlay_Material3_Dark_ActionBar = 2132018052;
    public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2132018053;
    public static final int ThemeOverlay_Material3_Dialog = 2132018054;
    public static final int ThemeOverlay_Material3_Dialog_Alert = 2132018055;
    public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 2132018056;
    public static final int ThemeOverlay_Material3_DynamicColors_Dark = 2132018057;
    public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 2132018058;
    public static final int ThemeOverlay_Material3_DynamicColors_Light = 2132018059;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 2132018060;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2132018061;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 2132018062;
    public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2132018063;
    public static final int ThemeOverlay_Material3_HarmonizedColors = 2132018064;
    public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 2132018065;
    public static final int ThemeOverlay_Material3_Light = 2132018066;
    public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2132018067;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog = 2132018068;
    public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2132018069;
    public static final int ThemeOverlay_Material3_MaterialCalendar = 2132018070;
    public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132018071;
    public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132018072;
    public static final int ThemeOverlay_Material3_MaterialTimePicker = 2132018073;
    public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132018074;
    public static final int ThemeOverlay_Material3_NavigationView = 2132018075;
    public static final int ThemeOverlay_Material3_Snackbar = 2132018076;
    public static final int ThemeOverlay_Material3_TextInputEditText = 2132018077;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2132018078;
    public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2132018079;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2132018080;
    public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2132018081;
    public static final int ThemeOverlay_Material3_Toolbar_Surface = 2132018082;
    public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132018083;
    public static final int ThemeOverlay_MaterialComponents = 2132018084;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132018085;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132018086;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132018087;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132018088;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132018089;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132018090;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132018091;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132018092;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132018093;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132018094;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132018095;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2132018096;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132018097;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132018098;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2132018099;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132018100;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132018101;
    public static final int ThemeOverlay_MaterialComponents_Light = 2132018102;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132018103;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132018104;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132018105;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132018106;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132018107;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132018108;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132018109;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132018110;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132018111;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132018112;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132018113;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132018114;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132018115;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132018116;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132018117;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 2132018118;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132018119;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132018120;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2132018121;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132018122;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132018123;
    /**
     * Theme_ values start at 2132017918, one past TextAppearance_Widget_AppCompat_Toolbar_Title at
     * 2132017917, and end at 2132018021; no field in this class holds 2132018022 to 2132018024.
     */
    public static final int Theme_AppCompat = 2132017918;
    public static final int Theme_AppCompat_CompactMenu = 2132017919;
    public static final int Theme_AppCompat_DayNight = 2132017920;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132017921;
    public static final int Theme_AppCompat_DayNight_Dialog = 2132017922;
    /**
     * Declared before the DayNight Dialog_ variants because 'W' sorts below '_', but numbered
     * after them: Dialog 2132017922, Dialog_Alert 2132017923, Dialog_MinWidth 2132017924, and this
     * field 2132017925.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132017925;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132017923;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132017924;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2132017926;
    public static final int Theme_AppCompat_Dialog = 2132017927;
    public static final int Theme_AppCompat_DialogWhenLarge = 2132017930;
    public static final int Theme_AppCompat_Dialog_Alert = 2132017928;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2132017929;
    public static final int Theme_AppCompat_Empty = 2132017931;
    public static final int Theme_AppCompat_Light = 2132017932;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2132017933;
    public static final int Theme_AppCompat_Light_Dialog = 2132017934;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132017937;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2132017935;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132017936;
    public static final int Theme_AppCompat_Light_NoActionBar = 2132017938;
    public static final int Theme_AppCompat_NoActionBar = 2132017939;
    public static final int Theme_Design = 2132017940;
    public static final int Theme_Design_BottomSheetDialog = 2132017941;
    public static final int Theme_Design_Light = 2132017942;
    public static final int Theme_Design_Light_BottomSheetDialog = 2132017943;
    public static final int Theme_Design_Light_NoActionBar = 2132017944;
    public static final int Theme_Design_NoActionBar = 2132017945;
    /**
     * Theme_Dig and Theme_Dig_NoActionBar hold 2132017946 and 2132017947; Theme_Material3_Dark
     * below is 2132017949, and no field in this class holds 2132017948.
     */
    public static final int Theme_Dig = 2132017946;
    public static final int Theme_Dig_NoActionBar = 2132017947;
    public static final int Theme_Material3_Dark = 2132017949;
    public static final int Theme_Material3_Dark_BottomSheetDialog = 2132017950;
    public static final int Theme_Material3_Dark_Dialog = 2132017951;
    /**
     * The same DialogWhenLarge pattern appears for Material3: this field is 2132017954, after
     * Dark_Dialog_Alert at 2132017952 and Dark_Dialog_MinWidth at 2132017953.
     */
    public static final int Theme_Material3_Dark_DialogWhenLarge = 2132017954;
    public static final int Theme_Material3_Dark_Dialog_Alert = 2132017952;
    public static final int Theme_Material3_Dark_Dialog_MinWidth = 2132017953;
    public static final int Theme_Material3_Dark_NoActionBar = 2132017955;
    public static final int Theme_Material3_DayNight = 2132017956;
    public static final int Theme_Material3_DayNight_BottomSheetDialog = 2132017957;
    public static final int Theme_Material3_DayNight_Dialog = 2132017958;
    public static final int Theme_Material3_DayNight_DialogWhenLarge = 2132017961;
    public static final int Theme_Material3_DayNight_Dialog_Alert = 2132017959;
    public static final int Theme_Material3_DayNight_Dialog_MinWidth = 2132017960;
    public static final int Theme_Material3_DayNight_NoActionBar = 2132017962;
    public static final int Theme_Material3_DynamicColors_Dark = 2132017963;
    public static final int Theme_Material3_DynamicColors_DayNight = 2132017964;
    public static final int Theme_Material3_DynamicColors_Light = 2132017965;
    public static final int Theme_Material3_Light = 2132017966;
    public static final int Theme_Material3_Light_BottomSheetDialog = 2132017967;
    public static final int Theme_Material3_Light_Dialog = 2132017968;
    public static final int Theme_Material3_Light_DialogWhenLarge = 2132017971;
    public static final int Theme_Material3_Light_Dialog_Alert = 2132017969;
    public static final int Theme_Material3_Light_Dialog_MinWidth = 2132017970;
    public static final int Theme_Material3_Light_NoActionBar = 2132017972;
    public static final int Theme_MaterialComponents = 2132017973;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2132017974;
    public static final int Theme_MaterialComponents_Bridge = 2132017975;
    public static final int Theme_MaterialComponents_CompactMenu = 2132017976;
    public static final int Theme_MaterialComponents_DayNight = 2132017977;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132017978;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2132017979;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132017980;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132017981;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2132017982;
    /**
     * The DayNight DialogWhenLarge entry is 2132017990, after the eight DayNight Dialog variants
     * from 2132017982 to 2132017989.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132017990;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132017983;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132017984;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132017985;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132017986;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132017987;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132017988;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132017989;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132017991;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132017992;
    public static final int Theme_MaterialComponents_Dialog = 2132017993;
    /**
     * Numbered 2132018001, after the Dialog_ variants ending with Dialog_MinWidth_Bridge at
     * 2132018000.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2132018001;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2132017994;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132017995;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2132017996;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132017997;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132017998;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132017999;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132018000;
    public static final int Theme_MaterialComponents_Light = 2132018002;
    public static final int Theme_MaterialComponents_Light_BarSize = 2132018003;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132018004;
    public static final int Theme_MaterialComponents_Light_Bridge = 2132018005;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132018006;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132018007;
    public static final int Theme_MaterialComponents_Light_Dialog = 2132018008;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132018016;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132018009;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132018010;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132018011;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132018012;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132018013;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132018014;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132018015;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2132018017;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2132018018;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132018019;
    public static final int Theme_MaterialComponents_NoActionBar = 2132018020;
    /**
     * Last Theme_ value at 2132018021; the sequence picks up again at 2132018025 on
     * ThemeOverlay_AppCompat, declared above.
     */
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132018021;
    /**
     * Title entries run from 2132018125 to 2132018136, and UtilityBarItem below takes 2132018137.
     */
    public static final int Title = 2132018125;
    public static final int Title_Book = 2132018126;
    public static final int Title_Book_OneLine = 2132018127;
    public static final int Title_Large = 2132018128;
    public static final int Title_Large_Book = 2132018129;
    public static final int Title_Large_Book_TwoLines = 2132018130;
    public static final int Title_Large_OneLine = 2132018131;
    public static final int Title_Large_TwoLines = 2132018132;
    public static final int Title_Small = 2132018133;
    public static final int Title_Small_Book = 2132018134;
    public static final int Title_Small_Book_OneLine = 2132018135;
    public static final int Title_Small_Faint = 2132018136;
    public static final int UtilityBarItem = 2132018137;
    /**
     * Widget_AppCompat values run from 2132018138 to 2132018210.
     */
    public static final int Widget_AppCompat_ActionBar = 2132018138;
    public static final int Widget_AppCompat_ActionBar_Solid = 2132018139;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2132018140;
    public static final int Widget_AppCompat_ActionBar_TabText = 2132018141;
    public static final int Widget_AppCompat_ActionBar_TabView = 2132018142;
    public static final int Widget_AppCompat_ActionButton = 2132018143;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2132018144;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2132018145;
    public static final int Widget_AppCompat_ActionMode = 2132018146;
    public static final int Widget_AppCompat_ActivityChooserView = 2132018147;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2132018148;
    public static final int Widget_AppCompat_Button = 2132018149;
    /**
     * ButtonBar is declared before the Button_ variants because 'B' sorts below '_', yet its value
     * 2132018155 is above their 2132018150 to 2132018154.
     */
    public static final int Widget_AppCompat_ButtonBar = 2132018155;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132018156;
    public static final int Widget_AppCompat_Button_Borderless = 2132018150;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2132018151;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132018152;
    public static final int Widget_AppCompat_Button_Colored = 2132018153;
    public static final int Widget_AppCompat_Button_Small = 2132018154;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132018157;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132018158;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2132018159;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2132018160;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2132018161;
    public static final int Widget_AppCompat_EditText = 2132018162;
    public static final int Widget_AppCompat_ImageButton = 2132018163;
    public static final int Widget_AppCompat_Light_ActionBar = 2132018164;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132018165;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132018166;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132018167;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132018168;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132018169;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132018170;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132018171;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132018172;
    public static final int Widget_AppCompat_Light_ActionButton = 2132018173;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132018174;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132018175;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132018176;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2132018177;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132018178;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132018179;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2132018180;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2132018181;
    public static final int Widget_AppCompat_Light_PopupMenu = 2132018182;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132018183;
    public static final int Widget_AppCompat_Light_SearchView = 2132018184;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132018185;
    public static final int Widget_AppCompat_ListMenuView = 2132018186;
    public static final int Widget_AppCompat_ListPopupWindow = 2132018187;
    public static final int Widget_AppCompat_ListView = 2132018188;
    public static final int Widget_AppCompat_ListView_DropDown = 2132018189;
    public static final int Widget_AppCompat_ListView_Menu = 2132018190;
    public static final int Widget_AppCompat_PopupMenu = 2132018191;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2132018192;
    public static final int Widget_AppCompat_PopupWindow = 2132018193;
    public static final int Widget_AppCompat_ProgressBar = 2132018194;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132018195;
    public static final int Widget_AppCompat_RatingBar = 2132018196;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2132018197;
    public static final int Widget_AppCompat_RatingBar_Small = 2132018198;
    public static final int Widget_AppCompat_SearchView = 2132018199;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2132018200;
    public static final int Widget_AppCompat_SeekBar = 2132018201;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2132018202;
    public static final int Widget_AppCompat_Spinner = 2132018203;
    public static final int Widget_AppCompat_Spinner_DropDown = 2132018204;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132018205;
    public static final int Widget_AppCompat_Spinner_Underlined = 2132018206;
    public static final int Widget_AppCompat_TextView = 2132018207;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2132018208;
    public static final int Widget_AppCompat_Toolbar = 2132018209;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132018210;
    /**
     * Widget_Compat takes 2132018211 and 2132018212, and the Widget_Design entries that follow
     * take 2132018213 to 2132018223.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2132018211;
    public static final int Widget_Compat_NotificationActionText = 2132018212;
    public static final int Widget_Design_AppBarLayout = 2132018213;
    public static final int Widget_Design_BottomNavigationView = 2132018214;
    public static final int Widget_Design_BottomSheet_Modal = 2132018215;
    public static final int Widget_Design_CollapsingToolbar = 2132018216;
    public static final int Widget_Design_FloatingActionButton = 2132018217;
    public static final int Widget_Design_NavigationView = 2132018218;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2132018219;
    public static final int Widget_Design_Snackbar = 2132018220;
    public static final int Widget_Design_TabLayout = 2132018221;
    public static final int Widget_Design_TextInputEditText = 2132018222;
    public static final int Widget_Design_TextInputLayout = 2132018223;
    /**
     * Widget_Material3 values run from 2132018224 to 2132018359.
     */
    public static final int Widget_Material3_ActionBar_Solid = 2132018224;
    public static final int Widget_Material3_ActionMode = 2132018225;
    public static final int Widget_Material3_AppBarLayout = 2132018226;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 2132018227;
    public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2132018228;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2132018229;
    public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132018230;
    public static final int Widget_Material3_Badge = 2132018231;
    public static final int Widget_Material3_BottomAppBar = 2132018232;
    public static final int Widget_Material3_BottomNavigationView = 2132018233;
    public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132018234;
    public static final int Widget_Material3_BottomSheet = 2132018235;
    public static final int Widget_Material3_BottomSheet_Modal = 2132018236;
    public static final int Widget_Material3_Button = 2132018237;
    public static final int Widget_Material3_Button_ElevatedButton = 2132018238;
    public static final int Widget_Material3_Button_ElevatedButton_Icon = 2132018239;
    public static final int Widget_Material3_Button_Icon = 2132018240;
    public static final int Widget_Material3_Button_IconButton = 2132018241;
    public static final int Widget_Material3_Button_OutlinedButton = 2132018242;
    public static final int Widget_Material3_Button_OutlinedButton_Icon = 2132018243;
    public static final int Widget_Material3_Button_TextButton = 2132018244;
    public static final int Widget_Material3_Button_TextButton_Dialog = 2132018245;
    public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 2132018246;
    public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 2132018247;
    public static final int Widget_Material3_Button_TextButton_Icon = 2132018248;
    public static final int Widget_Material3_Button_TextButton_Snackbar = 2132018249;
    public static final int Widget_Material3_Button_TonalButton = 2132018250;
    public static final int Widget_Material3_Button_TonalButton_Icon = 2132018251;
    public static final int Widget_Material3_Button_UnelevatedButton = 2132018252;
    public static final int Widget_Material3_CardView_Elevated = 2132018253;
    public static final int Widget_Material3_CardView_Filled = 2132018254;
    public static final int Widget_Material3_CardView_Outlined = 2132018255;
    public static final int Widget_Material3_CheckedTextView = 2132018256;
    /**
     * ChipGroup is declared before the Chip_ variants because 'G' sorts below '_', yet its value
     * 2132018267 is above their 2132018257 to 2132018266.
     */
    public static final int Widget_Material3_ChipGroup = 2132018267;
    public static final int Widget_Material3_Chip_Assist = 2132018257;
    public static final int Widget_Material3_Chip_Assist_Elevated = 2132018258;
    public static final int Widget_Material3_Chip_Filter = 2132018259;
    public static final int Widget_Material3_Chip_Filter_Elevated = 2132018260;
    public static final int Widget_Material3_Chip_Input = 2132018261;
    public static final int Widget_Material3_Chip_Input_Elevated = 2132018262;
    public static final int Widget_Material3_Chip_Input_Icon = 2132018263;
    public static final int Widget_Material3_Chip_Input_Icon_Elevated = 2132018264;
    public static final int Widget_Material3_Chip_Suggestion = 2132018265;
    public static final int Widget_Material3_Chip_Suggestion_Elevated = 2132018266;
    public static final int Widget_Material3_CircularProgressIndicator = 2132018268;
    public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132018269;
    public static final int Widget_Material3_CircularProgressIndicator_Medium = 2132018270;
    public static final int Widget_Material3_CircularProgressIndicator_Small = 2132018271;
    public static final int Widget_Material3_CollapsingToolbar = 2132018272;
    public static final int Widget_Material3_CollapsingToolbar_Large = 2132018273;
    public static final int Widget_Material3_CollapsingToolbar_Medium = 2132018274;
    public static final int Widget_Material3_CompoundButton_CheckBox = 2132018275;
    public static final int Widget_Material3_CompoundButton_RadioButton = 2132018276;
    public static final int Widget_Material3_CompoundButton_Switch = 2132018277;
    public static final int Widget_Material3_DrawerLayout = 2132018278;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132018279;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132018280;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132018281;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132018282;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132018283;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132018284;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132018285;
    public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132018286;
    public static final int Widget_Material3_FloatingActionButton_Large_Primary = 2132018287;
    public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 2132018288;
    public static final int Widget_Material3_FloatingActionButton_Large_Surface = 2132018289;
    public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 2132018290;
    public static final int Widget_Material3_FloatingActionButton_Primary = 2132018291;
    public static final int Widget_Material3_FloatingActionButton_Secondary = 2132018292;
    public static final int Widget_Material3_FloatingActionButton_Surface = 2132018293;
    public static final int Widget_Material3_FloatingActionButton_Tertiary = 2132018294;
    public static final int Widget_Material3_Light_ActionBar_Solid = 2132018295;
    public static final int Widget_Material3_LinearProgressIndicator = 2132018296;
    public static final int Widget_Material3_MaterialCalendar = 2132018297;
    public static final int Widget_Material3_MaterialCalendar_Day = 2132018298;
    /**
     * DayOfWeekLabel and DayTextView sort before the Day_ variants because 'O' and 'T' come below
     * '_', but hold 2132018302 and 2132018303, above Day_Invalid, Day_Selected and Day_Today at
     * 2132018299 to 2132018301.
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132018302;
    public static final int Widget_Material3_MaterialCalendar_DayTextView = 2132018303;
    public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 2132018299;
    public static final int Widget_Material3_MaterialCalendar_Day_Selected = 2132018300;
    public static final int Widget_Material3_MaterialCalendar_Day_Today = 2132018301;
    public static final int Widget_Material3_MaterialCalendar_Fullscreen = 2132018304;
    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132018305;
    public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 2132018306;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 2132018307;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 2132018308;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132018309;
    public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 2132018310;
    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132018311;
    public static final int Widget_Material3_MaterialCalendar_Item = 2132018312;
    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132018313;
    public static final int Widget_Material3_MaterialCalendar_MonthTextView = 2132018314;
    public static final int Widget_Material3_MaterialCalendar_Year = 2132018315;
    /**
     * YearNavigationButton sorts before Year_Selected and Year_Today but holds 2132018318, above
     * their 2132018316 and 2132018317.
     */
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132018318;
    public static final int Widget_Material3_MaterialCalendar_Year_Selected = 2132018316;
    public static final int Widget_Material3_MaterialCalendar_Year_Today = 2132018317;
    public static final int Widget_Material3_MaterialDivider = 2132018319;
    public static final int Widget_Material3_MaterialDivider_Heavy = 2132018320;
    public static final int Widget_Material3_MaterialTimePicker = 2132018321;
    public static final int Widget_Material3_MaterialTimePicker_Button = 2132018322;
    public static final int Widget_Material3_MaterialTimePicker_Clock = 2132018323;
    public static final int Widget_Material3_MaterialTimePicker_Display = 2132018324;
    public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 2132018325;
    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132018326;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132018327;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132018328;
    public static final int Widget_Material3_MaterialTimePicker_ImageButton = 2132018329;
    public static final int Widget_Material3_NavigationRailView = 2132018330;
    public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 2132018331;
    public static final int Widget_Material3_NavigationView = 2132018332;
    public static final int Widget_Material3_PopupMenu = 2132018333;
    public static final int Widget_Material3_PopupMenu_ContextMenu = 2132018334;
    public static final int Widget_Material3_PopupMenu_ListPopupWindow = 2132018335;
    public static final int Widget_Material3_PopupMenu_Overflow = 2132018336;
    public static final int Widget_Material3_Slider = 2132018337;
    public static final int Widget_Material3_Snackbar = 2132018338;
    public static final int Widget_Material3_Snackbar_FullWidth = 2132018339;
    public static final int Widget_Material3_Snackbar_TextView = 2132018340;
    public static final int Widget_Material3_TabLayout = 2132018341;
    public static final int Widget_Material3_TabLayout_OnSurface = 2132018342;
    public static final int Widget_Material3_TabLayout_Secondary = 2132018343;
    public static final int Widget_Material3_TextInputEditText_FilledBox = 2132018344;
    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 2132018345;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox = 2132018346;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2132018347;
    public static final int Widget_Material3_TextInputLayout_FilledBox = 2132018348;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 2132018349;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132018350;
    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132018351;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox = 2132018352;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2132018353;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132018354;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132018355;
    public static final int Widget_Material3_Toolbar = 2132018356;
    public static final int Widget_Material3_Toolbar_OnSurface = 2132018357;
    public static final int Widget_Material3_Toolbar_Surface = 2132018358;
    public static final int Widget_Material3_Tooltip = 2132018359;
    /**
     * Widget_MaterialComponents values run from 2132018360 to 2132018484.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2132018360;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132018361;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2132018362;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2132018363;
    public static final int Widget_MaterialComponents_ActionMode = 2132018364;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132018365;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132018366;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132018367;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132018368;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132018369;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132018370;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132018371;
    public static final int Widget_MaterialComponents_Badge = 2132018372;
    public static final int Widget_MaterialComponents_BottomAppBar = 2132018373;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132018374;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132018375;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2132018376;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132018377;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132018378;
    public static final int Widget_MaterialComponents_BottomSheet = 2132018379;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132018380;
    public static final int Widget_MaterialComponents_Button = 2132018381;
    public static final int Widget_MaterialComponents_Button_Icon = 2132018382;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132018383;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132018384;
    public static final int Widget_MaterialComponents_Button_TextButton = 2132018385;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132018386;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132018387;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132018388;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132018389;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132018390;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132018391;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132018392;
    public static final int Widget_MaterialComponents_CardView = 2132018393;
    public static final int Widget_MaterialComponents_CheckedTextView = 2132018394;
    /**
     * ChipGroup again precedes the Chip_ variants in the file while holding the higher value,
     * 2132018399 against 2132018395 to 2132018398.
     */
    public static final int Widget_MaterialComponents_ChipGroup = 2132018399;
    public static final int Widget_MaterialComponents_Chip_Action = 2132018395;
    public static final int Widget_MaterialComponents_Chip_Choice = 2132018396;
    public static final int Widget_MaterialComponents_Chip_Entry = 2132018397;
    public static final int Widget_MaterialComponents_Chip_Filter = 2132018398;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 2132018400;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132018401;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132018402;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132018403;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 2132018404;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132018405;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132018406;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132018407;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132018408;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132018409;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2132018410;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132018411;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 2132018412;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132018413;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2132018414;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132018415;
    /**
     * Same ordering as the Material3 calendar entries: DayOfWeekLabel is 2132018419, above
     * Day_Today at 2132018418.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132018419;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132018420;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132018416;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132018417;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132018418;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132018421;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132018422;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132018423;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132018424;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132018425;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132018426;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132018427;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132018428;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132018429;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132018430;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132018431;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132018432;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132018433;
    /**
     * YearNavigationButton holds 2132018436, above Year_Selected at 2132018434 and Year_Today at
     * 2132018435.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132018436;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132018434;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132018435;
    public static final int Widget_MaterialComponents_MaterialDivider = 2132018437;
    public static final int Widget_MaterialComponents_NavigationRailView = 2132018438;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2132018439;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132018440;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2132018441;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132018442;
    public static final int Widget_MaterialComponents_NavigationView = 2132018443;
    public static final int Widget_MaterialComponents_PopupMenu = 2132018444;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132018445;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132018446;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132018447;
    public static final int Widget_MaterialComponents_ProgressIndicator = 2132018448;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2132018449;
    public static final int Widget_MaterialComponents_Slider = 2132018450;
    public static final int Widget_MaterialComponents_Snackbar = 2132018451;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132018452;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2132018453;
    public static final int Widget_MaterialComponents_TabLayout = 2132018454;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2132018455;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132018456;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132018457;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132018458;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132018459;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132018460;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132018461;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132018462;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132018463;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132018464;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132018465;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132018466;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132018467;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132018468;
    public static final int Widget_MaterialComponents_TextView = 2132018469;
    public static final int Widget_MaterialComponents_TimePicker = 2132018470;
    public static final int Widget_MaterialComponents_TimePicker_Button = 2132018471;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2132018472;
    public static final int Widget_MaterialComponents_TimePicker_Display = 2132018473;
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 2132018474;
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132018475;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132018476;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132018477;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2132018478;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132018479;
    public static final int Widget_MaterialComponents_Toolbar = 2132018480;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2132018481;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132018482;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2132018483;
    public static final int Widget_MaterialComponents_Tooltip = 2132018484;
    /**
     * Highest value in this class, 2132018485, one past Widget_MaterialComponents_Tooltip at
     * 2132018484.
     */
    public static final int Widget_Support_CoordinatorLayout = 2132018485;

    static {
        // Runs once, when the class is initialized, and gives each blank final its only value; the
        // compiler rejects the class if any blank final is left unset or set twice here. Reading
        // an inline constant from another class does not trigger this initialization, because the
        // number is already copied into the reader, whereas reading one of these fields does.
        // Every number set here fills a step the inline declarations leave open, such as
        // 2132017170 between Base_Animation_AppCompat_Tooltip and Base_CardView.
        Base_BottomSheetDialog = 2132017170;
        // The eleven Body assignments from here to Body_Small_Warning run in declaration order
        // from 2132017447 to 2132017488, each matching the slot between its inline neighbours.
        Body = 2132017447;
        Body_Bold_Link_SingleLine = 2132017458;
        Body_Faint = 2132017462;
        Body_Faint_SingleLine = 2132017463;
        Body_Large = 2132017464;
        Body_Large_SingleLine = 2132017473;
        Body_SingleLine = 2132017477;
        Body_Small_Error = 2132017482;
        Body_Small_Faint_SingleLine = 2132017484;
        Body_Small_Warning = 2132017488;
        // The Dbx assignments that follow also run in declaration order, from 2132017505 up to
        // 2132017540.
        DbxAvatarBadgeCount = 2132017505;
        DbxCheckBox = 2132017507;
        DbxIndeterminantProgress_Blue = 2132017519;
        DbxIndeterminantProgress_Small_Blue = 2132017521;
        DbxIndeterminantProgress_Small_White = 2132017522;
        DbxIndeterminantProgress_White = 2132017523;
        DbxListItem_Progressbar = 2132017526;
        DbxListItem_RightCheckbox = 2132017527;
        DbxListItem_RightIcon = 2132017528;
        DbxListItem_RightText = 2132017529;
        DbxListItem_Switch = 2132017530;
        DbxListItem_TwoLineSubtitle = 2132017531;
        DbxProgressBar_Circular = 2132017533;
        DbxProgressBar_Horizontal = 2132017534;
        DbxRadioButtonBlue = 2132017535;
        DbxSwitchBlue = 2132017537;
        DbxToggleBlue = 2132017538;
        DbxToolbarSubtitleText = 2132017539;
        DbxToolbarTitleText = 2132017540;
        // Sets 2132017548, between DigButton_Contained at 2132017547 and DigButton_Contained_Text
        // at 2132017549.
        DigButton_Contained_Opacity = 2132017548;
        // The last two assignments set TextAppearance_Dig_Label to 2132017827 and
        // TextAppearance_Dig_Paragraph to 2132017847, each one past the inline entry declared just
        // before it.
        TextAppearance_Dig_Label = 2132017827;
        TextAppearance_Dig_Paragraph = 2132017847;
    }
}
