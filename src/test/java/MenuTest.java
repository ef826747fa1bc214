import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 2, 9, 10, 11 and 13 from the main menu, then the rules they rest on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	@Before
	public void onTheMainMenu() {
		Phone.start();
	}

	private static byte[] name() {
		return Phone.get("_PlayerName");
	}

	/** Name grid, game type, missions, description, and the game opens on its tips. */
	@Test
	public void h_newGame() {
		// as on a fresh start: no name yet, the cursor on the first cell
		Phone.set("_PlayerName", new byte[0]);
		// The grid is 7 wide and 10 high: row 0 is A..G, and the cursor moves with wrap in both
		// directions.
		Phone.set("_activeINPosX", (byte) 0);
		Phone.set("_activeINPosY", (byte) 0);
		Phone.choose(8);
		Phone.waitScene(8);
		Phone.press(Phone.RIGHT, Phone.FIRE);                 // B
		Phone.press(Phone.LEFT, Phone.LEFT, Phone.FIRE);      // wraps to G
		// From column 6, RIGHT wraps to column 0 and UP wraps to row 9: cell 63, which is '$'.
		Phone.press(Phone.RIGHT, Phone.UP, Phone.FIRE);       // wraps to the first column of the last row: '$'
		assertArrayEquals(C.Str2Text("BG$"), name());
		// From column 0, LEFT wraps to column 6 of row 9: cell 69, the delete cell.
		Phone.press(Phone.LEFT, Phone.FIRE);                  // wraps to the last cell, which deletes
		assertArrayEquals(C.Str2Text("BG"), name());
		Phone.press(Phone.SOFT_LEFT);
		Phone.waitScene(3);

		Phone.choose(8);
		Phone.waitScene(8);
		// RIGHT from cell 69 wraps to cell 63 again; the name "BG" was kept when leaving the grid.
		Phone.press(Phone.RIGHT, Phone.FIRE, Phone.SOFT_RIGHT); // the cursor stayed on the last cell: "BG$", accepted
		Phone.waitScene(10);
		assertTrue(Phone.<Boolean>get("_bGameType"));
		Phone.press(Phone.DOWN);                               // simple mission
		assertFalse(Phone.<Boolean>get("_bGameType"));
		Phone.press(Phone.FIRE);
		Phone.waitScene(11);
		// _shMaxCells is the last index of the missions list.
		assertEquals(C.MISSION_NUMBER - 1, Phone.<Short>get("_shMaxCells").intValue());
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		Phone.waitScene(13);
		assertEquals(2, C._byLevel);
		// Sounds are stopped first, so the player found afterwards is the one the start sound
		// began.
		Snd.stopAll();
		Phone.press(Phone.FIRE);
		Phone.waitScene(20);
		Phone.waitSub(120);
		assertArrayEquals(C.Str2Text("BG$"), name());
		assertEquals(C.SOUND_START, Phone.<Integer>get("_iSound").intValue());   // the start sound played
		assertNotNull(Phone.get(Snd.class, "lastsnd"));
	}

	/** Difficulty cycles, sound and hints toggle, the right soft key keeps them. */
	@Test
	public void b_settings() {
		Phone.choose(5);
		Phone.waitScene(5);
		Phone.press(Phone.FIRE);
		// Starting from 1, FIRE steps to 2, then wraps to 0.
		assertEquals(2, C._Difficulty);
		Phone.press(Phone.FIRE);
		assertEquals(0, C._Difficulty);
		Phone.press(Phone.DOWN, Phone.FIRE, Phone.DOWN, Phone.FIRE);
		assertFalse(C._bEnabled);
		assertFalse(Phone.<Boolean>get("_bHintsActive"));
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitScene(3);

		// as after a restart: the fields come back from the record store
		C._Difficulty = 1;
		C._bEnabled = true;
		Phone.set("_bHintsActive", true);
		C.loadSettings();
		assertEquals(0, C._Difficulty);
		assertFalse(C._bEnabled);
		assertFalse(Phone.<Boolean>get("_bHintsActive"));

		Phone.choose(5);
		Phone.waitScene(5);
		Phone.press(Phone.UP, Phone.FIRE, Phone.SOFT_RIGHT);  // the cursor stayed on hints
		Phone.waitScene(3);
		assertTrue(C._bEnabled);
	}

	/** The help text scrolls down to the smiles legend and back up. */
	@Test
	public void c_help() {
		Phone.choose(6);
		Phone.waitScene(6);
		short end = Phone.get("_shCurrentHelpOffset");
		assertTrue(end > 0);
		// The key is held, not pressed and released, so the text scrolls until it reaches the end.
		C._c.keyPressed(Phone.DOWN);
		Phone.waitFor(() -> Phone.<Short>get("_activeHelpOffset") == end);
		C._c.keyReleased(Phone.DOWN);
		Phone.sleep(120);
		C._c.keyPressed(Phone.UP);
		Phone.waitFor(() -> Phone.<Short>get("_activeHelpOffset") == 0);
		C._c.keyReleased(Phone.UP);
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitScene(3);
	}

	/** About shows the developer and publisher lines. */
	@Test
	public void d_about() {
		Phone.choose(7);
		Phone.waitScene(7);
		for (int line = C.T_DEVELOPER; line <= C.T_PUBLISHER_ADDRESS; line++)
			assertTrue(C._arrTexts[line].length > 0);
		Phone.press(Phone.SOFT_RIGHT);
		Phone.waitScene(3);
	}

	/** A sound plays through Snd's player, and nothing when sound is off. */
	@Test
	public void e_sound() {
		C._bEnabled = false;
		Snd.stopAll();
		C.playSound(C.SOUND_START);
		assertNull(Phone.get(Snd.class, "lastsnd"));
		C._bEnabled = true;
		C.playSound(C.SOUND_START);
		assertNotNull(Phone.get(Snd.class, "lastsnd"));          // its player was started
	}

	/** Continue is offered first once record store PMSAVEGAME holds a game. */
	@Test
	public void f_continueWhenSaved() throws Exception {
		// The test needs a store without a saved game, and it deletes the record again so later
		// tests find none.
		assertFalse(C.hasRS("PMSAVEGAME"));
		RecordStore rs = RecordStore.openRecordStore("PMSAVEGAME", true);
		rs.addRecord(new byte[1], 0, 1);
		rs.closeRecordStore();
		C.Game_bCanContinue = C.hasRS("PMSAVEGAME");
		C.MainMenu_init();
		// Scene 19 comes first, and the menu grows to 6 entries.
		assertEquals(19, C.MainMenu_Scenes[0]);
		assertEquals(6, C.MainMenu_iCount);
		C.deleteRS("PMSAVEGAME");
	}

	/** The menu wraps both ways; a name stops at 8 symbols and deleting from an empty one keeps it empty. */
	@Test
	public void g_menuWrapAndNameRules() {
		int last = C.MainMenu_iCount - 1;
		// UP from the first entry wraps to the last, and DOWN wraps back.
		C.MainMenu_keyPressed(Phone.UP);
		assertEquals(last, C.MainMenu_iCurrentIndex);
		C.MainMenu_keyPressed(Phone.DOWN);
		assertEquals(0, C.MainMenu_iCurrentIndex);

		Phone.choose(8);
		Phone.waitScene(8);
		// From (0, 0), UP and LEFT wrap to the delete cell; two deletes on an empty name leave it
		// empty.
		Phone.press(Phone.UP, Phone.LEFT, Phone.FIRE, Phone.FIRE);   // delete on an empty name
		assertEquals(0, name().length);
		// DOWN from row 9 wraps to row 0, column 6: G.
		Phone.press(Phone.DOWN);                                     // G
		// Nine presses give only 8 symbols, since a name stops at 8.
		for (int i = 0; i < 9; i++)
			Phone.press(Phone.FIRE);
		assertArrayEquals(C.Str2Text("GGGGGGGG"), name());
		Phone.press(Phone.SOFT_LEFT);
		Phone.waitScene(3);
	}
}
