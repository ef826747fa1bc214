import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A day's end that meets the mission's goals wins it, keeps the result, opens the next. */
public class MissionEndTest {

	@Test
	public void winningTheFirstMission() {
		Phone.start();
		Phone.newGame(true, 0);
		Phone.toPizzeria();
		Phone.press(Phone.POUND, Phone.POUND);           // speed 3
		// Runs frames by hand under the lock until _Ticks reaches 14300, so the time the day
		// reaches does not depend on the machine's speed.
		while (C._Ticks < 14300)
			Phone.frames(1);
		C._Money = C.GAME_CONDITION[0][16];              // the goals of mission 1, as if earned
		C._iRating = C.GAME_CONDITION[0][17];
		// Frames are still driven by hand, so the day's end is reached inside this loop, not by
		// the game's own loop.
		while (C._iSceneId == 20 && C._iQuerySceneId == 0)
			Phone.frames(1);
		Phone.waitScene(12);
		assertEquals(0, C._byWictory);
		assertArrayEquals(C.parseGameHelpText(C._arrTexts2[C.T_YOU_WIN], 115), Phone.get("_HELP_TEXT"));
		int[] results = Phone.get("_Results");
		assertEquals(1, results[0]);                      // won in one day
		assertEquals(-1, results[2]);                     // the next mission is open

		Phone.press(Phone.FIRE);                          // to the missions list: two, by their names
		Phone.waitScene(11);
		assertArrayEquals(new short[] { C.T_MISSION_NAME_0, C.T_MISSION_NAME_1 }, Phone.get("_DataArray1"));
		// Missions count from 0, as in newGame, so one DOWN selects the second entry and _byLevel
		// reads 1.
		Phone.press(Phone.DOWN, Phone.FIRE);
		Phone.waitScene(13);
		assertEquals(1, C._byLevel);
	}
}
