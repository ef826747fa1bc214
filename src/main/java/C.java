import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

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

private static int _iTicksToRun;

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
private static byte _byMax; // Maximum possible workers from the same type

public static int			 _iAdvertisement;//Total advertisement price, paid at the end of each day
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

public static byte			_byLevel;  //Level id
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


public static byte          _byWictory; // 0 - You've win; 1 - Out of time; 2 - Out of Money; 3 - Rating not reached in time.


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
private static short        _shPrevActiveCell;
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

public static byte _byWorkersWithoutTime;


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
	 /**
	  * ROWS and the 7-column width set the name-grid size; its last cell, index 7 * ROWS - 1,
	  * deletes a character.
	  */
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

/**
 * Canvas subclass that also implements Runnable. The members shown are compile-time constants
 * only: text ids, layout sizes, colours, scene ids and per-person array indices.
 */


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
                                                                        };    //Screen resolution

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


	/**
	 * Display time per logo in ms, indexed like LOGOS; -1 means the logo does not advance on its
	 * own.
	 */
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


    public static final short LOGO_FLASH_TEXT = T_PRESS_ANY_KEY;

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
        T_LOAD_GAME, T_NEW_GAME, T_SETTINGS, T_HELP, T_ABOUT, T_EXIT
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
        T_CONTINUE_GAME, T_SAVE_GAME, T_LOAD_GAME, T_TIPS, T_HELP, T_TO_MENU, T_EXIT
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


	//ID images
	public static final short ID_IMG_PLUSMINUS = 19; //+ and -
	public static final short ID_IMG_DOORS = 20; //двери в пиццерию
	public static final short ID_IMG_ASPHALTT = 21;
	public static final short ID_IMG_TREE = 22;
	public static final short ID_IMG_FLAYER = 23;

	/**
	 * These are image ids, the first column of DATA_SUBIMGS, grouped by when they are needed.
	 * Together the four groups cover ids 0 to 23 once each.
	 */
	public static final byte[] _FIRST_LOADED = {0, 2, 3, 16};
	public static final byte[] _PIZZERIA_NEEDED = {1, 4, 5, 13, 19, 15, 22};
	public static final byte[] _OUTSIDE_NEEDED = {12, 20, 21, 18, 23};
	public static final byte[] _INSIDE_NEEDED = {6, 7, 8, 9, 10, 11, 14, 17};

	/**
	 * Sub-image ids start here so they cannot collide with plain image ids, which stay below 24.
	 */
	public static final short _ID_SUBIMG_BASE = 1000;
	public static final short SMILES_COUNT = 8;
	public static final short ICONS_COUNT = 10;
	public static final short STATUSBAR_COUNT = 4;
	public static final short VISITOR_MAN_COUNT = 18;
	public static final short COOK_COUNT = 3;
	public static final short TRASH_COUNT = 4;
	public static final short WAITER_COUNT = 12;
	public static final short SCAVENGER_COUNT = 15;
	public static final short VISITOR_WOMAN_COUNT = 18;
	public static final short AUTOMATS_COUNT = 4;
	public static final short PERSONNEL_COUNT = 5;
	public static final short SLIDER_COUNT = 6; // 6 разновидностей слайдеров
	public static final short PLUSMINUS_COUNT = 4;

	// sub-image id = _ID_SUBIMG_BASE + row index in DATA_SUBIMGS
	public static final short ID_SUBIMG_SMILES = _ID_SUBIMG_BASE + 0;
	public static final short ID_SUBIMG_ICONS = _ID_SUBIMG_BASE + SMILES_COUNT;
	public static final short ID_SUBIMG_STATUSBAR = _ID_SUBIMG_BASE + SMILES_COUNT + ICONS_COUNT;
	public static final short ID_SUBIMG_STATUSBAR_SPEED0 = _ID_SUBIMG_BASE + SMILES_COUNT + ICONS_COUNT + 1;
	public static final short ID_SUBIMG_STATUSBAR_SPEED1 = _ID_SUBIMG_BASE + SMILES_COUNT + ICONS_COUNT + 2;
	public static final short ID_SUBIMG_STATUSBAR_BUCKS = _ID_SUBIMG_BASE + SMILES_COUNT + ICONS_COUNT + 3;
	/**
	 * With the counts above this works out to 1000 + 8 + 10 + 4 = 1022. The visitor man block then
	 * has 18 rows, so it ends at 1039.
	 */
	public static final short ID_SUBIMG_IMG_VISITOR_MAN = _ID_SUBIMG_BASE + SMILES_COUNT + ICONS_COUNT + STATUSBAR_COUNT;
	/**
	 * Literal ids must match the row offsets. The visitor man block starts at 1022, so the up/down
	 * frames start at 1034, its 13th row.
	 */
	public static final short ID_SUBIMG_IMG_VISITOR_MAN_UP_DOWN = 1034;
	public static final short ID_SUBIMG_IMG_COOK = 1040;
	public static final short ID_SUBIMG_IMG_TRASH = 1043;
	/**
	 * This equals 1043 + TRASH_COUNT (4). Changing any count above without changing this literal
	 * breaks the lookup.
	 */
	public static final short ID_SUBIMG_IMG_WAITER = 1047;
	public static final short ID_SUBIMG_IMG_SCAVENGER = 1059;
	/**
	 * The scavenger block has 12 walking rows (1059 to 1070), then 3 working rows. SCAVENGER_COUNT
	 * (15) covers both groups.
	 */
	public static final short ID_SUBIMG_IMG_SCAVENGER_WORKING = 1071;
	/**
	 * This equals 1071 + 3. Women reuse the man layout, so the up/down frames begin 12 rows in, at
	 * 1086.
	 */
	public static final short ID_SUBIMG_IMG_VISITOR_WOMAN = 1074;
	public static final short ID_SUBIMG_IMG_VISITOR_WOMAN_UP_DOWN = 1086;
	public static final short ID_SUBIMG_IMG_AUTOMATS = 1092;
	public static final short ID_SUBIMG_IMG_PERSONNEL = 1096;
	/**
	 * This equals 1096 + PERSONNEL_COUNT (5). The slider, plus/minus, door and conditioner ids
	 * below are all derived from it, so they move together.
	 */
	public static final short ID_SUBIMG_IMG_SLIDER = 1101;
	public static final short ID_SUBIMG_IMG_SLIDER_WHITE_UP = ID_SUBIMG_IMG_SLIDER;
	public static final short ID_SUBIMG_IMG_SLIDER_WHITE_DOWN = ID_SUBIMG_IMG_SLIDER + 1;
	public static final short ID_SUBIMG_IMG_SLIDER_YELLOW_UP = ID_SUBIMG_IMG_SLIDER + 2;
	public static final short ID_SUBIMG_IMG_SLIDER_YELLOW_DOWN = ID_SUBIMG_IMG_SLIDER + 3;
	public static final short ID_SUBIMG_IMG_SLIDER_GRAY_UP = ID_SUBIMG_IMG_SLIDER + 4;
	public static final short ID_SUBIMG_IMG_SLIDER_GRAY_DOWN = ID_SUBIMG_IMG_SLIDER + 5;
	public static final short ID_SUBIMG_IMG_PLUSMINUS = ID_SUBIMG_IMG_SLIDER + SLIDER_COUNT;
	/**
	 * This gives 1101 + 6 + 4 = 1111 for the opened door and 1112 for the closed one. The
	 * conditioner rows follow at 1113 and 1114, the last two rows of DATA_SUBIMGS.
	 */
	public static final short ID_SUBIMG_IMG_DOOR_OPENED = ID_SUBIMG_IMG_PLUSMINUS + PLUSMINUS_COUNT;
	public static final short ID_SUBIMG_IMG_DOOR_CLOSED = ID_SUBIMG_IMG_PLUSMINUS + PLUSMINUS_COUNT + 1;
	public static final short ID_SUBIMG_IMG_CONDITIONER_LEFT = ID_SUBIMG_IMG_PLUSMINUS + PLUSMINUS_COUNT + 2;
	public static final short ID_SUBIMG_IMG_CONDITIONER_RIGHT = ID_SUBIMG_IMG_PLUSMINUS + PLUSMINUS_COUNT + 3;


	public static final short SMILE_WIDTH = 12;
	public static final short SMILE_X = 4;

	public static final short HELP_CENTER_TEXT_SMILE = 67;

	/**
	 * Each row is one sub-image: the index of the source image it is cut from, then x, y, width
	 * and height in pixels. A sub-image id is _ID_SUBIMG_BASE plus the row index, so inserting or
	 * removing a row shifts every id after it and every literal id below must be updated with it.
	 */
	public static final short[][] DATA_SUBIMGS = 
			   //imgId, x, y, w, h
		{{0, 0, 0, 10, 14},
		 {0, 10, 0, 10, 14},
		 {0, 20, 0, 10, 14},
		 {0, 30, 0, 10, 14},
		 {0, 40, 0, 10, 14},
		 {0, 50, 0, 10, 14},
		 {0, 60, 0, 10, 14},
		 {0, 70, 0, 10, 14}, //smiles

		 {1, 0, 0, 11, 10},
		 {1, 0, 10, 11, 10},
		 {1, 0, 20, 11, 10},
		 {1, 0, 30, 11, 10},
		 {1, 0, 40, 11, 10},
		 {1, 0, 50, 11, 10},
		 {1, 0, 60, 11, 10},
		 {1, 0, 70, 11, 10},
		 {1, 0, 80, 11, 10},
		 {1, 0, 90, 11, 10}, //icons

		 {2,0,0,10,10},
		 {2,10,0,3,10},
		 {2,13,0,5,10},
		 {2,18,0,6,10}, //statusbar

		 {5,0,0,9,17},
		 {5,9,0,9,17},
		 {5,18,0,9,17},
		 {5,27,0,9,17},
		 {5,0,17,9,18},
		 {5,9,17,9,18},
		 {5,18,17,9,18},
		 {5,27,17,9,18},
		 {5,0,35,9,17},
		 {5,9,35,9,17},
		 {5,18,35,9,17},
		 {5,27,35,9,17},
		 {5,36,0,10,17},
		 {5,46,0,10,17},
		 {5,36,17,10,18},
		 {5,46,17,10,18},
		 {5,36,35,10,17},
		 {5,46,35,10,17},//visitor man

		 {8,8,0,9,13},
		 {8,0,0,8,13},
		 {8,17,0,10,13},//cook

		 {9,0,0,5,4},
		 {9,5,0,5,4},
		 {9,10,0,5,4},
		 {9,15,0,5,4}, //trash

		 {10,0,0,11,17},//row 0
		 {10,11,0,11,17},
		 {10,22,0,11,17},
		 {10,33,0,11,17},
		 {10,0,17,11,18},//row 1
		 {10,11,17,11,18},
		 {10,22,17,11,18},
		 {10,33,17,11,18},
		 {10,0,35,11,17},//row 2
		 {10,11,35,11,17},
		 {10,22,35,11,17},
		 {10,33,35,11,17},//waiter

		 {11,0,0,9,17},
		 {11,9,0,9,17},
		 {11,28,0,9,17},
		 {11,37,0,9,17},
		 {11,0,17,9,17},
		 {11,9,17,9,17},
		 {11,28,17,9,17},
		 {11,37,17,9,17},
		 {11,0,34,9,17},
		 {11,9,34,9,17},
		 {11,28,34,9,17},
		 {11,37,34,9,17},//scavenger

		 {11,18,0,10,17},
		 {11,18,17,10,17},
		 {11,18,34,10,17},//scavenger working

		 {13,0,0,9,17},
		 {13,9,0,9,17},
		 {13,18,0,9,17},
		 {13,27,0,9,17},
		 {13,0,17,9,18},
		 {13,9,17,9,18},
		 {13,18,17,9,18},
		 {13,27,17,9,18},
		 {13,0,35,9,17},
		 {13,9,35,9,17},
		 {13,18,35,9,17},
		 {13,27,35,9,17},
		 {13,36,0,10,17},
		 {13,46,0,10,17},
		 {13,36,17,10,18},
		 {13,46,17,10,18},
		 {13,36,35,10,17},
		 {13,46,35,10,17},//visitor woman

		 {14,0,0,18,30},
		 {14,18,0,18,30},
		 {14,36,0,18,30},
		 {14,54,0,18,30},//automats

		 {15,15,0,15,15},
		 {15,60,0,15,15},
		 {15,0,0,15,15},
		 {15,45,0,15,15},
		 {15,30,0,15,15},//personnel

		 {16,0,0,7,6},
		 {16,0,6,7,6},
		 {16,0,12,7,6},
		 {16,0,18,7,6},
		 {16,0,24,7,6},
		 {16,0,30,7,6},//sliders

		 {19,0,30,10,10},
		 {19,0,20,10,10},
		 {19,0,0,10,10},
		 {19,0,10,10,10},//plus and minus

		 {20,0,0,23,33}, //двери
		 {20,0,33,23,33},

		 {18,0,0,13,12},
		 {18,0,12,13,12},//conditioner

		};

	public static final short HOUSE_WIDTH = 13;
	public static final short HOUSE_W2 = 6;
	public static final short HOUSE_COUNT = 5;

	public static final short SPEED_WIDTH = 3; // скорость игры

	public static final short MAN_POSITIONS = 4;
	public static final short VISITOR_WIDTH = 17;

	public static final int LSK_MAINSCREEN_ACTIVE = 100;
	public static final int LSK_MAINSCREEN_PASSIVE = 99;

	public static final int LSK_PRICES_ACTIVE = 91;
	public static final int LSK_PRICES_PASSIVE = 92;
	public static final int LSK_RECEPES_ACTIVE = 93;
	public static final int LSK_RECEPES_PASSIVE = 94;
	public static final int LSK_INGREDIENTS_ACTIVE = 95;
	public static final int LSK_INGREDIENTS_PASSIVE = 96;
	public static final int LSK_PERSONNEL_ACTIVE = 98;
	public static final int LSK_PERSONNEL_PASSIVE = 97;
	public static final int LSK_ADVERTISEMENT_ACTIVE = 101;
	public static final int LSK_ADVERTISEMENT_PASSIVE = 102;
	public static final int LSK_STATISTICS_ACTIVE = 103;
	public static final int LSK_STATISTICS_PASSIVE = 104;
	public static final int LSK_MAP_ACTIVE = 107;
	public static final int LSK_MAP_PASSIVE = 108;
	public static final int LSK_MODERNISATION_ACTIVE = 105;
	public static final int LSK_MODERNISATION_PASSIVE = 106;

	//pizzas and ingridients
	public static final short _PIZZAS = 42;
	public static final short PIZZAS_NUMBER = 10;

	public static final short INGRIDIENTS = 52;
	public static final short INGRIDIENTS_NUMBER = 22;

	/**
	 * There is one price per ingredient, 22 in all, matching INGRIDIENTS_NUMBER. The value is
	 * stored as a byte, so a price cannot go above 127.
	 */
	public static final byte[] _INGRIDIENTS_PRICES =
		{1,2,3,
		 5,6,7,1,2,
		 6,8,1,20,
		 6,15,18,23,30,
		 25,19,9,11,15};

	/**
	 * There is one price per pizza, PIZZAS_NUMBER entries in all.
	 */
	public static final short[] _PIZZAS_PRICES = {	37, 71, 127,  104, 76,  111, 152,  148, 143, 188};

	/**
	 * Row i lists ingredient indices for pizza i, each in 0..INGRIDIENTS_NUMBER-1. _INGR_QUAN[i]
	 * gives the matching amounts position by position, so both rows must keep the same length.
	 * Pizza 4, for example, has 4 entries in each.
	 */
	public static final short[][] _PIZ_INGR =  {
		{0, 3, 6, 10, 9},
		{0, 3, 7, 9, 19},
		{0, 4, 6, 11, 13},
		{0, 4, 11, 12, 21},
		{1, 19, 20, 21},
		{1, 3, 7, 9, 15},
		{1, 5, 7, 16, 20},
		{2, 4, 10, 13, 17},
		{2, 5, 8, 15, 21},
		{2, 5, 8, 15, 16},
	};

	/**
	 * Row n lists the pizza indices available on level n. Every value must be below PIZZAS_NUMBER
	 * (10).
	 */
	public static final byte[][] _PIZ_PER_LEVEL = {
		{0, 1},
		{0, 1, 2},
		{1, 2, 3},
		{0, 3, 4, 5},
		{1, 4, 5, 6},
		{2, 5, 6, 7, 8},
		{1, 2, 3, 5, 7},
		{5, 6, 7, 8, 9},
		{3, 4, 5, 6, 7, 8, 9},
		{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}
	};

	public static final byte[][] _INGR_QUAN = {
		{3,3,1,2, 2},
		{3,3,1,3,3},
		{3,3,1,3,3},
		{3,3,1,3,3},
		{3,2,2,2},

		{3,2,1,3,3},
		{3,3,1,3,3},
		{3,3,1,3,3},
		{3,2,1,3,3},
		{3,2,1,3,3},
	};

	public static final short _GOODS = 74;
	public static final short GOODS_NUMBER = 12;

	public static final short[] _GOODS_PRICES =
		{12, 15, 25,   29, 60, 80,   49, 11, 14,   15, 25, 21};

	/**
	 * This is indexed in parallel with _GOODS_PRICES. True marks goods 4, 5 and 6.
	 */
	public static final boolean []_GOODS_ALCOGOL =
		{false,false,false,false,  true,true,true,  false,false,false,  false, false};

	/**
	 * Row n lists the goods available on level n, as indices below GOODS_NUMBER (12). The trailing
	 * comments count levels from 1.
	 */
	public static final byte[][] _GOODS_PER_LEVEL = {
		{0, 4, 2, 7}, //1
		{1, 6, 8, 10, 11}, //2
		{2, 3, 6, 7, 8, 11},//3
		{0, 3, 4, 5, 9, 10, 11},//4
		{0, 1, 4, 5, 7, 10, 11},//5
		{0, 2, 4, 6, 7, 8, 9, 11},//6
		{0, 1, 2, 3, 5, 7, 8, 9, 10},//7
		{0, 1, 2, 5, 6, 7, 8, 9, 10, 11},//8
		{0, 1, 2, 3, 4, 5, 7, 8, 9, 11},//9
		{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}//10
	};

	public static final short _AUTOMATS = 109;
	public static final short[] AUTOMATS_PRICES = {8000, 5000, 6000, 7000};

	//list of all games characters
	public static final short _WORKERS = 131;
	public static final short WORKERS_COUNT = 20;
	public static final short MINIMUM_WORKERS = 3; // нельзя уволить всех)
	/**
	 * There is one flag per worker, WORKERS_COUNT (20) entries in all.
	 */
	public static final boolean[] _WORKER_SEX = {true, true, true, true, true, true, true, false, true, true, true, true,
		true, true, false, false, false, false, false, false					};

	// indices into a stranger's parameter array
	public static final short SP_X = 0;
	public static final short SP_Y = 1;
	public static final short SP_DIRECTION = 2;
	public static final short SP_ACTION = 3;
	public static final short SP_FACE = 4;
	public static final short SP_TYPE = 5;
	public static final short SP_ORIGINAL_X = 6;
	public static final short SP_ORIGINAL_Y = 7;
	public static final short SP_POSITION = 8;

	public static final short SP_OFFSET_X = 9;
	public static final short SP_OFFSET_Y = 10;
	public static final short SP_EMOTION  = 11;
	public static final short STRANGER_PARAMETERS = 12;


	public static final short ACTION_GOING_IN = 0;
	public static final short ACTION_GOING_OUT = 1;


	public static final short DIRECTION_LEFT = 1;
	public static final short DIRECTION_RIGHT = 2;
	public static final short DIRECTION_LEFT_UP = 3;
	public static final short DIRECTION_RIGHT_UP = 4;
	public static final short DIRECTION_UP = 5; // вверх
	public static final short DIRECTION_DOWN = 6;


	public static final short OUTSIDE_LEFT_X = -5;
	public static final short OUTSIDE_RIGHT_X = 120;
	public static final short OUTSIDE_CENTER_X = 57;

	public static final short OUTSIDE_BOTTOM_Y = 160;
	public static final short OUTSIDE_TOP_Y = 129;
	public static final int OUTSIDE_DOOR_BOTTOM = 115;

	public static final short STRANGER_MAN = 0;
	public static final short STRANGER_COOK = 1;
	public static final short STRANGER_WAITER = 2;
	public static final short STRANGER_SCAVENGER = 4;
	public static final short STRANGER_OUT = 100;


	/**
	 * Slots in a worker record. The record length is WORKER_PARAMETERS.
	 */
	public static final short WORKER_TYPE = 0;
	public static final short WORKER_FACE = 1;
	public static final short WORKER_TIME = 2;
	public static final short WORKER_PARAMETERS = 3;


  public static final short STRANGER_X_MIN_OFFSET = -3;
  public static final short STRANGER_X_MAX_OFFSET = 3;
  public static final short STRANGER_Y_MIN_OFFSET = -3;
  public static final short STRANGER_Y_MAX_OFFSET = 6;


	public static final short WAITER_POS_X = 2;
	public static final short WAITER_POS_Y = 0;

	public static final short COOK_CELLS_BEGIN = 2;
	public static final short COOK_CELLS_END = 4;
	public static final int COOK_TOP_X = 82;
	public static final int COOK_BOTTOM_X = 103 + 10;
	public static final int COOK_OFFSET_Y = 13;

	public static final int TICKS_TO_WAIGHT = 1;
	public static final int TICKS_TO_WAIGHT_WAITER = 250;
	public static final int TICKS_TO_WAIGHT_AUTOMAT = 20;
  public static final int TICKS_TO_WAIT_WHILE_WAITER_WILL_DELEVER = 100;
  public static final int TICKS_TO_PUT_ONOFF_CLOTHES = 50; // время на одевание\снятие
	public static final int TICKS_TO_WAIGHT_DELEVER_ORDERS = 20;

	public static final int TICKS_MIN_TO_EATE = 40;
	public static final int TICKS_MAX_TO_EATE = 100;

  public static final int TICKS_MIN_FOR_SCAVANGER = 15;
  public static final int TICKS_MAX_FOR_SCAVANGER = 100;

	public static final short TICKS_MIN_COOK_TO_WAIT = 5;
	public static final short TICKS_MAX_COOK_TO_WAIT = 10;


	public static final int TICKS_TO_WAIT_WHEN_FUCKED = 1;

	/**
	 * 14400 = 24 * TICKS_HOUR (600), and 600 = 60 * TICKS_MINUTE (10). The times below are ticks
	 * from the start of the day, so 4800 is 8:00 and 12000 is 20:00.
	 */
	public static final short TICKS_24_HOURS = 14400; //кол-во тиков в день
  public static final short TICKS_HOUR = 600; //кол-во тиков в час
  public static final short TICKS_MINUTE = 10; //кол-во тиков в минуту
  /**
   * Staff arrive between 7:15 and 7:45, before visitors at 8:00. They leave at 20:15, after
   * visitors stop at 20:00.
   */
  public static final short TICKS_FOR_STAFF_BEGIN_IN = 4350;
  public static final short TICKS_FOR_STAFF_END_IN = 4650;
  public static final short TIME_FOR_VISITORS_IN = 4800;
  public static final short TIME_FOR_VISITORS_OUT = 12000;
  public static final short TIME_FOR_PERSONAL_OUT = 12150;

  public static final short TICKS_MIN_FOR_DRIVER = 100;
  public static final short TICKS_MAX_FOR_DRIVER = 200;


	public static final byte PROBABILITY_TO_SHIRT = 3;

	public static final byte  PROBABILITY_TO_COME_TO_AUTOMAT = 20;
	public static final byte  PROBABILITY_TO_BUY_GOODS = 80;


	public static final byte PROBABILITY_TO_GET_POISONNED = 5;
	public static final byte PROBABILITY_TO_GNERATE_STRANGER = 8;
	public static final byte PROBABILITY_TO_COME_IN = 80;

	public static final short WORKER_MAIN = 0;
	public static final short WORKER_COOKS = 1;
	public static final short WORKER_WAITERS = 2;
	public static final short WORKER_DRIVERS = 3;
	public static final short WORKER_SCAVENGER = 4;
	public static final short WORKER_SECURITY = 5;

	public static final short FIRST_SPEED_PAUSE = 40;
	public static final short SECOND_SPEED_PAUSE = 0;
	public static final short  THIRD_SPEED_PAUSE = 0;

	public static final short MAX_PIZZAS = 30;

	public static final short MAKE_PIZZAS_ONE_TIME = 5;


	/**
	 * Because of how this value is named and spelled, it must stay outside any real cell index
	 * range.
	 */
	public static final short ACTIVECELL_ISNOTZERO = 9999;

	public static final String SAVE_GAME = "PMSAVEGAME";
	public static final String SAVE_RESULTS = "PMSAVERESULTS3";
	public static final String SAVE_SETTINGS = "PMSAVESETTING";


	public static final short _ADVERTISEMENT = 211;
	public static final short _ADVERTISEMENT_COUNT = 10;
	public static final short[] _ADVERTISEMENT_PRICE = {30000, 20000, 15000, 12000, 10000, 9000, 7000, 5000, 3000, 2000};


	public static final short _MISSIONS = 166;

	/**
	 * This is the same as _MISSIONS + 0 .. _MISSIONS + 9, one entry per level.
	 */
	public static final short [] _MISSIONS_ARRAY = {166, 167, 168, 169, 170, 171, 172, 173, 174, 175};

	public static final short MISSION_WINDOW_HEIGHT = 150;
	public static final short MISSION_WINDOW_BOTTOM = 162;
	public static final short MISSION_CELL_COUNT = 8;
	public static final short MISSION_CELL_HEIGHT = 11;

	public static final short MISSION_SECONDWINDOW_HEIGHT = 96;
	/**
	 * 150 - 96 = 54. The top of the second window is that plus 12, which is 66.
	 */
	public static final short MISSION_FIRSTWINDOW_HEIGHT = MISSION_WINDOW_HEIGHT - MISSION_SECONDWINDOW_HEIGHT;

	public static final short MISSION_SECONDWINDOW_TOP = MISSION_WINDOW_HEIGHT - MISSION_SECONDWINDOW_HEIGHT + 12;
	public static final short MISSION_SLIDERING_LENGTH = 71;

	public static final int _mshnMissionsPassiveColor = 0x242EEE;
	public static final int _mshnMissionsActiveColor = 0x01088D;
	public static final int _mshnMissionsLineColor = 0x7379E9;
	public static final int _mshnMissionsTopColor = 0x4348AE;


	public static final int _mshnCampaighnPassiveColor = 0x27763A;
	public static final int _mshnCampaighnActiveColor = 0x4EB667;
	public static final int _mshnCampaighnLineColor = 0x6FDB88;
	public static final int _mshnCampaighnTopColor = 0x2DA248;


	// one row per level, columns indexed by START_MONEY .. WIN_MONEY
	public static final int[][] GAME_CONDITION =
		{
  { 65000, 85000, 6, 15000, 0, 0, 0, 99,
    10, 110, 80,
    120, 110, 60, 1, 2,
    70000, 100000, 20000, 0 },

  { 80000, 50000, 6, 50000, 2, 0, 0, 97,
    50, 50, 20,
    85, 80, 90, 2, 3,
    90000, 80000, 30000, 0 },

  { 100000, 40000, 5, 60000, 3, 0, 0, 95,
    110, 100, 25,
    90, 60, 30, 1, 3,
    150000, 100000, 30000, 0 },

  { 110000, 50000, 4, 30000, 5, 20000, 4, 80,
    37, 50, 60,
    80, 65, 100, 2, 4,
    10000, 50000, 0, 1 },

  { 120000, 45000, 7, 30000, 3, 35000, 3, 93,
    70, 70, 60,
    110, 100, 75, 1, 2,
    300000, 100000, 40000, 0 },

  { 150000, 30000, 7, 35000, 5, 35000, 6, 90,
    95, 120, 30,
    90, 100, 85, 1, 4,
    500000, 100000, 50000, 0 },

  { 160000, 40000, 4, 20000, 11, 40000, 10, 80,
    110, 100, 25,
    90, 50, 45, 1, 3,
    10000, 50000, 0, 1 },

  { 180000, 40000, 8, 30000, 6, 30000, 5, 87,
    50, 110, 20,
    45, 80, 80, 2, 4,
    600000, 100000, 60000, 0 },

  { 200000, 30000, 8, 45000, 7, 25000, 6, 85,
    24, 50, 60,
    105, 85, 72, 2, 3,
    800000, 100000, 70000, 0 },

  { 210000, 40000, 9, 30000, 8, 30000, 7, 80,
    60, 115, 30,
    80, 90, 90, 3, 4,
    1000000, 100000, 80000, 0 },
	};

	/**
	 * These are column indices into a GAME_CONDITION row, not values themselves.
	 */
	public static final short START_MONEY = 0;
	public static final short START_RATING = 1;
	public static final short DAYS_TO_WIN = 2;
	public static final short START_RIVAL_REPUTATION_FIRST = 3;
	public static final short START_RIVAL_AGRESSION_FIRST = 4;
	public static final short START_RIVAL_REPUTATION_SECOND = 5;
	public static final short START_RIVAL_AGRESSION_SECOND = 6;
	public static final short START_TAX = 7;
	public static final short START_PLAYER_X = 8;
	public static final short START_PLAYER_Y = 9;
	public static final short START_RIVAL_FIRST_X = 10;
	public static final short START_RIVAL_FIRST_Y = 11;
	public static final short START_RIVAL_SECOND_X = 12;
	public static final short START_RIVAL_SECOND_Y = 13;
	public static final short START_RIVAL_POSITION_FIRST = 14;
	public static final short START_RIVAL_POSITION_SECOND = 15;
	public static final short WIN_MONEY = 16;


	protected final void showNotify() {
		M._bPaused = false;
		_bFullRedraw = true;
	}


	protected final void hideNotify() {
		M._bPaused = true;
		_GameSpeed = 0;
	}


	public C() {
		_c = this;
		m_nTask = 2;
		m_nTask = 1;
		new Thread(this).start();


		try {
			loadFont();
			loadFonts();
			loadTexts();
			loadTexts2();				
			
			loadPictures(_FIRST_LOADED);
			loadPictures(_PIZZERIA_NEEDED);
			loadPictures(_OUTSIDE_NEEDED);
			loadPictures(_INSIDE_NEEDED);

			loadResults();
			loadSettings();


			OFFSETIC = getTextWidth(Str2Text("100%"), 3);
		} catch(Exception _ex) {
			_ex.printStackTrace();
			((MIDlet)M._instance).notifyDestroyed();
		}
		if(hasRS("PMSAVEGAME"))
			Game_bCanContinue = true;
		C.playSound(SOUND_INTRO);
		_imgBuffer = Image.createImage(128, 172);
		_graphBuffer = _imgBuffer.getGraphics();
	}
	
	protected final void keyPressed(int key) {
		// Presses arriving less than 100 ms after the previously accepted one are dropped
		// entirely, so none of the scene handlers below sees them.
		if(System.currentTimeMillis() - _lTime < 100) {
			return;
		}
		_lTime = System.currentTimeMillis();
		// The key is recorded before the pause check, so a press made while paused still shows up
		// in the scene key and step key.
		C._iSceneKey = key;
		_iSceneStepKey = key;
		if(M._bPaused)
			return;
		if(_iSceneId == SCN_GAME)
			Game_keyPressed(key);
		else
		if(_iSceneId == SCN_HELP) {
			checkHelpUpDown(key);
			if(key == -4)
				_iQuerySceneId = SCN_MAIN_MENU;
		}
		else
		if(_iSceneId == SCN_INPUT_NAME) {
			switch(key) {
			case -62: 
			case 54: // '6'
				_activeINPosX++;
				if(_activeINPosX >= 7)
					_activeINPosX = 0;
				break;

			case -61: 
			case 52: // '4'
				_activeINPosX--;
				if(_activeINPosX < 0)
					_activeINPosX = 6;
				break;

			case -60: 
			case 56: // '8'
				_activeINPosY++;
				if(_activeINPosY >= ROWS)
					_activeINPosY = 0;
				break;

			case -59: 
			case 50: // '2'
				_activeINPosY--;
				if(_activeINPosY < 0)
					_activeINPosY = (byte)(ROWS - 1);
				break;
			case -26: 
			case 53: // '5'
				// The name grid is 7 columns wide and row-major, so column 3 of row 2 gives index
				// 2 * 7 + 3 = 17 into _INPUTNAME_SYMBOLS.
				byte byIndx = (byte)(_activeINPosY * 7 + _activeINPosX);
				int iPlayerNameLength = _PlayerName.length;
				int iLastIndx = 7 * ROWS;
				// the last cell of the grid deletes a character, the others append one
				if(byIndx < iLastIndx - 1) {
					// A name holds at most 8 characters; further appends are ignored until one is
					// deleted.
					if(iPlayerNameLength < 8) {
						_PlayerName_TMP[iPlayerNameLength] = _INPUTNAME_SYMBOLS[byIndx];
						// The new character is written into _PlayerName_TMP and the name is
						// rebuilt from its first length + 1 bytes, so _PlayerName_TMP must hold
						// the current name as its prefix.
						_PlayerName = bytesCopy(_PlayerName_TMP, 0, (short)(iPlayerNameLength + 1));
					}
				} else
				if(iPlayerNameLength > 0)
					_PlayerName = bytesCopy(_PlayerName, 0, (short)(iPlayerNameLength - 1));
				break;

			case -4: 
				// Leaving name entry releases the grid symbols and the scratch buffer, so they
				// must be recreated before this scene is entered again.
				_PlayerName_TMP = null;
				_INPUTNAME_SYMBOLS = null;
				_iQuerySceneId = SCN_GAME_GAMETYPE;
				break;

			case -1: 
				_iQuerySceneId = SCN_MAIN_MENU;
				break;
			}
			// _oldINPosX and _oldINPosY are only compared here, so a part redraw follows whenever
			// the cursor differs from the last stored position.
			if(_activeINPosX != _oldINPosX || _activeINPosY != _oldINPosY)
				_bPartRedraw = true;
		} else
		if(_iSceneId == SCN_SETTINGS) {
			switch(key) {
			case -60: 
			case 56: // '8'
				_activeSetPos++;
				if(_activeSetPos >= 3)
					_activeSetPos = 0;
				break;

			case -59: 
			case 50: // '2'
				_activeSetPos--;
				if(_activeSetPos < 0)
					_activeSetPos = 2;
				break;

			case -26: 
			case -1: 
			case 53: // '5'
				if(_activeSetPos == 0) {
					_Difficulty++;
					if(_Difficulty > 2)
						_Difficulty = 0;
				} else
				if(_activeSetPos == 1)
					C._bEnabled = !C._bEnabled;
				else
				if(_activeSetPos == 2)
					_bHintsActive = !_bHintsActive;
				_bFullRedraw = true;
				break;

			case -4: 
				saveSettings();
				_iQuerySceneId = SCN_MAIN_MENU;
				break;
			}
			_bPartRedraw = true;
		} else
		if(_iSceneId == SCN_ABOUT) {
			if(key == -4)
				_iQuerySceneId = SCN_MAIN_MENU;
		} else
		if(_iSceneId == SCN_GAME_GAMETYPE) {
			switch(key) {
			case -60: 
			case 56: // '8'
				_bGameType = !_bGameType;
				_bPartRedraw = true;
				break;

			case -59: 
			case 50: // '2'
				_bGameType = !_bGameType;
				_bPartRedraw = true;
				break;

			case -26: 
			case -1: 
			case 53: // '5'
				C.playSound(SOUND_SELECT);
				_iQuerySceneId = SCN_GAME_MISSIONS;
				break;

			case -4: 
				_iQuerySceneId = SCN_MAIN_MENU;
				break;
			}
		} else
		if(_iSceneId == SCN_GAME_MISSIONS) {
			switch(key) {
			case -60: 
			case 56: // '8'
				// With _shMaxCells at zero the cursor stays put; otherwise it wraps over
				// 0.._shMaxCells inclusive, one more position than _shMaxCells.
				if(_shMaxCells > 0) {
					_shActiveCell++;
					if(_shActiveCell > _shMaxCells)
						_shActiveCell = 0;
					_bPartRedraw = true;
				}
				break;

			case -59: 
			case 50: // '2'
				if(_shMaxCells > 0) {
					_shActiveCell--;
					if(_shActiveCell < 0)
						_shActiveCell = _shMaxCells;
					_bPartRedraw = true;
				}
				break;

			case -26: 
			case -1: 
			case 53: // '5'
				C.playSound(SOUND_SELECT);
				// The selected cell index becomes the level, so it must fit in a byte.
				_byLevel = (byte)_shActiveCell;
				_iQuerySceneId = SCN_GAME_START;
				break;

			case -4: 
				_iQuerySceneId = SCN_GAME_GAMETYPE;
				break;
			}
		} else
		if(_iSceneId == SCN_GAME_WINLOST) {
			if(key == -1 || key == -26) {
				C.playSound(SOUND_SELECT);
				_iQuerySceneId = SCN_GAME_MISSIONS;
			}
		} else
		if(_iSceneId == SCN_GAME_START)
			if(key == -1 || key == -26) {
				C.playSound(SOUND_SELECT);
				_iQuerySceneId = SCN_GAME;
				_bDoorOpen = false;
			} else
			if(key == -4)
				_iQuerySceneId = SCN_GAME_MISSIONS;
		// The main menu gets its keys here, after the chain above, so its handling stays separate
		// from the other scenes.
		switch(_iSceneId) {
		case SCN_MAIN_MENU:
			MainMenu_keyPressed(key);
			break;
		}
	}
	
	protected final void keyReleased(int key) {
		if(M._bPaused)
			return;
		switch(_iSceneId) {
		case SCN_HELP:
			_pressedDirection = 0;
			break;

		case SCN_GAME:
			Game_keyReleased(key);
			break;
		}
	}
	
	protected final void keyRepeated(int key) {
		if(M._bPaused)
			return;
	}


	public static final void resetSceneStep(long timeNow) {
		_iQuerySceneStep = 0;
		_iSceneStepKey = 0;
		_lSceneStepTime = timeNow;
	}
	
	public static final void changedSceneStep(long lTimeNow) {
		_iSceneStep = _iQuerySceneStep;
		resetSceneStep(lTimeNow);
	}

	protected final void paint(Graphics g) {
		// Any scene id above 20 falls back to the main menu before drawing.
		if(_iSceneId > SCN_GAME)
			_iSceneId = SCN_MAIN_MENU;
		// Key code 35 is '#'; while it is the latest scene key, the scene ids are drawn over the
		// screen.
		if(_iSceneKey == 35){
			g.setColor(16777215);
			g.drawString(("SCN "+_iSceneId),0,0,0);
			g.drawString(("QSC "+_iQuerySceneId),0,15,0);
			g.drawString(("SSN "+_iSubSceneId),0,30,0);
			g.drawString(("SQS "+_iSubQuerySceneId),0,45,0);
			g.drawString(("SLS "+_iSubSceneIdLast),0,60,0);
		}	
		try {
			// Each frame is drawn into the 128x172 off-screen buffer, then copied at offset (2, 2)
			// onto a cleared 132x176 area, leaving a 2-pixel border.
			resetClip(bufferGraphics);
			paint2(bufferGraphics);


			g.setColor(0);
			g.fillRect(0, 0, 132, 176);
			g.drawImage(buffer, 2, 2, Graphics.TOP|Graphics.LEFT);
		}catch(Exception ex){ ex.printStackTrace();}
	}

	protected final void paint2(Graphics g) {
	
		long lTimeReal = time();
		boolean bSceneChanged = false;
		boolean bSceneStepChanged = false;
		if(!M._bPaused) {
			bSceneChanged = false;
			bSceneStepChanged = false;
			// The requested scene is read and cleared in one step, so a request made while this
			// frame is being drawn is applied on the next frame.
			int iQuerySceneId = _iQuerySceneId;
			_iQuerySceneId = SCN_NONE;
			if(bSceneChanged = iQuerySceneId != 0) {
				// A request of -2 stops the game and destroys the application instead of switching
				// scenes.
				if(iQuerySceneId == -2) {
					Game_deactivate();
					M._instance.destroyApp(false);
					return;
				}
				if(_iSceneId == SCN_GAME) {
					Game_deactivate();
				} else
				if(_iSceneId == SCN_HELP)
					C._HELP_TEXT = (byte[][])null;
				// The old scene is torn down and the step state reset before the new id is set, so
				// the init call below starts from step 0.
				deinitScenes();
				_bFullRedraw = true;
				C._iSceneId = iQuerySceneId;
				_iSceneKey = 0;
				_lSceneTime = lTimeReal;
				_iSceneStep = 0;
				C.resetSceneStep(lTimeReal);
			} else {
				// A step change is applied only on frames without a scene change, since a scene
				// change already resets the step.
				if(bSceneStepChanged = _iQuerySceneStep != 0)
					C.changedSceneStep(lTimeReal);
			}
		}
		try {
			
			switch(C._iSceneId) {
			case SCN_LOGO:
				if(bSceneChanged)
					Logo_init();
				if(!M._bPaused)
					Logo_update(lTimeReal);
				Logo_render(g);
				break;

			case SCN_LOADING:
				if(bSceneChanged)
					Loading_init();
				if(!M._bPaused)
					Loading_update();
				Loading_render(g);
				break;

			case SCN_MAIN_MENU:
				if(bSceneChanged){
					MainMenu_init();}
				if(bSceneStepChanged)
					MainMenu_step();
				MainMenu_render(g);
				break;
			case SCN_SETTINGS:
					Settings_render(g);
					break;

			case SCN_HELP:
				if(bSceneChanged)
					Help_init();
				if(!M._bPaused)
					Help_update();
				Help_render(g);
				break;

			case SCN_ABOUT:
				About_render(g);
				break;

			case SCN_INPUT_NAME:
				InputName_render(g);
				break;

			case SCN_GAME_HELP:
				if(bSceneChanged)
					GameHelp_init();
				if(!M._bPaused)
					GameHelp_update();
				GameHelp_render(g);
				break;

			case SCN_GAME_GAMETYPE:
				GameType_render(g);
				break;

			case SCN_GAME_MISSIONS:
				if(bSceneChanged) 
					Missions_init();
				if(!M._bPaused)
					Missions_update();
				Missions_render(g);
				break;

			case SCN_GAME_WINLOST:
				if(bSceneChanged) 
					WinLost_init();
				WinLost_render(g);
				break;

			case SCN_GAME_START:
				if(bSceneChanged) 
					StartGame_init();
				StartGame_render(g);
				break;

			case SCN_GAME:
				if(bSceneChanged)
					Game_init();
				Game_render(g);
				break;
			}

		}
		catch(Exception _ex) {
			_ex.printStackTrace();
		}
	}

	public final void deinitScenes() {
		Logo_deinit();
		System.gc();
	}

	public static final void run_repaint(){
		while(!M._bTerminated) {
			if(!M._bPaused) {
				// Repainting and serviceRepaints run while holding the canvas lock, one frame
				// about every 30 ms. While paused, the loop spins without sleeping.
				synchronized(_c) {
					_c.repaint();
					_c.serviceRepaints();
					Thread.yield();
				}
				try {
					Thread.sleep(30L);
				}
				catch(InterruptedException interruptedE) {
					interruptedE.printStackTrace();
				}
			}
		}
	}

	public static final void run_loading() {
		try {
			// The counter is set straight to its maximum, so the loading scene always shows a full
			// bar and hands over to the main menu.
			_iLoadingCounter = 0;
			_iLoadingCounterMax = 100;
			_iLoadingCounter = 100;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static final void Logo_reset() {
		_Logo_buffer = _Logo_prebuffer = null;
		_Logo_bFlash = false;
	}

	public static final void Logo_init() {
		Logo_reset();
	}

	public static final void Logo_deinit() {
		Logo_reset();
	}
	
	public static final boolean canGotoNextLogo(long lTimeLocal) {
		// Step n shows LOGOS[n-1]. Step 0 advances at once; a LOGOS_TIME entry of -1 holds that
		// logo until something else changes the step.
		int iIndx = _iSceneStep - 1;
		return iIndx < 0 || LOGOS_TIME[iIndx] != -1 && lTimeLocal >= (long)LOGOS_TIME[iIndx];
	}

	public static final void Logo_update(long lTimeNow) throws Exception {
		long lTimeLocal = lTimeNow - _lSceneStepTime;
		// Flash state cycles 1 to 2 after 500 ms and 3 to 0 after 200 ms. The render step skips
		// drawing in odd states.
		if(_Logo_bFlash)
			if(_Logo_iFlashState == 1) {
				if(lTimeNow - _Logo_lFlashTime > 500L) {
					_Logo_iFlashState = 2;
					_Logo_lFlashTime = lTimeNow;
				}
			} else
			if(_Logo_iFlashState == 3 && lTimeNow - _Logo_lFlashTime > 200L) {
				_Logo_iFlashState = 0;
				_Logo_lFlashTime = lTimeNow;
			}
		if(_iSceneStep < LOGOS.length) {
			if(_Logo_prebuffer == null) {
			}
			if(canGotoNextLogo(lTimeLocal)) {
				_Logo_buffer = null;
				_Logo_prebuffer = null;
				_Logo_prebuffer = Image.createImage(LOGOS[_iSceneStep]);
				_Logo_buffer = _Logo_prebuffer;
				_Logo_rcInvalid = null;
				_Logo_bFlash = LOGOS_PASS[_iSceneStep];
				_Logo_iFlashState = 0;
				_Logo_lFlashTime = lTimeNow;
				// Loading a logo advances the step immediately, which restarts the step timer used
				// for that logo's display time.
				_iQuerySceneStep = _iSceneStep + 1;
				changedSceneStep(lTimeNow);
			}
		} else
		if(canGotoNextLogo(lTimeLocal))
			if(_iLoadingCounter < _iLoadingCounterMax)
				_iQuerySceneId = SCN_LOADING;
			else
				_iQuerySceneId = SCN_MAIN_MENU;
	}
	
	public static final void Logo_draw(Graphics g, int rc[]) {
		setClip(g, rc);
		g.drawImage(_Logo_buffer, 0, 0, 0);
	}
	
	public static final void Logo_render(Graphics g) {
		if(_Logo_buffer == null || (_Logo_iFlashState & 1) != 0)
			return;
		if(_Logo_rcInvalid == null)
			Logo_draw(g, RC_SCR);
		else
			Logo_draw(g, _Logo_rcInvalid);
		// A non-flashing logo is drawn only once; the buffer is released right after.
		if(!_Logo_bFlash)
			_Logo_buffer = null;
	}

	public static final void Loading_init() throws Exception {
		// The loading screen reuses the last logo as its background, reloading it if the logo
		// scene already released it.
		if(_Logo_buffer == null)
			_Logo_buffer = Image.createImage(LOGOS[LOGOS.length - 1]);
	}
	
	public static final void Loading_update() {
		if(_iLoadingCounter >= _iLoadingCounterMax)
			_iQuerySceneId = SCN_MAIN_MENU;
	}
	
	public static final void Loading_render(Graphics g) {
		// The background and bar frame are drawn only on the first frame; later frames draw just
		// the fill, relying on the buffer keeping earlier pixels.
		if(_iSceneStep == 0) {
			Logo_draw(g, RC_SCR);
			_iSceneStep++;
			g.setColor(0x808050);
			g.setClip(40, 158, 58, 13);
			g.fillRect(0,0,128,172);
			
		}
		g.setColor(0xffffa0);
		// The fill width scales to 56 pixels, so a counter of 50 out of 100 gives 28 pixels.
		g.setClip(41, 159, 56 * _iLoadingCounter / _iLoadingCounterMax, 11);
		g.fillRect(0,0,128,172);
		renderText(g, Str2Text(100 * _iLoadingCounter / _iLoadingCounterMax + " %"), 3, 69, 164, 3, RC_SCR);
	}

	public static final void renderTitle(Graphics g) {
		setClip(g, RC_SCR);
		g.setColor(0x000080);
		g.fillRect(0, 0, 128, _iFontHeight + 1);
		renderText(g, T_APP, 0, 64, 0, 1, RC_SCR);
	}
//  values for keyInput

	public static final short WIN_RAITING = 17;
	public static final short START_BUY_RAITING = 18;
	public static final short START_GAME_TYPE = 19;
	public static final short PM_COOK_MASTERY = 0;
	public static final short PM_COOK_SPEED = 1;
	public static final short PM_WAITER_MASTERY = 2;
	public static final short PM_WAITER_SPEED = 3;
	public static final short PM_SCAVENGER_MASTERY = 4;
	public static final short PM_SCAVENGER_SPEED = 5;
	public static final short PM_DRIVER_MASTERY = 6;
	public static final short PM_DRIVER_SPEED = 7;
	public static final short PM_SECURITY_MASTERY = 8;
	public static final short PM_SECURITY_SPEED = 9;
	public static final byte CELL_RENDER_PASSIVE = 0;
	public static final byte CELL_RENDER_ACTIVE = 1;
	public static final byte CELL_RENDER_REDRAW = 2;
	public static final byte QUANTITY_TO_BUY_SELL_INGREDIENTS = 100;
	public static final byte QUANTITY_TO_BUY_SELL_GOODS = 10;
	public static final int MAX_RATING = 100000;
	public static final int RATING_KOOFICIENT = 1000;
	public static final int RATING_PROCENTS = 10;
	public static final int BUY_KOOFICIENT = 19000 ;
	public static final int MAX_BOUGHT_PIZZAS_BY_ONE_VISITOR = 3;
	public static final int MAX_BOUGHT_GOODS_BY_ONE_VISITOR = 2;
	public static final int MAX_BOUGHT_PIZZAS_DELIVERED_ONE_DRIVER = 3;
	public static final int MAX_BOUGHT_IN_AUTOMAT = 3;
	public static final int MIN_RATING_TO_LOST = 10000; 
	public static final int MAX_GAME_HINTS = 16;
	public static final short WORKERS_USED_IDENTIFIER = 20;
	public static final short LOST_DAYS = 1;
	public static final short LOST_MONEY = 2;
	public static final short LOST_RATING = 3;
	public static final short _helpSmilesText[] = {
		0xbb, 0xbc, 0xbd, 0xbe, 0xbf, 0xc0, 0xc1, 0xc2, 0xc3, 0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc9, 0xca
	};
	public static final int SYM_RANGE_TEXT[] = {
		1, 2, 3
	};
	public static final int SECOND_FLOOR_OFFSET = 40;
	public static final int CONDITIONER_OFFSET_Y = 42;
	public static final int CONDITIONER_OFFSET_X = 19;
	public static final short SOUND_NUM = 5;
	public static final short SOUND_WELL_DONE = 0;
	public static final short SOUND_START = 1;
	public static final short SOUND_LOST = 2;
	public static final short SOUND_INTRO = 3;
	public static final short SOUND_SELECT = 4;
	private static Snd SOUND;
	private static int _iSound = -1;
	public static int deb_key[] = {35,42,0};
	public static int deb_ndx = 0;

	public static long _lTime;
	public static final int FONT_CHAR_NUM = 72;
	public static Image fontImgs[] = new Image[FONT_CHAR_NUM];

	public static final short OFFSET_FLAYER = 42;
	public static final short TREE_OFFSET_X1 = 44;
	public static final short TREE_OFFSET_Y1 = 70;

	public static final short MAX_VALUE = 32000 ;

	/**
	 * The frame buffer is created when the class initialises, separately from _imgBuffer, which
	 * the constructor creates.
	 */
	public static final Image buffer = Image.createImage(128, 172);
	public static final Graphics bufferGraphics = buffer.getGraphics();
	
	public static final short OFFSET_PIZZERIA_TOP= 70;
	public static final int OFFSET_SYMBOLLS_TOP = 10;
	public static final short OFFSET_HELP = 3;


	// Status bar

	// Speed


	// Windows

	// Workers


	// GameTime, Money and other game generated information


	// Screen redraw

	// Scene


	// ENGINE


	public static final void MainMenu_init() throws Exception {
		MainMenu_iRenderedIndex = 0;
		MainMenu_iCurrentIndex = 0;
		
		int count = MAIN_MENU_TEXTS.length;
				
		MainMenu_iCount = 0;
		
		MainMenu_Texts = new short[count];
		MainMenu_Scenes = new short[count];

		// Compacts MAIN_MENU_TEXTS and MAIN_MENU_SCENES into parallel arrays holding only visible
		// entries; both stay index-aligned because they share MainMenu_iCount as write position.
		for (int i=0; i<count; i++) {
			switch (i) {
				case 0:
					// "continue" item only when a game can be continued
					if (!Game_bCanContinue) {
						break;
					}
				
				default: {
						MainMenu_Texts[MainMenu_iCount] = MAIN_MENU_TEXTS[i];
						MainMenu_Scenes[MainMenu_iCount++] = MAIN_MENU_SCENES[i];
					}
			};
		}
		
		MAIN_MENU_ITEM_H = _iFontHeight + 2 + _iFontDY;
		
		MAIN_MENU_W = 0;
		for (int i=0; i<MainMenu_iCount; i++) {
			// Width is the widest visible label, so it must be computed after the compaction loop
			// above.
			MAIN_MENU_W = Math.max(MAIN_MENU_W, getTextWidth(_arrTexts[MainMenu_Texts[i]], 1));
		}
		MAIN_MENU_H = MAIN_MENU_ITEM_H * MainMenu_iCount;
		
		// Right-aligns the menu: with a 128-wide screen and a 60-wide menu, X is 128 - 60 - 17 =
		// 51, leaving room for the 12-pixel side margin drawn around items plus 5 more.
		MAIN_MENU_X = RC_SCR[2] - MAIN_MENU_W - 12 - 5;
		MAIN_MENU_Y = 20;
		// initialize logo
		if (_Logo_buffer == null) {
			_Logo_buffer = Image.createImage("/intro.png");	
		}
		
	}

	public static final void MainMenu_step() {
		// Free logo
		_Logo_buffer = null;
	}

	public static final void MainMenu_keyPressed(final int iKey) {
		switch (iKey) {
			case -60:
			case '8':
				// Wraps to the top after the last entry; MainMenu_iCount must be non-zero here or
				// the modulo throws.
				MainMenu_iCurrentIndex = (MainMenu_iCurrentIndex + 1) % MainMenu_iCount;
				break;

			case -59:
			case '2':
				// Wraps to the last entry when moving up from the first.
				if (MainMenu_iCurrentIndex > 0)
					MainMenu_iCurrentIndex--;
				else
					MainMenu_iCurrentIndex = MainMenu_iCount - 1;
				break;

			case -26:
			case -1:
			case '5':
				final short sceneId = MainMenu_Scenes[MainMenu_iCurrentIndex];
				playSound(4);

				// Prepares the name entry buffer of 8 bytes, holding the name kept so far, before
				// that scene opens.
				if (sceneId == 8) {
					_INPUTNAME_SYMBOLS = _arrTexts[T_INPUTNAME_CHARSET];
					_PlayerName_TMP = new byte[8];
					System.arraycopy(_PlayerName, 0, _PlayerName_TMP, 0, _PlayerName.length);
					_bFullRedraw = true;
				}								
				
				// step like door
				if (sceneId==19) {
					_iQuerySceneId = SCN_GAME;
					_bDoorOpen = true;
				}
				else {
					_iQuerySceneId = MainMenu_Scenes[MainMenu_iCurrentIndex];
					_bDoorOpen = false;
				}
				
				// Both arrays are dropped after a choice, so MainMenu_init must run again before
				// the menu is rendered or keyed.
				MainMenu_Texts = null;
				MainMenu_Scenes = null;
				break;
		}

		// Cleared for every key, handled or not.
		_iSceneKey = 0;
	}


	public static final void MainMenu_renderMenuItem(final Graphics graphics, final int index) {
		
		// Item rows stack downward from MAIN_MENU_Y, each MAIN_MENU_ITEM_H high.
		int dy = MAIN_MENU_Y + index * MAIN_MENU_ITEM_H;
		// draw invalidate rectangle
		Logo_draw(graphics, new int[] {
				MAIN_MENU_X - 12 + 2,
				dy,
				MAIN_MENU_X + MAIN_MENU_W + 12 - 2,
				(dy + MAIN_MENU_ITEM_H)
		});
		
		// The fill covers the whole screen rectangle, relying on the clip left by Logo_draw to
		// limit it to this item's row.
		if (index == MainMenu_iCurrentIndex) {
			graphics.setColor(0x000080);
			graphics.fillRect(0, 0, RC_SCR[2], RC_SCR[3]);
		} else {
			graphics.setColor(0x4A56B5);
			graphics.fillRect(0, 0, RC_SCR[2], RC_SCR[3]);
		}

		renderText(graphics, MainMenu_Texts[index], 1, MAIN_MENU_X + MAIN_MENU_W / 2, dy, 1, RC_SCR);
	}

	public static final void MainMenu_render(final Graphics graphics) {

		// Step 0 draws the whole screen once; later calls only redraw the two items whose
		// highlight changed.
		if (_iSceneStep == 0) {
						
			System.gc();

			Logo_draw(graphics, RC_SCR);
				
			for (int i=0; i<MainMenu_iCount; i++) {
				MainMenu_renderMenuItem(graphics, i);
			}
			
			// render title details (if has)
			renderTitle(graphics);
			
			_iSceneStep++;
			renderMenuBorder(graphics);
		}
		else if (MainMenu_iCurrentIndex != MainMenu_iRenderedIndex) {
			// Old highlight first, then new, so the new one ends up correctly coloured; then the
			// rendered index is synced.
			MainMenu_renderMenuItem(graphics, MainMenu_iRenderedIndex);
			MainMenu_renderMenuItem(graphics, MainMenu_iCurrentIndex);
			MainMenu_iRenderedIndex = MainMenu_iCurrentIndex;
			renderMenuBorder(graphics);
		}
	}

	private static final void Window_render_top(final Graphics graphics) {
		// Render window area
		final int windowX = 3;
		final int windowY = 20;
		
		graphics.setClip(0, windowY, RC_SCR[2] - 1, 56);
		
		graphics.setColor(0x0);
		graphics.drawRect(0, windowY, RC_SCR[2] - 1, 56);
		
		int win_clr;
		
		if (_bActiveTab) {
			// Colour table rows start at sub-scene 22, so only sub-scenes 22 and above may reach
			// here.
			win_clr = m_clrsMan[_iSubSceneId - 22][1];
		}
		else {
			win_clr = m_clrsMan[_iSubSceneId - 22][0];			
		}
		
		graphics.setColor(win_clr);
		graphics.fillRect(1, windowY + 1, RC_SCR[2] - 2, 56 - 1);

		if (_iSubSceneId == SUB_SCN_GAME_PERSONNEL) {
			if (_shWorkerWindow > 0) {
				if (_shMaxCells >= 0) {
					// Cell values from 131 up map to worker indices starting at 0.
					int iWorker = _DataArray1[_shActiveCell] - 131; // WORKER ID
					
					byte speed = _WorkersSpeed[iWorker];
					byte mastery = _WorkersMastery[iWorker];
					
					resetClip(graphics);
					renderText(graphics, T_MASTERY, 3, windowX + 3, windowY, 0, RC_SCR);
					renderText(graphics, Str2Text(Integer.toString(mastery)), 3, 123, windowY, 8, RC_SCR);
					renderText(graphics, T_SPEED, 3, windowX + 3, windowY + _iFontHeight, 0, RC_SCR);
					renderText(graphics, Str2Text(Integer.toString(speed)), 3, 123, windowY + _iFontHeight, 8, RC_SCR);
				}
			}
			else {
				renderText(graphics, 118 + _shActiveWorker, 3, 64, 56, 1, RC_SCR);
			}
		} 
		else {


			short sellPrice = 0;
		    int windowCaptionID = 0;
			
		    // A negative _shMaxCells means an empty list; no cell is read and no price line is
		    // drawn.
		    if (_shMaxCells >= 0) 
			
		    	switch (_iSubSceneId) {
		    		case SUB_SCN_GAME_PRICES: 
		    		    windowCaptionID = 37;
		    		    if (_bActiveTab) {
		    		    	// Each offset turns a cell value into a zero-based index into its
		    		    	// price table, e.g. goods 74..85 map to _GOODS_PRICES 0..11.
		    		    	sellPrice = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
		    		    } 
		    		    else {

		    		    	sellPrice = _PIZZAS_PRICES[_DataArray1[_shActiveCell] - 42];
		    		    }		    		    
		    		break;
		    		
		    		case SUB_SCN_GAME_RECEPES: { // PIZZA
		    			windowCaptionID = 37;
		    			
		    			int pizzaId = _DataArray1[_shActiveCell] - 42;
		    			
		    		    sellPrice = _PIZZAS_PRICES[pizzaId];
		    		    
		    		    byte[][] lines = parsePizzaText(pizzaId);  
		    		    int iLinesCount = lines.length;
		    			 
		    		    // At most four description lines fit in the top window.
		    		    for (int i = 0, linesCountByte = Math.min(4, iLinesCount); i < linesCountByte; i++) {
		    		    	renderText(graphics,lines[i], 3, 64, windowY + i * _iFontHeight, 1, RC_SCR);
		    		    }
		    			
		    		}
		    		break;
		    		
		    		case SUB_SCN_GAME_INGREDIENTS: {
		    		    windowCaptionID = 37;
		    		    int  idx;

		    		    if (_bActiveTab) {
		    		    	idx = _IngredientsList1[_shActiveCell];
		    		    } else {
		    		    	// The inactive tab of this window reads from the vector instead of the
		    		    	// array.
		    		    	idx = ((Short) _IndredientsVector1.elementAt(_shActiveCell)).shortValue();
		    		    }
		    		    sellPrice = _INGRIDIENTS_PRICES[idx - 52];
		    		  } 
		    		break;
		    		
		    		case SUB_SCN_GAME_GOODS:
		    		    windowCaptionID = 37;
		    		    sellPrice = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
		    		break;

		    		case SUB_SCN_GAME_ADVERTISEMENT:
		    		    windowCaptionID = 39;
		    		    if (_bActiveTab) {
		    		    	sellPrice = _ADVERTISEMENT_PRICE[_DataArray1[_shActiveCell] - 211];
		    		    } else {
		    		    	sellPrice = _DataArray2[_shActiveCell];
		    		    }
		    		  break;


		    		case SUB_SCN_GAME_MODERNIZATION:
		    		    windowCaptionID = 38;
		    		    if (_bActiveTab) {
		    		    	sellPrice = MODERNIZATION_COSTS[_DataArray1[_shActiveCell] - 151];
		    		    } else {
		    		    	sellPrice = _DataArray2[_shActiveCell];
		    		    }
		    		  break;
		    		  
		    		case SUB_SCN_GAME_AUTOMATS:
		    		    windowCaptionID = 38;
		    		    if (_bActiveTab) {
		    		    	sellPrice = AUTOMATS_PRICES[_DataArray1[_shActiveCell] - 109];
		    		    } else {
		    		    	sellPrice = _DataArray2[_shActiveCell];
		    		    }
		    		  break;


		    	}
			
		    // Caption id stays 0 for unhandled sub-scenes or an empty list, which suppresses the
		    // price line.
		    if (windowCaptionID > 0) {
		    	renderText(graphics, windowCaptionID, 3, 2, 76, 32, RC_SCR);
		    	renderText(graphics, Str2Text(Integer.toString(sellPrice) + " $"), 3, 127, 76, 40, RC_SCR);
		    }
		}
		
		_bWindowTopRedraw = false;
	}


	private static final void Window_render_bottom(Graphics graphics) {
		// Render window area
		graphics.setClip(0, 0, RC_SCR[2], RC_SCR[3]);
		
		int clr;
		int iWinClr = _iSubSceneId - 22; // colour row of the current window
		if (_bActiveTab) {
			clr = m_clrsMan[iWinClr][1];
		} else {
			clr = m_clrsMan[iWinClr][0];
		}
		
		graphics.setClip(0, 86, 128, 64);
		graphics.setColor(0x0);
		graphics.drawRect(0, 86, 128, 64);
		
		graphics.setColor(clr);
		graphics.fillRect(1, 86 + 1, 128 - 8, 64 - 1);
		
		// At most 7 rows fit in the 64-pixel list, and never more than the last index _shMaxCells.
		for (short i = 0; i < 7 && i <= _shMaxCells; i++) {
			Cell_render(graphics, _shActiveOffset, i, (byte) 0);
		}

		graphics.setClip(0, 10, RC_SCR[2], 150);
		
		graphics.setColor(0x4D80E8);
		graphics.fillRect(RC_SCR[2] - 6, 86, 6, 64);
		graphics.setColor(0x0);
		graphics.drawRect(RC_SCR[2] - 7, 86, 7, 64);

		final int upBtnY = 93;
		graphics.drawLine(RC_SCR[2] - 7, upBtnY, RC_SCR[2], upBtnY);
		final int downBtnY = upBtnY + 50;
		graphics.drawLine(RC_SCR[2] - 7, downBtnY, RC_SCR[2], downBtnY);
		// Window end
		
		_bWindowBottomRedraw = false;
	}

	private static final void Cell_render(final Graphics graphics, final short shOffset, final short iCell, final byte iFlags) {
		
		int text3_X = 1;
		short sellPrice = 0;
		short currentValue;
		boolean showPrice = true;
		if (!_bActiveTab && _iSubSceneId == SUB_SCN_GAME_INGREDIENTS) {
			// For sub-scene 24 on the inactive tab, values come from _DataVector1 while prices
			// still come from _DataArray2 at the same index.
			currentValue = (Short) _DataVector1.elementAt(iCell + shOffset);
			sellPrice = _DataArray2[iCell + shOffset];
		} else {
			currentValue = _DataArray1[iCell + shOffset];	
			// Lists without a price array show no price column.
			if (_DataArray2 == null) {
				showPrice = false;				
			}
			else {
				sellPrice = _DataArray2[iCell + shOffset];
			}
		}
		// Rows are 9 pixels apart starting just below the list border at 86; row 6 starts at 141.
		int y0 = 86 + iCell * 9 + 1;
		int y1 = y0 + 8 + 1;
		int win_clr;
		int iWinClr = _iSubSceneId - 22;
		int txtClr = m_clrsMan[iWinClr][2];
		
		if (_bActiveTab) {
			win_clr = m_clrsMan[iWinClr][0];
		} else {
			win_clr = m_clrsMan[iWinClr][1];
		}
		
		graphics.setClip(0, y0, RC_SCR[2] - 7, y1 - y0 + 1);
		// Flag 1 fills the whole row as a highlight; flag 2 clears only the value area on the
		// right.
		if (iFlags == 1) {
			graphics.setColor(win_clr);
			graphics.fillRect(1, y0, RC_SCR[2] - 7, y1 - y0);
			graphics.setColor(txtClr);
		} else {
			if (iFlags == 2) {
				int c;
				if (_bActiveTab) {
					c = m_clrsMan[iWinClr][1];
				} else {
					c = m_clrsMan[iWinClr][0];
				}
				graphics.setColor(c);
				graphics.fillRect(56, y0, 64, _iFontHeight - 1);
			}
			graphics.setColor(txtClr);
		}
		graphics.drawLine(1, y0, RC_SCR[2] - 8, y0);
		graphics.drawLine(1, y1, RC_SCR[2] - 8, y1);
		
		int text1_X = text3_X + _iFontHeight;                               
		
		// Shows one-based position, counting the scroll offset.
		renderText(graphics, Str2Text(Integer.toString(iCell+shOffset+1)), 3, text1_X, y0, 8, RC_SCR);
		renderText(graphics, currentValue, 3, text1_X + 2, y0, 0, RC_SCR);
		if (showPrice) {
			renderText(graphics, Str2Text(Integer.toString(sellPrice)), 3, RC_SCR[2] - 8, y0, 8, RC_SCR);
		}

	}
	
	private static final void TabButtons_render(Graphics graphics) {
		resetClip(graphics);
		
		// Buttons 
		graphics.setColor(0x1F1FBA);
		graphics.fillRect(0, 150, RC_SCR[2], 10);
		
		int iWinClr = _iSubSceneId - 22;
		int clr, clr2;
		// Sub-scenes below 22 have no colour row, so fixed colours are used instead.
		if (iWinClr < 0) {
			if (_bActiveTab) {
				clr = 0x322A7E;
				clr2 = 0x4432E9;
			}
			else {
				clr = 0x4432E9;
				clr2 = 0x322A7E;
			}
		}
		else {
			if (_bActiveTab) {
				clr = m_clrsMan[iWinClr][2];
				clr2 = m_clrsMan[iWinClr][1];
			}
			else {
				clr = m_clrsMan[iWinClr][1];
				clr2 = m_clrsMan[iWinClr][2];
			}
		}
		
		graphics.setColor(clr);
		graphics.fillRoundRect(2, 150, RC_SCR[2] / 2 - 4, 10, 4, 4);
		
		graphics.setColor(clr2);
		graphics.fillRoundRect( 64 + 2, 150, RC_SCR[2] / 2 - 4, 10, 4, 4);

		graphics.setColor(0x4E41C9);
		graphics.drawRoundRect(1, 150, RC_SCR[2] / 2 - 3, 10, 6, 6);
		graphics.drawRoundRect( 64 + 1, 150, RC_SCR[2] / 2 - 3, 10, 6, 6);

		int commandID_left;
		int commandID_right;

		switch (_iSubSceneId) {
			case SUB_SCN_GAME_PRICES: 
				commandID_left = 91;
				commandID_right = 92;
				break;
				
			case SUB_SCN_GAME_RECEPES:
				commandID_left = 93;
				commandID_right = 94;
				break;
				
			case SUB_SCN_GAME_INGREDIENTS: // INDREDIENTS
			case SUB_SCN_GAME_GOODS: // GOODS INTERFACE
				commandID_left = 95;
				commandID_right = 96;
				break;
				
			case SUB_SCN_GAME_ADVERTISEMENT: // ADVERTISEMENT
				commandID_left = 101;
				commandID_right = 102;
				break;
			
			/*	TRAINING	*/
			case SUB_SCN_GAME_STATISTICS:
				commandID_left = 103;
				commandID_right = 104;
				break;
			
			case SUB_SCN_GAME_MODERNIZATION: //MODERNIZATION
			case SUB_SCN_GAME_AUTOMATS: //AUTOMATS
				commandID_left = 105;
				commandID_right = 106;
				break;
				
			case SUB_SCN_GAME_PERSONNEL: // WORKERS
				commandID_left = 98;
				commandID_right = 97;
				break;	

			default:
				commandID_left = T_BACK;
				commandID_right = T_BACK;
				break;
		
		}
		
		renderText(graphics, commandID_left, 3, 32, 155, 3, RC_SCR);
		renderText(graphics, commandID_right, 3, RC_SCR[2] - 32, 155, 3, RC_SCR);

	}

	private static final void StatusBar_render(Graphics graphics) {
		resetClip(graphics);

		if (_bFullRedraw) {
		
			graphics.setColor(0x1F1FBA);
			graphics.fillRect(0, 0, RC_SCR[2], 10);
			graphics.setColor(0x07218E);
			graphics.drawLine(24 + 1, 0, 24 + 1, 10 - 1);
			graphics.drawLine(40, 0, 40, 10 - 1);
			graphics.drawLine(69, 0, 69, 10 - 1);
			
			_renderSubImg(graphics, 1018, 1, 0, 0, RC_SCR);
			
			// Full redraw sets all four bits, so speed, day, time and money are all repainted
			// below.
			_iStatusBarRedraw = 15;
		}
		// Nothing to update when no bit is pending.
		if (_iStatusBarRedraw <= 0) {
			return;
		}

		graphics.setColor(0x1F1FBA);
		// Bit 1 speed icon, bit 2 day, bit 4 clock, bit 8 money; each repaints only its own strip.
		if ((_iStatusBarRedraw & 1) > 0) {

			int speedIconID = 0;
			if (_iSubSceneId == SUB_SCN_GAME_MAINSCREEN) {
				speedIconID = _GameSpeed;
			}
			int offsetX = 0;
			int offsetY = 0;
			
			int imageID = 1020;
			
			resetClip(graphics);
			graphics.fillRect(10, 0, 15, 10);
			switch (speedIconID) {
			case 2: offsetX = 3; break;
			case 3: offsetX = 3; offsetY = 6; break;
			// Speed 0 uses a different image; other speeds repeat the icon with offsets.
			case 0:	offsetX = 4; imageID = 1019; break;
			
			}
			_renderSubImg(graphics, imageID, 10 + 3, 0, 0, RC_SCR);
	
			if (offsetX > 0) _renderSubImg(graphics, imageID, 10 + 3 + offsetX, 0, 0, RC_SCR);
			if (offsetY > 0) _renderSubImg(graphics, imageID, 10 + 3 + offsetY, 0, 0, RC_SCR);
			
		}
		if ((_iStatusBarRedraw & 2) > 0) {
			resetClip(graphics);
			graphics.fillRect(26, 0, 14, 10);
			// Day is stored zero-based and shown one-based.
			renderText(graphics, Str2Text(Integer.toString(_Day + 1)), 3, 33, 5, 3, RC_SCR);
		}
		if ((_iStatusBarRedraw & 4) > 0) {
			resetClip(graphics);
			graphics.fillRect(41, 0, 28, 10);
			
			String time = Integer.toString(_Hours);
			// Pads to two digits so the clock stays "HH:MM", e.g. 9 and 5 give "09:05".
			if (time.length()<2) {
				time = '0'+time;
			} 
			
			time = time + ':';
			
			String minutes = Integer.toString(_Minutes);
			if (minutes.length()<2) {
				minutes = '0' + minutes;
			}
			
			time = time + minutes;
			renderText(graphics,  Str2Text(time) , 3, 55, 5, 3, RC_SCR);
		}
		if ((_iStatusBarRedraw & 8) > 0) {
			resetClip(graphics);
			graphics.fillRect(69 + 1, 0, 45, 10);
			_renderSubImg(graphics, 1021, 72, 0, 0, RC_SCR);
			renderText(graphics,Str2Text(Integer.toString(_Money)), 3, 80, 5, 2, RC_SCR);
			
		}
		// Pending bits are consumed here, and the partial-redraw flag marks that something was
		// drawn.
		_iStatusBarRedraw = 0;
		_bPartRedraw = true;
	}

	private static final void IconsBar_render(Graphics graphics) {
		resetClip(graphics);
		graphics.setColor(0x458347);
		graphics.fillRect(115, 20, 13, 141);
		graphics.setColor(-1);
		for (int i = 0; i < 10; i++) {
			resetClip(graphics);
			graphics.fillRect(116, _iconsOffset[i] + 1, 11, 10);
			_renderSubImg(graphics, 1008 + i, 116, _iconsOffset[i] + 1, 0, RC_SCR);
		}
	}

	private static final void CommandBar_render(Graphics graphics) {
		int commandID_left;
		int commandID_right;

		if (_bConfirmation) {
			commandID_left = T_YES;
			// While confirming in the workers window, the right label is blanked when the counted
			// workers of that type have reached _byMax on the inactive tab.
			if (_iSubSceneId == SUB_SCN_GAME_PERSONNEL && _shWorkerWindow > 0 && _byMax <= workersTypeCount(_shActiveWorker) && !_bActiveTab) {
				commandID_right = 0;
			}
			else {
				commandID_right = T_CANCEL;
			}
		}
		else {
			_bRightSoftkeyConfirmation = true;
			// Very first tick of day 0 in training shows no left command.
			if (_Ticks == 0 && _Day == 0 && _iSubSceneId == SUB_SCN_GAME_STATISTICS) {
				commandID_left = -1;
				commandID_right = T_OK;
			}
			else {
				switch (_iSubSceneId) {
					case SUB_SCN_GAME_MAINSCREEN:
						if (_bPizzaTab) {
							commandID_left = 99;
						} else {
							commandID_left = 100;
						}
						break;
					case SUB_SCN_GAME_PRICES:
						if (_bActiveTab) {
							commandID_left = 92;
						} else {
							commandID_left = 91;
						}
						break;
					case SUB_SCN_GAME_RECEPES:
						if (_bActiveTab) {
							commandID_left = 94;
						} else {
							commandID_left = 93;
						}
						break;
					case SUB_SCN_GAME_INGREDIENTS:
					case SUB_SCN_GAME_GOODS:
						if (_bActiveTab) {
							commandID_left = 96;
						} else {
							commandID_left = 95;
						}
						break;
					case SUB_SCN_GAME_ADVERTISEMENT:
						if (_bActiveTab) {
							commandID_left = 102;
						} else {
							commandID_left = 101;
						}
						break;
					case SUB_SCN_GAME_STATISTICS:
						if (_bActiveTab) {
							commandID_left = 104;
						} else {
							commandID_left = 103;
						}
						break;
					case SUB_SCN_GAME_MAP:
						commandID_left = 0;
						break;
					case SUB_SCN_GAME_MODERNIZATION:
					case SUB_SCN_GAME_AUTOMATS:
						if (_bActiveTab) {
							commandID_left = 106;
						} else {
							commandID_left = 105;
						}
						break;
					case SUB_SCN_GAME_PERSONNEL:
						if (_shWorkerWindow == 0) {
							commandID_left = T_SELECT;
						} else if (_bActiveTab) {
							commandID_left = 97;
						} else {
							commandID_left = 98;
						}
						break;
					case SUB_SCN_GAME_MENU:
						commandID_left = T_SELECT;
						break;
					case SUB_SCN_PLUS_MINUS:
						commandID_left = T_SELECT;
						break;
					default:
						commandID_left = T_BACK;
						break;
				}

				if (_iSubSceneId == SUB_SCN_GAME_MAINSCREEN) {
					commandID_right = T_MENU;
				} else {
					commandID_right = T_BACK;
				}
			}
		}

		resetClip(graphics);
		graphics.setColor(0x1F1FBA);
		graphics.fillRect(0, 160, RC_SCR[2], 12);
		// Non-positive ids mean no left label.
		if (commandID_left > 0) {
			renderText(graphics, commandID_left, 3, 2, 171, 32, RC_SCR);
		}
		if (_bRightSoftkeyConfirmation) {
			renderText(graphics, commandID_right, 3, 126, 171, 40, RC_SCR);
		}
		// The centre image is only shown for game windows 21 to 31 outside a confirmation.
		if (!_bConfirmation && _iSubSceneId >= SUB_SCN_GAME_MAINSCREEN && _iSubSceneId <= SUB_SCN_GAME_PERSONNEL) {
			renderImage(graphics, 4, 64, 171, 33, RC_SCR);
		}
	}


    private static void Help_init() {

        _bFullRedraw = true;
        _yUpDown = 16;
        _HELP_TEXT = parseGameHelpText(_arrTexts2[T_MAIN_HELP_TEXT], 8 * 14 + 3);
        // Scroll range is the parsed text height plus 15 font heights for the eight smile rows
        // drawn below the text.
        _shCurrentHelpOffset = (short) (_PARSING_CACHE + 15 * _iFontHeight);
        _TEXT_HEIHT = _TEXT_HEIHT_GLOBAL;
        _HELP_TITLE = 14;

        _activeHelpOffset = 0;
    }

    private static void Help_update() {
        bufferingUpdate();
    }

    private final static void Help_render(Graphics graphics) {

        bufferingHelp(graphics, _HELP_TEXT, T_EMPTY, T_BACK);

        if (_bFullRedraw || _bPartRedraw) {

            // Smile rows start just below the help text and move up as the help scrolls; each row
            // is 2 font heights tall, so row i sits 2*i*_iFontHeight further down.
            short shStart = (short) (16 - _activeHelpOffset + _TEXT_HEIHT);
            for (int i = 0; i < 8; i++) {
                short shXPos = (short) (shStart + 2 * i * _iFontHeight);

                // A row is drawn only if some part of it, spanning shXPos - _iFontHeight to shXPos
                // + _iFontHeight, overlaps the visible window _yUp.._yDown.
                if (shXPos + 2 * _iFontHeight > _yUp && shXPos - _iFontHeight <= _yDown) {
                    // Converts the content position to buffer coordinates by measuring from the
                    // bottom of the visible window.
                    Help_smiles_render(_graphBuffer, i, _yBottom + shXPos - _yDown, _rc_help);
                }
            }
        }

        renderingHelp(graphics);
    }

    private static void HelpSlider_render(final Graphics graphics) {
        graphics.setClip(0, 0, 128, 172);

        graphics.setColor(0x4D80E8);
        graphics.fillRect(119, 16, 6, 139);//полоса прокрутки

        graphics.setColor(0);
        graphics.drawRect(118, 16, 7, 139);//Контур полосы
        graphics.drawLine(118, 23, 125, 23);//делегури
        graphics.drawLine(118, 148, 125, 148);//делегури

        if (_shCurrentHelpOffset > 0) {
            graphics.setColor(0x0000ff);
            // The thumb moves over 104 pixels of track, from y 24 to y 128, in proportion to the
            // scroll position; for example, offset 50 of 100 puts it at y 76. The > 0 test avoids
            // a division by zero when the text fits on screen.
            graphics.fillRect(119, 24 + 104 * _activeHelpOffset / _shCurrentHelpOffset, 6, 20);//бегунок
        }

        int shFrameIdx1 = 0;
        int shFrameIdx2 = 0;

        // стрелки: активные или неактивные
        if (_activeHelpOffset > 0) {
            shFrameIdx1 = ID_SUBIMG_IMG_SLIDER_WHITE_UP;
        } else {
            shFrameIdx1 = ID_SUBIMG_IMG_SLIDER_GRAY_UP;
        }

        if (_activeHelpOffset < _shCurrentHelpOffset) {
            shFrameIdx2 = ID_SUBIMG_IMG_SLIDER_WHITE_DOWN;
        } else {
            shFrameIdx2 = ID_SUBIMG_IMG_SLIDER_GRAY_DOWN;
        }

        _renderSubImg(graphics, shFrameIdx1, 119, 17, 0, RC_SCR);

        _renderSubImg(graphics, shFrameIdx2, 119, 149, 0, RC_SCR);
    }


    private final static void Help_smiles_render(final Graphics graphics, final int idx, final int top, final int[] rc) {

        setClip(graphics, rc);
        // The tint changes with each row: for idx 0 it is (57, 83, 210), and for idx 7 it is (8,
        // 167, 98).
        graphics.setColor(0x40 - (idx + 1) * 7, 0x47 + (idx + 1) * 12, 0xe2 - (idx + 1) * 16);
        graphics.fillRect(rc[0], top - _iFontHeight, rc[2] - rc[0], 2 * _iFontHeight);
        _renderSubImg(graphics, 1000 + idx, 4, top, 2, rc);
        // _helpSmilesText holds two text ids per row, so idx*2 and idx*2+1 must stay below its 16
        // entries; this limits idx to 0..7.
        renderText(graphics, _helpSmilesText[idx * 2], 3, 67, top, 33, rc);
        renderText(graphics, _helpSmilesText[idx * 2 + 1], 3, 67, top, 17, rc);
    }


    private final static void InputName_render(final Graphics graphics) {
        final byte SYMB_SIZE = _iFontHeight;
        final int SYMB_OFFSET_Y = SYMB_SIZE / 2;
        final int SYMB_OFFSET_X = 4;
        final int INPUT_LINE_HEIGHT = SYMB_SIZE + 2;


        // The symbol grid starts below the 12-pixel title, the name input line, and 40 pixels of
        // gaps, which is 62 + INPUT_LINE_HEIGHT in total.
        final int INPUT_YPOS = 12 + INPUT_LINE_HEIGHT + 10 + 20 + 10;
        // Each grid column is 17 pixels wide; column 0 is centred at x 12.
        final int X1 = SYMB_OFFSET_X + _activeINPosX * 17 + 8;
        final int Y1 = INPUT_YPOS + _activeINPosY * (SYMB_SIZE + 1);

        final int X2 = SYMB_OFFSET_X + _oldINPosX * 17 + 8;
        final int Y2 = INPUT_YPOS + _oldINPosY * (SYMB_SIZE + 1);

        if (_bFullRedraw) {
            setClip(graphics, RC_SCR);

            graphics.setColor(0x3859A9);
            graphics.fillRect(0, 0, 128, 172);

            Title_render(graphics, T_INPUT_NAME);
            Bottom_render(graphics, T_BACK, T_ACCEPT);
            //обводка курсора

            graphics.setClip(0, 0, 128, 172);

            graphics.setColor(0x0E3286);
            graphics.fillRoundRect(X1 - SYMB_OFFSET_Y + 1, Y1 - 1, SYMB_SIZE - 1, SYMB_SIZE + 1, 4, 4);

            graphics.setColor(0);
            graphics.drawRoundRect(X1 - SYMB_OFFSET_Y, Y1 - 1, SYMB_SIZE, SYMB_SIZE + 1, 6, 6);

            //отрисовываем символы


            for (byte i = 0; i < 7; i++) {
                for (byte j = 0; j < ROWS; j++) {

                    final int x = SYMB_OFFSET_X + i * 17 + 8;
                    final int y = INPUT_YPOS + SYMB_OFFSET_Y + j * (1 + SYMB_SIZE);

                    // The grid is laid out 7 symbols per row, and entries below zero are empty
                    // cells that draw nothing.
                    final byte symb = _INPUTNAME_SYMBOLS[(byte) (j * 7 + i)];

                    if (symb >= 0) {

                        renderSymbol(graphics, symb, 3, x, y, 3, RC_SCR);
                    }
                }
            }

            _bFullRedraw = false;
        } else if (_bPartRedraw) {
            //1. возвращаем на место символ из которого переехал курсор
            graphics.setColor(0x3859A9);
            // The outline is also drawn in the background colour, which erases the old black
            // cursor border.
            graphics.fillRoundRect(X2 - SYMB_OFFSET_Y + 1, Y2 - 1, SYMB_SIZE - 1, SYMB_SIZE + 1, 4, 4);
            graphics.drawRoundRect(X2 - SYMB_OFFSET_Y, Y2 - 1, SYMB_SIZE, SYMB_SIZE + 1, 6, 6);

            //2. нарисовать курсор на новом сивмоле
            graphics.setColor(0x0E3286);
            graphics.fillRoundRect(X1 - SYMB_OFFSET_Y + 1, Y1 - 1, SYMB_SIZE - 1, SYMB_SIZE + 1, 4, 4);
            graphics.setColor(0);
            graphics.drawRoundRect(X1 - SYMB_OFFSET_Y, Y1 - 1, SYMB_SIZE, SYMB_SIZE + 1, 6, 6);


            //3. дорисовать символ из которого переехал курсор
            final byte idx1 = (byte) (_oldINPosY * 7 + _oldINPosX);
            final byte symb1 = _INPUTNAME_SYMBOLS[idx1];
            if (symb1 >= 0) {
                renderSymbol(graphics, symb1, 3, X2, Y2 + SYMB_SIZE / 2, 3, RC_SCR);
            }

            //4. дорисовать символ на который переехал курсор
            final byte idx2 = (byte) (_activeINPosY * 7 + _activeINPosX);
            final byte symb2 = _INPUTNAME_SYMBOLS[idx2];

            if (symb2 >= 0) {
                renderSymbol(graphics, symb2, 3, X1, Y1 + SYMB_SIZE / 2, 3, RC_SCR);
            }


            // The old position is remembered so that the next move knows which cell to restore.
            _oldINPosX = _activeINPosX;
            _oldINPosY = _activeINPosY;

            _bPartRedraw = false;
        }


        //выводим имя

        graphics.setColor(0x8888C9);
        graphics.fillRect(SYMB_SIZE, 24 - 2, 128 - 2 * SYMB_SIZE, INPUT_LINE_HEIGHT);

        renderText(graphics, _PlayerName, 3, 64, 24 - 2 + (INPUT_LINE_HEIGHT >> 1), 3, RC_SCR);

        // мигающий курсор
        if (_cursor++ > 8) {
            graphics.setClip(0, 0, 128, 172);
            graphics.setColor(0xffffff);
            // The name is drawn centred at x 64, so the caret goes 2 pixels past its right edge.
            final int cursX = 64 + getTextWidth(_PlayerName, 3) / 2 + 2;
            graphics.drawLine(cursX, 24 - 1, cursX, 22 + INPUT_LINE_HEIGHT - 2);
        }

        if (_cursor > 16) {
            _cursor = 0;
        }
    }

    //дополнительные методы

    private static void Title_render(final Graphics graphics, final short shTitleId) {

        graphics.setClip(0, 0, 128, 12);

        graphics.setColor(0x13137B);
        graphics.fillRect(0, 0, 128, 12);

        renderText(graphics, _arrTexts[shTitleId], 3, 64, 0, 1, RC_SCR);

    }

    private static void Bottom_render(final Graphics graphics, final short shLBtnId, final short shRBtnId) {

        graphics.setClip(0, 160, 128, 12);
        graphics.setColor(0x13137B);
        graphics.fillRect(0, 160, 128, 12);

        renderText(graphics, _arrTexts[shLBtnId], 3, 2, 172, 32, RC_SCR);

        renderText(graphics, _arrTexts[shRBtnId], 3, 126, 172, 40, RC_SCR);

    }

    private static final void Settings_render(final Graphics graphics) {
        final int SET_HEIGHT = _iFontHeight + 5;


        // Setting lines are first drawn into the off-screen buffer, and the buffer is then copied
        // to the screen with only the selected line drawn highlighted on top.
        if (_bFullRedraw) {

            setClip(_graphBuffer, RC_SCR);

            _graphBuffer.setColor(0x3859A9);
            _graphBuffer.fillRect(0, 0, 128, 172);

            Title_render(_graphBuffer, T_SETTINGS);
            Bottom_render(_graphBuffer, T_SELECT, T_BACK);

            // The three lines are centred on y 86 and spaced one SET_HEIGHT apart; these y values
            // must match the ones used for the highlight below.
            SettingsLine_render(_graphBuffer, T_DIFFICULTY, T_EASY + _Difficulty, 86 - (3 * SET_HEIGHT / 2), false);
            SettingsLine_render(_graphBuffer, T_SOUND, T_SOUND_ON + (_bEnabled ? 0 : 1), 86 - SET_HEIGHT / 2, false);
            SettingsLine_render(_graphBuffer, T_HINTS, T_SOUND_ON + (_bHintsActive ? 0 : 1), 86 + SET_HEIGHT / 2, false);

            _bFullRedraw = false;
            // Forces the buffer to be copied to the screen on this same frame.
            _bPartRedraw = true;

        }

        if (_bPartRedraw) {

            graphics.setClip(0, 0, 128, 172);

            graphics.drawImage(_imgBuffer, 0, 0, 0);

            int setPosIdx = 0;
            int setPosIdx2 = 0;
            int setPosIdx3 = 0;


            // Any _activeSetPos other than 0 or 1 selects the hints line.
            if (_activeSetPos == 0) {
                setPosIdx = T_DIFFICULTY;
                setPosIdx2 = T_EASY + _Difficulty;
                setPosIdx3 = 86 - (3 * SET_HEIGHT / 2);
            } else if (_activeSetPos == 1) {
                setPosIdx = T_SOUND;
                setPosIdx2 = T_SOUND_ON + (_bEnabled ? 0 : 1);
                setPosIdx3 = 86 - SET_HEIGHT / 2;
            } else {
                setPosIdx = T_HINTS;
                setPosIdx2 = T_SOUND_ON + (_bHintsActive ? 0 : 1);
                setPosIdx3 = 86 + SET_HEIGHT / 2;
            }


            SettingsLine_render(graphics, setPosIdx, setPosIdx2, setPosIdx3, true);


            _bPartRedraw = false;
        }
    }

    private final static void About_render(final Graphics graphics) {
        if (_bFullRedraw) {
            setClip(graphics, RC_SCR);

            graphics.setColor(0x3859A9);
            graphics.fillRect(0, 0, 128, 172);

            final byte lineHeight = _iFontHeight;

            Title_render(graphics, T_ABOUT);

            Bottom_render(graphics, T_EMPTY, T_BACK);

            // The names are drawn upward from y 85 and the other lines downward, with a 2-pixel
            // gap between the two groups.
            final int aboutXPos = 85;

            renderText(graphics, 31, 3, 64, aboutXPos, (byte) (33), RC_SCR);

            renderText(graphics, 30, 3, 64, aboutXPos - lineHeight, (byte) (33), RC_SCR);
            renderText(graphics, 29, 3, 64, aboutXPos - 2 * lineHeight, (byte) (33), RC_SCR);


            renderText(graphics, 26, 3, 64, aboutXPos + 2, (byte) (1), RC_SCR);
            renderText(graphics, 27, 3, 64, aboutXPos + lineHeight + 2, (byte) (1), RC_SCR);
            renderText(graphics, 28, 3, 64, aboutXPos + 2 * lineHeight + 2, (byte) (1), RC_SCR);

            _bFullRedraw = false;
        }
    }


    private static void GameHelp_init() {
        _yUpDown = 16;


        _HELP_TEXT = null;

        // Help pages are indexed from scene 22; scene 21 gives -1.
        final int idxQ = _iSubSceneIdLast - 22;

        checkAllNeededProblems(_iSubSceneIdLast);

        if (_iSubSceneIdLast == SUB_SCN_GAME_MENU) {
            _HELP_TEXT = parseGameHelpText(_arrTexts2[T_MAIN_HELP_TEXT], 8 * 14 + 3);
            _shCurrentHelpOffset = (short) (_PARSING_CACHE + 15 * _iFontHeight);
            _TEXT_HEIHT = _TEXT_HEIHT_GLOBAL;
        } else {
            if (idxQ == -1) {
                // With idxQ fixed at -1 the index 6 + idxQ + 1 is 6, so this branch always loads
                // entry 6 paired with 56.
                _HELP_TEXT = parseGameHelpText(loadDoubleString(T_GAME_HELP_0 + idxQ + 1, T_SMILES), 8 * 14 + 3);
                _shCurrentHelpOffset = (short) (_PARSING_CACHE + 15 * _iFontHeight);
                _TEXT_HEIHT = _TEXT_HEIHT_GLOBAL;
            } else {
                // Scene ids below 22 give a negative idxQ; the idxQ >= 0 test keeps them from
                // indexing _IconsProblems.
                if (idxQ >= 0 && _IconsProblems[idxQ]) {
                    _HELP_TEXT = parseGameHelpText(loadDoubleString(T_PROBLEM_GAME_HELP_1 + idxQ, T_GAME_HELP_0 + idxQ + 1), 8 * 14 + 3);

                } else {
                    _HELP_TEXT = parseGameHelpText(_arrTexts2[T_GAME_HELP_0 + idxQ + 1], 8 * 14 + 3);
                }
                // Only the smile help pages reserve extra scroll room for the eight smile rows;
                // the other pages scroll just over the parsed text.
                _shCurrentHelpOffset = _PARSING_CACHE;
            }
        }
        _HELP_TITLE = 14;

        _activeHelpOffset = 0;
    }

    private static void GameHelp_update() {
        bufferingUpdate();
    }

    private final static void GameHelp_render(Graphics graphics) {

        bufferingHelp(graphics, _HELP_TEXT, T_EMPTY, T_BACK);


        // && binds tighter than ||, so scene 60 redraws the smile rows on every frame while scene
        // 21 redraws them only when a full or partial redraw is pending.
        if (_iSubSceneIdLast == SUB_SCN_GAME_MENU || _iSubSceneIdLast == SUB_SCN_GAME_MAINSCREEN && (_bFullRedraw || _bPartRedraw)) {

            short shStart = (short) (16 - _activeHelpOffset + _TEXT_HEIHT);
            for (int i = 0; i < 8; i++) {
                short shXPos = (short) (shStart + 2 * i * _iFontHeight);

                if (shXPos + 2 * _iFontHeight > _yUp && shXPos - _iFontHeight <= _yDown) {
                    Help_smiles_render(_graphBuffer, i, _yBottom + shXPos - _yDown, _rc_help);
                }
            }
        }

        renderingHelp(graphics);
    }


    private final static void Game_deactivate() {
        // Logs free and total heap in KB before and after the game data is released.
        System.out.println("mem.before " + (Runtime.getRuntime().freeMemory() / 1024) + "/" + (Runtime.getRuntime().totalMemory() / 1024));

        // All per-game arrays and vectors are dropped so that System.gc() can reclaim them before
        // the next screen loads.
        _rc_help = null;
        _WorkersSpeed = null;
        _WorkersMastery = null;
        _IconsProblems = null;

        _WorkersUsed = null;
        _Advertisement = null;
        _Modernizated = null;
        _DataVector1 = null;
        _RecepesVector1 = null;
        _IndredientsVector1 = null;
        _Ingredients = null;
        _PizzasQuantity = null;
        _GoodsQuantaty = null;
        _Ingredients = null;
        _PizzasQuantity = null;
        _IngredientsQuantity = null;
        _GoodsPrice = null;
        _PizzaPrices = null;
        _IngredientsList1 = null;
        _Automats = null;

        _DataArray1 = null;
        _DataArray2 = null;
        _DataVector1 = null;

        _HELP_TEXT = null;


        deinitialize();

        Game_mainScreen_deactivate();

        System.gc();
        System.out.println("mem.after " + (Runtime.getRuntime().freeMemory() / 1024) + "/" + (Runtime.getRuntime().totalMemory() / 1024));
    }

    private final static void Game_init() {

        resetGameData();

        initialize();


        // A saved game is resumed if present; otherwise a new game is built from the level tables.
        if (_bDoorOpen) {
            load_game();
            _iSubQuerySceneId = SUB_SCN_GAME_MAINSCREEN;
        } else {
            playSound(1);

            _iSubQuerySceneId = SUB_SCN_GAME_HINTS;

            for (int i = 0; i < _PIZ_PER_LEVEL[_byLevel].length; i++) {
                // Recipe ids are stored offset by 42 from the per-level pizza indices.
                _RecepesVector1.addElement(new Short((short) (byte) (42 + _PIZ_PER_LEVEL[_byLevel][i])));
            }

            generateWorkers();


            // The tax is reduced by 5 for each difficulty step from the level's base value.
            _byTax = (byte) (GAME_CONDITION[_byLevel][7] - 5 * _Difficulty);
            _Money = GAME_CONDITION[_byLevel][0];
            _iRating = GAME_CONDITION[_byLevel][1];
            _iRivalRatingFirst = GAME_CONDITION[_byLevel][3];
            _iRivalRatingSecond = GAME_CONDITION[_byLevel][5];
            _byRivalAgression1 = (byte) GAME_CONDITION[_byLevel][4];
            _byRivalAgression2 = (byte) GAME_CONDITION[_byLevel][6];

            // The starting values serve as the first day's baseline for the daily change in rating
            // and money.
            _iLastDayRating = _iRating;
            _iLastDayMoney = _Money;


            _iBuyRating = GAME_CONDITION[_byLevel][18];

            // Adds one visitor for every 5 levels, so levels 0 to 4 start with 7 visitors.
            _byVisitors = (byte) (7 + _byLevel / 5);
            setStrangers();
        }
    }


/**
 * Game canvas with one active sub-scene at a time; a scene change is requested by setting
 * _iSubQuerySceneId, and the next Game_render applies it.
 */

	private static final void Game_keyPressed(int keyCode) {
		if (_bConfirmation) {
			if ((keyCode == -1) || (keyCode == Canvas.KEY_NUM5) || (keyCode == -26)) {
				if (_bRightSoftkeyConfirmation) {
					confirmAccepted();
				}
				_HELP_TEXT = null;
				_bConfirmation = false;
				_bPartRedraw = true;
				return;
			} else if (keyCode == -4) {
				if (_bRightSoftkeyConfirmation) {
					_HELP_TEXT = null;
					_bConfirmation = false;
					_bPartRedraw = true;
					if (_iSubSceneId == SUB_SCN_GAME_MENU) {
						_iSubSceneId = _iSubSceneIdLast;
					}
				}
			}
		} else {
			switch (_iSubSceneId) {
			case SUB_SCN_GAME_MAINSCREEN:
				switch (keyCode) {
				case -1:
					_bPizzaTab = !_bPizzaTab;
					_bFullRedraw = true;
					_bRedrawTitleAndTabs = true;
					break;
				case Canvas.KEY_NUM2:
				case -59: {
					_shActiveIcon--;
					if (_shActiveIcon < 0) {
						_shActiveIcon = 9;
					}
					_bPartRedraw = true;
					_lSceneTime = System.currentTimeMillis();
					_bHintRender = false;
					break;
				}
				case Canvas.KEY_NUM8:
				case -60: {
					_shActiveIcon++;
					if (_shActiveIcon >= 10) {
						_shActiveIcon = 0;
					}
					_bPartRedraw = true;
					_lSceneTime = System.currentTimeMillis();
					_bHintRender = false;
					break;
				}
				case -4:
					_iSubSceneIdLast = _iSubSceneId;
					_iSubQuerySceneId = SUB_SCN_GAME_MENU;
					break;
				case Canvas.KEY_NUM0:
					_iSubSceneIdLast = _iSubSceneId;
					_iSubQuerySceneId = SUB_SCN_GAME_HELP;
					break;
				case Canvas.KEY_POUND:
					_GameSpeed++;
					_iStatusBarRedraw |= 1;
					// Speed cycles through 0..3 in both directions; the status bar is flagged so
					// the speed shows again.
					if (_GameSpeed > 3) {
						_GameSpeed = 0;
					}
					break;
				case Canvas.KEY_STAR:
					_GameSpeed--;
					if (_GameSpeed < 0) {
						_GameSpeed = 3;
					}
					_iStatusBarRedraw |= 1;
					break;
				case Canvas.KEY_NUM5:
				case -26: {
					playSound(4);
					// Icons 0..9 map to scenes 22..31, so the icon order must match the scene
					// numbering.
					_iSubQuerySceneId = SUB_SCN_GAME_PRICES + _shActiveIcon;
					break;
				}
				}
				break;
			case SUB_SCN_GAME_PRICES:
			case SUB_SCN_GAME_RECEPES:
			case SUB_SCN_GAME_INGREDIENTS:
			case SUB_SCN_GAME_GOODS:
			case SUB_SCN_GAME_ADVERTISEMENT:
			case SUB_SCN_GAME_STATISTICS:
			case SUB_SCN_GAME_MAP:
			case SUB_SCN_GAME_MODERNIZATION:
			case SUB_SCN_GAME_AUTOMATS:
			case SUB_SCN_GAME_PERSONNEL:
				switch (keyCode) {
				case Canvas.KEY_NUM5:
				case -26: {
					// On the personnel scene with no worker open, select opens the window for the
					// highlighted worker; the stored value is worker index + 1 so that 0 means
					// closed.
					if ((_iSubSceneId == SUB_SCN_GAME_PERSONNEL) && (_shWorkerWindow == 0)) {
						_shWorkerWindow = (short) (_shActiveWorker + 1);
						_bWorkerChanged = true;
					} else if (_shMaxCells >= 0) {
						if ((_iSubSceneId == SUB_SCN_GAME_PRICES) || ((_iSubSceneId == SUB_SCN_GAME_INGREDIENTS) && _bActiveTab) || ((_iSubSceneId == SUB_SCN_GAME_GOODS) && _bActiveTab)) {
							_iSubSceneIdLast = _iSubSceneId;
							_iSubQuerySceneId = SUB_SCN_PLUS_MINUS;
						} else {
							confirmationInit();
						}
					}
					break;
				}
				case -4:
					if ((_iSubSceneId == SUB_SCN_GAME_PERSONNEL) && (_shWorkerWindow > 0)) {
						_shWorkerWindow = 0;
						_bWorkerChanged = true;
					} else {
						// On the very first visit (day 0, no ticks yet), leaving only starts the
						// clock instead of applying changes.
						if ((_Day == 0) && (_Ticks == 0)) {
							_Ticks = 1;
						} else {
							if (_bAcceptChanged) {
								acceptChanges();
							}
							checkAllNeededProblems(_iSubSceneId);
						}
						_iSubQuerySceneId = SUB_SCN_GAME_MAINSCREEN;
					}
					break;
				case Canvas.KEY_NUM8:
				case -60: {
					if ((_shMaxCells > 0)) {
						// When unsaved edits exist, remember the cell being left so the update
						// code can handle the data before moving on.
						if (_bDataChanged) {
							_shPrevActiveCell = _shActiveCell;
						}
						_shActiveCell++;
						// Cursor wraps: past the last cell returns to 0, before 0 goes to
						// _shMaxCells.
						if (_shActiveCell > _shMaxCells) {
							_shActiveCell = 0;
						}
						_bPartRedraw = true;
					}
					break;
				}
				case Canvas.KEY_NUM2:
				case -59: {
					if ((_shMaxCells > 0)) {
						if (_bDataChanged) {
							_shPrevActiveCell = _shActiveCell;
						}
						_shActiveCell--;
						if (_shActiveCell < 0) {
							_shActiveCell = _shMaxCells;
						}
						_bPartRedraw = true;
					}
					break;
				}
				case Canvas.KEY_NUM9:
					if ((_shMaxCells >= 0)) {
						increaseValue(false);
					}
					break;
				case Canvas.KEY_NUM7:
					if ((_shMaxCells >= 0)) {
						discreaseValue(false);
					}
					break;
				case Canvas.KEY_NUM6:
				case -62: {
					if (_shMaxCells >= 0 || (_iSubSceneId == SUB_SCN_GAME_PERSONNEL && _shWorkerWindow == 0)) {
						increaseValue(true);
					}
					break;
				}
				case Canvas.KEY_NUM4:
				case -61: {
					if (_shMaxCells >= 0 || (_iSubSceneId == SUB_SCN_GAME_PERSONNEL && _shWorkerWindow == 0)) {
						discreaseValue(true);
					}
					break;
				}
				case -1: {
					if ((_iSubSceneId == SUB_SCN_GAME_PERSONNEL) && (_shWorkerWindow == 0)) {
						_shWorkerWindow = (short) (_shActiveWorker + 1);
						_bWorkerChanged = true;
					} else {
						// The tab cannot be switched on the statistics scene before the game clock
						// has started.
						if (!((_Ticks == 0 && _Day == 0) && (_iSubSceneId == SUB_SCN_GAME_STATISTICS))) {
							if (_bAcceptChanged) {
								acceptChanges();
							}
							_bActiveTab = !_bActiveTab;
							_bTabChanged = true;
						}
					}
					break;
				}
				case Canvas.KEY_NUM0:
					_iSubSceneIdLast = _iSubSceneId;
					_iSubQuerySceneId = SUB_SCN_GAME_HELP;
					break;
				}
				break;
			case SUB_SCN_GAME_HELP:
				checkHelpUpDown(keyCode);
				if (keyCode == -4) {
					// If help was opened from the in-game menu, returning goes to the main screen
					// rather than back into the menu.
					if (_iSubSceneIdLast == SUB_SCN_GAME_MENU) {
						_iSubQuerySceneId = SUB_SCN_GAME_MAINSCREEN;
					} else {
						_iSubQuerySceneId = _iSubSceneIdLast;
					}
				}
				break;
			case SUB_SCN_GAME_MENU:
				switch (keyCode) {
				case Canvas.KEY_NUM2:
				case -59: {
					if (MainMenu_iCurrentIndex > 0) {
						MainMenu_iCurrentIndex--;
					} else {
						// Wraps to the last entry when moving up from the first.
						MainMenu_iCurrentIndex = MainMenu_iCount - 1;
					}
					break;
				}
				case Canvas.KEY_NUM8:
				case -60: {
					// Wraps forward; MainMenu_iCount must be positive or this divides by zero.
					MainMenu_iCurrentIndex = (MainMenu_iCurrentIndex + 1) % MainMenu_iCount;
					break;
				}
				case -1:
				case Canvas.KEY_NUM5:
				case -26:
					switch (MainMenu_Scenes[MainMenu_iCurrentIndex]) {
					case SUB_MENU_CONTINUE: // continue
						_iSubSceneId = _iSubSceneIdLast;
						break;
					case SUB_MENU_SAVE: // save
						save_game();
						_iSubSceneId = _iSubSceneIdLast;
						Game_bCanContinue = true;
						break;
					case SUB_MENU_LOAD:
						// Loading resets all state before reading the save, so nothing from the
						// current game is left over.
						initialize();
						resetGameData();
						load_game();
						_iSubSceneId = _iSubSceneIdLast;
						break;
					case SUB_MENU_TIPS:
						_GameSpeed = 0;
						_iSubSceneIdLast = _iSubSceneId;
						_iSubQuerySceneId = SUB_SCN_GAME_HINTS;

						break;
					case SUB_MENU_HELP: // help
						_GameSpeed = 0;
						_iSubSceneIdLast = _iSubSceneId;
						_iSubQuerySceneId = SUB_SCN_GAME_HELP;
						break;
					case SUB_MENU_MAINMENU:
						confirmationInit();
						break;
					case SUB_MENU_EXIT:
						confirmationInit();
						break;
					}
					break;
				case -4:
					_iSubSceneId = _iSubSceneIdLast;
					break;
				}
				break;
			case SUB_SCN_PLUS_MINUS:
				switch (keyCode) {
				case -61:
				case Canvas.KEY_NUM4: {
					_shActivePlusMinus--;
					if (_shActivePlusMinus < 0) {
						_shActivePlusMinus = 3;
					}
					_bPartRedraw = true;
					break;
				}
				case -62:
				case Canvas.KEY_NUM6: {
					_shActivePlusMinus++;
					// The quantity window has four buttons, 0..3, and the selection wraps in both
					// directions.
					if (_shActivePlusMinus >= 4) {
						_shActivePlusMinus = 0;
					}
					_bPartRedraw = true;
					break;
				}
				case -1:
				case -26:
				case Canvas.KEY_NUM5:
					changeQuantity();
					break;
				case -4:
					// Back from the quantity window writes the chosen amount into the active cell
					// and marks the data changed, so leaving this window commits the value.
					_DataArray2[_shActiveCell] = _shQuantityToBuy;
					_iSubQuerySceneId = _iSubSceneIdLast;
					_bPartRedraw = true;
					_bDataChanged = true;
					// Sentinel that cannot match a real scene id, so scene 40 and scene 60 will
					// not treat this as the previous scene once the quantity window closes.
					_iSubSceneIdLast = 9999;
					break;
				}
				break;
			case SUB_SCN_GAME_HINTS:
				if (keyCode == -1 || keyCode == -26) {
					playSound(4);
					_shActiveTip++;
					_bWindowTopRedraw = true;
					_bFullRedraw = true;
					// Tips cycle through 16 pages and then start again from 0.
					if (_shActiveTip >= 16) {
						_shActiveTip = 0;
					}
				} else {
					if (keyCode == -4) {
						// Closing tips before the game has started leads to statistics (27)
						// instead of the main screen.
						if (_Day == 0 && _Ticks == 0) {
							_iSubQuerySceneId = SUB_SCN_GAME_STATISTICS;
						} else {
							_iSubQuerySceneId = SUB_SCN_GAME_MAINSCREEN;
						}
					} else {
						checkHelpUpDown(keyCode);
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Releasing any key stops continuous scrolling in the help and tips scenes.
	 */
	private static final void Game_keyReleased(int keyCode) {
		switch (_iSubSceneId) {
		case SUB_SCN_GAME_HELP:
		case SUB_SCN_GAME_HINTS:
			_pressedDirection = 0;
			break;
		}
	}
	
	private static final void Game_render(Graphics g) {
		if (_bConfirmation) {
			confirmationDialog(g);
			return;
		}
		// Sampled before the switch clears _iSubQuerySceneId, so the per-scene code below still
		// sees that this frame is the first one of a new scene; while paused no switch is made.
		boolean subSceneChanged = (_iSubQuerySceneId != 0) && !M._bPaused;
		// While paused a requested switch is held back and applied on the first unpaused frame.
		if (subSceneChanged) {
			switch (_iSubSceneId) {
			case SUB_SCN_GAME_MAINSCREEN:
				// Opening the in-game menu (60) from the main screen keeps the main screen active,
				// so returning to it needs no new init.
				if (_iSubQuerySceneId != SUB_SCN_GAME_MENU) {
					Game_mainScreen_deactivate();
				}
				break;
			case SUB_SCN_GAME_MAP:
				// Leaving the map drops its images so they can be reclaimed; Map_init is expected
				// to load them again.
				_imgMap = null;
				_imgHouses = null;
				break;
			case SUB_SCN_GAME_PERSONNEL:
				setWorkersSkils();
				break;
			case SUB_SCN_GAME_HELP:
				_HELP_TEXT = null;
				break;
			}
			_bFullRedraw = true;
			_iSubSceneId = _iSubQuerySceneId;
			_iSubQuerySceneId = 0;
			_lSceneTime = System.currentTimeMillis();
		}
		switch (_iSubSceneId) {
		case SUB_SCN_GAME_MAINSCREEN:
			if (subSceneChanged) {
				Game_mainScreen_init();
			}
			if (!M._bPaused) {
				Game_mainScreen_update(); // update
			}
			Game_mainScreen_render(g); // render
			break;
		case SUB_SCN_GAME_PRICES:
			if (subSceneChanged) {
				Prices_init();
			}
			if (!M._bPaused) {
				Prices_update();
			}
			Prices_render(g);
			break;
		case SUB_SCN_GAME_RECEPES:
			if (subSceneChanged) {
				Recepes_init();
			}
			if (!M._bPaused) {
				Recepes_update();
			}
			Recepes_render(g);
			break;
		case SUB_SCN_GAME_INGREDIENTS:
			if (subSceneChanged) {
				Ingredients_init();
			}
			if (!M._bPaused) {
				Ingredients_update();
			}
			Ingredients_render(g);
			break;
		case SUB_SCN_GAME_GOODS:
			if (subSceneChanged) {
				Goods_init();
			}
			if (!M._bPaused) {
				Goods_update();
			}
			Goods_render(g);
			break;
		case SUB_SCN_GAME_ADVERTISEMENT:
			if (subSceneChanged) {
				Advertisement_init();
			}
			if (!M._bPaused) {
				Advertisement_update();
			}
			Advertisement_render(g);
			break;
		case SUB_SCN_GAME_STATISTICS:
			if (!M._bPaused) {
				Statistics_update();
			}
			Statistics_render(g);
			break;
		case SUB_SCN_GAME_MAP:
			if (subSceneChanged) {
				Map_init();
			}
			Map_render(g);
			break;
		case SUB_SCN_GAME_MODERNIZATION:
			if (subSceneChanged) {
				Modernization_init();
			}
			if (!M._bPaused) {
				Modernization_update();
			}
			Modernization_render(g);
			break;
		case SUB_SCN_GAME_AUTOMATS:
			if (subSceneChanged) {
				AutomatsGame_init();
			}
			if (!M._bPaused) {
				AutomatsGame_update();
			}
			AutomatsGame_render(g);
			break;
		case SUB_SCN_GAME_PERSONNEL:
			if (subSceneChanged) {
				Personnel_init();
			}
			if (!M._bPaused) {
				Personnel_update();
			}
			Personnel_render(g);
			break;
		case SUB_SCN_GAME_HELP:
			if (subSceneChanged) {
				GameHelp_init();
			}
			if (!M._bPaused) {
				GameHelp_update();
			}
			GameHelp_render(g);
			break;
		case SUB_SCN_GAME_MENU:
			if (subSceneChanged) {
				SubMenu_init();
			}
			SubMenu_render(g);
			break;
		case SUB_SCN_PLUS_MINUS:
			if (subSceneChanged) {
				plusMinus_init();
			}
			plusMinus_render(g);
			break;
		case SUB_SCN_GAME_HINTS:
			if (subSceneChanged) {
				GameHints_init();
			}
			if (!M._bPaused) {
				GameHints_update();
			}
			GameHints_render(g);
			break;
		}
	}
	
	private static final void Prices_init() {
		// Skipped while changes are pending, so a reinit does not overwrite edits that have not
		// been accepted.
		if (!_bAcceptChanged) {
			int count = 0;
			// Goods have 12 slots and pizzas 10; only entries with a positive price become cells,
			// packed at the front. Text ids start at 74 for goods and 42 for pizzas, e.g. pizza 3
			// uses text 45.
			short[] data0 = new short[12];
			short[] data1 = new short[12];
			if (_bActiveTab) {
				for (int i = 0; i < 12; i++) {
					if (_GoodsPrice[i] > 0) {
						data0[count] = (short) (74 + i);
						data1[count++] = _GoodsPrice[i];
					}
				}
			} else {
				for (int i = 0; i < 10; i++) {
					if (_PizzaPrices[i] > 0) {
						data0[count] = (short) (42 + i);
						data1[count++] = _PizzaPrices[i];
					}
				}
			}
			// Only the first count entries are passed on, so empty slots never show as cells.
			copyData(bytesCopy(data0, 0, count), bytesCopy(data1, 0, count));
			// No priced entries gives -1, which key handling reads as an empty list.
			_shMaxCells = (short) (count - 1);
			_shActiveCell = 0;
			_shActiveOffset = 0;
		}
	}
	
	private static final void Prices_update() {
		if (_bTabChanged) {
			Prices_init();
			_bTabChanged = false;
			_bFullRedraw = true;
		}
		TwoWindowsTwoColumnsStructure_update();
	}
	
	private static final void Prices_render(Graphics g) {
		TwoWindowsTwoColumnsStructure_render(g);
	}
	
	private static final void Game_mainScreen_deactivate() {
	}
	
	private static final void Game_mainScreen_init() {
		_bHintRender = false;
	}
	
	private static final void Game_mainScreen_update() {
		// The hint shows only after 600 ms without icon movement; moving the cursor resets
		// _lSceneTime.
		if (System.currentTimeMillis() - _lSceneTime > 600) {
			_bHintRender = true;
		}
		updateArrivals();
		Pizzeria_update();
	}
	
	private static final void Game_mainScreen_render(Graphics g) {
		// render status bar
		if (_bFullRedraw || _iStatusBarRedraw > 0) {
			StatusBar_render(_graphBuffer);
			if (_bFullRedraw) {
				_graphBuffer.setClip(0, 0, 128, 172);
				IconsBar_render(_graphBuffer);
				// A full redraw also forces the icon layer and the titles, since the background
				// covers them.
				_bPartRedraw = true;
				_bRedrawTitleAndTabs = true;
			}

			if (_bRedrawTitleAndTabs) {
				WindowTitles_render(_graphBuffer);
				CommandBar_render(_graphBuffer);
				_bRedrawTitleAndTabs = false;
			}
		}
		
		// render image
		if (_bFullRedraw) {
			if (_bPizzaTab) {
				OutsideBuffered_render(_graphBuffer);
			} else {
				InsideBuffered_render(_graphBuffer);
			}
			_bFullRedraw = false;
		}
		
		// render icons
		if (_bPartRedraw) {
			g.setClip(0, 0, 128, 172);
			// The buffered image is copied first, and the icon highlights are drawn over it each
			// time.
			g.drawImage(_imgBuffer, 0, 0, 0);

			g.setColor(0xff2830);
			for (int j = 0; j < 10; j++) {
				// Icons with a problem get a red background; the active icon is skipped here and
				// drawn after with its own colour.
				if (_IconsProblems[j] && j != _shActiveIcon) {
					resetClip(g);
					g.fillRect(116, 1 + _iconsOffset[j], 11, 10);
					_renderSubImg(g, 1008 + j, 116, 1 + _iconsOffset[j], 0, RC_SCR);
				}
			}
			
			resetClip(g);
			int iconY = 1 + _iconsOffset[_shActiveIcon];
			if (_IconsProblems[_shActiveIcon]) {
				g.setColor(0x91268f);
			} else {
				g.setColor(0xffb400);
			}
			g.fillRect(116, iconY, 11, 10);
			_renderSubImg(g, 1008 + _shActiveIcon, 116, iconY, 0, RC_SCR);
			renderImage(g, 3, 127, _iconsOffset[_shActiveIcon] + 10 - 1, 8, RC_SCR);
			_bPartRedraw = false;

		}
		Pizzeria_render(g);
		
		// render hint
		if (_bHintRender && _bHintsActive) {
			int hintTextIdx = -1;
			switch (_shActiveIcon) {
			case 0:
				hintTextIdx = 114;
				break;
			case 1:
				hintTextIdx = 115;
				break;
			case 2:
				hintTextIdx = 116;
				break;
			case 3:
				hintTextIdx = 123;
				break;
			case 4:
				hintTextIdx = 124;
				break;
			case 5:
				hintTextIdx = 125;
				break;
			case 6:
				hintTextIdx = 126;
				break;
			case 7:
				hintTextIdx = 127;
				break;
			case 8:
				hintTextIdx = 128;
				break;
			case 9:
				hintTextIdx = 117;
				break;
			}
			// Every icon 0..9 has a hint index, so this test only guards against a value out of
			// range.
			if (hintTextIdx > 0) {
				short iconY = _iconsOffset[_shActiveIcon];
				int hintTextWidth = getTextWidth(_arrTexts[hintTextIdx], 3);
				// Centres the text on the icon; offset 6 is about half the icon height of 10.
				int hintTextY = iconY + 6 - _iFontHeight / 2;
				resetClip(g);
				g.setColor(0);
				// Black backing box ends left of the icon column at x=116, with the text drawn
				// right-aligned at x=111.
				g.fillRect(115 - hintTextWidth - 6, hintTextY, hintTextWidth + 4, _iFontHeight);
				renderText(g, hintTextIdx, 3, 111, hintTextY, Graphics.RIGHT, RC_SCR);
			}
			// Pushes the timer 1 s into the future, so after a redraw the hint returns only 1.6 s
			// later.
			_lSceneTime = System.currentTimeMillis() + 1000;
		}
	}
	
	/**
	 * Active tab lists this level's unlocked pizzas (price > 0) with their stock; the other tab
	 * lists locked ones with a cost of 100 times the base price, e.g. 37 gives 3700.
	 */
	private static final void Recepes_init() {
		int count = 0;
		short[] data0 = new short[10];
		short[] data1 = new short[10];
		
		if (_bActiveTab) {
			for (int i = 0; i < _PIZ_PER_LEVEL[_byLevel].length; i++) {
				byte pizzaIndex = _PIZ_PER_LEVEL[_byLevel][i];
				if (_PizzaPrices[pizzaIndex] > 0) {
					data0[count] = (short) (42 + pizzaIndex);
					data1[count++] = _PizzasQuantity[pizzaIndex];
				}
			}
		} else {
			for (int i = 0; i < _PIZ_PER_LEVEL[_byLevel].length; i++) {
				byte pizzaIndex = _PIZ_PER_LEVEL[_byLevel][i];
				if (_PizzaPrices[pizzaIndex] == 0) {
					data0[count] = (short) (42 + pizzaIndex);
					data1[count++] = (short) (100 * _PIZZAS_PRICES[pizzaIndex]);
				}
			}
		}
		// Full 10-slot arrays are passed here; only the first count entries are valid, and
		// _shMaxCells limits the cursor to them.
		copyData(data0, data1);
		
		_shMaxCells = (short) (count - 1);
		_shActiveCell = 0;
		_shActiveOffset = 0;
	}
	
	private static final void Recepes_update() {
		if (_bTabChanged) {
			Recepes_init();
			_bTabChanged = false;
			_bFullRedraw = true;
		}
		TwoWindowsTwoColumnsStructure_update();
	}
	
	private static final void Recepes_render(Graphics g) {
		TwoWindowsTwoColumnsStructure_render(g);
	}

	private static final void WindowTitles_render(Graphics g)
	  {
	    resetClip(g);

	    g.setColor(0x13137B);
	    g.fillRect(0, 10, 129, 10);
	    int newID = _iSubSceneId - 22;
	    int id;
	    int textWidth;
	    if (newID >= 0) //Sub scenes render their header image
	    {
	      _renderSubImg(g,
	        1008 + newID,
	        1,
	        10,
	        0,
	        RC_SCR);

	      textWidth = 70;
	      switch (_iSubSceneId)
	      {
	      case SUB_SCN_GAME_PRICES:
	        id = 114;
	        break;
	      case SUB_SCN_GAME_RECEPES:
	        id = 115;
	        break;
	      case SUB_SCN_GAME_INGREDIENTS:
	        id = 116;
	        break;
	      case SUB_SCN_GAME_GOODS:
	        id = 123;
	        break;
	      case SUB_SCN_GAME_ADVERTISEMENT:
	        id = 124;
	        break;
	      case SUB_SCN_GAME_STATISTICS:
	        id = 125;
	        break;
	      case SUB_SCN_GAME_MAP:
	        id = 126;
	        break;
	      case SUB_SCN_GAME_MODERNIZATION:
	        id = 127;
	        break;
	      case SUB_SCN_GAME_AUTOMATS:
	        id = 128;
	        break;
	      case SUB_SCN_GAME_PERSONNEL: // The title depends on the opened worker window
	        id = 117 + _shWorkerWindow;
	        break;
	      default:
	        id = T_CONTINUE_GAME;
	      }
	    }
	    else
	    {
	    	textWidth = 64;
	    	if(_bPizzaTab)
	    	{
	    		id = 129;
	    	}
	    	else
	    	{
	    		id = 130;
	    	}
	      
	    }

	    renderText(g, id, 3, textWidth, 15, 3, RC_SCR);

	    if ((newID >= 0) && (_iSubSceneId != SUB_SCN_GAME_MAP) && (_iSubSceneId != SUB_SCN_GAME_STATISTICS))
	    {
	    	g.setClip(0, 0, 128, 172);
	    	g.setColor(0x4E41C9);
	    	g.fillRect(0, 76, 129, 10);

	    	int textId1;
	    	int textId2;
	    	switch (_iSubSceneId)
	    	{
	    	case SUB_SCN_GAME_PRICES:
	    		textId1 = T_NAME;
	    		textId2 = T_PRICE;
	    		break;
	    	case SUB_SCN_GAME_RECEPES:
	    	case SUB_SCN_GAME_INGREDIENTS:
	    	case SUB_SCN_GAME_GOODS:
	    		textId1 = T_NAME;
	    		if (_bActiveTab)
	    			textId2 = T_QUANTITY;
	    		else
	    			textId2 = T_PRICE;
	    		break;
	    	case SUB_SCN_GAME_ADVERTISEMENT:
	    		textId1 = T_NAME;
	    		if (_bActiveTab)
	    			textId2 = -1;
	    		else
	    			textId2 = T_PRICE;
	    		break;
	    	case SUB_SCN_GAME_MODERNIZATION: 
	    	case SUB_SCN_GAME_AUTOMATS:
	    	{
	    		textId1 = T_NAME;
	    		if (_bActiveTab)
	    			textId2 = -1;
	    		else
	    			textId2 = T_PRICE;
	    		break;
	    	}
	    	case SUB_SCN_GAME_PERSONNEL: // The tabs depend on the opened worker window
	    		if (_shWorkerWindow > 0)
	    		{
	    			textId1 = T_WORKER_NAME;
	    			textId2 = T_WORKER_SALARY;
	    		}
	    		else
	    		{
	    			textId1 = -1;
	    			textId2 = -1;
	    		}
	    		break;
	    	default:
	    		textId1 = -1;
	    		textId2 = -1;
	    	}

	    	if (textId1 > 0) {
	    		renderText(g, textId1, 3, _iFontHeight, 86, 32, RC_SCR);
	    	}

	    	if (textId2 > 0)
	    		renderText(g,
	    				textId2,
	    				3,
	    				119,
	    				86,
	    				40,
	    				RC_SCR);
	    }
	  }

	private static final void Pizzeria_update()
	{
		// Rating and purchases together set the buy coefficient in steps of 19000, e.g. 38000 +
		// 5000 gives 2; integer division means anything below 19000 gives 0.
		_byBuyKooficient = (byte)((_iBuyRating + _iRating) / 19000);
		// Speed 0 runs no ticks, so the game stands still; speeds 1, 2 and 3 run 1, 3 and 10 ticks
		// per update.
		if (_GameSpeed > 0) {
			if (_GameSpeed == 3)
				_iTicksToRun = 10;
			else if (_GameSpeed == 2)
				_iTicksToRun = 3;
			else {
				_iTicksToRun = 1;
			}
			while (_iTicksToRun > 0)
			{
				Pizzeria_tick();
				_iTicksToRun -= 1;
			}

			_bPartRedraw = true;
		}
	}

	/**
	 * One game tick. Ten ticks make a game minute, and a day ends at tick 14400, where the tick
	 * counter wraps back to 0.
	 */
	private static final void Pizzeria_tick()
	{
		_Time = ((short)(_Time + 1));
		_Ticks += 1;
		if (_Time >= 10)
		{
			_iStatusBarRedraw |= 4;
			_Minutes = ((byte)(_Minutes + 1));
			// The door opens once per day, in the tick window 4350 to 12150; it is only redrawn
			// here when the outside view is showing.
			if ((!_bDoorOpen) && (_Ticks >= 4350) && (_Ticks <= 12150))
			{
				_bDoorOpen = true;
				if (_bPizzaTab)
					Door_render(_graphBuffer);
			}
			// Subtracting 10 instead of zeroing keeps any overshoot in the count.
			_Time = ((short)(_Time - 10));
			if (_Minutes >= 60)
			{
				_Hours = ((byte)(_Hours + 1));
				_Minutes = ((byte)(_Minutes - 60));

				setStrangers();

				// The hour wraps at 24 and the status bar gets its day redraw flag.
				if (_Hours >= 24)
				{
					_iStatusBarRedraw |= 2;
					_Hours = ((byte)(_Hours - 24));
				}
			}
		}

		Outside_update();

		Inside_update();

		Driver_update();
		// Bit 8 of the status bar flags marks the money display as stale; it is set whenever the
		// money changed during this tick.
		if (_Money != _LastMoney)
		{
			_LastMoney = _Money;
			_iStatusBarRedraw |= 8;
		}
		// Salaries are paid once, at tick 12150, the same tick the door window ends. Going
		// negative here ends the game with result 2.
		if (_Ticks == 12150) {
			_Money -= _iWorkersSalary;
			if (_Money < 0)
			{
				_iQuerySceneId = SCN_GAME_WINLOST;
				_byWictory = 2;
			}
		}
		// End of day: visitors are cleared, the door is closed and the workers are rebuilt from
		// the hired list before the day's checks run.
		if (_Ticks == 14400)
		{
			_Visitors = null;
			_Visitors = new Vector();
			_bDoorOpen = false;
			if (_bPizzaTab)
				Door_render(_graphBuffer);
			_Ticks = 0;
			_Time = 0;
			_bMustOut = false;
			_Workers = null;
			_Workers = new Vector();
			int workerIndex = 0;
			while (workerIndex < _WorkersUsed.length)
			{
				// Entries of 20 or more mark a worker who is not hired, because hiring subtracts
				// 20 and firing adds 20. Each hired worker gets an entry of {type + 1, 0 for male
				// or 1 for female, 0}.
				if (_WorkersUsed[workerIndex] < 20)
				{
					short[] resWorker = new short[3];
					resWorker[0] = ((short)(_WorkersUsed[workerIndex] + 1));
					if (_WORKER_SEX[workerIndex])
						resWorker[1] = 0;
					else
						resWorker[1] = 1;
					resWorker[2] = 0;
					_Workers.addElement(resWorker);
					_byWorkersWithoutTime++;
				}
				workerIndex++;
			}
			// The loop's increments are overwritten here; the count is just the number of workers
			// rebuilt.
			_byWorkersWithoutTime = ((byte)_Workers.size());
			_Money -= _iAdvertisement;
			_Day = ((byte)(_Day + 1));
			// Column 19 picks the level mode. In the normal mode, money in column 16 and rating in
			// column 17 win, and the day limit in column 2 is checked before bankruptcy. When
			// column 19 is 1, only the rating counts, and it is checked only on the final day.
			if (GAME_CONDITION[_byLevel][19] != 1) {
				if ((_Money >= GAME_CONDITION[_byLevel][16]) && (_iRating >= GAME_CONDITION[_byLevel][17]))
				{
					_iQuerySceneId = SCN_GAME_WINLOST;
					_byWictory = 0;
				}
				else if (_Day >= GAME_CONDITION[_byLevel][2])
				{
					_iQuerySceneId = SCN_GAME_WINLOST;
					_byWictory = 1;
				}
				else if (_Money < 0) {
					_iQuerySceneId = SCN_GAME_WINLOST;
					_byWictory = 2;
				}
			} else if (_Day == GAME_CONDITION[_byLevel][2]) {
				if (_iRating >= GAME_CONDITION[_byLevel][17]) {
					_iQuerySceneId = SCN_GAME_WINLOST;
					_byWictory = 0;
				} else {
					_iQuerySceneId = SCN_GAME_WINLOST;
					_byWictory = 3;
				}

			}

			// This day's closing money and rating are saved here for comparison on the next day.
			_iLastDayMoney = _Money;
			_iLastDayRating = _iRating;
		}
	}

	private final static void Pizzeria_render(Graphics g1)
	{
		int _offset = 0;

		setClip(g1, rc_pizzeria);

		if (_bPizzaTab)
			Outside_render(g1);
		else
			Inside_render(g1);
		// The computed offset is never read after this switch.
		switch (_GameSpeed) {
		case 2:
			_offset = 0;

			break;
		case 3:
			_offset = 0;

			break;
		default:
			_offset = 40;
		}
	}

	/**
	 * Only one source is kept at a time: either the vector or the first array is set, and the
	 * other is cleared.
	 */
	private static final void copyData(Vector data1, short[] data2)
	{
		_DataVector1 = null;
		_DataArray1 = null;
		_DataArray2 = null;
		_DataVector1 = data1; 
		_DataArray2 = data2;
	}

	private static final void copyData(short[] data1, short[] data2)
	{
		_DataArray1 = null;
		_DataArray2 = null;
		_DataVector1 = null;
		_DataArray1 = data1;
		_DataArray2 = data2;
	}

	/**
	 * Resets all per-game state to a new game. Array sizes match the tables: 20 workers, 7
	 * modernizations, 10 adverts, 10 pizzas, 12 goods, 22 ingredients.
	 */
	private static final void resetGameData()
	{
		_shActiveIcon = 0;
		_iWorkersSalary = 0;
		_Day = 0;
		_Hours = 0;
		_Minutes = 0;
		_bRedrawTitleAndTabs = true;
		_bConfirmation = false;
		_iAdvertisement = 0;
		_WorkersUsed = new byte[20];
		_Modernizated = new boolean[7];
		_Advertisement = new boolean['\n'];
		_IconsProblems = new boolean['\n'];
		_DataVector1 = new Vector();
		_RecepesVector1 = new Vector();
		_IndredientsVector1 = new Vector();
		_Ingredients = new boolean[22];
		_PizzasQuantity = new short['\n'];
		_GoodsQuantaty = new short['\f'];
		_Ingredients = new boolean[22];
		_PizzasQuantity = new short['\n'];
		// '4' is the character code 52, so this array has 52 entries, not 4.
		_IngredientsQuantity = new short['4'];
		_GoodsPrice = new short['\f'];
		_PizzaPrices = new short['\n'];
		_IngredientsList1 = new short[0];
		_Automats = new boolean[4];
		_DataArray1 = null;
		_DataArray2 = null;
		_DataVector1 = null;
		_GameSpeed = 1;
		_bActiveTab = false;
		_bPizzaTab = false;
		_WorkersSpeed = new byte[20];
		_WorkersMastery = new byte[20];
		_activeSetPos = 0;
		_byMax = 1;
		// Problem icons 7 and 9 start raised. Buying modernization 6 clears icon 7.
		_IconsProblems[7] = true;
		_IconsProblems[9] = true;
		System.gc();
	}

	private static final void confirmationInit()
	{
		int id = -1;
		switch (_iSubSceneId)
		{
		case SUB_SCN_GAME_MENU:
			if (MainMenu_Scenes[MainMenu_iCurrentIndex] == SUB_MENU_MAINMENU)
				id = T_QUIT_MENU;
			else
				id = T_QUIT_GAME;
			break;
		case SUB_SCN_GAME_PERSONNEL:
			if (_bActiveTab)
			{
				// Cell ids start at 131 for workers. The firing cost is 7*(37*speed^2 +
				// 43*mastery^2); speed 2 with mastery 1 costs 7*(148+43) = 1337.
				int workerIx = _DataArray1[_shActiveCell] - 131;
				if (_Money >= 7 * (_WorkersSpeed[workerIx] * _WorkersSpeed[workerIx] * 37 + _WorkersMastery[workerIx] * _WorkersMastery[workerIx] * 43))
					id = T_FIRED;
				else
					id = T_CANT_FIRE;
			}
			else if (_byMax <= workersTypeCount(_shActiveWorker))
				id = T_CANT_HIRE;
			else
				id = T_HIRE;
			break;
		case SUB_SCN_GAME_RECEPES:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = T_BUY_RECIPE;
				else
					id = T_NOT_ENOUGH_MONEY;
			}
			break;
		case SUB_SCN_GAME_INGREDIENTS:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = T_BUY_INGREDIENT;
				else
					id = T_NOT_ENOUGH_MONEY;
			}
			break;
		case SUB_SCN_GAME_GOODS:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = T_BUY_GOODS;
				else
					id = T_NOT_ENOUGH_MONEY;
			}
			break;
		case SUB_SCN_GAME_ADVERTISEMENT:
			if (_bActiveTab)
				id = T_SELL_ADVERTISEMENT;
			else
				id = T_BUY_ADVERTISEMENT;
			break;
		case SUB_SCN_GAME_MODERNIZATION:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = T_BUY_MODERNIZATION;
				else
					id = T_NOT_ENOUGH_MONEY;
			}
			break;
		case SUB_SCN_GAME_AUTOMATS:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = T_BUY_AUTOMAT;
				else
					id = T_NOT_ENOUGH_MONEY;
			}
			else id = T_SELL_AUTOMAT;
			break;
		}

		// These messages are refusals, so the right softkey carries no confirm action.
		if ((id == T_NOT_ENOUGH_MONEY) || (id == T_CANT_HIRE) || (id == T_CANT_FIRE))
			_bRightSoftkeyConfirmation = false;
		else {
			_bRightSoftkeyConfirmation = true;
		}

		// With no matching case, the help text is emptied and the confirmation flag is left
		// unchanged.
		if (id == -1) {
			_HELP_TEXT = new byte[0][0];
		} else {
			_HELP_TEXT = parseGameHelpText(_arrTexts2[id], 106);
			_bConfirmation = true;
		}

		playSound(4);

		_bFullRedraw = true;
	}

	private static final void confirmationDialog(Graphics g)
	{
		if (_bFullRedraw)
		{
			resetClip(g);

			g.drawImage(_imgBuffer, 0, 0, 0);

			g.setColor(0);
			g.fillRect(10, 10, RC_SCR[2] - 20, RC_SCR[3] - 20);

			// The text block is centered vertically using the total text height measured earlier.
			int Y = RC_SCR[3] / 2 - _TEXT_HEIHT_GLOBAL / 2;
			int i = 0;
			while (i < _HELP_TEXT.length)
			{
				renderText(g,
						_HELP_TEXT[i],
						3,
						RC_SCR[2] / 2,
						Y,
						1,
						RC_SCR);

				Y += _iFontHeight;
				i++;
			}

			CommandBar_render(g);

			_bFullRedraw = false;
		}
	}

	private static final void confirmAccepted()
	{
		switch (_iSubSceneId)
		{
		case SUB_SCN_GAME_PERSONNEL:
			if (!_bActiveTab)
			{
				if (_byMax > 
				workersTypeCount(_shActiveWorker)) {
					int cellId = _DataArray1[_shActiveCell] - 131;
					// Hiring subtracts 20 from the entry to bring it under 20, which the
					// end-of-day rebuild reads as hired. Firing adds the 20 back.
					_WorkersUsed[cellId] = ((byte)(_WorkersUsed[cellId] - 20));

					removeAndSort(true);

					// Near closing time (tick 12000 or later) a new hire does not appear until the
					// next day's rebuild.
					if (_Ticks < 12000)
					{
						short[] tmp = new short[3];
						tmp[0] = ((short)(_shActiveWorker + 1));
						if (_WORKER_SEX[cellId])
							tmp[1] = 0;
						else
							tmp[1] = 1;
						_Workers.addElement(tmp);
						_byWorkersWithoutTime++;
					}

				}

			}
			else
			{
				int fCellId = _DataArray1[_shActiveCell] - 131;
				_WorkersUsed[fCellId] = ((byte)(_WorkersUsed[fCellId] + 20));
				_Money -= 7 * (_WorkersSpeed[fCellId] * _WorkersSpeed[fCellId] * 37 + _WorkersMastery[fCellId] * _WorkersMastery[fCellId] * 43);
				_iStatusBarRedraw |= 8;

				int people = 0;
				// Firing matches each worker type to a visitor kind in slot 7, and sets slot 20 of
				// those visitors to 9990. Type 2 falls through into case 3 with no effect, which
				// is harmless.
				switch (_shActiveWorker + 1)
				{
				case 4:
					people = 11;
					break;
				case 1:
					people = 10;
					break;
				case 2:
					people = 9;
				case 3:
				}

				if (people > 0) {
					for (int i = 0; i < _Visitors.size(); i++)
					{
						short[] a = (short[])_Visitors.elementAt(i);
						if (a[7] == people)
							a[20] = 9990;
					}
				}
				removeAndSort(true);
			}
			break;
		case SUB_SCN_GAME_RECEPES:
			if (!_bActiveTab) {
				int pizzaId = _DataArray1[_shActiveCell] - 42;
				// Catalogue prices are in hundreds, so pizza 0 costs 3700. Half of what is paid
				// goes into the buy rating.
				_Money -= 100 * _PIZZAS_PRICES[pizzaId];
				_iBuyRating += 100 * _PIZZAS_PRICES[pizzaId] / 2;
				removeAndSort(true);
				// Ingredient indices from the recipe are offset by 52 to get text and cell ids.
				// Each missing ingredient is queued only once and raises problem icon 2.
				for (int i = 0; i < _PIZ_INGR[pizzaId].length; i++)
				{
					short ingredientIx = _PIZ_INGR[pizzaId][i];
					int idIngredient = ingredientIx + 52;
					if (!_Ingredients[ingredientIx]) {
						boolean doAdd = true;
						for (int index = 0; index < _IndredientsVector1.size(); index++)
						{
							short idn = ((Short)_IndredientsVector1.elementAt(index)).shortValue();
							if (idn == idIngredient)
							{
								doAdd = false;
								break;
							}

						}

						if (doAdd) {
							_IconsProblems[2] = true;
							_IndredientsVector1.addElement(new Short((short)idIngredient));
						}
					}

				}

				_PizzaPrices[pizzaId] = _PIZZAS_PRICES[pizzaId];
				_iStatusBarRedraw |= 8;
				_IconsProblems[0] = true;
			}
			break;
		case SUB_SCN_GAME_INGREDIENTS:
			if (!_bActiveTab) {
				int iId = ((Short)_DataVector1.elementAt(_shActiveCell)).shortValue() - 52;
				_Money -= 100 * _INGRIDIENTS_PRICES[iId];
				_iBuyRating += 100 * _INGRIDIENTS_PRICES[iId] / 2;
				removeAndDiscrease();
				_Ingredients[iId] = true;
				// The ingredient list is rebuilt in index order from the owned flags, so it stays
				// sorted and holds no duplicates.
				short[] tmp = new short[22];
				int offset = 0;
				for (int i = 0; i < 22; i++)
				{
					if (_Ingredients[i])
						tmp[(offset++)] = ((short)(i + 52));

				}

				_iStatusBarRedraw |= 8;

				_IngredientsList1 = null;

				_IngredientsList1 = bytesCopy(tmp, 0, offset);
			}
			break;
		case SUB_SCN_GAME_GOODS:
			if (!_bActiveTab) {
				int cId = _DataArray1[_shActiveCell] - 74;
				_Money -= 100 * _GOODS_PRICES[cId];
				_iBuyRating += 100 * _GOODS_PRICES[cId] / 2;
				removeAndSort(true);
				_GoodsPrice[cId] = _GOODS_PRICES[cId];
				_iStatusBarRedraw |= 8;
				_IconsProblems[0] = true;
			}
			break;
		case SUB_SCN_GAME_ADVERTISEMENT:
			if (!_bActiveTab)
			{
				// Advert cells start at id 211. The daily cost adds to the total billed each day,
				// and twice the price adds to the rating.
				int idAd = _DataArray1[_shActiveCell] - 211;
				_Advertisement[idAd] = true;
				_iAdvertisement += _DataArray2[_shActiveCell];
				_iBuyRating += 2 * _DataArray2[_shActiveCell];
				removeAndSort(true);
			}
			else {
				// Cancelling an advert still charges its full price once, on top of removing it
				// from the daily total.
				int idAd = _DataArray1[_shActiveCell] - 211;

				_Advertisement[idAd] = false;
				_iStatusBarRedraw |= 8;
				_iBuyRating -= 2 * _ADVERTISEMENT_PRICE[idAd];
				removeAndSort(false);

				_iAdvertisement -= _ADVERTISEMENT_PRICE[idAd];
				_Money -= _ADVERTISEMENT_PRICE[idAd];
			}

			break;
		case SUB_SCN_GAME_MODERNIZATION:
			if (!_bActiveTab)
			{
				short idMod = _DataArray1[_shActiveCell];
				_Money -= _DataArray2[_shActiveCell];
				_Modernizated[(idMod - 151)] = true;
				if (idMod - 151 == 0) {
					_byMax = 2;
					checkAllNeededProblems(SUB_SCN_GAME_PERSONNEL);
				} else if (idMod - 151 == 6) {
					_IconsProblems[7] = false;
				}

				// The first modernization adds its full 32000 to the rating; the others add half
				// of what was paid.
				if (idMod - 151 == 0)
					_iBuyRating += MODERNIZATION_COSTS[(idMod - 151)];
				else {
					_iBuyRating += _DataArray2[_shActiveCell] / 2;
				}

				removeAndSort(true);

				_iStatusBarRedraw |= 8;
			}
			break;
		case SUB_SCN_GAME_MENU:
			Game_deactivate();
			if (MainMenu_Scenes[MainMenu_iCurrentIndex] == SUB_MENU_MAINMENU)
			{
				try
				{
					MainMenu_init();
				}
				catch (Exception localException) {
					localException.printStackTrace();
				}
				_iQuerySceneId = SCN_MAIN_MENU;
			}
			else
			{
				_iQuerySceneId = SCN_EXIT;
			}
			break;
		case SUB_SCN_GAME_AUTOMATS:
			if (!_bActiveTab)
			{
				short idMod = _DataArray1[_shActiveCell];
				_Money -= _DataArray2[_shActiveCell];
				_iBuyRating += _DataArray2[_shActiveCell] / 2;
				_Automats[(idMod - 109)] = true;
				_iStatusBarRedraw |= 8;
				removeAndSort(true);
			}
			else
			{
				int autId = _DataArray1[_shActiveCell] - 109;
				// Selling an automat refunds half its price and takes the same amount off the
				// rating.
				_Money += AUTOMATS_PRICES[autId] / 2;
				_iBuyRating -= AUTOMATS_PRICES[autId] / 2;
				_Automats[autId] = false;
				_iStatusBarRedraw |= 8;
				removeAndSort(false);
			}

		}

		_bFullRedraw = true;
	}

	/**
	 * Keeps the selected cell inside a 7-row window, paging by 7 rows and clamping the offset to
	 * between 0 and _shMaxCells - 6.
	 */
	private static final void TwoWindowsTwoColumnsStructure_update()
	{
		if (_bFullRedraw)
		{
			_bRedrawCell = false;
			_bWindowTopRedraw = (_bWindowBottomRedraw = true);
			_shPrevActiveCell = _shActiveCell;
		}

		if ((_shActiveCell - _shActiveOffset < 0) && (_shActiveCell >= 0))
		{
			if (_shActiveCell == 0) {
				_shActiveOffset = 0;
			} else {
				_shActiveOffset = ((short)(_shActiveOffset - 7));
				if (_shActiveOffset < 0) {
					_shActiveOffset = 0;
				}
			}
			_bWindowBottomRedraw = true;
		}

		if (_shActiveCell - _shActiveOffset >= 6 + 1)
		{
			if (_shActiveCell == _shMaxCells) {
				_shActiveOffset = ((short)(_shMaxCells - 6));
			}
			else
			{
				_shActiveOffset = ((short)(_shActiveOffset + 7));
				if (_shMaxCells - _shActiveOffset < 6)
					_shActiveOffset = ((short)(_shMaxCells - 6));
			}
			_bWindowBottomRedraw = true;
		}

		// With at least 6 cells, the window is never left showing fewer than 6 rows below the
		// offset.
		if ((_shMaxCells - _shActiveOffset < 6) && (_shMaxCells >= 6))
		{
			_shActiveOffset = ((short)(_shMaxCells - 6));
			_bWindowBottomRedraw = true;
		}

		if (!_bDataChanged)
			_shPrevActiveCell = _shActiveCell;
	}


	/**
	 * The static parts are drawn into the off-screen buffer first; the buffer is then copied to
	 * the canvas, and the scroll thumb, the disabled arrows and the highlighted cell are drawn
	 * over it.
	 */
	private static final void TwoWindowsTwoColumnsStructure_render(Graphics _graphCanvas) {
		if (_bWindowTopRedraw || _bPartRedraw) {
			Window_render_top(_graphBuffer);
		}
		if (_bWindowBottomRedraw) {
			Window_render_bottom(_graphBuffer);
			// scroll arrows
			_renderSubImg(_graphBuffer, ID_SUBIMG_IMG_SLIDER_WHITE_UP, 122, 87, 0, RC_SCR);
			_renderSubImg(_graphBuffer, ID_SUBIMG_IMG_SLIDER_WHITE_DOWN, 122, 150, 32, RC_SCR);
			// Records the cell that is highlighted at the time of the redraw, so a later selection
			// change knows which cell to repaint as unselected.
			_shPrevActiveCell = _shActiveCell;
			_bDataChanged = false;
		}
		if (_bFullRedraw || _iStatusBarRedraw > 0) {
			StatusBar_render(_graphBuffer);
		}
		if (_bFullRedraw) {
			WindowTitles_render(_graphBuffer);
			CommandBar_render(_graphBuffer);
			TabButtons_render(_graphBuffer);
			_bFullRedraw = false;
			_bPartRedraw = true;
		}
		// The old highlight is cleared only in the buffer, so the next copy of the buffer to the
		// canvas shows it as a plain cell.
		if (_bDataChanged && _shPrevActiveCell != _shActiveCell) {
			// repaint the previously selected cell in the buffer
			byte _bCellIx = (byte)(_shPrevActiveCell - _shActiveOffset);
			if (_shMaxCells >= 0) {
				Cell_render(_graphBuffer, _shActiveOffset, _bCellIx, (byte)2);
			}
			_shPrevActiveCell = _shActiveCell;
			_bDataChanged = false;
		}
		if (_bPartRedraw) {
			resetClip(_graphCanvas);
			_graphCanvas.drawImage(_imgBuffer, 0, 0, 0);
			if (_shMaxCells > 0) {
				// scroll bar thumb
				resetClip(_graphCanvas);
				_graphCanvas.setColor(255);
				// The thumb moves over 39 pixels in proportion to the selection, for example cell
				// 3 of 6 puts it at 94 + 19 = 113. It is drawn only when there are at least two
				// cells, which also avoids dividing by zero.
				_graphCanvas.fillRect(122, 94 + 39 * _shActiveCell / _shMaxCells, 6, 10);
			}
			if (_shActiveCell <= 0) {
				_renderSubImg(_graphCanvas, ID_SUBIMG_IMG_SLIDER_GRAY_UP, 122, 87, 0, RC_SCR);
			}
			if (_shActiveCell >= _shMaxCells) {
				_renderSubImg(_graphCanvas, ID_SUBIMG_IMG_SLIDER_GRAY_DOWN, 122, 150, 32, RC_SCR);
			}
		}
		if ((_bRedrawCell || _bPartRedraw) && _shMaxCells >= 0) {
			byte _bCellIx = (byte)(_shActiveCell - _shActiveOffset);
			if (_shMaxCells >= 0) {
				Cell_render(_graphCanvas, _shActiveOffset, _bCellIx, (byte)1);
			}
			_bRedrawCell = false;
			_bPartRedraw = false;
		}
	}
	
	/**
	 * On the stock tab, the list shows the quantities held and is rebuilt only when no unaccepted
	 * edits are pending. On the purchase tab, it shows each price multiplied by 100.
	 */
	private static final void Ingredients_init() {
		if (_bActiveTab == true) {
			if (_bAcceptChanged == false) {
				final int LENGTH = _IngredientsList1.length;
				final short[] VALUES = new short[LENGTH];
				for (int _iCounter = 0; _iCounter < LENGTH; _iCounter++) {
					// Ingredient identifiers start at 52; subtracting 52 gives the index into the
					// quantity and price tables.
					VALUES[_iCounter] = _IngredientsQuantity[_IngredientsList1[_iCounter] - 52];
				}
				copyData(_IngredientsList1, VALUES);
				_shMaxCells = (short)(LENGTH - 1);
				_shActiveCell = 0;
				_shActiveOffset = 0;
			}
		} else {
			final int LENGTH = _IndredientsVector1.size();
			final short[] VALUES = new short[LENGTH];
			for (int _iCounter = 0; _iCounter < LENGTH; _iCounter++) {
				VALUES[_iCounter] = (short)(100 * _INGRIDIENTS_PRICES[((Short)_IndredientsVector1.elementAt(_iCounter)).shortValue() - 52]);
			}
			copyData(_IndredientsVector1, VALUES);
			_shMaxCells = (short)(_IndredientsVector1.size() - 1);
			_shActiveCell = 0;
			_shActiveOffset = 0;
		}
	}
	
	private static final void Ingredients_update() {
		if (_bTabChanged) {
			Ingredients_init();
			_bTabChanged = false;
			_bFullRedraw = true;	
		}
		TwoWindowsTwoColumnsStructure_update();		
	}
	
	private static final void Ingredients_render(Graphics _graphCanvas) {
		TwoWindowsTwoColumnsStructure_render(_graphCanvas);
	}
	
	private static final void Goods_init() {
		if (_bAcceptChanged == false) {
			// Only goods for the current level are listed. Those with a price set appear on the
			// active tab, and those with a price of zero appear on the other tab with their base
			// price multiplied by 100.
			final int LENGTH = _GOODS_PER_LEVEL[_byLevel].length;
			int _iValuesIX = 0;
			final short[] TITLES = new short[LENGTH];
			final short[] VALUES = new short[LENGTH];
			if (_bActiveTab == true) {
				for (int _iCounter = 0; _iCounter < LENGTH; _iCounter++) {
					short _sGoodId = _GOODS_PER_LEVEL[_byLevel][_iCounter];
					if (_GoodsPrice[_sGoodId] > 0) {
						TITLES[_iValuesIX] = (short)(_sGoodId + 74);
						VALUES[_iValuesIX++] = _GoodsQuantaty[_sGoodId];
					}
				}
			} else {
				for (int _iCounter = 0; _iCounter < LENGTH; _iCounter++) {
					short _sGoodId = _GOODS_PER_LEVEL[_byLevel][_iCounter];
					if (_GoodsPrice[_sGoodId] == 0) {
						TITLES[_iValuesIX] = (short)(_sGoodId + 74);
						VALUES[_iValuesIX++] = (short)(100 * _GOODS_PRICES[_sGoodId]);
					}
				}
			}
			// The arrays are cut to the number of matching entries, so an empty result gives a
			// maximum cell index of -1.
			copyData(bytesCopy(TITLES, 0, _iValuesIX), bytesCopy(VALUES, 0, _iValuesIX));
			_shMaxCells = (short)(_iValuesIX - 1);
			_shActiveCell = 0;
			_shActiveOffset = 0;
		}
	}
	
	private static final void Goods_update() {
		if (_bTabChanged) {
			Goods_init();
			_bTabChanged = false;
			_bFullRedraw = true;	
		}
		TwoWindowsTwoColumnsStructure_update();	
	}
	
	private static final void Goods_render(Graphics _graphCanvas) {
		TwoWindowsTwoColumnsStructure_render(_graphCanvas);
	}
	
	private static final void Statistics_update() {
		if (_bTabChanged) {
			_bFullRedraw = true;
			_bTabChanged = false;
		}
	}
	
	private static final void Statistics_render(Graphics _graphCanvas) {
		if (_bFullRedraw == true) {
			WindowTitles_render(_graphCanvas);
			StatusBar_render(_graphCanvas);
			CommandBar_render(_graphCanvas);
			TabButtons_render(_graphCanvas);
			resetClip(_graphCanvas);
			final int START_Y = 21;
			_graphCanvas.setColor(m_clrsMan[5][0]);
			_graphCanvas.fillRect(0, 20, 128, 130);
			final int HEIGHT = _iFontHeight - 1;
			if (_bActiveTab == true) { // ratings and daily figures
				int _iTitleY = START_Y + _iFontHeight;
				final int RATINGS_HEIGHT = HEIGHT * 3 + 4;
				_graphCanvas.setColor(255);
				_graphCanvas.fillRect(3, _iTitleY, 122, RATINGS_HEIGHT);
				_graphCanvas.setColor(0);
				_graphCanvas.drawLine(3, _iTitleY + RATINGS_HEIGHT, 125, _iTitleY + RATINGS_HEIGHT);
				_graphCanvas.drawLine(125, _iTitleY, 125, _iTitleY + RATINGS_HEIGHT);

				_graphCanvas.setColor(8421504);
				_graphCanvas.fillRect(5, _iTitleY + 2, 118 - OFFSETIC, RATINGS_HEIGHT - 4);
				_graphCanvas.setColor(0);
				_graphCanvas.drawLine(5, _iTitleY + 2, 123 - OFFSETIC - 1, _iTitleY + 2);
				_graphCanvas.drawLine(5, _iTitleY + 2, 5, _iTitleY + RATINGS_HEIGHT - 2 - 1);
				
				_graphCanvas.setColor(255);
				_graphCanvas.fillRect(3, _iTitleY + RATINGS_HEIGHT + 2, 122, 150 - _iTitleY - RATINGS_HEIGHT - 4);
				_graphCanvas.setColor(0);
				_graphCanvas.drawLine(3, 148, 125, 148);
				_graphCanvas.drawLine(125, _iTitleY + RATINGS_HEIGHT + 2, 125, 148);
				
				int _iParamsY = _iTitleY + RATINGS_HEIGHT + 2;
				final int WIDTH = 118 - OFFSETIC - 1;
				_iTitleY += 3;
				// rivals
				renderStatisticLine(_graphCanvas, _iRivalRatingFirst, _iTitleY, HEIGHT, WIDTH, GAME_CONDITION[_byLevel][14]);
				_iTitleY += HEIGHT;
				renderStatisticLine(_graphCanvas, _iRivalRatingSecond, _iTitleY, HEIGHT, WIDTH, GAME_CONDITION[_byLevel][15]);
				
				// own
				renderStatisticLine(_graphCanvas, _iRating, _iTitleY + HEIGHT, HEIGHT, WIDTH, 0);
				StatisticsFeatures_render(_graphCanvas, T_STATISTICS_1, Integer.toString(_Money - _iLastDayMoney), 4, _iParamsY);
				_iParamsY += _iFontHeight;
				StatisticsFeatures_render(_graphCanvas, T_STATISTICS_2, Integer.toString(_iWorkersSalary), 4, _iParamsY);
				_iParamsY += _iFontHeight;
				StatisticsFeatures_render(_graphCanvas, T_STATISTICS_3, Integer.toString(_iAdvertisement), 4, _iParamsY);
				_iParamsY += _iFontHeight;
				
				// rating change in hundredths of a percent, shown as a signed decimal
				final int _iNumber = (_iRating - _iLastDayRating) / 10;
				String strute = Integer.toString(Math.abs(_iNumber));
				// Padding to at least three digits keeps one digit before the decimal point, so a
				// value of 7 shows as "0.07" rather than ".7".
				while (strute.length() < 3) {
					strute = "0" + strute;
				}
				strute = strute.substring(0, strute.length() - 2) + "." + strute.substring(strute.length() - 2, strute.length());
				strute = ((_iNumber < 0)? "-": ((_iNumber > 0)? "+": "")) + strute;
				StatisticsFeatures_render(_graphCanvas, T_STATISTICS_4, strute + "%", 4, _iParamsY);
				
				renderText(_graphCanvas, T_TAX, 3, 4, 21, 0, RC_SCR);
				renderText(_graphCanvas, Str2Text((100 - _byTax) + "%"), 3, 124, 21, 8, RC_SCR);
			} else { // level goals
				int START_Y_HEIGHT_DIV_2;
				if (GAME_CONDITION[_byLevel][19] == 1) {
					START_Y_HEIGHT_DIV_2 = 86 - (_iFontHeight << 1) - _iFontHeight / 2;
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][2]), T_KEEP_MONEY_RATING, START_Y_HEIGHT_DIV_2);
					START_Y_HEIGHT_DIV_2 += (_iFontHeight << 1) + _iFontHeight / 2;
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][17]/1000) + "%", T_WIN_RATING, START_Y_HEIGHT_DIV_2);
				} else {
					START_Y_HEIGHT_DIV_2 = START_Y + (_iFontHeight * 3);
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][16]), T_WIN_MONEY, START_Y_HEIGHT_DIV_2);
					START_Y_HEIGHT_DIV_2 += (_iFontHeight << 1) + _iFontHeight / 2;
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][17]/1000) + "%", T_WIN_RATING, START_Y_HEIGHT_DIV_2);
					START_Y_HEIGHT_DIV_2 += (_iFontHeight << 1) + _iFontHeight / 2;
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][2]), T_WIN_DAYS, START_Y_HEIGHT_DIV_2);
				}
			}
			_bFullRedraw = false;
		}
	}
	
	/**
	 * Inserts a value into an ascending array and returns a new array one longer; if the value is
	 * already present, the same input array is returned unchanged, so callers can compare
	 * references to detect a duplicate.
	 */
	public static final short[] addAndSort(short[] _shValues, int _iValue) {
		final int LENGTH = _shValues.length;
		final short[] NEW_VALUES = new short[LENGTH + 1];
		boolean _bIsNew = true;
		int _iOldValueIx = 0;
		int _iNewValueIx = 0;
		while (_iNewValueIx < NEW_VALUES.length) {
			// A match ends the scan at once, leaving the new array partly filled; it is dropped
			// because the original array is returned.
			if (_iOldValueIx < LENGTH && _iValue == _shValues[_iOldValueIx]) {
				_bIsNew = false;
				break;
			}
			if (_iOldValueIx < LENGTH && _iValue > _shValues[_iOldValueIx]) {
				NEW_VALUES[_iNewValueIx++] = _shValues[_iOldValueIx++]; 
			} else {
				// Once the insertion point is found, the rest of the old array is copied after the
				// new value, which fills the new array and ends the outer loop.
				NEW_VALUES[_iNewValueIx++] = (short)_iValue;
				for (int _iRestIx = _iOldValueIx; _iRestIx < LENGTH; _iRestIx++) {
					NEW_VALUES[_iNewValueIx++] = _shValues[_iRestIx];
				}
			}
		}
		return (_bIsNew == false)? _shValues: NEW_VALUES;
	}

	/**
	 * Drops the active cell from the data arrays; the value array is rebuilt only when the flag is
	 * set, otherwise it keeps its old length. The arrays must hold at least one element, since the
	 * new length is one less.
	 */
	private static final void removeAndSort(boolean _bSort) {
		final int LENGTH = _DataArray1.length;
		final short[] NEW_VALUES1 = new short[LENGTH - 1];
		final short[] NEW_VALUES2 = new short[LENGTH - 1];
		int _iNewValueIx = 0;
		for (int _iIDVar = 0; _iIDVar < LENGTH; _iIDVar++) {
			if (_iIDVar != _shActiveCell) {
				NEW_VALUES1[_iNewValueIx] = _DataArray1[_iIDVar]; 
				if (_bSort) {
					NEW_VALUES2[_iNewValueIx] = _DataArray2[_iIDVar];
				}
				_iNewValueIx++;
			}
		}
		_DataArray1 = NEW_VALUES1;
		if (_bSort) {
			_DataArray2 = NEW_VALUES2;
		}
		// go back one page of seven cells
		if (_shActiveOffset > 0 && (_shActiveOffset % 7) == 1) {
			_shActiveOffset -= 7;
		}
		_shMaxCells--;
		// The selection moves up one row and is then clamped to the range from 0 to the new last
		// cell index.
		_shActiveCell--;
		if (_shActiveCell < 0) {
			_shActiveCell = 0;
		}
		if (_shActiveCell > _shMaxCells) {
			_shActiveCell = _shMaxCells;
		}
		_bWindowBottomRedraw = true;
		_bWindowTopRedraw = true;
	}


	/**
	 * Raises the value of the active cell for the current sub-scene. The deep flag selects the
	 * small step, and the other flag the large one.
	 */
	private static final void increaseValue(boolean _bDeep) {
		int _iMaxQuantaty = 0;
		final int MAX_QUANTITY = 32000;
		// The headroom below the cap of 32000 is computed before the switch; the purchase cases
		// use it as their upper limit, taking at most 100 or 1000 ingredient units and at most 10
		// or 100 goods.
		if (_DataArray2 != null && _DataArray2.length > _shActiveCell) {
			_iMaxQuantaty = MAX_QUANTITY - _DataArray2[_shActiveCell];
			if (_iMaxQuantaty < 0) {
				_iMaxQuantaty = 0;
			}
		}
		switch (_iSubSceneId) {
			case SUB_SCN_GAME_PRICES:
				if (_bDeep) {
					_DataArray2[_shActiveCell]++;
				} else {
					_DataArray2[_shActiveCell] += 10;
				}
				// The check runs after the increment because the short can pass 32000 by up to 10
				// here.
				if (_DataArray2[_shActiveCell] > MAX_QUANTITY) {
					_DataArray2[_shActiveCell] = MAX_QUANTITY;
				}
				_bDataChanged = _bAcceptChanged = true;
			break;
			case SUB_SCN_GAME_INGREDIENTS:
				// Buying is allowed only on the purchase tab and only while money is above zero.
				if (_bActiveTab && _Money > 0) {
					int _iListIntegerIx = _DataArray1[_shActiveCell] - 52;
					_iMaxQuantaty = _bDeep? Math.min(100, _iMaxQuantaty): Math.min(1000, _iMaxQuantaty);
					buyUnits(_INGRIDIENTS_PRICES[_iListIntegerIx], _IngredientsQuantity[_iListIntegerIx], _iMaxQuantaty);
					_bDataChanged = _bAcceptChanged = true;
				}
			break;
			case SUB_SCN_GAME_GOODS:
				if (_bActiveTab && _Money > 0) {
					final int _iListIntegerIx = _DataArray1[_shActiveCell] - 74;
					_iMaxQuantaty = _bDeep? Math.min(10, _iMaxQuantaty): Math.min(100, _iMaxQuantaty);
					buyUnits(_GOODS_PRICES[_iListIntegerIx], _GoodsQuantaty[_iListIntegerIx], _iMaxQuantaty);
					_bDataChanged = _bAcceptChanged = true;
				}
			break;
			case SUB_SCN_GAME_PERSONNEL:
				if (_shWorkerWindow == 0) {
					// Worker selection wraps around the five worker icons, so stepping right from
					// the last icon returns to the first.
					if (++_shActiveWorker >= 5) {
						_shActiveWorker = 0;
					}
					_bPartRedraw = true;
				}
			break;
		}
		_bRedrawCell = true;
	}
	
	/**
	 * Lowers the value of the active cell. In case 22 a price never drops below the base price of
	 * the item; a large step of 10 that would go below it is clamped to that base price.
	 */
	private static final void discreaseValue(boolean _bDeep) {
		switch (_iSubSceneId) {
			case SUB_SCN_GAME_PRICES: {
				final short _shMinPrice;
				if (_bActiveTab) {
					// Goods identifiers start at 74 and pizza identifiers start at 42; subtracting
					// these gives the index into the price tables.
					_shMinPrice = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
				} else {
					_shMinPrice = _PIZZAS_PRICES[_DataArray1[_shActiveCell] - 42];
				}
				if (_shMinPrice < _DataArray2[_shActiveCell]) {
					if (_bDeep) {
						_DataArray2[_shActiveCell]--;
					} else {
						_DataArray2[_shActiveCell] -= 10;
						if (_shMinPrice > _DataArray2[_shActiveCell]) {
							_DataArray2[_shActiveCell] = _shMinPrice;
						}
					}
					_bDataChanged = _bAcceptChanged = true;
				}	
			break;
			}
			case SUB_SCN_GAME_INGREDIENTS:
				if (_bActiveTab) {
					final int _iListIntegerIx = _DataArray1[_shActiveCell] - 52;
					final int _iStep = _bDeep? 100: 1000;
					sellUnits(_INGRIDIENTS_PRICES[_iListIntegerIx], _IngredientsQuantity[_iListIntegerIx], _iStep);
					_bDataChanged = _bAcceptChanged = true;
				}
			break;
			case SUB_SCN_GAME_GOODS: {
				if (_bActiveTab) {
					final int _iListIntegerIx = _DataArray1[_shActiveCell] - 74;
					final int _iStep = _bDeep? 10: 100;
					sellUnits(_GOODS_PRICES[_iListIntegerIx], _GoodsQuantaty[_iListIntegerIx], _iStep);
					_bDataChanged = _bAcceptChanged = true;
				}
			break;
			}
			case SUB_SCN_GAME_PERSONNEL:
				if (_shWorkerWindow == 0) {
					if (--_shActiveWorker < 0) {
						_shActiveWorker = 4;
					}
					_bPartRedraw = true;
				}
			break;
		}
		_bRedrawCell = true;
	}
	
	/**
	 * Writes the edited values back to the game tables, but only where they differ from the stored
	 * value. Ingredients and goods quantities are written back only on the active tab. The accept
	 * flag is cleared in every case.
	 */
	private static final void acceptChanges() {
		switch (_iSubSceneId) {
			case SUB_SCN_GAME_PRICES:
				if (_bActiveTab) {
					for (int _iCounter = 0; _iCounter < _DataArray1.length; _iCounter++) {
						final int _iN = _DataArray1[_iCounter] - 74;
						if (_DataArray2[_iCounter] - _GoodsPrice[_iN] != 0) {
							_GoodsPrice[_iN] = _DataArray2[_iCounter];
						}
					}
				} else {
					for (int _iCounter = 0; _iCounter < _DataArray1.length; _iCounter++) {
						final int ixs = _DataArray1[_iCounter] - 42;
						if (_DataArray2[_iCounter] - _PizzaPrices[ixs] != 0) {
							_PizzaPrices[ixs] = _DataArray2[_iCounter];
						}
					}
				}
			break;
			case SUB_SCN_GAME_INGREDIENTS:
				if (_bActiveTab) {
					for (int _iCounter = 0; _iCounter < _DataArray1.length; _iCounter++) {
						final int _iN = _DataArray1[_iCounter] - 52;
						if (_DataArray2[_iCounter] - _IngredientsQuantity[_iN] != 0) {
							_IngredientsQuantity[_iN] = _DataArray2[_iCounter];
						}
					}
				}
			break;
			case SUB_SCN_GAME_GOODS:
				if (_bActiveTab) {
					for (int _iCounter = 0; _iCounter < _DataArray1.length; _iCounter++) {
						final int _iN = _DataArray1[_iCounter] - 74;
						if (_DataArray2[_iCounter] - _GoodsQuantaty[_iN] != 0) {
			 				_GoodsQuantaty[_iN] = _DataArray2[_iCounter];
						}
					}
				}
			break;
		}
		_bAcceptChanged = false;	
	}
	
	private static final void Personnel_init() {
		if (_imgPersonnel == null) {
			_imgPersonnel = createImage(Integer.toString(15));
		}
		if (_shWorkerWindow > 0) {
			int _iValuesIX = 0;
			final short[] TITLES = new short[20];
			final short[] VALUES = new short[20];
			int _iUsedOffset = (_bActiveTab? 0: 20);
			for (int _iCounter = 0; _iCounter < 20; _iCounter++) {
				// Worker slots for the second tab are stored with an offset of 20, so the same
				// window number can select from either tab.
				if (_WorkersUsed[_iCounter] - _iUsedOffset == _shWorkerWindow - 1) {
					TITLES[_iValuesIX] = (short)(_iCounter + 131);
					// Worker value grows with the square of each skill, for example speed 2 and
					// mastery 3 give 4*37 + 9*43 = 535.
					VALUES[_iValuesIX++] = (short)(_WorkersSpeed[_iCounter] * _WorkersSpeed[_iCounter] * 37 + _WorkersMastery[_iCounter] * _WorkersMastery[_iCounter] * 43);
				}
			}
			copyData(bytesCopy(TITLES, 0, _iValuesIX), bytesCopy(VALUES, 0, _iValuesIX));
			// When no worker matches, this becomes -1, and the cell renderers skip drawing because
			// they check for a value of at least 0.
			_shMaxCells = (short)(_iValuesIX - 1);
			_shActiveCell = 0;
			_shActiveOffset = 0;
		}
		_bFullRedraw = true;
	}
	
	private static final void Personnel_update() {
		if (_bTabChanged || _bWorkerChanged) {
			Personnel_init();
			_bTabChanged = false;
			_bWorkerChanged = false;
		}
		TwoWindowsTwoColumnsStructure_update();	
	}
	
	private static final void Personnel_render(Graphics _graphCanvas) {
		if (_shWorkerWindow == 0) {
			if (_bWindowTopRedraw || _bPartRedraw) {
				Window_render_top(_graphBuffer);
			}
			if (_bWindowBottomRedraw) {
				resetClip(_graphBuffer);
				final int _iIndentColor;
				if (_bActiveTab) { 
					_iIndentColor = m_clrsMan[_iSubSceneId - 22][1];
				} else { 
					_iIndentColor = m_clrsMan[_iSubSceneId - 22][0];
				}
				_graphBuffer.setColor(0);
				_graphBuffer.drawRect(0, 86, 128, 74);
				_graphBuffer.setColor(_iIndentColor);
				_graphBuffer.fillRect(1, 87, 128, 73);
				int _iWorkerPositionX = 5;
				for (int _iCounter = 0; _iCounter < 5; _iCounter++) {
					_renderSubImg(_graphBuffer, 1096 + _iCounter, _iWorkerPositionX, 111, 0, RC_SCR);
					_iWorkerPositionX += 25;
				}
				_bWindowBottomRedraw = false;
			}
			if (_bFullRedraw) {
				WindowTitles_render(_graphBuffer);
				StatusBar_render(_graphBuffer);
				CommandBar_render(_graphBuffer);
				_bFullRedraw = false;
				_bPartRedraw = true;
			}
			if (_bPartRedraw) { 
				resetClip(_graphCanvas);
				_graphCanvas.drawImage(_imgBuffer, 0, 0, 0);
				// highlight the selected worker icon
				int _iActiveX = 5 + _shActiveWorker * 25;
				_graphCanvas.setColor(16711680);
				_graphCanvas.fillRect(_iActiveX, 111, 15, 15);
				_renderSubImg(_graphCanvas, 1096 + _shActiveWorker, 5 + _shActiveWorker * 25, 111, 0, RC_SCR);
				
				_bPartRedraw = false;
			}
		} else {
			TwoWindowsTwoColumnsStructure_render(_graphCanvas);
		}
	}


    /**
     * The active tab lists owned automats without prices. The other tab lists the ones not yet
     * bought, each with its price. Ids are 109 + index. _shMaxCells is the last index, or -1 if
     * there are none.
     */
    public static final void AutomatsGame_init() {
        int count = 0;
        if (_bActiveTab) {
            short object_IDs[] = new short[4];
            for (int k = 0; k < 4; k++)
                if (_Automats[k])
                    object_IDs[count++] = (short) (109 + k);
            copyData(bytesCopy(object_IDs, 0, count), null);
        } else {
            short object_IDs[] = new short[4];
            short prices[] = new short[4];
            for (int k = 0; k < 4; k++)
                if (!_Automats[k]) {
                    object_IDs[count] = (short) (109 + k);
                    prices[count++] = AUTOMATS_PRICES[k];
                }
            copyData(bytesCopy(object_IDs, 0, count), bytesCopy(prices, 0, count));
        }
        _shMaxCells = (short) (count - 1);
        _shActiveCell = 0;
        _shActiveOffset = 0;
    }

    public static final void AutomatsGame_update() {
        if (_bTabChanged) {
            AutomatsGame_init();
            _bTabChanged = false;
            _bFullRedraw = true;
        }
        TwoWindowsTwoColumnsStructure_update();
    }

    public static final void AutomatsGame_render(Graphics g) {
        TwoWindowsTwoColumnsStructure_render(g);
    }

    /**
     * Fills all 20 worker slots in random order. Each worker gets a speed and a skill from 1 +
     * level/4 to 5; with level 8 that is 3 to 5. A worker never repeats both values of the one
     * generated just before it.
     */
    private static final void generateWorkers() {
        boolean freeIds[] = new boolean[20];
        int prevSpeed = -1;
        int prevSkill = -1;
        int spSkCounts[] = new int[5];
        for (int i = 0; i < 20; i++) {
            int speed;
            int skill;
            do {
                speed = rnd(1 + _byLevel / 4, 5);
                skill = rnd(1 + _byLevel / 4, 5);
            } while (speed == prevSpeed && skill == prevSkill);
            prevSpeed = speed;
            prevSkill = skill;
            // find the next free slot, wrapping around to the start
            int id = rnd(0, 19);
            while (freeIds[id]) {
                if (++id >= 20)
                    id = 0;
            }
            freeIds[id] = true;
            int name_id = rnd(0, 4);
            // Once a name group has more than 3 workers, the first group with fewer than 3 is
            // taken instead. If none has fewer than 3, the random pick is kept.
            if (spSkCounts[name_id] > 3) {
                for (int n = 0; n < 5; n++)
                    if (spSkCounts[n] < 3) {
                        name_id = n;
                        break;
                    }

            }
            // The name id is stored offset by 20.
            _WorkersUsed[id] = (byte) (20 + name_id);
            spSkCounts[name_id]++;
            _WorkersSpeed[id] = (byte) speed;
            _WorkersMastery[id] = (byte) skill;
        }

    }

    /**
     * Same layout as the automats screen, with ids 151 + index and MODERNIZATION_COSTS as prices.
     */
    private static final void Modernization_init() {
        int count = 0;
        if (_bActiveTab) {
            short object_IDs[] = new short[7];
            for (int k = 0; k < 7; k++)
                if (_Modernizated[k])
                    object_IDs[count++] = (short) (151 + k);
            copyData(bytesCopy(object_IDs, 0, count), null);
        } else {
            short object_IDs[] = new short[7];
            short prices[] = new short[7];
            for (int k = 0; k < 7; k++)
                if (!_Modernizated[k]) {
                    object_IDs[count] = (short) (151 + k);
                    prices[count++] = MODERNIZATION_COSTS[k];
                }
            copyData(bytesCopy(object_IDs, 0, count), bytesCopy(prices, 0, count));
        }
        _shMaxCells = (short) (count - 1);
        _shActiveCell = 0;
        _shActiveOffset = 0;
    }

    private static final void Modernization_update() {
        if (_bTabChanged) {
            Modernization_init();
            _bTabChanged = false;
            _bFullRedraw = true;
        }
        TwoWindowsTwoColumnsStructure_update();
    }

    private static final void Modernization_render(Graphics g) {
        TwoWindowsTwoColumnsStructure_render(g);
    }

    /**
     * Removes the selected cell from the list and from its parallel price array, keeping the two
     * aligned, then steps the selection back one. The price array must have exactly one entry per
     * cell, since its copy is one element shorter.
     */
    private static final void removeAndDiscrease() {
        _DataVector1.removeElementAt(_shActiveCell);
        if (_DataArray2 != null) {
            int length = _DataArray2.length;
            int count = 0;
            short tempData2[] = new short[length - 1];
            for (int i = 0; i < length; i++)
                if (i != _shActiveCell)
                    tempData2[count++] = _DataArray2[i];

            _DataArray2 = tempData2;
        }
        // Pages hold 7 cells. When the offset is one past a page start, it moves back a page.
        if (_shActiveOffset % 7 == 1 && _shActiveOffset > 0)
            _shActiveOffset -= 7;
        _shMaxCells--;
        _shActiveCell--;
        // When the list becomes empty, _shMaxCells drops to -1 and the cell is clamped to 0 first
        // and then to -1.
        if (_shActiveCell < 0)
            _shActiveCell = 0;
        if (_shActiveCell > _shMaxCells)
            _shActiveCell = _shMaxCells;
        _bWindowBottomRedraw = true;
        _bWindowTopRedraw = true;
    }

    private static final void renderStatisticLine(Graphics g, int kooficient, int y, int h, int width, int houseColorNum) {
        resetClip(g);
        g.setColor(_houseColors[houseColorNum]);
        // Bar width scales the coefficient against 100000 (0x186a0). With width 100 and a
        // coefficient of 50000 the bar is 50 px, and the label shows 50000/1000 = 50%.
        g.fillRect(6, y, (width * kooficient) / 0x186a0, h - 1);
        // Only house 0 gets an outline, in the last house colour.
        if (houseColorNum == 0) {
            g.setColor(_houseColors[_houseColors.length - 1]);
            g.drawRect(6, y, ((width * kooficient) / 0x186a0) - 1, (h - 1) - 1);
        }
        renderText(g, Str2Text(kooficient / 1000 + "%"), 3, 125, y - 1, 8, RC_SCR);
    }

    private static final void checkHelpUpDown(int key) {
        switch (key) {
            case -60:
            case 56: // '8'
                _pressedDirection = 1;
                _lScenesTime = System.currentTimeMillis();
                _bKeyPressed = true;
                break;

            case -59:
            case 50: // '2'
                _pressedDirection = -1;
                _lScenesTime = System.currentTimeMillis();
                _bKeyPressed = true;
                break;

            default:
                break;
        }
    }

    private static final void bufferingUpdate() {
        if (_pressedDirection != 0 && !_bPartRedraw && !_bFullRedraw) {
            if (!_bKeyPressed) {
                long current_time = System.currentTimeMillis();
                // Auto-repeat while the key is held. Nothing happens for the first 500 ms, then it
                // scrolls every 200 ms, every 100 ms after 2 s, and every 30 ms after 5 s.
                if (current_time - _lScenesTime > 500L && (current_time - _lScenesTime > 5000L && current_time - _lHelpScrolTime > 30L || current_time - _lScenesTime > 2000L && current_time - _lHelpScrolTime > 100L || current_time - _lHelpScrolTime > 200L)) {
                    _lHelpScrolTime = System.currentTimeMillis();
                    increaseDiscreaseHelpOffset();
                }
            } else {
                increaseDiscreaseHelpOffset();
                _bKeyPressed = false;
            }
            // _yUpDown is a ring position inside the help window, 16 to 156, and wraps one line in
            // from the opposite edge.
            if (_yUpDown > 156)
                _yUpDown = (short) (16 + _iFontHeight);
            if (_yUpDown < 16)
                _yUpDown = (short) (156 - _iFontHeight);
        }
    }

    /**
     * Draws help text into the off-screen buffer. A full redraw paints every visible line. A
     * partial redraw repaints only the one-line strip at _yUpDown that scrolled in.
     */
    private static final void bufferingHelp(Graphics g, byte text_lines[][], short shLBtnId, short shRBtnId) {

        short help_offset = (short) (16 - _activeHelpOffset);
        int dy = _iFontHeight;

        if (_bFullRedraw) {
            resetClip(g);
            g.setColor(0x3859a9);
            g.fillRect(0, 0, 128, 172);
            Title_render(g, _HELP_TITLE);
            Bottom_render(g, shLBtnId, shRBtnId);

            setClip(_graphBuffer, rc_help);
            _graphBuffer.setColor(0x3b47e2);
            _graphBuffer.fillRect(2, 16, 124, 140);

            for (int i = 0; i < text_lines.length; i++) {
                short y = (short) (help_offset + i * dy);
                if (y >= 16 - dy && y <= 156)
                    renderSubString(_graphBuffer, text_lines[i], 60, y, rc_help);
            }

        } else {
            if (_bPartRedraw) {

                if (_pressedDirection == 1) {
                    _yUp = 156 - dy;
                    _yDown = 156;
                    _yTop = _yUpDown - dy;
                    _yBottom = _yUpDown;
                } else {
                    _yUp = 16;
                    _yDown = 16 + dy;
                    _yTop = _yUpDown;
                    _yBottom = _yUpDown + dy;
                }

                _graphBuffer.setClip(2, _yTop, 124, dy);
                _graphBuffer.setColor(0x3b47e2);
                _graphBuffer.fillRect(2, _yTop, 124, dy);

                int rc[] = {2, _yTop, 124, _yBottom};
                _rc_help = rc;

                for (int i = 0; i < text_lines.length; i++) {
                    short y = (short) (help_offset + i * dy);
                    // Only the line that falls in the newly exposed band at the top or bottom edge
                    // is drawn, moved into the strip at _yTop..._yBottom.
                    if (y <= _yUp - dy || y > _yDown)
                        continue;
                    renderSubString(_graphBuffer, text_lines[i], 60, (_yBottom + y) - _yDown, rc);
                }

            }
        }
    }


    /**
     * The buffer is a ring. The part below _yUpDown is drawn at the top of the window and the
     * wrapped part below it, so scrolling only needs one new line painted.
     */
    private static final void renderingHelp(Graphics g) {
        if (_bFullRedraw) {
            setClip(g, rc_help);
            g.drawImage(_imgBuffer, 0, 0, 0);
            g.setColor(0);
            g.drawRect(2, 16, 124, 140);
            HelpSlider_render(g);
            _bFullRedraw = false;
        } else if (_bPartRedraw) {
            if (_yUpDown == 16 || _yUpDown == 156) {
                setClip(g, rc_help);
                g.drawImage(_imgBuffer, 0, 0, 0);
            } else {
                g.setClip(2, 16, 124, 156 - _yUpDown);
                g.drawImage(_imgBuffer, 0, -(_yUpDown - 16), 0);
                g.setClip(2, 156 - (_yUpDown - 16), 124, _yUpDown - 16);
                g.drawImage(_imgBuffer, 0, 140 - (_yUpDown - 16), 0);
            }
            setClip(g, rc_help);
            g.setColor(0);
            g.drawRect(2, 16, 124, 140);
            HelpSlider_render(g);
            _bPartRedraw = false;
        }
    }

    /**
     * The offset is kept between 0 and _shCurrentHelpOffset. When clamped, the ring position does
     * not move and no partial redraw is asked for.
     */
    private static final void increaseDiscreaseHelpOffset() {
        if (_pressedDirection == -1) {
            _activeHelpOffset -= _iFontHeight;
            if (_activeHelpOffset < 0) {
                _activeHelpOffset = 0;
            } else {
                _yUpDown -= _iFontHeight;
                _bPartRedraw = true;
            }
        } else if (_pressedDirection == 1) {
            _activeHelpOffset += _iFontHeight;
            if (_activeHelpOffset > _shCurrentHelpOffset) {
                _activeHelpOffset = _shCurrentHelpOffset;
            } else {
                _yUpDown += _iFontHeight;
                _bPartRedraw = true;
            }
        }
    }

    private static final void SubMenu_init() {
        _iSceneStep = 0;
        MainMenu_iRenderedIndex = 0;
        MainMenu_iCurrentIndex = 0;
        int len = SUB_MENU_TEXT.length;

        MainMenu_iCount = 0;
        MainMenu_Texts = new short[len];
        MainMenu_Scenes = new short[len];

        // Item 2 is shown only when a game can be continued. When it can, the case falls through
        // on purpose to add it.
        for (int i = 0; i < len; i++) {
            switch (i) {
                case 2:
                    if (!Game_bCanContinue)
                        break;

                default:
                    MainMenu_Texts[MainMenu_iCount] = SUB_MENU_TEXT[i];
                    MainMenu_Scenes[MainMenu_iCount] = SUB_MENU_SCENES[i];
                    MainMenu_iCount++;
                    break;
            }
        }

        MAIN_MENU_ITEM_H = (_iFontHeight + 2) + _iFontDY;
        MAIN_MENU_W = 0;
        for (int i = 0; i < MainMenu_iCount; i++)
            MAIN_MENU_W = Math.max(MAIN_MENU_W, getTextWidth(_arrTexts[MainMenu_Texts[i]], 1));

        MAIN_MENU_H = MainMenu_iCount * MAIN_MENU_ITEM_H;
        MAIN_MENU_X = 64 - MAIN_MENU_W / 2;
        // Centres the menu on y = 86 using font height only, not the full item height, so the
        // block sits slightly lower than true centre.
        MAIN_MENU_Y = 86 - (MainMenu_iCount * _iFontHeight) / 2;
    }

    private static final void SubMenu_render(Graphics g) {
        // Step 0 draws every item once. After that, only the previous and new selections are
        // redrawn when the selection changes.
        if (_iSceneStep == 0) {

            for (int i = 0; i < MainMenu_iCount; i++)
                SubMenu_render_item(g, i);

            _iSceneStep++;
            renderMenuBorder(g);
        } else {
            if (MainMenu_iCurrentIndex != MainMenu_iRenderedIndex) {
                SubMenu_render_item(g, MainMenu_iRenderedIndex);
                SubMenu_render_item(g, MainMenu_iCurrentIndex);
                MainMenu_iRenderedIndex = MainMenu_iCurrentIndex;
                renderMenuBorder(g);
            }
        }
    }

    /**
     * The clip rectangle is passed as left, top, right, bottom, not as a width and height.
     */
    private static final void SubMenu_render_item(Graphics g, int i) {
        int y = MAIN_MENU_Y + i * MAIN_MENU_ITEM_H;
        setClip(g, new int[]{
                MAIN_MENU_X - 12 + 2,
                y,
                MAIN_MENU_X + MAIN_MENU_W + 12 - 2,
                y + MAIN_MENU_ITEM_H
        });
        if (i == MainMenu_iCurrentIndex)
            g.setColor(128);
        else
            g.setColor(0x4a56b5);
        g.fillRect(MAIN_MENU_X - 12 + 2, y, MAIN_MENU_W + 12 * 2 - 2 * 2, MAIN_MENU_ITEM_H);
        renderText(g, MainMenu_Texts[i], 1, MAIN_MENU_X + MAIN_MENU_W / 2, y, 1, RC_SCR);
    }

    /**
     * Saves by deleting the store and writing one fresh record, so the record id is the first one
     * and load_game can read it as record 1. If writing fails after the delete, the store is left
     * with no record.
     */
    public static final void save_game() {
        deleteRS("PMSAVEGAME");
        try {
            rs = RecordStore.openRecordStore("PMSAVEGAME", true);
            try {
                ByteArrayOutputStream buff = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(buff);
                // Write order must match load_game field for field: peoples, data block, then the
                // scalar fields, then the worker arrays, then difficulty, tax and clock.
                savePeoples(out);
                saveData(out);
                out.writeByte(_byLevel);
                out.writeInt(_iRating);
                out.writeInt(_Money);
                out.writeInt(_iLastDayRating);
                out.writeInt(_iLastDayMoney);
                out.writeInt(_iRivalRatingFirst);
                out.writeInt(_iRivalRatingSecond);
                out.writeByte(_byBuyKooficient);
                out.writeInt(_iBuyRating);
                out.writeBoolean(_bDoorOpen);
                out.writeByte(_GameSpeed);
                out.writeBoolean(_bGameType);
                out.write(_WorkersSpeed);
                out.write(_WorkersMastery);
                out.writeByte(_Difficulty);
                out.writeByte(_byTax);
                out.writeByte(_Minutes);
                out.writeByte(_Hours);
                out.writeByte(_Day);
                byte data[] = buff.toByteArray();
                rs.addRecord(data, 0, data.length);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Closed even when serialising fails, so the store handle is not left open.
            rs.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Restores the fields written by save_game, then recomputes values the record does not hold. A
     * read error is only printed, so fields past the failure keep their previous values.
     */
    private static final void load_game() {
        try {
            rs = RecordStore.openRecordStore("PMSAVEGAME", false);
            ByteArrayInputStream buff = new ByteArrayInputStream(rs.getRecord(1));
            DataInputStream in = new DataInputStream(buff);
            try {
                loadPeoples(in);
                loadData(in);
                _byLevel = in.readByte();
                _iRating = in.readInt();
                _Money = in.readInt();
                _iLastDayRating = in.readInt();
                _iLastDayMoney = in.readInt();
                _iRivalRatingFirst = in.readInt();
                _iRivalRatingSecond = in.readInt();
                _byBuyKooficient = in.readByte();
                _iBuyRating = in.readInt();
                _bDoorOpen = in.readBoolean();
                _GameSpeed = in.readByte();
                _bGameType = in.readBoolean();
                // Fills the existing arrays in place, so they must already be allocated with the
                // same lengths they had when saved.
                in.read(_WorkersSpeed);
                in.read(_WorkersMastery);
                _Difficulty = in.readByte();
                _byTax = in.readByte();
                _Minutes = in.readByte();
                _Hours = in.readByte();
                _Day = in.readByte();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            rs.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
            }
        }
        // Derived state is rebuilt after every load attempt, even one that failed.
        if (_Modernizated[0])
            _byMax = 2;
        else
            _byMax = 1;
        setWorkersSkils();
        // _iAdvertisement is added to, not reset, so it only ends up as the sum of the active
        // campaign prices if it was zero beforehand. Example: campaigns 0 and 9 active gives 30000
        // + 2000 = 32000.
        for (int i = 0; i < 10; i++)
            if (_Advertisement[i])
                _iAdvertisement += _ADVERTISEMENT_PRICE[i];

        _byRivalAgression1 = (byte) GAME_CONDITION[_byLevel][4];
        _byRivalAgression2 = (byte) GAME_CONDITION[_byLevel][6];
        // Grows by one visitor every 5 levels: level 0 gives 7, level 12 gives 9.
        _byVisitors = (byte) (7 + _byLevel / 5);
        
        setStrangers();
    }

    /**
     * Record layout for the bulk game state. _Ingredients and _PizzasQuantity are written twice,
     * so loadData reads them twice; the second read wins, and both writes must stay for the layout
     * to line up.
     */
    private static final void saveData(DataOutputStream out) throws IOException {
        writeBooleanArray(out, _Advertisement, (short) 10);
        writeShortVector(out, _RecepesVector1);
        writeShortVector(out, _IndredientsVector1);
        out.write(_WorkersUsed);
        writeBooleanArray(out, _Ingredients, (short) 22);
        writeShortArray(out, _PizzasQuantity, (short) 10);
        writeShortArray(out, _GoodsQuantaty, (short) 12);
        writeBooleanArray(out, _Ingredients, (short) 22);
        writeShortArray(out, _PizzasQuantity, (short) 10);
        writeShortArray(out, _IngredientsQuantity, (short) 52);
        writeShortArray(out, _GoodsPrice, (short) 12);
        writeShortArray(out, _PizzaPrices);
        writeShortArray(out, _IngredientsList1);
        writeBooleanArray(out, _Automats, (short) 4);
        writeBooleanArray(out, _IconsProblems, (short) 10);
        writeBooleanArray(out, _Modernizated, (short) 7);
        // The name length is stored as one signed byte, so a name longer than 127 bytes would be
        // written with a negative length byte.
        byte bPlayerNameSize = (byte) _PlayerName.length;
        out.writeByte(bPlayerNameSize);
        if (bPlayerNameSize > 0)
            out.write(_PlayerName);
        // Worker speed and mastery are written here and again by save_game after the scalar
        // fields, so the record holds them twice.
        out.write(_WorkersSpeed);
        out.write(_WorkersMastery);
    }

    /**
     * Must read fields in exactly the order and widths saveData writes them, including the
     * repeated ingredient and pizza blocks; any change to one side has to be mirrored in the other
     * or every later field shifts.
     */
    private static final void loadData(DataInputStream in) throws IOException {
        _Advertisement = readBooleanArray(in, (short) 10);
        readShortVector(in, _RecepesVector1);
        readShortVector(in, _IndredientsVector1);
        in.read(_WorkersUsed);
        _Ingredients = readBooleanArray(in, (short) 22);
        _PizzasQuantity = readShortArray(in, (short) 10);
        _GoodsQuantaty = readShortArray(in, (short) 12);
        _Ingredients = readBooleanArray(in, (short) 22);
        _PizzasQuantity = readShortArray(in, (short) 10);
        _IngredientsQuantity = readShortArray(in, (short) 52);
        _GoodsPrice = readShortArray(in, (short) 12);
        _PizzaPrices = readShortArray(in);
        _IngredientsList1 = readShortArray(in);
        _Automats = readBooleanArray(in, (short) 4);
        _IconsProblems = readBooleanArray(in, (short) 10);
        _Modernizated = readBooleanArray(in, (short) 7);
        byte bPlayerNameSize = in.readByte();
        _PlayerName = new byte[bPlayerNameSize];
        if (bPlayerNameSize > 0)
            in.read(_PlayerName);
        in.read(_WorkersSpeed);
        in.read(_WorkersMastery);
    }


	/**
	 * A null array is written as a length byte of -1, which readShortArray turns back into null.
	 * The length is cast to byte, so only arrays of up to 127 entries round-trip; a longer one
	 * writes a wrapped or negative length.
	 */
	private static final void writeShortArray(DataOutputStream o, short[] value) throws IOException
	{
		if (value == null)
			o.writeByte(-1);
		else
		{
			byte l = (byte)value.length;
			o.writeByte(l);
			for (int i = 0; i < l; i++)
				o.writeShort(value[i]);
		}
	}
	
	/**
	 * Writes no length prefix, so the reader must pass the same len to readShortArray(i, len). len
	 * must not exceed value.length.
	 */
	public static final void writeShortArray(DataOutputStream o, short[] value, short len) throws IOException
	{
		for (int i = 0; i < len; i++)
			o.writeShort(value[i]);
	}
	
	/**
	 * Same length-byte format as writeShortArray, with -1 for null; every element must be a Short
	 * or the cast fails. More than 127 elements breaks the length byte.
	 */
	public static final void writeShortVector(DataOutputStream o, Vector value) throws IOException
	{
		if (value == null)
			o.writeByte(-1);
		else
		{
			byte l = (byte)value.size();
			o.writeByte(l);
			for (int i = 0; i < l; i++)
				o.writeShort(((Short)value.elementAt(i)).shortValue());
		}
	}


	/**
	 * No length is written; readBooleanArray must be called with the same len.
	 */
	private static final void writeBooleanArray(DataOutputStream o, boolean[] value, short len) throws IOException
	{
		for (int i = 0; i < len; i++)
			o.writeBoolean(value[i]);
	}
	
	/**
	 * Reads the format of writeShortArray: a negative length byte yields null, zero yields an
	 * empty array, otherwise that many shorts follow.
	 */
	private static final short[] readShortArray(DataInputStream i) throws IOException
	{
		short[] temp = null;
		
		byte l = i.readByte();
		if (l >= 0)
		{
			temp = new short[l];
			for (int j = 0; j < l; j++)
				temp[j] = i.readShort();
		}
		return temp;
	}
	
	public static final short[] readShortArray(DataInputStream i, short len) throws IOException
	{
		short[] temp = new short[len];
		
		for (int j = 0; j < len; j++)
			temp[j] = i.readShort();
		return temp;
	}
	
	/**
	 * Appends to storage rather than replacing it, so the caller must clear the vector first or
	 * old entries stay in front of the loaded ones. A -1 length adds nothing.
	 */
	public static final void readShortVector(DataInputStream i, Vector storage) throws IOException
	{
		byte l = i.readByte();
		if (l >= 0)
			for (int j = 0; j < l; j++)
				storage.addElement(new Short(i.readShort()));
	}
	
	private static final boolean[] readBooleanArray(DataInputStream i, short len) throws IOException
	{
		boolean[] temp = new boolean[len];
		for (int j = 0; j < len; j++)
			temp[j] = i.readBoolean();
		return temp;
	}
	private static final void plusMinus_init()
	{
		_shQuantityToBuy = _DataArray2[_shActiveCell];
	}

	private static final void plusMinus_render(Graphics g)
	{
		int y;
		int x;
		short price;
		int mes1;
	
		if (_bFullRedraw)
		{
			setClip(g, rc_pizfull);
			
			// ============ I. rivna v4orna oblast ==========
			// zapylva dalna chast
			g.setColor(0x9353a6);
			g.fillRect(rc_pizfull[0], rc_pizfull[1], rc_pizfull[2] - rc_pizfull[0], rc_pizfull[3] - rc_pizfull[1]);
								
			g.setColor(0x642676);
			g.fillRect(rc_pizfull[0] + 5, rc_pizfull[1] + 5, rc_pizfull[2] - rc_pizfull[0] - 10, _iFontHeight);
			g.setColor(0x0);
			g.drawLine(rc_pizfull[0] + 6, rc_pizfull[1] + 5 + _iFontHeight, rc_pizfull[2] - 5, rc_pizfull[1] + 5 + _iFontHeight);
			g.drawLine(rc_pizfull[2] - 5, rc_pizfull[1] + 5, rc_pizfull[2] - 5, rc_pizfull[1] + 5 + _iFontHeight);
			
			y = 5 + _iFontHeight;
			y += 15;
			
			// ============ II. razstoqnie mejdu pyrvata i vtorata chasti ==========
			// zapylva pyrviq red ot vtorata4na
			g.setColor(0x642676);
			g.fillRect(rc_pizfull[0] + 15, y + rc_pizfull[1], rc_pizfull[2] - rc_pizfull[0] - 30, _iFontHeight);
			g.setColor(0x0);
			g.drawLine(rc_pizfull[0] + 16, rc_pizfull[1] + y + _iFontHeight, rc_pizfull[2] - 15, rc_pizfull[1] + y + _iFontHeight);
			g.drawLine(rc_pizfull[2] - 15, rc_pizfull[1] + y, rc_pizfull[2] - 15, rc_pizfull[1] + y + _iFontHeight);
			y += _iFontHeight + 1;
			
			// =============== CommandBar ========================
			CommandBar_render(g);

			// ============ III. vtoriq red ot vtorata chas ==========
			if (_shMaxCells >= 0)
			{
				int mes6;
				if (_iSubSceneIdLast == SUB_SCN_GAME_INGREDIENTS)
				{
					mes1 = T_ONE_THING_COST;
					// The item ids in _DataArray1 are offset: ingredients start at 52, goods at
					// 74, pizzas at 42, so subtracting gives the index into the price tables. The
					// same offsets are used in changeQuantity and must stay in step.
					price = _INGRIDIENTS_PRICES[_DataArray1[_shActiveCell] - 52];
					mes6 = T_QUANTITY;
					
				}
				else if (_iSubSceneIdLast != SUB_SCN_GAME_PRICES)
				{
					mes1 = T_ONE_THING_COST;
					price = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
					mes6 = T_QUANTITY;
				}
				else
				{
					mes1 = T_PRIME_COST;
					if (_bActiveTab)
					{
						price = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
					}
					else
					{
						price = _PIZZAS_PRICES[_DataArray1[_shActiveCell] - 42];
					}
					mes6 = T_SELL_PRICE;
				}
	
				// zapylva zadniq red ot vtorata chasti
				renderText(g, mes1, 3, rc_pizfull[0] + 7, rc_pizfull[1] + 5, 0, rc_pizfull);
				// The price is right-aligned at x 121, just past the right edge of the 128-wide
				// area.
				renderText(g, Str2Text(Integer.toString(price)), 3, 118 + 3, rc_pizfull[1] + 5, 8, rc_pizfull);

				renderText(g, mes6, 3, 64, rc_pizfull[1] + 5 + _iFontHeight + 15, 1, rc_pizfull);
			}
			_bFullRedraw = false;
			_bPartRedraw = true;
		}
		
		if (_bPartRedraw)
		{
			StatusBar_render(g);
			
			setClip(g, rc_pizfull);
			
			// ============ II. razstoqnie mejdu pyrvata i vtorata chasti ==========
			y = 5 + _iFontHeight + 15 + (_iFontHeight + 1); 


			// zapylva pyrviq red v kvadrata
			g.setColor(0x642676);
			g.fillRect(rc_pizfull[0] + 15, rc_pizfull[1] + y, rc_pizfull[2] - rc_pizfull[0] - 30, _iFontHeight);
			g.setColor(0x0);
			g.drawLine(rc_pizfull[0] + 16, rc_pizfull[1] + y + _iFontHeight, rc_pizfull[2] - 15, rc_pizfull[1] + y + _iFontHeight);
			g.drawLine(rc_pizfull[2] - 15, rc_pizfull[1] + y, rc_pizfull[2] - 15, rc_pizfull[1] + y + _iFontHeight);

			// rendira chislo text
			renderText(g, Str2Text(Integer.toString(_shQuantityToBuy)), 3, 64, y + rc_pizfull[1], 1, rc_pizfull);
						
			// =============== 4etirite stranichni buton-a ========================
			y +=  _iFontHeight + 5;
			
			// zapylvame dalniq plan
			setClip(g, rc_pizfull);
			
			g.setColor(0x9353a6);
			g.fillRect(rc_pizfull[0], rc_pizfull[1] + y + 10, rc_pizfull[2] - rc_pizfull[0], 13);
			
			x = rc_pizfull[0] + 18;
			// Four buttons 27 pixels apart starting at x 18; the selection marker below uses the
			// same 27-pixel step and must stay aligned with it.
			for (int i = 0; i < 4; i++)
			{
				_renderSubImg(g, 1107 + i, x, rc_pizfull[1] + y, 0, rc_pizfull);
				x += 27;
			}
	
			// nanasia chelnvAt button spored _shActivePlusMinus
			_renderImg(g, 3, rc_pizfull[0] + _shActivePlusMinus * 27 + 18 + 10 - 3, rc_pizfull[1] + y + 10 - 2, 0, rc_pizfull);
	
			_bPartRedraw = false;
		}
	}

	private static final void changeQuantity()
	{
		int kolko = 0;
	
		if (_DataArray2 != null && _DataArray2.length > _shActiveCell)
		{
			short max = 32000;
			// Room left before the 32000 cap, so a positive step can never push the stock past it.
			// Stays 0 when there is no valid row, which also blocks any increase.
			kolko = max - _DataArray2[_shActiveCell];
	
			if (kolko < 0)
				kolko = 0;
		}
		
		int billingCents = 0;
		// Maps the four on-screen buttons, left to right, to +10, +1, -1 and -10. Any other index
		// leaves the step at 0.
		switch (_shActivePlusMinus)
		{
		case 0:
			billingCents = 10;
			break;
		case 1:
			billingCents = 1;
			break;
		case 2:
			billingCents = -1;
			break;
		case 3:
			billingCents = -10;
			break;
		}

		int index;
	
		switch (_iSubSceneIdLast)
		{
		case SUB_SCN_GAME_INGREDIENTS:
		{
			if (_bActiveTab)
			{
				// In the ingredient screen one step is a hundred units: button 0 asks for 1000,
				// button 3 for -1000, capped by kolko before buyUnits.
				int allStocks = 100 * billingCents; 
				index = _DataArray1[_shActiveCell] - 52;
				if (allStocks > 0)
					_shQuantityToBuy += buyUnits(_INGRIDIENTS_PRICES[index], _IngredientsQuantity[index], Math.min(kolko, allStocks));
				else
					_shQuantityToBuy -= sellUnits(_INGRIDIENTS_PRICES[index], _IngredientsQuantity[index], Math.abs(allStocks));

				_bAcceptChanged = true;
				_bPartRedraw = true;
			}
			break;
		}
		case SUB_SCN_GAME_GOODS:
		{
			if (_bActiveTab)
			{
				// Goods move ten units per step, so button 0 asks for 100 and button 1 for 10.
				int supplyUnits = 10 * billingCents;
				index = _DataArray1[_shActiveCell] - 74;
								
				if (supplyUnits > 0)
					_shQuantityToBuy += buyUnits(_GOODS_PRICES[index], _GoodsQuantaty[index], Math.min(kolko, supplyUnits));
				else
					_shQuantityToBuy -= sellUnits(_GOODS_PRICES[index], _GoodsQuantaty[index], Math.abs(supplyUnits));

				_bAcceptChanged = true;
				_bPartRedraw = true;
			}
			break;
		}
		case SUB_SCN_GAME_PRICES:
		{
			// dali tabA e za goods ili za pizzi
			short price;
	
			if (_bActiveTab)
				price = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
			else
				price = _PIZZAS_PRICES[_DataArray1[_shActiveCell] - 42];

			// In the price screen the value cannot go below the base price of the item; a step
			// that would drop under it snaps to the base price instead. For a base of 37 and a
			// current 40, pressing -10 sets 37.
			if (billingCents + _shQuantityToBuy < price)
				_shQuantityToBuy = price;
			else
				_shQuantityToBuy += billingCents;

			if (_shQuantityToBuy > 32000)
				_shQuantityToBuy = 32000;
	
			// Flags part of the status bar for redraw, since the price shown there has changed.
			_iStatusBarRedraw = _iStatusBarRedraw | 0x08;
	
			_bAcceptChanged = true;
			_bPartRedraw = true;
			break;
		}
		}
	}
	private static final void Advertisement_init()
	{
		short[] keys;
		short[] values = null;
		short[] test1;
	
		int i;
		int count = 0;
	
		// At level n the last n+1 of the ten advertisements are offered, indices 9-n to 9.
		// _byLevel above 9 would make the start index negative.
		keys = new short[_byLevel + 1];
	
		// The active tab lists owned advertisements without prices; the other lists unowned ones
		// with their price, keys and values kept at matching positions.
		if (_bActiveTab)
		{
			for (i = 9 - _byLevel; i < 10; i++)
				if (_Advertisement[i])
					keys[count++] = (short)(211 + i);
		} else
		{
			test1 = new short[_byLevel + 1];
	
			for (i = 9 - _byLevel; i < 10; i++)
				if (!_Advertisement[i])
				{
					keys[count] = (short)(211 + i);
					test1[count++] = _ADVERTISEMENT_PRICE[i];
				}

			values = bytesCopy(test1, 0, count);
		}
		
		keys = bytesCopy(keys, 0, count);
		
		// copiranje na dannite ot masiva v [short] masiv
		copyData(keys, values);
	
		// reset the selection
		_shMaxCells = (short)(count - 1);
		_shActiveCell = 0;
		_shActiveOffset = 0;
	}

	private static final void Advertisement_update()
	{
		if (_bTabChanged)
		{
			Advertisement_init();
			_bTabChanged = false;
			_bFullRedraw = true;
		}
	
		TwoWindowsTwoColumnsStructure_update();
	}
	
	private static final void Advertisement_render(Graphics g)
	{
		TwoWindowsTwoColumnsStructure_render(g);
	}

	private static final void checkAllNeededProblems(int sceneNum)
	{
		int i, j;
		byte currentPizza;

		switch (sceneNum)
		{
		case SUB_SCN_GAME_INGREDIENTS:
		{
			// not enough ingredients for a pizza of the level
			_IconsProblems[2] = false;
			// Stops at the first pizza of the level lacking an ingredient; a non-empty
			// _IndredientsVector1 also raises the flag.
			for (currentPizza = 0; currentPizza < _PIZ_PER_LEVEL[C._byLevel].length; currentPizza++)
			{
				i = _PIZ_PER_LEVEL[C._byLevel][currentPizza];
				for (j = 0; j < _PIZ_INGR[i].length; j++)
				{
					if (_INGR_QUAN[i][j] > _IngredientsQuantity[_PIZ_INGR[i][j]])
					{
						_IconsProblems[2] = true;
						return;
					}
				}
			}
			if (_IndredientsVector1.size() > 0)
				_IconsProblems[2] = true;
			break;
		}
		case SUB_SCN_GAME_GOODS:
		{
			_IconsProblems[3] = false;
			for (j = 0; j < 12; j++)
			{
				// A goods item with a selling price set but no stock raises the problem icon.
				if (_GoodsPrice[j] > 0 && _GoodsQuantaty[j] <= 0)
				{
					_IconsProblems[3] = true;
					return;
				}
			}
			break;
		}
		case SUB_SCN_GAME_PRICES:
		{
			// a selling price not above the base price
			_IconsProblems[0] = false;
			// A price of zero means not sold and is ignored; any price at or below the base price
			// raises the flag. The goods loop only breaks, so pizzas are still checked.
			for (j = 0; j < 12; j++)
			{
				if (_GoodsPrice[j] > 0 && _GoodsPrice[j] <= _GOODS_PRICES[j])
				{
					_IconsProblems[0] = true;
					break;
				}
			}

			for (j = 0; j < 10; j++)
			{
				if (_PizzaPrices[j] > 0 && _PizzaPrices[j] <= _PIZZAS_PRICES[j])
				{
					_IconsProblems[0] = true;
					return;
				}
			}
			break;
		}
		case SUB_SCN_GAME_PERSONNEL:
		{
			_IconsProblems[9] = false;
			for (j = 0; j < 5; j++)
			{
				if (_byMax > workersTypeCount(j))
				{
					_IconsProblems[9] = true;
					return;
				}
			}
			break;
		}
		}
	}
	
	private static final void GameType_render(Graphics g)
	{
		int color1, color2;
		int width;
		
		if (_bFullRedraw)
		{
			g.setColor(0x3859A9);
			g.fillRect(0, 0, 128, 172);
								
			Title_render(g, T_GAME_TYPE);
			Bottom_render(g, T_ACCEPT, T_MENU);

			_bFullRedraw = false;
			_bPartRedraw = true;
		}
		
		if (_bPartRedraw)
		{
			setClip(g, rc_gametype);
	
			// clear background
			g.setColor(0x3859A9);
			g.fillRect(rc_gametype[0], rc_gametype[1], rc_gametype[2] - rc_gametype[0], rc_gametype[3] - rc_gametype[1]);
	
			int arrowy;
	
			if (_bGameType)
			{
				color1 = 0x2929A0;
				color2 = 0x5858B7; 
	
				// The marker sits beside whichever of the two options is selected; both are
				// centred around y 86.
				arrowy = 86 - _iFontHeight / 2 - 2;
			}
			else
			{
				color1 = 0x5858B7; 
				color2 = 0x2929A0;
	
				arrowy = 86 + (_iFontHeight * 3) / 2 - 2;
			}
	
			width = getTextWidth(_arrTexts[T_NEW_CAMPAIGN], 3) + 4;
			setClip(g, rc_gametype);
			g.setColor(color1);
			g.fillRect(64 - width / 2, 86 - (_iFontHeight * 3) / 2, width, _iFontHeight);
			// zapylyavame checker box-a s pyrviq text
			renderText(g, T_NEW_CAMPAIGN, 3, 64, 86 - (_iFontHeight * 3) / 2, 1, rc_gametype);
	
			width = getTextWidth(_arrTexts[T_SIMPLE_MISSION], 3) + 4;
			setClip(g, rc_gametype);
			g.setColor(color2);
			g.fillRect(64 - width / 2, 86 + _iFontHeight / 2, width, _iFontHeight);
			// zapylyavame checker box-a s vtoriq text
			renderText(g, T_SIMPLE_MISSION, 3, 64, 86 + _iFontHeight / 2, 1, rc_gametype);
	
			_renderImg(g, 3, 64, arrowy, 0, rc_gametype);
	
			_bPartRedraw = false;
		}
	}
	
	private static final void Missions_init()
	{
		if (_imgBuffer == null)
		{
			// The off-screen buffer is created once and reused; Missions_render draws the static
			// parts into it and copies it on each partial redraw.
			_imgBuffer = Image.createImage(128, 172);
			_graphBuffer = _imgBuffer.getGraphics();
		}
			
		if (_bGameType)
		{
			short[] array = new short[_Results.length];
	
			int lastResultsPtr = 0;
			// _Results holds pairs per mission, so only even indices are tested and the label is
			// the name of mission i / 2. The list ends at the first zero entry.
			for (int i = 0; i < _Results.length; i+=2)
			{
				if (_Results[i] == 0)
					break;

				array[lastResultsPtr++] = (short)(T_MISSION_NAME_0 + i / 2);
			}

			// zapis kolko 6e izobrajavame
			array = bytesCopy(array, 0, lastResultsPtr);
			
			copyData(array, null);
			_shMaxCells = (short)(array.length - 1);
		} else
		{
			copyData(_MISSIONS_ARRAY, null);
			_shMaxCells = (short)(_MISSIONS_ARRAY.length - 1);
		}
	
		// nulirame
		_shActiveCell = 0;
		_shActiveOffset = 0;
	}
	
	private static final void Missions_update()
	{
		// selection moved above the visible page
		if ((_shActiveCell - _shActiveOffset) < 0 && _shActiveCell >= 0)
		{
			if (_shActiveCell == 0)
				_shActiveOffset = 0;
			else
			{
				_shActiveOffset -= 8;
				if (_shActiveOffset < 0)
					_shActiveOffset = 0;
			}
					
			_bFullRedraw = true;
		}
		
		// selection moved below the visible page
		if ((_shActiveCell - _shActiveOffset) >= 8)
		{
			if (_shActiveCell == _shMaxCells)
			{
				// On the last entry the page is aligned so the last row is at the bottom. With
				// fewer than 8 entries this offset would be negative.
				_shActiveOffset = (short)(_shMaxCells - 8 + 1);
			}
			else
			{
				_shActiveOffset += 8;
				if ((_shMaxCells - _shActiveOffset) < 7)
					_shActiveOffset = (short)(_shMaxCells - 8 + 1);
			}
					
			_bFullRedraw = true;
		}
	}
	private static final void Missions_render(Graphics g)
	{
		int i;
		int bcolor1;
			
		if (_bFullRedraw)
		{
			resetClip(_graphBuffer);
 
			// list background color
			if (_bGameType)
					bcolor1 = 0x27763A;
			else
					bcolor1 = 0x242EEE;
	
			Title_render(_graphBuffer, _bGameType ? T_CMISSION_TITLE : T_SIMPLE_MISSION);
			Bottom_render(_graphBuffer, T_ACCEPT, T_BACK);
				
			// titlar chast
			_graphBuffer.setClip(0, 12, 128, 54);
			_graphBuffer.setColor(0x4348AE);
			_graphBuffer.fillRect(0, 12, 128, 54 );
									
			_graphBuffer.setClip(0, 66, 128, 96);
			_graphBuffer.setColor(0x0);
			_graphBuffer.drawRect(0, 66, 128, 96);
			
			_graphBuffer.setColor(bcolor1);
			_graphBuffer.fillRect(1, 67, 128 - 1 - 7, 96 - 1);
	
			// render 8 missions in the place of the list
			for (i = 0; i < 8 && i <= _shMaxCells; i++)
				MissionCell_render(_graphBuffer, _shActiveOffset, (short)i, false);

			// rendering na SCROLL BAR-a
			resetClip(_graphBuffer);
			_graphBuffer.setColor(0x4D80E8);
			_graphBuffer.fillRect(122, 66, 7 - 1, 96);
			_graphBuffer.setColor(0x0);
			_graphBuffer.drawRect(121, 66, 7, 96);
													
			// rendira gore i dolu strelkite v scroll bar-a
			_graphBuffer.drawLine(121, 66 + 7, 121 + 7, 66 + 7);
			_graphBuffer.drawLine(121, 66 + 96 - 7, 121 + 7, 66 + 96 - 7);
				
			// strelka nagore
			_renderSubImg(_graphBuffer, ID_SUBIMG_IMG_SLIDER_GRAY_UP, 122, 67, 0, RC_SCR);
			// strelka nadolu
			_renderSubImg(_graphBuffer, ID_SUBIMG_IMG_SLIDER_GRAY_DOWN, 122, 66 + 96, 32, RC_SCR);
						
			int offsetY = 12;
			
			// title-a pri tab-a dqsno
			short titlar[];
			
			if (_bGameType)
				titlar = new short[] { T_BEST_RESULT, T_PLAYER_NAME, T_DAYS, T_MONEY };
			else
				titlar = new short[] { T_MISSION_DESCRIPTION, T_MISSION_MONEY, T_MISSION_RATING, T_MISSION_DAYS };
							
			// rendirame informaciqta
			renderText(_graphBuffer, titlar[0], 3, 64, offsetY, 1, RC_SCR);
			
			// rendirane na ostanalite 3
			for (i = 1; i < 4; i++)
			{
				offsetY += _iFontHeight;
				renderText(_graphBuffer, titlar[i], 3, 2, offsetY, 4, RC_SCR);
			}
			_bFullRedraw = false;
			_bPartRedraw = true;
		}
		
		if (_bPartRedraw)
		{
			resetClip(g);
			g.drawImage(_imgBuffer, 0, 0, 0);
			
			int offsetY = 12 + _iFontHeight;
			
			if (_bGameType)
			{
				int mes1;
	
				// Index 2*cell is the first value of the result pair and 2*cell+1 the second; an
				// empty slot shows nothing.
				if (_Results[_shActiveCell * 2] > 0)
				{
					// purviq red
					renderText(g, _ResultNames[_shActiveCell], 3, 128 - 2, offsetY, 8, RC_SCR);
					// vtoriq
					offsetY += _iFontHeight;
					mes1 = _Results[_shActiveCell * 2];
					renderText(g, Str2Text(Integer.toString(mes1)), 3, 128 - 2, offsetY, 8, RC_SCR);
					
					// tretiq
					offsetY += _iFontHeight;
					mes1 = _Results[_shActiveCell * 2 + 1];
					renderText(g, Str2Text(Integer.toString(mes1)), 3, 128 - 2, offsetY, 8, RC_SCR);
				}
			} else
			{
				renderText(g, Str2Text(Integer.toString(GAME_CONDITION[_shActiveCell][0])), 3, 128 - 2, offsetY, 8, RC_SCR);
	
				offsetY += _iFontHeight;
				// The second condition value is stored scaled by 1000 and shown as a whole
				// percentage, e.g. 75000 shows as 75%.
				renderText(g, Str2Text(Integer.toString(GAME_CONDITION[_shActiveCell][1] / 1000) + "%"), 3, 128 - 2, offsetY, 8, RC_SCR);
					
				offsetY += _iFontHeight;
				renderText(g, Str2Text(Integer.toString(GAME_CONDITION[_shActiveCell][2])), 3, 128 - 2, offsetY, 8, RC_SCR);
			}
			if (_shMaxCells >= 0)
			{
				// selected cell
				i = _shActiveCell - _shActiveOffset;
				MissionCell_render(g, _shActiveOffset, (short)i, true);
	
				_bPartRedraw = false;
				
				// Row height is 12 pixels from y 66, matching MissionCell_render.
				_renderImg(g, 3, 101 + 2, 66 + i * 12 + 1 + 8 + 1 - 3, 0, RC_SCR);
				
				// rendirane na samiq scroll bar
				if (_shMaxCells > 0)
				{
					resetClip(g);
					g.setColor(0x0000FF);
					// The thumb moves over 71 pixels in proportion to the selection; _shMaxCells >
					// 0 is checked first to avoid dividing by zero.
					g.fillRect(128 - 7 + 1, 66 + 8 + 71 * _shActiveCell / _shMaxCells, 5, 10);
					
					// strelka nagore ako ne sme na pyrvata kletka
					if (_shActiveCell > 0)
						_renderSubImg(g, ID_SUBIMG_IMG_SLIDER_WHITE_UP, 122, 67, 0, RC_SCR);
	
					// strelka nadolu ako ne sme na poslednata kletka
					if (_shActiveCell < _shMaxCells)
						_renderSubImg(g, ID_SUBIMG_IMG_SLIDER_WHITE_DOWN, 122, 66 + 96, 32, RC_SCR);
				}
			}	// if (_shMaxCells >= 0)
		}	// _bPartRedraw
	}
	
	private static final void MissionCell_render(Graphics g, short offset, short myYRed, boolean selected)
	{
		int color1 = 0x0;
		int color2 = 0x0;
	
		if (_bGameType)
		{
			color1 = 0x4EB667;
			color2 = 0x6FDB88;
		}
		else
		{
			color1 = 0x01088D;
			color2 = 0x7379E9;
		}

		// text id of the cell
		short name = 0; 
		// myYRed is the row on screen; adding the page offset gives the entry index, which is also
		// shown one-based.
		name = _DataArray1[myYRed + offset];
	
		// take the coordinates of the cell
		int y1 = 66 + myYRed * 12 + 1;
		int y2 = y1 + 11;
	
		int y3 = y2 - y1 + 1;
	
		// clip so that you don't blur your rows
		if (selected)
		{
			// The selected clip extends one pixel above the row so the highlight line over it is
			// drawn; unselected rows clip to their own 12 pixels.
			g.setClip(0, y1 - 1, 128 - 6 - 1, y2 - y1 + 2);
	
			// zapylva propylniq fon
			g.setColor(color1);
			g.fillRect(1, y1, 128 - 6 - 1, y2 - y1);
	
			g.setColor(color2);
	
			// gorniq red
			g.drawLine(1, y1 - 1, 128 - 6 - 1 - 1, y1 - 1);
		} else
		{
			g.setClip(0, y1, 128 - 6 - 1, y3);
							
			g.setColor(color2);
		}
		g.drawLine(1, y2, 128 - 6 - 1 - 1, y2);
	
		// number of the cell, then its text
		renderText(g, Str2Text((Integer.toString(myYRed + offset + 1))), 3, 1 + _iFontHeight, y1, 8, RC_SCR);
	
		renderText(g, name, 3, 1 + _iFontHeight + 2, y1, 0, RC_SCR);
	}


   /**
    * Buys up to N units for the active cell, takes the cost from _Money and returns the number
    * bought; n is 0 when even one unit is unaffordable.
    */
   private static final short buyUnits(short price, short limit, int N) {
      // Buys at most as many units as the money covers, capped at N; with price 2 and _Money 7, N
      // 5 gives n = 3.
      int n = Math.min(_Money / price, N);
      // k is the surplus of the active cell over the limit; a negative k means the cell is still
      // below the limit.
      int k = _DataArray2[_shActiveCell] - limit;
      if (n > 0) {
         if (k >= 0) {
            _Money -= n * price;
         } else if (n <= -k) {
            // Below the limit only half price is charged; n <= -k means every bought unit stays at
            // or below the limit.
            _Money -= n * price / 2;
         } else {
            // Straddling the limit: the -k units that fill up to the limit are charged at half
            // price and the remaining n + k units above it at full price, as sellUnits
            // refunds them.
            _Money -= (-k) * price / 2;
            _Money -= (n + k) * price;
         }
      }
      _DataArray2[_shActiveCell] += n;
      // Bit 8 asks the status bar to redraw the money and stock figures.
      _iStatusBarRedraw |= 8;
      return (short) n;
   }

   /**
    * Sells up to N units of the active cell and refunds money: units above the limit return the
    * full price, units at or below it return half. Returns the number actually sold, which is 0
    * when the cell is empty.
    */
   private static final short sellUnits(short price, short limit, int N) {
      int n = Math.min(_DataArray2[_shActiveCell], N);
      int k = _DataArray2[_shActiveCell] - limit;
      if (n > 0) {
         if (k <= 0) {
            _Money += n * price / 2;
         } else {
            // Only the surplus above the limit, at most n units, is refunded at full price; with k
            // 2 and n 5, two units return price and three return price / 2.
            int z = Math.min(k, n);
            _Money += z * price;
            if (n > z) {
               _Money += (n - z) * price / 2;
            }
         }
      }
      _DataArray2[_shActiveCell] -= n;
      _iStatusBarRedraw |= 8;
      return (short) n;
   }

   private static final void Map_init() {
      if (_imgMap == null) {
         _imgMap = createImage("map");
      }
      if (_imgHouses == null) {
         _imgHouses = createImage("houses");
      }
   }

   private static final void Map_render(Graphics g) {
      if (_bFullRedraw) {
         StatusBar_render(g);
         WindowTitles_render(g);
         CommandBar_render(g);
         resetClip(g);
         g.drawImage(_imgMap, 0, 20, 0);
         House_render(g, GAME_CONDITION[_byLevel][8], GAME_CONDITION[_byLevel][9], 0, true);
         // Rival houses appear only once a rival rating passes 10000.
         if (_iRivalRatingFirst > 10000) {
            House_render(g, GAME_CONDITION[_byLevel][10], GAME_CONDITION[_byLevel][11], GAME_CONDITION[_byLevel][14], false);
         }
         if (_iRivalRatingSecond > 10000) {
            House_render(g, GAME_CONDITION[_byLevel][12], GAME_CONDITION[_byLevel][13], GAME_CONDITION[_byLevel][15], false);
         }
         _bFullRedraw = false;
      }
   }

   private static final void WinLost_init() {
      if (_byWictory <= 0) {
         playSound(0);
         // A new record is stored only in the campaign mode, when the slot holds no positive day
         // yet, when fewer days were needed, or when the same days ended with more money.
         if ((_bGameType == true) && (_Results[2 * _byLevel] <= 0 || _Day < _Results[2 * _byLevel] || ((_Day == _Results[2 * _byLevel]) && (_Results[2 * _byLevel + 1] < _Money)))) {
            _Results[2 * _byLevel] = _Day;
            _Results[2 * _byLevel + 1] = _Money;
            _ResultNames[_byLevel] = _PlayerName;
            // The next level's day slot is set to -1, marking it as reachable; the bound keeps the
            // index inside the ten levels of _Results.
            if (_byLevel + 1 < 10) {
               _Results[2 * (_byLevel + 1)] = -1;
            }
            saveResults();
         }

         _HELP_TEXT = parseGameHelpText(_arrTexts2[T_YOU_WIN], 115);
         _HELP_TITLE = 176;
      } else {
         playSound(2);
         // _byWictory counts from 1, so text 51 belongs to the first non-winning outcome.
         _HELP_TEXT = parseGameHelpText(_arrTexts2[T_YOU_LOST_DAYS + _byWictory - 1], 115);
         _HELP_TITLE = 177;
      }
   }

   private static final void WinLost_render(Graphics g) {
      if (_bFullRedraw) {
         resetClip(g);
         if (_byWictory <= 0) {
            g.setColor(4159463);
         } else {
            g.setColor(1338481);
         }
         g.fillRect(0, 12, 128, 148);
         Title_render(g, _HELP_TITLE);
         Bottom_render(g, T_OK, T_EMPTY);
         int y = 86 - _TEXT_HEIHT_GLOBAL / 2;
         for(int iCurrentCellID = 0; iCurrentCellID < _HELP_TEXT.length; iCurrentCellID++) {
            renderText(g, _HELP_TEXT[iCurrentCellID], 3, 64, y, 1, rc_gametype);
            y += _iFontHeight;
         }
      }
   }

   private static final void House_render(Graphics g, int x, int y, int k, boolean withText) {
      try {
         int hh = _imgHouses.getHeight();
         // each house in the strip is 13 pixels wide
         g.setClip(x, y - hh, 13, hh);
         g.drawImage(_imgHouses, -k * 13 + x, y - hh, 0);
         if (withText) {
            int w = getTextWidth(_PlayerName, 3);
            int xx = x + 6 - w / 2;
            g.setClip(x - 1, y - hh, 15, hh);
            g.drawImage(_imgHouses, -65 + x - 1, y - hh, 0);
            // Keeps the centred player name inside the 128-pixel screen width.
            if (xx + w >= 126) {
               xx = 128 - w - 3;
            } else if (xx < 1) {
               xx = 2;
            }
            resetClip(g);
            renderText(g, _PlayerName, 3, xx, y - _imgHouses.getHeight() - 1, 32, RC_SCR);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Totals mastery and speed for each of the five worker types into _PM_Masteries as pairs
    * (mastery, speed). A _WorkersUsed value of 20 or more is an unassigned slot. Salary grows with
    * the square of each skill; speed 2 and mastery 3 give 4*37 + 9*43 = 535.
    */
   private static final void setWorkersSkils() {
      short[] n = new short[5];
      short[] m = new short[5];
      _iWorkersSalary = 0;
      for (int i = 0; i < _WorkersUsed.length; ++i) {
         if (_WorkersUsed[i] < 20) {
            n[_WorkersUsed[i]] += _WorkersMastery[i];
            m[_WorkersUsed[i]] += _WorkersSpeed[i];
            _iWorkersSalary += (_WorkersSpeed[i] * _WorkersSpeed[i]) * 37 + (_WorkersMastery[i] * _WorkersMastery[i]) * 43;
         }
      }
      for (int i = 0; i < 5; ++i) {
         // The sums are cut down to a byte, so a total above 127 wraps.
         _PM_Masteries[i * 2] = (byte) n[i];
         _PM_Masteries[i * 2 + 1] = (byte) m[i];
      }
   }

   /**
    * The store is deleted and created again, so it always holds a single record; loadResults reads
    * record 1 on that basis.
    */
   private static final void saveResults() {
      deleteRS("PMSAVERESULTS3");
      try {
         rs = RecordStore.openRecordStore("PMSAVERESULTS3", true);
         try {
            ByteArrayOutputStream bs1 = new ByteArrayOutputStream(1000);
            DataOutputStream os = new DataOutputStream(bs1);
            for (int i = 0; i < _Results.length; ++i) {
               os.writeInt(_Results[i]);
            }
            for (int i = 0; i < _ResultNames.length; ++i) {
               // Each name is written with a one-byte length before it, so a name must stay below
               // 128 bytes for readByte in loadResults to return the same length.
               os.writeByte(_ResultNames[i].length);
               os.write(_ResultNames[i]);
            }
            byte[] buffer = bs1.toByteArray();
            rs.addRecord(buffer, 0, buffer.length);
         } catch (Exception e) {
            e.printStackTrace();
         }
         rs.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The read order has to match saveResults exactly: twenty ints, then ten length-prefixed names.
    */
   public static final void loadResults() {
      if (hasRS("PMSAVERESULTS3")) {
         try {
            rs = RecordStore.openRecordStore("PMSAVERESULTS3", false);
            ByteArrayInputStream bs1 = new ByteArrayInputStream(rs.getRecord(1));
            DataInputStream is = new DataInputStream(bs1);
            try {
               for (int i = 0; i < _Results.length; ++i) {
                  _Results[i] = is.readInt();
               }
               for (int i = 0; i < _ResultNames.length; ++i) {
                  byte b = is.readByte();
                  _ResultNames[i] = new byte[b];
                  is.read(_ResultNames[i]);
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
            rs.closeRecordStore();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // With no saved results, only the first level's slot is marked reachable.
         _Results[0] = -1;
      }
   }

   private static final void StartGame_init() {
      _HELP_TEXT = parseGameHelpText(_arrTexts2[T_MISSION_DESCRIPTION_1 + _byLevel], 124);
      _HELP_TITLE = 178;
   }

   private static final void StartGame_render(Graphics g) {
      if (_bFullRedraw) {
         resetClip(g);
         g.setColor(8626136);
         g.fillRect(0, 12, 128, 148);
         Title_render(g, _HELP_TITLE);
         Bottom_render(g, T_OK, T_BACK);
         int y = 86 - _TEXT_HEIHT_GLOBAL / 2;
         for(int iCurrentCellID = 0; iCurrentCellID < _HELP_TEXT.length; iCurrentCellID++) {
            renderText(g, _HELP_TEXT[iCurrentCellID], 3, 64, y, 1, rc_gametype);
            y += _iFontHeight;
         }
      }
   }

   private static final void renderOnePartOfTask(Graphics g, String sCaption, short nSubJobTitleId, int y) {
      int my_x = 64;
      renderText(g, nSubJobTitleId, 3, my_x, y, 1, RC_SCR);
      renderText(g, Str2Text(sCaption), 3, my_x, y + _iFontHeight, 1, RC_SCR);
   }

   private static final void renderSubString(Graphics g, byte[] arr, int x, int y, int[] iRC) {
      try {
         if (arr.length > 0) {
            // a leading 125 marks an embedded image instead of text
            if (arr[0] == 125) {
               // After the marker, arr[1] == 0 picks a whole image given by arr[2]; otherwise
               // arr[1] * 10 + arr[2] gives a sub-image id.
               if (arr[1] == 0) {
                  _renderImg(g, arr[2], x, y, 1, iRC);
               } else {
                  _renderSubImg(g, arr[1] * 10 + arr[2], x, y, 1, iRC);
               }
            } else {
               renderText(g, arr, 3, x, y, 1, iRC);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private static final void GameHints_init() {
      if (_iSubSceneIdLast == SUB_SCN_GAME_MENU) {
         _shActiveTip = 5;
      } else {
         _shActiveTip = 0;
      }
      _bWindowTopRedraw = true;
      _HELP_TITLE = 228;
   }

   private static final void GameHints_update() {
      if (_bWindowTopRedraw) {
         _yUpDown = 16;
         int iHintId = 0;
         // Hint text 5 is skipped, so tips from 5 onward read text id tip + 1.
         if (_shActiveTip < 5) {
            iHintId += _shActiveTip;
         } else {
            iHintId += (_shActiveTip + 1);
         }
         _HELP_TEXT = parseGameHelpText(_arrTexts2[iHintId], 115);
         _shCurrentHelpOffset = _PARSING_CACHE;
         _activeHelpOffset = 0;
         _bWindowTopRedraw = false;
      }
      bufferingUpdate();
   }

   private static final void GameHints_render(Graphics g) {
      if (_Day == 0 && _Ticks == 0) {
         bufferingHelp(g, _HELP_TEXT, T_OK, T_ACCEPT);
      } else {
         bufferingHelp(g, _HELP_TEXT, T_OK, T_BACK);
      }
      renderingHelp(g);
   }

   public static final int workersTypeCount(int nType) {
      int n = 0;
      for (int i = 0; i < 20; ++i) {
         if (_WorkersUsed[i] == nType) {
            ++n;
         }
      }
      return n;
   }

   /**
    * Returns the last slot whose type equals nSpesID, or -1 when none matches.
    */
   public static final int chooseWorker(int nSpesID) {
      int n = -1;
      for (int i = 0; i < 20; ++i) {
         if (_WorkersUsed[i] < 20 && _WorkersUsed[i] == nSpesID) {
            n = i;
         }
      }
      return n;
   }

   public static final void setStrangers() {
      // Stranger count follows the time of day: 0 before tick 3000, 6 in the shoulders of the busy
      // period, 7 + level / 3 at its peak, and 3 otherwise.
      if (_Ticks < 3000) {
         _byStrangers = 0;
      } else if (_Ticks > 4200 && _Ticks < 12600) {
         if (_Ticks > 5400 && _Ticks < 11400) {
            _byStrangers = (byte) (7 + _byLevel / 3);
         } else {
            _byStrangers = 6;
         }
      } else {
         _byStrangers = 3;
      }
   }

   private static final void StatisticsFeatures_render(Graphics g, short nTextID, String sHex, int dx, int y) {
      renderText(g, nTextID, 3, dx, y, 0, RC_SCR);
      renderText(g, Str2Text(sHex), 3, 128 - dx, y, 8, RC_SCR);
   }

   /**
    * Field order must match saveSettings: difficulty byte, sound flag, hints flag.
    */
   public static final void loadSettings() {
      if (hasRS("PMSAVESETTING")) {
         try {
            rs = RecordStore.openRecordStore("PMSAVESETTING", false);
            ByteArrayInputStream bs1 = new ByteArrayInputStream(rs.getRecord(1));
            DataInputStream is = new DataInputStream(bs1);
            try {
               _Difficulty = is.readByte();
               _bEnabled = is.readBoolean();
               _bHintsActive = is.readBoolean();
            } catch (IOException e) {
               e.printStackTrace();
            }
            rs.closeRecordStore();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   private static final void saveSettings() {
      deleteRS("PMSAVESETTING");
      try {
         rs = RecordStore.openRecordStore("PMSAVESETTING", true);
         try {
            ByteArrayOutputStream bs1 = new ByteArrayOutputStream(1000);
            DataOutputStream os = new DataOutputStream(bs1);
            os.writeByte(_Difficulty);
            os.writeBoolean(_bEnabled);
            os.writeBoolean(_bHintsActive);
            byte[] buffer = bs1.toByteArray();
            rs.addRecord(buffer, 0, buffer.length);
         } catch (Exception e) {
            e.printStackTrace();
         }
         rs.closeRecordStore();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private static final void SettingsLine_render(Graphics g, int stLeft, int stRight, int y, boolean bSelected) {
      int iTextColor = -1;
      resetClip(g);
      int iLineHeight = _iFontHeight + 2;
      if (bSelected) {
         iTextColor = 0;
      }
      g.setColor((bSelected) ? 2697632 : 5789879);
      g.fillRect(8, y, 113, iLineHeight - 1);
      if (bSelected) {
         g.setColor(iTextColor);
         g.drawRect(7, y, 113, iLineHeight - 1);
      }
      renderText(g, stLeft, 3, 8, y, 4, RC_SCR);
      renderText(g, stRight, 3, 120, y, 8, RC_SCR);
   }

   public static final void playSound(int nSoundID) {
      // Sound id 4 is never played. A Snd is created again only when the id changes, so repeating
      // a sound reuses the loaded one.
      if (_bEnabled) {
         if (nSoundID != 4) {
            if (nSoundID != _iSound) {
               SOUND = new Snd("/" + nSoundID + ".mid");
               _iSound = nSoundID;
            }
            SOUND.play();
         }
      }
   }

   public final void run() {
      switch (m_nTask) {
         case 1:
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            run_repaint();
            break;
      }
   }

   public static final void initialize() {
      _Ticks = 0;
      _Time = 0;
      _Workers = new Vector();
      _Visitors = new Vector();
      _Trash = new Vector();
      _Strangers = new Vector();
      _PM_Masteries = new byte[10];
      // Tables and their delivery flags are sized from _Tables: 4 x 3 and 3 entries.
      _TablesUsed = new boolean[_Tables.length][_Tables.length - 1];
      _TablesToServe = new boolean[_Tables.length][_Tables.length - 1];
      _TablesToDeliver = new boolean[_Tables.length - 1];
      _VisitorsNumbers = new boolean[9];
      _AutomatsUsed = new boolean[4];
      _VisShortPath = new byte[12][0];
      for (int i = 0; i < 4; ++i) {
         _AutomatsUsed[i] = true;
      }
      _byWorkersWithoutTime = 0;
      _bMustOut = false;
   }

   /**
    * Drops the per-game collections so that System.gc can reclaim them between games.
    */
   public static final void deinitialize() {
      _PM_Masteries = null;
      _Workers = null;
      _Visitors = null;
      _Trash = null;
      _Strangers = null;
      _TablesUsed = null;
      _TablesToServe = null;
      _TablesToDeliver = null;
      _VisitorsNumbers = null;
      _AutomatsUsed = null;
      _VisShortPath = null;
      System.gc();
   }

   public static final void InsideBuffered_render(Graphics g) {
      setClip(g, rc_pizzeria);
      g.setColor(7242419);
      g.fillRect(0, 20, 115, 140);
      renderImage(g, 6, 115, 20, 8, rc_pizzeria);
      if (_Modernizated[6] == true) {
         for (int i = 0; i < _Tables.length; ++i) {
            byte x = _Tables[i][0];
            byte y = _Tables[i][1];
            // Isometric placement: grid (x, y) maps to screen x 57 + (x - y) * 14 and screen y 45
            // + (x + y) * 7, so (1, 3) lands at (29, 73).
            renderImage(g, 7, 57 + (x - y) * 14, 45 + (x + y) * 7, 1, RC_SCR);
         }
      }
      Automats_render(g);
   }

   public static final void Inside_render(Graphics g) {
      if (_Trash.size() > 0) {
         for (int i = 0; i < _Trash.size(); ++i) {
            short[] p = (short[]) _Trash.elementAt(i);
            int x =   57 + (p[0] - p[1]) * 14;
            // The +1 places the trash one half-row lower than a table standing on the same cell.
            int y = 45 + (p[0] + p[1] + 1) * 7;
            _renderSubImg(g, 1043 + p[2], x, y, 3, rc_pizzeria);
         }
      }
      for (int i = 0; i < 7; ++i) {
         if (_Modernizated[i] == true) {
            switch (i) {
               case 3: {
                  _renderImg(g, 17, 71, 52, 33, rc_pizzeria);
               }
               break;
               case 4: {
                  renderImage(g, 22, 5, 157, 32, rc_pizzeria);
                  renderImage(g, 22, 110, 157, 40, rc_pizzeria);
               }
               break;
            }
         }
      }
      // order visitors by their y coordinate so that nearer ones are drawn on top
      int v = _Visitors.size();
      if (v > 0) {
         --v;
         int i, j, step;
         // Shell sort on p[1], the screen y. Each swap is done by removing the higher index first,
         // so that the lower index is still valid for the second removal.
         for (step = (v + 1) / 2; step > 0; step /= 2) {
            for (i = step; i <= v; ++i) {
               for (j = i - step; j >= 0; --j) {
                  if (((short[]) _Visitors.elementAt(j))[1] > ((short[]) _Visitors.elementAt(j + step))[1]) {
                     short[] p = (short[]) _Visitors.elementAt(j);
                     short[] q = (short[]) _Visitors.elementAt(j + step);
                     _Visitors.removeElementAt(j + step);
                     _Visitors.removeElementAt(j);
                     _Visitors.insertElementAt(q, j);
                     _Visitors.insertElementAt(p, j + step);
                  } else {
                     // This early exit works because the earlier part of each gap chain is already
                     // ordered.
                     break;
                  }
               }
            }
         }
      }
      Visitors_render(g);
   }

   private static final void Visitors_render(Graphics g) {
      setClip(g, rc_pizzeria);
      for (int i = 0; i < _Visitors.size(); ++i) {
         short[] p = (short[]) _Visitors.elementAt(i);
         // p[7] picks staff types 9, 10 and 11; every other value is a customer.
         short t = p[7];
         if (t == 9) {
            Waiter_render(g, p);
         } else if (t == 10) {
            Cook_render(g, p);
         } else if (t == 11) {
            Scavenger_render(g, p);
         } else {
            _renderSubImg(g, p[21] + p[2] * 4 + p[10], p[0], p[1], 33, rc_pizzeria);
            short s = p[20];
            if (s > 0) {
               if ((s != 20) && s != 30) {
                  int nID;
                  int y;
                  // Status values of 100 or more draw icon 1021 rising by one pixel for every
                  // three steps. Other values pick icon 1000 + s - 1, except 20 and 30, which draw
                  // nothing.
                  if (s >= 100) {
                     nID = 1021;
                     y = p[1] - 17 - (s - 100) / 3;
                  } else {
                     nID = 1000 + s - 1;
                     y = p[1] - 17;
                  }
                  _renderSubImg(g, nID, p[0], y, 33, rc_pizzeria);
               }
            }
         }
      }
   }

	// ---------------------------------------------------------------------


	/**
	 * генерира следващия посетител
	 * 
	 * @param kind
	 *        вид посетител
	 */
	public static final void generateNewVisitor(short kind)
	{
		if (_Visitors.size() < _byVisitors)
		{
			short[] v = new short[22];
			v[21] = kind;

			v[11] = 0;
			v[12] = 7;

			// seat at the table
			int seat = 0;
			// table number (1-based), or 100 + automat number
			int place = 100;
			// No trash is involved until there are more than 4 pieces, then the chance grows
			// quadratically: 5 pieces give 1 percent, 10 give 36 percent, 14 or more give at least
			// 100 percent.
			int trashChance = _Trash.size() - 4;
			trashChance = trashChance > 0 ? trashChance * trashChance : 0;

			int x;
			int y;
			if (trashChance > 0 && rnd(1, 100) <= trashChance)
			{
				// The cell at x 0, y 5 is excluded from the random pick, so a visitor is never
				// placed on that cell.
				do
				{
					x = rnd(0, 1);
					y = rnd(4, 5);
				} while (y == 5 && x == 0);
				v[20] = 30;
			}
			else if (rnd(1, 100) > 20)
			{
				if (!_Modernizated[6])
				{
					do
					{
						x = rnd(0, 1);
						y = rnd(4, 5);
					} while (y == 5 && x == 0);
					v[20] = 20;
				}
				else
				{
					// This loop never ends if every seat at every table is taken; only the first
					// three seats of a table are checked.
					do
						place = rnd(0, _Tables.length - 1);
					while (_TablesUsed[place][0] && _TablesUsed[place][1] && _TablesUsed[place][2]);
					do
						seat = rnd(0, 2);
					while (_TablesUsed[place][seat]);
					_TablesUsed[place][seat] = true;

					if (seat == 0)
					{
						x = _Tables[place][0] - 1;
						y = _Tables[place][1];
					}
					else if (seat == 1)
					{
						x = _Tables[place][0];
						y = _Tables[place][1] + 1;
					}
					else
					{
						x = _Tables[place][0] + 1;
						y = _Tables[place][1];
					}
				}
			}
			else
			{
				y = isFreeAutomat();

				if (y == -1)
				{
					x = 0;
					y = rnd(0, 4);
					v[20] = 20;
				}
				else
				{
					seat = 2;
					place += y + 1;

					// The flag is cleared while the machine is taken and set back to true when the
					// visitor finishes there, so true means free.
					_AutomatsUsed[y] = false;
					x = 0;
				}
			}

			// Tables are stored 1-based in v[19], so 0 can mean no table; machine places stay at
			// 100 plus the 1-based machine number.
			if (place < _Tables.length)
				place++;

			v[19] = (short) place;
			v[15] = (short) x;
			v[16] = (short) y;
			v[8] = (short) seat;
			v[0] = -13;
			v[1] = 80;
			v[4] = v[0];
			v[5] = v[1];

			short clientsNumber = 0;

			// Takes the lowest free visitor number. If all numbers are taken, 0 is reused; this
			// cannot happen while the visitor list is smaller than _byVisitors.
			for (short n = 0; n < _byVisitors; n++)
			{
				if (!_VisitorsNumbers[n])
				{
					_VisitorsNumbers[n] = true;
					clientsNumber = n;
					break;
				}
			}

			v[7] = clientsNumber;
			v[17] = 0;
			v[18] = 5;
			_Visitors.addElement(v);

			return;
		}
	}
	
	public static final void Visitors_update()
	{
		int index = 0;
		int size = _Visitors.size();

		// size is adjusted by hand when workers are added or entries are removed, so the loop does
		// not skip or repeat an entry.
		while (index < size)
		{
			short[] v = (short[]) _Visitors.elementAt(index);
			short vis_id = v[7];
			int update_result = 0;
			
			if (vis_id == 9)
			{
				update_result = Waiter_update(v);
 
				// After tick 12150 workers who leave are not replaced, and the door closes once
				// the last worker has left.
				if (update_result == 2 && _Ticks < 12150)
				{
					int type = workersTypeCount(1);

					if (type > 0)
					{
						int worker = chooseWorker(1);

						if (worker >= 0)
						{
							_Visitors.addElement(generateNewWaiter(_WORKER_SEX[worker] ? ID_SUBIMG_IMG_VISITOR_MAN : ID_SUBIMG_IMG_VISITOR_WOMAN));
							size++;
						}
					}
				}
			}
			else if (vis_id == 10)
			{ 
				int type = 0;
				update_result = Cook_update(v);
  
				if (update_result == 2 && _Ticks < 12150)
				{
					type = workersTypeCount(0);

					if (type > 0)
					{
						int worker = chooseWorker(0);

						if (worker >= 0)
						{
							_Visitors.addElement(generateNewCook(_WORKER_SEX[worker] ? ID_SUBIMG_IMG_VISITOR_MAN : ID_SUBIMG_IMG_VISITOR_WOMAN));
							size++;
						}
					}
				}
			}
			else if (vis_id == 11)
			{ 
				int type = 0;
				update_result = Scavenger_update(v);
				if (update_result == 2 && _Ticks < 12150)
				{
					type = workersTypeCount(3);
					if (type > 0)
					{
						int worker = chooseWorker(3);
						
						if (worker >= 0)
						{
							_Visitors.addElement(generateNewScavenger(_WORKER_SEX[worker] ? ID_SUBIMG_IMG_VISITOR_MAN
									: ID_SUBIMG_IMG_VISITOR_WOMAN));
							size++;
						}
					}
				}
			}

			if (update_result > 0)
			{
				if (update_result == 1)
				{
					index++;
					continue;
				}
				// The index is not advanced after a removal, because the next entry moves into the
				// current slot.
				_Visitors.removeElementAt(index);
				size--;
				if ((_bDoorOpen)
						&& (_Ticks >= 12150)
						&& (!isWorker(9))
						&& (!isWorker(10))
						&& (!isWorker(11)))
				{
					_bDoorOpen = false;
					if (_bPizzaTab)
					{
						Door_render(_graphBuffer);
					}
				}
				continue;
			}
			else
			{
				if (v[20] >= 100)
				{
					// Values 100 to 125 form a counter that goes back to 0 after 26 ticks.
					v[20] = (short) (v[20] + 1);
					if (v[20] > 125)
					{
						v[20] = 0;
					}
				}
				if (v[6] > 0)
				{
					v[6] = (short) (v[6] - 1);
				}
				if (v[3] == 0)
				{
					_VisShortPath[vis_id] = getShortestPath((byte) v[17],
							(byte) v[18], v[15], v[16], v);
					v[3] = 1;
				}
				else if ((v[3] >= 2) && (v[3] <= 5))
				{
					// The walker has reached its current target point. The path holds x,y pairs,
					// so it advances two entries, and it may drop trash at the new cell.
					if ((v[0] == v[4]) && (v[1] == v[5]))
					{
						v[3] = 1;
						v[9] = (short) (v[9] + 2);
						if ((v[9] < _VisShortPath[vis_id].length) && (v[20] != 7)
								&& (v[20] != 30))
						{
							int t = generateTrashType();
							if (t >= 0)
							{
								_Trash.addElement(new short[]
								{
										(short) _VisShortPath[vis_id][v[9]],
										(short) _VisShortPath[vis_id][v[9] + 1], (short) t
								});
							}
						}
					}
					else
					{
						// While the walker is between points, v[2] alternates between 1 and 2.
						v[2] = (short) (v[2] + 1);
						if (v[2] > 2)
						{
							v[2] = 1;
						}
					}
				}
				
				if (v[3] == 1)
				{
					getNextCoordinates(v);
				}
				
				// the visitor has left: rating is recalculated from his mood
				if (v[3] == 111)
				{
					int gain = 0;
					int diff = _byRivalAgression1 + _byRivalAgression2 + _Difficulty;
					switch (v[20])
					{
					case 1:
						gain += 61;
						break;
					case 2:
						gain -= 10 * diff;
						break;
					case 3:
						gain -= 3 * diff;
						break;
					case 4:
						gain -= 5 * diff;
						break;
					case 5:
						gain -= 60 * diff;
						break;
					case 6:
						gain -= 80 * diff;
						break;
					case 7:
						gain -= 50 * diff;
						break;
					case 8:
						gain -= 15 * diff;
						break;
					default:
						break;
					}
					if ((_iRivalRatingFirst > 0) || (_iRivalRatingSecond > 0))
					{
						// Rounds half up for positive gains: a gain of 61 with a coefficient of 1
						// gives (61 + 1) / 2 = 31.
						int delta = ((gain * _byBuyKooficient) + 1) / 2;
						_iRating += delta;
						if ((_iRivalRatingFirst > 0) && (_iRivalRatingSecond <= 0))
						{
							_iRivalRatingFirst -= delta;
						}
						else if ((_iRivalRatingSecond > 0)
								&& (_iRivalRatingFirst <= 0))
						{
							_iRivalRatingSecond -= delta;
						}
						else if (rnd(1, 2) == 1)
						{
							_iRivalRatingFirst -= delta;
						}
						else
						{
							_iRivalRatingSecond -= delta;
						}
						// Falling below 10000 selects scene 12 and sets the end state to 3; later
						// checks in this block may still change the ratings.
						if (_iRating < 10000)
						{
							_iQuerySceneId = SCN_GAME_WINLOST;
							_byWictory = 3;
						}
						if ((_iRivalRatingFirst > 0) && (_iRivalRatingFirst < 10000))
						{
							if (_iRivalRatingSecond <= 0)
							{
								_iRivalRatingFirst = 0;
								_iRating = 100000;
							}
							else
							{
								// A rival that drops below 10000 is removed. Its remaining rating
								// is split between the player and the other rival, and the odd
								// point goes to the other rival; with no other rival left, the
								// player's rating is set to 100000.
								int half = (_iRivalRatingFirst / 2);
								_iRivalRatingSecond += _iRivalRatingFirst - half;
								_iRivalRatingFirst = 0;
								_iRating += half;
							}
						}
						else if ((_iRivalRatingSecond > 0)
								&& (_iRivalRatingSecond < 10000))
						{
							if (_iRivalRatingFirst <= 0)
							{
								_iRivalRatingSecond = 0;
								_iRating = 100000;
							}
							else
							{
								int half = (_iRivalRatingSecond / 2);
								_iRivalRatingFirst += _iRivalRatingSecond - half;
								_iRivalRatingSecond = 0;
								_iRating += half;
							}
						}
					}
					// Called before the removal; the visitor number is freed only after the entry
					// leaves the list.
					C.generateNewStranger(v[21], 100, v[20]);
					_Visitors.removeElementAt(index);
					_VisitorsNumbers[vis_id] = false;
					size--;
					continue;
				}
				
				index++;
				if (v[3] == 3)
				{
					goingRight(v);
					goingDown(v);
				}
				else if (v[3] == 4)
				{
					goingRight(v);
					goingUp(v);
				}
				else if (v[3] == 2)
				{
					goingLeft(v);
					goingUp(v);
				}
				else if (v[3] == 5)
				{
					goingLeft(v);
					goingDown(v);
				}
				if ((v[3] >= 10) && (v[3] <= 15) && (v[6] <= 0))
				{
					if (v[3] == 10)
					{
						v[20] = 1;
					}
					else if (v[3] == 12)
					{
						v[20] = 4;
					}
					else if (v[3] == 11)
					{
						v[20] = 3;
					}
					else if (v[3] == 13)
					{
						v[20] = 2;
					}
					else if (v[3] == 15)
					{
						v[20] = 5;
					}
					else if (v[3] == 14)
					{
						v[20] = 6;
					}
					_TablesToServe[v[19] - 1][v[8]] = false;
					_TablesUsed[v[19] - 1][v[8]] = false;
					v[19] = 0;
					v[3] = 1;
					_VisShortPath[vis_id] = getShortestPath((byte) v[15], (byte) v[16],
							0, 5, v);

					// The screen offset is kept so that later targets are placed in the same spot
					// within a cell, using the same isometric mapping as getNextCoordinates.
					v[11] = (short) (v[0] - (57 + 14 * (_VisShortPath[vis_id][0]
							- _VisShortPath[vis_id][1])));
					v[12] = (short) (v[1] - (45 + 7 * (_VisShortPath[vis_id][1] + _VisShortPath[vis_id][0])));
				}
				if ((v[3] == 9) && (v[6] <= 0))
				{
					if (v[20] == 30)
					{
						v[20] = 7;
					}
					else
					if (v[20] == 20)
					{
						v[20] = 8;
					}
					else
							if (v[19] > 100)
							{
								// The machine is marked free again when this visitor leaves.
								_AutomatsUsed[v[19] - 101] = true;
								v[20] = 0;
							}
					else
					{
						v[20] = 8;
						_TablesToServe[v[19] - 1][v[8]] = false;
						_TablesUsed[v[19] - 1][v[8]] = false;
						v[19] = 0;
					}
					v[3] = 1;
					_VisShortPath[vis_id] = getShortestPath((byte) v[15], (byte) v[16],
							0, 5, v);
					v[11] = (short) (v[0] - (57 + 14 * (_VisShortPath[vis_id][0]
							- _VisShortPath[vis_id][1])));
					v[12] = (short) (v[1] - (45 + 7 * (_VisShortPath[vis_id][1] + _VisShortPath[vis_id][0])));
				}
			}
		}
	}
	
	private static final void getNextCoordinates(short[] v)
	{
		int n = v[9];
		short vis_id = v[7];
		// The end of the path has been reached; for customers, what they do next depends on their
		// target.
		if (v[9] == _VisShortPath[vis_id].length)
		{
			if (v[8] == 14)
			{
				v[3] = 21;
			}
			else if (vis_id < 9)
			{
				v[3] = 9;
				if (v[20] == 30)
				{
					v[6] = 2;
				}
				else
				if (v[19] > 100)
				{
					v[6] = 20;
					v[20] = 100;
					// Income from a machine grows in proportion to its price; a price of 5000 is
					// the unit, so a price of 8000 pays 1.6 times as much.
					_Money += _byBuyKooficient * _byTax
							* (rnd(1, 3)) * AUTOMATS_PRICES[v[19] - 101]
							/ 5000;
				}
				else if (v[20] == 20)
				{
					v[6] = 20;
				}
				else
				{
					v[6] = 250;
					_TablesToServe[v[19] - 1][v[8]] = true;
				}
			}
		}
		else if (v[9] + 2 == _VisShortPath[vis_id].length)
		{
			// A path that ends at the door cell (0, 5) means the visitor leaves; state 111 is
			// handled in Visitors_update.
			if ((v[15] == 0) && (v[16] == 5))
			{
				v[3] = 111;
				return;
			}
			if ((vis_id >= 9) && (v[20] != 9991))
			{
				if (vis_id < 10)
				{
					if (v[8] > 0)
					{
						if (v[8] == 22)
						{
							v[10] = 3;
						}
						else
						{
							v[10] = 1;
						}
					}
					// waiter takes the orders at the table
					if (v[8] == 20)
					{
						short table = v[19];
						boolean hasWantingClients = false;
						for (int i = 0; i < 3; i++)
						{
							if (_TablesToServe[table][i])
							{
								for (int j = 0; j < _Visitors.size(); j++)
								{
									short clie[] = (short[]) _Visitors.elementAt(j);
									// Only entries with a slot id below 9 are customers; slot ids
									// 9, 10 and 11 belong to the waiter, cook and scavenger, so
									// they are skipped here.
									if (clie[7] < 9)
									{
										int clientTable = clie[19] - 1;
										if ((clientTable == table) && (clie[3] == 9))
										{
											int ttt, k = _PIZ_PER_LEVEL[_byLevel].length;
											byte pid = _PIZ_PER_LEVEL[_byLevel][rnd(
													0, k - 1)];
											if (_PizzasQuantity[pid] <= 0)
											{
												clie[6] = 1;
												clie[3] = 9;
											}
											else
											{
												// Buy chance falls with the square of the price
												// ratio: at the base price 180 - 20 = 160 (always
												// buys), at twice the base 180 - 80 = 100 (always
												// buys), at three times 180 - 180 = 0 (never buys).
												ttt = _PIZZAS_PRICES[pid] * _PIZZAS_PRICES[pid];
												ttt = 180 - 20 * (_PizzaPrices[pid] * _PizzaPrices[pid])
														/ ttt;
												if (ttt < 99 && rnd(1, 100) >= ttt)
												{
													clie[6] = 1;
													clie[3] = 13;
												}
												else
												{
													clie[6] = 100;
													hasWantingClients = true;
													_TablesToDeliver[i] = true;
												}
											}
										}
									}
								}
							}
						}
						if (!hasWantingClients)
						{
							v[3] = 21;
						}
					}
					// waiter delivers the orders to the table
					else if (v[8] == 23)
					{
						short table = v[19];
						for (int j = 0; j < _Visitors.size(); j++)
						{
							short clie[] = (short[]) _Visitors.elementAt(j);
							short phase = clie[8];
							int clientTable = clie[19] - 1;
							if ((clie[7] < 9) && (clientTable == table)
									&& (phase < 3) && (_TablesToDeliver[phase])
									&& (clie[20] == 0))
							{
								_TablesToDeliver[phase] = false;
								_TablesToServe[clientTable][phase] = false;
								int pid, k;
								byte pc;
								k = _PIZ_PER_LEVEL[_byLevel].length;
								do
								{
									// Drawing from 0..k+1 and rejecting both ends gives a uniform
									// pick in 1..k; the index is shifted back by one when it is
									// used.
									pid = rnd(0, k + 1);
								} while ((pid == 0) || (pid == k + 1));
								pc = _PIZ_PER_LEVEL[_byLevel][pid - 1];
								if (_PizzasQuantity[pc] <= 0)
								{
									clie[3] = 12;
									clie[6] = 1;
								}
								else
								{
									k = _byBuyKooficient * rnd(1, (_PM_Masteries[2] + _PM_Masteries[3]) / 2);
									if (k > _PizzasQuantity[pc])
									{
										k = _PizzasQuantity[pc];
									}
									_PizzasQuantity[pc] -= k;
									_Money += _byTax * k * _PizzaPrices[pc]
											/ 100;
									boolean alco = false, fullEat = true;
									int lastOtherNumber = 0;
									// extra goods ordered along with the pizza
									while (rnd(1, 100) <= 80)
									{
										int count = _GOODS_PER_LEVEL[_byLevel].length;
										int other;
										// A repeat of the previous good is rejected, so the same
										// good is never ordered twice in a row; the pool needs at
										// least two goods or this loop never ends.
										do
										{
											other = rnd(0, count + 1);
										} while ((lastOtherNumber == other)
												|| (other == 0)
												|| (other == count + 1));
										lastOtherNumber = other;
										byte good = _GOODS_PER_LEVEL[_byLevel][other - 1];
										if (_GoodsQuantaty[good] <= 0)
										{
											if (_GoodsPrice[good] > 0)
											{
												if ((_Difficulty == 0)
														&& (!_IconsProblems[3]))
												{
													_iStatusBarRedraw |= 1;
													_GameSpeed = 0;
												}
												_IconsProblems[3] = true;
											}
											fullEat = false;
											break;
										}
										// Same square-of-ratio rule as for pizza, with a higher
										// base: at the base price 200 - 20 = 180, at three times
										// the base 200 - 180 = 20 percent.
										int chance = 200 - 20 * (_GoodsPrice[good] * _GoodsPrice[good])
												/ (_GOODS_PRICES[good] * _GOODS_PRICES[good]);
										if (rnd(1, 100) > chance)
										{
											break;
										}
										int amount = _byBuyKooficient * rnd(1, (_PM_Masteries[2] + _PM_Masteries[3]) / 4);
										if (amount >= _GoodsQuantaty[good])
										{
											amount = _GoodsQuantaty[good];
											_IconsProblems[3] = true;
										}
										_GoodsQuantaty[good] -= amount;
										_Money += _byTax * amount * _GoodsPrice[good] / 100;
										if (_GOODS_ALCOGOL[good])
										{
											alco = true;
										}
									}

									int m = workersTypeCount(0);
									// With m cooks, the chance of case 14 is 5 percent minus the
									// summed mastery divided by m; for example a mastery of 6 with
									// 2 cooks gives 5 - 3 = 2 percent.
									if ((m > 0)	&& (rnd(1, 100) <= 5 - _PM_Masteries[0] / m))
									{
										clie[3] = 14;
									}
									else
									{
										if (fullEat)
										{
											clie[3] = 10;
										}
										else
										{
											clie[3] = 11;
										}
										m = workersTypeCount(4);
										pid = 0;
										if (m > 0)
										{
											// For example a mastery sum of 4 with 2 workers of
											// type 4 gives 25 - 3*4/2 = 19 percent; this chance is
											// used only when the order included alcohol.
											pid = 25 - 3 * (_PM_Masteries[8] + _PM_Masteries[9])
													/ workersTypeCount(4);
										}
										if ((alco) && (rnd(1, 100) <= pid))
										{
											clie[3] = 15;
										}
									}
									clie[6] = (short) rnd(40, 100);
									clie[20] = 100;
								}
							}
						}
						v[3] = 21;
					}
				}
			}
			else
			{
				int offset_x = 0;
				int offset_y = 0;

				v[13] = v[0];
				v[14] = v[1];
				if (v[20] == 9991)
				{
					offset_x = 7;
					offset_y = 3;
					v[3] = 4;
					v[10] = 3;
				}
				else if (v[8] == 0)
				{
					offset_x = 5;
					offset_y = 11;
					v[3] = 3;
					v[10] = 2;
				}
				else if (v[8] == 1)
				{
					offset_x = 7;
					offset_y = 7;
					v[3] = 4;
					v[10] = 3;
				}
				else if (v[8] == 2)
				{
					offset_x = -7;
					offset_y = 7;
					v[3] = 2;
					v[10] = 0;
				}

				// The isometric mapping is 14 pixels horizontally per unit of (x - y) and 7 pixels
				// vertically per unit of (x + y), from origin (57, 45); for example cell (1, 3)
				// maps to (29, 73) before the seat offset is added.
				v[4] = (short) (57 + 14 * (_VisShortPath[vis_id][n] - _VisShortPath[vis_id][n + 1])
						+ offset_x);
				v[5] = (short) (45 + 7 * (_VisShortPath[vis_id][n + 1] + _VisShortPath[vis_id][n])
						+ offset_y);
			}
		}
		else
		{
			// The direction comes from the next step: an x change gives state 3 or 2, otherwise a
			// y change gives state 4 or 5.
			if (_VisShortPath[vis_id][n] - _VisShortPath[vis_id][n + 2] < 0)
			{
				v[3] = 3;
				v[10] = 2;
			}
			else if (_VisShortPath[vis_id][n] - _VisShortPath[vis_id][n + 2] > 0)
			{
				v[3] = 2;
				v[10] = 0;
			}
			else if (_VisShortPath[vis_id][n + 1]
					- _VisShortPath[vis_id][n + 3] > 0)
			{
				v[3] = 4;
				v[10] = 3;
			}
			else
			{
				v[3] = 5;
				v[10] = 1;
			}

			v[4] = (short) (57 + 14 * (_VisShortPath[vis_id][n + 2] - _VisShortPath[vis_id][n + 3])
					+ v[11]);
			v[5] = (short) (45 + 7 * (_VisShortPath[vis_id][n + 3] + _VisShortPath[vis_id][n + 2])
					+ v[12]);
			v[13] = v[0];
			v[14] = v[1];
		}
	}


    /* GAME SETTINGS */


    /* GAMEPLAY VARIABLES */


    /* WAITER UPDATE */
    public static final int Waiter_update(short[] state) {
        short visitor_type = state[7];
        if( state[6] > 0) --state[6];
        
        /* IF VISITOR IS AT THE DOOR, GET THE SHORTEST PATH TO THE KITCHEN */
        if( state[3] == 0) {
            _VisShortPath[visitor_type] = C.getShortestPath( (byte)state[17], (byte)state[18], 0, 0, state);
            state[3] = 1;
        }
        /* WAITING AT A STOP */
        if( state[3] == 9) {
        	if( state[8] >= 20 && state[8] <= 23) {
        		if( state[6] <= 0) {
        			short fromX = 0;
        			short fromY = 0;
        			short toX = 0;
        			short toY = 0;
        			int next_step = 0;
        			if( state[8] == 20) {
        				next_step = 22;
        				fromX = state[15];
        				fromY = state[16];
        				toX = 2;
        				toY = 0;
        			}else if( state[8] == 22) {
        				next_step = 23;
        				fromX = 2;
        				fromY = 0;
        				toX = state[17];
        				toY = state[18];
        			}
        			if( state[8] == 23) {
        				state[3] = 21;
        			}else {
        				_VisShortPath[visitor_type] = getShortestPath( (byte)fromX, (byte)fromY, toX, toY, state);
        				state[8] = (short)next_step;
        				state[3] = 1;
        			}
        		}
        	}else if( state[6] <= 0) {
        		state[3] = 5;
	            state[10]                 = 1;
	            if( state[8] == 15) {
	            	state[8] = 16;
	            }else {
	            	// A stop with step 15 leads to step 16 (the leaving path); any other stop
	            	// restarts the serving trip at step 12.
	            	state[8] = 12;
	            }
	            state[9]				 = 0;
	            state[11]                 = -4;
	            state[12]                 = 10;
	            // The target is the pixel point of grid offset (-4, 10) from the origin (57, 45),
	            // so 53 and 55.
	            state[4] = (short)(57+state[11]);
	            state[5] = (short)(45+state[12]);
        	}
        }
        /* LOOKING FOR A TABLE TO SERVE */
        if( state[3] == 21) {
        	// 9990 is set by Inside_update at closing time; it reroutes the waiter to square (0,0)
        	// and marks the request as taken with 9991.
        	if( state[20] == 9990) {
        		_VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], 0, 0, state);
        		state[3] = 1;
        		state[20] = 9991;
        	}else {
        		// If the waiter is away from square (2,0), a table still waiting on the last
        		// served index in state[19] is handled first, and it returns at once.
        		if( state[15] != 2 || state[16] != 0) {
        			for( int n=0; n<3; n++) {
        				if( _TablesToServe[state[19]][n]) {
        					state[3] = 1;
        					state[8] = 20;
        					getNextCoordinates( state);
        					return 1;
        				}
        			}
        		}
        		for( int table=0; table<_TablesUsed.length; table++) {
        			for( int n=0; n<3; n++) {
        				if( _TablesToServe[table][n]) {
        					state[3] = 1;
        					state[19] = (short)table;
        					// The waiter stands on the square one row above the table, so no path
        					// is built when he is already there.
        					if( state[15] != _Tables[table][0] || state[16] != _Tables[table][1]-1) {
        						_VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], _Tables[table][0],
        								_Tables[table][1]-1, state);
        					}
        					state[8] = 20;
        					return 1;
        				}
        			}
        		}
        		// With no table to serve, the waiter goes back to square (2,0) and waits there.
        		if( state[15] != 2 || state[16] != 0) {
        			state[3] = 1;
        			_VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], 2, 0, state);
        		}
        	}
        }
        /* AT THE END OF THE CURRENT PATH */
        if( (state[9]+2) == _VisShortPath[visitor_type].length) {
        	// The closing-time trip to (0,0) has ended: stay put for 50 ticks with step 15, then
        	// leave through the door.
        	if( state[20] == 9991) {
        		state[8]            = 15;
        		state[6]            = 50;
        		state[3]            = 9;
        		state[20]           = 0;
        	}else {
        		/* A NEW VISITOR IS GENERATED AFTER WAITER LEAVES PIZZERIA */
        		if( state[8] == 17) {
        			// Return value 2 tells the caller this object has been replaced and should be
        			// dropped from the list.
        			generateNewStranger(state[21], 100, 0);
        			return 2;
        		}
        		if( state[8] == 13) {
        			state[3] = 21;
        		}else if( state[3] == 1) {
        			if( state[8] == 0) {
        				state[8]        = 11;
        				state[6]        = 50;
        				state[3]        = 9;
        			}else if( state[8] != 24) {
        				// After any other finished path, wait one tick at the stop; step 24 does
        				// not stop.
        				state[6]        = 1;
        				state[3]        = 9;
        			}
        		}
        	}
        }

        /* VISITOR RIGHT IN THE DESTINATION POINT? */
        if( state[3] >= 2 && state[3] <= 5) {
            if( state[0] == state[4] && state[1] == state[5]) {
   	            /* THEN MOVE TO NEXT SQUARE */
	            state[3]                = 1;
	            // Advance to the next (x, y) pair of the current path.
	            state[9] += 2;
	                
	            if( state[8] == 12) {
	                _VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], 2, 0, state);
	                state[8] = 13;
	            }else if( state[8] == 16) {
	                _VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], 0, 5, state);
	                state[8] = 17;
	            }
            }else {
	            // state[2] cycles 1, 2, 1, 2 while walking and picks the animation frame.
	            state[2]++;
	            if( state[2]>2) 
	            	state[2] = 1; 
            }
        }
        
        /* IF IS NECESSARY TO CALCULATE NEXT PATH */
        if( state[3] == 1) {
            getNextCoordinates( state);
        }
        
        /* "ITS TIME TO GO" */
        if(	state[3] == 3) {
        	goingRight(state);
        	goingDown(state);        	
        }else if( state[3] == 4) {
        	goingRight(state);
        	goingUp(state);        	
        }else if( state[3] == 2) {
        	goingLeft(state);
        	goingUp(state);
        }else if( state[3] == 5) {
        	goingLeft(state);
        	goingDown(state);        	
        }
        
        return 1;
    }
    private static final short[] generateNewWaiter(short _Image) {
        short[] visitor = new short[22];
        
        visitor[21] = _Image;
        visitor[11] = 7;
        visitor[12] = 3;
        visitor[3] = 0;
        visitor[0] = -13;
        visitor[1] = 80;
        visitor[7] = 9;
        visitor[17] = 0;
        visitor[18] = 5;
        return visitor;
    }
    private static final void Waiter_render( Graphics g, short[] state) {
    	if(	state == null)
    		return;

        setClip(g, rc_pizzeria);
        // Steps 11 and 15 are the waiting states in which the waiter is not drawn.
        if(state[8] != 11 && state[8] != 15) {
	        short image = ID_SUBIMG_IMG_WAITER;
	    	if(	state[8] == 0 || state[8] == 17 || state[8] == 16){
	    		image 					= state[21];
	    	}
	        // Each image group holds 4 directions for each of the frames, so the index is base +
	        // frame*4 + direction.
	        _renderSubImg( g, image + state[2] * 4 + state[10], state[0], state[1], 33, rc_pizzeria);
        }
    }
    /**
     * Builds a greedy grid path of (x, y) byte pairs, starting with the start square, that steps
     * one square per move toward the destination. Side effect: it stores the start in
     * state[17..18], the destination in state[15..16], and resets the step index state[9]. The
     * grid is 0..5 on both axes, and checkTable squares are walked around.
     */
    public static final byte[] getShortestPath( byte _StartingX, byte _StartingY, int Xdest, int Ydest, short[] state) {
        // 24 bytes hold 12 squares. On a 6x6 grid a monotone path needs at most 11, plus 1 for the
        // start.
        byte[] _ShortestPath = new byte[24];
            	
        int short_path_index = 0;
        increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        short_path_index += 2;
        state[17] = _StartingX; state[18] = _StartingY;
        state[15] = (short)Xdest; state[16] = (short)Ydest;
        state[9] = 0;
        /* ALREADY AT THE DESTINATION */
        if( _StartingX == Xdest && _StartingY == Ydest) {
        	// The path is a single pair, so state[9]+2 already equals its length.
        	return bytesCopy( _ShortestPath, 0, short_path_index);
        }
        do {
        	// Up-left quadrant: x must fall and y must rise. The first two tests avoid a table
        	// that is right ahead.
        	if( _StartingX >= Xdest && _StartingY <= Ydest) {
        		if( _StartingY < 5 && checkTable( _StartingX, _StartingY+1)) {
        			_StartingX--;
                    increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
                    short_path_index += 2;
        		}else {
        			if( _StartingX > 0 && checkTable( _StartingX-1, _StartingY)) {
        				_StartingY++;
        				increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        				short_path_index += 2;
        			}else {
        				// When the remaining dx and dy are equal, a coin flip picks the axis.
        				// Otherwise the longer axis is reduced first. Example: dx 3, dy 1 gives 2,
        				// so x moves.
        				switch( (_StartingX-Xdest) - (Ydest-_StartingY)) {
        					case 0:
        						// nextInt is positive about half the time, which gives a fair
        						// binary choice.
        						switch( C._rnd.nextInt()>0?1:0) {
        							case 0:
        		        				_StartingY++;
		        				        increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
                				        short_path_index += 2;
                				        break;
        							case 1:
        	        					_StartingX--;
        	                            increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        	                            short_path_index += 2;
        								break;
        						}
        						break;
        					default:
        			            if( (_StartingX-Xdest) - (Ydest-_StartingY) > 0) {
		        					_StartingX--;
		                            increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		                            short_path_index += 2;
        			            }else {
    		        				_StartingY++;
	        				        increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
            				        short_path_index += 2;
        			            }
        						break;
        				}
        			}
        		}
        	}else if( _StartingX <= Xdest && _StartingY <= Ydest) {
        		if( _StartingY < 5 && checkTable( _StartingX, _StartingY+1)) {
        			_StartingX++;
		            increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		            short_path_index += 2;
        		}else {
        			if( _StartingX < 5 && checkTable( _StartingX+1, _StartingY)) {
        				_StartingY++;
        				increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        				short_path_index += 2;
        			}else {
        				switch( (Xdest-_StartingX) - (Ydest-_StartingY)) {
	    					case 0:
	    						switch( C._rnd.nextInt()>0?1:0) {
	    							case 0:
		                                _StartingY++;
		                                increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		                                short_path_index += 2;
		                                break;
	    							case 1:
		                                _StartingX++;
		                                increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		                                short_path_index += 2;
	    								break;
	    						}
	    						break;        					
	        				default:
		        	            if( (Xdest-_StartingX) - (Ydest-_StartingY) > 0) {
		        	            	_StartingX++;
		    	                    increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		    	                    short_path_index += 2;
		        	            }else {
		        	            	_StartingY++;
		                            increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		                            short_path_index += 2;
		        		        }
	        					break;
        				}
	        	    }
        		}
	    	}else if( _StartingX <= Xdest && _StartingY >= Ydest) {
				if( _StartingY > 0 && checkTable(_StartingX, _StartingY-1)) {
					_StartingX++;
					increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
					short_path_index += 2;
				}else {
					if( _StartingX < 5 && checkTable(_StartingX+1, _StartingY)) {
						_StartingY--;
						increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
						short_path_index += 2;
					}else {
						switch( (Xdest-_StartingX) - (_StartingY-Ydest)) {
							case 0:
	    						switch( C._rnd.nextInt()>0?1:0) {
	    							case 0:
										_StartingY--;
										increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
										short_path_index += 2;
										break;
	    							case 1:
										_StartingX++;
										increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
										short_path_index += 2;
	    								break;
	    						}
	    						break;        					
	        				default:
			            		if( (Xdest-_StartingX) - (_StartingY-Ydest) > 0) {
			            			_StartingX++;
									increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
									short_path_index += 2;
			        				
			            		}else {
			            			_StartingY--;
									increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
									short_path_index += 2;
			        			}
	        					break;
						}
					}
				}
	    	}else {
	    		if( _StartingY > 0 && checkTable(_StartingX, _StartingY-1)) {
	    			_StartingX--;
	    			increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
	    			short_path_index += 2;
	    		}else {
	    			if( _StartingX > 0 && checkTable(_StartingX-1, _StartingY)) {
	    				_StartingY--;
		    			increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		    			short_path_index += 2;
	    			}else {
	    				switch( (_StartingX-Xdest) - (_StartingY-Ydest)) {
	        				case 0:
	    						switch( C._rnd.nextInt()>0?1:0) {
	    							case 0:
	    								_StartingY--;
	    								increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
	    								short_path_index += 2;
	    								break;
        		    				case 1:
        		    					_StartingX--;
        		    					increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        		    					short_path_index += 2;
        		    					break;
        		                    }
	        					break;
	        				default:
	            	            if( (_StartingX-Xdest) - (_StartingY-Ydest) > 0) {
	            	            	_StartingX--;
				        			increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
				        			short_path_index += 2;
	            	            }else {
	            	            	_StartingY--;
				        			increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
				        			short_path_index += 2;
	            	            }
	        					break;
	    				}
	    			}
	    		}
	    	}
        }while( Xdest != _StartingX || Ydest != _StartingY);
        
        // The result is trimmed to the pairs actually written.
        return bytesCopy( _ShortestPath, 0, short_path_index);
    }
        
    /* INSIDE UPDATE */
    public static final void Inside_update() {        
        /* IF ITS TIME, SEND THE STAFF OUT */
        if( _Ticks>=12150 && !_bMustOut) {
            for(int n=0; n<_Visitors.size();++n) {
                short[] visitor = (short[] )_Visitors.elementAt(n);
                switch(visitor[7]) {
                    case  9:
                    case  10:
                    case  11: visitor[20] = 9990; break;
                }
            }
            _bMustOut                      = true;
        }
        /* UPDATE VISITORS */
        Visitors_update();
    }
    /* COOK UPDATE */
    private static final int Cook_update(short[] state) {
        short visitor_type = state[7];
        if( state[6] > 0) --state[6];
        
        /* IF VISITOR IS AT THE DOOR, GET THE SHORTEST PATH TO THE KITCHEN */
        if( state[3] == 0) {
            _VisShortPath[visitor_type] = C.getShortestPath( (byte)state[17], (byte)state[18], 0, 0, state);
            state[3] = 1;
        }
        /* AT THE END OF THE CURRENT PATH */
        if( (state[9]+2) == _VisShortPath[visitor_type].length) {
        	/* A NEW VISITOR IS GENERATED AFTER COOK LEAVES PIZZERIA */
        	if( state[3] >= 22) {
        		if( state[8] == 16) {
					generateNewStranger(state[21], 100, 0);
	                return 2;
        		}
        	}else if( state[8] == 30) {
            	// Reaching the kitchen with step 30 starts oven work at the left end of the
            	// counter, x = 82.
            	state[3]                = 22;
            	state[0]                = 82;
            /* COOK STARTS TO WORK AND STAYS */
        	}else {
	       		if( state[3] == 1) {
	            	state[6]            = 50;
	                state[3]            = 9;
		            state[8] = 11;
	            }
        	}
       	}
        if( state[3] == 22) {
        	// At closing time the cook walks left back to x = 82 (state 27) before leaving.
        	if( state[20] >= 9990) {
        		state[20] = 0;
        		state[3] = 27;
        		state[10] = 0;
        	}else {
                // Choose a random oven spot in 82..113. Equal to the current x leaves the state at
                // 22, which retries next tick.
                int dest = rnd(82, 113);
        		if( dest > state[0]) {
                	state[10]  = 2;
	                state[3]   = 25;
        		}else if( dest < state[0]) {
                	state[3] = 23;
                	state[10] = 0; 
        		}
                state[4] = (short)dest;
        	}
        }
        switch( state[3]) {
        	case 27:
	            --state[0];
	            // The counter is diagonal: y climbs half a pixel for each pixel of x from the
	            // origin. For x = 83 this gives 45 + 13 - 13 = 45.
	            state[1]            = (short)( 45+(((state[0]-57))/2)-13);
	        	if( state[0] <= 82) {
	        		state[3] = 9;
	        		state[8] = 31;
	                state[6]            = 50;
	        	}
        		break;
	        case 25:
        	case 24:
        	case 23:
	            // State 25 moves +1, 24 moves 0, and 23 moves -1 per tick.
	            state[0]            += (state[3]-25+1);
	            state[1]            = (short)( 45+(((state[0]-57))/2)-13);
	        	if( state[4] == state[0]) {
	        		state[3] = 26;
	        		state[10] = 1;
	                // Pause 5..10 ticks at the oven before cooking.
	                state[6] = (short)rnd(5, 10);
	        	}
        		break;
        }
        
        /* COOK STOPPED AT THE OVEN: PREPARE PIZZAS */
        if( state[3] == 26 && state[6] <= 0) {
        	
        	state[3] = 22;
        	int preference = Integer.MAX_VALUE;
        	int prefered = -1;
        	int maximum = 0;
    		/* PICK THE PIZZA WITH THE LOWEST STOCK THAT CAN BE PREPARED */
        	for( int pizza=0; pizza < C._PIZ_PER_LEVEL[C._byLevel].length; pizza++) {
        		byte piz = _PIZ_PER_LEVEL[C._byLevel][pizza];
        		short quantity = _PizzasQuantity[piz];
        		// Only priced pizzas below the stock cap of 30 + 3*level are cooked. For example,
        		// at level 2 the cap is 36.
        		if( _PizzaPrices[piz] > 0 && (quantity < 30+3*_byLevel)) {
	                /* CHECK WHETHER IS POSSIBLE TO PREPARE A PIZZA */
	                int preparation = C._PM_Masteries[1]*5;
	        		for( int n=0; n < C._PIZ_INGR[piz].length; n++) {
	        			preparation = Math.min( C._IngredientsQuantity[C._PIZ_INGR[piz][n]] /
	        								  C._INGR_QUAN[piz][n],
	        								  preparation );
	        		}

	                /* NO INGREDIENTS IN STOCK? ADVERTISE*/
	                if( preparation<=0) {
	            		// On the easiest difficulty the first shortage pauses the game and redraws
	            		// the status bar. The icon flag keeps this from happening again.
	            		if(_Difficulty == 0 && !_IconsProblems[2]) {
							_GameSpeed = 0;
	                        _iStatusBarRedraw |= 1;
						}
						_IconsProblems[2] = true;
	        		}
	                /* PIZZA IS MORE REQUIRED ? */
		        	if( preference > quantity && preparation>0) {
		        		preference = quantity; 
		        		maximum = preparation;  
		        		prefered = pizza;
		    	    }
        		}
        	}

        	/* PIZZA FOUND? PREPARE IT */
        	if( preference >= 0 && prefered >= 0) {
	            byte pizza = _PIZ_PER_LEVEL[C._byLevel][prefered];
	    		short _temp = 0;
	    		for( int n=0; n < C._PIZ_INGR[pizza].length; n++) {
	    			_temp = C._PIZ_INGR[pizza][n];
	    			// Ingredients are taken for the whole batch of `maximum` pizzas. Batch size
	    			// was chosen so that none of them goes negative.
	    			C._IngredientsQuantity[_temp] -= C._INGR_QUAN[pizza][n]*maximum ;
	    		}
	    		C._PizzasQuantity[pizza] += maximum;    				
        	}
        }
        /* SIGNING IN TO KITCHEN OR GOING */
        if( state[3] == 9 && state[6] <= 0) {
        	if( state[8] == 31) {
	            state[3]                  = 1;
	            state[8] = 16;
	            state[11]                 = (short)7;
	            state[12]                 = (short)3;
	            /* AND ASSIGN A PATH TO GO TO THE DOOR */
	            byte[] next_path = getShortestPath( (byte)0, (byte)0, 0, 5, state);
	            _VisShortPath[visitor_type] = next_path;
	            state[0] = (short)(57+state[11]);
	            state[1] = (short)(45+state[12]);
        	}else {
            	state[8]            = 30;
            	state[3]            = 22;
                state[0]            = 82;
        	}
            /* COOK STARTS TO WORK AND STAYS */
        }

        /* VISITOR RIGHT IN THE DESTINATION POINT? */
        if(		state[3] == 2 || state[3] == 3 ||
        		state[3] == 4 || state[3] == 5 ) {
            if( state[0] == state[4] && state[1] == state[5]) {
   	            /* THEN MOVE TO NEXT SQUARE */
	            state[3]                = 1;
	            state[9] += 2;
	                
	            if( state[8] == 12) {
	                byte[] next_path = getShortestPath( (byte)state[15], (byte)state[16], 5, 0, state);
	                _VisShortPath[visitor_type] = next_path;
	                state[8] = 30;
	            }
            }
            state[2]++;
            if( state[2]>2) 
            	state[2] = 1; 
        }
        
        /* IF IS NECESSARY TO CALCULATE NEXT PATH */
        if( state[3] == 1) {
            getNextCoordinates( state);
        }
        
        /* "ITS TIME TO GO" */
        if(	state[3] == 3) {
        	goingRight(state);
        	goingDown(state);        	
        }else if( state[3] == 4) {
        	goingRight(state);
        	goingUp(state);        	
        }else if( state[3] == 2) {
        	goingLeft(state);
        	goingUp(state);
        }else if( state[3] == 5) {
        	goingLeft(state);
        	goingDown(state);        	
        }
        
        return 1;
    }
    /* RENDER COOK */
    private static final void Cook_render( Graphics g, short[] state) {
        setClip(g, rc_pizzeria);
        if(state[8] != 11 &&
        		state[8] != 31) {
	        if( state[3] < 22) {
	        	_renderSubImg( g, state[21]+state[2]*4+state[10], state[0], state[1], 33, rc_pizzeria);
			}else {
	        	// Working frames use image 1040 plus direction, with direction capped at 2.
	        	_renderSubImg( g, ID_SUBIMG_IMG_COOK+(state[10]>1?(short)2:state[10]), state[0], state[1], 33, rc_pizzeria);
			}
        }
    }
    private static final short[] generateNewCook(short _Image) {
        short[] visitor = new short[22];
        
        visitor[21] = _Image;
        visitor[11] = 7;
        visitor[12] = 3;
        visitor[3] = 0;
        visitor[0] = -13;
        visitor[1] = 80;
        visitor[7] = 10;
        visitor[17] = 0;
        visitor[18] = 5;
        return visitor;
    }
    /**
     * Moves 2 px per tick without overshooting. _bNotChanged records that x was already in place,
     * and goingDown reads it afterwards, so the call order matters.
     */
    private static final void goingRight( short[] state) {
        short modX = state[4];
        _bNotChanged = false;
        if( state[0] < modX) {
            state[0]      += 2;
            if( state[0] > modX) 
                state[0] = modX;
        }else
        	_bNotChanged = true;
    }
    private static final void goingDown( short[] state) {
        short modY = state[5];
        int incY = 0;
        if( state[1] < modY) {
	    	// y follows the diagonal from the segment start (state[13], state[14]) at half the x
	    	// distance. If x has stopped, y steps 1 px at a time.
	    	incY = Math.abs((state[0]-state[13])/2);
	    	incY += state[14];
	        if( !_bNotChanged && incY != state[1])
	        	state[1] = (short)incY;
	        else if( _bNotChanged)
	        	++state[1];
	        
	        if( state[1] > modY ) 
	            state[1] = modY;
        	
        }
    }
    private static final void goingLeft( short[] state) {
        short modX = state[4];
    	_bNotChanged = false;
    	if( state[0] > modX) 
	        state[0] -= 2;
    	else 
    		_bNotChanged = true;
        if( state[0] < modX)
            state[0] = modX;
    }
    private static final void goingUp( short[] state) {
        short modY = state[5];
        if( state[1] > modY) {
	    	int incY = Math.abs((state[0]-state[13])/2);
	    	incY = state[14]-incY;
	        // Once x is in place, y climbs 1 px per tick. Otherwise it tracks the diagonal.
	        if( state[0] == state[4])
	        	--state[1];
	        else
	        	state[1] = (short)incY; 
		}
        if( state[1] < modY ) 
            state[1] = modY;
    }
    private static final int Scavenger_update(short[] state) {
        short visitor_type = state[7];
        if( state[6] > 0) --state[6];
        
        /* IF VISITOR IS AT THE DOOR, GET THE SHORTEST PATH TO THE KITCHEN */
        if( state[3] == 0) {
            _VisShortPath[visitor_type] = C.getShortestPath( (byte)state[17], (byte)state[18], 0, 0, state);
            state[3] = 1;
        }
        /* AT THE END OF THE CURRENT PATH */
        if( (state[9]+2) == _VisShortPath[visitor_type].length &&
        		state[3] != 9) {
        	
        	/* A NEW VISITOR IS GENERATED AFTER SCAVENGER LEAVES PIZZERIA */
        	if( state[8] == 17) {
        		generateNewStranger(state[21], 100, 0);
                return 2;
        	}else if( state[8] == 0) {
        		state[8]               = 11;
        		state[3]               = 9;
                state[6]               = 50;
        	}else if( state[8] == 32) {
        		state[3]               = 9;
                state[6]               = (short)rnd( 15, 100);
        	}else if( state[8] == 31) {
        		state[8]               = 33;
        		state[3]               = 9;
                // Cleaning time is 15 plus a random part whose upper bound shrinks by 3 for each
                // point of masteries 4 and 5 together.
                state[6]               = (short)(15+rnd(0, 60-(3*(C._PM_Masteries[5]+C._PM_Masteries[4]))) );
        	}
        }
    	// Step 34 is the closing-time trip back to the kitchen. It ends when the index passes the
    	// last pair.
    	if( state[9] == _VisShortPath[visitor_type].length
        		&& state[8] == 34) {
    		state[20] = 0;
    		state[3] = 9;
            state[6]               = 50;
            state[8]               = 16;
        }

        if( state[3] == 9 && state[6] <= 0) {
        	if( state[8] == 16) {
	            state[3]                  = 1;
	            state[8] = 17;
	            state[11]                 = (short)7;
	            state[12]                 = (short)3;
	            /* AND ASSIGN A PATH TO GO TO THE DOOR */
	            byte[] next_path = getShortestPath( (byte)0, (byte)0, 0, 5, state);
	            _VisShortPath[visitor_type] = next_path;
	            state[0] = (short)(57+state[11]);
	            state[1] = (short)(45+state[12]);
        	}else if(state[8] == 11) { 
        		state[3] = 5;
	            state[10]                 = 1;
	            state[8] = 12;
	            state[9]				 = 0;
	            state[11]                 = 0;
	            state[12]                 = 10;
	            state[4] = (short)(57+state[11]);
	            state[5] = (short)(45+state[12]);
        	}else if( state[8] == 32) {
        		state[8]               = 30;
        	}else if( state[8] == 33) {
        		/* CLEANED: REMOVE ALL THE TRASH ON THIS SQUARE */
        		state[8]               = 30;
        		// The first trash entry is the one the scavenger walked to. Every other entry on
        		// the same square is removed too.
        		short[] pos = (short[])_Trash.elementAt(0) ;
        		_Trash.removeElementAt(0);
        		int pivotX = pos[0];
        		int pivotY = pos[1];
        		// The index is advanced only when nothing is removed, because removal shifts the
        		// later elements down.
        		for(int n=0, total=_Trash.size(); n<total;) {
            		pos = (short[])_Trash.elementAt(n) ;
            		if( pos[0] == pivotX && pos[1] == pivotY) {
            			_Trash.removeElementAt(n);
            			--total;
					}else {
						++n;
					}
        		}
        	}
        }
        
        /* VISITOR RIGHT IN THE DESTINATION POINT? */
        if(		state[3] == 2 || state[3] == 3 ||
        		state[3] == 4 || state[3] == 5 ) {
            if( state[0] == state[4] && state[1] == state[5]) {
   	            /* THEN MOVE TO NEXT SQUARE */
	            state[3]                = 1;
	            state[9] += 2;
	                
	            if( state[8] == 12) {
	            	state[3] = 30;
	            	state[8] = 30;
	            }
            }
	        state[2]++;
	        if( state[2]>2) 
	        	state[2] = 1; 
        }
        
        /* PATROLS AND CLEANS */
        if( state[8] == 33) {
	        state[2]++;
	        if( state[2]>2) 
	        	state[2] = 0; 
        }
        
        if( state[8] == 30) {
        	int destX = 0;
        	int destY = 0;
        	if(_Trash.size() > 0) {
        		short[] pos = (short[])_Trash.elementAt(0) ;
        		destX = pos[0];
        		destY = pos[1];
        		state[8] = 31;
        	}else if( state[20] == 9990) {
        		state[20] = 9991;
        		state[8] = 34;
        	}else {
        		state[8] = 32;
	        	// Pick a random free square in columns 1..5 that is not a table and not the
	        	// current square to patrol to.
	        	do {
	        		destX = rnd( 1, 5);
	        		destY = rnd( 0, 5);
	        	}while( checkTable( destX, destY) ||
	        			( destX == state[15] && destY == state[16]));
        	}
    		if( state[15] != destX || state[16] != destY) {
    			byte[] next_path = getShortestPath( (byte)state[15], (byte)state[16], destX, destY, state);
    			_VisShortPath[visitor_type] = next_path;
    		}
    		state[3] = 1;
        	
        }

        /* IF IS NECESSARY TO CALCULATE NEXT PATH */
        if( state[3] == 1) {
            getNextCoordinates( state);
        }
        
        /* "ITS TIME TO GO" */
        if(	state[3] == 3) {
        	goingRight(state);
        	goingDown(state);        	
        }else if( state[3] == 4) {
        	goingRight(state);
        	goingUp(state);        	
        }else if( state[3] == 2) {
        	goingLeft(state);
        	goingUp(state);
        }else if( state[3] == 5) {
        	goingLeft(state);
        	goingDown(state);        	
        }
        
        return 1;
    }


    // ////////////////////////////////////////
    // ///////////// SCAVENGER ////////////////
    // ////////////////////////////////////////
    private static final void Scavenger_render(Graphics g, short[] x) {
        setClip(g, rc_pizzeria);
        // States 11 and 16 are not drawn at all.
        if (x[8] == 11 || x[8] == 16) {
            return;
        }
        int imgindex = 0;
        if (x[8] == 0 || x[8] == 17) {
            imgindex = x[21] + x[2] * 4 + x[10];
        } else {
            if (x[8] == 33) {
                imgindex = ID_SUBIMG_IMG_SCAVENGER_WORKING + x[2];
            } else {
                imgindex = ID_SUBIMG_IMG_SCAVENGER + x[2] * 4 + x[10];
            }
        }

        _renderSubImg(g, imgindex, x[0], x[1], 32 + 1, rc_pizzeria);
    }

    private static final short[] generateNewScavenger(short number) {
        short[] x = new short[22];
        x[7] = 11;
        x[21] = number;
        x[11] = 7;
        x[12] = 3;
        x[3] = 0;
        x[0] = -13;
        x[1] = 80;
        x[7] = 11;
        x[17] = 0;
        x[18] = 5;
        return x;
    }

    // ////////////////////////////////////////
    // ///////////// STRANGERS ////////////////
    // ////////////////////////////////////////

    public static final void Outside_update() {
        Strangers_update();
    }

    public static final void OutsideBuffered_render(Graphics g) {
        // clear
        setClip(g, rc_pizzeria);
        g.setColor(0x54D26C);
        g.fillRect(rc_pizzeria[0], rc_pizzeria[1], rc_pizzeria[2] - rc_pizzeria[0], rc_pizzeria[3] - rc_pizzeria[1]);
        // Top side
        renderImage(g, 1134 - 1113, 0, 160, 32, rc_pizzeria);
        // Doors
        renderImage(g, 12, 0, 20, 0, rc_pizzeria);
        if (_Modernizated[0])
            renderImage(g, 12, 0, -20, 0, rc_pizzeria);
        // Door
        Door_render(g);
        // Stairs
        if (_Modernizated[3]) {
            _renderImg(g, 17, 44, 120, 40, rc_pizzeria);
            _renderImg(g, 17, 70, 120, 32, rc_pizzeria);
        }
        // Benches
        if (_Modernizated[1]) {
            _renderSubImg(g, 1113 + 0, 76, 85, 0, rc_pizzeria);
            _renderSubImg(g, 1113 + 1, 38, 85, 8, rc_pizzeria);
            if (_Modernizated[0]) {
                _renderSubImg(g, 1113 + 0, 76, 55, 0, rc_pizzeria);
                _renderSubImg(g, 1113 + 1, 38, 55, 8, rc_pizzeria);
            }
        }
        // Houses
        if (_Modernizated[4]) {
            renderImage(g, 1135 - 1113, 101, 113, 33, rc_pizzeria);
            renderImage(g, 1135 - 1113, 13, 113, 33, rc_pizzeria);
        }
        // Shop
        if (_Modernizated[5]) {
            renderImage(g, 1136 - 1113, 57, 85, 33, rc_pizzeria);
        }
    }

    public static final void Outside_render(Graphics g) {
        // =======================================
        // Sort strangers by their y so the nearer ones are drawn last
        // =======================================
        int m = _Strangers.size();
        if (m > 0) {
            m--;
            // Shell sort on y (index 1) ascending, so strangers lower on screen are drawn after
            // and over the ones behind them. Swaps go through remove/insert because Vector has no
            // set-and-swap; the larger index is removed first so the smaller index stays valid.
            for (int h = (m + 1) / 2; h > 0; h /= 2) {
                for (int z = h; z <= m; z++) {
                    for (int x = z - h; x >= 0 && ((short[]) _Strangers.elementAt(x))[1 + 0] > ((short[]) _Strangers
                            .elementAt(x + h))[1 + 0]; x--) {
                        short[] temp = (short[]) _Strangers.elementAt(x);
                        short[] temp2 = (short[]) _Strangers.elementAt(x + h);
                        _Strangers.removeElementAt(x + h);
                        _Strangers.removeElementAt(x);
                        _Strangers.insertElementAt(temp2, x);
                        _Strangers.insertElementAt(temp, x + h);
                    }
                }
            }
        }
        // =======================================

        Strangers_render(g);
    }

    private static final void Strangers_update() {
        int size = _Strangers.size();
        for (int i = 0; i < size; i++) {
            int visitorsSize = _Visitors.size();
            short[] x = (short[]) _Strangers.elementAt(i);
            // Walking in through the door
            if (x[2] == 5) {
                x[1 + 0]--;
                // At y 115 the stranger is inside. Hired staff (x[5] > 0) always enter; ordinary
                // visitors only while there is room, else they turn round and walk back out (state
                // 6).
                if (x[1 + 0] <= 115) {
                    if (visitorsSize < _byVisitors || x[5] > 0) {
                        generateEnteringPerson(x[4], x[5]);
                        _Strangers.removeElementAt(i);
                        i--;
                        size--;
                        continue;
                    }
                    x[2] = 6;
                }
            }

            if (x[2] == 2) {
                x[0] += 2;
                // Walking along the street the y follows half the distance from the start x plus
                // the personal offset x[10], giving the diagonal path; the same rule is applied in
                // states 1, 3 and 4.
                x[1 + 0] = (short) (129 + (Math.abs(x[6] - x[0]) / 2) + x[10]);
                if (x[0] >= 57) {
                    // On door
                    if (x[5] > 0
                            || (_Ticks >= 4800 && _Ticks <= 12000
                                    && visitorsSize < _byVisitors && _bDoorOpen && rnd(1, 100) <= 80)) {
                        x[2] = 5;
                        x[0] = 57;
                    } else {
                        x[2] = 4;
                        x[6] = x[0];
                        x[7] = x[1 + 0];
                    }
                }
            } else if (x[2] == 1) {
                x[0] -= 2;
                x[1 + 0] = (short) (129 + (x[6] - x[0]) / 2 + x[10]);
                if (x[0] <= 57) {
                    // On door
                    if (x[5] > 0
                            || (_Ticks >= 4800 && _Ticks <= 12000
                                    && visitorsSize < _byVisitors && _bDoorOpen && rnd(1, 100) <= 80)) {
                        x[2] = 5;
                        x[0] = 57;
                    } else {
                        x[2] = 3;
                        x[6] = x[0];
                        x[7] = x[1 + 0];
                    }
                }
            } else if (x[2] == 3) {
                x[0] -= 2;
                int diff = x[6] - x[0];
                x[1 + 0] = (short) (x[7] - (diff / 2) + x[10]);
                // Strangers leaving left vanish past x -5 and those leaving right past x 120.
                // Removing shifts the Vector, so i and size are stepped back to keep the next
                // element from being skipped.
                if (x[0] < -5) {
                    _Strangers.removeElementAt(i);
                    i--;
                    size--;
                    continue;
                }
            } else if (x[2] == 4) {
                x[0] += 2;
                int diff = x[0] - x[6];
                x[1 + 0] = (short) (x[7] - (diff / 2) + x[10]);
                if (x[0] > 120) {
                    _Strangers.removeElementAt(i);
                    i--;
                    size--;
                    continue;
                }
            } else if (x[2] == 6) { // Coming out of the door
                x[1 + 0]++;
                if (x[1 + 0] >= 160) {
                    if (rnd(0, 1) == 0) {
                        x[2] = 3;
                    } else {
                        x[2] = 4;
                    }
                    x[7] = x[1 + 0];
                    x[6] = x[0];
                }
            }

            // Animation frame cycles 1, 2, 1, 2; a frame of 0 only exists before the first update.
            x[8]++;
            if (x[8] > 2) {
                x[8] = 1;
            }
        }
    }

    private static final void Strangers_render(Graphics g) {
        for (int i = 0; i < _Strangers.size(); i++) {
            int idImage = 0;
            short[] x = (short[]) _Strangers.elementAt(i);
            short status = x[2];
            // States 5 and 6 (entering and leaving the door) use a separate block of frames after
            // the walking ones. Walking states are remapped to sprite columns 0..3: state 3 to 0
            // and 4 to 3, while states 1 and 2 keep their own column.
            if (status >= 5) {
                idImage = x[4] + 16 - 4 + x[8] * 2 + (short) (status - 5);
            } else {
                if (status >= 3) {
                    if (status == 3) {
                        status = 0;
                    } else if (status == 4) {
                        status = 3;
                    } else if (status == 6) {
                        status = 1;
                    }
                }

                idImage = x[4] + x[8] * 4 + status;
            }

            _renderSubImg(g, idImage, x[0] + x[9], x[1 + 0], 32 + 1, rc_pizzeria);
            // x[11] above zero draws an extra sprite 17 pixels above the stranger, taken from the
            // block at 1000.
            if (x[11] > 0) {
                int w = 1000 + x[11] - 1;
                int dist = x[1 + 0] - 17;
                _renderSubImg(g, w, x[0] + x[9], dist, 32 + 1, rc_pizzeria);
            }
        }
    }

    private static final void generateNewStranger(int image, int kind, int smile) {
        short[] x = new short[12];
        x[5] = (short) kind;
        x[11] = (short) smile;
        // kind 100 marks a person leaving the building: they start on the door at x 57, y 115,
        // already in the coming-out state.
        if (kind == 100) {
            x[1 + 0] = 115;
            x[2] = 6;
            x[0] = 57;
        } else {
            if (rnd(0, 1) == 0) {
                x[0] = -5;
                x[2] = 2;
            } else {
                x[0] = 120;
                x[2] = 1;
            }
            x[1 + 0] = 129;
            // Passer-by sprite sets: image 0 selects the man's set, any other image the woman's. For
            // kind 100 image is used as given.
            if (image == 0)
                image = ID_SUBIMG_IMG_VISITOR_MAN;
            else
                image = ID_SUBIMG_IMG_VISITOR_WOMAN;
        }

        x[4] = (short) image;
        x[6] = x[0];
        // Random horizontal jitter -3..3 and vertical offset -3..6 keep a crowd from walking in a
        // single line.
        x[9] = (short) rnd(-3, 3);
        x[10] = (short) rnd(-3, 6);
        _Strangers.addElement(x);
    }

    // Turns a stranger who walked in into a visitor or a hired worker
    private static final void generateEnteringPerson(short image, int type) {
        // Only one cook (7 = 10), waiter (9) or scavenger (11) can be inside at a time; a second
        // one of the same kind that walks in is dropped. Type 3 and unknown types create nobody.
        switch (type) {
            case 0:
                generateNewVisitor(image);
                break;
            case 1:
                if (!isWorker(10)) {
                    _Visitors.addElement(generateNewCook(image));
                }
                break;
            case 2:
                if (!isWorker(9)) {
                    _Visitors.addElement(generateNewWaiter(image));
                }
                break;
            case 4:
                if (!isWorker(11)) {
                    _Visitors.addElement(generateNewScavenger(image));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes in a fixed order that loadPeoples must read back exactly. Counts are single bytes, so
     * any list longer than 127 would be cut off and misread.
     */
    public static final void savePeoples(DataOutputStream s) throws IOException {
        // Visitors
        byte n = (byte) _Visitors.size();
        s.writeByte(n);
        for (int i = 0; i < n; i++) {
            saveOneMan(s, (short[]) _Visitors.elementAt(i));
        }

        // Trash
        n = (byte) _Trash.size();
        s.writeByte(n);
        for (int i = 0; i < n; i++) {
            short[] x = (short[]) _Trash.elementAt(i);
            for (int j = 0; j < 3; j++) {
                s.writeShort(x[j]);
            }
        }
        // Strangers
        n = (byte) _Strangers.size();
        s.writeByte(n);
        for (int i = 0; i < n; i++) {
            short[] x = (short[]) _Strangers.elementAt(i);
            for (int j = 0; j < 12; j++) {
                s.writeShort(x[j]);
            }
        }
        // Tables used...
        for (int i = 0; i < _Tables.length; i++)
            for (int j = 0; j < 3; j++) {
                s.writeBoolean(_TablesUsed[i][j]);
                s.writeBoolean(_TablesToServe[i][j]);
            }
        // Tables to deliver
        for (int i = 0; i < 3; i++)
            s.writeBoolean(_TablesToDeliver[i]);
        // Numbers
        for (int i = 0; i < 9; i++)
            s.writeBoolean(_VisitorsNumbers[i]);
        // Automats used
        for (int i = 0; i < 4; i++)
            s.writeBoolean(_AutomatsUsed[i]);
        // Path for Visitors
        for (int i = 0; i < 12; i++) {
            n = (byte) _VisShortPath[i].length;
            s.writeByte(n);
            if (n > 0)
                s.write(_VisShortPath[i]);
        }
        // Time for workers left
        s.writeByte(_byWorkersWithoutTime);
        s.writeBoolean(_bMustOut);
        s.writeShort(_Time);
        s.writeInt(_Ticks);
        s.writeShort(_shDriversTicks);
        // -1 marks a null worker list; loadPeoples then reads no workers.
        if (_Workers == null) {
            s.writeByte(-1);
        } else {
            n = (byte) _Workers.size();
            s.writeByte(n);
            for (int i = 0; i < n; i++) {
                writeShortArray(s, (short[]) _Workers.elementAt(i), (short) 3);
            }
        }
    }

    /**
     * Visitors are stored as all 22 shorts, matching the array size built by the generators.
     */
    private static final void saveOneMan(DataOutputStream s, short[] x) throws IOException {
        for (int i = 0; i < 22; i++)
            s.writeShort(x[i]);
    }

    /**
     * Appends to the existing Vectors, so they should be emptied before loading or old people stay
     * alongside the saved ones.
     */
    public static final void loadPeoples(DataInputStream s) throws IOException {
        // Visitors
        byte n = s.readByte();
        for (int i = 0; i < n; i++)
            _Visitors.addElement(loadOneMan(s));
        // Trash
        n = s.readByte();
        for (int i = 0; i < n; i++) {
            short[] x = new short[3];
            for (int j = 0; j < 3; j++) {
                x[j] = s.readShort();
            }
            _Trash.addElement(x);
        }
        // Strangers
        n = s.readByte();
        for (int i = 0; i < n; i++) {
            short[] x = new short[12];
            for (int j = 0; j < 12; j++) {
                x[j] = s.readShort();
            }
            _Strangers.addElement(x);
        }

        // Tables
        for (int i = 0; i < _Tables.length; i++)
            for (int j = 0; j < 3; j++) {
                _TablesUsed[i][j] = s.readBoolean();
                _TablesToServe[i][j] = s.readBoolean();
            }
        // Tables to deliver
        for (int i = 0; i < 3; i++)
            _TablesToDeliver[i] = s.readBoolean();
        // Numbers
        for (int i = 0; i < 9; i++)
            _VisitorsNumbers[i] = s.readBoolean();
        // Automats used
        for (int i = 0; i < 4; i++)
            _AutomatsUsed[i] = s.readBoolean();
        // Path for Visitors
        for (int i = 0; i < 12; i++) {
            n = s.readByte();
            // A length of zero gives an empty path array, matching what savePeoples writes for an
            // empty path.
            _VisShortPath[i] = new byte[n];
            if (n > 0)
                for (int j = 0; j < n; j++)
                    _VisShortPath[i][j] = s.readByte();
        }
        // Time for workers left
        _byWorkersWithoutTime = s.readByte();
        _bMustOut = s.readBoolean();
        _Time = s.readShort();
        _Ticks = s.readInt();
        _shDriversTicks = s.readShort();
        n = s.readByte();
        if (n >= 0) {
            for (int i = 0; i < n; i++) {
                _Workers.addElement(readShortArray(s, (short) 3));
            }
        }
    }

    private static final short[] loadOneMan(DataInputStream s) throws IOException {
        short[] x = new short[22];
        for (int i = 0; i < 22; i++)
            x[i] = s.readShort();
        return x;
    }

    public static final void Driver_update() {
        // Drivers only sell while the clock is strictly inside 4800..12000 and the countdown has
        // run out; otherwise the countdown just keeps ticking down.
        if (_PM_Masteries[6] > 0 && _shDriversTicks <= 0 && _Ticks > 4800 && _Ticks < 12000) {
            byte piz = 0;
            int ind = 0;
            int leng = _PIZ_PER_LEVEL[_byLevel].length;
            do {
                // Draws from 0..leng+1 and retries on both ends, so ind ends in 1..leng and
                // becomes 0..leng-1 after the decrement; with leng 5 the usable results are 1..5.
                ind = rnd(0, leng + 1);
            } while (ind == 0 || ind == leng + 1);
            ind--;
            // We got random piz index
            piz = _PIZ_PER_LEVEL[_byLevel][ind];
            if (_PizzasQuantity[piz] > 0) {
                int buy = 1;
                if (_PM_Masteries[6] >= 2) {
                    // Only with mastery index 6 at 2 or more can more than one pizza go per trip;
                    // mastery 6 gives rnd(1, 3) times _byBuyKooficient.
                    buy = _byBuyKooficient * rnd(1, (_PM_Masteries[6] / 2));
                }
                // The sale is capped at the stock, so quantity never goes below zero.
                if (buy > _PizzasQuantity[piz])
                    buy = _PizzasQuantity[piz];
                _PizzasQuantity[piz] -= buy;
                // _byTax is a percentage of the list price; 3 pizzas at price 71 with tax 50 give
                // 3*71*50/100 = 106, integer division dropping the remainder.
                _Money += (_byTax * buy * _PIZZAS_PRICES[_PIZ_PER_LEVEL[_byLevel][ind]]) / 100;
            }
            // Next trip comes after 100..200 ticks, shortened by 2.5 ticks per point of mastery
            // index 7 (integer division, so mastery 3 takes off 7).
            _shDriversTicks = (short) (rnd(100, 200) - (10 * _PM_Masteries[7]) / 4);
        } else
            _shDriversTicks--;
    }

    // *****************************************
    // ************* WORKERS *******************
    // *****************************************
    public static final void updateArrivals() {
        // *********************************************************
        // Workers without an arrival time get one, then arriving
        // workers and random passers-by are spawned
        // *********************************************************
        if (_byWorkersWithoutTime > 0) {
            boolean taken = false;
            for (int i = 0; i < _Workers.size(); i++) {
                short[] x = (short[]) _Workers.elementAt(i);
                if (x[2] == 0) // first time
                {
                    short plus = 0;
                    byte count = 0;
                    do {
                        short r = 0;
                        taken = false;
                        // Arrival time for a worker is drawn from 4350..4650, or is right now if
                        // that window has passed. A time within 2 ticks of another worker's counts
                        // as taken and is redrawn up to 5 times; after that it is accepted anyway.
                        if (_Ticks >= 5150 - 500) {
                            r = (short) _Ticks;
                        } else {
                            r = (short) rnd(4350, 5150 - 500);
                        }

                        // Check if this time is already taken by another
                        // worker
                        for (int a = 0; a < _Workers.size(); a++) {
                            plus = ((short[]) _Workers.elementAt(a))[2];
                            if (r >= plus - 2 && r <= plus + 2) {
                                taken = true;
                                break;
                            }
                        }

                        if (taken && count <= 4)
                            count++;
                        else {
                            x[2] = r;
                            _byWorkersWithoutTime--;
                            break;
                        }
                    } while (true);
                }
            }
        }

        // A worker whose time has come walks in as a stranger with kind set to the worker kind, and
        // leaves the waiting list; i is stepped back after removal.
        for (int i = 0; i < _Workers.size(); i++) {
            short[] x = (short[]) _Workers.elementAt(i);
            if (x[2] <= _Ticks) {
                generateNewStranger(x[1], x[0], 0);
                x[2] = -1;
                _Workers.removeElementAt(i);
                i--;
            }
        }

        // A new passer-by appears at most every 5 updates and then with only an 8 percent chance,
        // while below the _byStrangers limit.
        if (_Strangers.size() < _byStrangers && _byStrangerCount <= 0 && rnd(1, 100) <= 8) {
            generateNewStranger(rnd(0, 1), 0, 0);
            _byStrangerCount = 5;
        }
        if (_byStrangerCount > 0)
            _byStrangerCount--;
    }

    // *****************************************
    // ************* AUTOMATS ******************
    // *****************************************
    private static final void Automats_render(Graphics g) {
        for (int i = 0; i < 4; i++) {
            if (!_Automats[i])
                continue;
            _renderSubImg(g, 1092 + i, (57 - (i + 1) * 14 - 4), 45 + (i + 1) * 7, 32, rc_pizzeria);
        }
    }

    private static final int isFreeAutomat() {
        // Starts at a random automat and wraps round, so the choice among matching automats is
        // spread out. Returns -1 when none is both present and flagged in _AutomatsUsed.
        int ind = rnd(0, 3);
        if (_Automats[ind] && _AutomatsUsed[ind])
            return ind;
        if (ind < 3) {
            for (int i = ind + 1; i < 4; i++)
                if (_Automats[i] && _AutomatsUsed[i])
                    return i;
        }
        if (ind > 0) {
            for (int i = 0; i < ind; i++)
                if (_Automats[i] && _AutomatsUsed[i])
                    return i;
        }
        return -1;
    }

    // *****************************************
    // ************* TRASH *********************
    // *****************************************
    private static final int generateTrashType() {
        // 3 percent chance of dropping trash of type 0..3, otherwise -1 for none.
        if (rnd(1, 100) <= 3)
            return rnd(0, 3);
        // Otherwise
        return -1;
    }

    // *****************************************
    // ************* VISITORS ******************
    // *****************************************
    private static final boolean checkTable(int m, int s) {
        for (int i = 0; i < _Tables.length; i++)
            if (_Tables[i][0] == m && _Tables[i][1] == s)
                return true;
        return false;
    }

    // *******************************************************
    // ************** PATH FINDINGS **************************
    // *******************************************************
    private static final void increasePosition(byte[] x, byte type, byte place, int ind) {
        x[ind] = type;
        x[ind + 1] = place;
    }

    // *******************************************************
    // ************** DOOR STUFF *****************************
    // *******************************************************
    public static final void Door_render(Graphics g) {
        resetClip(g);
        int type = 0;
        if (_bDoorOpen)
            type = 1111;
        else
            type = 1112;
        _renderSubImg(g, type, 57, 90, 1, rc_pizzeria);
    }

    public static final boolean isWorker(int num) {
        for (int i = 0; i < _Visitors.size(); i++)
            if (((short[]) (_Visitors.elementAt(i)))[7] == num)
                return true;
        return false;
    }

    public static final long time() {
        return System.currentTimeMillis();
    }

    /**
     * Inclusive on both ends; when a is not below b it returns a. The mask clears the sign bit so
     * the modulo is never negative.
     */
    public static int rnd(int a, int b) {
        if (a >= b)
            return a;
        return a + ((_rnd.nextInt() & 0x7fffffff) % (b - a + 1));
    }

    public static final void loadTexts() throws Exception {
        if (_arrTexts == null) {
            InputStream in = (InputStream) ((Object) M._instance).getClass().getResourceAsStream("/data.str");
            DataInputStream s = new DataInputStream(in);
            int n = s.readUnsignedShort();
            _arrTexts = new byte[n][];
            for (int i = 0; i < n; i++) {
                int k = s.readUnsignedShort();
                _arrTexts[i] = new byte[k];
                s.readFully(_arrTexts[i]);
            }
            s.close();
            // ROWS is derived from text entry 18 at 7 bytes per row, so 70 bytes gives 10.
            ROWS = (byte) (_arrTexts[T_INPUTNAME_CHARSET].length / 7);
        }
    }

    public static final void loadTexts2() throws Exception {
        if (_arrTexts2 == null) {
            InputStream in = (InputStream) ((Object) M._instance).getClass().getResourceAsStream("/aaa.str");
            DataInputStream s = new DataInputStream(in);
            int n = s.readUnsignedShort();
            _arrTexts2 = new byte[n][];
            for (int i = 0; i < n; i++) {
                int k = s.readUnsignedShort();
                _arrTexts2[i] = new byte[k];
                s.readFully(_arrTexts2[i]);
            }
            s.close();
        }
    }

    /**
     * Joins two text entries with a -2 byte between them; output length is both lengths plus one.
     */
    public static final byte[] loadDoubleString(int first, int second) {
        int ind = 0;
        byte[] temp1 = _arrTexts2[first];
        byte[] temp2 = _arrTexts2[second];
        byte[] out = new byte[temp1.length + temp2.length + 1];
        for (int i = 0; i < temp1.length; i++) {
            out[i] = temp1[i];
        }
        out[temp1.length] = -2;
        ind = temp1.length + 1;
        for (int i = 0; i < temp2.length; i++) {
            out[ind++] = temp2[i];
        }

        return out;
    }


	/**
	 * Maps each char to its glyph index: space, newline and tab become -1, -2, -3; digits and
	 * Latin letters use _arrTexts[1..3]; Cyrillic lower and upper case use _arrTexts[5] and [4];
	 * listed punctuation uses _arrTexts[0]. Any other char stays 0.
	 */
	public static final byte[] Str2Text(String s){
		byte t[] = new byte[s.length()];
		boolean check;
		for (int j = 0; j < t.length; j++) { 
		final char c = s.charAt(j); 
		if (c == ' ') t[j] = -1;
		else if ( c=='\n' )t[j]= -2 ;
		else if ( c=='\t' )t[j]= -3 ;
		else {	check = false;for (int k = 0; k < SYM_RANGE_FROM.length; k++) {if (c >= SYM_RANGE_FROM[k] && c <= SYM_RANGE_TO[k]) {t[j] = _arrTexts[SYM_RANGE_TEXT[k]][c - SYM_RANGE_FROM[k]];	check = true;break;}}
		if (!check) {
		for (int k = 0; k < "абвгдеёжзийклмнопрстуфхцчшщъыьэюя".length(); k++) {
		if (c == "абвгдеёжзийклмнопрстуфхцчшщъыьэюя".charAt(k)) {
		check = true;t[j] = _arrTexts[5][k];	break;}}}
		if (!check) {for (int k = 0; k < "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ".length(); k++) {if (c == "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ".charAt(k)) {check = true;t[j] = _arrTexts[4][k];break;}}}
		if (!check) {for (int k = 0; k < "#*.:?!;,'\"`-_+=/\\([{)]}<>%$@&|~^".length(); k++) {if (c == "#*.:?!;,'\"`-_+=/\\([{)]}<>%$@&|~^".charAt(k)) {t[j] = _arrTexts[0][k];break;}}}		
		}}return t;}
	/**
	 * Negative indices are the control bytes and count as 3 pixels wide.
	 */
	protected static final int getTextByteWidth(byte idx, int type) {return (idx < 0) ? 3 : _arrFontSymW[idx];}
	protected static final int getTextWidth(byte b[], int type) {int w = 0;for (int i = 0; i < b.length; i++) {w += getTextByteWidth(b[i], type);}return w;	}
	public static final int[] renderText(Graphics g, int idx, int type,int x, int y, int anchor, int clip[]){return renderText(g, _arrTexts[idx], type, x, y, anchor, clip);}
	protected static final int[] renderText(Graphics g, byte b[], int type,int x, int y, int anchor, int clip[]) {
	try
	{if (b == null) return null;
	final int w = getTextWidth(b, type), h = _iFontHeight;
	x += getOriginX(w, anchor);y += getOriginY(h, anchor);
	int r[] = new int[] { x, y, x + w, y + h }, rr[],off=_iFontDX;
	byte _arrFontSymOffsetX[]=C._arrFontSymOffsetX,_arrFontSymOffsetY[]=C._arrFontSymOffsetY;
	for (int i = 0, bi, nw; i < b.length;) {bi = b[i]; nw = getTextByteWidth(b[i++], type);
	// Control bytes from -4 to -1 only advance x and draw nothing; unlike glyphs, they get no
	// extra spacing.
	if (bi <= -1 && bi >= -4 ) {x += nw;continue;}
	final byte sx = _arrFontSymOffsetX[bi];
	// Each glyph is clipped to its own cell and the caller's clip, so glyphs outside the clip are
	// skipped.
	rr = rc_intersection(clip, new int[] { x, y, x + nw, y + h } , null);
	// Glyphs narrower than 7 pixels are drawn one pixel to the left.
	if (!rc_empty(rr)) {setClip(g, rr);g.drawImage(fontImgs[bi], x - ((nw < 7) ? 1 : 0),y, 0);}
	// Glyphs advance by their width plus the font spacing plus one pixel, so the real run is wider
	// than the bounds in r.
	x += nw + off + 1;
	}
	return r;}catch(Exception e){e.printStackTrace();return new int[4];}
	}


	protected static final void renderSymbol(Graphics g, byte b, int type,  int x, int y, int anchor, int clip[]) {
		final int w = getTextByteWidth(b, type), h = _iFontHeight;
		final int r[] = new int[] { x += getOriginX(w, anchor), y += getOriginY(h, anchor),x+w,y+h};
		final byte _arrFontSymOffsetX[]=C._arrFontSymOffsetX,_arrFontSymOffsetY[]=C._arrFontSymOffsetY;
		final byte sx = _arrFontSymOffsetX[b];
		setClip(g,rc_intersection(clip, r, r));
		g.drawImage(fontImgs[b], x, y, 0);
	}
	public static final int getAnchorX(int w, int anchor) {return (((anchor& Graphics.HCENTER) != 0) ? -(w >>>1) : (((anchor & Graphics.RIGHT) != 0) ? -w : 0));}
	public static final int getAnchorY(int h, int anchor) {return (((anchor& Graphics.VCENTER) != 0) ? -(h >>> 1) : (((anchor & Graphics.BOTTOM) != 0) ? -h : 0));}
	public static final boolean rc_empty(int r[]) {return ((r[0] >= r[2]) || (r[1] >= r[3]));}
	public static final int[] rc_intersection(int a[], int b[], int r[]) {
		if (r == null) r = new int[4];
		r[0] = Math.max(a[0], b[0]);r[1] = Math.max(a[1], b[1]);
		r[2] = Math.min(a[2], b[2]);r[3] = Math.min(a[3], b[3]);
		return r;}
	public static final int[] rc_new_bounds(int x, int y, int w, int h) {return new int[] { x, y, x + w, y + h };}
	/**
	 * Loads once; the def file holds a symbol count, one skipped byte, five font metrics, then x,
	 * y and width per symbol.
	 */
	public static final void loadFonts() throws Exception {
			if (C._imgFont != null) return;
			C._imgFont = Image.createImage("/fnt.png");
			final DataInputStream dis = new DataInputStream(M._instance.getClass().getResourceAsStream("/fnt.def"));
			final byte SYMS_SIZE = dis.readByte(); dis.readByte();
			_iFontHeight = dis.readByte();_iFontTop = dis.readByte();_iFontBottom = dis.readByte();
			_iFontDX = dis.readByte();_iFontDY = dis.readByte();
			_arrFontSymOffsetX = new byte[SYMS_SIZE];_arrFontSymOffsetY = new byte[SYMS_SIZE];_arrFontSymW = new byte[SYMS_SIZE];
			for (int i = 0; i < SYMS_SIZE; i++) {_arrFontSymOffsetX[i] = dis.readByte();_arrFontSymOffsetY[i] = dis.readByte();_arrFontSymW[i] = dis.readByte();	}dis.close();return;
		}
		
	public static final int getOriginX(int w, int anchor) {return (((anchor & Graphics.HCENTER) != 0) ? -(w >>> 1) : (((anchor & Graphics.RIGHT) != 0) ? -w : 0));}
	public static final int getOriginY(int h, int anchor) {return (((anchor & Graphics.VCENTER) != 0) ? -(h >>>1) : (((anchor & Graphics.BOTTOM) != 0) ? -h : 0));}
	
	public static final void setClip(Graphics g, int r[]) {g.setClip(r[0], r[1], r[2] - r[0], r[3] - r[1]);}
	public static final int[] getClip(final Graphics g) {return rc_new_bounds(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());}
	protected static final void _renderImg(Graphics g, int imageID, int x, int y, int anchor, int[] clip) {
		if (imageID==-1) return;
		final Image img = _getImg(imageID);
		x+= getOriginX(img.getWidth(), anchor);y += getOriginY(img.getHeight(), anchor);
		setClip(g,clip);g.clipRect(x, y, img.getWidth(), img.getHeight());
		// Returns when the clip left after intersecting with the image is empty.
		if ((g.getClipWidth() | g.getClipWidth()) <= 0) return;
		g.drawImage(img, x, y, 0);
	}

	protected static final void _renderSubImg(Graphics g, int idx, int x, int y, int anchor, int[] clip) {
		if (idx==-1) return;
		// Indices from 1000 up select DATA_SUBIMGS rows: image id, source x and y, width, height.
		final short cfg[] = DATA_SUBIMGS[idx - 1000];_renderSubImg(g, idx, x + getOriginX(cfg[3], anchor), y + getOriginY(cfg[4], anchor), clip);
	}

	protected static void _renderSubImg(Graphics g, int idx, int x, int y, int[] clip) {
		if (idx==-1) return;
		final short[] cfg = DATA_SUBIMGS[idx - 1000];final Image img = _getImg(cfg[0]);
		setClip(g,clip);g.clipRect(x, y, cfg[3], cfg[4]);if ((g.getClipWidth() | g.getClipWidth()) <= 0) return;
		// The whole image is drawn shifted so that only the clipped source rectangle shows.
		g.drawImage(img, x -cfg[1], y -cfg[2], 0);
	}
	protected static final synchronized Image _getImg(int img_id) {
		// Images are loaded on first use after a collection, to free memory before decoding.
		if (__arrImgs[img_id] == null) {System.gc();__arrImgs[img_id] = createImage(Integer.toString(img_id));}
		return __arrImgs[img_id];
	}

	public static final void renderImage(final Graphics g, int idx, int x, int y, int anchor, int[] clip) {
		// Indices 0 to 999 are whole images; everything else, including -1, goes to the sub-image
		// path.
		if (idx>=0&&idx<1000)C._renderImg(g, idx, x, y, anchor, clip);else
		 C._renderSubImg(g, idx, x, y, anchor, clip);
	}

	public static final void loadPictures(byte[] idx){for(byte i=0;i<idx.length;i++) C._getImg(idx[i]);}
	public static final void unloadPictures(byte[] idx){for(byte i=0;i<idx.length;i++) if (__arrImgs[idx[i]]!=null)__arrImgs[idx[i]]=null;System.gc();}
	
	/////// special routines////
	public static final byte[] bytesCopy(final byte from[],int t1,int t2){byte b[]=new byte[(byte)(t2-t1)];for(byte i=0;i<b.length;i++)b[i]=from[t1+i];return b;}
	/**
	 * The length is cast to byte, so spans over 127 wrap and can go negative.
	 */
	public static final short[] bytesCopy(final short from[],int t1,int t2){short c[]=new short[(byte)(t2-t1)];for(byte i=0;i<c.length;i++)c[i]=from[t1+i];return c;}

	public static final byte[][] parseGameHelpText(int index,int W){
	return parseGameHelpText(_arrTexts[index],W);
	}
	public static final byte[][] parseGameHelpText(byte text[],int W) {
			// The buffer size is a length estimate; more than length/10 + 101 lines overflows it.
			final byte[][] ary = new byte[(text.length / 10)+1 + 100][];
			short current_begin = 0, end = 0,p=0;
			final short textLen = (short) text.length;
			for (short i = 0; i < textLen; i++) {
			// A byte of -2 is a line break from Str2Text and always closes the current line.
			if (text[i] == -2) {
					// если после последнего эндоффсета идет слово, которое должно быть на другой строке
					if (getTextWidth(bytesCopy(text, end, i), 3) > W) {
							ary[p++] = bytesCopy(text, end, current_begin);
							ary[p++] = bytesCopy(text, (short) (current_begin + 1), i);
					} else
							// иначе закидываем кусок текста в сет
							ary[p++] = bytesCopy(text, end, i);
					// Byte -1 is a space; current_begin marks the last space, the only point where
					// a line is split.
					end = current_begin = (short) (i + 1);
			}

			else if (text[i] == -1) {
					// When the text up to this space overflows W, the line is cut at the previous
					// space and the next line starts after it.
					if (getTextWidth(bytesCopy(text, end, i), 3) > W) {
							ary[p++] = bytesCopy(text, end, current_begin);
							end = (short) (current_begin + 1);

					}
					current_begin = i;
			}
			// тег вида 8dddd7: четыре цифры кода между маркерами
			else if ((text[i] == '8') && (i + 5 < textLen) && (text[i + 5] == '7')) {
					//если длина текущего предложения больше чем ширина экрана
					if (getTextWidth(bytesCopy(text, end, i), 3) > W) {
							//закидываем перед предложением с тегом
							if (current_begin - end > 0) ary[p++] = bytesCopy(text, end, current_begin);
							//значит в предложении перед тегом, было слово, которое нельзя было включать в строку.
							//- пишем его на новое место
							ary[p++] = bytesCopy(text, (short) (current_begin + 1), i);
					} else 	ary[p++] = bytesCopy(text, end, i);
									// Each code byte is taken as a digit by subtracting 45 and
									// weighted by place; e.g. bytes giving digits 1,2,3,4 yield
									// code 1234.
									int code = (text[i+4]-45) + (text[i+3]-45) * 10 +(text[i+2]-45) * 100 + (text[i+1]-45) * 1000;
									byte temp, rest;
									if(code<1000)
									{
										temp=0;
										rest=(byte)code;
									}
									else
									{
										// Codes of 1000 or more are split into code/10 and the
										// last digit, so 1234 gives temp 123 and rest 4; temp is
										// cast to byte, so values above 127 wrap.
										temp=(byte)(code/10);
										rest=(byte)(code-temp*10);
									}
									// The tag becomes its own line starting with '}', followed by
									// the two code bytes.
									ary[p++] = new byte[] { (byte) '}', temp, rest };
							// Both markers move past the six tag bytes; with the loop's own
							// increment, i = i + 5 resumes scanning right after the tag.
							end = current_begin = (short) (i + 6);
							i = (short) (i + 5);
			}}
		
			// The tail after the last break is wrapped the same way as a line ending in -2.
			if (getTextWidth(bytesCopy(text, end, textLen), 3) > W) {
				ary[p++] = bytesCopy(text, end, current_begin);
				ary[p++] = bytesCopy(text, (short) (current_begin + 1), textLen);
			} else 
				ary[p++] = bytesCopy(text, end, textLen);
			final byte[][] r = new byte[p][];
			for (byte i = 0; i < r.length; i++) r[i] = ary[i];
			// Total height is lines times font height; _PARSING_CACHE is how far that exceeds 140,
			// floored at 0, e.g. 20 lines at height 9 give 180 and 40.
			_TEXT_HEIHT_GLOBAL = (short) (r.length * _iFontHeight);
			_PARSING_CACHE = (short) (_TEXT_HEIHT_GLOBAL - 140);
			_PARSING_CACHE = (_PARSING_CACHE < 0) ? 0 : _PARSING_CACHE;
			return r;
		}

	public final static void resetClip(Graphics g) {g.setClip(0,0,128,172);}

		public static final Image createImage(String path) {
			try {return Image.createImage("/" + path + ".png");} catch (IOException e) {e.printStackTrace();return null;}
		}

  public static final byte[] getCurrentMatter(boolean[] n) {
   // Holds at most 22 set flags; more throws.
   byte z[] = new byte[22];
   byte x = 0;
   for (byte i = 0; i < n.length; i++) {
    if (n[i]) {
     z[x++] = i;
    }
   }
   byte b[] = new byte[x];
   for (byte i = 0; i < b.length; i++) {
    b[i] = z[i];
   }
   return b;
  }

	public static final byte[][] parsePizzaText(int id) {
		byte[] text = _arrTexts[T_STAFF];
		short[] l = _PIZ_INGR[id];
		int size = l.length;
		for (int i = 0; i < size; i++) {
			short ing = l[i];
			byte b[] = _arrTexts[ing + 52];
			short value = _INGR_QUAN[id][i];
			// Appends each ingredient name, a space and its quantity, with ", " between entries
			// but not after the last.
			text = addArrays(text,addArrays(b,Str2Text(" " + Integer.toString(value) + ((i < size - 1) ? ", " : ""))));
		}
		return parseGameHelpText(text,126);
	}
	public static final byte[] addArrays(byte[] a,byte[] b){
		int a_len=a.length,b_len=b.length;
		byte[] c = new byte[a_len+b_len];
		for(int i=0;i<a_len;i++) c[i]=a[i];
		for(int i=0;i<b_len;i++) c[a_len+i]=b[i];
		return c;
	}
	/**
	 * Returns true only if the store exists and record 1 can be read; it always leaves the store
	 * closed.
	 */
	public static final boolean hasRS(String name) {
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore(name, false);

			ByteArrayInputStream bais = new ByteArrayInputStream(rs
					.getRecord(1));
			rs.closeRecordStore();
			return true;
		} catch (Exception ex) {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
			}
			return false;
		}
	}

	 public static void deleteRS(String name){try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}

		try {
			// hasRS opens and closes the store, so deletion only runs when no handle is open.
			if (hasRS(name))
				RecordStore.deleteRecordStore(name);
		} catch (RecordStoreException ex) {
		 ex.printStackTrace();
		}

		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

  private static final void renderMenuBorder(Graphics g) {
   C.resetClip(g);
   g.setColor(0x000000);
   // The outline extends 12 pixels beyond the menu on each side, less the inset used below.
   int y1=MAIN_MENU_Y, y2=y1 + (MainMenu_iCount * MAIN_MENU_ITEM_H), contour = 12;
   g.drawLine(MAIN_MENU_X + MAIN_MENU_W + contour - 2 - 1, y1, MAIN_MENU_X + MAIN_MENU_W+ contour - 2 - 1, y2);
   g.drawLine(MAIN_MENU_X - contour + 2 + 1, y2, MAIN_MENU_X + MAIN_MENU_W + contour - 2 - 1, y2);
   g.setColor(0x92ABE0);   g.drawLine(MAIN_MENU_X - contour + 2, y1, MAIN_MENU_X - contour + 2, y2);
   g.drawLine(MAIN_MENU_X - contour + 2, y1, MAIN_MENU_X + MAIN_MENU_W + contour - 2 - 2, y1);}

	public static final void loadFont() { 
	    for (int i = 0; i < 72; i++) {
	    	try {
	    		fontImgs[i] = createImage("f"+i);
	    	}
	    	catch(Exception e) {
	    		//#mdebug true
	    		System.out.println(e.toString());
	    		//#enddebug
	    	}
	    }
	}
}
