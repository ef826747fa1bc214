import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The rules the game's words rest on: the symbol tables, wrapping and pictures, the name grid. */
public class TextsTest {

	@Before
	public void started() {
		// Only the first call starts the game; later tests share it as it stands.
		Phone.start();
	}

	@Test
	public void str2TextMapsThroughTheTables() {
		// 'A' is table 2 index 0, 'z' table 3 index 25, space -1, '9' table 1 index 9, '#' table 0
		// index 0, newline -2, '^' table 0 index 31.
		assertArrayEquals(new byte[] { C._arrTexts[2][0], C._arrTexts[3][25], -1, C._arrTexts[1][9], C._arrTexts[0][0], -2, C._arrTexts[0][31] },
				C.Str2Text("Az 9#\n^"));
		assertArrayEquals(C.Str2Text("PIZZA"), C.Str2Text("pizza"));          // lower case shares the capitals
		for (int d = 0; d < 10; d++)
			assertEquals(45 + d, C._arrTexts[1][d]);                            // parseGameHelpText reads digits as byte - 45
	}

	@Test
	public void helpTextWrapsAndPicturesTakeALine() {
		byte[] text = C.Str2Text("one two three four five six seven eight nine ten");
		byte[][] lines = C.parseGameHelpText(text, 40);
		int glyphs = 0;
		for (byte[] line : lines) {
			assertTrue(C.getTextWidth(line, 3) <= 40);
			glyphs += line.length;
		}
		assertTrue(lines.length > 2);
		// For example, ten words on 4 lines lose the 3 spaces at the breaks.
		assertEquals(text.length - (lines.length - 1), glyphs);                  // only the spaces at the breaks go

		byte[][] withPicture = C.parseGameHelpText(C.Str2Text("see <1003>\nthe smile"), 115);
		assertArrayEquals(C.Str2Text("see "), withPicture[0]);
		// The four digits become two bytes, n / 10 and n % 10: 1003 gives 100 and 3, 0004 gives 0
		// and 4.
		assertArrayEquals(new byte[] { C._IMAGE_IDENTIFIER, 100, 3 }, withPicture[1]);   // sub-image 1003
		assertArrayEquals(new byte[] { C._IMAGE_IDENTIFIER, 0, 4 }, C.parseGameHelpText(C.Str2Text("<0004>"), 115)[1]);
		assertArrayEquals(C.Str2Text("2 < 3"), C.parseGameHelpText(C.Str2Text("2 < 3"), 115)[0]);   // a '<' near the end opens no picture
	}

	@Test
	public void nameGridHoldsSeventyCells() {
		assertEquals(70, C._arrTexts[C.T_INPUTNAME_CHARSET].length);
		// 70 cells over ROWS of 10 gives 7 per row.
		assertEquals(10, C.ROWS);
	}
}
