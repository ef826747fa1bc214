import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The tips page through all 16, key 0 shows the help of the current screen. */
public class GameHelpTest {

	private static byte[][] shown() {
		return Phone.get("_HELP_TEXT");
	}

	@Test
	public void tipsAndContextHelp() {
		Phone.start();
		Phone.newGame(true, 0);
		for (int tip = 0; tip < 16; tip++) {
			assertEquals(tip, Phone.<Short>get("_shActiveTip").intValue());
			// The tip's text is compared only once the window has been redrawn.
			Phone.waitFor(() -> !Phone.<Boolean>get("_bWindowTopRedraw"));
			// Entry 5 is skipped: tips 0..4 show entries 0..4, tips 5..15 show entries 6..16,
			// wrapped to width 115.
			assertArrayEquals(C.parseGameHelpText(C._arrTexts2[tip < 5 ? tip : tip + 1], 115), shown());
			Phone.press(Phone.FIRE);
		}
		// FIRE on the 16th tip wraps the counter back to 0.
		assertEquals(0, Phone.<Short>get("_shActiveTip").intValue());
		Phone.toPizzeria();

		Phone.press(Phone.KEY_0);                         // the pizzeria, with the smiles legend
		Phone.waitSub(40);
		// The pizzeria's help is two texts joined: its own, then the smiles legend.
		assertArrayEquals(C.parseGameHelpText(C.loadDoubleString(C.T_GAME_HELP_0, C.T_SMILES), 115), shown());
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(21);

		Phone.open(0);                                    // prices, no problem yet
		Phone.press(Phone.KEY_0);
		Phone.waitSub(40);
		assertArrayEquals(C.parseGameHelpText(C._arrTexts2[C.T_GAME_HELP_1], 115), shown());
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(22);
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(21);

		Phone.open(1);                                    // a recipe bought at its base price ...
		Phone.tab(false);
		Phone.press(Phone.FIRE, Phone.SOFT_LEFT, Phone.SOFT_RIGHT);
		Phone.waitSub(21);
		Phone.open(0);                                    // ... is a problem of the prices
		Phone.press(Phone.KEY_0);
		Phone.waitSub(40);
		// Once a problem exists, its text comes first and the window's usual help follows.
		assertArrayEquals(C.parseGameHelpText(C.loadDoubleString(C.T_PROBLEM_GAME_HELP_1, C.T_GAME_HELP_1), 115), shown());
	}
}
