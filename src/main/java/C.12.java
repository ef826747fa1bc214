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

   public static boolean _bEnabled = true;
   public static byte _byStrangers = 0;
   /**
    * Two ints per level, [2 * level] for days and [2 * level + 1] for money, for ten levels.
    */
   private static int[] _Results = new int[20];
   private static byte[][] _ResultNames = new byte[10][0];
   public static int _iWorkersSalary = 0;
   private static byte[] _PlayerName = new byte[0];

   public static RecordStore rs;

   private static Image _imgMap;
   private static Image _imgHouses;
   public static byte _byLevel = 0;
   public static int _iRivalRatingFirst = 0;
   public static int _iRivalRatingSecond = 0;

   private static byte[][] _HELP_TEXT;
   private static short _shCurrentHelpOffset = 0;
   private static short _HELP_TITLE = 0;
   private static int _iStatusBarRedraw = 0;
   private static short _shActiveTip = 0;
   private static short _shActiveCell = 0;
   private static boolean _bHintsActive = true;
   private static boolean _bGameType = true;
   public static byte _byWictory = 0;
   private static short _activeHelpOffset = 0;
   private static byte[] _WorkersSpeed;
   private static byte[] _WorkersMastery;
   public static byte _Difficulty = 1;
   private static short _yUpDown = 0;
   private static byte _Day = 0;
   public static int _Money = 0;
   private static byte[] _WorkersUsed;
   private static short[] _DataArray2;
   public static boolean[] _Modernizated;
   public static boolean _bFullRedraw;
   public static boolean _bWindowTopRedraw;
   public static int _iSubSceneIdLast;
   public static byte[] _PM_Masteries = null;
   public static boolean _bMustOut = false;
   public static Vector _Visitors;
   private static Vector _Trash;
   private static Vector _Strangers;
   private static boolean[] _AutomatsUsed;
   private static byte[][] _VisShortPath;
   private static boolean[] _VisitorsNumbers;
   public static short _Time = 0;
   public static int _Ticks = 0;
   public static Vector _Workers;
   public static byte _bTimeForWorkers = 0;
   private static final byte[][] _Tables = {{1, 1}, {1, 3}, {3, 1}, {3, 3}};
   private static boolean[][] _TablesUsed;
   private static boolean[][] _TablesToServe;
   private static boolean[] _TablesToDeliver;
   public static short _PARSING_CACHE = 0;
   public static short _TEXT_HEIHT_GLOBAL = 0;
   public static byte[][] _arrTexts2;
   public static byte _iFontHeight = 0;
   public int m_nTask;
   public static final int[] RC_SCR = new int[]{0, 0, 128, 0xAC};
   public static final int[] rc_pizzeria = new int[]{0, 20, 115, 160};
   public static final int[] rc_gametype = new int[]{0, 12, 128, 160};
   private static Snd SOUND;
   private static int _iSound;



   /**
    * Buys up to N units for the active cell, takes the cost from _Money and returns the number
    * bought; n is 0 when even one unit is unaffordable.
    */
   private static final short increaseShirt(short price, short limit, int N) {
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
            // Straddling the limit: the -k units that fill up to the limit and the remaining n + k
            // units are both charged at half price, so the branch costs the same as charging n *
            // price / 2 in two parts, apart from integer rounding.
            _Money -= (-k) * price / 2;
            _Money -= (n + k) * price / 2;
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
   private static final short discreaseShirt(short price, short limit, int N) {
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

         _HELP_TEXT = parseGameHelpText(_arrTexts2[50], 115);
         _HELP_TITLE = 176;
      } else {
         playSound(2);
         // _byWictory counts from 1, so text 51 belongs to the first non-winning outcome.
         _HELP_TEXT = parseGameHelpText(_arrTexts2[51 + _byWictory - 1], 115);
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
         Bottom_render(g, (short) 34, (short) 40);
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
      _HELP_TEXT = parseGameHelpText(_arrTexts2[40 + _byLevel], 124);
      _HELP_TITLE = 178;
   }

   private static final void StartGame_render(Graphics g) {
      if (_bFullRedraw) {
         resetClip(g);
         g.setColor(8626136);
         g.fillRect(0, 12, 128, 148);
         Title_render(g, _HELP_TITLE);
         Bottom_render(g, (short) 34, (short) 33);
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
      if (_iSubSceneIdLast == 60) {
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
         bufferingHelp(g, _HELP_TEXT, (short) 34, (short) 35);
      } else {
         bufferingHelp(g, _HELP_TEXT, (short) 34, (short) 33);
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
      _bTimeForWorkers = 0;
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
}
