import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class C extends Canvas implements Runnable
{
	public static RecordStore rs;
	public static final char SYM_RANGE_FROM[] = { '0', 'A', 'a' };
	public static final char SYM_RANGE_TO[] =	{ '9', 'Z', 'z' };
	public static byte[][] _arrTexts;
	public static short _PARSING_CACHE,_TEXT_HEIHT_GLOBAL;
	public static byte _iFontHeight,_iFontTop,_iFontBottom,_iFontDX,_iFontDY;
	public static byte[] _arrFontSymOffsetX,_arrFontSymOffsetY,_arrFontSymW;
	public static Image _imgFont;
	 	
	/**
	 * Maps each char to its glyph index: space, newline and tab become -1, -2, -3; digits and
	 * Latin letters use _arrTexts[1..3]; Cyrillic lower and upper case use _arrTexts[5] and [4];
	 * listed punctuation uses _arrTexts[0]. Any other char stays 0.
	 */
	public static final byte[] Str2Text(String s){
		byte t[] = new byte[s.length()];
		boolean check;
		for (int j = 0; j < t.length; j++) { 
		final char c = s.charAt(j); 
		if (c == ' ') t[j] = -1;
		else if ( c=='\n' )t[j]= -2 ;
		else if ( c=='\t' )t[j]= -3 ;
		else {	check = false;for (int k = 0; k < SYM_RANGE_FROM.length; k++) {if (c >= SYM_RANGE_FROM[k] && c <= SYM_RANGE_TO[k]) {t[j] = _arrTexts[SYM_RANGE_TEXT[k]][c - SYM_RANGE_FROM[k]];	check = true;break;}}
		if (!check) {
		for (int k = 0; k < "абвгдеёжзийклмнопрстуфхцчшщъыьэюя".length(); k++) {
		if (c == "абвгдеёжзийклмнопрстуфхцчшщъыьэюя".charAt(k)) {
		check = true;t[j] = _arrTexts[5][k];	break;}}}
		if (!check) {for (int k = 0; k < "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ".length(); k++) {if (c == "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ".charAt(k)) {check = true;t[j] = _arrTexts[4][k];break;}}}
		if (!check) {for (int k = 0; k < "#*.:?!;,'\"`-_+=/\\([{)]}<>%$@&|~^".length(); k++) {if (c == "#*.:?!;,'\"`-_+=/\\([{)]}<>%$@&|~^".charAt(k)) {t[j] = _arrTexts[0][k];break;}}}		
		}}return t;}
	/**
	 * Negative indices are the control bytes and count as 3 pixels wide.
	 */
	protected static final int getTextByteWidth(byte idx, int type) {return (idx < 0) ? 3 : _arrFontSymW[idx];}
	protected static final int getTextWidth(byte b[], int type) {int w = 0;for (int i = 0; i < b.length; i++) {w += getTextByteWidth(b[i], type);}return w;	}
	public static final int[] renderText(Graphics g, int idx, int type,int x, int y, int anchor, int clip[]){return renderText(g, _arrTexts[idx], type, x, y, anchor, clip);}
	protected static final int[] renderText(Graphics g, byte b[], int type,int x, int y, int anchor, int clip[]) {
	try
	{if (b == null) return null;
	final int w = getTextWidth(b, type), h = _iFontHeight;
	x += getOriginX(w, anchor);y += getOriginY(h, anchor);
	int r[] = new int[] { x, y, x + w, y + h }, rr[],off=_iFontDX;
	byte _arrFontSymOffsetX[]=C._arrFontSymOffsetX,_arrFontSymOffsetY[]=C._arrFontSymOffsetY;
	for (int i = 0, bi, nw; i < b.length;) {bi = b[i]; nw = getTextByteWidth(b[i++], type);
	// Control bytes from -4 to -1 only advance x and draw nothing; unlike glyphs, they get no
	// extra spacing.
	if (bi <= -1 && bi >= -4 ) {x += nw;continue;}
	final byte sx = _arrFontSymOffsetX[bi];
	// Each glyph is clipped to its own cell and the caller's clip, so glyphs outside the clip are
	// skipped.
	rr = rc_intersection(clip, new int[] { x, y, x + nw, y + h } , null);
	// Glyphs narrower than 7 pixels are drawn one pixel to the left.
	if (!rc_empty(rr)) {setClip(g, rr);g.drawImage(fontImgs[bi], x - ((nw < 7) ? 1 : 0),y, 0);}
	// Glyphs advance by their width plus the font spacing plus one pixel, so the real run is wider
	// than the bounds in r.
	x += nw + off + 1;
	}
	return r;}catch(Exception e){e.printStackTrace();return new int[4];}
	}
	

	
	protected static final void renderSymbol(Graphics g, byte b, int type,  int x, int y, int anchor, int clip[]) {
		final int w = getTextByteWidth(b, type), h = _iFontHeight;
		final int r[] = new int[] { x += getOriginX(w, anchor), y += getOriginY(h, anchor),x+w,y+h};
		final byte _arrFontSymOffsetX[]=C._arrFontSymOffsetX,_arrFontSymOffsetY[]=C._arrFontSymOffsetY;
		final byte sx = _arrFontSymOffsetX[b];
		setClip(g,rc_intersection(clip, r, r));
		g.drawImage(fontImgs[b], x, y, 0);
	}
	public static final int getAnchorX(int w, int anchor) {return (((anchor& Graphics.HCENTER) != 0) ? -(w >>>1) : (((anchor & Graphics.RIGHT) != 0) ? -w : 0));}
	public static final int getAnchorY(int h, int anchor) {return (((anchor& Graphics.VCENTER) != 0) ? -(h >>> 1) : (((anchor & Graphics.BOTTOM) != 0) ? -h : 0));}
	public static final boolean rc_empty(int r[]) {return ((r[0] >= r[2]) || (r[1] >= r[3]));}
	public static final int[] rc_intersection(int a[], int b[], int r[]) {
		if (r == null) r = new int[4];
		r[0] = Math.max(a[0], b[0]);r[1] = Math.max(a[1], b[1]);
		r[2] = Math.min(a[2], b[2]);r[3] = Math.min(a[3], b[3]);
		return r;}
	public static final int[] rc_new_bounds(int x, int y, int w, int h) {return new int[] { x, y, x + w, y + h };}
	/**
	 * Loads once; the def file holds a symbol count, one skipped byte, five font metrics, then x,
	 * y and width per symbol.
	 */
	public static final void loadFonts() throws Exception {
			if (C._imgFont != null) return;
			C._imgFont = Image.createImage("/fnt.png");
			final DataInputStream dis = new DataInputStream(M._instance.getClass().getResourceAsStream("/fnt.def"));
			final byte SYMS_SIZE = dis.readByte(); dis.readByte();
			_iFontHeight = dis.readByte();_iFontTop = dis.readByte();_iFontBottom = dis.readByte();
			_iFontDX = dis.readByte();_iFontDY = dis.readByte();
			_arrFontSymOffsetX = new byte[SYMS_SIZE];_arrFontSymOffsetY = new byte[SYMS_SIZE];_arrFontSymW = new byte[SYMS_SIZE];
			for (int i = 0; i < SYMS_SIZE; i++) {_arrFontSymOffsetX[i] = dis.readByte();_arrFontSymOffsetY[i] = dis.readByte();_arrFontSymW[i] = dis.readByte();	}return;
		}
		
	public static final int getOriginX(int w, int anchor) {return (((anchor & Graphics.HCENTER) != 0) ? -(w >>> 1) : (((anchor & Graphics.RIGHT) != 0) ? -w : 0));}
	public static final int getOriginY(int h, int anchor) {return (((anchor & Graphics.VCENTER) != 0) ? -(h >>>1) : (((anchor & Graphics.BOTTOM) != 0) ? -h : 0));}
	
	public static final void setClip(Graphics g, int r[]) {g.setClip(r[0], r[1], r[2] - r[0], r[3] - r[1]);}
	public static final int[] getClip(final Graphics g) {return rc_new_bounds(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());}
	protected static final void _renderImg(Graphics g, int imageID, int x, int y, int anchor, int[] clip) {
		if (imageID==-1) return;
		final Image img = _getImg(imageID);
		x+= getOriginX(img.getWidth(), anchor);y += getOriginY(img.getHeight(), anchor);
		setClip(g,clip);g.clipRect(x, y, img.getWidth(), img.getHeight());
		// Returns when the clip left after intersecting with the image is empty.
		if ((g.getClipWidth() | g.getClipWidth()) <= 0) return;
		g.drawImage(img, x, y, 0);
	}

	protected static final void _renderSubImg(Graphics g, int idx, int x, int y, int anchor, int[] clip) {
		if (idx==-1) return;
		// Indices from 1000 up select DATA_SUBIMGS rows: image id, source x and y, width, height.
		final short cfg[] = DATA_SUBIMGS[idx - 1000];_renderSubImg(g, idx, x + getOriginX(cfg[3], anchor), y + getOriginY(cfg[4], anchor), clip);
	}

	protected static void _renderSubImg(Graphics g, int idx, int x, int y, int[] clip) {
		if (idx==-1) return;
		final short[] cfg = DATA_SUBIMGS[idx - 1000];final Image img = _getImg(cfg[0]);
		setClip(g,clip);g.clipRect(x, y, cfg[3], cfg[4]);if ((g.getClipWidth() | g.getClipWidth()) <= 0) return;
		// The whole image is drawn shifted so that only the clipped source rectangle shows.
		g.drawImage(img, x -cfg[1], y -cfg[2], 0);
	}
	protected static final synchronized Image _getImg(int img_id) {
		// Images are loaded on first use after a collection, to free memory before decoding.
		if (__arrImgs[img_id] == null) {System.gc();__arrImgs[img_id] = createImage(Integer.toString(img_id));}
		return __arrImgs[img_id];
	}

	public static final void renderImage(final Graphics g, int idx, int x, int y, int anchor, int[] clip) {
		// Indices 0 to 999 are whole images; everything else, including -1, goes to the sub-image
		// path.
		if (idx>=0&&idx<1000)C._renderImg(g, idx, x, y, anchor, clip);else
		 C._renderSubImg(g, idx, x, y, anchor, clip);
	}

	public static final void loadPictures(byte[] idx){for(byte i=0;i<idx.length;i++) C._getImg(idx[i]);}
	public static final void unloadPictures(byte[] idx){for(byte i=0;i<idx.length;i++) if (__arrImgs[idx[i]]!=null)__arrImgs[idx[i]]=null;System.gc();}
	
	/////// special routines////
	public static final byte[] bytesCopy(final byte from[],int t1,int t2){byte b[]=new byte[(byte)(t2-t1)];for(byte i=0;i<b.length;i++)b[i]=from[t1+i];return b;}
	/**
	 * The length is cast to byte, so spans over 127 wrap and can go negative.
	 */
	public static final short[] bytesCopy(final short from[],int t1,int t2){short c[]=new short[(byte)(t2-t1)];for(byte i=0;i<c.length;i++)c[i]=from[t1+i];return c;}

	public static final byte[][] parseGameHelpText(int index,int W){
	return parseGameHelpText(_arrTexts[index],W);
	}
	public static final byte[][] parseGameHelpText(byte text[],int W) {
			// The buffer size is a length estimate; more than length/10 + 101 lines overflows it.
			final byte[][] ary = new byte[(text.length / 10)+1 + 100][];
			short current_begin = 0, end = 0,p=0;
			final short textLen = (short) text.length;
			for (short i = 0; i < textLen; i++) {
			// A byte of -2 is a line break from Str2Text and always closes the current line.
			if (text[i] == -2) {
					// если после последнего эндоффсета идет слово, которое должно быть на другой строке
					if (getTextWidth(bytesCopy(text, end, i), 3) > W) {
							ary[p++] = bytesCopy(text, end, current_begin);
							ary[p++] = bytesCopy(text, (short) (current_begin + 1), i);
					} else
							// иначе закидываем кусок текста в сет
							ary[p++] = bytesCopy(text, end, i);
					// Byte -1 is a space; current_begin marks the last space, the only point where
					// a line is split.
					end = current_begin = (short) (i + 1);
			}

			else if (text[i] == -1) {
					// When the text up to this space overflows W, the line is cut at the previous
					// space and the next line starts after it.
					if (getTextWidth(bytesCopy(text, end, i), 3) > W) {
							ary[p++] = bytesCopy(text, end, current_begin);
							end = (short) (current_begin + 1);

					}
					current_begin = i;
			}
			// тег вида 8dddd7: четыре цифры кода между маркерами
			else if ((text[i] == '8') && (text[i + 5] == '7')) {
					//если длина текущего предложения больше чем ширина экрана
					if (getTextWidth(bytesCopy(text, end, i), 3) > W) {
							//закидываем перед предложением с тегом
							if (current_begin - end > 0) ary[p++] = bytesCopy(text, end, current_begin);
							//значит в предложении перед тегом, было слово, которое нельзя было включать в строку.
							//- пишем его на новое место
							ary[p++] = bytesCopy(text, (short) (current_begin + 1), i);
					} else 	ary[p++] = bytesCopy(text, end, i);
									// Each code byte is taken as a digit by subtracting 45 and
									// weighted by place; e.g. bytes giving digits 1,2,3,4 yield
									// code 1234.
									int code = (text[i+4]-45) + (text[i+3]-45) * 10 +(text[i+2]-45) * 100 + (text[i+1]-45) * 1000;
									byte temp, rest;
									if(code<1000)
									{
										temp=0;
										rest=(byte)code;
									}
									else
									{
										// Codes of 1000 or more are split into code/10 and the
										// last digit, so 1234 gives temp 123 and rest 4; temp is
										// cast to byte, so values above 127 wrap.
										temp=(byte)(code/10);
										rest=(byte)(code-temp*10);
									}
									// The tag becomes its own line starting with '}', followed by
									// the two code bytes.
									ary[p++] = new byte[] { (byte) '}', temp, rest };
							// Both markers move past the six tag bytes; with the loop's own
							// increment, i = i + 5 resumes scanning right after the tag.
							end = current_begin = (short) (i + 6);
							i = (short) (i + 5);
			}}
		
			// The tail after the last break is wrapped the same way as a line ending in -2.
			if (getTextWidth(bytesCopy(text, end, textLen), 3) > W) {
				ary[p++] = bytesCopy(text, end, current_begin);
				ary[p++] = bytesCopy(text, (short) (current_begin + 1), textLen);
			} else 
				ary[p++] = bytesCopy(text, end, textLen);
			final byte[][] r = new byte[p][];
			for (byte i = 0; i < r.length; i++) r[i] = ary[i];
			// Total height is lines times font height; _PARSING_CACHE is how far that exceeds 140,
			// floored at 0, e.g. 20 lines at height 9 give 180 and 40.
			_TEXT_HEIHT_GLOBAL = (short) (r.length * _iFontHeight);
			_PARSING_CACHE = (short) (_TEXT_HEIHT_GLOBAL - 140);
			_PARSING_CACHE = (_PARSING_CACHE < 0) ? 0 : _PARSING_CACHE;
			return r;
		}

	public final static void resetClip(Graphics g) {g.setClip(0,0,128,172);}

		public static final Image createImage(String path) {
			try {return Image.createImage("/" + path + ".png");} catch (IOException e) {e.printStackTrace();return null;}
		}

  public static final byte[] getCurrentMatter(boolean[] n) {
   // Holds at most 22 set flags; more throws.
   byte z[] = new byte[22];
   byte x = 0;
   for (byte i = 0; i < n.length; i++) {
    if (n[i]) {
     z[x++] = i;
    }
   }
   byte b[] = new byte[x];
   for (byte i = 0; i < b.length; i++) {
    b[i] = z[i];
   }
   return b;
  }

	public static final byte[][] parsePizzaText(int id) {
		byte[] text = _arrTexts[36];
		short[] l = _PIZ_INGR[id];
		int size = l.length;
		for (int i = 0; i < size; i++) {
			short ing = l[i];
			byte b[] = _arrTexts[ing + 52];
			short value = _INGR_QUAN[id][i];
			// Appends each ingredient name, a space and its quantity, with ", " between entries
			// but not after the last.
			text = addArrays(text,addArrays(b,Str2Text(" " + Integer.toString(value) + ((i < size - 1) ? ", " : ""))));
		}
		return parseGameHelpText(text,126);
	}
	public static final byte[] addArrays(byte[] a,byte[] b){
		int a_len=a.length,b_len=b.length;
		byte[] c = new byte[a_len+b_len];
		for(int i=0;i<a_len;i++) c[i]=a[i];
		for(int i=0;i<b_len;i++) c[a_len+i]=b[i];
		return c;
	}
	/**
	 * Returns true only if the store exists and record 1 can be read; it always leaves the store
	 * closed.
	 */
	public static final boolean hasRS(String name) {
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}

		try {
			rs = RecordStore.openRecordStore(name, false);

			ByteArrayInputStream bais = new ByteArrayInputStream(rs
					.getRecord(1));
			rs.closeRecordStore();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}
	protected static final Image[] __arrImgs = new Image[24];

	 public static void deleteRS(String name){try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}

		try {
			// hasRS opens and closes the store, so deletion only runs when no handle is open.
			if (hasRS(name))
				RecordStore.deleteRecordStore(name);
		} catch (RecordStoreException ex) {
		 ex.printStackTrace();
		}

		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

  private static final void renderMenuBorder(Graphics g) {
   C.resetClip(g);
   g.setColor(0x000000);
   // The outline extends 12 pixels beyond the menu on each side, less the inset used below.
   int y1=MAIN_MENU_Y, y2=y1 + (MainMenu_iCount * MAIN_MENU_ITEM_H), contour = 12;
   g.drawLine(MAIN_MENU_X + MAIN_MENU_W + contour - 2 - 1, y1, MAIN_MENU_X + MAIN_MENU_W+ contour - 2 - 1, y2);
   g.drawLine(MAIN_MENU_X - contour + 2 + 1, y2, MAIN_MENU_X + MAIN_MENU_W + contour - 2 - 1, y2);
   g.setColor(0x92ABE0);   g.drawLine(MAIN_MENU_X - contour + 2, y1, MAIN_MENU_X - contour + 2, y2);
   g.drawLine(MAIN_MENU_X - contour + 2, y1, MAIN_MENU_X + MAIN_MENU_W + contour - 2 - 2, y1);}
  
  public static int MainMenu_iCount;
  public static int MAIN_MENU_X;
  public static int MAIN_MENU_Y;
  public static int MAIN_MENU_W;
  public static int MAIN_MENU_ITEM_H;
  public static final int SYM_RANGE_TEXT[] = { 1,2,3 };
  public static Image[] fontImgs = new Image[72] ;

	public static final void loadFont() { 
	    for (int i = 0; i < 72; i++) {
	    	try {
	    		fontImgs[i] = createImage("f"+i);
	    	}
	    	catch(Exception e) {
	    		//#mdebug true
	    		System.out.println(e.toString());
	    		//#enddebug
	    	}
	    }
	}	
}
