import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/*
 * Declares the static state, constants, text keys and resource fields used by the
 * game screen and its menus.
 */
public final class C extends Canvas implements Runnable {
/**
 * Used as the number of missions, so it agrees with the ten mission-name keys T_MISSION_NAME_0..9
 * further down.
 */
public static final short MISSION_NUMBER = 10;
/**
 * This is the cap on the player-name length, counted in bytes of _PlayerName and not in displayed
 * characters.
 */
public static final byte _MAX_NAME_LENGTH = 8;
public static final short ID_IMG_COUNT = 24;
/**
 * The only instance of the canvas, kept in a static field so that static code elsewhere can reach
 * it.
 */
public static C _c;
			/**
			 * Starts as true, so the canvas counts as enabled until something turns it off.
			 */
			public static			boolean _bEnabled = true;
public static byte 			 _byVisitors;
public static	byte			 _byStrangers;

private static int render;

/**
 * 20 ints hold the score table, while _ResultNames has room for 10 names. Each name therefore
 * appears to pair with two int slots, and the two sizes have to change together.
 */
private static int[]  _Results = new int[20];
/**
 * Every row starts at length zero, so each row must be replaced by an allocated array before any
 * byte in it is read.
 */
private static byte[][] _ResultNames = new byte[10][0];
private static byte _byMax;

public static int			 _iAdvertisement;
public static byte		 _byTax;
public static byte		 _byRivalAgression1;
public static byte		 _byRivalAgression2;
public static int		  _iWorkersSalary;
private static short		     _shQuantityToBuy;

/**
 * Starts empty rather than null, so code that reads its length works before any name has been
 * entered.
 */
private static byte[] _PlayerName = new byte[0];
private static byte[] _PlayerName_TMP;

public static RecordStore rs;
private static Image _imgPersonnel;
private static Image _imgMap;
private static Image _imgHouses;
public static boolean[]		_Advertisement;

public static boolean[]		_IconsProblems;

public static byte			_byLevel;
public static int			   _iRating;
public static int			   _iLastDayRating;
public static int			   _iLastDayMoney;
public static int			   _iRivalRatingFirst;
public static int			   _iRivalRatingSecond;

public static byte			 _byBuyKooficient;
public static int			   _iBuyRating;
public static  boolean			 _bDoorOpen;
private static byte[][]        _HELP_TEXT;
private static short			_TEXT_HEIHT;
private static short		_shCurrentHelpOffset;
private static short				_HELP_TITLE;
public static short	_TEXT_HEIHT_GLOBAL;
private static int               _iStatusBarRedraw;
public static byte _GameSpeed;
private static short          	 _shActiveIcon;
private static short			 _shActiveTip;
private static short			 _shActiveCell;
private static short  		_shActivePlusMinus;
private static short             _shActiveWorker;
private static short             _shWorkerWindow;
private static short             _shActiveOffset;
private static short             _shMaxCells;
private static boolean     _bActiveTab;
/**
 * Hints begin switched on.
 */
private static boolean     _bHintsActive = true;
/**
 * Starts as true; at this point the name alone is the only clue to what true means here.
 */
private static boolean       _bGameType = true;
public static boolean       _bPizzaTab = false;


public static byte          _byWictory;


private static boolean     _bAcceptChanged;
private static boolean     _bDataChanged;
private static boolean      _bRedrawTitleAndTabs;
private static boolean			_bRedrawCell;
private static boolean		 _bTabChanged;
private static boolean	 _bWorkerChanged;
private static short     _activeHelpOffset;
private static byte     _pressedDirection;
private static long				_lScenesTime;
private static long		     _lHelpScrolTime;
private static byte			_activeINPosX;
private static byte			_activeINPosY;
private static byte				 _oldINPosX;
private static byte				 _oldINPosY;
private static boolean		  _bPartRedraw;
private static short        _bShiftUpDown;
private static boolean     _bHintRender;
private static byte             _cursor;
private static byte[]			 _WorkersSpeed;
private static byte[]			 _WorkersMastery;
private static byte			_activeSetPos;
/**
 * Starts at 1, which falls between the T_EASY, T_NORMAL and T_HARD keys and presumably selects the
 * normal level.
 */
public static byte     _Difficulty = 1;
private static short        _yUpDown;
private static int              _yUp;
private static int              _yDown;
private static int              _yTop;
private static int              _yBottom;
private static int[]            _rc_help;
private static boolean         _bKeyPressed;
private static byte             _Day;
public static int           _Money;
public static int		  _LastMoney;
private static byte			_Minutes;
private static byte			   _Hours;

private static Vector         _DataVector1;
private static Vector         _RecepesVector1;
private static Vector         _IndredientsVector1;
private static byte[]            _WorkersUsed;
private static short[]         _DataArray1;
private static short[]         _DataArray2;
private static boolean[]             _Ingredients;

public static short[]         _PizzasQuantity;

public static short[]         _IngredientsQuantity;
public static short[]          _GoodsPrice;
public static short[]		_GoodsQuantaty;
public static short[]		_PizzaPrices;
private static short[]		_IngredientsList1;

public static boolean[]         _Automats;
public static boolean[]        _Modernizated;

/**
 * Device-specific negative key codes, outside the range of the standard Canvas KEY_NUM constants,
 * so they never match a digit key.
 */
private static final int KEY_LEFT = -61;

private static final int KEY_RIGHT = -62;

private static final int KEY_UP = -59;

private static final int KEY_DOWN = -60;

private static final int KEY_FIRE = -26;

private static final int KEY_SOFTKEY1 = -1;

private static final int KEY_SOFTKEY2 = -4;

private static Image 	_imgBuffer;
public static Graphics 	_graphBuffer;

public static boolean _bFullRedraw;

public static boolean _bWindowTopRedraw;
public static boolean _bWindowBottomRedraw;

public static boolean _bConfirmation;

public static int _iSceneId, _iQuerySceneId;

public static long _lSceneTime;
public static int _iSceneKey;

public static int _iSubSceneId, _iSubQuerySceneId, _iSubSceneIdLast;

public static int _iQuerySceneStep;
public static int _iSceneStep;
public static long _lSceneStepTime;
public static int _iSceneStepKey;

public static byte _byStrangerCount;
public static byte[] _PM_Masteries;

public static boolean _bMustOut;

public static boolean _bFlip = false;

public static short _shDriversTicks;

public static Vector		  _Visitors;
private static Vector			   _Trash;
private static Vector        _Strangers;
private static boolean[]      _AutomatsUsed;
private static byte[][]          _VisShortPath;
private static boolean[]     _VisitorsNumbers;
public static short					   _Time;
public static int						   _Ticks;

public static Vector _Workers;

public static byte _bTimeForWorkers;



/**
 * Each row is a two-element pair of small coordinates, one per table; the four rows are the
 * corners of a 1..3 by 1..3 grid. The row count has to match the first dimension of _TablesUsed
 * and _TablesToServe.
 */
private static final byte[][] _Tables = {
	{1,1},
	{1,3},
	{3,1},
	{3,3}};

private static boolean[][] _TablesUsed;
private static boolean[][] _TablesToServe;
private static boolean[]	_TablesToDeliver;

private static boolean     _bNotChanged;
public static short 	_PARSING_CACHE;

public static byte[]		_INPUTNAME_SYMBOLS;

/**
 * A fixed column count, unlike ROWS, which is not final and is assigned later.
 */
public static final byte COLUMNS = 7;
public static byte ROWS;
public static int OFFSETIC;

/**
 * These are character codes stored as bytes: '8' is 56, '7' is 55 and '-' is 45, all within byte
 * range.
 */
private static final byte _CHAR_SK1 = '8';
private static final byte _CHAR_SK2 = '7';
private static final byte _CHAR_0 = '-';

/**
 * The marker is a byte value, so it is compared against the byte[] text in _arrTexts and
 * _arrTexts2, not against a String.
 */
public static final byte _IMAGE_IDENTIFIER = '}';

/**
 * Seeded from the clock, so random sequences differ from one run to the next and cannot be
 * replayed.
 */
public static Random     _rnd    = new Random(System.currentTimeMillis());

/**
 * These special codes are negative so they cannot collide with byte values 0..127 that hold
 * ordinary ASCII characters.
 */
public static final byte TCHAR_SPACE = -1;
public static final byte TCHAR_NEW_LINE = -2;
public static final byte TCHAR_TAB = -3;

/**
 * This string contains '}', the same character as _IMAGE_IDENTIFIER, so a '}' found in text is
 * ambiguous between the symbol and the image marker.
 */
public static final String _S_SYMBOLS = "#*.:?!;,'\"`-_+=/\\([{)]}<>%$@&|~^";
public static final String _S_DIGITS = "0123456789";
public static final String _S_ENG_UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
public static final String _S_ENG_LOWER = "abcdefghijklmnopqrstuvwxyz";
public static final String _S_LANG_UPPER = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
public static final String _S_LANG_LOWER = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";

/**
 * These are parallel inclusive ranges: entry i runs from SYM_RANGE_FROM[i] to SYM_RANGE_TO[i],
 * giving '0'..'9', 'A'..'Z' and 'a'..'z'. Both arrays must stay the same length and in the same
 * order.
 */
public static final char[] SYM_RANGE_FROM = {'0', 'A', 'a'};
public static final char[] SYM_RANGE_TO   = {'9', 'Z', 'z'};

public static byte[][] _arrTexts;
public static byte[][] _arrTexts2;

public static byte _iFontHeight;
public static byte _iFontTop;
public static byte _iFontBottom;
public static byte _iFontDX;
public static byte _iFontDY;
public static byte[] _arrFontSymOffsetX;
public static byte[] _arrFontSymOffsetY;
public static byte[] _arrFontSymW;
public static Image _imgFont;

public static final int RC_LEFT = 0;
public static final int RC_TOP = 1;
public static final int RC_RIGHT = 2;
public static final int RC_BOTTOM = 3;

/**
 * The length 24 is written out here rather than taken from ID_IMG_COUNT. The two must stay equal,
 * or image lookups by ID will overrun or leave slots unused.
 */
protected static final Image[] __arrImgs = new Image[24];

public static Image _Logo_buffer;
public static Image _Logo_prebuffer;
public static int[] _Logo_rcInvalid;
public static boolean _Logo_bFlash;
public static int _Logo_iFlashState;
public static long _Logo_lFlashTime;

private static boolean _bRightSoftkeyConfirmation;

public static boolean _bStartLoading;
public static int _iLoadingCounter;
public static int _iLoadingCounterMax;

public static boolean Game_bCanContinue = false;

public static int MainMenu_iCount;
public static short[] MainMenu_Texts;
public static short[] MainMenu_Scenes;
public static int MainMenu_iRenderedIndex;
public static int MainMenu_iCurrentIndex;

/**
 * Fixed margins for the main menu box. The menu's position and size are kept in the non-final
 * MAIN_MENU fields below and are filled in after these.
 */
public static final int MAIN_MENU_BX = 12;
public static final int MAIN_MENU_BY = 5;
public static int MAIN_MENU_X;
public static int MAIN_MENU_Y;
public static int MAIN_MENU_W;
public static int MAIN_MENU_H;
public static int MAIN_MENU_ITEM_H;

public int m_nTask;

/**
 * Keys 0..5 select the character-set strings named in the trailing comments. The order and the
 * gap-free numbering are part of the lookup, so inserting a key shifts every later one.
 */
public static final short T_SYMBOLS				 = 0; //_S_SYMBOLS
public static final short T_DIGITS				  = 1; //_S_DIGITS
public static final short T_ENG_UPPER			   = 2; //_S_ENG_UPPER
public static final short T_ENG_LOWER			   = 3; //_S_ENG_LOWER
public static final short T_LANG_UPPER			  = 4; //_S_LANG_UPPER
public static final short T_LANG_LOWER			  = 5; //_S_LANG_LOWER
public static final short T_PRESS_ANY_KEY		   = 6;
public static final short T_APP					 = 7;

// main menu
public static final short T_NEW_GAME		= 8;
public static final short T_CONTINUE_GAME   = 9;
public static final short T_LOAD_GAME	   = 10;
public static final short T_SAVE_GAME	   = 11;
public static final short T_HIGHSCORES	  = 12;
public static final short T_SETTINGS		= 13;
public static final short T_HELP			 = 14;
public static final short T_ABOUT			= 15;
public static final short T_EXIT			 = 16;
public static final short T_INPUT_NAME		   = 17;
public static final short T_INPUTNAME_CHARSET	= 18;
public static final short T_DIFFICULTY		   = 19;
public static final short T_EASY				 = 20;
public static final short T_NORMAL			   = 21;
public static final short T_HARD				 = 22;
public static final short T_SOUND				= 23;
public static final short T_SOUND_ON			 = 24;
public static final short T_SOUND_OFF			= 25;
public static final short T_DEVELOPER		   = 26;
public static final short T_QPLAZE			  = 27;
public static final short T_QPLAZE_ADDRESS	  = 28;
public static final short T_PUBLISHER		   = 29;
public static final short T_RMG		 = 30;
public static final short T_PUBLISHER_ADDRESS   = 31;

public static final short T_YES				 = 32;
public static final short T_BACK				= 33;
public static final short T_OK				  = 34;
public static final short T_ACCEPT			  = 35;
public static final short T_STAFF					= 36;
public static final short T_PRIME_COST			= 37;
public static final short T_COST				= 38;
public static final short T_COSTDAY				= 39;
public static final short T_EMPTY				= 40;
public static final short T_CANCEL					= 41;
public static final short T_PIZZA_NAME_1 		= 42;
public static final short T_PIZZA_NAME_2		 = 43;
public static final short T_PIZZA_NAME_3	   = 44;
public static final short T_PIZZA_NAME_4	   = 45;
public static final short T_PIZZA_NAME_5	 = 46;
public static final short T_PIZZA_NAME_6	   = 47;
public static final short T_PIZZA_NAME_7	= 48;
public static final short T_PIZZA_NAME_8	  = 49;
public static final short T_PIZZA_NAME_9	  = 50;
public static final short T_PIZZA_NAME_10	  = 51;
public static final short T_INGREDIENTS_NAME_1			= 52;
public static final short T_INGREDIENTS_NAME_2		= 53;
public static final short T_INGREDIENTS_NAME_3	  = 54;
public static final short T_INGREDIENTS_NAME_4   =55;
public static final short T_INGREDIENTS_NAME_5   = 56;
public static final short T_INGREDIENTS_NAME_6		= 57;

public static final short T_INGREDIENTS_NAME_7		= 58;
public static final short T_INGREDIENTS_NAME_8			= 59;
public static final short T_INGREDIENTS_NAME_9		= 60;
public static final short T_INGREDIENTS_NAME_10		= 61;
public static final short T_INGREDIENTS_NAME_11	= 62;
public static final short T_INGREDIENTS_NAME_12		= 63;
public static final short T_INGREDIENTS_NAME_13	   = 64;
public static final short T_INGREDIENTS_NAME_14   =65;
public static final short T_INGREDIENTS_NAME_15  = 66;
public static final short T_INGREDIENTS_NAME_16		= 67;
public static final short T_INGREDIENTS_NAME_17	   = 68;
public static final short T_INGREDIENTS_NAME_18   =69;
public static final short T_INGREDIENTS_NAME_19		= 70;
public static final short T_INGREDIENTS_NAME_20	   = 71;
public static final short T_INGREDIENTS_NAME_21		= 72;
public static final short T_INGREDIENTS_NAME_22   =73;

public static final short T_GOODS_NAME_1			= 74;
public static final short T_GOODS_NAME_2			= 75;
public static final short T_GOODS_NAME_3			= 76;
public static final short T_GOODS_NAME_4			= 77;
public static final short T_GOODS_NAME_5			= 78;
public static final short T_GOODS_NAME_6			= 79;
public static final short T_GOODS_NAME_7			= 80;
public static final short T_GOODS_NAME_8			= 81;
public static final short T_GOODS_NAME_9			= 82;
public static final short T_GOODS_NAME_10			= 83;
public static final short T_GOODS_NAME_11		= 84;
public static final short T_GOODS_NAME_12		= 85;

public static final short T_NAME					 = 86;
public static final short T_PRICE					= 87;
public static final short T_QUANTITY				=88;
public static final short T_WORKER_NAME			= 89;
public static final short T_WORKER_SALARY		  = 90;

public static final short T_COMMAND_1				 = 91;
public static final short T_COMMAND_2				 = 92;
public static final short T_COMMAND_3				 = 93;
public static final short T_COMMAND_4				 = 94;
public static final short T_COMMAND_5				 = 95;
public static final short T_COMMAND_6				 = 96;
public static final short T_COMMAND_7				 = 97;
public static final short T_COMMAND_8				 = 98;
public static final short T_COMMAND_9				 = 99;
public static final short T_COMMAND_10				= 100;
public static final short T_COMMAND_11				= 101;
public static final short T_COMMAND_12				= 102;
public static final short T_COMMAND_13				= 103;
public static final short T_COMMAND_14				= 104;
public static final short T_COMMAND_15				= 105;
public static final short T_COMMAND_16				= 106;
public static final short T_COMMAND_17				= 107;
public static final short T_COMMAND_18				= 108;

public static final short T_AUTOMAT_1				= 109;
public static final short T_AUTOMAT_2				= 110;
public static final short T_AUTOMAT_3				= 111;
public static final short T_AUTOMAT_4				= 112;
public static final short T_AUTOMAT_5				= 113;
public static final short T_WINDOW_TITLE_1		 		= 114;
public static final short T_WINDOW_TITLE_2			= 115;
public static final short T_WINDOW_TITLE_3				= 116;
public static final short T_WINDOW_TITLE_4					= 117;
public static final short T_WINDOW_TITLE_5					= 118;
public static final short T_WINDOW_TITLE_6				= 119;
public static final short T_WINDOW_TITLE_7					= 120;
public static final short T_WINDOW_TITLE_8					= 121;
public static final short T_WINDOW_TITLE_9					= 122;
public static final short T_WINDOW_TITLE_10				= 123;
public static final short T_WINDOW_TITLE_11					= 124;
public static final short T_WINDOW_TITLE_12				= 125;
public static final short T_WINDOW_TITLE_13				= 126;
public static final short T_WINDOW_TITLE_14				= 127;
public static final short T_WINDOW_TITLE_15					= 128;
public static final short T_WINDOW_TITLE_16					= 129;
public static final short T_WINDOW_TITLE_17		= 130;

public static final short T_WORKER_1							= 131;
public static final short T_WORKER_2							= 132;
public static final short T_WORKER_3								= 133;
public static final short T_WORKER_4							= 134;
public static final short T_WORKER_5								= 135;
public static final short T_WORKER_6								= 136;
public static final short T_WORKER_7						= 137;
public static final short T_WORKER_8								= 138;
public static final short T_WORKER_9								= 139;
public static final short T_WORKER_10							= 140;
public static final short T_WORKER_11							= 141;
public static final short T_WORKER_12								= 142;
public static final short T_WORKER_13								= 143;
public static final short T_WORKER_14							= 144;
public static final short T_WORKER_15							= 145;
public static final short T_WORKER_16								= 146;
public static final short T_WORKER_17							= 147;
public static final short T_WORKER_18							= 148;
public static final short T_WORKER_19							= 149;
public static final short T_WORKER_20							= 150;
public static final short T_MODERNIZATION_1							= 151;
public static final short T_MODERNIZATION_2							= 152;
public static final short T_MODERNIZATION_3								= 153;
public static final short T_MODERNIZATION_4					= 154;
public static final short T_MODERNIZATION_5								= 155;
public static final short T_MODERNIZATION_6								= 156;
public static final short T_MODERNIZATION_7						= 157;

public static final short T_MENU					= 158;
public static final short T_SELECT		   			= 159;
public static final short T_SPEED					= 160;
public static final short T_MASTERY				= 161;
public static final short T_GAME_TYPE	 			= 162;
public static final short T_NEW_CAMPAIGN				= 163;
public static final short T_SIMPLE_MISSION		= 164;
public static final short T_CMISSION_TITLE			= 165;
public static final short T_MISSION_NAME_0			= 166;
public static final short T_MISSION_NAME_1			= 167;
public static final short T_MISSION_NAME_2			= 168;
public static final short T_MISSION_NAME_3			= 169;
public static final short T_MISSION_NAME_4			= 170;
public static final short T_MISSION_NAME_5			= 171;
public static final short T_MISSION_NAME_6			= 172;
public static final short T_MISSION_NAME_7			= 173;
public static final short T_MISSION_NAME_8			= 174;
public static final short T_MISSION_NAME_9			= 175;
public static final short T_WICTORY				= 176;
public static final short T_DEFEAT					= 177;
public static final short T_DESCRIPTION			= 178;
public static final short T_TAX						= 179;
public static final short T_STATISTICS_1			= 180;
public static final short T_STATISTICS_2		= 181;
public static final short T_STATISTICS_3					= 182;
public static final short T_STATISTICS_4					= 183;
public static final short T_WIN_MONEY				= 184;
public static final short T_WIN_DAYS				= 185;
public static final short T_WIN_RATING				= 186;
public static final short T_SMILES_1					= 187;
public static final short T_SMILES_2					= 188;
public static final short T_SMILES_3					= 189;
public static final short T_SMILES_4					= 190;
public static final short T_SMILES_5					= 191;
public static final short T_SMILES_6					= 192;
public static final short T_SMILES_7					= 193;
public static final short T_SMILES_8					= 194;
public static final short T_SMILES_9					= 195;
public static final short T_SMILES_10				= 196;
public static final short T_SMILES_11					= 197;
public static final short T_SMILES_12					= 198;
public static final short T_SMILES_13					= 199;
public static final short T_SMILES_14					= 200;
public static final short T_SMILES_15				= 201;
public static final short T_SMILES_16				= 202;
public static final short T_BEST_RESULT			= 203;
public static final short T_DAYS					= 204;
public static final short T_MONEY					= 205;
public static final short T_PLAYER_NAME			= 206;
public static final short T_SET_COST				= 207;
public static final short T_ZAKUPKA				= 208;
public static final short T_ONE_THING_COST			= 209;
public static final short T_SELL_PRICE				= 210;
public static final short T_ADVERTISEMENT1							= 211;
public static final short T_ADVERTISEMENT2							= 212;
public static final short T_ADVERTISEMENT3								= 213;
public static final short T_ADVERTISEMENT4							= 214;
public static final short T_ADVERTISEMENT5								= 215;
public static final short T_ADVERTISEMENT6								= 216;
public static final short T_ADVERTISEMENT7					= 217;
public static final short T_ADVERTISEMENT8							=  218;
public static final short T_ADVERTISEMENT9							= 219;
public static final short T_ADVERTISEMENT10							= 220;
public static final short T_MISSION_DESCRIPTION			= 221;
public static final short T_MISSION_MONEY					= 222;
public static final short T_MISSION_RATING				= 223;
public static final short T_MISSION_DAYS					= 224;
public static final short T_KEEP_MONEY_RATING					= 225;

public static final short T_HINTS						= 226;
public static final short T_TO_MENU						= 227;
public static final short T_TIPS						= 228;
/**
 * From here the numbering restarts at 0, so these keys index a second text table, not the one
 * addressed by T_SYMBOLS..T_TIPS. Their values overlap the keys above, and a key is only
 * meaningful together with the table it is looked up in.
 */
public static final short T_GAME_HINT_1		=  0;
public static final short T_GAME_HINT_2		=  1;
public static final short T_GAME_HINT_3		=  2;
public static final short T_GAME_HINT_4		=  3;
public static final short T_GAME_HINT_5		=  4;
public static final short T_MAIN_HELP_TEXT			= 5;
public static final short T_GAME_HELP_0		 =  6;
public static final short T_GAME_HELP_1		 =  7;
public static final short T_GAME_HELP_2		 =  8;
public static final short T_GAME_HELP_3		 =  9;
public static final short T_GAME_HELP_4		 = 10;
public static final short T_GAME_HELP_5		 = 11;
public static final short T_GAME_HELP_6		 = 12;
public static final short T_GAME_HELP_7		 = 13;
public static final short T_GAME_HELP_8		 = 14;
public static final short T_GAME_HELP_9		 = 15;
public static final short T_GAME_HELP_10		 = 16;
public static final short T_PROBLEM_GAME_HELP_1		 = 17;
public static final short T_PROBLEM_GAME_HELP_2		 = 18;
public static final short T_PROBLEM_GAME_HELP_3		 = 19;
public static final short T_PROBLEM_GAME_HELP_4		 = 20;
public static final short T_PROBLEM_GAME_HELP_5		 = 21;
public static final short T_PROBLEM_GAME_HELP_6		 = 22;
public static final short T_PROBLEM_GAME_HELP_7		 = 23;
public static final short T_PROBLEM_GAME_HELP_8		 = 24;
public static final short T_PROBLEM_GAME_HELP_9		 = 25;
public static final short T_PROBLEM_GAME_HELP_10		 = 26;
public static final short T_NOT_ENOUGH_MONEY		 = 27;
public static final short T_BUY_AUTOMAT		 = 28;
}
