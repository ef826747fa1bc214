/*
 * Writes the game's resources into src/main/resources; run by hand from the project root:
 *     java res/Make.java
 * - data.str and aaa.str from the plain texts data.txt and aaa.txt beside this file,
 * - the font: fnt.def, fnt.png and one image per glyph, f0.png .. f71.png, drawn from DejaVu Sans
 *   Condensed Bold (Debian package fonts-dejavu-core),
 * - placeholder art (one plain colour per image) and placeholder sounds (short MIDI files).
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class Make {

	/**
	 * A path relative to the working directory, so the tool has to run from the project root as
	 * the header says.
	 */
	static final File OUT = new File("src/main/resources");
	/**
	 * An absolute path: the font file has to be installed there, or Font.createFont stops the run
	 * before the font is written.
	 */
	static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf";

	// the character tables of C, in Str2Text's order
	static final String SYMBOLS = "#*.:?!;,'\"`-_+=/\\([{)]}<>%$@&|~^";
	static final String DIGITS = "0123456789";
	static final String ENG_UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	static final String LANG_UPPER = "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";
	/** The font has no Cyrillic glyphs: each Cyrillic letter is drawn with a Latin one. */
	static final String LANG_AS_LATIN = "ABVGDEEZZIIKLMNOPRSTUFHCCSS'Y'EUA";

	/**
	 * Glyph i draws GLYPHS.charAt(i): letters 0..25, symbols, the digits at 45..54, then '>' (55)
	 * and '<' (56), which close and open a picture tag in the texts, the other symbols, and the
	 * arrows, the last of them the name grid's delete cell.
	 */
	static final String GLYPHS = ENG_UPPER + "#*.:?!;,'\"`-_+=/\\([" + DIGITS + "><" + "{)]}%$@&|~^" + "©↑↓←";
	/**
	 * Also the last cell of the name grid, so it needs a glyph of its own; glyph() throws for any
	 * character not in GLYPHS.
	 */
	static final char DELETE = '←';

	public static void main(String[] args) throws Exception {
		// C relies on these positions, so editing GLYPHS must keep 72 glyphs with the digits at 45
		// and '>' and '<' at 55 and 56. Otherwise the run stops here, before any file is written.
		if (GLYPHS.length() != 72 || GLYPHS.indexOf('0') != 45 || GLYPHS.indexOf('>') != 55 || GLYPHS.indexOf('<') != 56)
			throw new IllegalStateException("glyph layout");
		// All output goes into OUT, so it is created first; the writes below fail if it cannot be.
		OUT.mkdirs();
		writeTexts("data.str", read("data.txt"));
		writeTexts("aaa.str", read("aaa.txt"));
		writeFont();
		writeImages();
		// The file name is the index in SOUNDS, so the order of SOUNDS fixes which sound id plays
		// which notes.
		for (int i = 0; i < SOUNDS.length; i++)
			Files.write(new File(OUT, i + ".mid").toPath(), midi(SOUNDS[i]));
	}

	// ---------------------------------------------------------------- texts

	static byte glyph(char c) {
		// Only ASCII letters are raised here; Cyrillic case is handled by the lookup below.
		if (c >= 'a' && c <= 'z') c = Character.toUpperCase(c);
		// Lowercase Cyrillic matches through its capital, so 'б' and 'Б' both end up as Latin 'B'.
		int k = LANG_UPPER.indexOf(Character.toUpperCase(c));
		// LANG_AS_LATIN runs parallel to LANG_UPPER, 33 letters each; a shorter string would throw
		// here for the letters past its end.
		if (k >= 0) c = LANG_AS_LATIN.charAt(k);
		int g = GLYPHS.indexOf(c);
		// Any character without a glyph stops the whole run, naming the character.
		if (g < 0) throw new IllegalArgumentException("no glyph for '" + c + "'");
		return (byte) g;
	}

	static byte[] encode(String s) {
		byte[] b = new byte[s.length()];
		for (int i = 0; i < b.length; i++) {
			char c = s.charAt(i);
			// Space, newline and tab become -1, -2 and -3, outside the glyph range 0..71, so they
			// need no glyph.
			b[i] = c == ' ' ? -1 : c == '\n' ? -2 : c == '\t' ? -3 : glyph(c);
		}
		return b;
	}

	/** Entries start with their index; "@name" entries are the tables C reads by position. */
	static List<byte[]> read(String name) throws IOException {
		List<byte[]> entries = new ArrayList<>();
		for (String line : Files.readAllLines(new File("res", name).toPath(), StandardCharsets.UTF_8)) {
			// Comment lines and blank lines take no index.
			if (line.startsWith("#") || line.isEmpty()) continue;
			int sp = line.indexOf(' ');
			// A line without a space is an entry with empty text; a line that does not start with
			// a number throws NumberFormatException.
			int idx = Integer.parseInt(sp < 0 ? line : line.substring(0, sp));
			// An entry's position in the file is its index, so indices must start at 0 and run
			// without gaps or repeats.
			if (idx != entries.size()) throw new IllegalStateException(name + ": entry " + idx + " out of order");
			// A literal backslash-n in the text file becomes a newline, written as -2.
			String text = sp < 0 ? "" : line.substring(sp + 1).replace("\\n", "\n");
			// The text after '@' names a table; an unknown name throws in table().
			entries.add(text.startsWith("@") ? table(text.substring(1)) : encode(text));
		}
		return entries;
	}

	static byte[] table(String name) {
		switch (name) {
		case "symbols": return encode(SYMBOLS);
		case "digits": return encode(DIGITS);
		case "eng_upper": return encode(ENG_UPPER);
		// These are the same bytes as eng_upper, because glyph() maps 'a'..'z' to capitals;
		// lang_lower likewise equals lang_upper.
		case "eng_lower": return encode(ENG_UPPER.toLowerCase());
		case "lang_upper": return encode(LANG_UPPER);
		case "lang_lower": return encode(LANG_UPPER.toLowerCase());
		case "name_grid": // 10 rows of 7: letters, digits, a space, the symbols, delete last
			// 26 + 10 + 1 + 32 + 1 = 70 cells; the space is written as -1, so that cell has no
			// glyph.
			return encode(ENG_UPPER + DIGITS + " " + SYMBOLS + DELETE);
		}
		throw new IllegalArgumentException(name);
	}

	static void writeTexts(String name, List<byte[]> entries) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(OUT, name)))) {
			// Layout: the entry count, then each entry as its length and its bytes. The shorts are
			// big-endian, as DataOutputStream writes them.
			out.writeShort(entries.size());
			for (byte[] e : entries) {
				out.writeShort(e.length);
				out.write(e);
			}
		}
	}

	// ---------------------------------------------------------------- font

	static final int HEIGHT = 8, TOP = 1, BOTTOM = 1, DX = -1, DY = 1, PER_ROW = 12, CELL = 10;

	static void writeFont() throws Exception {
		Font font = Font.createFont(Font.TRUETYPE_FONT, new File(FONT)).deriveFont(8.5f);
		// Rows are rounded up: (72 + 11) / 12 = 6 rows of HEIGHT, a sheet of 120 x 48.
		BufferedImage sheet = new BufferedImage(PER_ROW * CELL, (72 + PER_ROW - 1) / PER_ROW * HEIGHT, BufferedImage.TYPE_INT_ARGB);
		ByteArrayOutputStream def = new ByteArrayOutputStream();
		// After this header each glyph adds three bytes: its x and y on the sheet and its width.
		def.write(new byte[] { 72, 0, HEIGHT, TOP, BOTTOM, DX, DY });
		for (int i = 0; i < 72; i++) {
			BufferedImage g = drawGlyph(font, GLYPHS.charAt(i));
			ImageIO.write(g, "png", new File(OUT, "f" + i + ".png"));
			int x = i % PER_ROW * CELL, y = i / PER_ROW * HEIGHT;
			sheet.getGraphics().drawImage(g, x, y, null);
			// x reaches at most 11 * 10 = 110 and y at most 5 * 8 = 40, so both fit in a signed
			// byte. A glyph wider than CELL would reach into the next cell on the sheet.
			def.write(new byte[] { (byte) x, (byte) y, (byte) g.getWidth() });
		}
		ImageIO.write(sheet, "png", new File(OUT, "fnt.png"));
		Files.write(new File(OUT, "fnt.def").toPath(), def.toByteArray());
	}

	/**
	 * White on transparent, cut to the glyph's own width and one free column: C measures a text
	 * as the sum of these widths, so the spacing between glyphs is in them and DX takes back the
	 * pixel C adds after each glyph. C draws a glyph narrower than 7 one pixel to the left, so
	 * its free column is on the left, that of a wider one on the right. Capitals stand on the line
	 * HEIGHT - BOTTOM, and what reaches below the last row (as '_' does) is lifted into it.
	 */
	static BufferedImage drawGlyph(Font font, char c) {
		// Three cells wide and two high, so ink left of the pen position or below the baseline is
		// still captured.
		BufferedImage big = new BufferedImage(3 * CELL, 2 * HEIGHT, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = big.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setFont(font);
		g.setColor(Color.WHITE);
		// The baseline is at row HEIGHT - BOTTOM = 7, with the pen one CELL in from the left.
		g.drawString(String.valueOf(c), CELL, HEIGHT - BOTTOM);
		g.dispose();
		// If a character draws no ink, right stays -1 and w comes out negative, so getSubimage
		// throws.
		int left = big.getWidth(), right = -1, bottom = 0;
		for (int x = 0; x < big.getWidth(); x++)
			for (int y = 0; y < big.getHeight(); y++)
				if ((big.getRGB(x, y) >>> 24) > 40) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					bottom = Math.max(bottom, y);
				}
		// The ink width plus one free column; for example, ink from x 11 to 15 gives w = 6.
		int w = right - left + 2;
		// With w = 6 the cut starts at column 10, so the free column is on the left. Ink reaching
		// row 9, as '_' does, starts the window at row 2 and lifts the glyph two pixels. Anything
		// ending at row 7 or above keeps row 0.
		return big.getSubimage(w < 7 ? left - 1 : left, Math.max(0, bottom - HEIGHT + 1), w, HEIGHT);
	}

	// ---------------------------------------------------------------- placeholder art

	/** name, width, height: the image ids of C, the map, its houses and the two logos. */
	static final Object[][] IMAGES = {
		{ "0", 80, 14 }, { "1", 11, 100 }, { "2", 24, 10 }, { "3", 6, 7 }, { "4", 10, 10 },
		{ "5", 56, 52 }, { "6", 115, 140 }, { "7", 28, 16 }, { "8", 27, 13 }, { "9", 20, 4 },
		{ "10", 44, 52 }, { "11", 46, 51 }, { "12", 115, 140 }, { "13", 56, 52 }, { "14", 72, 30 },
		{ "15", 75, 15 }, { "16", 7, 36 }, { "17", 12, 14 }, { "18", 13, 24 }, { "19", 10, 40 },
		{ "20", 23, 66 }, { "21", 115, 40 }, { "22", 20, 30 }, { "23", 20, 20 },
		{ "map", 128, 140 }, { "houses", 80, 14 }, { "logo", 128, 172 }, { "intro", 128, 172 },
	};

	static void writeImages() throws IOException {
		for (int i = 0; i < IMAGES.length; i++) {
			int w = (Integer) IMAGES[i][1], h = (Integer) IMAGES[i][2];
			BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			// a different hue for every image, dark enough for the white text drawn near them
			g.setColor(Color.getHSBColor(i / (float) IMAGES.length, 0.6f, 0.45f + 0.3f * (i % 2)));
			g.fillRect(0, 0, w, h);
			g.dispose();
			ImageIO.write(img, "png", new File(OUT, IMAGES[i][0] + ".png"));
		}
	}

	// ---------------------------------------------------------------- placeholder sounds

	/** SOUND_WELL_DONE, SOUND_START, SOUND_LOST, SOUND_INTRO: the notes of each. */
	static final int[][] SOUNDS = {
		{ 60, 64, 67, 72 }, { 67, 72 }, { 67, 64, 60, 55 }, { 60, 62, 64, 65, 67 },
	};

	/** A Standard MIDI File of format 0: one track playing the notes one after another. */
	static byte[] midi(int[] notes) throws IOException {
		ByteArrayOutputStream track = new ByteArrayOutputStream();
		for (int n : notes) {
			track.write(new byte[] { 0, (byte) 0x90, (byte) n, 100 });      // note on at once
			// 0x81 0x40 is the variable-length delta 1 * 128 + 64 = 192. At 96 ticks per quarter
			// note, each note lasts two quarters.
			track.write(new byte[] { (byte) 0x81, 0x40, (byte) 0x80, (byte) n, 0 }); // off 192 ticks later
		}
		track.write(new byte[] { 0, (byte) 0xFF, 0x2F, 0 });                   // end of track
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(file);
		// The header chunk holds 6 bytes: format 0, one track, 96 ticks per quarter note.
		out.writeBytes("MThd");
		out.writeInt(6);
		out.writeShort(0);
		out.writeShort(1);
		out.writeShort(96);
		out.writeBytes("MTrk");
		// The track length has to precede its bytes, which is why the track is built in a buffer
		// of its own first.
		out.writeInt(track.size());
		track.writeTo(out);
		return file.toByteArray();
	}
}
