import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class C extends Canvas implements Runnable 
{
	private static byte _byMax;
	private static byte[] _PlayerName_TMP;
	public static boolean _bDoorOpen;
	
	// Status bar
	private static int _iStatusBarRedraw;
	// Speed
	public static byte _GameSpeed;

	// Windows
	private static short _shActiveCell;
	private static short _shActiveWorker;
	private static short _shWorkerWindow;
	private static short _shActiveOffset;
	private static short _shMaxCells;
	private static boolean _bActiveTab;
	public static boolean _bPizzaTab = false;

	private static boolean _bPartRedraw;
	// Workers
	private static byte[] _WorkersSpeed;
	private static byte[] _WorkersMastery;
	
	// GameTime, Money and other game generated information
	private static byte _Day;
	public static int _Money;
	private static byte _Minutes;
	private static byte _Hours;
	
	private static Vector _DataVector1;
	private static Vector _IndredientsVector1;
	private static short[] _DataArray1;
	private static short[] _DataArray2;
	private static short[] _IngredientsList1;
	
	// Screen redraw
	public static boolean _bFullRedraw;
	public static boolean _bWindowTopRedraw;
	public static boolean _bWindowBottomRedraw;
	private static boolean _bRightSoftkeyConfirmation;

	public static boolean _bConfirmation;
	// Scene
	public static int _iQuerySceneId;
	public static int _iSceneKey;
	public static int _iSubSceneId;
	public static int _iSceneStep;
	
	// ENGINE
	public static int _Ticks;

	public static byte[] _INPUTNAME_SYMBOLS;
	
	public static byte[][] _arrTexts;
	public static byte _iFontHeight;
	public static byte _iFontDY;
	public static Image _Logo_buffer;

	public static boolean Game_bCanContinue= false;

	public static int MainMenu_iCount, MainMenu_iRenderedIndex, MainMenu_iCurrentIndex,
		MAIN_MENU_ITEM_H, MAIN_MENU_W, MAIN_MENU_H, MAIN_MENU_X, MAIN_MENU_Y;
	public static short[] MainMenu_Texts, MainMenu_Scenes;

	public static final short[] MODERNIZATION_COSTS = new short[]{32000,12000,8000,4000,6000,8000,7000};

	/**
	 * Parallel to MAIN_MENU_SCENES: entry i shows text i and opens scene i, so both tables must
	 * keep the same length and order.
	 */
	public static final short[] MAIN_MENU_TEXTS = new short[]{10, 8, 13, 14, 15, 16};
	public static final short[] MAIN_MENU_SCENES = new short[]{19, 8, 5, 6, 7, -2};
	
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

				// Prepares the name entry buffer of 8 bytes before that scene opens.
				if (sceneId == 8) {
					_INPUTNAME_SYMBOLS = _arrTexts[18];
					_PlayerName_TMP = new byte[8];
					_bFullRedraw = true;
				}								
				
				// step like door
				if (sceneId==19) {
					_iQuerySceneId = 20;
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
	
	public static final int[] RC_SCR = { 0, 0, 128, 172};

	public static final short[] _iconsOffset = new short[]{20, 31, 42, 53, 64, 75, 86, 126, 137, 148};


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

		if (_iSubSceneId == 31) {
			if (_shWorkerWindow > 0) {
				if (_shMaxCells >= 0) {
					// Cell values from 131 up map to worker indices starting at 0.
					int iWorker = _DataArray1[_shActiveCell] - 131; // WORKER ID
					
					byte speed = _WorkersSpeed[iWorker];
					byte mastery = _WorkersMastery[iWorker];
					
					resetClip(graphics);
					renderText(graphics, 161, 3, windowX + 3, windowY, 0, RC_SCR);
					renderText(graphics, Str2Text(Integer.toString(mastery)), 3, 123, windowY, 8, RC_SCR);
					renderText(graphics, 160, 3, windowX + 3, windowY + _iFontHeight, 0, RC_SCR);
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
		    		case 22: 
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
		    		
		    		case 23: { // PIZZA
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
		    		
		    		case 24: {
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
		    		
		    		case 25:
		    		    windowCaptionID = 37;
		    		    sellPrice = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
		    		break;

		    		case 26:
		    		    windowCaptionID = 39;
		    		    if (_bActiveTab) {
		    		    	sellPrice = _ADVERTISEMENT_PRICE[_DataArray1[_shActiveCell] - 211];
		    		    } else {
		    		    	sellPrice = _DataArray2[_shActiveCell];
		    		    }
		    		  break;
		    		 
		    		 
		    		case 29:
		    		    windowCaptionID = 38;
		    		    if (_bActiveTab) {
		    		    	sellPrice = MODERNIZATION_COSTS[_DataArray1[_shActiveCell] - 151];
		    		    } else {
		    		    	sellPrice = _DataArray2[_shActiveCell];
		    		    }
		    		  break;
		    		  
		    		case 30:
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


	private static final void Window_render_botom(Graphics graphics) {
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
		if (!_bActiveTab && _iSubSceneId == 24) {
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
	
	private static final void Window_bottom_render(Graphics graphics) {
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
			case 22: 
				commandID_left = 91;
				commandID_right = 92;
				break;
				
			case 23:
				commandID_left = 93;
				commandID_right = 94;
				break;
				
			case 24: // INDREDIENTS
			case 25: // GOODS INTERFACE
				commandID_left = 95;
				commandID_right = 96;
				break;
				
			case 26: // ADVERTISEMENT
				commandID_left = 101;
				commandID_right = 102;
				break;
			
			/*	TRAINING	*/
			case 27:
				commandID_left = 103;
				commandID_right = 104;
				break;
			
			case 29: //MODERNIZATION
			case 30: //AUTOMATS
				commandID_left = 105;
				commandID_right = 106;
				break;
				
			case 31: // WORKERS
				commandID_left = 98;
				commandID_right = 97;
				break;	

			default:
				commandID_left = 33;
				commandID_right = 33;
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
			if (_iSubSceneId == 21) {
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
			commandID_left = 32;
			// While confirming in the workers window, the right label is blanked when the counted
			// workers of that type have reached _byMax on the inactive tab.
			if (_iSubSceneId == 31 && _shWorkerWindow > 0 && _byMax <= workersTypeCount(_shActiveWorker) && !_bActiveTab) {
				commandID_right = 0;
			}
			else {
				commandID_right = 41;
			}
		}
		else {
			_bRightSoftkeyConfirmation = true;
			// Very first tick of day 0 in training shows no left command.
			if (_Ticks == 0 && _Day == 0 && _iSubSceneId == 27) {
				commandID_left = -1;
				commandID_right = 34;
			}
			else {
				switch (_iSubSceneId) {
					case 21:
						if (_bPizzaTab) {
							commandID_left = 99;
						} else {
							commandID_left = 100;
						}
						break;
					case 22:
						if (_bActiveTab) {
							commandID_left = 92;
						} else {
							commandID_left = 91;
						}
						break;
					case 23:
						if (_bActiveTab) {
							commandID_left = 94;
						} else {
							commandID_left = 93;
						}
						break;
					case 24:
					case 25:
						if (_bActiveTab) {
							commandID_left = 96;
						} else {
							commandID_left = 95;
						}
						break;
					case 26:
						if (_bActiveTab) {
							commandID_left = 102;
						} else {
							commandID_left = 101;
						}
						break;
					case 27:
						if (_bActiveTab) {
							commandID_left = 104;
						} else {
							commandID_left = 103;
						}
						break;
					case 28:
						commandID_left = 0;
						break;
					case 29:
					case 30:
						if (_bActiveTab) {
							commandID_left = 106;
						} else {
							commandID_left = 105;
						}
						break;
					case 31:
						if (_shWorkerWindow == 0) {
							commandID_left = 159;
						} else if (_bActiveTab) {
							commandID_left = 97;
						} else {
							commandID_left = 98;
						}
						break;
					case 60:
						commandID_left = 159;
						break;
					case 70:
						commandID_left = 159;
						break;
					default:
						commandID_left = 33;
						break;
				}

				if (_iSubSceneId == 21) {
					commandID_right = 158;
				} else {
					commandID_right = 33;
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
		if (!_bConfirmation && _iSubSceneId >= 21 && _iSubSceneId <= 31) {
			renderImage(graphics, 4, 64, 171, 33, RC_SCR);
		}
	}
	
	public static final byte[] _INGRIDIENTS_PRICES = new byte[]{
		0x01, 0x02, 0x03,
		0x05, 0x06, 0x07,
		0x01, 0x02, 0x06,
		0x08, 0x01, 0x14,
		0x06, 0x0F, 0x12,
		0x17, 0x1E, 0x19,
		0x13, 0x09, 0x0B
		, 0x0F
	};

	public static final short[] _PIZZAS_PRICES = new short[]{
	0x25, 0x47, 0x7F,
	0x68, 0x4C, 0x6F,
	0x98, 0x94, 0x8F,
	0xBC,
	};
	
	
	
	public static final short[] _GOODS_PRICES = new short[]{
		0x0C, 0x0F, 0x19, 0x1D, 0x3C, 0x50, 0x31, 0x0B, 0x0E, 0x0F, 0x19, 0x15
	};

	public static final short[] AUTOMATS_PRICES = new short[]{
		8000, 5000, 6000, 7000,
	};

	public static final short[] _ADVERTISEMENT_PRICE = new short[] {
		30000, 20000, 15000, 12000, 10000, 9000, 7000, 5000, 3000, 2000
	};

}
