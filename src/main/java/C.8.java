import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class C extends  Canvas  implements Runnable    
{
	public static final short[] MODERNIZATION_COSTS =				//Modernization cost's
	{32000, 	12000, 	8000, 	4000, 	6000, 	8000, 	7000};
	public static final int[] RC_SCR = {0, 0, 128, 172};    //Screen resolution
	public static final int[] rc_pizzeria = {0, 20, 115, 160};                
	public static final byte[] _INGRIDIENTS_PRICES = 	//Ingredients price's
	{1,		2,		3,		5,		6,		7,		1,		2,		6,		8,
	 1,		20,		6,		15,		18,		23,		30,		25,		19,		9,
	 11,		15};
	public static final short _PIZZAS_PRICES[] = 		//pizza's price's
	{37,	71,		127,	104,	76,
	111,	152,	148,	143,	188};
	public static final short[] _GOODS_PRICES = 
	{12,	15,		25,		29,		60,		80,		49,		11,		14,		15,		25,		21};
	public static final short[]
			AUTOMATS_PRICES = {8000, 5000, 6000, 7000};             
	public static final boolean[] _WORKER_SEX = 
	{true,  true,	true,	true,	true,	true,	true,	false,	true,	true,	true,	true,
	true,	true,	false,	false,	false,	false,	false,	false};
	public static final short[] _ADVERTISEMENT_PRICE = {30000, 20000, 15000, 12000, 10000, 9000, 7000, 5000, 3000, 2000};
	private static int render;
	private static byte _byMax; // Maximum possible workers from the same type
	public static int _iAdvertisement;//Total advertisement price, paid at the end of each day
	public static int _iWorkersSalary;
	public static boolean[] _Advertisement;
	public static boolean[] _IconsProblems;
	public static byte _byLevel;  //Level id
	public static int _iRating;
	public static int _iLastDayRating;
	public static int _iLastDayMoney;
	public static byte _byBuyKooficient;
	public static int _iBuyRating;
	public static boolean _bDoorOpen;
	private static byte[][] _HELP_TEXT;
	private static int _iStatusBarRedraw;
	public static byte _GameSpeed;
	private static short _shActiveIcon;
	private static short _shActiveCell;
	private static short _shActiveWorker;
	private static short _shWorkerWindow;
	private static short _shActiveOffset;
	private static short _shMaxCells;
	private static boolean _bActiveTab;
	public static boolean _bPizzaTab = false;
	public static byte _byWictory; // 0 - You've win; 1 - Out of time; 2 - Out of Money; 3 - Rating not reached in time.
	private static boolean _bDataChanged;
	private static boolean _bRedrawTitleAndTabs;
	private static boolean _bRedrawCell;
	private static boolean _bPartRedraw;
	private static short _bShiftUpDown;
	private static byte[]_WorkersSpeed;
	private static byte[]_WorkersMastery;
	private static byte _activeSetPos;
	private static byte _Day;
	public static int _Money;
	public static int _LastMoney;
	private static byte 
			_Minutes, // Minutes
			_Hours;  // Houres
	private static Vector 
			_DataVector1,
			_RecepesVector1,
			_IndredientsVector1;
	private static byte[] _WorkersUsed;
	private static short[] _DataArray1;
	private static short[] _DataArray2;
	private static boolean[] _Ingredients;
	public static short[] _PizzasQuantity;
	public static short[] _IngredientsQuantity;
	public static short[] _GoodsPrice;
	public static short[] _GoodsQuantaty;
	public static short[] _PizzaPrices;
	private static short[] _IngredientsList1;
	public static boolean[] _Automats;
	public static boolean[] _Modernizated;
	private static Image _imgBuffer;
	public static Graphics _graphBuffer;
	public static boolean _bFullRedraw;
	public static boolean _bWindowTopRedraw;
	public static boolean _bWindowBottomRedraw;
	public static boolean _bConfirmation;
	public static int _iQuerySceneId;
	public static int _iSubSceneId;
	public static boolean _bMustOut;
	public static Vector _Visitors;
	public static short _Time;
	public static int _Ticks;
	public static Vector _Workers;
	public static byte _bTimeForWorkers;
	public static short _TEXT_HEIHT_GLOBAL;
	public static byte[][] _arrTexts2;
	public static byte _iFontHeight;
	private static boolean _bRightSoftkeyConfirmation;
	public static short[] MainMenu_Scenes;
	public static int MainMenu_iCurrentIndex;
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
	      case 22:
	        id = 114;
	        break;
	      case 23:
	        id = 115;
	        break;
	      case 24:
	        id = 116;
	        break;
	      case 25:
	        id = 123;
	        break;
	      case 26:
	        id = 124;
	        break;
	      case 27:
	        id = 125;
	        break;
	      case 28:
	        id = 126;
	        break;
	      case 29:
	        id = 127;
	        break;
	      case 30:
	        id = 128;
	        break;
	      case 31: // The title depends on the opened worker window
	        id = 117 + _shWorkerWindow;
	        break;
	      default:
	        id = 9;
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

	    if ((newID >= 0) && (_iSubSceneId != 28) && (_iSubSceneId != 27))
	    {
	    	g.setClip(0, 0, 128, 172);
	    	g.setColor(0x4E41C9);
	    	g.fillRect(0, 76, 129, 10);

	    	int textId1;
	    	int textId2;
	    	switch (_iSubSceneId)
	    	{
	    	case 22:
	    		textId1 = 86;
	    		textId2 = 87;
	    		break;
	    	case 23:
	    	case 24:
	    	case 25:
	    		textId1 = 86;
	    		if (_bActiveTab)
	    			textId2 = 88;
	    		else
	    			textId2 = 87;
	    		break;
	    	case 26:
	    		textId1 = 86;
	    		if (_bActiveTab)
	    			textId2 = -1;
	    		else
	    			textId2 = 87;
	    		break;
	    	case 29: 
	    	case 30:
	    	{
	    		textId1 = 86;
	    		if (_bActiveTab)
	    			textId2 = -1;
	    		else
	    			textId2 = 87;
	    		break;
	    	}
	    	case 31: // The tabs depend on the opened worker window
	    		if (_shWorkerWindow > 0)
	    		{
	    			textId1 = 89;
	    			textId2 = 90;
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
				render = 10;
			else if (_GameSpeed == 2)
				render = 3;
			else {
				render = 1;
			}
			while (render > 0)
			{
				Pizzeria_updatik();
				render -= 1;
			}

			_bPartRedraw = true;
		}
	}

	/**
	 * One game tick. Ten ticks make a game minute, and a day ends at tick 14400, where the tick
	 * counter wraps back to 0.
	 */
	private static final void Pizzeria_updatik()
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
					Doo_render(_graphBuffer);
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
				_iQuerySceneId = 12;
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
				Doo_render(_graphBuffer);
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
					_bTimeForWorkers = ((byte)(_bTimeForWorkers + 1));
				}
				workerIndex++;
			}
			// The loop's increments are overwritten here; the count is just the number of workers
			// rebuilt.
			_bTimeForWorkers = ((byte)_Workers.size());
			_Money -= _iAdvertisement;
			_Day = ((byte)(_Day + 1));
			// Column 19 picks the level mode. In the normal mode, money in column 16 and rating in
			// column 17 win, and the day limit in column 2 is checked before bankruptcy. When
			// column 19 is 1, only the rating counts, and it is checked only on the final day.
			if (GAME_CONDITION[_byLevel][19] != 1) {
				if ((_Money >= GAME_CONDITION[_byLevel][16]) && (_iRating >= GAME_CONDITION[_byLevel][17]))
				{
					_iQuerySceneId = 12;
					_byWictory = 0;
				}
				else if (_Day >= GAME_CONDITION[_byLevel][2])
				{
					_iQuerySceneId = 12;
					_byWictory = 1;
				}
				else if (_Money < 0) {
					_iQuerySceneId = 12;
					_byWictory = 2;
				}
			} else if (_Day == GAME_CONDITION[_byLevel][2]) {
				if (_iRating >= GAME_CONDITION[_byLevel][17]) {
					_iQuerySceneId = 12;
					_byWictory = 0;
				} else {
					_iQuerySceneId = 12;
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
		case 60:
			if (MainMenu_Scenes[MainMenu_iCurrentIndex] == 66)
				id = 55;
			else
				id = 54;
			break;
		case 31:
			if (_bActiveTab)
			{
				// Cell ids start at 131 for workers. The firing cost is 7*(37*speed^2 +
				// 43*mastery^2); speed 2 with mastery 1 costs 7*(148+43) = 1337.
				int tmpI1 = _DataArray1[_shActiveCell] - 131;
				if (_Money >= 7 * (_WorkersSpeed[tmpI1] * _WorkersSpeed[tmpI1] * 37 + _WorkersMastery[tmpI1] * _WorkersMastery[tmpI1] * 43))
					id = 31;
				else
					id = 32;
			}
			else if (_byMax <= workersTypeCount(_shActiveWorker))
				id = 29;
			else
				id = 30;
			break;
		case 23:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = 33;
				else
					id = 27;
			}
			break;
		case 24:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = 34;
				else
					id = 27;
			}
			break;
		case 25:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = 35;
				else
					id = 27;
			}
			break;
		case 26:
			if (_bActiveTab)
				id = 37;
			else
				id = 36;
			break;
		case 29:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = 38;
				else
					id = 27;
			}
			break;
		case 30:
			if (!_bActiveTab) {
				if (_Money >= _DataArray2[_shActiveCell])
					id = 28;
				else
					id = 27;
			}
			else id = 39;
			break;
		}

		// These messages are refusals, so the right softkey carries no confirm action.
		if ((id == 27) || (id == 29) || (id == 32))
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
		case 31:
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
						_bTimeForWorkers = ((byte)(_bTimeForWorkers + 1));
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
		case 23:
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
					short idIngascent = _PIZ_INGR[pizzaId][i];
					int idIngredient = idIngascent + 52;
					if (!_Ingredients[idIngascent]) {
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
		case 24:
			if (!_bActiveTab) {
				int iId = ((Short)_DataVector1.elementAt(_shActiveCell)).shortValue() - 52;
				_Money -= 100 * _INGRIDIENTS_PRICES[iId];
				_iBuyRating += 100 * _INGRIDIENTS_PRICES[iId] / 2;
				removeAndDiscrease();
				_Ingredients[iId] = true;
				// The ingredient list is rebuilt in index order from the owned flags, so it stays
				// sorted and holds no duplicates.
				short[] tmp = new short['\026'];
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
		case 25:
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
		case 26:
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
		case 29:
			if (!_bActiveTab)
			{
				short idMod = _DataArray1[_shActiveCell];
				_Money -= _DataArray2[_shActiveCell];
				_Modernizated[(idMod - 151)] = true;
				if (idMod - 151 == 0) {
					_byMax = 2;
					checkAllNeededProblems(31);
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
		case 60:
			Game_deactivate();
			if (MainMenu_Scenes[MainMenu_iCurrentIndex] == 66)
			{
				try
				{
					MainMenu_init();
				}
				catch (Exception localException) {
					localException.printStackTrace();
				}
				_iQuerySceneId = 3;
			}
			else
			{
				_iQuerySceneId = -2;
			}
			break;
		case 30:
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
			_bShiftUpDown = _shActiveCell;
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
			_bShiftUpDown = _shActiveCell;
	}
}
