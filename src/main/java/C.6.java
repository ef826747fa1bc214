import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class C extends Canvas implements Runnable {
    public static boolean _bEnabled = true;

    public static byte _byVisitors;
    public static byte _byTax;
    public static byte _byRivalAgression1;
    public static byte _byRivalAgression2;
    private static byte[] _PlayerName = new byte[]{};

    public static boolean[] _Advertisement;
    public static boolean[] _IconsProblems;
    public static byte _byLevel;
    public static int _iRating;
    public static int _iLastDayRating;
    public static int _iLastDayMoney;
    public static int _iRivalRatingFirst;
    public static int _iRivalRatingSecond;
    public static int _iBuyRating;
    public static boolean _bDoorOpen;


    private static byte[][] _HELP_TEXT;
    private static short _TEXT_HEIHT;
    private static short _shCurrentHelpOffset;
    private static short _HELP_TITLE;
    private static boolean _bHintsActive = true;

    private static short _activeHelpOffset;

    private static byte _activeINPosX;
    private static byte _activeINPosY;
    private static byte _oldINPosX;
    private static byte _oldINPosY;

    private static boolean _bPartRedraw;

    private static byte _cursor;

    private static byte[] _WorkersSpeed;
    private static byte[] _WorkersMastery;

    private static byte _activeSetPos;
    public static byte _Difficulty = 1;

    private static short _yUpDown;
    private static int _yUp;
    private static int _yDown;
    private static int _yBottom;
    private static int[] _rc_help;

    public static int _Money;
    private static Vector _DataVector1;
    private static Vector _RecepesVector1;
    private static Vector _IndredientsVector1;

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


    public static int _iSubQuerySceneId;
    public static int _iSubSceneIdLast;
    public static short _PARSING_CACHE;
    public static short _TEXT_HEIHT_GLOBAL;
    public static byte[] _INPUTNAME_SYMBOLS;
    public static byte ROWS;
    public static byte[][] _arrTexts;
    public static byte[][] _arrTexts2;
    public static byte _iFontHeight;
    public static final int[] RC_SCR = {0, 0, 128, 172};
    public static final short[] _helpSmilesText = {187, 188, 189, 190, 191, 192, 193, 194, 195, 196, 197, 198, 199, 200,
            201, 202};

    private static void Help_init() {

        _bFullRedraw = true;
        _yUpDown = 16;
        _HELP_TEXT = parseGameHelpText(_arrTexts2[5], 8 * 14 + 3);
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

        bufferingHelp(graphics, _HELP_TEXT, (short) 40, (short) 33);

        if (_bFullRedraw || _bPartRedraw) {

            // Smile rows start just below the help text and move up as the help scrolls; each row
            // is 2 font heights tall, so row i sits 2*i*_iFontHeight further down.
            short shStart = (short) ((short) (16 - _activeHelpOffset) + _TEXT_HEIHT);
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
            shFrameIdx1 = 1101;
        } else {
            shFrameIdx1 = 1105;
        }

        if (_activeHelpOffset < _shCurrentHelpOffset) {
            shFrameIdx2 = 1102;
        } else {
            shFrameIdx2 = 1106;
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

            Title_render(graphics, (short) 17);
            Bottom_render(graphics, (short) 33, (short) 35);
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

        renderText(graphics, _arrTexts[shTitleId], 3, 64, 0, (byte) 1, RC_SCR);

    }

    private static void Bottom_render(final Graphics graphics, final short shLBtnId, final short shRBtnId) {

        graphics.setClip(0, 160, 128, 12);
        graphics.setColor(0x13137B);
        graphics.fillRect(0, 160, 128, 12);

        renderText(graphics, _arrTexts[shLBtnId], 3, 2, 172, (byte) (32), RC_SCR);

        renderText(graphics, _arrTexts[shRBtnId], 3, 126, 172, (byte) (40), RC_SCR);

    }

    private static final void Settings_render(final Graphics graphics) {
        final int SET_HEIGHT = _iFontHeight + 5;


        // Setting lines are first drawn into the off-screen buffer, and the buffer is then copied
        // to the screen with only the selected line drawn highlighted on top.
        if (_bFullRedraw) {

            setClip(_graphBuffer, RC_SCR);

            _graphBuffer.setColor(0x3859A9);
            _graphBuffer.fillRect(0, 0, 128, 172);

            Title_render(_graphBuffer, (short) 13);
            Bottom_render(_graphBuffer, (short) 159, (short) 33);

            // The three lines are centred on y 86 and spaced one SET_HEIGHT apart; these y values
            // must match the ones used for the highlight below.
            SettingsLine_render(_graphBuffer, 19, 20 + _Difficulty, 86 - (3 * SET_HEIGHT / 2), false);
            SettingsLine_render(_graphBuffer, 23, 24 + (_bEnabled ? 0 : 1), 86 - SET_HEIGHT / 2, false);
            SettingsLine_render(_graphBuffer, 226, 24 + (_bHintsActive ? 0 : 1), 86 + SET_HEIGHT / 2, false);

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
                setPosIdx = 19;
                setPosIdx2 = 20 + _Difficulty;
                setPosIdx3 = 86 - (3 * SET_HEIGHT / 2);
            } else if (_activeSetPos == 1) {
                setPosIdx = 23;
                setPosIdx2 = 24 + (_bEnabled ? 0 : 1);
                setPosIdx3 = 86 - SET_HEIGHT / 2;
            } else {
                setPosIdx = 226;
                setPosIdx2 = 24 + (_bHintsActive ? 0 : 1);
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

            Title_render(graphics, (short) 15);

            Bottom_render(graphics, (short) 40, (short) 33);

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

        if (_iSubSceneIdLast == 60) {
            _HELP_TEXT = parseGameHelpText(_arrTexts2[5], 8 * 14 + 3);
            _shCurrentHelpOffset = (short) (_PARSING_CACHE + 15 * _iFontHeight);
            _TEXT_HEIHT = _TEXT_HEIHT_GLOBAL;
        } else {
            if (idxQ == -1) {
                // With idxQ fixed at -1 the index 6 + idxQ + 1 is 6, so this branch always loads
                // entry 6 paired with 56.
                _HELP_TEXT = parseGameHelpText(loadDoubleString(6 + idxQ + 1, 7 * 8), 8 * 14 + 3);
                _shCurrentHelpOffset = (short) (_PARSING_CACHE + 15 * _iFontHeight);
                _TEXT_HEIHT = _TEXT_HEIHT_GLOBAL;
            } else {
                // Scene ids below 22 give a negative idxQ; the idxQ >= 0 test keeps them from
                // indexing _IconsProblems.
                if (idxQ >= 0 && _IconsProblems[idxQ]) {
                    _HELP_TEXT = parseGameHelpText(loadDoubleString(17 + idxQ, 6 + idxQ + 1), 8 * 14 + 3);

                } else {
                    _HELP_TEXT = parseGameHelpText(_arrTexts2[6 + idxQ + 1], 8 * 14 + 3);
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

        bufferingHelp(graphics, _HELP_TEXT, (short) 40, (short) 33);


        // && binds tighter than ||, so scene 60 redraws the smile rows on every frame while scene
        // 21 redraws them only when a full or partial redraw is pending.
        if (_iSubSceneIdLast == 60 || _iSubSceneIdLast == 21 && (_bFullRedraw || _bPartRedraw)) {

            short shStart = (short) ((short) (16 - _activeHelpOffset) + _TEXT_HEIHT);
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
            _iSubQuerySceneId = 21;
        } else {
            playSound(1);

            _iSubQuerySceneId = 120;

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


}
