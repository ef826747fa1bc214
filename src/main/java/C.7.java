import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas with one active sub-scene at a time; a scene change is requested by setting
 * _iSubQuerySceneId, and the next Game_render applies it.
 */
public final class C extends Canvas implements Runnable {
	private static short _shQuantityToBuy;
	private static int _iStatusBarRedraw;
	private static short _shActiveIcon;
	private static short _shActiveTip;
	private static short _shActiveCell;
	private static short _shActivePlusMinus;
	private static short _shActiveWorker;
	private static short _shWorkerWindow;
	private static short _shActiveOffset;
	private static short _shMaxCells;
	private static boolean _bActiveTab;
	private static boolean _bHintsActive = true;
	public static boolean _bPizzaTab = false;
	private static boolean _bAcceptChanged;
	private static boolean _bDataChanged;
	private static boolean _bRedrawTitleAndTabs;
	private static boolean _bTabChanged;
	private static boolean _bWorkerChanged;
	private static byte _pressedDirection;
	private static boolean _bPartRedraw;
	private static short _bShiftUpDown;
	private static boolean _bHintRender;
	private static byte _Day;
	private static short[] _DataArray2;
	private static boolean _bRightSoftkeyConfirmation;
	public static boolean Game_bCanContinue = false;
	public static int MainMenu_iCount;
	public static short[] MainMenu_Scenes;
	public static int MainMenu_iCurrentIndex;
	/**
	 * Screen rectangle as x, y, width, height, matching the 128x172 clip used when drawing.
	 */
	public static final int[] RC_SCR = new int[] { 0, 0, 128, 172 };
	/**
	 * Y offsets of the ten side-bar icons, indexed by _shActiveIcon 0..9; the gap between 75 and
	 * 126 separates the last two icons from the rest.
	 */
	public static final short[] _iconsOffset = new short[] { 20, 31, 42, 53, 64, 75, 86, 126, 137, 148 };
	public static final short[] _PIZZAS_PRICES = new short[] {37, 71, 127, 104, 76, 111, 152, 148, 143, 188};
	private static Image _imgMap;
	private static Image _imgHouses;
	public static boolean[] _IconsProblems;
	public static byte _byLevel;
	private static byte[][] _HELP_TEXT;
	public static byte _GameSpeed;
	public static short[] _PizzasQuantity;
	public static short[] _GoodsPrice;
	public static short[] _PizzaPrices;
	private static Image _imgBuffer;
	public static Graphics _graphBuffer;
	public static boolean _bFullRedraw;
	public static boolean _bWindowTopRedraw;
	public static boolean _bConfirmation;
	public static long _lSceneTime;
	public static int _iSubSceneId;
	public static int _iSubQuerySceneId;
	public static int _iSubSceneIdLast;
	public static int _Ticks;
	public static byte[][] _arrTexts;
	public static byte _iFontHeight;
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
					if (_iSubSceneId == 60) {
						_iSubSceneId = _iSubSceneIdLast;
					}
				}
			}
		} else {
			switch (_iSubSceneId) {
			case 21:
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
					_iSubQuerySceneId = 60;
					break;
				case Canvas.KEY_NUM0:
					_iSubSceneIdLast = _iSubSceneId;
					_iSubQuerySceneId = 40;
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
					_iSubQuerySceneId = 22 + _shActiveIcon;
					break;
				}
				}
				break;
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				switch (keyCode) {
				case Canvas.KEY_NUM5:
				case -26: {
					// On the personnel scene with no worker open, select opens the window for the
					// highlighted worker; the stored value is worker index + 1 so that 0 means
					// closed.
					if ((_iSubSceneId == 31) && (_shWorkerWindow == 0)) {
						_shWorkerWindow = (short) (_shActiveWorker + 1);
						_bWorkerChanged = true;
					} else if (_shMaxCells >= 0) {
						if ((_iSubSceneId == 22) || ((_iSubSceneId == 24) && _bActiveTab) || ((_iSubSceneId == 25) && _bActiveTab)) {
							_iSubSceneIdLast = _iSubSceneId;
							_iSubQuerySceneId = 70;
						} else {
							confirmationInit();
						}
					}
					break;
				}
				case -4:
					if ((_iSubSceneId == 31) && (_shWorkerWindow > 0)) {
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
						_iSubQuerySceneId = 21;
					}
					break;
				case Canvas.KEY_NUM8:
				case -60: {
					if ((_shMaxCells > 0)) {
						// When unsaved edits exist, remember the cell being left so the update
						// code can handle the data before moving on.
						if (_bDataChanged) {
							_bShiftUpDown = _shActiveCell;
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
							_bShiftUpDown = _shActiveCell;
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
					if (_shMaxCells >= 0 || (_iSubSceneId == 31 && _shWorkerWindow == 0)) {
						increaseValue(true);
					}
					break;
				}
				case Canvas.KEY_NUM4:
				case -61: {
					if (_shMaxCells >= 0 || (_iSubSceneId == 31 && _shWorkerWindow == 0)) {
						discreaseValue(true);
					}
					break;
				}
				case -1: {
					if ((_iSubSceneId == 31) && (_shWorkerWindow == 0)) {
						_shWorkerWindow = (short) (_shActiveWorker + 1);
						_bWorkerChanged = true;
					} else {
						// The tab cannot be switched on the statistics scene before the game clock
						// has started.
						if (!((_Ticks == 0 && _Day == 0) && (_iSubSceneId == 27))) {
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
					_iSubQuerySceneId = 40;
					break;
				}
				break;
			case 40:
				checkHelpUpDown(keyCode);
				if (keyCode == -4) {
					// If help was opened from the in-game menu, returning goes to the main screen
					// rather than back into the menu.
					if (_iSubSceneIdLast == 60) {
						_iSubQuerySceneId = 21;
					} else {
						_iSubQuerySceneId = _iSubSceneIdLast;
					}
				}
				break;
			case 60:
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
					case 61: // continue
						_iSubSceneId = _iSubSceneIdLast;
						break;
					case 62: // save
						save_game();
						_iSubSceneId = _iSubSceneIdLast;
						Game_bCanContinue = true;
						break;
					case 63:
						// Loading resets all state before reading the save, so nothing from the
						// current game is left over.
						initialize();
						resetGameData();
						load_game();
						_iSubSceneId = _iSubSceneIdLast;
						break;
					case 64:
						_GameSpeed = 0;
						_iSubSceneIdLast = _iSubSceneId;
						_iSubQuerySceneId = 120;

						break;
					case 65: // help
						_GameSpeed = 0;
						_iSubSceneIdLast = _iSubSceneId;
						_iSubQuerySceneId = 40;
						break;
					case 66:
						confirmationInit();
						break;
					case 67:
						confirmationInit();
						break;
					}
					break;
				case -4:
					_iSubSceneId = _iSubSceneIdLast;
					break;
				}
				break;
			case 70:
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
			case 120:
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
							_iSubQuerySceneId = 27;
						} else {
							_iSubQuerySceneId = 21;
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
		case 40:
		case 120:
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
		// sees that this frame is the first one of a new scene.
		boolean subSceneChanged = (_iSubQuerySceneId != 0);
		// While paused a requested switch is held back and applied on the first unpaused frame.
		if (!M._bPaused && subSceneChanged) {
			switch (_iSubSceneId) {
			case 21:
				// Opening the in-game menu (60) from the main screen keeps the main screen active,
				// so returning to it needs no new init.
				if (_iSubQuerySceneId != 60) {
					Game_mainScreen_deactivate();
				}
				break;
			case 28:
				// Leaving the map drops its images so they can be reclaimed; Map_init is expected
				// to load them again.
				_imgMap = null;
				_imgHouses = null;
				break;
			case 31:
				setWorkersSkils();
				break;
			case 40:
				_HELP_TEXT = null;
				break;
			}
			_bFullRedraw = true;
			_iSubSceneId = _iSubQuerySceneId;
			_iSubQuerySceneId = 0;
			_lSceneTime = System.currentTimeMillis();
		}
		switch (_iSubSceneId) {
		case 21:
			if (subSceneChanged) {
				Game_mainScreen_init();
			}
			if (!M._bPaused) {
				Game_mainScreen_update(); // update
			}
			Game_mainScreen_render(g); // render
			break;
		case 22:
			if (subSceneChanged) {
				Prices_init();
			}
			if (!M._bPaused) {
				Prices_update();
			}
			Prices_render(g);
			break;
		case 23:
			if (subSceneChanged) {
				Recepes_init();
			}
			if (!M._bPaused) {
				Recepes_update();
			}
			Recepes_render(g);
			break;
		case 24:
			if (subSceneChanged) {
				Ingredients_init();
			}
			if (!M._bPaused) {
				Ingredients_update();
			}
			Ingredients_render(g);
			break;
		case 25:
			if (subSceneChanged) {
				Goods_init();
			}
			if (!M._bPaused) {
				Goods_update();
			}
			Goods_render(g);
			break;
		case 26:
			if (subSceneChanged) {
				Advertisement_init();
			}
			if (!M._bPaused) {
				Advertisement_update();
			}
			Advertisement_render(g);
			break;
		case 27:
			if (!M._bPaused) {
				Statistics_update();
			}
			Statistics_render(g);
			break;
		case 28:
			if (subSceneChanged) {
				Map_init();
			}
			Map_render(g);
			break;
		case 29:
			if (subSceneChanged) {
				Modernization_init();
			}
			if (!M._bPaused) {
				Modernization_update();
			}
			Modernization_render(g);
			break;
		case 30:
			if (subSceneChanged) {
				AutomatsGame_init();
			}
			if (!M._bPaused) {
				AutomatsGame_update();
			}
			AutomatsGame_render(g);
			break;
		case 31:
			if (subSceneChanged) {
				Personnel_init();
			}
			if (!M._bPaused) {
				Personnel_update();
			}
			Personnel_render(g);
			break;
		case 40:
			if (subSceneChanged) {
				GameHelp_init();
			}
			if (!M._bPaused) {
				GameHelp_update();
			}
			GameHelp_render(g);
			break;
		case 60:
			if (subSceneChanged) {
				SubMenu_init();
			}
			SubMenu_render(g);
			break;
		case 70:
			if (subSceneChanged) {
				plusMinus_init();
			}
			plusMinus_render(g);
			break;
		case 120:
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
		updateMotherFuckers();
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
}
