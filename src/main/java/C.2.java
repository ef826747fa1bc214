import javax.microedition.lcdui.Canvas;

/**
 * Canvas subclass that also implements Runnable. The members shown are compile-time constants
 * only: text ids, layout sizes, colours, scene ids and per-person array indices.
 */
public final class C extends Canvas implements Runnable {

    /* text ids */

    public static final short T_CANT_HIRE                               = 29;
    public static final short T_HIRE                                    = 30;
    public static final short T_FIRED                                   = 31;
    public static final short T_CANT_FIRE                               = 32;
    public static final short T_BUY_RECIPE                              = 33;
    public static final short T_BUY_INGREDIENT                          = 34;
    public static final short T_BUY_GOODS                               = 35;
    public static final short T_BUY_ADVERTISEMENT                       = 36;
    public static final short T_SELL_ADVERTISEMENT                      = 37;
    public static final short T_BUY_MODERNIZATION                       = 38;
    public static final short T_SELL_AUTOMAT                            = 39;
    /**
     * Mission description ids are consecutive, so mission n uses text id 39 + n (mission 1 is 40,
     * mission 10 is 49).
     */
    public static final short T_MISSION_DESCRIPTION_1                   = 40; //mission 1
    public static final short T_MISSION_DESCRIPTION_2                   = 41; //mission 2
    public static final short T_MISSION_DESCRIPTION_3                   = 42; //mission 3
    public static final short T_MISSION_DESCRIPTION_4                   = 43; //mission 4
    public static final short T_MISSION_DESCRIPTION_5                   = 44; //mission 5
    public static final short T_MISSION_DESCRIPTION_6                   = 45; //mission 6
    public static final short T_MISSION_DESCRIPTION_7                   = 46; //mission 7
    public static final short T_MISSION_DESCRIPTION_8                   = 47; //mission 8
    public static final short T_MISSION_DESCRIPTION_9                   = 48; //mission 9
    public static final short T_MISSION_DESCRIPTION_10                  = 49; //mission 10
    public static final short T_YOU_WIN                                 = 50;
    public static final short T_YOU_LOST_DAYS                           = 51;
    public static final short T_YOU_LOST_MONEY                          = 52;
    public static final short T_YOU_LOST_RATING                         = 53;
    public static final short T_QUIT_GAME                               = 54;
    public static final short T_QUIT_MENU                               = 55;
    public static final short T_SMILES                                  = 56;

    public static final short WORKER_ASDFGHJK                           = 50;
    /* status bar parts (bit flags) */
    public static final short STATUSBAR_SPEED                           = 1;
    public static final short STATUSBAR_DAY                             = 2;
    public static final short STATUSBAR_TIME                            = 4;
    public static final short STATUSBAR_MONEY                           = 8;

    public static final short CURSOR_HEIGHT                             = 13;

    public static final short SPEED_COOFICIENT                          = 37;

    public static final short MASTERY_COOFICIENT                        = 43;

    public static final short _MODERNIZATION                            = 151;
    public static final short MODERNIZATION_COUNT                       = 7;
    /**
     * Indexed by the MODERNIZATED_* values 0..6, so the length must equal MODERNIZATION_COUNT (7).
     * Entries are shorts, so a cost above 32767 would not compile here.
     */
    public static final short MODERNIZATION_COSTS[]                     = {
                                                                            32000, 12000, 8000, 4000, 6000, 8000, 7000
                                                                        };

    // modernization items
    public static final short MODERNIZATED_STAGE2                       = 0;
    public static final short MODERNIZATED_CONDITIONER                  = 1;
    public static final short MODERNIZATED_WATERSHIRT                   = 2;
    public static final short MODERNIZATED_DUSTBIN                      = 3;
    public static final short MODERNIZATED_PLANTS                       = 4;
    public static final short MODERNIZATED_EDVERTISEMENT                = 5;
    public static final short MODERNIZATED_TABLES                       = 6;

    // rating per modernization item
    public static final int RATING_MODERNIZATED_STAGE2                  = 40000;
    public static final short RATING_MODERNIZATED_CONDITIONER           = 10000;
    public static final short RATING_MODERNIZATED_WATERSHIRT            = 5000;
    public static final short RATING_MODERNIZATED_DUSTBIN               = 2000;
    public static final short RATING_MODERNIZATED_PLANTS                = 3000;
    public static final short RATING_MODERNIZATED_EDVERTISEMENT         = 10000;
    public static final short RATING_MODERNIZATED_TABLES                = 4000;

    public static final int SCR_W                                       = 128;
    public static final int SCR_H                                       = 172;
    /**
     * Half of SCR_W (128 / 2 = 64).
     */
    public static final int SCR_W2                                      = 64;
    /**
     * Half of SCR_H (172 / 2 = 86).
     */
    public static final int SCR_H2                                      = 86;
    /**
     * The full screen as four ints: 0, 0, 128, 172.
     */
    public static final int RC_SCR[]                                    = {
                                                                            0, 0, SCR_W, SCR_H
                                                                        };

    public static final byte _MAX_SETTINGS_ITEMS                        = 3;

    public static final short ICON_WIDTH                                = 11;
    public static final short ICON_HEIGHT                               = 10;
    public static final short SLIDER_WIDTH                              = 7;
    public static final short SLIDER_BAR_HEIGHT                         = 10;
    public static final short SLIDER_BAR_HELP_HEIGHT                    = 20;

    public static final short CELL_HEIGHT                               = 8;
    public static final short CELL_NUMBER                               = 7;


    public static final short XBORDER                                    = 13;
    public static final short STATUS_BAR                                 = 10;
    public static final short Y_TOP_BORDER                               = 10;
    public static final short Y_BOTTOM_BORDER                            = 10;
    public static final short Y_COMMAND_BAR                              = 12;
    public static final short HELP_Y_COMMAND_BAR                         = 16;

// main windows 
    public static final short WINDOW_TOP                                 = 20;
    public static final short WINDOW_WIDTH                               = 128;
    public static final short WINDOW_W2                                  = 64;
    public static final short WINDOW_HEIGHT                              = 130;
    public static final short WINDOW_FULL_HEIGHT                         = 150;
    public static final short WINDOW_GOOD_WIDTH                          = 121;
    public static final short WINDOW_GOOD_W2                             = 60;
    /**
     * 130 + 20 = 150, the same value as WINDOW_FULL_HEIGHT and BOTTOM_BORDER_Y.
     */
    public static final short WINDOW_BOTTOM                              = WINDOW_HEIGHT + WINDOW_TOP;

// second windows
    public static final short CENTER_TITLE_WIDTH                         = 10;
    public static final short BOTTOM_BORDER_Y                            = 150;
    public static final short SECOND_WINDOW_HEIGHT                       = 64;
    public static final short NUMBER_OFFSET                              = 1;

// main windows game
    public static final short GAMESCENES_HEIGHT                          = 150;
    public static final short COMMAND_BAR_TOP                            = 160;
    public static final short SCENES_TITLE                               = 12;
    public static final short HELP_SCENES_TITLE                          = 16;

    public static final short SCENES_BOTTOM                              = 160;
    public static final short HELP_SCENES_BOTTOM                         = 156;
    public static final short SCENES_HEIGHT                              = 148;
    public static final short HELP_SCENES_HEIGHT                         = 140;

    public static final short HELP_BORDER_X                              = 2;
    public static final short HELP_SCENES_WIDTH                          = 115;
    public static final short HELP_SLIDER_X                              = 118;
    public static final short HELP_CENTER_TEXT                           = 60;
    public static final short HELP_SLIDER_Y                              = 16;
    public static final short SLIDER_HELP_HEIGHT                         = 139;

    public static final short FIRST_WINDOW_HEIGHT                        = 56;
    public static final short FIRST_WINDOW_H2                            = 76;
    public static final short PRIME_COST_BOTTOM                          = 76;
    public static final short SECOND_WINDOW_TOP                          = 86;
    public static final short SLIDERING_LENGTH                           = 39;
    public static final short HELP_SLIDERING_LENGTH                      = 104;

// pizzeria
    public static final short PIZZERIA_TOP                               = 20;
    public static final short PIZZERIA_BOTTOM                            = 160;
    public static final short PIZZERIA_WIDTH                             = 115;
    public static final short PIZZERIA_HEIGHT                            = 140;
    /**
     * Integer division: 115 / 2 = 57.
     */
    public static final short PIZZERIA_W2                                = PIZZERIA_WIDTH / 2;

// plus-minus
    public static final short PLUS_MINUS_COUNT                           = 4;
    public static final short PLUS_MINUS_WIDTH                           = 10;
    public static final short PLUS_MINUS_HEIGHT                          = 10;
    public static final short PLUS_MINUS_LEFT_TMP                        = 88;
    public static final short PLUS_MINUS_OFFSET_TMP                      = 17;
    public static final int PLUS_MINUS_FIRST_OFFSET                      = 18;
    public static final int PLUS_MINUS_OFFSET                            = 27;

// iconsbar
    public static final short X_ICONS                                    = 116;
    public static final short ICONS_LINE_HEIGHT                          = 160;
    public static final short ICONS_LAST_THREE_Y                         = 126;
// statusbar
    public static final short STATUSBAR_H2                               = 5;
    public static final short STATUSBAR_SPEED_X                          = 13;
    public static final short STATUSBAR_SPEED_WIDTH                      = 25;
    public static final short STATUSBAR_DAY_X                            = 26;
    public static final short STATUSBAR_DAY_WIDTH                        = 14;
    /**
     * Centre of the day field: 26 + 14 / 2 = 33.
     */
    public static final short STATUSBAR_DAY_W2                           = STATUSBAR_DAY_X + STATUSBAR_DAY_WIDTH / 2;
    public static final short STATUSBAR_TIME_X                           = 41;
    public static final short STATUSBAR_TIME_WIDTH                       = 28;
    /**
     * Centre of the time field: 41 + 28 / 2 = 55.
     */
    public static final short STATUSBAR_TIME_W2                          = STATUSBAR_TIME_X + STATUSBAR_TIME_WIDTH / 2;
    public static final short STATUSBAR_MONEY_X                          = 70;

// confirmation

    public static final short CONFIRM_TOP                                = 10;
    public static final short CONFIRM_BOTTOM                             = 162;
    public static final short CONFIRM_HEIGHT                             = 152;
    public static final short CONFIRM_LEFT                               = 10;
    public static final short CONFIRM_RIGHT                              = 118;
    /**
     * 118 - 10 = 108.
     */
    public static final short CONFIRM_WIDTH                              = CONFIRM_RIGHT - 10;

    public static final short HELP_WIDTH                                 = 115;
    public static final short CONFIRMATION_WIDTH                         = 106;
    public static final short SUBSTATISTICS_OFFSET_X                     = 3;
    public static final short SUBSTATISTICS_INSIDE_OFFSET_Y              = 2;
    public static final short SUBSTATISTICS_INSIDE_OFFSET_X              = 2;

    public static final short PERSONNEL_ICON_NUMBER                      = 5;
    public static final short PERSONNEL_ICON_WIDTH                       = 15;
    public static final short PERSONNEL_ICON_HEIGHT                      = 15;
    public static final short PERSONNEL_OFFSET_BEFORE                    = 5;
    public static final short PERSONNEL_OFFSET_BETWEEN                   = 25;

    public static final int PERSONELL_ICONS_Y                            = 111;

    /**
     * The four values appear as left, top, right, bottom. 16 and 156 match HELP_SLIDER_Y and
     * HELP_SCENES_BOTTOM.
     */
    public static final int rc_help[]                                    = {
        2, 16, 126, 156
    };

    public static final int rc_Title[]                                   = {
        0, 0, 115, 172
    };

    /**
     * Left, top, right, bottom. 20 and 160 match PIZZERIA_TOP and PIZZERIA_BOTTOM, and the right
     * edge 115 matches PIZZERIA_WIDTH.
     */
    public static final int rc_pizzeria[]                                = {
        0, 20, 115, 160
    };

    /**
     * Same vertical span as rc_pizzeria, but it reaches the full screen width of 128.
     */
    public static final int rc_pizfull[]                                 = {
        0, 20, 128, 160
    };

    public static final int rc_gametype[]                                = {
        0, 12, 128, 160
    };

    /**
     * The first seven offsets step by 11 from 20 to 86. The last three start at ICONS_LAST_THREE_Y
     * (126) and also step by 11.
     */
    public static final short _iconsOffset[]                             = {
        20, 31, 42, 53, 64, 75, 86, 126, 137, 148
    };

    // colors
    public static final int CLRA_TIT                                    = 0x80;

    public static final int MAIN_MENU_COLOR_OUT                         = 0x80;
    public static final int MAIN_MENU_COLOR_IN                          = 0x4A56B5;

    public static final int _clrCellTextActive                             = 0xF0E81B;
    /**
     * As an int literal, 0xFFFFFFFF is -1. Graphics.setColor(int) uses only the low 24 bits, so
     * this draws as white.
     */
    public static final int _clrCellText                                = 0xFFFFFFFF;
    public static final int _cellTopLineColor                           = 0xFFFFFFFF;
    public static final int _cellBottomLineColor                        = 0x727272;

    public static final int _wndCenterTitle                              = 0x4E41C9;
    public static final int _wndBorderColor                              = 0x000000;
    public static final int _wndTitleColor                               = 0x13137B;
    public static final int _wndBottomColor                              = _wndTitleColor;

    public static final int _sliderColor                               = 0x4D80E8;
    public static final int _sliderBarColor                             = 0x0000FF;

    public static final int _wndStatusBarColor                           = 0x1F1FBA;
    public static final int _wndStatusBarDividerColor                    = 0x07218E;

    public static final int _wndTitle                                   = 0x4E41C9;

    public static final int _wndActiveTabColor                          = 0x322A7E;
    public static final int _wndInactiveTabColor                        = 0x4432E9;
    public static final int _wndGroundColor                             = 0x2E9942;

    public static final int _scnBackgroundColor                         = 0x3859A9;
    public static final int _scnINCursorSurface                         = 0x0E3286;
    public static final int _scnINCursorBorder                          = 0x000000;
    public static final int _scnINNAME_PLATE                            = 0x8888C9;

    public static final int _hlpBackgroundColor                         = 0x3B47E2;
    public static final int _hlpBackgroundPartColor1                    = 0x000040;
    public static final int _hlpBackgroundPartColor2                    = 0x000047;
    public static final int _hlpBackgroundPartColor3                    = 0x0000E2;

    public static final int _setSelectedColor                           = 0x2929A0;
    public static final int _setNotSelectedColor                         = 0x5858B7;
    public static final int _setBoredColor                           = 0x6D6DEA;

    public static final int _hsLinesColor                               = 0xFFFFFFFF;
    public static final int _strgmBackgroundColor                       = 0x839FD8;
    public static final int _lostBackgroundColor                       = 0x146C71;
    public static final int _winBackgroundColor                       = 0x3F77E7;
    public static final int _outsideGrassColor                       = 0x54D26C;
    public static final int _plsmnsBackgroundColor                       = 0x9353A6;
    public static final int _plsmnsBarsColor                       = 0x642676;

    /**
     * Each non-empty row holds three colours. Row 6 is empty, so any access like m_clrsMan[6][k]
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int m_clrsMan[][] = {
        {0x282895, 0x4D4DBE, 0x151560},
        {0x404070, 0x6161A2, 0x303060},
        {0x015555, 0x008080, 0x074646},
        {0x207090, 0x009E9E, 0x205060},
        {0x476619, 0x609030, 0x36510C},
        {0x015F01, 0x78BE31, 0x012E01},
        {},
        {0x8D440C, 0xD4824B, 0x5D351B},
        {0x463D34, 0x7D6F61, 0x3E3124},
        {0x3C3C4C, 0x707072, 0x21212E}};

    /**
     * Six house colours, valid indices 0..5.
     */
    public static final int _houseColors[]                              = {
        0xFF3B3B, 0x8A9AED, 0xF2A001, 0x0BFF00, 0x606160, 0x00F1FF
    };


    public static final int _stcRatingBackgroundColor                       = 0x0000FF;
    public static final int _stcRatingBorderLineColor                          = 0x000000;
    public static final int _stcRatingBorderLine2Color                          = 0xFF0000;
    public static final int _stcRatingInsideBackgroundColor                 = 0x808080;

    public static final int _icnPassiveColor                           = 0xFFFFFFFF;
    public static final int _icnActiveColor                            = 0xFFB400;
    public static final int _icnBorderColor                            = 0x458347;

    public static final int _icnProblemActive                          = 0x91268F;
    public static final int _icnProblemPassive                         = 0xFF2830;

    /**
     * Equals Graphics.HCENTER | Graphics.VCENTER (1 | 2), centring an anchor both ways.
     */
    public static final int CENTER = 3;

    /* scenes */

    public static final short SCN_EXIT          = -2;
    public static final short SCN_NONE          = 0;

    public static final short SCN_LOGO          = 1;
    public static final short SCN_LOADING       = 2;
    public static final short SCN_MAIN_MENU     = 3;

    public static final short SCN_SETTINGS              = 5;
    public static final short SCN_HELP                  = 6;
    public static final short SCN_ABOUT                 = 7;
    public static final short SCN_INPUT_NAME            = 8;

    public static final short SCN_GAME_HELP             = 9;
    public static final short SCN_GAME_GAMETYPE         = 10;
    public static final short SCN_GAME_MISSIONS         = 11;
    public static final short SCN_GAME_WINLOST          = 12;
    public static final short SCN_GAME_START            = 13;

    public static final short SCN_GAME                  = 20;
    /**
     * Numbered just below SCN_GAME (20), not in order with the other scene ids.
     */
    public static final short SCN_CONTINUE_GAME         = 19;

//subscreens
    public static final short SUB_SCN_GAME_MAINSCREEN       = 21;
    public static final short SUB_SCN_GAME_PRICES           = 22;
    public static final short SUB_SCN_GAME_RECEPES          = 23;
    public static final short SUB_SCN_GAME_INGREDIENTS      = 24;
    public static final short SUB_SCN_GAME_GOODS            = 25;
    public static final short SUB_SCN_GAME_ADVERTISEMENT    = 26;
    public static final short SUB_SCN_GAME_STATISTICS       = 27;
    public static final short SUB_SCN_GAME_MAP              = 28;
    public static final short SUB_SCN_GAME_MODERNIZATION    = 29;
    public static final short SUB_SCN_GAME_AUTOMATS         = 30;
    public static final short SUB_SCN_GAME_PERSONNEL        = 31;


    public static final short SUB_SCN_GAME_HELP             = 40;
    /**
     * Menu entries follow at 61..67, one per SUB_MENU_SCENES item.
     */
    public static final short SUB_SCN_GAME_MENU             = 60;
    public static final short SUB_MENU_CONTINUE             = 61;
    public static final short SUB_MENU_SAVE                 = 62;
    public static final short SUB_MENU_LOAD                 = 63;
    public static final short SUB_MENU_TIPS                 = 64;
    public static final short SUB_MENU_HELP                 = 65;
    public static final short SUB_MENU_MAINMENU             = 66;
    public static final short SUB_MENU_EXIT                 = 67;

    public static final short SUB_SCN_PLUS_MINUS            = 70;

    public static final short SUB_SCN_GAME_HINTS            = 120;


    /* Font indexes */
    public static final byte FNT_TITLE      = 0;
    public static final byte FNT_MENU       = 1;
    public static final byte FNT_CMD        = 2;
    public static final byte FNT_TEXT       = 3;

    /**
     * Number of FNT_* indices, which run 0..3.
     */
    public static final byte __FNT_COUNT  = 4;

    public static final short MAX_TOP_STRINGS           = 4;

    /**
     * A 6 x 6 grid.
     */
    public static final int MATRIX_ROWS                 = 6;
    public static final int MATRIX_COLUMNS              = 6;

    public static final int MATRIX_TOP                  = 45;
    public static final int MATRIX_LEFT                 = 57;
    public static final int MATRIX_WIDTH                = 70;

    public static final int DX                          = 14;
    public static final int DY                          = 7;

    public static final int DXD                         = 14;
    public static final int DYD                         = 7;

    public static final int TILES_X_OFFSET              = 6;
    public static final int TILES_Y_OFFSET              = 5;

    public static final int X_BEGIN                     = -27;
    public static final int Y_BEGIN                     = 3;

    public static final int MIN_VISITORS = 7;
    public static final int MIN_STRANGERS = 7;

    public static final int MAX_VISITORS =   9;
    public static final int MAX_STRANGERS = 10;
    public static final int MAX_WAITERS = 1;
    public static final int MAX_COOK = 1;
    public static final int MAX_SCAVENGER = 1;
    /**
     * Per-person slots: visitors take 0..8, the waiter 9, the cook 10 and the scavenger 11.
     */
    public static final int WAITER_NUMBER = MAX_VISITORS + 0;
    public static final int COOK_NUMBER = MAX_VISITORS + 1;
    public static final int SCAVENGER_NUMBER = MAX_VISITORS + 2;
    /**
     * 9 + 1 + 1 + 1 = 12 people in total, so valid person indices are 0..11.
     */
    public static final int PEOPLE = MAX_VISITORS + MAX_WAITERS + MAX_COOK + MAX_SCAVENGER;

    /**
     * Indices into a per-person parameter array, running 0..21 without gaps.
     */
    public static final short VP_X              = 0;
    public static final short VP_Y              = 1;
    public static final short VP_CUR_POS        = 2;
    public static final short VP_CUR_ACT        = 3;
    public static final short VP_DESTINATION_X  = 4;
    public static final short VP_DESTINATION_Y  = 5;
    public static final short VP_WAIT_TIME      = 6;
    public static final short VP_N              = 7;
    public static final short VP_PURPOSE        = 8;
    public static final short VP_ACTIVE_CELL        = 9;
    public static final short VP_DIRECTION        = 10;
    public static final short VP_ORIGINAL_X     = 11;
    public static final short VP_ORIGINAL_Y     = 12;
    public static final short VP_START_X        = 13;
    public static final short VP_START_Y        = 14;
    public static final short VP_CELL_X         = 15;
    public static final short VP_CELL_Y         = 16;
    public static final short VP_START_CELL_X   = 17;
    public static final short VP_START_CELL_Y   = 18;
    public static final short VP_TABLE_NUMBER   = 19;
    public static final short VP_CURRENT_EMOTION   = 20;
    public static final short VP_FACE   = 21;

    /**
     * 21 + 1 = 22 slots per person. A new VP_* index must stay below this or this value must grow.
     */
    public static final int VISITORS_PARAMETER  = VP_FACE + 1;
    // Visitors Actions
    public static final short VA_APEARED         =  0;
    public static final short VA_TOGO            =  1;
    public static final short VA_GOINGLEFT       =  2;
    public static final short VA_GOINGRIGHT      =  3;
    public static final short VA_GOINGUP         =  4;
    public static final short VA_GOINGDOWN       =  5;
    public static final short VA_TURNING         =  6;

    public static final short VA_WAITING                   =  9;
    public static final short VA_EATING                    = 10;
    public static final short VA_EATING_BUT_NO_COOL_GOODS  = 11;
    public static final short VA_NOTHING_TO_EATE           = 12;
    public static final short VA_PIZZA_EXPENSIVE           = 13;
    public static final short VA_POISONNED                 = 14;
    public static final short VA_DRINKING                  = 15;

    public static final short VA_MUST_BE_DELETED = 111;

// Waiters Actions
    public static final short WA_WAITING_VISITORS = 20;
    public static final short WA_TABLE_NOTHING_TODO = 21;

// Cook Actions
    public static final short CA_COOKING = 22;
    public static final short CA_COOKINGLEFT = 23;
    public static final short CA_COOKINGRIGHT = 25;
    public static final short CA_COOKINGWAIT = 26;
    public static final short CA_GOING_IN_STAFFROOM = 27;

// Scavenger Actions
    public static final short SA_CLEANING = 30;
    public static final short SA_GOING_IN_STAFFROOM = 31;

// Visitors Directions
    public static final short VD_LEFT      = 0;
    public static final short VD_RIGHT     = 2;
    public static final short VD_UP        = 3;
    public static final short VD_DOWN      = 1;
    public static final short VD_STRAIHT_UP = 4;
    public static final short VD_STRAIHT_DOWN = 5;

// Visitors Table cords
    public static final short VT_TABLE_LEFT = 2;
    public static final short VT_TABLE_RIGHT = 0;
    public static final short VT_TABLE_UP = 1;

// Waiters Tasks
    public static final short WT_TABLE_NONE = 10;
    public static final short WT_TABLE_STAFF_IN = 11;
    public static final short WT_TABLE_STAFF_OUT = 12;
    public static final short WT_TABLE_GOING_TO_WAIT = 13;
    public static final short WT_TABLE_DOWN = 14;
    public static final short WT_TABLE_STAFF_GET_OUT = 15;
    public static final short WT_TABLE_STAFF_GO_OUT = 16;
    public static final short WT_TABLE_STAFF_GOING_OUT = 17;
    public static final short WT_TABLE_ORDERS = 20;
    public static final short WT_TABLE_DELIVERS = 21;
    public static final short WT_TABLE_DOING_ORDERS = 22;
    public static final short WT_TABLE_DOING_DELIVERS = 23;
    public static final short WT_OUT = 24;

// Scavengers Tasks
    public static final short ST_CHECK_FLOOR = 30;
    public static final short ST_GOING_TO_CLEAN = 31;
    public static final short ST_THERE_IN_NO_MESS = 32;
    public static final short ST_CLEANING = 33;
    public static final short ST_GOING_IN_STAFF = 34;

// Cooks Tasks
    public static final short CT_TABLE_GOING_TO_COOK = 30;
    public static final short CT_WAITING_IN_STAFFROOM = 31;

// Visitors Emotions
    public static final short VE_NONE           = 0;
    public static final short VE_COOL          = 1;
    public static final short VE_EXPENSIVE     = 2;
    public static final short VE_NOGOODS       = 3;
    public static final short VE_NOPIZZAS      = 4;
    public static final short VE_DRUNK      = 5;
    public static final short VE_POISONED      = 6;
    public static final short VE_CHP      = 7;
    public static final short VE_FUCK      = 8;

    public static final short VE_NOTABLES      = 20;
    public static final short VE_SCARED      = 30;
    public static final short VE_BUCKS      = 100;
    public static final short WE_MUST_NOT_TO_GO_TO_DELEVER = 9900;


    public static final short WE_OUT         = 9990;
    public static final short WE_GETTING_OUT         = 9991;


    public static final short BUCKS_OFFSET = 25;

    public static final short AUTOMATS_OFFSET_X = 4;


    static final int LOADING_PROGRESS_BACK_COLOR    = 0x808050;
    static final int LOADING_PROGRESS_COLOR         = 0xFFFFA0;

    static final int LOADING_PROGRESS_X     = 40;
    final static int LOADING_PROGRESS_W     = 58;

    final static int LOADING_PROGRESS_Y     = 158;
    final static int LOADING_PROGRESS_H     = 13;

    /**
     * Parallel to LOGOS_TIME and LOGOS_PASS by index, so all three arrays must keep the same
     * length (2).
     */
    public static final String LOGOS[] =
        {
        "/logo.png",
        "/intro.png"
        };


    public static final short LOGOS_TIME[] =
        {
        3000,
        3000
        };


    public static final boolean LOGOS_PASS[] =
        {
        true,
        true
        };



    public static final short LOGO_FLASH_TEXT = 6;

    // sub menus
    public static final int MAIN_MENU_CONTINUE = 0;
    public static final int MAIN_MENU_LOAD     = 2;
    public static final int MAIN_MENU_SAVE     = 3;
    /**
     * Parallel to MAIN_MENU_SCENES: entry i is the text id shown for scene i. Both arrays have 6
     * entries.
     */
    public static final short MAIN_MENU_TEXTS[] =
        {
        10, 8, 13, 14, 15, 16
        };

    public static final short MAIN_MENU_SCENES[] =
        {
        SCN_CONTINUE_GAME, SCN_INPUT_NAME, SCN_SETTINGS, SCN_HELP, SCN_ABOUT, SCN_EXIT
        };


    public static final int SUBMENU_CONTINUE = 0;
    public static final int SUBMENU_SAVE = 1;
    public static final int SUBMENU_LOAD = 2;
    /**
     * Parallel to SUB_MENU_SCENES, 7 entries each. SUBMENU_SAVE (1) and SUBMENU_LOAD (2) index the
     * SUB_MENU_SAVE and SUB_MENU_LOAD entries.
     */
    public static final short SUB_MENU_TEXT[] =
        {
        9, 11, 10, 228, 14, 227, 16
        };

    public static final short SUB_MENU_SCENES[] =
        {
        C.SUB_MENU_CONTINUE, C.SUB_MENU_SAVE, C.SUB_MENU_LOAD, C.SUB_MENU_TIPS, C.SUB_MENU_HELP, C.SUB_MENU_MAINMENU, C.SUB_MENU_EXIT
        };


    public static final int REPAINT = 1;

    public static final int LOADING = 2;

    public static final int TEST1   = 1000;

    // image ids
    public static final short ID_IMG_SMILES = 0;

    public static final short ID_IMG_ICONS                      = ID_IMG_SMILES + 1;
    public static final short ID_IMG_STATUSBAR                  = ID_IMG_ICONS + 1;
    public static final short ID_IMG_CURSOR                     = ID_IMG_STATUSBAR + 1;
    public static final short ID_IMG_TIP                        = ID_IMG_CURSOR + 1;
    public static final short ID_IMG_VISITOR_MAN                = ID_IMG_TIP + 1;
    public static final short ID_IMG_PIZZERIA_INSIDE            = ID_IMG_VISITOR_MAN + 1;
    public static final short ID_IMG_TABLE                      = ID_IMG_PIZZERIA_INSIDE + 1;
    public static final short ID_IMG_COOK                       = ID_IMG_TABLE + 1;
    public static final short ID_IMG_TRASH                      = ID_IMG_COOK + 1;
    public static final short ID_IMG_WAITER                     = ID_IMG_TRASH + 1;
    public static final short ID_IMG_SCAVENGER                  = ID_IMG_WAITER + 1;
    public static final short ID_IMG_PIZZERIA_OUTSIDE           = ID_IMG_SCAVENGER + 1;
    public static final short ID_IMG_VISITOR_WOMAN              = ID_IMG_PIZZERIA_OUTSIDE + 1;
    public static final short ID_IMG_AUTOMATS                   = ID_IMG_VISITOR_WOMAN + 1;
    public static final short ID_IMG_PERSONNEL                  = ID_IMG_AUTOMATS + 1;

    public static final short ID_IMG_SLIDERS                    = ID_IMG_PERSONNEL + 1;
    public static final short ID_IMG_DUSTBIN                    = ID_IMG_SLIDERS + 1;
    public static final short ID_IMG_CONDITIONER                = ID_IMG_DUSTBIN + 1;

}
