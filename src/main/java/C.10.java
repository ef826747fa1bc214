import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class C extends Canvas implements Runnable {
    public static byte _byVisitors;
    private static byte _byMax;
    public static int _iAdvertisement;
    public static byte _byTax;
    public static byte _byRivalAgression1;
    public static byte _byRivalAgression2;
    private static byte[] _PlayerName = new byte[0];
    public static RecordStore rs;
    public static boolean[] _Advertisement;
    public static boolean[] _IconsProblems;
    public static byte _byLevel;
    public static int _iRating;
    public static int _iLastDayRating;
    public static int _iLastDayMoney;
    public static int _iRivalRatingFirst;
    public static int _iRivalRatingSecond;
    public static byte _byBuyKooficient;
    public static int _iBuyRating;
    public static boolean _bDoorOpen;
    private static short _shCurrentHelpOffset;
    private static short _HELP_TITLE;
    public static byte _GameSpeed;
    private static short _shActiveCell;
    private static short _shActiveOffset;
    private static short _shMaxCells;
    private static boolean _bActiveTab;
    private static boolean _bGameType = true;
    private static boolean _bTabChanged;
    private static short _activeHelpOffset;
    private static byte _pressedDirection;
    private static long _lScenesTime;
    private static long _lHelpScrolTime;
    private static boolean _bPartRedraw;
    private static byte[] _WorkersSpeed;
    private static byte[] _WorkersMastery;
    public static byte _Difficulty = 1;
    private static short _yUpDown;
    private static int _yUp;
    private static int _yDown;
    private static int _yTop;
    private static int _yBottom;
    private static int _rc_help[];
    private static boolean _bKeyPressed;
    private static byte _Day;
    public static int _Money;
    private static byte _Minutes;
    private static byte _Hours;
    private static Vector _DataVector1;
    private static Vector _RecepesVector1;
    private static Vector _IndredientsVector1;
    private static byte[] _WorkersUsed;
    private static short[] _DataArray2;
    private static boolean[] _Ingredients;
    public static short[] _PizzasQuantity;
    public static short[] _IngredientsQuantity;
    public static short[] _GoodsPrice;
    public static short[] _GoodsQuantaty;
    public static short[] _PizzaPrices;
    private static short[] _IngredientsList1;
    public static boolean _Automats[];
    public static boolean _Modernizated[];
    private static Image _imgBuffer;
    public static Graphics _graphBuffer;
    public static boolean _bFullRedraw;
    public static boolean _bWindowTopRedraw;
    public static boolean _bWindowBottomRedraw;
    public static int _iSceneStep;
    public static byte _arrTexts[][];
    public static byte _iFontHeight;
    public static byte _iFontDY;
    public static boolean Game_bCanContinue = false;
    public static int MainMenu_iCount;
    public static short MainMenu_Texts[];
    public static short MainMenu_Scenes[];
    public static int MainMenu_iRenderedIndex;
    public static int MainMenu_iCurrentIndex;
    public static int MAIN_MENU_X;
    public static int MAIN_MENU_Y;
    public static int MAIN_MENU_W;
    public static int MAIN_MENU_H;
    public static int MAIN_MENU_ITEM_H;
    public static final short MODERNIZATION_COSTS[] = {32000, 12000, 8000, 4000, 6000, 8000, 7000};
    public static final int RC_SCR[] = {0, 0, 128, 172};
    public static final int rc_help[] = {2, 16, 126, 156};
    public static final int _houseColors[] = {
            0xff3b3b, 0x8a9aed, 0xf2a001, 0x0bff00, 0x606160, 0xF1FF
    };
    public static final short SUB_MENU_TEXT[] = {
            0x9, 0xb, 0xa, 0xe4, 0xe, 0xe3, 0x10
    };
    public static final short SUB_MENU_SCENES[] = {
            61, 62, 63, 64, 65, 66, 67
    };
    public static final short AUTOMATS_PRICES[] = {
            8000, 5000, 6000, 7000
    };
    public static final short _ADVERTISEMENT_PRICE[] = {
            30000, 20000, 15000, 12000, 10000, 9000, 7000, 5000, 3000, 2000
    };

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
        renderText(g, Str2Text((new StringBuffer()).append(kooficient / 1000).append("%").toString()), 3, 125, y - 1, 8, RC_SCR);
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
    private static final void bufferingHelp(Graphics g, byte subtexts_ids[][], short scene_id, short text_id) {

        short help_offset = (short) (16 - _activeHelpOffset);
        int dy = _iFontHeight;

        if (_bFullRedraw) {
            resetClip(g);
            g.setColor(0x3859a9);
            g.fillRect(0, 0, 128, 172);
            Title_render(g, _HELP_TITLE);
            Bottom_render(g, scene_id, text_id);

            setClip(_graphBuffer, rc_help);
            _graphBuffer.setColor(0x3b47e2);
            _graphBuffer.fillRect(2, 16, 124, 140);

            for (int i = 0; i < subtexts_ids.length; i++) {
                short y = (short) (help_offset + i * dy);
                if (y >= 16 - dy && y <= 156)
                    renderSubString(_graphBuffer, subtexts_ids[i], 60, y, rc_help);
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

                for (int i = 0; i < subtexts_ids.length; i++) {
                    short y = (short) (help_offset + i * dy);
                    // Only the line that falls in the newly exposed band at the top or bottom edge
                    // is drawn, moved into the strip at _yTop..._yBottom.
                    if (y <= _yUp - dy || y > _yDown)
                        continue;
                    renderSubString(_graphBuffer, subtexts_ids[i], 60, (_yBottom + y) - _yDown, rc);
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
        readeShortVector(in, _RecepesVector1);
        readeShortVector(in, _IndredientsVector1);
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
}
