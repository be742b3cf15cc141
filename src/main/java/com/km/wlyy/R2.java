/*
 * Holds integer resource identifiers as public compile-time constants, sorted into one nested
 * class per resource kind: theme attributes, integers, booleans, colors, dimensions, view ids,
 * strings and drawables. Each constant carries the support annotation for its kind, so Android
 * lint can flag a constant passed where a different kind of resource id is expected. Nothing here
 * runs: there are no methods, no instance state and no required call order, and every value is an
 * identifier to be resolved through the platform resource system, never the color, size, text or
 * image itself. Within each nested class the fields are listed by name in character-code order,
 * uppercase before lowercase and underscore between them, and each value is exactly one more than
 * the one above it. The eight classes occupy separate, non-overlapping ranges, so a single int
 * matches at most one field in the whole file.
 */
package com.km.wlyy;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Declares only nested classes, with no fields or methods of its own. Every field below is static,
 * final and initialised with an int literal, which makes each one a compile-time constant: it may
 * appear in annotation arguments and switch case labels, and javac copies its value into every
 * class that reads it, so a changed value here reaches a caller only once that caller is compiled
 * again.
 */
public final class R2 {
  /**
   * Theme and style attribute ids, running from 2130968577 (IndicatorNormal) to 2130968920
   * (windowNoTitle); since each value is one above the last, the span of 343 plus one gives the
   * 344 fields. An attribute id names a slot to be looked up in a theme or in a set of styled
   * attributes, so the int is the key for that lookup and never the attribute's value.
   */
  public static final class attr {
    /**
     * Names beginning with an uppercase letter sort ahead of all lowercase ones, which is why
     * IndicatorNormal and IndicatorSelect take the two lowest values, 2130968577 and 2130968578,
     * before actionBarDivider at 2130968579.
     */
    @AttrRes
    public static final int IndicatorNormal = 2130968577;

    @AttrRes
    public static final int IndicatorSelect = 2130968578;

    @AttrRes
    public static final int actionBarDivider = 2130968579;

    @AttrRes
    public static final int actionBarItemBackground = 2130968580;

    @AttrRes
    public static final int actionBarPopupTheme = 2130968581;

    @AttrRes
    public static final int actionBarSize = 2130968582;

    @AttrRes
    public static final int actionBarSplitStyle = 2130968583;

    @AttrRes
    public static final int actionBarStyle = 2130968584;

    @AttrRes
    public static final int actionBarTabBarStyle = 2130968585;

    @AttrRes
    public static final int actionBarTabStyle = 2130968586;

    @AttrRes
    public static final int actionBarTabTextStyle = 2130968587;

    @AttrRes
    public static final int actionBarTheme = 2130968588;

    @AttrRes
    public static final int actionBarWidgetTheme = 2130968589;

    @AttrRes
    public static final int actionButtonStyle = 2130968590;

    @AttrRes
    public static final int actionDropDownStyle = 2130968591;

    @AttrRes
    public static final int actionLayout = 2130968592;

    @AttrRes
    public static final int actionMenuTextAppearance = 2130968593;

    @AttrRes
    public static final int actionMenuTextColor = 2130968594;

    @AttrRes
    public static final int actionModeBackground = 2130968595;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 2130968596;

    @AttrRes
    public static final int actionModeCloseDrawable = 2130968597;

    @AttrRes
    public static final int actionModeCopyDrawable = 2130968598;

    @AttrRes
    public static final int actionModeCutDrawable = 2130968599;

    @AttrRes
    public static final int actionModeFindDrawable = 2130968600;

    @AttrRes
    public static final int actionModePasteDrawable = 2130968601;

    @AttrRes
    public static final int actionModePopupWindowStyle = 2130968602;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 2130968603;

    @AttrRes
    public static final int actionModeShareDrawable = 2130968604;

    @AttrRes
    public static final int actionModeSplitBackground = 2130968605;

    @AttrRes
    public static final int actionModeStyle = 2130968606;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 2130968607;

    @AttrRes
    public static final int actionOverflowButtonStyle = 2130968608;

    @AttrRes
    public static final int actionOverflowMenuStyle = 2130968609;

    @AttrRes
    public static final int actionProviderClass = 2130968610;

    @AttrRes
    public static final int actionViewClass = 2130968611;

    @AttrRes
    public static final int activityChooserViewStyle = 2130968612;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 2130968613;

    @AttrRes
    public static final int alertDialogCenterButtons = 2130968614;

    @AttrRes
    public static final int alertDialogStyle = 2130968615;

    @AttrRes
    public static final int alertDialogTheme = 2130968616;

    @AttrRes
    public static final int allowStacking = 2130968617;

    @AttrRes
    public static final int alpha = 2130968618;

    @AttrRes
    public static final int arrowHeadLength = 2130968619;

    @AttrRes
    public static final int arrowShaftLength = 2130968620;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 2130968621;

    @AttrRes
    public static final int backText = 2130968622;

    /**
     * R2.attr.background (2130968623) and R2.color.background (2131099686) share a simple name but
     * not a value. Callers have to qualify by nested class; after static imports of both, an
     * unqualified use is ambiguous and does not compile.
     */
    @AttrRes
    public static final int background = 2130968623;

    @AttrRes
    public static final int backgroundSplit = 2130968624;

    @AttrRes
    public static final int backgroundStacked = 2130968625;

    @AttrRes
    public static final int backgroundTint = 2130968626;

    @AttrRes
    public static final int backgroundTintMode = 2130968627;

    @AttrRes
    public static final int barLength = 2130968628;

    @AttrRes
    public static final int behavior_hideable = 2130968629;

    @AttrRes
    public static final int behavior_overlapTop = 2130968630;

    @AttrRes
    public static final int behavior_peekHeight = 2130968631;

    @AttrRes
    public static final int borderWidth = 2130968632;

    @AttrRes
    public static final int borderlessButtonStyle = 2130968633;

    @AttrRes
    public static final int bottomSheetDialogTheme = 2130968634;

    @AttrRes
    public static final int bottomSheetStyle = 2130968635;

    @AttrRes
    public static final int buttonBarButtonStyle = 2130968636;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 2130968637;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 2130968638;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 2130968639;

    @AttrRes
    public static final int buttonBarStyle = 2130968640;

    @AttrRes
    public static final int buttonGravity = 2130968641;

    @AttrRes
    public static final int buttonPanelSideLayout = 2130968642;

    @AttrRes
    public static final int buttonStyle = 2130968643;

    @AttrRes
    public static final int buttonStyleSmall = 2130968644;

    @AttrRes
    public static final int buttonTint = 2130968645;

    @AttrRes
    public static final int buttonTintMode = 2130968646;

    @AttrRes
    public static final int canBack = 2130968647;

    @AttrRes
    public static final int canNav = 2130968648;

    @AttrRes
    public static final int checkboxStyle = 2130968649;

    @AttrRes
    public static final int checkedTextViewStyle = 2130968650;

    @AttrRes
    public static final int closeIcon = 2130968651;

    @AttrRes
    public static final int closeItemLayout = 2130968652;

    @AttrRes
    public static final int collapseContentDescription = 2130968653;

    @AttrRes
    public static final int collapseIcon = 2130968654;

    @AttrRes
    public static final int collapsedTitleGravity = 2130968655;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 2130968656;

    /**
     * A field named color lives here while R2 also declares a nested class named color. Inside
     * attr, a bare color in an expression resolves to this field, because Java prefers a variable
     * over a type with the same name, so the class has to be written as R2.color there.
     */
    @AttrRes
    public static final int color = 2130968657;

    /**
     * colorAccent, colorPrimary and colorPrimaryDark appear both here (2130968658, 2130968664,
     * 2130968665) and in the color class (2131099713, 2131099715, 2131099716). These attr versions
     * are theme slots and the color versions are color resources; the two sets are not
     * interchangeable even though their names match.
     */
    @AttrRes
    public static final int colorAccent = 2130968658;

    @AttrRes
    public static final int colorBackgroundFloating = 2130968659;

    @AttrRes
    public static final int colorButtonNormal = 2130968660;

    @AttrRes
    public static final int colorControlActivated = 2130968661;

    @AttrRes
    public static final int colorControlHighlight = 2130968662;

    @AttrRes
    public static final int colorControlNormal = 2130968663;

    @AttrRes
    public static final int colorPrimary = 2130968664;

    @AttrRes
    public static final int colorPrimaryDark = 2130968665;

    @AttrRes
    public static final int colorSwitchThumbNormal = 2130968666;

    @AttrRes
    public static final int columnSize = 2130968667;

    @AttrRes
    public static final int column_count = 2130968668;

    @AttrRes
    public static final int commitIcon = 2130968669;

    /**
     * R2.attr.content (2130968670) and R2.id.content (2131492938) are separate constants. Passing
     * the attribute where a view id is expected type-checks as an int but would match no view
     * carrying that id.
     */
    @AttrRes
    public static final int content = 2130968670;

    @AttrRes
    public static final int contentInsetEnd = 2130968671;

    @AttrRes
    public static final int contentInsetEndWithActions = 2130968672;

    @AttrRes
    public static final int contentInsetLeft = 2130968673;

    @AttrRes
    public static final int contentInsetRight = 2130968674;

    @AttrRes
    public static final int contentInsetStart = 2130968675;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 2130968676;

    @AttrRes
    public static final int contentScrim = 2130968677;

    @AttrRes
    public static final int controlBackground = 2130968678;

    @AttrRes
    public static final int counterEnabled = 2130968679;

    @AttrRes
    public static final int counterMaxLength = 2130968680;

    @AttrRes
    public static final int counterOverflowTextAppearance = 2130968681;

    @AttrRes
    public static final int counterTextAppearance = 2130968682;

    @AttrRes
    public static final int customNavigationLayout = 2130968683;

    @AttrRes
    public static final int defaultQueryHint = 2130968684;

    @AttrRes
    public static final int dialogPreferredPadding = 2130968685;

    @AttrRes
    public static final int dialogTheme = 2130968686;

    @AttrRes
    public static final int displayOptions = 2130968687;

    /**
     * Shares its name with R2.color.divider (2131099762); this one is the attribute slot,
     * 2130968688.
     */
    @AttrRes
    public static final int divider = 2130968688;

    @AttrRes
    public static final int dividerHorizontal = 2130968689;

    @AttrRes
    public static final int dividerPadding = 2130968690;

    @AttrRes
    public static final int dividerVertical = 2130968691;

    @AttrRes
    public static final int drawableSize = 2130968692;

    @AttrRes
    public static final int drawerArrowStyle = 2130968693;

    @AttrRes
    public static final int dropDownListViewStyle = 2130968694;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 2130968695;

    @AttrRes
    public static final int editTextBackground = 2130968696;

    @AttrRes
    public static final int editTextColor = 2130968697;

    @AttrRes
    public static final int editTextStyle = 2130968698;

    @AttrRes
    public static final int elevation = 2130968699;

    @AttrRes
    public static final int errorEnabled = 2130968700;

    @AttrRes
    public static final int errorTextAppearance = 2130968701;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 2130968702;

    @AttrRes
    public static final int expanded = 2130968703;

    @AttrRes
    public static final int expandedTitleGravity = 2130968704;

    @AttrRes
    public static final int expandedTitleMargin = 2130968705;

    @AttrRes
    public static final int expandedTitleMarginBottom = 2130968706;

    @AttrRes
    public static final int expandedTitleMarginEnd = 2130968707;

    @AttrRes
    public static final int expandedTitleMarginStart = 2130968708;

    @AttrRes
    public static final int expandedTitleMarginTop = 2130968709;

    @AttrRes
    public static final int expandedTitleTextAppearance = 2130968710;

    @AttrRes
    public static final int fabSize = 2130968711;

    @AttrRes
    public static final int foregroundInsidePadding = 2130968712;

    @AttrRes
    public static final int gapBetweenBars = 2130968713;

    @AttrRes
    public static final int goIcon = 2130968714;

    @AttrRes
    public static final int headerLayout = 2130968715;

    @AttrRes
    public static final int height = 2130968716;

    @AttrRes
    public static final int hideOnContentScroll = 2130968717;

    @AttrRes
    public static final int hintAnimationEnabled = 2130968718;

    @AttrRes
    public static final int hintEnabled = 2130968719;

    @AttrRes
    public static final int hintTextAppearance = 2130968720;

    @AttrRes
    public static final int homeAsUpIndicator = 2130968721;

    @AttrRes
    public static final int homeLayout = 2130968722;

    @AttrRes
    public static final int horizonal_divider_mode = 2130968723;

    @AttrRes
    public static final int horizonal_space = 2130968724;

    /**
     * R2.attr.icon (2130968725) and R2.id.icon (2131492982) have the same name in different kinds,
     * so each must be qualified by its nested class.
     */
    @AttrRes
    public static final int icon = 2130968725;

    @AttrRes
    public static final int iconifiedByDefault = 2130968726;

    @AttrRes
    public static final int imageButtonStyle = 2130968727;

    @AttrRes
    public static final int indeterminateProgressStyle = 2130968728;

    @AttrRes
    public static final int initialActivityCount = 2130968729;

    @AttrRes
    public static final int inner_corner_color = 2130968730;

    @AttrRes
    public static final int inner_corner_length = 2130968731;

    @AttrRes
    public static final int inner_corner_width = 2130968732;

    @AttrRes
    public static final int inner_height = 2130968733;

    @AttrRes
    public static final int inner_margintop = 2130968734;

    @AttrRes
    public static final int inner_scan_bitmap = 2130968735;

    @AttrRes
    public static final int inner_scan_iscircle = 2130968736;

    @AttrRes
    public static final int inner_scan_speed = 2130968737;

    @AttrRes
    public static final int inner_width = 2130968738;

    @AttrRes
    public static final int insetForeground = 2130968739;

    @AttrRes
    public static final int isBottom = 2130968740;

    @AttrRes
    public static final int isFixed = 2130968741;

    @AttrRes
    public static final int isLightTheme = 2130968742;

    @AttrRes
    public static final int isSwitch = 2130968743;

    @AttrRes
    public static final int itemBackground = 2130968744;

    @AttrRes
    public static final int itemIconTint = 2130968745;

    @AttrRes
    public static final int itemPadding = 2130968746;

    @AttrRes
    public static final int itemTextAppearance = 2130968747;

    @AttrRes
    public static final int itemTextColor = 2130968748;

    @AttrRes
    public static final int keylines = 2130968749;

    @AttrRes
    public static final int layout = 2130968750;

    @AttrRes
    public static final int layoutManager = 2130968751;

    /**
     * A name sorts before any longer name that starts with it, so layout_anchor holds 2130968752
     * and layout_anchorGravity follows at 2130968753.
     */
    @AttrRes
    public static final int layout_anchor = 2130968752;

    @AttrRes
    public static final int layout_anchorGravity = 2130968753;

    @AttrRes
    public static final int layout_aspectRatio = 2130968754;

    @AttrRes
    public static final int layout_behavior = 2130968755;

    @AttrRes
    public static final int layout_collapseMode = 2130968756;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 2130968757;

    @AttrRes
    public static final int layout_heightPercent = 2130968758;

    @AttrRes
    public static final int layout_keyline = 2130968759;

    @AttrRes
    public static final int layout_marginBottomPercent = 2130968760;

    @AttrRes
    public static final int layout_marginEndPercent = 2130968761;

    @AttrRes
    public static final int layout_marginLeftPercent = 2130968762;

    @AttrRes
    public static final int layout_marginPercent = 2130968763;

    @AttrRes
    public static final int layout_marginRightPercent = 2130968764;

    @AttrRes
    public static final int layout_marginStartPercent = 2130968765;

    @AttrRes
    public static final int layout_marginTopPercent = 2130968766;

    @AttrRes
    public static final int layout_scrollFlags = 2130968767;

    @AttrRes
    public static final int layout_scrollInterpolator = 2130968768;

    @AttrRes
    public static final int layout_widthPercent = 2130968769;

    @AttrRes
    public static final int lineSpacing = 2130968770;

    @AttrRes
    public static final int listChoiceBackgroundIndicator = 2130968771;

    @AttrRes
    public static final int listDividerAlertDialog = 2130968772;

    @AttrRes
    public static final int listItemLayout = 2130968773;

    @AttrRes
    public static final int listLayout = 2130968774;

    @AttrRes
    public static final int listMenuViewStyle = 2130968775;

    @AttrRes
    public static final int listPopupWindowStyle = 2130968776;

    @AttrRes
    public static final int listPreferredItemHeight = 2130968777;

    @AttrRes
    public static final int listPreferredItemHeightLarge = 2130968778;

    @AttrRes
    public static final int listPreferredItemHeightSmall = 2130968779;

    @AttrRes
    public static final int listPreferredItemPaddingLeft = 2130968780;

    @AttrRes
    public static final int listPreferredItemPaddingRight = 2130968781;

    @AttrRes
    public static final int logo = 2130968782;

    @AttrRes
    public static final int logoDescription = 2130968783;

    @AttrRes
    public static final int maxActionInlineWidth = 2130968784;

    @AttrRes
    public static final int maxButtonHeight = 2130968785;

    @AttrRes
    public static final int measureWithLargestChild = 2130968786;

    @AttrRes
    public static final int menu = 2130968787;

    @AttrRes
    public static final int moreImg = 2130968788;

    @AttrRes
    public static final int moreText = 2130968789;

    @AttrRes
    public static final int multiChoiceItemLayout = 2130968790;

    /**
     * Distinct from R2.id.name (2131493037) despite the identical simple name; this attribute id
     * is 2130968791.
     */
    @AttrRes
    public static final int name = 2130968791;

    @AttrRes
    public static final int navigationContentDescription = 2130968792;

    @AttrRes
    public static final int navigationIcon = 2130968793;

    @AttrRes
    public static final int navigationMode = 2130968794;

    @AttrRes
    public static final int overlapAnchor = 2130968795;

    @AttrRes
    public static final int paddingBottomNoButtons = 2130968796;

    @AttrRes
    public static final int paddingEnd = 2130968797;

    @AttrRes
    public static final int paddingStart = 2130968798;

    @AttrRes
    public static final int paddingTopNoTitle = 2130968799;

    @AttrRes
    public static final int panelBackground = 2130968800;

    @AttrRes
    public static final int panelMenuListTheme = 2130968801;

    @AttrRes
    public static final int panelMenuListWidth = 2130968802;

    @AttrRes
    public static final int popupMenuStyle = 2130968803;

    @AttrRes
    public static final int popupTheme = 2130968804;

    @AttrRes
    public static final int popupWindowStyle = 2130968805;

    @AttrRes
    public static final int preserveIconSpacing = 2130968806;

    @AttrRes
    public static final int pressedTranslationZ = 2130968807;

    @AttrRes
    public static final int progressBarPadding = 2130968808;

    @AttrRes
    public static final int progressBarStyle = 2130968809;

    @AttrRes
    public static final int queryBackground = 2130968810;

    @AttrRes
    public static final int queryHint = 2130968811;

    @AttrRes
    public static final int radioButtonStyle = 2130968812;

    @AttrRes
    public static final int rate_image = 2130968813;

    @AttrRes
    public static final int rate_layout = 2130968814;

    @AttrRes
    public static final int rate_oritation = 2130968815;

    @AttrRes
    public static final int ratingBarStyle = 2130968816;

    @AttrRes
    public static final int ratingBarStyleIndicator = 2130968817;

    @AttrRes
    public static final int ratingBarStyleSmall = 2130968818;

    @AttrRes
    public static final int reverseLayout = 2130968819;

    @AttrRes
    public static final int rippleColor = 2130968820;

    @AttrRes
    public static final int searchHintIcon = 2130968821;

    @AttrRes
    public static final int searchIcon = 2130968822;

    @AttrRes
    public static final int searchViewStyle = 2130968823;

    @AttrRes
    public static final int seekBarStyle = 2130968824;

    @AttrRes
    public static final int selectableItemBackground = 2130968825;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 2130968826;

    @AttrRes
    public static final int showAsAction = 2130968827;

    @AttrRes
    public static final int showDividers = 2130968828;

    @AttrRes
    public static final int showText = 2130968829;

    /**
     * R2.attr.showTitle (2130968830) and R2.id.showTitle (2131493105) are two unrelated constants
     * of different resource kinds.
     */
    @AttrRes
    public static final int showTitle = 2130968830;

    @AttrRes
    public static final int singleChoiceItemLayout = 2130968831;

    @AttrRes
    public static final int spanCount = 2130968832;

    @AttrRes
    public static final int spinBars = 2130968833;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 2130968834;

    @AttrRes
    public static final int spinnerStyle = 2130968835;

    @AttrRes
    public static final int splitTrack = 2130968836;

    @AttrRes
    public static final int srcCompat = 2130968837;

    @AttrRes
    public static final int stackFromEnd = 2130968838;

    @AttrRes
    public static final int state_above_anchor = 2130968839;

    @AttrRes
    public static final int statusBarBackground = 2130968840;

    @AttrRes
    public static final int statusBarScrim = 2130968841;

    @AttrRes
    public static final int subMenuArrow = 2130968842;

    @AttrRes
    public static final int submitBackground = 2130968843;

    @AttrRes
    public static final int subtitle = 2130968844;

    @AttrRes
    public static final int subtitleTextAppearance = 2130968845;

    @AttrRes
    public static final int subtitleTextColor = 2130968846;

    @AttrRes
    public static final int subtitleTextStyle = 2130968847;

    @AttrRes
    public static final int suggestionRowLayout = 2130968848;

    @AttrRes
    public static final int switchMinWidth = 2130968849;

    @AttrRes
    public static final int switchPadding = 2130968850;

    @AttrRes
    public static final int switchStyle = 2130968851;

    @AttrRes
    public static final int switchTextAppearance = 2130968852;

    @AttrRes
    public static final int tabBackground = 2130968853;

    @AttrRes
    public static final int tabContentStart = 2130968854;

    @AttrRes
    public static final int tabGravity = 2130968855;

    @AttrRes
    public static final int tabIndicatorColor = 2130968856;

    @AttrRes
    public static final int tabIndicatorHeight = 2130968857;

    @AttrRes
    public static final int tabMaxWidth = 2130968858;

    @AttrRes
    public static final int tabMinWidth = 2130968859;

    /**
     * Also declared as R2.id.tabMode (2131493123); this attribute id is 2130968860, and the
     * annotations let lint tell the two uses apart.
     */
    @AttrRes
    public static final int tabMode = 2130968860;

    @AttrRes
    public static final int tabPadding = 2130968861;

    @AttrRes
    public static final int tabPaddingBottom = 2130968862;

    @AttrRes
    public static final int tabPaddingEnd = 2130968863;

    @AttrRes
    public static final int tabPaddingStart = 2130968864;

    @AttrRes
    public static final int tabPaddingTop = 2130968865;

    @AttrRes
    public static final int tabSelectedTextColor = 2130968866;

    @AttrRes
    public static final int tabTextAppearance = 2130968867;

    @AttrRes
    public static final int tabTextColor = 2130968868;

    @AttrRes
    public static final int tagSpacing = 2130968869;

    @AttrRes
    public static final int textAllCaps = 2130968870;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 2130968871;

    @AttrRes
    public static final int textAppearanceListItem = 2130968872;

    @AttrRes
    public static final int textAppearanceListItemSmall = 2130968873;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 2130968874;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 2130968875;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 2130968876;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 2130968877;

    @AttrRes
    public static final int textColorAlertDialogListItem = 2130968878;

    @AttrRes
    public static final int textColorError = 2130968879;

    @AttrRes
    public static final int textColorSearchUrl = 2130968880;

    @AttrRes
    public static final int theme = 2130968881;

    @AttrRes
    public static final int thickness = 2130968882;

    @AttrRes
    public static final int thumbTextPadding = 2130968883;

    @AttrRes
    public static final int thumbTint = 2130968884;

    @AttrRes
    public static final int thumbTintMode = 2130968885;

    @AttrRes
    public static final int tickMark = 2130968886;

    @AttrRes
    public static final int tickMarkTint = 2130968887;

    @AttrRes
    public static final int tickMarkTintMode = 2130968888;

    /**
     * R2.attr.title (2130968889) and R2.id.title (2131493131) share a name; a bare title after
     * static imports of both would not compile.
     */
    @AttrRes
    public static final int title = 2130968889;

    @AttrRes
    public static final int titleEnabled = 2130968890;

    @AttrRes
    public static final int titleMargin = 2130968891;

    @AttrRes
    public static final int titleMarginBottom = 2130968892;

    @AttrRes
    public static final int titleMarginEnd = 2130968893;

    @AttrRes
    public static final int titleMarginStart = 2130968894;

    @AttrRes
    public static final int titleMarginTop = 2130968895;

    @AttrRes
    public static final int titleMargins = 2130968896;

    @AttrRes
    public static final int titleText = 2130968897;

    @AttrRes
    public static final int titleTextAppearance = 2130968898;

    @AttrRes
    public static final int titleTextColor = 2130968899;

    @AttrRes
    public static final int titleTextStyle = 2130968900;

    @AttrRes
    public static final int toolbarId = 2130968901;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 2130968902;

    @AttrRes
    public static final int toolbarStyle = 2130968903;

    @AttrRes
    public static final int track = 2130968904;

    @AttrRes
    public static final int trackTint = 2130968905;

    @AttrRes
    public static final int trackTintMode = 2130968906;

    @AttrRes
    public static final int useCompatPadding = 2130968907;

    @AttrRes
    public static final int vertical_divider_mode = 2130968908;

    @AttrRes
    public static final int vertical_space = 2130968909;

    @AttrRes
    public static final int voiceIcon = 2130968910;

    @AttrRes
    public static final int windowActionBar = 2130968911;

    @AttrRes
    public static final int windowActionBarOverlay = 2130968912;

    @AttrRes
    public static final int windowActionModeOverlay = 2130968913;

    @AttrRes
    public static final int windowFixedHeightMajor = 2130968914;

    @AttrRes
    public static final int windowFixedHeightMinor = 2130968915;

    @AttrRes
    public static final int windowFixedWidthMajor = 2130968916;

    @AttrRes
    public static final int windowFixedWidthMinor = 2130968917;

    @AttrRes
    public static final int windowMinWidthMajor = 2130968918;

    @AttrRes
    public static final int windowMinWidthMinor = 2130968919;

    /**
     * Last and highest attribute id, 2130968920; the next range in value order, bool, begins well
     * above it at 2131034113, so no attribute id can collide with any other constant here.
     */
    @AttrRes
    public static final int windowNoTitle = 2130968920;
  }

  /**
   * Integer resource ids, seven fields from 2131558401 to 2131558407. Each int is the key used to
   * fetch a number through resources, not the number itself: design_snackbar_text_max_lines is
   * 2131558406, which is an identifier and not a count of lines.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 2131558401;

    @IntegerRes
    public static final int abc_config_activityShortDur = 2131558402;

    @IntegerRes
    public static final int abc_max_action_buttons = 2131558403;

    @IntegerRes
    public static final int bottom_sheet_slide_duration = 2131558404;

    @IntegerRes
    public static final int cancel_button_image_alpha = 2131558405;

    @IntegerRes
    public static final int design_snackbar_text_max_lines = 2131558406;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 2131558407;
  }

  /**
   * Boolean resource ids, eight fields from 2131034113 to 2131034120. They are ints, not booleans;
   * the true or false value is obtained only by resolving the id through the platform's resources.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 2131034113;

    @BoolRes
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;

    @BoolRes
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 2131034116;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 2131034117;

    @BoolRes
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;

    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
  }

  public static final class color {
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 2131099651;

    @ColorRes
    public static final int abc_btn_colored_text_material = 2131099652;

    @ColorRes
    public static final int abc_color_highlight_material = 2131099653;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 2131099654;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 2131099655;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 2131099656;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 2131099658;

    @ColorRes
    public static final int abc_primary_text_material_dark = 2131099659;

    @ColorRes
    public static final int abc_primary_text_material_light = 2131099660;

    @ColorRes
    public static final int abc_search_url_text = 2131099661;

    @ColorRes
    public static final int abc_search_url_text_normal = 2131099662;

    @ColorRes
    public static final int abc_search_url_text_pressed = 2131099663;

    @ColorRes
    public static final int abc_search_url_text_selected = 2131099664;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 2131099665;

    @ColorRes
    public static final int abc_secondary_text_material_light = 2131099666;

    @ColorRes
    public static final int abc_tint_btn_checkable = 2131099667;

    @ColorRes
    public static final int abc_tint_default = 2131099668;

    @ColorRes
    public static final int abc_tint_edittext = 2131099669;

    @ColorRes
    public static final int abc_tint_seek_thumb = 2131099670;

    @ColorRes
    public static final int abc_tint_spinner = 2131099671;

    @ColorRes
    public static final int abc_tint_switch_thumb = 2131099672;

    @ColorRes
    public static final int abc_tint_switch_track = 2131099673;

    @ColorRes
    public static final int accent_material_dark = 2131099674;

    @ColorRes
    public static final int accent_material_light = 2131099675;

    /**
     * R2.color.action_text (2131099676) and R2.id.action_text (2131492888) are separate constants
     * of different kinds with one simple name.
     */
    @ColorRes
    public static final int action_text = 2131099676;

    @ColorRes
    public static final int app_background = 2131099677;

    @ColorRes
    public static final int app_color_darkgreen = 2131099678;

    @ColorRes
    public static final int app_color_string = 2131099679;

    @ColorRes
    public static final int app_color_string_4 = 2131099680;

    @ColorRes
    public static final int app_color_white = 2131099681;

    @ColorRes
    public static final int app_green = 2131099682;

    @ColorRes
    public static final int app_press_yellow = 2131099683;

    @ColorRes
    public static final int app_primary_dark_color = 2131099684;

    @ColorRes
    public static final int app_yellow = 2131099685;

    /**
     * The color half of the background pair; this id is 2131099686, far from the attribute of the
     * same name at 2130968623.
     */
    @ColorRes
    public static final int background = 2131099686;

    @ColorRes
    public static final int background_floating_material_dark = 2131099687;

    @ColorRes
    public static final int background_floating_material_light = 2131099688;

    @ColorRes
    public static final int background_gray1 = 2131099689;

    @ColorRes
    public static final int background_gray2 = 2131099690;

    @ColorRes
    public static final int background_gray3 = 2131099691;

    @ColorRes
    public static final int background_gray4 = 2131099692;

    @ColorRes
    public static final int background_material_dark = 2131099693;

    @ColorRes
    public static final int background_material_light = 2131099694;

    @ColorRes
    public static final int bg_color = 2131099695;

    @ColorRes
    public static final int black = 2131099696;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 2131099697;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 2131099698;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 2131099699;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 2131099700;

    @ColorRes
    public static final int bright_foreground_material_dark = 2131099701;

    @ColorRes
    public static final int bright_foreground_material_light = 2131099702;

    @ColorRes
    public static final int btn_blue = 2131099703;

    @ColorRes
    public static final int btn_blue_hover = 2131099704;

    @ColorRes
    public static final int btn_normal = 2131099705;

    @ColorRes
    public static final int btn_red = 2131099706;

    @ColorRes
    public static final int btn_red_hover = 2131099707;

    @ColorRes
    public static final int btn_text = 2131099708;

    @ColorRes
    public static final int btn_text_hover = 2131099709;

    @ColorRes
    public static final int button_material_dark = 2131099710;

    @ColorRes
    public static final int button_material_light = 2131099711;

    @ColorRes
    public static final int cc = 2131099712;

    @ColorRes
    public static final int colorAccent = 2131099713;

    @ColorRes
    public static final int colorMask = 2131099714;

    @ColorRes
    public static final int colorPrimary = 2131099715;

    @ColorRes
    public static final int colorPrimaryDark = 2131099716;

    @ColorRes
    public static final int color_button_click_green = 2131099717;

    @ColorRes
    public static final int color_button_click_orange = 2131099718;

    @ColorRes
    public static final int color_button_click_yellow = 2131099719;

    @ColorRes
    public static final int color_button_gray = 2131099720;

    @ColorRes
    public static final int color_button_orange = 2131099721;

    @ColorRes
    public static final int color_button_yellow = 2131099722;

    @ColorRes
    public static final int color_click = 2131099723;

    @ColorRes
    public static final int color_hint_string = 2131099724;

    @ColorRes
    public static final int color_listview_divider = 2131099725;

    @ColorRes
    public static final int color_main_bg = 2131099726;

    @ColorRes
    public static final int color_main_dark_green = 2131099727;

    @ColorRes
    public static final int color_main_green = 2131099728;

    @ColorRes
    public static final int color_main_light_green = 2131099729;

    @ColorRes
    public static final int color_main_orange = 2131099730;

    @ColorRes
    public static final int color_main_string = 2131099731;

    @ColorRes
    public static final int color_main_white = 2131099732;

    @ColorRes
    public static final int color_main_yellow = 2131099733;

    @ColorRes
    public static final int color_message_bg = 2131099734;

    @ColorRes
    public static final int color_sub_string = 2131099735;

    @ColorRes
    public static final int color_tag_bar = 2131099736;

    @ColorRes
    public static final int color_tag_string = 2131099737;

    @ColorRes
    public static final int color_unclick = 2131099738;

    @ColorRes
    public static final int common_bg = 2131099739;

    @ColorRes
    public static final int common_menu_line = 2131099740;

    @ColorRes
    public static final int common_stroke = 2131099741;

    @ColorRes
    public static final int common_text1 = 2131099742;

    @ColorRes
    public static final int common_text2 = 2131099743;

    @ColorRes
    public static final int common_text3 = 2131099744;

    @ColorRes
    public static final int common_text4 = 2131099745;

    @ColorRes
    public static final int contents_text = 2131099746;

    @ColorRes
    public static final int default_cover = 2131099747;

    @ColorRes
    public static final int design_fab_shadow_end_color = 2131099748;

    @ColorRes
    public static final int design_fab_shadow_mid_color = 2131099749;

    @ColorRes
    public static final int design_fab_shadow_start_color = 2131099750;

    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 2131099751;

    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 2131099752;

    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 2131099753;

    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 2131099754;

    @ColorRes
    public static final int design_snackbar_background_color = 2131099755;

    @ColorRes
    public static final int design_textinput_error_color_dark = 2131099756;

    @ColorRes
    public static final int design_textinput_error_color_light = 2131099757;

    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 2131099758;

    @ColorRes
    public static final int dim_foreground_disabled_material_light = 2131099759;

    @ColorRes
    public static final int dim_foreground_material_dark = 2131099760;

    @ColorRes
    public static final int dim_foreground_material_light = 2131099761;

    @ColorRes
    public static final int divider = 2131099762;

    @ColorRes
    public static final int empty = 2131099763;

    @ColorRes
    public static final int empty_select = 2131099764;

    @ColorRes
    public static final int encode_view = 2131099765;

    @ColorRes
    public static final int foreground_material_dark = 2131099766;

    @ColorRes
    public static final int foreground_material_light = 2131099767;

    @ColorRes
    public static final int grgray = 2131099768;

    @ColorRes
    public static final int header = 2131099769;

    @ColorRes
    public static final int help_button_view = 2131099770;

    @ColorRes
    public static final int help_view = 2131099771;

    @ColorRes
    public static final int highlighted_text_material_dark = 2131099772;

    @ColorRes
    public static final int highlighted_text_material_light = 2131099773;

    @ColorRes
    public static final int hint_foreground_material_dark = 2131099774;

    @ColorRes
    public static final int hint_foreground_material_light = 2131099775;

    /**
     * Differs from R2.attr.IndicatorNormal only by case and an underscore, yet the two are
     * unrelated entries: 2131099776 here against 2130968577 there, one a color resource and the
     * other an attribute slot.
     */
    @ColorRes
    public static final int indicator_normal = 2131099776;

    /**
     * Like indicator_normal above, this color id (2131099777) is separate from the attribute
     * IndicatorSelect (2130968578).
     */
    @ColorRes
    public static final int indicator_select = 2131099777;

    @ColorRes
    public static final int line = 2131099778;

    @ColorRes
    public static final int line_btn = 2131099779;

    @ColorRes
    public static final int listview_line = 2131099780;

    @ColorRes
    public static final int material_blue_grey_800 = 2131099781;

    @ColorRes
    public static final int material_blue_grey_900 = 2131099782;

    @ColorRes
    public static final int material_blue_grey_950 = 2131099783;

    @ColorRes
    public static final int material_deep_teal_200 = 2131099784;

    @ColorRes
    public static final int material_deep_teal_500 = 2131099785;

    @ColorRes
    public static final int material_grey_100 = 2131099786;

    @ColorRes
    public static final int material_grey_300 = 2131099787;

    @ColorRes
    public static final int material_grey_50 = 2131099788;

    @ColorRes
    public static final int material_grey_600 = 2131099789;

    @ColorRes
    public static final int material_grey_800 = 2131099790;

    @ColorRes
    public static final int material_grey_850 = 2131099791;

    @ColorRes
    public static final int material_grey_900 = 2131099792;

    @ColorRes
    public static final int mis_actionbar_color = 2131099793;

    @ColorRes
    public static final int mis_default_text_color = 2131099794;

    @ColorRes
    public static final int mis_folder_text_color = 2131099795;

    @ColorRes
    public static final int no_login_bg = 2131099796;

    @ColorRes
    public static final int notification_action_color_filter = 2131099797;

    @ColorRes
    public static final int notification_icon_bg_color = 2131099798;

    @ColorRes
    public static final int notification_material_background_media_default_color = 2131099799;

    @ColorRes
    public static final int panel_black = 2131099800;

    @ColorRes
    public static final int possible_result_points = 2131099801;

    @ColorRes
    public static final int primary_dark_material_dark = 2131099802;

    @ColorRes
    public static final int primary_dark_material_light = 2131099803;

    @ColorRes
    public static final int primary_material_dark = 2131099804;

    @ColorRes
    public static final int primary_material_light = 2131099805;

    @ColorRes
    public static final int primary_press_color = 2131099806;

    @ColorRes
    public static final int primary_text_color = 2131099807;

    @ColorRes
    public static final int primary_text_default_material_dark = 2131099808;

    @ColorRes
    public static final int primary_text_default_material_light = 2131099809;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 2131099810;

    @ColorRes
    public static final int primary_text_disabled_material_light = 2131099811;

    @ColorRes
    public static final int remote_user_bg = 2131099812;

    @ColorRes
    public static final int result_image_border = 2131099813;

    @ColorRes
    public static final int result_minor_text = 2131099814;

    @ColorRes
    public static final int result_points = 2131099815;

    @ColorRes
    public static final int result_text = 2131099816;

    @ColorRes
    public static final int result_view = 2131099817;

    @ColorRes
    public static final int ripple_material_dark = 2131099818;

    @ColorRes
    public static final int ripple_material_light = 2131099819;

    @ColorRes
    public static final int sbc_header_text = 2131099820;

    @ColorRes
    public static final int sbc_header_view = 2131099821;

    @ColorRes
    public static final int sbc_layout_view = 2131099822;

    @ColorRes
    public static final int sbc_list_item = 2131099823;

    @ColorRes
    public static final int sbc_page_number_text = 2131099824;

    @ColorRes
    public static final int sbc_snippet_text = 2131099825;

    @ColorRes
    public static final int second_text_color = 2131099826;

    @ColorRes
    public static final int secondary_text_default_material_dark = 2131099827;

    @ColorRes
    public static final int secondary_text_default_material_light = 2131099828;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 2131099829;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 2131099830;

    @ColorRes
    public static final int selector_title_text = 2131099831;

    @ColorRes
    public static final int share_text = 2131099832;

    @ColorRes
    public static final int share_view = 2131099833;

    @ColorRes
    public static final int status_text = 2131099834;

    @ColorRes
    public static final int status_view = 2131099835;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 2131099836;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 2131099837;

    @ColorRes
    public static final int switch_thumb_material_dark = 2131099838;

    @ColorRes
    public static final int switch_thumb_material_light = 2131099839;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 2131099840;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 2131099841;

    @ColorRes
    public static final int tab_background = 2131099842;

    @ColorRes
    public static final int tab_text = 2131099843;

    @ColorRes
    public static final int tab_text_2 = 2131099844;

    @ColorRes
    public static final int text_blue1 = 2131099845;

    @ColorRes
    public static final int text_blue2 = 2131099846;

    @ColorRes
    public static final int text_gray1 = 2131099847;

    @ColorRes
    public static final int text_gray2 = 2131099848;

    @ColorRes
    public static final int text_normal = 2131099849;

    @ColorRes
    public static final int third_text_color = 2131099850;

    @ColorRes
    public static final int transparent = 2131099851;

    @ColorRes
    public static final int unable = 2131099852;

    @ColorRes
    public static final int viewfinder_frame = 2131099853;

    @ColorRes
    public static final int viewfinder_laser = 2131099854;

    @ColorRes
    public static final int viewfinder_mask = 2131099855;

    @ColorRes
    public static final int white = 2131099856;

    @ColorRes
    public static final int yellow = 2131099857;

    /**
     * Last and highest color id, 2131099858; yellow at 2131099857 sits just above it because a
     * name sorts before its own longer extensions.
     */
    @ColorRes
    public static final int yellow_time = 2131099858;
  }

  /**
   * Dimension resource ids, 152 fields from 2131230721 to 2131230872. The int identifies a
   * dimension; the length in pixels is produced only when the id is resolved against the current
   * display, so none of these values is a size.
   */
  public static final class dimen {
    @DimenRes
    public static final int abc_action_bar_content_inset_material = 2131230721;

    @DimenRes
    public static final int abc_action_bar_content_inset_with_nav = 2131230722;

    @DimenRes
    public static final int abc_action_bar_default_height_material = 2131230723;

    @DimenRes
    public static final int abc_action_bar_default_padding_end_material = 2131230724;

    @DimenRes
    public static final int abc_action_bar_default_padding_start_material = 2131230725;

    @DimenRes
    public static final int abc_action_bar_elevation_material = 2131230726;

    @DimenRes
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_end_material = 2131230728;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_start_material = 2131230729;

    @DimenRes
    public static final int abc_action_bar_progress_bar_size = 2131230730;

    @DimenRes
    public static final int abc_action_bar_stacked_max_height = 2131230731;

    @DimenRes
    public static final int abc_action_bar_stacked_tab_max_width = 2131230732;

    @DimenRes
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;

    @DimenRes
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;

    @DimenRes
    public static final int abc_action_button_min_height_material = 2131230735;

    @DimenRes
    public static final int abc_action_button_min_width_material = 2131230736;

    @DimenRes
    public static final int abc_action_button_min_width_overflow_material = 2131230737;

    @DimenRes
    public static final int abc_alert_dialog_button_bar_height = 2131230738;

    @DimenRes
    public static final int abc_button_inset_horizontal_material = 2131230739;

    @DimenRes
    public static final int abc_button_inset_vertical_material = 2131230740;

    @DimenRes
    public static final int abc_button_padding_horizontal_material = 2131230741;

    @DimenRes
    public static final int abc_button_padding_vertical_material = 2131230742;

    @DimenRes
    public static final int abc_cascading_menus_min_smallest_width = 2131230743;

    @DimenRes
    public static final int abc_config_prefDialogWidth = 2131230744;

    @DimenRes
    public static final int abc_control_corner_material = 2131230745;

    @DimenRes
    public static final int abc_control_inset_material = 2131230746;

    @DimenRes
    public static final int abc_control_padding_material = 2131230747;

    @DimenRes
    public static final int abc_dialog_fixed_height_major = 2131230748;

    @DimenRes
    public static final int abc_dialog_fixed_height_minor = 2131230749;

    @DimenRes
    public static final int abc_dialog_fixed_width_major = 2131230750;

    @DimenRes
    public static final int abc_dialog_fixed_width_minor = 2131230751;

    @DimenRes
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230752;

    @DimenRes
    public static final int abc_dialog_list_padding_top_no_title = 2131230753;

    @DimenRes
    public static final int abc_dialog_list_padding_vertical_material = 2131230754;

    @DimenRes
    public static final int abc_dialog_min_width_major = 2131230755;

    @DimenRes
    public static final int abc_dialog_min_width_minor = 2131230756;

    @DimenRes
    public static final int abc_dialog_padding_material = 2131230757;

    @DimenRes
    public static final int abc_dialog_padding_top_material = 2131230758;

    @DimenRes
    public static final int abc_dialog_title_divider_material = 2131230759;

    @DimenRes
    public static final int abc_disabled_alpha_material_dark = 2131230760;

    @DimenRes
    public static final int abc_disabled_alpha_material_light = 2131230761;

    @DimenRes
    public static final int abc_dropdownitem_icon_width = 2131230762;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_left = 2131230763;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_right = 2131230764;

    @DimenRes
    public static final int abc_edit_text_inset_bottom_material = 2131230765;

    @DimenRes
    public static final int abc_edit_text_inset_horizontal_material = 2131230766;

    @DimenRes
    public static final int abc_edit_text_inset_top_material = 2131230767;

    @DimenRes
    public static final int abc_floating_window_z = 2131230768;

    @DimenRes
    public static final int abc_list_item_padding_horizontal_material = 2131230769;

    @DimenRes
    public static final int abc_panel_menu_list_width = 2131230770;

    @DimenRes
    public static final int abc_progress_bar_height_material = 2131230771;

    @DimenRes
    public static final int abc_search_view_preferred_height = 2131230772;

    @DimenRes
    public static final int abc_search_view_preferred_width = 2131230773;

    @DimenRes
    public static final int abc_search_view_text_min_width = 2131230774;

    @DimenRes
    public static final int abc_seekbar_track_background_height_material = 2131230775;

    @DimenRes
    public static final int abc_seekbar_track_progress_height_material = 2131230776;

    @DimenRes
    public static final int abc_select_dialog_padding_start_material = 2131230777;

    @DimenRes
    public static final int abc_switch_padding = 2131230778;

    @DimenRes
    public static final int abc_text_size_body_1_material = 2131230779;

    @DimenRes
    public static final int abc_text_size_body_2_material = 2131230780;

    @DimenRes
    public static final int abc_text_size_button_material = 2131230781;

    @DimenRes
    public static final int abc_text_size_caption_material = 2131230782;

    @DimenRes
    public static final int abc_text_size_display_1_material = 2131230783;

    @DimenRes
    public static final int abc_text_size_display_2_material = 2131230784;

    @DimenRes
    public static final int abc_text_size_display_3_material = 2131230785;

    @DimenRes
    public static final int abc_text_size_display_4_material = 2131230786;

    @DimenRes
    public static final int abc_text_size_headline_material = 2131230787;

    @DimenRes
    public static final int abc_text_size_large_material = 2131230788;

    @DimenRes
    public static final int abc_text_size_medium_material = 2131230789;

    @DimenRes
    public static final int abc_text_size_menu_header_material = 2131230790;

    @DimenRes
    public static final int abc_text_size_menu_material = 2131230791;

    @DimenRes
    public static final int abc_text_size_small_material = 2131230792;

    @DimenRes
    public static final int abc_text_size_subhead_material = 2131230793;

    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar = 2131230794;

    @DimenRes
    public static final int abc_text_size_title_material = 2131230795;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar = 2131230796;

    @DimenRes
    public static final int app_padding = 2131230797;

    @DimenRes
    public static final int avatar_size = 2131230798;

    @DimenRes
    public static final int big_font_size = 2131230799;

    @DimenRes
    public static final int btn_height = 2131230800;

    @DimenRes
    public static final int corner_radius = 2131230801;

    @DimenRes
    public static final int design_appbar_elevation = 2131230802;

    @DimenRes
    public static final int design_bottom_sheet_modal_elevation = 2131230803;

    @DimenRes
    public static final int design_bottom_sheet_modal_peek_height = 2131230804;

    @DimenRes
    public static final int design_fab_border_width = 2131230805;

    @DimenRes
    public static final int design_fab_elevation = 2131230806;

    @DimenRes
    public static final int design_fab_image_size = 2131230807;

    @DimenRes
    public static final int design_fab_size_mini = 2131230808;

    @DimenRes
    public static final int design_fab_size_normal = 2131230809;

    @DimenRes
    public static final int design_fab_translation_z_pressed = 2131230810;

    @DimenRes
    public static final int design_navigation_elevation = 2131230811;

    @DimenRes
    public static final int design_navigation_icon_padding = 2131230812;

    @DimenRes
    public static final int design_navigation_icon_size = 2131230813;

    @DimenRes
    public static final int design_navigation_max_width = 2131230814;

    @DimenRes
    public static final int design_navigation_padding_bottom = 2131230815;

    @DimenRes
    public static final int design_navigation_separator_vertical_padding = 2131230816;

    @DimenRes
    public static final int design_snackbar_action_inline_max_width = 2131230817;

    @DimenRes
    public static final int design_snackbar_background_corner_radius = 2131230818;

    @DimenRes
    public static final int design_snackbar_elevation = 2131230819;

    @DimenRes
    public static final int design_snackbar_extra_spacing_horizontal = 2131230820;

    @DimenRes
    public static final int design_snackbar_max_width = 2131230821;

    @DimenRes
    public static final int design_snackbar_min_width = 2131230822;

    @DimenRes
    public static final int design_snackbar_padding_horizontal = 2131230823;

    @DimenRes
    public static final int design_snackbar_padding_vertical = 2131230824;

    @DimenRes
    public static final int design_snackbar_padding_vertical_2lines = 2131230825;

    @DimenRes
    public static final int design_snackbar_text_size = 2131230826;

    @DimenRes
    public static final int design_tab_max_width = 2131230827;

    @DimenRes
    public static final int design_tab_scrollable_min_width = 2131230828;

    @DimenRes
    public static final int design_tab_text_size = 2131230829;

    @DimenRes
    public static final int design_tab_text_size_2line = 2131230830;

    @DimenRes
    public static final int disabled_alpha_material_dark = 2131230831;

    @DimenRes
    public static final int disabled_alpha_material_light = 2131230832;

    @DimenRes
    public static final int divide_size = 2131230833;

    @DimenRes
    public static final int extra_extra_large_font_size = 2131230834;

    @DimenRes
    public static final int extra_large_font_size = 2131230835;

    @DimenRes
    public static final int highlight_alpha_material_colored = 2131230836;

    @DimenRes
    public static final int highlight_alpha_material_dark = 2131230837;

    @DimenRes
    public static final int highlight_alpha_material_light = 2131230838;

    @DimenRes
    public static final int hint_alpha_material_dark = 2131230839;

    @DimenRes
    public static final int hint_alpha_material_light = 2131230840;

    @DimenRes
    public static final int hint_pressed_alpha_material_dark = 2131230841;

    @DimenRes
    public static final int hint_pressed_alpha_material_light = 2131230842;

    @DimenRes
    public static final int indicator_height = 2131230843;

    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230844;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131230845;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity = 2131230846;

    @DimenRes
    public static final int large_font_size = 2131230847;

    @DimenRes
    public static final int list_item_height = 2131230848;

    @DimenRes
    public static final int list_padding = 2131230849;

    /**
     * Value order follows the spelling of the names, not any notion of size: micro_font_size is
     * 2131230850, middle_font_size 2131230851 and mini_font_size 2131230852, so comparing these
     * ids says nothing about the fonts they resolve to.
     */
    @DimenRes
    public static final int micro_font_size = 2131230850;

    @DimenRes
    public static final int middle_font_size = 2131230851;

    @DimenRes
    public static final int mini_font_size = 2131230852;

    @DimenRes
    public static final int mis_folder_cover_size = 2131230853;

    @DimenRes
    public static final int mis_image_size = 2131230854;

    @DimenRes
    public static final int mis_space_size = 2131230855;

    @DimenRes
    public static final int normal_height = 2131230856;

    @DimenRes
    public static final int notification_action_icon_size = 2131230857;

    @DimenRes
    public static final int notification_action_text_size = 2131230858;

    @DimenRes
    public static final int notification_big_circle_margin = 2131230859;

    @DimenRes
    public static final int notification_content_margin_start = 2131230860;

    @DimenRes
    public static final int notification_large_icon_height = 2131230861;

    @DimenRes
    public static final int notification_large_icon_width = 2131230862;

    @DimenRes
    public static final int notification_main_column_padding_top = 2131230863;

    @DimenRes
    public static final int notification_media_narrow_margin = 2131230864;

    @DimenRes
    public static final int notification_right_icon_size = 2131230865;

    @DimenRes
    public static final int notification_right_side_padding_top = 2131230866;

    @DimenRes
    public static final int notification_small_icon_background_padding = 2131230867;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 2131230868;

    @DimenRes
    public static final int notification_subtext_size = 2131230869;

    @DimenRes
    public static final int notification_top_pad = 2131230870;

    @DimenRes
    public static final int notification_top_pad_large_text = 2131230871;

    /**
     * Last and highest dimension id, 2131230872; the drawable range starts next at 2131296257.
     */
    @DimenRes
    public static final int small_font_size = 2131230872;
  }

  /**
   * View and item ids, 305 fields from 2131492865 to 2131493169. They are matched against the ids
   * assigned to views or menu items, and because no other nested class uses this range, an int
   * from here cannot equal any attribute, color, string or drawable constant in the file.
   */
  public static final class id {
    @IdRes
    public static final int action0 = 2131492865;

    @IdRes
    public static final int action_bar = 2131492866;

    @IdRes
    public static final int action_bar_activity_content = 2131492867;

    @IdRes
    public static final int action_bar_container = 2131492868;

    @IdRes
    public static final int action_bar_root = 2131492869;

    @IdRes
    public static final int action_bar_spinner = 2131492870;

    @IdRes
    public static final int action_bar_subtitle = 2131492871;

    @IdRes
    public static final int action_bar_title = 2131492872;

    @IdRes
    public static final int action_camera_enabler = 2131492873;

    @IdRes
    public static final int action_camera_enabler_disable = 2131492874;

    @IdRes
    public static final int action_camera_switcher = 2131492875;

    @IdRes
    public static final int action_container = 2131492876;

    @IdRes
    public static final int action_context_bar = 2131492877;

    @IdRes
    public static final int action_divider = 2131492878;

    @IdRes
    public static final int action_hung_up = 2131492879;

    @IdRes
    public static final int action_image = 2131492880;

    @IdRes
    public static final int action_menu_divider = 2131492881;

    @IdRes
    public static final int action_menu_presenter = 2131492882;

    @IdRes
    public static final int action_mode_bar = 2131492883;

    @IdRes
    public static final int action_mode_bar_stub = 2131492884;

    @IdRes
    public static final int action_mode_close_button = 2131492885;

    @IdRes
    public static final int action_muter = 2131492886;

    @IdRes
    public static final int action_speaker = 2131492887;

    @IdRes
    public static final int action_text = 2131492888;

    @IdRes
    public static final int actions = 2131492889;

    @IdRes
    public static final int activity_chooser_view_content = 2131492890;

    @IdRes
    public static final int add = 2131492891;

    @IdRes
    public static final int alertTitle = 2131492892;

    @IdRes
    public static final int always = 2131492893;

    @IdRes
    public static final int app_notification = 2131492894;

    @IdRes
    public static final int auto_focus = 2131492895;

    @IdRes
    public static final int base_title_line = 2131492896;

    @IdRes
    public static final int beginning = 2131492897;

    @IdRes
    public static final int bottom = 2131492898;

    @IdRes
    public static final int bottomLine = 2131492899;

    @IdRes
    public static final int bottom_panel = 2131492900;

    @IdRes
    public static final int btnEmoticon = 2131492901;

    @IdRes
    public static final int btnSwitch = 2131492902;

    @IdRes
    public static final int btn_add = 2131492903;

    @IdRes
    public static final int btn_back = 2131492904;

    @IdRes
    public static final int btn_cancel = 2131492905;

    @IdRes
    public static final int btn_file = 2131492906;

    @IdRes
    public static final int btn_image = 2131492907;

    @IdRes
    public static final int btn_keyboard = 2131492908;

    @IdRes
    public static final int btn_more = 2131492909;

    @IdRes
    public static final int btn_no = 2131492910;

    @IdRes
    public static final int btn_photo = 2131492911;

    @IdRes
    public static final int btn_pick_photo = 2131492912;

    @IdRes
    public static final int btn_record = 2131492913;

    /**
     * R2.id.btn_send (2131492914) and R2.drawable.btn_send (2131296369) share a name: one finds a
     * view, the other names an image, and mixing them up compiles but fails at lookup time.
     */
    @IdRes
    public static final int btn_send = 2131492914;

    @IdRes
    public static final int btn_stop = 2131492915;

    @IdRes
    public static final int btn_take_photo = 2131492916;

    /**
     * Same pattern as btn_send: R2.id.btn_video is 2131492917 while R2.drawable.btn_video is
     * 2131296370.
     */
    @IdRes
    public static final int btn_video = 2131492917;

    @IdRes
    public static final int btn_voice = 2131492918;

    @IdRes
    public static final int btn_yes = 2131492919;

    @IdRes
    public static final int buttonPanel = 2131492920;

    @IdRes
    public static final int camera_preview = 2131492921;

    @IdRes
    public static final int cancel_action = 2131492922;

    @IdRes
    public static final int cancel_btn = 2131492923;

    @IdRes
    public static final int category_btn = 2131492924;

    @IdRes
    public static final int cb_protocols = 2131492925;

    @IdRes
    public static final int center = 2131492926;

    @IdRes
    public static final int center_horizontal = 2131492927;

    @IdRes
    public static final int center_vertical = 2131492928;

    @IdRes
    public static final int chat_title = 2131492929;

    @IdRes
    public static final int checkbox = 2131492930;

    @IdRes
    public static final int checkmark = 2131492931;

    @IdRes
    public static final int chronometer = 2131492932;

    @IdRes
    public static final int clip_horizontal = 2131492933;

    @IdRes
    public static final int clip_vertical = 2131492934;

    /**
     * R2.id.close_notify (2131492935) and R2.string.close_notify (2132082755) are different
     * constants; the annotations are what let lint flag one passed in place of the other.
     */
    @IdRes
    public static final int close_notify = 2131492935;

    @IdRes
    public static final int collapseActionView = 2131492936;

    @IdRes
    public static final int commit = 2131492937;

    @IdRes
    public static final int content = 2131492938;

    @IdRes
    public static final int contentPanel = 2131492939;

    @IdRes
    public static final int contentText = 2131492940;

    @IdRes
    public static final int cover = 2131492941;

    @IdRes
    public static final int custom = 2131492942;

    @IdRes
    public static final int customPanel = 2131492943;

    @IdRes
    public static final int decode = 2131492944;

    @IdRes
    public static final int decode_failed = 2131492945;

    @IdRes
    public static final int decode_succeeded = 2131492946;

    @IdRes
    public static final int decor_content_parent = 2131492947;

    @IdRes
    public static final int default_activity_button = 2131492948;

    @IdRes
    public static final int design_bottom_sheet = 2131492949;

    @IdRes
    public static final int design_menu_item_action_area = 2131492950;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131492951;

    @IdRes
    public static final int design_menu_item_text = 2131492952;

    @IdRes
    public static final int design_navigation_view = 2131492953;

    @IdRes
    public static final int dialog_layout = 2131492954;

    @IdRes
    public static final int disableHome = 2131492955;

    @IdRes
    public static final int edit_query = 2131492956;

    @IdRes
    public static final int emoticonPanel = 2131492957;

    @IdRes
    public static final int empty_view = 2131492958;

    @IdRes
    public static final int encode_failed = 2131492959;

    @IdRes
    public static final int encode_succeeded = 2131492960;

    @IdRes
    public static final int end = 2131492961;

    @IdRes
    public static final int end_padder = 2131492962;

    @IdRes
    public static final int enterAlways = 2131492963;

    @IdRes
    public static final int enterAlwaysCollapsed = 2131492964;

    @IdRes
    public static final int error = 2131492965;

    @IdRes
    public static final int error_view = 2131492966;

    @IdRes
    public static final int exitUntilCollapsed = 2131492967;

    @IdRes
    public static final int expand_activities_button = 2131492968;

    @IdRes
    public static final int expanded_menu = 2131492969;

    @IdRes
    public static final int fill = 2131492970;

    @IdRes
    public static final int fill_horizontal = 2131492971;

    @IdRes
    public static final int fill_vertical = 2131492972;

    @IdRes
    public static final int fixed = 2131492973;

    @IdRes
    public static final int fl_zxing_container = 2131492974;

    @IdRes
    public static final int footer = 2131492975;

    /**
     * R2.id.forget_password (2131492976) pairs by name with R2.string.forget_password (2132082775)
     * but not by value.
     */
    @IdRes
    public static final int forget_password = 2131492976;

    /**
     * R2.id.get_identify_code (2131492977) and R2.string.get_identify_code (2132082777) are
     * distinct, one a view id and one a text id.
     */
    @IdRes
    public static final int get_identify_code = 2131492977;

    @IdRes
    public static final int grid = 2131492978;

    @IdRes
    public static final int home = 2131492979;

    @IdRes
    public static final int homeAsUp = 2131492980;

    @IdRes
    public static final int horization = 2131492981;

    @IdRes
    public static final int icon = 2131492982;

    @IdRes
    public static final int icon_group = 2131492983;

    /**
     * R2.id.identify_code (2131492984) is separate from R2.string.identify_code (2132082783).
     */
    @IdRes
    public static final int identify_code = 2131492984;

    @IdRes
    public static final int ifRoom = 2131492985;

    @IdRes
    public static final int image = 2131492986;

    /**
     * Uppercase compares below underscore, so after image (2131492986) comes imagePreviewTitle at
     * 2131492987 and only then image_grid at 2131492988.
     */
    @IdRes
    public static final int imagePreviewTitle = 2131492987;

    @IdRes
    public static final int image_grid = 2131492988;

    @IdRes
    public static final int img_back = 2131492989;

    @IdRes
    public static final int img_more = 2131492990;

    @IdRes
    public static final int indicator = 2131492991;

    @IdRes
    public static final int info = 2131492992;

    @IdRes
    public static final int input = 2131492993;

    @IdRes
    public static final int input_panel = 2131492994;

    @IdRes
    public static final int isOri = 2131492995;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131492996;

    @IdRes
    public static final int iv_arrow = 2131492997;

    @IdRes
    public static final int iv_center = 2131492998;

    @IdRes
    public static final int iv_icon = 2131492999;

    @IdRes
    public static final int iv_left = 2131493000;

    @IdRes
    public static final int iv_line = 2131493001;

    @IdRes
    public static final int iv_right = 2131493002;

    @IdRes
    public static final int iv_speed = 2131493003;

    @IdRes
    public static final int launch_product_query = 2131493004;

    @IdRes
    public static final int layout_dialog = 2131493005;

    @IdRes
    public static final int layout_title = 2131493006;

    @IdRes
    public static final int left = 2131493007;

    @IdRes
    public static final int leftAvatar = 2131493008;

    @IdRes
    public static final int leftMessage = 2131493009;

    @IdRes
    public static final int leftPanel = 2131493010;

    @IdRes
    public static final int line1 = 2131493011;

    @IdRes
    public static final int line3 = 2131493012;

    @IdRes
    public static final int list = 2131493013;

    @IdRes
    public static final int listMode = 2131493014;

    @IdRes
    public static final int list_item = 2131493015;

    @IdRes
    public static final int ll_info = 2131493016;

    @IdRes
    public static final int ll_protocols = 2131493017;

    @IdRes
    public static final int ll_total_container = 2131493018;

    @IdRes
    public static final int ll_user_info = 2131493019;

    @IdRes
    public static final int ll_voice_cotainer = 2131493020;

    @IdRes
    public static final int ll_voice_scope = 2131493021;

    @IdRes
    public static final int load_more_pb = 2131493022;

    @IdRes
    public static final int load_more_tv = 2131493023;

    @IdRes
    public static final int loading = 2131493024;

    @IdRes
    public static final int loading_view = 2131493025;

    /**
     * R2.id.login (2131493026) and R2.string.login (2132082789) are unrelated constants of
     * different kinds.
     */
    @IdRes
    public static final int login = 2131493026;

    @IdRes
    public static final int lv_message = 2131493027;

    @IdRes
    public static final int mask = 2131493028;

    @IdRes
    public static final int media_actions = 2131493029;

    @IdRes
    public static final int message = 2131493030;

    @IdRes
    public static final int microphone = 2131493031;

    @IdRes
    public static final int middle = 2131493032;

    @IdRes
    public static final int mini = 2131493033;

    @IdRes
    public static final int morePanel = 2131493034;

    @IdRes
    public static final int msg = 2131493035;

    @IdRes
    public static final int multiply = 2131493036;

    @IdRes
    public static final int name = 2131493037;

    @IdRes
    public static final int navigation_btn = 2131493038;

    @IdRes
    public static final int navigation_header_container = 2131493039;

    @IdRes
    public static final int navigation_icon = 2131493040;

    @IdRes
    public static final int negativeButton = 2131493041;

    @IdRes
    public static final int never = 2131493042;

    @IdRes
    public static final int none = 2131493043;

    @IdRes
    public static final int normal = 2131493044;

    @IdRes
    public static final int notification_background = 2131493045;

    @IdRes
    public static final int notification_main_column = 2131493046;

    @IdRes
    public static final int notification_main_column_container = 2131493047;

    @IdRes
    public static final int parallax = 2131493048;

    @IdRes
    public static final int parentPanel = 2131493049;

    /**
     * Three fields in this file are named password: R2.id.password (2131493050),
     * R2.string.password (2132082828) and R2.drawable.password (2131296530), each valid only for
     * its own kind of lookup.
     */
    @IdRes
    public static final int password = 2131493050;

    @IdRes
    public static final int path = 2131493051;

    @IdRes
    public static final int pb_refresh = 2131493052;

    @IdRes
    public static final int pin = 2131493053;

    @IdRes
    public static final int pop_layout = 2131493054;

    @IdRes
    public static final int positiveButton = 2131493055;

    @IdRes
    public static final int preview_view = 2131493056;

    @IdRes
    public static final int progress_circular = 2131493057;

    @IdRes
    public static final int progress_horizontal = 2131493058;

    @IdRes
    public static final int progress_left = 2131493059;

    @IdRes
    public static final int progress_right = 2131493060;

    @IdRes
    public static final int quit = 2131493061;

    @IdRes
    public static final int radio = 2131493062;

    /**
     * R2.id.register (2131493063) and R2.string.register (2132082842) share a name but not a
     * value.
     */
    @IdRes
    public static final int register = 2131493063;

    @IdRes
    public static final int remote_user_icon = 2131493064;

    @IdRes
    public static final int remote_user_name = 2131493065;

    @IdRes
    public static final int restart_preview = 2131493066;

    @IdRes
    public static final int return_scan_result = 2131493067;

    @IdRes
    public static final int right = 2131493068;

    @IdRes
    public static final int rightArrow = 2131493069;

    @IdRes
    public static final int rightAvatar = 2131493070;

    @IdRes
    public static final int rightDesc = 2131493071;

    @IdRes
    public static final int rightMessage = 2131493072;

    @IdRes
    public static final int rightPanel = 2131493073;

    @IdRes
    public static final int right_icon = 2131493074;

    @IdRes
    public static final int right_side = 2131493075;

    @IdRes
    public static final int rl_container = 2131493076;

    @IdRes
    public static final int rl_description = 2131493077;

    @IdRes
    public static final int root = 2131493078;

    @IdRes
    public static final int screen = 2131493079;

    @IdRes
    public static final int scroll = 2131493080;

    @IdRes
    public static final int scrollIndicatorDown = 2131493081;

    @IdRes
    public static final int scrollIndicatorUp = 2131493082;

    /**
     * Uppercase letters compare below lowercase ones, so scrollView (2131493083) precedes
     * scrollable (2131493084) even though a would come before V in a case-blind ordering.
     */
    @IdRes
    public static final int scrollView = 2131493083;

    @IdRes
    public static final int scrollable = 2131493084;

    @IdRes
    public static final int search_badge = 2131493085;

    @IdRes
    public static final int search_bar = 2131493086;

    @IdRes
    public static final int search_book_contents_failed = 2131493087;

    @IdRes
    public static final int search_book_contents_succeeded = 2131493088;

    @IdRes
    public static final int search_button = 2131493089;

    @IdRes
    public static final int search_close_btn = 2131493090;

    @IdRes
    public static final int search_edit_frame = 2131493091;

    @IdRes
    public static final int search_go_btn = 2131493092;

    @IdRes
    public static final int search_mag_icon = 2131493093;

    @IdRes
    public static final int search_plate = 2131493094;

    @IdRes
    public static final int search_src_text = 2131493095;

    @IdRes
    public static final int search_voice_btn = 2131493096;

    @IdRes
    public static final int select_dialog_listview = 2131493097;

    @IdRes
    public static final int sendError = 2131493098;

    @IdRes
    public static final int sendStatus = 2131493099;

    @IdRes
    public static final int sender = 2131493100;

    @IdRes
    public static final int sending = 2131493101;

    @IdRes
    public static final int shortcut = 2131493102;

    @IdRes
    public static final int showCustom = 2131493103;

    @IdRes
    public static final int showHome = 2131493104;

    @IdRes
    public static final int showTitle = 2131493105;

    @IdRes
    public static final int size = 2131493106;

    @IdRes
    public static final int snackbar_action = 2131493107;

    @IdRes
    public static final int snackbar_text = 2131493108;

    @IdRes
    public static final int snap = 2131493109;

    @IdRes
    public static final int spacer = 2131493110;

    @IdRes
    public static final int split_action_bar = 2131493111;

    @IdRes
    public static final int src_atop = 2131493112;

    @IdRes
    public static final int src_in = 2131493113;

    @IdRes
    public static final int src_over = 2131493114;

    @IdRes
    public static final int start = 2131493115;

    @IdRes
    public static final int stat_bytes = 2131493116;

    @IdRes
    public static final int stat_time = 2131493117;

    @IdRes
    public static final int status_bar_latest_event_content = 2131493118;

    @IdRes
    public static final int submenuarrow = 2131493119;

    @IdRes
    public static final int submit_area = 2131493120;

    @IdRes
    public static final int swipeRefresh = 2131493121;

    @IdRes
    public static final int systemMessage = 2131493122;

    @IdRes
    public static final int tabMode = 2131493123;

    @IdRes
    public static final int tag_btn = 2131493124;

    @IdRes
    public static final int text = 2131493125;

    @IdRes
    public static final int text2 = 2131493126;

    @IdRes
    public static final int textSpacerNoButtons = 2131493127;

    @IdRes
    public static final int textSpacerNoTitle = 2131493128;

    @IdRes
    public static final int text_panel = 2131493129;

    @IdRes
    public static final int time = 2131493130;

    @IdRes
    public static final int title = 2131493131;

    @IdRes
    public static final int titleDividerNoCustom = 2131493132;

    @IdRes
    public static final int title_back = 2131493133;

    @IdRes
    public static final int title_template = 2131493134;

    @IdRes
    public static final int toolbar = 2131493135;

    @IdRes
    public static final int toolbar_title = 2131493136;

    @IdRes
    public static final int top = 2131493137;

    @IdRes
    public static final int topPanel = 2131493138;

    @IdRes
    public static final int top_actions_container = 2131493139;

    @IdRes
    public static final int touch_outside = 2131493140;

    @IdRes
    public static final int tv_center = 2131493141;

    @IdRes
    public static final int tv_chat = 2131493142;

    @IdRes
    public static final int tv_left = 2131493143;

    @IdRes
    public static final int tv_protocols = 2131493144;

    @IdRes
    public static final int tv_recipe = 2131493145;

    @IdRes
    public static final int tv_right = 2131493146;

    @IdRes
    public static final int tv_speed = 2131493147;

    @IdRes
    public static final int tv_time = 2131493148;

    @IdRes
    public static final int tv_title = 2131493149;

    @IdRes
    public static final int tv_username = 2131493150;

    @IdRes
    public static final int tv_usertime = 2131493151;

    @IdRes
    public static final int txt_back = 2131493152;

    @IdRes
    public static final int txt_more = 2131493153;

    @IdRes
    public static final int up = 2131493154;

    @IdRes
    public static final int useLogo = 2131493155;

    @IdRes
    public static final int user_local_view = 2131493156;

    /**
     * Another three-way name: R2.id.user_name (2131493157), R2.string.user_name (2132082905) and
     * R2.drawable.user_name (2131296552).
     */
    @IdRes
    public static final int user_name = 2131493157;

    @IdRes
    public static final int user_remote_view = 2131493158;

    @IdRes
    public static final int vertical = 2131493159;

    @IdRes
    public static final int video = 2131493160;

    @IdRes
    public static final int view_offset_helper = 2131493161;

    @IdRes
    public static final int viewfinder_view = 2131493162;

    @IdRes
    public static final int voice_panel = 2131493163;

    @IdRes
    public static final int voice_sending = 2131493164;

    @IdRes
    public static final int webView = 2131493165;

    @IdRes
    public static final int withText = 2131493166;

    /**
     * Underscore compares below lowercase letters, so wrap_content (2131493167) comes before
     * wrapper_session_stats (2131493168).
     */
    @IdRes
    public static final int wrap_content = 2131493167;

    @IdRes
    public static final int wrapper_session_stats = 2131493168;

    /**
     * Last and highest view id, 2131493169; the integer range starts next at 2131558401.
     */
    @IdRes
    public static final int wv_protocols = 2131493169;
  }

  /**
   * Text resource ids, 226 fields from 2132082689 to 2132082914, the highest range in the file.
   * Each int names a text entry whose characters come only from resolving it, so these ints carry
   * no information about the text and cannot be compared or concatenated in its place.
   */
  public static final class string {
    @StringRes
    public static final int abc_action_bar_home_description = 2132082689;

    @StringRes
    public static final int abc_action_bar_home_description_format = 2132082690;

    @StringRes
    public static final int abc_action_bar_home_subtitle_description_format = 2132082691;

    @StringRes
    public static final int abc_action_bar_up_description = 2132082692;

    @StringRes
    public static final int abc_action_menu_overflow_description = 2132082693;

    @StringRes
    public static final int abc_action_mode_done = 2132082694;

    @StringRes
    public static final int abc_activity_chooser_view_see_all = 2132082695;

    @StringRes
    public static final int abc_activitychooserview_choose_application = 2132082696;

    @StringRes
    public static final int abc_capital_off = 2132082697;

    @StringRes
    public static final int abc_capital_on = 2132082698;

    @StringRes
    public static final int abc_font_family_body_1_material = 2132082699;

    @StringRes
    public static final int abc_font_family_body_2_material = 2132082700;

    @StringRes
    public static final int abc_font_family_button_material = 2132082701;

    @StringRes
    public static final int abc_font_family_caption_material = 2132082702;

    @StringRes
    public static final int abc_font_family_display_1_material = 2132082703;

    @StringRes
    public static final int abc_font_family_display_2_material = 2132082704;

    @StringRes
    public static final int abc_font_family_display_3_material = 2132082705;

    @StringRes
    public static final int abc_font_family_display_4_material = 2132082706;

    @StringRes
    public static final int abc_font_family_headline_material = 2132082707;

    @StringRes
    public static final int abc_font_family_menu_material = 2132082708;

    @StringRes
    public static final int abc_font_family_subhead_material = 2132082709;

    @StringRes
    public static final int abc_font_family_title_material = 2132082710;

    @StringRes
    public static final int abc_search_hint = 2132082711;

    @StringRes
    public static final int abc_searchview_description_clear = 2132082712;

    @StringRes
    public static final int abc_searchview_description_query = 2132082713;

    @StringRes
    public static final int abc_searchview_description_search = 2132082714;

    @StringRes
    public static final int abc_searchview_description_submit = 2132082715;

    @StringRes
    public static final int abc_searchview_description_voice = 2132082716;

    @StringRes
    public static final int abc_shareactionprovider_share_with = 2132082717;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 2132082718;

    @StringRes
    public static final int abc_toolbar_collapse_description = 2132082719;

    @StringRes
    public static final int action_settings = 2132082720;

    @StringRes
    public static final int app_conf = 2132082721;

    @StringRes
    public static final int app_name = 2132082722;

    @StringRes
    public static final int appbar_scrolling_view_behavior = 2132082723;

    @StringRes
    public static final int ask_mark_all_read = 2132082724;

    @StringRes
    public static final int auth_failed = 2132082725;

    @StringRes
    public static final int back_to_home = 2132082726;

    @StringRes
    public static final int bottom_sheet_behavior = 2132082727;

    @StringRes
    public static final int calling = 2132082728;

    @StringRes
    public static final int calling_doctor = 2132082729;

    @StringRes
    public static final int calling_finish_prompt = 2132082730;

    @StringRes
    public static final int calling_patient = 2132082731;

    @StringRes
    public static final int cancel = 2132082732;

    @StringRes
    public static final int character_counter_pattern = 2132082733;

    @StringRes
    public static final int chat_audio_too_short = 2132082734;

    @StringRes
    public static final int chat_content_bad = 2132082735;

    @StringRes
    public static final int chat_del = 2132082736;

    @StringRes
    public static final int chat_file = 2132082737;

    @StringRes
    public static final int chat_file_not_exist = 2132082738;

    @StringRes
    public static final int chat_file_too_large = 2132082739;

    @StringRes
    public static final int chat_image = 2132082740;

    @StringRes
    public static final int chat_image_preview_load_err = 2132082741;

    @StringRes
    public static final int chat_image_preview_ori = 2132082742;

    @StringRes
    public static final int chat_image_preview_send = 2132082743;

    @StringRes
    public static final int chat_image_preview_title = 2132082744;

    @StringRes
    public static final int chat_photo = 2132082745;

    @StringRes
    public static final int chat_press_talk = 2132082746;

    @StringRes
    public static final int chat_recipe = 2132082747;

    @StringRes
    public static final int chat_release_send = 2132082748;

    @StringRes
    public static final int chat_resend = 2132082749;

    @StringRes
    public static final int chat_save = 2132082750;

    @StringRes
    public static final int chat_typing = 2132082751;

    @StringRes
    public static final int chat_up_finger = 2132082752;

    @StringRes
    public static final int chat_video = 2132082753;

    @StringRes
    public static final int chat_video_too_short = 2132082754;

    @StringRes
    public static final int close_notify = 2132082755;

    @StringRes
    public static final int close_push = 2132082756;

    @StringRes
    public static final int close_push_fail = 2132082757;

    @StringRes
    public static final int confirm = 2132082758;

    @StringRes
    public static final int day_ago = 2132082759;

    @StringRes
    public static final int doctor_cancel_calling = 2132082760;

    @StringRes
    public static final int doctor_finish = 2132082761;

    @StringRes
    public static final int doctor_net_error = 2132082762;

    /**
     * download_fail (2132082763) and string_download_failed (2132082868) are two separate entries
     * in this class, not aliases, so each may resolve to different text.
     */
    @StringRes
    public static final int download_fail = 2132082763;

    /**
     * downloading (2132082764) and string_downloading (2132082869) are likewise two distinct
     * entries despite the similar names.
     */
    @StringRes
    public static final int downloading = 2132082764;

    @StringRes
    public static final int empty_data = 2132082765;

    @StringRes
    public static final int enter_room_failed = 2132082766;

    @StringRes
    public static final int error_101 = 2132082767;

    @StringRes
    public static final int error_cancel = 2132082768;

    @StringRes
    public static final int error_confirm = 2132082769;

    @StringRes
    public static final int error_data = 2132082770;

    @StringRes
    public static final int file_not_found = 2132082771;

    @StringRes
    public static final int find_password_hint = 2132082772;

    @StringRes
    public static final int find_pwd_failed = 2132082773;

    @StringRes
    public static final int force_offline = 2132082774;

    @StringRes
    public static final int forget_password = 2132082775;

    @StringRes
    public static final int forget_password_title = 2132082776;

    @StringRes
    public static final int get_identify_code = 2132082777;

    @StringRes
    public static final int get_identify_code_failed = 2132082778;

    @StringRes
    public static final int get_identify_code_success = 2132082779;

    @StringRes
    public static final int hello_blank_fragment = 2132082780;

    @StringRes
    public static final int hint = 2132082781;

    @StringRes
    public static final int hour_ago = 2132082782;

    @StringRes
    public static final int identify_code = 2132082783;

    @StringRes
    public static final int identify_code_hint = 2132082784;

    @StringRes
    public static final int just_now = 2132082785;

    @StringRes
    public static final int key_input = 2132082786;

    @StringRes
    public static final int key_required = 2132082787;

    @StringRes
    public static final int leave_room = 2132082788;

    @StringRes
    public static final int login = 2132082789;

    @StringRes
    public static final int login_agora = 2132082790;

    @StringRes
    public static final int login_agora_error = 2132082791;

    @StringRes
    public static final int login_agora_failed = 2132082792;

    @StringRes
    public static final int login_failed = 2132082793;

    @StringRes
    public static final int login_out = 2132082794;

    @StringRes
    public static final int login_success = 2132082795;

    @StringRes
    public static final int make_recipe = 2132082796;

    @StringRes
    public static final int mark_all_read = 2132082797;

    @StringRes
    public static final int meeting = 2132082798;

    @StringRes
    public static final int meeting_doctor_error = 2132082799;

    @StringRes
    public static final int micro_button = 2132082800;

    @StringRes
    public static final int micro_enter = 2132082801;

    @StringRes
    public static final int minute_ago = 2132082802;

    @StringRes
    public static final int mis_action_button_string = 2132082803;

    @StringRes
    public static final int mis_action_done = 2132082804;

    @StringRes
    public static final int mis_error_image_not_exist = 2132082805;

    @StringRes
    public static final int mis_error_no_permission = 2132082806;

    @StringRes
    public static final int mis_folder_all = 2132082807;

    @StringRes
    public static final int mis_msg_amount_limit = 2132082808;

    @StringRes
    public static final int mis_msg_no_camera = 2132082809;

    @StringRes
    public static final int mis_permission_dialog_cancel = 2132082810;

    @StringRes
    public static final int mis_permission_dialog_ok = 2132082811;

    @StringRes
    public static final int mis_permission_dialog_title = 2132082812;

    @StringRes
    public static final int mis_permission_rationale = 2132082813;

    @StringRes
    public static final int mis_permission_rationale_write_storage = 2132082814;

    @StringRes
    public static final int mis_photo_unit = 2132082815;

    @StringRes
    public static final int mis_preview = 2132082816;

    @StringRes
    public static final int mis_tip_take_photo = 2132082817;

    @StringRes
    public static final int my_message = 2132082818;

    @StringRes
    public static final int network_error = 2132082819;

    @StringRes
    public static final int no_message = 2132082820;

    @StringRes
    public static final int no_more_message = 2132082821;

    @StringRes
    public static final int on_find_pwd = 2132082822;

    @StringRes
    public static final int on_login_please_relogin = 2132082823;

    @StringRes
    public static final int on_login_please_wait = 2132082824;

    @StringRes
    public static final int on_register_please_wait = 2132082825;

    @StringRes
    public static final int open_push = 2132082826;

    @StringRes
    public static final int open_push_fail = 2132082827;

    @StringRes
    public static final int password = 2132082828;

    @StringRes
    public static final int password_hint = 2132082829;

    @StringRes
    public static final int patient_finish = 2132082830;

    @StringRes
    public static final int patient_net_error = 2132082831;

    @StringRes
    public static final int phone_cannot_be_null = 2132082832;

    @StringRes
    public static final int phone_hint = 2132082833;

    @StringRes
    public static final int please_input_indentify_code = 2132082834;

    @StringRes
    public static final int please_input_pwd = 2132082835;

    @StringRes
    public static final int please_input_true_phone = 2132082836;

    @StringRes
    public static final int please_input_true_pwd = 2132082837;

    @StringRes
    public static final int please_input_true_user_name = 2132082838;

    @StringRes
    public static final int protocols = 2132082839;

    @StringRes
    public static final int protocols_web_view_title = 2132082840;

    @StringRes
    public static final int refuse_called = 2132082841;

    @StringRes
    public static final int register = 2132082842;

    @StringRes
    public static final int register_failed = 2132082843;

    @StringRes
    public static final int register_hint = 2132082844;

    @StringRes
    public static final int register_password_hint = 2132082845;

    @StringRes
    public static final int repeat_get_identify_code = 2132082846;

    /**
     * Order follows spelling, not the number in the name: room_button_four is 2132082847,
     * room_button_one 2132082848, room_button_three 2132082849 and room_button_two 2132082850, so
     * these values cannot be used as a count.
     */
    @StringRes
    public static final int room_button_four = 2132082847;

    @StringRes
    public static final int room_button_one = 2132082848;

    @StringRes
    public static final int room_button_three = 2132082849;

    @StringRes
    public static final int room_button_two = 2132082850;

    @StringRes
    public static final int room_input = 2132082851;

    @StringRes
    public static final int room_prepare = 2132082852;

    @StringRes
    public static final int room_required = 2132082853;

    @StringRes
    public static final int save_fail = 2132082854;

    @StringRes
    public static final int save_succ = 2132082855;

    @StringRes
    public static final int search_menu_title = 2132082856;

    @StringRes
    public static final int select_photo_pic = 2132082857;

    @StringRes
    public static final int status_bar_notification_info_overflow = 2132082858;

    @StringRes
    public static final int string_analysis_failed = 2132082859;

    @StringRes
    public static final int string_app_doctor = 2132082860;

    @StringRes
    public static final int string_app_patient = 2132082861;

    @StringRes
    public static final int string_check_update = 2132082862;

    @StringRes
    public static final int string_dialog_refuse = 2132082863;

    @StringRes
    public static final int string_dialog_title = 2132082864;

    @StringRes
    public static final int string_dialog_update = 2132082865;

    @StringRes
    public static final int string_down_refresh = 2132082866;

    @StringRes
    public static final int string_download = 2132082867;

    @StringRes
    public static final int string_download_failed = 2132082868;

    @StringRes
    public static final int string_downloading = 2132082869;

    @StringRes
    public static final int string_exit_no = 2132082870;

    @StringRes
    public static final int string_exit_yes = 2132082871;

    @StringRes
    public static final int string_get_data = 2132082872;

    @StringRes
    public static final int string_is_update = 2132082873;

    /**
     * string_loading (2132082874) and string_loading1 (2132082875) are adjacent but separate
     * entries; the trailing digit only extends the name.
     */
    @StringRes
    public static final int string_loading = 2132082874;

    @StringRes
    public static final int string_loading1 = 2132082875;

    @StringRes
    public static final int string_net_error = 2132082876;

    @StringRes
    public static final int string_no = 2132082877;

    @StringRes
    public static final int string_refreshing = 2132082878;

    @StringRes
    public static final int string_release_refresh = 2132082879;

    @StringRes
    public static final int string_try_later = 2132082880;

    /**
     * string_update_time (2132082881) and string_update_time1 (2132082882) are separate entries,
     * placed next to each other because one name extends the other.
     */
    @StringRes
    public static final int string_update_time = 2132082881;

    @StringRes
    public static final int string_update_time1 = 2132082882;

    @StringRes
    public static final int string_version_update = 2132082883;

    @StringRes
    public static final int string_yes = 2132082884;

    @StringRes
    public static final int summary_file = 2132082885;

    @StringRes
    public static final int summary_image = 2132082886;

    @StringRes
    public static final int summary_video = 2132082887;

    @StringRes
    public static final int summary_voice = 2132082888;

    @StringRes
    public static final int take_photo = 2132082889;

    /**
     * time_day, time_month, time_more, time_year and time_yesterday hold 2132082890 to 2132082894
     * in name order, which is not the order of the time spans their names suggest.
     */
    @StringRes
    public static final int time_day = 2132082890;

    @StringRes
    public static final int time_month = 2132082891;

    @StringRes
    public static final int time_more = 2132082892;

    @StringRes
    public static final int time_year = 2132082893;

    @StringRes
    public static final int time_yesterday = 2132082894;

    @StringRes
    public static final int timeout = 2132082895;

    @StringRes
    public static final int title_channel = 2132082896;

    @StringRes
    public static final int tool_camera_enabler = 2132082897;

    @StringRes
    public static final int tool_chat = 2132082898;

    @StringRes
    public static final int tool_muter = 2132082899;

    @StringRes
    public static final int tool_speaker = 2132082900;

    @StringRes
    public static final int tool_speed = 2132082901;

    @StringRes
    public static final int true_pwd_format = 2132082902;

    @StringRes
    public static final int true_user_name_format = 2132082903;

    @StringRes
    public static final int update_room_failed = 2132082904;

    @StringRes
    public static final int user_name = 2132082905;

    @StringRes
    public static final int user_name_cannot_be_null = 2132082906;

    @StringRes
    public static final int user_name_hint = 2132082907;

    @StringRes
    public static final int usersig_expired = 2132082908;

    @StringRes
    public static final int video_button = 2132082909;

    @StringRes
    public static final int video_enter = 2132082910;

    @StringRes
    public static final int video_request = 2132082911;

    @StringRes
    public static final int voice_finish = 2132082912;

    @StringRes
    public static final int voice_request = 2132082913;

    /**
     * Last and highest id in the file, 2132082914.
     */
    @StringRes
    public static final int waiting_count = 2132082914;
  }

  /**
   * Drawable resource ids, 297 fields from 2131296257 to 2131296553. Although this class is
   * declared last, the ranges rise in alphabetical order of class name, attr, bool, color, dimen,
   * drawable, id, integer, string, while the file lists them as attr, integer, bool, color, dimen,
   * id, string, drawable, so declaration order says nothing about values.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131296258;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2131296259;

    @DrawableRes
    public static final int abc_btn_check_material = 2131296260;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131296263;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131296264;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131296265;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;

    @DrawableRes
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;

    @DrawableRes
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131296272;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131296273;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131296274;

    @DrawableRes
    public static final int abc_control_background_material = 2131296275;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131296276;

    @DrawableRes
    public static final int abc_dialog_material_background_dark = 2131296277;

    @DrawableRes
    public static final int abc_dialog_material_background_light = 2131296278;

    @DrawableRes
    public static final int abc_edit_text_material = 2131296279;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131296280;

    @DrawableRes
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131296283;

    @DrawableRes
    public static final int abc_ic_clear_mtrl_alpha = 2131296284;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131296286;

    @DrawableRes
    public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;

    @DrawableRes
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131296291;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131296295;

    @DrawableRes
    public static final int abc_ic_search_api_mtrl_alpha = 2131296296;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 2131296297;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 2131296298;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 2131296299;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 2131296300;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 2131296301;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 2131296302;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131296303;

    @DrawableRes
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131296305;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131296306;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131296307;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131296308;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131296309;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131296310;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131296311;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131296312;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131296313;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131296314;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131296315;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131296316;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131296317;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296318;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131296319;

    @DrawableRes
    public static final int abc_ratingbar_full_material = 2131296320;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131296321;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131296322;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131296323;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131296324;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296325;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296326;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131296327;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131296328;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131296329;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131296330;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131296331;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131296332;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131296333;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131296334;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131296335;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131296336;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131296337;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131296338;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 2131296339;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 2131296340;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131296341;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 2131296342;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 2131296343;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 2131296344;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131296345;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131296346;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131296347;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131296348;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131296349;

    @DrawableRes
    public static final int abc_vector_test = 2131296350;

    @DrawableRes
    public static final int animation_voice = 2131296351;

    @DrawableRes
    public static final int back_primary = 2131296352;

    @DrawableRes
    public static final int back_white = 2131296353;

    @DrawableRes
    public static final int bg_alter_dialog = 2131296354;

    @DrawableRes
    public static final int bg_bubble_blue = 2131296355;

    @DrawableRes
    public static final int bg_bubble_gray = 2131296356;

    @DrawableRes
    public static final int bg_check_box = 2131296357;

    @DrawableRes
    public static final int bg_inputbox = 2131296358;

    @DrawableRes
    public static final int bg_item_list = 2131296359;

    @DrawableRes
    public static final int bg_select_dialog = 2131296360;

    @DrawableRes
    public static final int bg_select_item = 2131296361;

    @DrawableRes
    public static final int bg_select_item_take = 2131296362;

    @DrawableRes
    public static final int bg_voice_sending = 2131296363;

    @DrawableRes
    public static final int bg_white_frame = 2131296364;

    @DrawableRes
    public static final int btn_green_nomal = 2131296365;

    @DrawableRes
    public static final int btn_green_pressed = 2131296366;

    @DrawableRes
    public static final int btn_orange_nomal = 2131296367;

    @DrawableRes
    public static final int btn_orange_pressed = 2131296368;

    /**
     * The image named btn_send, 2131296369, separate from the view id R2.id.btn_send at
     * 2131492914.
     */
    @DrawableRes
    public static final int btn_send = 2131296369;

    /**
     * The image named btn_video, 2131296370, separate from the view id R2.id.btn_video at
     * 2131492917.
     */
    @DrawableRes
    public static final int btn_video = 2131296370;

    @DrawableRes
    public static final int btn_video_hover = 2131296371;

    @DrawableRes
    public static final int btn_video_record = 2131296372;

    @DrawableRes
    public static final int btn_voice_normal = 2131296373;

    @DrawableRes
    public static final int btn_voice_pressed = 2131296374;

    @DrawableRes
    public static final int bubble_blue = 2131296375;

    @DrawableRes
    public static final int bubble_blue_hover = 2131296376;

    @DrawableRes
    public static final int bubble_gray = 2131296377;

    @DrawableRes
    public static final int bubble_gray_hover = 2131296378;

    @DrawableRes
    public static final int bubble_green = 2131296379;

    @DrawableRes
    public static final int bubble_white = 2131296380;

    @DrawableRes
    public static final int button_selector_change = 2131296381;

    @DrawableRes
    public static final int button_selector_hung_up = 2131296382;

    @DrawableRes
    public static final int check_selector_camera = 2131296383;

    @DrawableRes
    public static final int check_selector_mic = 2131296384;

    @DrawableRes
    public static final int check_selector_speak = 2131296385;

    @DrawableRes
    public static final int design_fab_background = 2131296386;

    @DrawableRes
    public static final int design_snackbar_background = 2131296387;

    @DrawableRes
    public static final int go_micro_button_background = 2131296388;

    @DrawableRes
    public static final int go_micro_button_background1 = 2131296389;

    @DrawableRes
    public static final int go_video_button_background = 2131296390;

    @DrawableRes
    public static final int green_btn_selector = 2131296391;

    @DrawableRes
    public static final int head_group = 2131296392;

    @DrawableRes
    public static final int head_me = 2131296393;

    @DrawableRes
    public static final int head_other = 2131296394;

    @DrawableRes
    public static final int ic_add_input = 2131296395;

    @DrawableRes
    public static final int ic_answer = 2131296396;

    @DrawableRes
    public static final int ic_answer_click = 2131296397;

    @DrawableRes
    public static final int ic_arrow_left_nor = 2131296398;

    @DrawableRes
    public static final int ic_arrow_left_sel = 2131296399;

    @DrawableRes
    public static final int ic_arrow_right_nor = 2131296400;

    @DrawableRes
    public static final int ic_arrow_right_sel = 2131296401;

    @DrawableRes
    public static final int ic_bg_black = 2131296402;

    @DrawableRes
    public static final int ic_camera_change = 2131296403;

    @DrawableRes
    public static final int ic_chat = 2131296404;

    @DrawableRes
    public static final int ic_close = 2131296405;

    @DrawableRes
    public static final int ic_close_disable = 2131296406;

    @DrawableRes
    public static final int ic_close_pressed = 2131296407;

    @DrawableRes
    public static final int ic_error = 2131296408;

    @DrawableRes
    public static final int ic_expression = 2131296409;

    @DrawableRes
    public static final int ic_expression_hover = 2131296410;

    @DrawableRes
    public static final int ic_face_input = 2131296411;

    @DrawableRes
    public static final int ic_file = 2131296412;

    @DrawableRes
    public static final int ic_go_bg = 2131296413;

    @DrawableRes
    public static final int ic_go_button_blue = 2131296414;

    @DrawableRes
    public static final int ic_go_button_blue_pressed = 2131296415;

    @DrawableRes
    public static final int ic_go_button_cell_arrow = 2131296416;

    @DrawableRes
    public static final int ic_go_button_cell_micro = 2131296417;

    @DrawableRes
    public static final int ic_go_button_cell_video = 2131296418;

    @DrawableRes
    public static final int ic_go_button_yellow = 2131296419;

    @DrawableRes
    public static final int ic_go_button_yellow_pressed = 2131296420;

    @DrawableRes
    public static final int ic_go_input = 2131296421;

    @DrawableRes
    public static final int ic_go_input_cell_computer = 2131296422;

    @DrawableRes
    public static final int ic_go_input_cell_key = 2131296423;

    @DrawableRes
    public static final int ic_go_logo = 2131296424;

    @DrawableRes
    public static final int ic_image = 2131296425;

    @DrawableRes
    public static final int ic_keyboard = 2131296426;

    @DrawableRes
    public static final int ic_keyboard_hover = 2131296427;

    @DrawableRes
    public static final int ic_keyboard_input = 2131296428;

    @DrawableRes
    public static final int ic_launcher = 2131296429;

    @DrawableRes
    public static final int ic_line = 2131296430;

    @DrawableRes
    public static final int ic_loudspeaker = 2131296431;

    @DrawableRes
    public static final int ic_loudspeaker_pressed = 2131296432;

    @DrawableRes
    public static final int ic_mkf = 2131296433;

    @DrawableRes
    public static final int ic_more = 2131296434;

    @DrawableRes
    public static final int ic_more_hover = 2131296435;

    @DrawableRes
    public static final int ic_mute = 2131296436;

    @DrawableRes
    public static final int ic_mute_press = 2131296437;

    @DrawableRes
    public static final int ic_navi_button_back = 2131296438;

    /**
     * ic_net0 through ic_net5 hold the six consecutive values 2131296439 to 2131296444, so in this
     * listing ic_net0 + 3 equals ic_net3; that equality holds only because no other name sorts
     * between them.
     */
    @DrawableRes
    public static final int ic_net0 = 2131296439;

    @DrawableRes
    public static final int ic_net1 = 2131296440;

    @DrawableRes
    public static final int ic_net2 = 2131296441;

    @DrawableRes
    public static final int ic_net3 = 2131296442;

    @DrawableRes
    public static final int ic_net4 = 2131296443;

    @DrawableRes
    public static final int ic_net5 = 2131296444;

    @DrawableRes
    public static final int ic_notice = 2131296445;

    @DrawableRes
    public static final int ic_photography = 2131296446;

    @DrawableRes
    public static final int ic_recipe = 2131296447;

    @DrawableRes
    public static final int ic_refuse = 2131296448;

    @DrawableRes
    public static final int ic_refuse_click = 2131296449;

    @DrawableRes
    public static final int ic_return = 2131296450;

    @DrawableRes
    public static final int ic_right = 2131296451;

    @DrawableRes
    public static final int ic_room_bg = 2131296452;

    @DrawableRes
    public static final int ic_room_bg_talk_time = 2131296453;

    @DrawableRes
    public static final int ic_room_button_audio = 2131296454;

    @DrawableRes
    public static final int ic_room_button_black_bg = 2131296455;

    @DrawableRes
    public static final int ic_room_button_change = 2131296456;

    @DrawableRes
    public static final int ic_room_button_change_pressed = 2131296457;

    @DrawableRes
    public static final int ic_room_button_close = 2131296458;

    @DrawableRes
    public static final int ic_room_button_close_pressed = 2131296459;

    @DrawableRes
    public static final int ic_room_button_rectangle_blue = 2131296460;

    @DrawableRes
    public static final int ic_room_button_red = 2131296461;

    @DrawableRes
    public static final int ic_room_button_red_pressed = 2131296462;

    @DrawableRes
    public static final int ic_room_button_video = 2131296463;

    @DrawableRes
    public static final int ic_room_button_yellow_bg = 2131296464;

    @DrawableRes
    public static final int ic_room_cell_microphone = 2131296465;

    @DrawableRes
    public static final int ic_room_cell_microphone_bg = 2131296466;

    @DrawableRes
    public static final int ic_room_loudspeaker = 2131296467;

    @DrawableRes
    public static final int ic_room_loudspeaker_pressed = 2131296468;

    @DrawableRes
    public static final int ic_room_mute = 2131296469;

    @DrawableRes
    public static final int ic_room_mute_pressed = 2131296470;

    @DrawableRes
    public static final int ic_room_navi_button_back_pressed = 2131296471;

    @DrawableRes
    public static final int ic_room_rectangle = 2131296472;

    @DrawableRes
    public static final int ic_stop = 2131296473;

    @DrawableRes
    public static final int ic_video = 2131296474;

    @DrawableRes
    public static final int ic_voice = 2131296475;

    @DrawableRes
    public static final int ic_voice_hover = 2131296476;

    @DrawableRes
    public static final int ic_voice_input = 2131296477;

    @DrawableRes
    public static final int icon_close = 2131296478;

    @DrawableRes
    public static final int icon_edit_delete = 2131296479;

    @DrawableRes
    public static final int icon_face_default = 2131296480;

    @DrawableRes
    public static final int icon_rat_blank = 2131296481;

    @DrawableRes
    public static final int icon_rat_full = 2131296482;

    @DrawableRes
    public static final int identify = 2131296483;

    @DrawableRes
    public static final int im_enable = 2131296484;

    @DrawableRes
    public static final int image_arrow_down = 2131296485;

    @DrawableRes
    public static final int image_checked = 2131296486;

    @DrawableRes
    public static final int image_none_check = 2131296487;

    @DrawableRes
    public static final int input_bg = 2131296488;

    @DrawableRes
    public static final int layout_click_selector = 2131296489;

    @DrawableRes
    public static final int layout_shape = 2131296490;

    /**
     * left_voice (2131296491) is followed by left_voice1 to left_voice3 at 2131296492 to
     * 2131296494, since a name sorts before its own numbered extensions.
     */
    @DrawableRes
    public static final int left_voice = 2131296491;

    @DrawableRes
    public static final int left_voice1 = 2131296492;

    @DrawableRes
    public static final int left_voice2 = 2131296493;

    @DrawableRes
    public static final int left_voice3 = 2131296494;

    @DrawableRes
    public static final int login_btn_bg = 2131296495;

    @DrawableRes
    public static final int login_btn_bg_gray = 2131296496;

    @DrawableRes
    public static final int login_btn_bg_normal = 2131296497;

    @DrawableRes
    public static final int login_btn_bg_press = 2131296498;

    @DrawableRes
    public static final int login_reg_bg = 2131296499;

    /**
     * microphone1 to microphone5 take the consecutive values 2131296500 to 2131296504;
     * R2.id.microphone (2131493031) is a view id and unrelated to any of them.
     */
    @DrawableRes
    public static final int microphone1 = 2131296500;

    @DrawableRes
    public static final int microphone2 = 2131296501;

    @DrawableRes
    public static final int microphone3 = 2131296502;

    @DrawableRes
    public static final int microphone4 = 2131296503;

    @DrawableRes
    public static final int microphone5 = 2131296504;

    @DrawableRes
    public static final int mis_action_btn = 2131296505;

    @DrawableRes
    public static final int mis_asv = 2131296506;

    @DrawableRes
    public static final int mis_asy = 2131296507;

    @DrawableRes
    public static final int mis_btn_back = 2131296508;

    @DrawableRes
    public static final int mis_btn_selected = 2131296509;

    @DrawableRes
    public static final int mis_btn_unselected = 2131296510;

    @DrawableRes
    public static final int mis_default_check = 2131296511;

    @DrawableRes
    public static final int mis_default_check_s = 2131296512;

    @DrawableRes
    public static final int mis_default_error = 2131296513;

    @DrawableRes
    public static final int mis_ic_menu_back = 2131296514;

    @DrawableRes
    public static final int mis_selector_indicator = 2131296515;

    @DrawableRes
    public static final int mis_text_indicator = 2131296516;

    @DrawableRes
    public static final int notification_action_background = 2131296517;

    @DrawableRes
    public static final int notification_bg = 2131296518;

    @DrawableRes
    public static final int notification_bg_low = 2131296519;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131296520;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131296521;

    @DrawableRes
    public static final int notification_bg_normal = 2131296522;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131296523;

    @DrawableRes
    public static final int notification_icon_background = 2131296524;

    @DrawableRes
    public static final int notification_template_icon_bg = 2131296525;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131296526;

    @DrawableRes
    public static final int notification_tile_bg = 2131296527;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131296528;

    @DrawableRes
    public static final int orange_btn_selector = 2131296529;

    /**
     * The image member of the three password fields, 2131296530, valid only where a drawable id is
     * expected.
     */
    @DrawableRes
    public static final int password = 2131296530;

    @DrawableRes
    public static final int phone = 2131296531;

    /**
     * right_voice (2131296532) is followed by right_voice1 to right_voice3 at 2131296533 to
     * 2131296535, mirroring the left_voice group.
     */
    @DrawableRes
    public static final int right_voice = 2131296532;

    @DrawableRes
    public static final int right_voice1 = 2131296533;

    @DrawableRes
    public static final int right_voice2 = 2131296534;

    @DrawableRes
    public static final int right_voice3 = 2131296535;

    @DrawableRes
    public static final int room_leave_button_background = 2131296536;

    @DrawableRes
    public static final int scan_light = 2131296537;

    @DrawableRes
    public static final int selector_arrow_left = 2131296538;

    @DrawableRes
    public static final int selector_text_color = 2131296539;

    @DrawableRes
    public static final int send = 2131296540;

    @DrawableRes
    public static final int send_hover = 2131296541;

    @DrawableRes
    public static final int shape_button_blue = 2131296542;

    @DrawableRes
    public static final int shape_notice = 2131296543;

    @DrawableRes
    public static final int shape_theme = 2131296544;

    @DrawableRes
    public static final int shape_transparent = 2131296545;

    @DrawableRes
    public static final int star_rating_bar_full = 2131296546;

    @DrawableRes
    public static final int style_recorder_progress = 2131296547;

    @DrawableRes
    public static final int tag_view = 2131296548;

    @DrawableRes
    public static final int tag_view_gray = 2131296549;

    @DrawableRes
    public static final int tag_view_orange = 2131296550;

    @DrawableRes
    public static final int unable_btn = 2131296551;

    /**
     * The image member of the three user_name fields, 2131296552.
     */
    @DrawableRes
    public static final int user_name = 2131296552;

    /**
     * Last and highest drawable id, 2131296553; the view id range begins next at 2131492865.
     */
    @DrawableRes
    public static final int yellow_btn_selector = 2131296553;
  }
}
