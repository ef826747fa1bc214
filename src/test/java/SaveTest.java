import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Save writes the game to PMSAVEGAME; in-game Load and Continue bring it back. */
public class SaveTest {

	/** What the player sees of a game: money, day, time, rating, staff, stock, recipes, prices, visitors. */
	private static String state() {
		// Arrays go through Arrays.toString, so contents are compared, not references; equal
		// strings mean every listed value matched.
		return Arrays.asList(C._Money, Phone.get("_Day"), Phone.get("_Hours"), Phone.get("_Minutes"), C._iRating,
				Arrays.toString(Phone.<byte[]>get("_WorkersUsed")), Arrays.toString(C._IngredientsQuantity),
				Arrays.toString(C._PizzaPrices), Arrays.toString(C._GoodsPrice), C._Visitors.size()).toString();
	}

	/**
	 * The in-game menu is walked with choose, that is, through the MainMenu_Scenes fields.
	 */
	private static void menu(int item) {
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(60);
		Phone.choose(item);
	}

	@Test
	public void saveLoadAndContinue() {
		Phone.start();
		Phone.newGame(true, 0);
		Phone.toPizzeria();
		// From the starting speed of 1, one STAR gives 0 (see PizzeriaTest) before the state()
		// comparisons.
		Phone.press(Phone.STAR);
		Phone.open(1);                                    // a recipe, so the game differs from a new one
		Phone.tab(false);
		Phone.press(Phone.FIRE, Phone.SOFT_LEFT, Phone.SOFT_RIGHT);
		Phone.waitSub(21);
		String saved = state();

		menu(62);
		Phone.waitSub(21);
		assertTrue(C.hasRS("PMSAVEGAME"));

		Phone.open(1);                                    // spend again, then load
		Phone.press(Phone.FIRE, Phone.SOFT_LEFT, Phone.SOFT_RIGHT);
		Phone.waitSub(21);
		// Without a change here, the load check below would pass even if nothing were loaded.
		assertTrue(!saved.equals(state()));
		menu(63);
		Phone.waitSub(21);
		assertEquals(saved, state());

		menu(66);                                         // to the main menu, then Continue
		Phone.press(Phone.SOFT_LEFT);
		Phone.waitScene(3);
		// With PMSAVEGAME present, Continue heads the menu, unlike in StartTest.
		assertEquals(19, C.MainMenu_Scenes[0]);
		Phone.choose(19);
		Phone.waitScene(20);
		Phone.waitSub(21);
		assertEquals(saved, state());
	}
}
