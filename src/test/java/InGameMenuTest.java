import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The in-game menu, its To main menu and Exit asking first. */
public class InGameMenuTest {

	private static void menu() {
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(60);
	}

	@Test
	public void menuItems() {
		Phone.start();
		Phone.newGame(true, 0);
		Phone.toPizzeria();
		menu();
		// Continue, Save game, Tips, Help, To main menu, Exit (Load game once a game is saved)
		assertArrayEquals(new short[] { 9, 11, 228, 14, 227, 16 }, Arrays.copyOf(C.MainMenu_Texts, C.MainMenu_iCount));
		Phone.choose(61);
		Phone.waitSub(21);

		menu();
		Phone.choose(64);
		Phone.waitSub(120);
		// Tips from the menu open on tip 5.
		assertEquals(5, Phone.<Short>get("_shActiveTip").intValue());
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(21);

		menu();
		Phone.choose(65);
		Phone.waitSub(40);
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(21);

		menu();
		Phone.choose(66);                                 // asks first; cancel keeps the game
		assertTrue(Phone.<Boolean>get("_bConfirmation"));
		assertArrayEquals(C.parseGameHelpText(C._arrTexts2[C.T_QUIT_MENU], 106), Phone.get("_HELP_TEXT"));
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitSub(21);
		// Cancel leaves the game running in scene 20.
		assertEquals(20, C._iSceneId);
		menu();
		Phone.choose(66);
		Phone.press(Phone.SOFT_LEFT);
		// Accepting leaves the game for the main menu, scene 3.
		Phone.waitScene(3);

		Phone.newGame(true, 0);
		Phone.toPizzeria();
		menu();
		Phone.choose(67);                                 // Exit asks first too
		assertArrayEquals(C.parseGameHelpText(C._arrTexts2[C.T_QUIT_GAME], 106), Phone.get("_HELP_TEXT"));
		Phone.press(Phone.SOFT_LEFT);
		Phone.waitFor(() -> M._bTerminated);
	}
}
