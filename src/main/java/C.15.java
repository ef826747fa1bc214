import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class C extends Canvas implements Runnable {

    public static byte _byVisitors;
    public static byte _byStrangers;
    public static byte _byTax;
    public static byte _byLevel;
    public static byte _byBuyKooficient;
    public static boolean _bDoorOpen;
    public static int _Money;
    public static short[] _PizzasQuantity;
    public static boolean[] _Automats;
    public static boolean[] _Modernizated;
    public static byte _byStrangerCount;
    public static byte[] _PM_Masteries;
    public static boolean _bMustOut;
    public static short _shDriversTicks;
    public static Vector _Visitors;
    private static Vector _Trash;
    private static Vector _Strangers;
    private static boolean[] _AutomatsUsed;
    private static byte[][] _VisShortPath;
    private static boolean[] _VisitorsNumbers;
    public static short _Time;
    public static int _Ticks;
    public static Vector _Workers;
    public static byte _bTimeForWorkers;
    private static final byte[][] _Tables = { { 1, 1 }, { 1, 3 }, { 3, 1 }, { 3, 3 } };
    private static boolean[][] _TablesUsed;
    private static boolean[][] _TablesToServe;
    private static boolean[] _TablesToDeliver;
    public static byte ROWS;
    public static Random _rnd = new Random(System.currentTimeMillis());
    public static byte[][] _arrTexts;
    public static byte[][] _arrTexts2;
    public static final int[] rc_pizzeria = { 0, 20, 115, 160 };
    public static final short[] _PIZZAS_PRICES = { 37, 71, 127, 104, 76, 111, 152, 148, 143, 188 };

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
                imgindex = 1071 + x[2];
            } else {
                imgindex = 1059 + x[2] * 4 + x[10];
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
        Doo_render(g);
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
                        generateFuckers(x[4], x[5]);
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

    private static final void generatenewStranger(int m, int drv, int kk) {
        short[] x = new short[12];
        x[5] = (short) drv;
        x[11] = (short) kk;
        // drv 100 marks a person leaving the building: they start on the door at x 57, y 115,
        // already in the coming-out state.
        if (drv == 100) {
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
            // Passer-by sprite sets: m 0 selects the set at 1022, any other m the set at 1074. For
            // drv 100 m is used as given.
            if (m == 0)
                m = 1022;
            else
                m = 1074;
        }

        x[4] = (short) m;
        x[6] = x[0];
        // Random horizontal jitter -3..3 and vertical offset -3..6 keep a crowd from walking in a
        // single line.
        x[9] = (short) rnd(-3, 3);
        x[10] = (short) rnd(-3, 6);
        _Strangers.addElement(x);
    }

    // Turns a stranger who walked in into a visitor or a hired worker
    private static final void generateFuckers(short number, int type) {
        // Only one cook (7 = 10), waiter (9) or scavenger (11) can be inside at a time; a second
        // one of the same kind that walks in is dropped. Type 3 and unknown types create nobody.
        switch (type) {
            case 0:
                generateNewVisitor(number);
                break;
            case 1:
                if (!isWorker(10)) {
                    _Visitors.addElement(generateNewCook(number));
                }
                break;
            case 2:
                if (!isWorker(9)) {
                    _Visitors.addElement(generateNewWaiter(number));
                }
                break;
            case 4:
                if (!isWorker(11)) {
                    _Visitors.addElement(generateNewScavenger(number));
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
        s.writeByte(_bTimeForWorkers);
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
        _bTimeForWorkers = s.readByte();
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
    public static final void updateMotherFuckers() {
        // *********************************************************
        // Workers without an arrival time get one, then arriving
        // workers and random passers-by are spawned
        // *********************************************************
        if (_bTimeForWorkers > 0) {
            boolean taken = false;
            for (int i = 0; i < _Workers.size(); i++) {
                short[] x = (short[]) _Workers.elementAt(i);
                if (x[2] == 0) // first time
                {
                    short plus = 0;
                    byte count = 0;
                    taken = false;
                    do {
                        short r = 0;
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
                            _bTimeForWorkers--;
                            break;
                        }
                    } while (true);
                }
            }
        }

        // A worker whose time has come walks in as a stranger with drv set to the worker kind, and
        // leaves the waiting list; i is stepped back after removal.
        for (int i = 0; i < _Workers.size(); i++) {
            short[] x = (short[]) _Workers.elementAt(i);
            if (x[2] <= _Ticks) {
                generatenewStranger(x[1], x[0], 0);
                x[2] = -1;
                _Workers.removeElementAt(i);
                i--;
            }
        }

        // A new passer-by appears at most every 5 updates and then with only an 8 percent chance,
        // while below the _byStrangers limit.
        if (_Strangers.size() < _byStrangers && _byStrangerCount <= 0 && rnd(1, 100) <= 8) {
            generatenewStranger(rnd(0, 1), 0, 0);
            _byStrangerCount = 5;
        }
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
    public static final void Doo_render(Graphics g) {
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
                // A single read may return fewer bytes than asked; the rest of the entry would
                // then stay zero.
                s.read(_arrTexts[i]);
            }
            // ROWS is derived from text entry 18 at 7 bytes per row, so 70 bytes gives 10.
            ROWS = (byte) (_arrTexts[18].length / 7);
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
                s.read(_arrTexts2[i]);
            }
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

}
