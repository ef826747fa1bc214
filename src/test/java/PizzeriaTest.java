/*
 * Plays a new campaign through its first day in the pizzeria: it checks the speed keys and the
 * outside tab, buys a recipe, ingredients, tables, a cook and a waiter through the icon windows,
 * then steps frames by hand until the day counter moves. Each wanted event only has to happen in
 * one frame, so flags collect them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** The pizzeria runs through a day. */
public class PizzeriaTest {

	/**
	 * Visitors are short arrays whose element 7 holds a kind; the day loop counts kind 10 as the
	 * cook and kind 9 as the waiter.
	 */
	private static boolean staff(int kind) {
		for (Object p : C._Visitors)
			if (((short[]) p)[7] == kind) return true;
		return false;
	}

	@Test
	public void aDayOfThePizzeria() {
		Phone.start();
		Phone.newGame(true, 0);
		Phone.toPizzeria();
		assertTrue(C._Ticks > 0);                        // the clock started

		Phone.press(Phone.POUND);
		assertEquals(2, C._GameSpeed);
		// From 2, two STAR presses reach 0, so each press lowers the speed by one.
		Phone.press(Phone.STAR, Phone.STAR);
		assertEquals(0, C._GameSpeed);
		Phone.press(Phone.SOFT_LEFT);
		assertTrue(C._bPizzaTab);                        // outside
		Phone.press(Phone.SOFT_LEFT);
		assertFalse(C._bPizzaTab);

		// what a player does first: a recipe, its ingredients, tables, a cook and a waiter
		Phone.open(1);
		Phone.tab(false);
		Phone.press(Phone.FIRE, Phone.SOFT_LEFT, Phone.SOFT_RIGHT);
		Phone.waitSub(21);
		Phone.open(2);
		Phone.tab(false);
		for (int i = 0; i < 5; i++)
			Phone.press(Phone.FIRE, Phone.SOFT_LEFT);
		Phone.tab(true);
		for (int i = 0; i < 5; i++) {
			Phone.press(Phone.FIRE);
			Phone.waitSub(70);
			Phone.press(Phone.FIRE, Phone.SOFT_RIGHT);   // +1000
			Phone.waitSub(24);
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(21);
		Phone.open(7);
		Phone.tab(false);
		Phone.press(Phone.UP, Phone.FIRE, Phone.SOFT_LEFT, Phone.SOFT_RIGHT);   // New tables, the last
		Phone.waitSub(21);
		Phone.open(9);
		for (int job = 0; job < 2; job++) {                  // a cook, then a waiter
			Phone.press(Phone.FIRE);
			Phone.tab(false);
			Phone.press(Phone.FIRE, Phone.SOFT_LEFT, Phone.SOFT_RIGHT, Phone.RIGHT);
		}
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(21);
		assertTrue(C._Modernizated[6]);
		assertEquals(1, C.workersTypeCount(0));
		assertEquals(1, C.workersTypeCount(1));

		Phone.press(Phone.POUND, Phone.POUND, Phone.POUND);  // 0 -> 3
		assertEquals(3, C._GameSpeed);
		boolean doorOpened = false, strangers = false, visitors = false, cook = false, waiter = false, paid = false;
		int money = C._Money;
		// Frames run while the game loop waits on the canvas, so no frame is missed. Money is
		// compared with the frame before, so only a rise before tick 12150 counts as paid.
		while (Phone.<Byte>get("_Day") == 0) {
			Phone.frames(1);
			doorOpened |= C._bDoorOpen;
			strangers |= Phone.<Vector<?>>get("_Strangers").size() > 0;
			visitors |= C._Visitors.size() > 2;
			cook |= staff(10);
			waiter |= staff(9);
			paid |= C._Ticks < 12150 && C._Money > money;
			money = C._Money;
		}
		assertTrue(doorOpened && strangers && visitors && cook && waiter && paid);
		// At the day's end the game has stored the current money as the last day's.
		assertEquals(C._iLastDayMoney, C._Money);
		assertFalse(C._bDoorOpen);
	}
}
