import javax.microedition.lcdui.Canvas;

public final class C extends Canvas implements Runnable {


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

  
}
