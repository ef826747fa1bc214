import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Each window of the icons bar changes what it names; a buy without money is refused. */
public class ManageTest {

	private static void buy() {
		Phone.press(Phone.FIRE, Phone.SOFT_LEFT);        // select, then Yes
	}

	private static void back() {
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(21);
	}

	/** In the quantity window: the first button (+10 steps), then back to the list. */
	private static void addInQuantityWindow(int list) {
		Phone.press(Phone.FIRE);
		Phone.waitSub(70);
		Phone.press(Phone.FIRE, Phone.SOFT_RIGHT);
		Phone.waitSub(list);
	}

	@Test
	public void everyWindowDoesItsJob() {
		Phone.start();
		Phone.newGame(true, 0);
		Phone.toPizzeria();
		Phone.press(Phone.STAR);                          // the clock stands still
		int money = C._Money;

		Phone.open(1);                                    // recipes: Margherita
		Phone.tab(false);
		buy();
		assertEquals(37, C._PizzaPrices[0]);
		// A recipe costs 100 times the price it sets: 37 * 100 = 3700.
		assertEquals(money -= 3700, C._Money);
		back();

		Phone.open(0);                                    // prices: Margherita + 10
		Phone.tab(false);
		addInQuantityWindow(22);
		back();
		// The quantity window's first button adds 10 to the price: 37 + 10 = 47.
		assertEquals(47, C._PizzaPrices[0]);

		Phone.open(2);                                    // ingredients: thin dough, 1000 of it
		Phone.tab(false);
		buy();
		assertTrue(Phone.<boolean[]>get("_Ingredients")[0]);
		assertEquals(money -= 100, C._Money);
		Phone.tab(true);
		addInQuantityWindow(24);
		back();
		assertEquals(1000, C._IngredientsQuantity[0]);
		// Stocking the 1000 units costs money, but only a drop in money is checked, not the sum.
		assertTrue(C._Money < money);
		money = C._Money;

		Phone.open(3);                                    // goods: cola, 100 of it
		Phone.tab(false);
		Phone.press(Phone.LEFT);                          // nothing to sell on the list of goods to buy
		assertEquals(money, C._Money);
		buy();
		assertEquals(12, C._GoodsPrice[0]);
		// Cola's price 12 costs 12 * 100 = 1200.
		assertEquals(money -= 1200, C._Money);
		Phone.tab(true);
		addInQuantityWindow(25);
		back();
		assertEquals(100, C._GoodsQuantaty[0]);
		money = C._Money;

		Phone.open(4);                                    // advertisement on, then off
		Phone.tab(false);
		buy();
		assertTrue(C._Advertisement[9]);
		assertEquals(2000, C._iAdvertisement);
		Phone.tab(true);
		buy();
		assertFalse(C._Advertisement[9]);
		assertEquals(0, C._iAdvertisement);
		// Switching the advertisement off gives nothing back, so the 2000 is spent.
		assertEquals(money -= 2000, C._Money);
		back();

		Phone.open(5);                                    // statistics: the day's figures and the tax
		Phone.tab(true);
		assertTrue(Phone.<Boolean>get("_bActiveTab"));
		back();

		Phone.open(6);                                    // the map of rivals
		assertNotNull(Phone.get("_imgMap"));
		back();

		Phone.open(7);                                    // modernization: new tables
		Phone.tab(false);
		Phone.press(Phone.UP);
		buy();
		assertTrue(C._Modernizated[6]);
		// The new tables also clear the problem mark on icon 7.
		assertFalse(C._IconsProblems[7]);
		assertEquals(money -= 7000, C._Money);
		back();

		Phone.open(8);                                    // automats: buy one, sell it
		Phone.tab(false);
		buy();
		assertTrue(C._Automats[0]);
		assertEquals(money -= 8000, C._Money);
		Phone.tab(true);
		buy();
		assertFalse(C._Automats[0]);
		// An automat sells back at half its price: 8000 bought, 4000 returned.
		assertEquals(money += 4000, C._Money);
		back();

		Phone.open(9);                                    // personnel: hire a cook, fire him
		Phone.press(Phone.FIRE);
		Phone.tab(false);
		buy();
		assertEquals(1, C.workersTypeCount(0));
		Phone.tab(true);
		buy();
		assertEquals(0, C.workersTypeCount(0));
		assertTrue(C._Money < money);
		// Personnel opened an inner list with FIRE, so it takes two backs.
		Phone.press(Phone.SOFT_RIGHT);
		back();

		C._Money = 100;                                   // too little for the Funghi recipe
		Phone.open(1);
		Phone.tab(false);
		Phone.press(Phone.FIRE);
		assertTrue(Phone.<Boolean>get("_bConfirmation"));
		assertArrayEquals(C.parseGameHelpText(C._arrTexts2[C.T_NOT_ENOUGH_MONEY], 106), Phone.get("_HELP_TEXT"));
		Phone.press(Phone.FIRE);
		assertFalse(Phone.<Boolean>get("_bConfirmation"));
		// The refused recipe stays unbought and the money stays at 100.
		assertEquals(0, C._PizzaPrices[1]);
		assertEquals(100, C._Money);
	}
}
