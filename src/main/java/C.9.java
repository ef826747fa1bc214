import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class C extends Canvas implements Runnable {
	
	public static final int[] RC_SCR = {0, 0, 128, 172};
	
	public static final byte[] _INGRIDIENTS_PRICES = {1, 2, 3, 5, 6, 7, 1, 2, 6, 8, 1, 20, 6, 15, 18, 23, 30, 25, 19, 9,
			11, 15};
	public static final short[] _PIZZAS_PRICES = {37, 71, 127, 104, 76, 111, 152, 148, 143, 188};
	public static final short[] _GOODS_PRICES = {12, 15, 25, 29, 60, 80, 49, 11, 14, 15, 25, 21};
	
	public static int _iSubSceneId;
	
	private static Vector _IndredientsVector1;
	
	private static short _shActiveCell;

	private static short _shActiveOffset;
	private static short _shActiveWorker;
	private static short _shWorkerWindow;
	
	private static short _shMaxCells;
	private static boolean _bActiveTab;
	private static boolean _bAcceptChanged;
	private static boolean _bDataChanged;
	private static boolean _bRedrawCell;
	private static boolean _bTabChanged;
	private static boolean _bWorkerChanged;
	private static boolean _bPartRedraw;
	private static short _bShiftUpDown;
	private static byte[] _WorkersSpeed;
	private static byte[] _WorkersMastery;
	private static byte[] _WorkersUsed;
	
	private static short[] _DataArray1;
	private static short[] _DataArray2;
	public static short[] _IngredientsQuantity;
	public static short[] _GoodsPrice;
	public static short[] _GoodsQuantaty;
	public static short[] _PizzaPrices;
	private static short[] _IngredientsList1;
	
	public static int _Money;

	public static int _iAdvertisement;
	public static byte _byTax;
	public static int _iWorkersSalary;
	private static Image _imgPersonnel;
	public static byte _byLevel;
	
	public static int _iRating;
	public static int _iLastDayRating;
	public static int _iLastDayMoney;
	
	public static int _iRivalRatingFirst;
	public static int _iRivalRatingSecond;
	
	private static int _iStatusBarRedraw;
	
	private static Image _imgBuffer;
	public static Graphics _graphBuffer;
	
	public static boolean _bFullRedraw;
	public static boolean _bWindowTopRedraw;
	public static boolean _bWindowBottomRedraw;
	
	public static int OFFSETIC;
	public static byte _iFontHeight;
	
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
			Window_render_botom(_graphBuffer);
			// scroll arrows
			_renderSubImg(_graphBuffer, 1101, 122, 87, 0, RC_SCR);
			_renderSubImg(_graphBuffer, 1102, 122, 150, 32, RC_SCR);
			// Records the cell that is highlighted at the time of the redraw, so a later selection
			// change knows which cell to repaint as unselected.
			_bShiftUpDown = _shActiveCell;
			_bDataChanged = false;
		}
		if (_bFullRedraw || _iStatusBarRedraw > 0) {
			StatusBar_render(_graphBuffer);
		}
		if (_bFullRedraw) {
			WindowTitles_render(_graphBuffer);
			CommandBar_render(_graphBuffer);
			Window_bottom_render(_graphBuffer);
			_bFullRedraw = false;
			_bPartRedraw = true;
		}
		// The old highlight is cleared only in the buffer, so the next copy of the buffer to the
		// canvas shows it as a plain cell.
		if (_bDataChanged && _bShiftUpDown != _shActiveCell) {
			// repaint the previously selected cell in the buffer
			byte _bCellIx = (byte)(_bShiftUpDown - _shActiveOffset);
			if (_shMaxCells >= 0) {
				Cell_render(_graphBuffer, _shActiveOffset, (short)_bCellIx, (byte)2);
			}
			_bShiftUpDown = _shActiveCell;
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
				_renderSubImg(_graphCanvas, 1105, 122, 87, 0, RC_SCR);
			}
			if (_shActiveCell >= _shMaxCells) {
				_renderSubImg(_graphCanvas, 1106, 122, 150, 32, RC_SCR);
			}
		}
		if ((_bRedrawCell || _bPartRedraw) && _shMaxCells >= 0) {
			byte _bCellIx = (byte)(_shActiveCell - _shActiveOffset);
			if (_shMaxCells >= 0) {
				Cell_render(_graphCanvas, _shActiveOffset, (short)_bCellIx, (byte)1);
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
			Window_bottom_render(_graphCanvas);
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
				StatisticsFeatures_render(_graphCanvas, (short)180, Integer.toString(_Money - _iLastDayMoney), 4, _iParamsY);
				_iParamsY += _iFontHeight;
				StatisticsFeatures_render(_graphCanvas, (short)181, Integer.toString(_iWorkersSalary), 4, _iParamsY);
				_iParamsY += _iFontHeight;
				StatisticsFeatures_render(_graphCanvas, (short)182, Integer.toString(_iAdvertisement), 4, _iParamsY);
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
				StatisticsFeatures_render(_graphCanvas, (short)183, strute + "%", 4, _iParamsY);
				
				renderText(_graphCanvas, 179, 3, 4, 21, 0, RC_SCR);
				renderText(_graphCanvas, Str2Text((100 - _byTax) + "%"), 3, 124, 21, 8, RC_SCR);
			} else { // level goals
				int START_Y_HEIGHT_DIV_2;
				if (GAME_CONDITION[_byLevel][19] == 1) {
					START_Y_HEIGHT_DIV_2 = 86 - (_iFontHeight << 1) - _iFontHeight / 2;
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][2]), (short)225, START_Y_HEIGHT_DIV_2);
					START_Y_HEIGHT_DIV_2 += (_iFontHeight << 1) + _iFontHeight / 2;
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][17]/1000) + "%", (short)186, START_Y_HEIGHT_DIV_2);
				} else {
					START_Y_HEIGHT_DIV_2 = START_Y + (_iFontHeight * 3);
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][16]), (short)184, START_Y_HEIGHT_DIV_2);
					START_Y_HEIGHT_DIV_2 += (_iFontHeight << 1) + _iFontHeight / 2;
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][17]/1000) + "%", (short)186, START_Y_HEIGHT_DIV_2);
					START_Y_HEIGHT_DIV_2 += (_iFontHeight << 1) + _iFontHeight / 2;
					renderOnePartOfTask(_graphCanvas, String.valueOf(GAME_CONDITION[_byLevel][2]), (short)185, START_Y_HEIGHT_DIV_2);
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
	public static final short[] addAndSort(short[] _bDataVector, int _bData) {
		final int LENGTH = _bDataVector.length;
		final short[] NEW_VALUES = new short[LENGTH + 1];
		boolean _bIsNew = true;
		int _iOldValueIx = 0;
		int _iNewValueIx = 0;
		while (_iNewValueIx < NEW_VALUES.length) {
			// A match ends the scan at once, leaving the new array partly filled; it is dropped
			// because the original array is returned.
			if (_iOldValueIx < LENGTH && _bData == _bDataVector[_iOldValueIx]) {
				_bIsNew = false;
				break;
			}
			if (_iOldValueIx < LENGTH && _bData > _bDataVector[_iOldValueIx]) {
				NEW_VALUES[_iNewValueIx++] = _bDataVector[_iOldValueIx++]; 
			} else {
				// Once the insertion point is found, the rest of the old array is copied after the
				// new value, which fills the new array and ends the outer loop.
				NEW_VALUES[_iNewValueIx++] = (short)_bData;
				for (int _iRestIx = _iOldValueIx; _iRestIx < LENGTH; _iRestIx++) {
					NEW_VALUES[_iNewValueIx++] = _bDataVector[_iRestIx];
				}
			}
		}
		return (_bIsNew == false)? _bDataVector: NEW_VALUES;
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
		if (_shActiveCell > (short)(_shMaxCells)) {
			_shActiveCell = (short)(_shMaxCells);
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
			case 22:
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
			case 24:
				// Buying is allowed only on the purchase tab and only while money is above zero.
				if (_bActiveTab && _Money > 0) {
					int _iListIntegerIx = _DataArray1[_shActiveCell] - 52;
					_iMaxQuantaty = _bDeep? Math.min(100, _iMaxQuantaty): Math.min(1000, _iMaxQuantaty);
					increaseShirt((short)_INGRIDIENTS_PRICES[_iListIntegerIx], _IngredientsQuantity[_iListIntegerIx], _iMaxQuantaty);
					_bDataChanged = _bAcceptChanged = true;
				}
			break;
			case 25:
				if (_bActiveTab && _Money > 0) {
					final int _iListIntegerIx = _DataArray1[_shActiveCell] - 74;
					_iMaxQuantaty = _bDeep? Math.min(10, _iMaxQuantaty): Math.min(100, _iMaxQuantaty);
					increaseShirt(_GOODS_PRICES[_iListIntegerIx], _GoodsQuantaty[_iListIntegerIx], _iMaxQuantaty);
					_bDataChanged = _bAcceptChanged = true;
				}
			break;
			case 31:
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
			case 22: {
				final short _iMinQuantaty;
				if (_bActiveTab) {
					// Goods identifiers start at 74 and pizza identifiers start at 42; subtracting
					// these gives the index into the price tables.
					_iMinQuantaty = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
				} else {
					_iMinQuantaty = _PIZZAS_PRICES[_DataArray1[_shActiveCell] - 42];
				}
				if (_iMinQuantaty < _DataArray2[_shActiveCell]) {
					if (_bDeep) {
						_DataArray2[_shActiveCell]--;
					} else {
						_DataArray2[_shActiveCell] -= 10;
						if (_iMinQuantaty > _DataArray2[_shActiveCell]) {
							_DataArray2[_shActiveCell] = (short)_iMinQuantaty;
						}
					}
					_bDataChanged = _bAcceptChanged = true;
				}	
			break;
			}
			case 24:
				if (_bActiveTab) {
					final int _iListIntegerIx = _DataArray1[_shActiveCell] - 52;
					final int _iStep = _bDeep? 100: 1000;
					discreaseShirt((short)_INGRIDIENTS_PRICES[_iListIntegerIx], _IngredientsQuantity[_iListIntegerIx], _iStep);
					_bDataChanged = _bAcceptChanged = true;
				}
			break;
			case 25: {
				final int _iListIntegerIx = _DataArray1[_shActiveCell] - 74;
				final int _iStep = _bDeep? 10: 100;
				discreaseShirt(_GOODS_PRICES[_iListIntegerIx], _GoodsQuantaty[_iListIntegerIx], _iStep);
				_bDataChanged = _bAcceptChanged = true;
			break;
			}
			case 31:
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
			case 22:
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
			case 24:
				if (_bActiveTab) {
					for (int _iCounter = 0; _iCounter < _DataArray1.length; _iCounter++) {
						final int _iN = _DataArray1[_iCounter] - 52;
						if (_DataArray2[_iCounter] - _IngredientsQuantity[_iN] != 0) {
							_IngredientsQuantity[_iN] = _DataArray2[_iCounter];
						}
					}
				}
			break;
			case 25:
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
	
	
}
