import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** MicroEmulator starts M, which shows its logos and then the main menu. */
public class StartTest {

	@Test
	public void startsOnTheMainMenu() {
		Phone.start();
		// The record store is in memory, and every test class runs in a JVM of its own, so no save
		// exists here.
		assertEquals(3, C._iSceneId);
		// New game, Settings, Help, About, Exit: no saved game yet, so no Continue
		assertArrayEquals(new short[] { 8, 13, 14, 15, 16 }, java.util.Arrays.copyOf(C.MainMenu_Texts, C.MainMenu_iCount));
		// the texts are loaded: the first item reads "New game"
		assertArrayEquals(C.Str2Text("New game"), C._arrTexts[C.MainMenu_Texts[0]]);
	}
}
