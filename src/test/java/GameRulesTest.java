/*
 * Tests the game's rules by holding the canvas's monitor, setting fields by name through Phone and
 * calling C's methods directly, then checking money, day, win state, texts and lists. The setup
 * reuses a running game or starts one and stops its clock. Each test then changes fields of its
 * own, and the teardown puts back the scene state, level and speed the next test's setup expects.
 * The tests share one game, so a value one test leaves behind, such as money, is where the next
 * one begins unless it sets it again.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the game jobs rest on, in a game of mission 1 whose clock stands still; each test
 * holds the canvas, so the game loop waits while it sets the game up and plays its rule.
 */
public class GameRulesTest {

	@Before
	public void inAGame() {
		Phone.start();
		// Other tests find scene 20 while a game runs, so a game left by an earlier test is
		// reused; otherwise a new mission 1 game is opened on the pizzeria and STAR stops its
		// clock.
		if (C._iSceneId != 20) {
			Phone.newGame(true, 0);
			Phone.toPizzeria();
			Phone.press(Phone.STAR);
		}
	}

	@After
	public void backToTheGame() {
		// A won or lost day sets the query scene, the confirmation tests move the sub-scene,
		// dayEnd sets level 3 and the save test raises the speed; without this the next test would
		// find scene 20 in another state.
		C._iQuerySceneId = 0;
		C._iSubSceneId = 21;
		C._bConfirmation = false;
		C._byLevel = 0;
		C._GameSpeed = 0;
	}

	private static void set(String name, Object value) {
		Phone.set(name, value);
	}

	/** Runs one tick at the given tick of the day, with nobody in or outside the pizzeria. */
	private static void tickAt(int tick) {
		// Emptying visitors and strangers keeps customers out of the tick, so the money checked
		// after it moves only by salaries or advertisement.
		C._Visitors = new Vector();
		Phone.<Vector<?>>get("_Strangers").clear();
		C._Ticks = tick;
		Phone.call("Pizzeria_tick");
	}

	@Test
	public void dayEnd() {
		synchronized (C._c) {
			C._Money = 10000;
			C._iWorkersSalary = 500;
			// At tick 12149 the salaries are paid: 10000 - 500 = 9500.
			tickAt(12149);                                        // salaries
			assertEquals(9500, C._Money);
			C._iAdvertisement = 300;
			set("_Day", (byte) 0);
			// Tick 14399 ends the day: advertisement 300 is charged (9500 to 9200), the day goes
			// from 0 to 1, the ticks restart at 0 and the closing money is kept.
			tickAt(14399);                                        // the day's end: advertisement
			assertEquals(9200, C._Money);
			assertEquals(1, Phone.<Byte>get("_Day").intValue());
			assertEquals(0, C._Ticks);
			assertEquals(9200, C._iLastDayMoney);
			assertEquals(0, C._iQuerySceneId);                    // the mission goes on

			// Columns 16 and 17 of a GAME_CONDITION row hold the mission's money and rating
			// targets; meeting both at the day's end sets query scene 12 with _byWictory 0.
			C._Money = C.GAME_CONDITION[0][16];                   // money and rating reached: won
			C._iRating = C.GAME_CONDITION[0][17];
			C._iAdvertisement = 0;
			tickAt(14399);
			assertEquals(12, C._iQuerySceneId);
			assertEquals(0, C._byWictory);

			// Column 2 holds the mission's day count, so day count - 1 is its last day; ending it
			// with rating 0 gives _byWictory 1.
			C._iRating = 0;                                       // the last day passed: lost
			set("_Day", (byte) (C.GAME_CONDITION[0][2] - 1));
			tickAt(14399);
			assertEquals(1, C._byWictory);

			set("_Day", (byte) 0);                                // out of money at the salaries
			C._Money = 100;
			// 100 cannot pay the salary of 500, which gives _byWictory 2.
			tickAt(12149);
			assertEquals(2, C._byWictory);
			C._Money = -1;                                        // and at the day's end
			C._iWorkersSalary = 0;
			// _byWictory is cleared first so that the 2 asserted next comes from the negative
			// money at the day's end.
			C._byWictory = 0;
			tickAt(14399);
			assertEquals(2, C._byWictory);

			// For level 3 a rating met before the last day does not end the game; on the last day
			// it wins, and one point short gives _byWictory 3.
			C._byLevel = 3;                                       // a mission that keeps its rating to the last day
			C._Money = 0;
			C._iRating = C.GAME_CONDITION[3][17];
			set("_Day", (byte) 0);
			C._iQuerySceneId = 0;
			tickAt(14399);
			assertEquals(0, C._iQuerySceneId);                    // rating reached before the last day: no end
			set("_Day", (byte) (C.GAME_CONDITION[3][2] - 1));
			tickAt(14399);
			assertEquals(0, C._byWictory);
			C._iRating = C.GAME_CONDITION[3][17] - 1;
			set("_Day", (byte) (C.GAME_CONDITION[3][2] - 1));
			tickAt(14399);
			assertEquals(3, C._byWictory);
		}
	}

	private static byte[][] message(int id) {
		// Confirmation texts are compared laid out 106 wide, as InGameMenuTest does too; the help
		// window uses 115.
		return C.parseGameHelpText(C._arrTexts2[id], 106);
	}

	@Test
	public void buyOnlyWithTheMoney() {
		synchronized (C._c) {
			C._iSubSceneId = 29;                                  // modernization costing 7000
			set("_bActiveTab", false);
			set("_DataArray1", new short[] { 157 });
			set("_DataArray2", new short[] { 7000 });
			set("_shActiveCell", (short) 0);
			// One coin short of the 7000 price gives the not enough money text with the right soft
			// key off; exactly 7000 allows the buy.
			C._Money = 6999;
			Phone.call("confirmationInit");
			assertArrayEquals(message(C.T_NOT_ENOUGH_MONEY), Phone.get("_HELP_TEXT"));
			assertFalse(Phone.<Boolean>get("_bRightSoftkeyConfirmation"));
			C._Money = 7000;
			Phone.call("confirmationInit");
			assertArrayEquals(message(C.T_BUY_MODERNIZATION), Phone.get("_HELP_TEXT"));
			assertTrue(Phone.<Boolean>get("_bRightSoftkeyConfirmation"));
		}
	}

	@Test
	public void hireAndFire() {
		synchronized (C._c) {
			byte[] used = Phone.get("_WorkersUsed");
			int cook = 0;
			// An entry of 20 in _WorkersUsed marks a worker not yet hired, and cook ids in
			// _DataArray1 start at 131.
			while (used[cook] != 20)                               // a cook not hired yet
				cook++;
			C._iSubSceneId = 31;
			set("_shActiveWorker", (short) 0);
			set("_byMax", (byte) 1);
			set("_bActiveTab", false);
			set("_DataArray1", new short[] { (short) (131 + cook) });
			set("_DataArray2", new short[] { 100 });
			set("_shActiveCell", (short) 0);
			set("_shMaxCells", (short) 0);
			Phone.call("confirmationInit");
			assertArrayEquals(message(C.T_HIRE), Phone.get("_HELP_TEXT"));
			Phone.call("confirmAccepted");
			assertEquals(1, C.workersTypeCount(0));
			// _byMax was set to 1, so after one hire the same window refuses a second cook.
			Phone.call("confirmationInit");                         // one cook is the limit
			assertArrayEquals(message(C.T_CANT_HIRE), Phone.get("_HELP_TEXT"));
			assertFalse(Phone.<Boolean>get("_bRightSoftkeyConfirmation"));

			byte speed = Phone.<byte[]>get("_WorkersSpeed")[cook], mastery = Phone.<byte[]>get("_WorkersMastery")[cook];
			// E.g. speed 2 and mastery 3 give 7 * (148 + 387) = 3745; a coin less is refused and
			// the exact sum leaves 0.
			int severance = 7 * (speed * speed * 37 + mastery * mastery * 43);
			set("_bActiveTab", true);
			set("_DataArray1", new short[] { (short) (131 + cook) });
			set("_DataArray2", new short[] { 100 });
			set("_shActiveCell", (short) 0);
			set("_shMaxCells", (short) 0);
			C._Money = severance - 1;
			Phone.call("confirmationInit");
			assertArrayEquals(message(C.T_CANT_FIRE), Phone.get("_HELP_TEXT"));
			C._Money = severance;
			Phone.call("confirmationInit");
			assertArrayEquals(message(C.T_FIRED), Phone.get("_HELP_TEXT"));
			Phone.call("confirmAccepted");
			assertEquals(0, C.workersTypeCount(0));
			assertEquals(0, C._Money);
		}
	}

	/**
	 * The single cell's stock is set first; buyUnits gets unit price 10, the limit and the count
	 * and returns the units bought.
	 */
	private static int buy(int stock, int limit, int n) {
		set("_DataArray2", new short[] { (short) stock });
		set("_shActiveCell", (short) 0);
		return ((Short) Phone.call("buyUnits", (short) 10, (short) limit, n)).intValue();
	}

	private static int sell(int stock, int limit, int n) {
		set("_DataArray2", new short[] { (short) stock });
		set("_shActiveCell", (short) 0);
		return ((Short) Phone.call("sellUnits", (short) 10, (short) limit, n)).intValue();
	}

	@Test
	public void priceSteps() {
		synchronized (C._c) {
			C._Money = 1000;
			// Below the limit a unit costs half, 5: 5 * 5 = 25, 1000 to 975; above it 5 * 10 = 50,
			// to 925; from stock 8, 2 * 5 + 2 * 10 = 30, to 895.
			assertEquals(5, buy(0, 10, 5));                        // below the limit: half price
			assertEquals(975, C._Money);
			assertEquals(5, buy(20, 10, 5));                       // above it: full price
			assertEquals(925, C._Money);
			assertEquals(4, buy(8, 10, 4));                        // across it: 2 at half price, 2 at full
			assertEquals(895, C._Money);
			C._Money = 25;
			// 25 pays two full-price units, 20, leaving 5, which then buys none.
			assertEquals(2, buy(20, 10, 5));                       // as many as the money pays
			assertEquals(5, C._Money);
			assertEquals(0, buy(20, 10, 5));
			assertEquals(5, C._Money);

			// From stock 12: 2 * 10 + 3 * 5 = 35, 5 to 40; from stock 3 only 3 at half price, 15,
			// to 55, and the stock reaches 0.
			assertEquals(5, sell(12, 10, 5));                      // 2 above the limit at full price, 3 at half
			assertEquals(5 + 20 + 15, C._Money);
			assertEquals(3, sell(3, 10, 5));                       // no more than the stock
			assertEquals(40 + 15, C._Money);
			assertEquals(0, Phone.<short[]>get("_DataArray2")[0]);
		}
	}

	@Test
	public void sortedLists() {
		short[] list = { 3, 7 };
		// addAndSort inserts in order and hands back the same array when the value is already
		// there.
		assertArrayEquals(new short[] { 3, 5, 7 }, C.addAndSort(list, 5));
		assertArrayEquals(new short[] { 3, 7, 9 }, C.addAndSort(list, 9));
		assertSame(list, C.addAndSort(list, 7));                   // already there

		synchronized (C._c) {
			set("_DataArray1", new short[] { 42, 43, 44 });
			set("_DataArray2", new short[] { 1, 2, 3 });
			set("_shMaxCells", (short) 2);
			set("_shActiveCell", (short) 2);
			// true removes the active cell from both lists, false only from _DataArray1; each
			// removal lowers _shMaxCells, and the cursor on the old last cell moves back to 1.
			Phone.call("removeAndSort", true);
			assertArrayEquals(new short[] { 42, 43 }, Phone.get("_DataArray1"));
			assertArrayEquals(new short[] { 1, 2 }, Phone.get("_DataArray2"));
			assertEquals(1, Phone.<Short>get("_shActiveCell").intValue());
			set("_shActiveCell", (short) 0);
			Phone.call("removeAndSort", false);                    // values kept as they are
			assertArrayEquals(new short[] { 43 }, Phone.get("_DataArray1"));
			assertArrayEquals(new short[] { 1, 2 }, Phone.get("_DataArray2"));
			Phone.call("removeAndSort", true);                     // the list runs empty
			assertEquals(-1, Phone.<Short>get("_shMaxCells").intValue());
		}
	}

	@Test
	public void shortestPathGoesRoundTheTables() {
		// Each path is x,y pairs; the trips cross corner to corner both ways and one hops round
		// the table at 1,1, and each step must move one cell and never onto a table.
		int[][] trips = { { 0, 0, 5, 5 }, { 5, 0, 0, 5 }, { 5, 5, 0, 0 }, { 0, 5, 5, 0 }, { 0, 1, 2, 1 } };
		for (int[] t : trips) {
			short[] state = new short[22];
			byte[] path = C.getShortestPath((byte) t[0], (byte) t[1], t[2], t[3], state);
			assertEquals(t[0], path[0]);
			assertEquals(t[1], path[1]);
			assertEquals(t[2], path[path.length - 2]);
			assertEquals(t[3], path[path.length - 1]);
			assertTrue(path.length / 2 - 1 <= Math.abs(t[2] - t[0]) + Math.abs(t[3] - t[1]) + 2);   // a table costs two steps at most
			for (int i = 2; i < path.length; i += 2) {
				assertEquals(1, Math.abs(path[i] - path[i - 2]) + Math.abs(path[i + 1] - path[i - 1]));
				for (int[] table : new int[][] { { 1, 1 }, { 1, 3 }, { 3, 1 }, { 3, 3 } })
					assertFalse(Arrays.toString(path), path[i] == table[0] && path[i + 1] == table[1]);
			}
			// state[15] and state[16] are left holding the target cell.
			assertEquals(t[2], state[15]);
			assertEquals(t[3], state[16]);
		}
		// A walk that starts on its target is just that one pair.
		byte[] here = C.getShortestPath((byte) 2, (byte) 2, 2, 2, new short[22]);   // already there
		assertEquals(2, here.length);                                              // so the walk ends at once
		assertEquals(2, here[0]);
		assertEquals(2, here[1]);
	}

	@Test
	public void saveAndLoadAGameInProgress() {
		// Speed 3 runs the clock until two visitors are in or a query scene opens, so the save
		// holds customers.
		C._GameSpeed = 3;
		while (C._Visitors.size() < 2 && C._iQuerySceneId == 0)
			Phone.frames(1);
		synchronized (C._c) {
			C._GameSpeed = 0;
			String before = snapshot();
			C.save_game();
			Phone.call("resetGameData");
			C.initialize();
			// The reset must change the snapshot, or a load that did nothing would pass.
			assertFalse(before.equals(snapshot()));
			Phone.call("load_game");
			assertEquals(before, snapshot());
		}
	}

	private static String snapshot() {
		StringBuilder s = new StringBuilder();
		for (String field : new String[] { "_Money", "_Day", "_Hours", "_Minutes", "_Ticks", "_iRating", "_iBuyRating",
				"_WorkersUsed", "_IngredientsQuantity", "_PizzaPrices", "_GoodsPrice", "_GoodsQuantaty", "_Modernizated",
				"_Advertisement", "_Automats", "_PlayerName" }) {
			Object v = Phone.get(field);
			// Primitive arrays go through arrayString, as their toString shows no contents; Object
			// arrays and null keep String.valueOf.
			s.append(field).append('=').append(v instanceof Object[] || v == null ? String.valueOf(v)
					: v.getClass().isArray() ? arrayString(v) : v.toString()).append(' ');
		}
		// Each visitor is a short array, appended in order, so the loaded list must match element
		// by element.
		for (Object p : C._Visitors)
			s.append(Arrays.toString((short[]) p));
		return s.toString();
	}

	private static String arrayString(Object a) {
		StringBuilder s = new StringBuilder("[");
		for (int i = 0; i < java.lang.reflect.Array.getLength(a); i++)
			s.append(java.lang.reflect.Array.get(a, i)).append(',');
		return s.append(']').toString();
	}
}
