import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class C extends Canvas implements Runnable {
	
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
		if(_iSceneId == 20)
			Game_keyPressed(key);
		else
		if(_iSceneId == 6) {
			checkHelpUpDown(key);
			if(key == -4)
				_iQuerySceneId = 3;
		}
		else
		if(_iSceneId == 8) {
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
				int iLastIndx = 7 * (int)ROWS;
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
				_iQuerySceneId = 10;
				break;

			case -1: 
				_iQuerySceneId = 3;
				break;
			}
			// _oldINPosX and _oldINPosY are only compared here, so a part redraw follows whenever
			// the cursor differs from the last stored position.
			if(_activeINPosX != _oldINPosX || _activeINPosY != _oldINPosY)
				_bPartRedraw = true;
		} else
		if(_iSceneId == 5) {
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
				_iQuerySceneId = 3;
				break;
			}
			_bPartRedraw = true;
		} else
		if(_iSceneId == 7) {
			if(key == -4)
				_iQuerySceneId = 3;
		} else
		if(_iSceneId == 10) {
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
				_iQuerySceneId = 11;
				break;

			case -4: 
				_iQuerySceneId = 3;
				break;
			}
		} else
		if(_iSceneId == 11) {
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
				_iQuerySceneId = 13;
				break;

			case -4: 
				_iQuerySceneId = 10;
				break;
			}
		} else
		if(_iSceneId == 12) {
			if(key == -1 || key == -26) {
				C.playSound(SOUND_SELECT);
				_iQuerySceneId = 11;
			}
		} else
		if(_iSceneId == 13)
			if(key == -1 || key == -26) {
				C.playSound(SOUND_SELECT);
				_iQuerySceneId = 20;
				_bDoorOpen = false;
			} else
			if(key == -4)
				_iQuerySceneId = 11;
		// The main menu gets its keys here, after the chain above, so its handling stays separate
		// from the other scenes.
		switch(_iSceneId) {
		case 3: // '\003'
			MainMenu_keyPressed(key);
			break;
		}
	}
	
	protected final void keyReleased(int key) {
		if(M._bPaused)
			return;
		switch(_iSceneId) {
		case 6: // '\006'
			_pressedDirection = 0;
			break;

		case 20: // '\024'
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
		if(_iSceneId > 20)
			_iSceneId = 3;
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
			_iQuerySceneId = 0;
			if(bSceneChanged = iQuerySceneId != 0) {
				// A request of -2 stops the game and destroys the application instead of switching
				// scenes.
				if(iQuerySceneId == -2) {
					Game_deactivate();
					M._instance.destroyApp(false);
					return;
				}
				if(_iSceneId == 20) {
					Game_deactivate();
				} else
				if(_iSceneId == 6)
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
			case 1: // '\001'
				if(bSceneChanged)
					Logo_init();
				if(!M._bPaused)
					Logo_update(lTimeReal);
				Logo_render(g);
				break;

			case 2: // '\002'
				if(bSceneChanged)
					Loading_init();
				if(!M._bPaused)
					Loading_update();
				Loading_render(g);
				break;

			case 3: // '\003'
				if(bSceneChanged){
					MainMenu_init();}
				if(bSceneStepChanged)
					MainMenu_step();
				MainMenu_render(g);
				break;
			case 5: // '\005'
					Settings_render(g);
					break;

			case 6: // '\006'
				if(bSceneChanged)
					Help_init();
				if(!M._bPaused)
					Help_update();
				Help_render(g);
				break;

			case 7: // '\007'
				About_render(g);
				break;

			case 8: // '\b'
				InputName_render(g);
				break;

			case 9: // '\t'
				if(bSceneChanged)
					GameHelp_init();
				if(!M._bPaused)
					GameHelp_update();
				GameHelp_render(g);
				break;

			case 10: // '\n'
				GameType_render(g);
				break;

			case 11: // '\013'
				if(bSceneChanged) 
					Missions_init();
				if(!M._bPaused)
					Missions_update();
				Missions_render(g);
				break;

			case 12: // '\f'
				if(bSceneChanged) 
					WinLost_init();
				WinLost_render(g);
				break;

			case 13: // '\r'
				if(bSceneChanged) 
					StartGame_init();
				StartGame_render(g);
				break;

			case 20: // '\024'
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
				_iQuerySceneId = 2;
			else
				_iQuerySceneId = 3;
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
			_iQuerySceneId = 3;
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
		renderText(g, Str2Text((new StringBuffer()).append("").append(100 * _iLoadingCounter / _iLoadingCounterMax).append(" %").toString()), 3, 69, 164, 3, RC_SCR);
	}

	public static final void renderTitle(Graphics g) {
		setClip(g, RC_SCR);
		g.setColor(0x000080);
		g.fillRect(0, 0, 128, _iFontHeight + 1);
		renderText(g, 7, 0, 64, 0, 1, RC_SCR);
	}
	
	public static boolean _bEnabled = true;
	private static byte _PlayerName[] = new byte[0];
	private static byte _PlayerName_TMP[];
	public static byte _byLevel;
	public static boolean _bDoorOpen;
	private static byte _HELP_TEXT[][];
	public static byte 		_GameSpeed;

	private static short 	_shActiveCell;
	private static short 	_shMaxCells;
	private static boolean 	_bHintsActive = true;
	private static boolean  _bGameType = true;
	private static byte 	_pressedDirection;
//  values for keyInput
	private static byte 	_activeINPosX;
	private static byte 	_activeINPosY;
	private static byte 	_oldINPosX;
	private static byte 	_oldINPosY;
	private static boolean  _bPartRedraw;
	private static byte 	_activeSetPos;
	public static byte 		_Difficulty = 1;

	private static Image _imgBuffer;

	public	static Graphics	_graphBuffer;

	public static boolean _bFullRedraw;

	public	static int 		_iSceneId;
	public	static int 		_iQuerySceneId;
	public	static long		_lSceneTime;
	public	static int 		_iSceneKey;
	
	public	static int 		_iSubSceneId;
	public	static int 		_iSubQuerySceneId;
	public	static int 		_iSubSceneIdLast;

	public static int _iQuerySceneStep;
	public static int _iSceneStep;
	public static long _lSceneStepTime;
	public static int _iSceneStepKey;
	
	public static byte _INPUTNAME_SYMBOLS[];
	 /**
	  * ROWS and the 7-column width set the name-grid size; its last cell, index 7 * ROWS - 1,
	  * deletes a character.
	  */
	 public static byte ROWS;
	public static int OFFSETIC;
	public static byte _iFontHeight;
	public static Image 	_Logo_buffer;
	public static Image 	_Logo_prebuffer; 
	public static int[]		_Logo_rcInvalid;
	public static boolean 	_Logo_bFlash;
	public static int 		_Logo_iFlashState;
	public static long 		_Logo_lFlashTime;
	
	public static int _iLoadingCounter;
	public static int _iLoadingCounterMax;
	public static boolean Game_bCanContinue = false;
	public int m_nTask;
	
	public static C _c;
	public static final int RC_SCR[] = {
		0, 0, 128, 172
	};
	public static final String LOGOS[] = {
		"/logo.png","/intro.png"
	};
	/**
	 * Display time per logo in ms, indexed like LOGOS; -1 means the logo does not advance on its
	 * own.
	 */
	public static final short LOGOS_TIME[] = {
		3000,3000
	};
	public static final boolean LOGOS_PASS[] = {
		true,true
	};
	public static final byte _FIRST_LOADED[] = {
		0, 2, 3, 16
	};
	public static final byte _PIZZERIA_NEEDED[] = {
		1, 4, 5, 13, 19, 15, 22
	};
	public static final byte _OUTSIDE_NEEDED[] = {
		12, 20, 21, 18, 23
	};
	public static final byte _INSIDE_NEEDED[] = {
		 6, 7, 8, 9, 10, 11, 14, 17
	}; 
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
	private static int _iSound;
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
}
