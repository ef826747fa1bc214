import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class C extends Canvas implements Runnable
{
	private static int[] _Results = new int[20];
	private static byte[][] _ResultNames = new byte[10][0];
	private static byte _byMax;
	private static short _shQuantityToBuy;
	public static boolean[] _Advertisement;
	public static boolean[] _IconsProblems;
	public static byte _byLevel;
	private static int _iStatusBarRedraw;
	private static short _shActiveCell;
	private static short _shActivePlusMinus;
	private static short _shActiveOffset;
	private static short _shMaxCells;
	private static boolean _bActiveTab;
	private static boolean _bGameType = true;
	private static boolean _bAcceptChanged;
	private static boolean _bTabChanged;
	private static boolean _bPartRedraw;
	private static Vector _IndredientsVector1;
	private static short[] _DataArray1;
	private static short[] _DataArray2;
	public static short[] _IngredientsQuantity;
	public static short[] _GoodsPrice;
	public static short[] _GoodsQuantaty;
	public static short[] _PizzaPrices;
	private static Image _imgBuffer;
	public static Graphics _graphBuffer;
	public static boolean _bFullRedraw;
	public static int _iSubSceneIdLast;
	public static byte[][] _arrTexts;
	public static final int[] RC_SCR = { 0, 0, 128, 172 };
	public static final int[] rc_pizfull = { 0, 20, 128, 160 };
	public static final int[] rc_gametype = { 0, 12, 128, 160 };
	public static final byte[] _INGRIDIENTS_PRICES = { 1, 2, 3, 5, 6, 7, 1, 2, 6, 8, 1, 20, 6, 15, 18, 23, 30, 25, 19, 9,
		11, 15 };
	public static final short[] _ADVERTISEMENT_PRICE = { 30000, 20000, 15000, 12000, 10000, 9000, 7000, 5000, 3000, 2000 };
	public static final short[] _MISSIONS_ARRAY = { 166, 167, 168, 169, 170, 171, 172, 173, 174, 175 };

	/**
	 * A null array is written as a length byte of -1, which readShortArray turns back into null.
	 * The length is cast to byte, so only arrays of up to 127 entries round-trip; a longer one
	 * writes a wrapped or negative length.
	 */
	private static final void writeShortArray(DataOutputStream o, short[] value) throws IOException
	{
		if (value == null)
			o.writeByte(-1);
		else
		{
			byte l = (byte)value.length;
			o.writeByte(l);
			for (int i = 0; i < l; i++)
				o.writeShort(value[i]);
		}
	}
	
	/**
	 * Writes no length prefix, so the reader must pass the same len to readShortArray(i, len). len
	 * must not exceed value.length.
	 */
	public static final void writeShortArray(DataOutputStream o, short[] value, short len) throws IOException
	{
		for (int i = 0; i < len; i++)
			o.writeShort(value[i]);
	}
	
	/**
	 * Same length-byte format as writeShortArray, with -1 for null; every element must be a Short
	 * or the cast fails. More than 127 elements breaks the length byte.
	 */
	public static final void writeShortVector(DataOutputStream o, Vector value) throws IOException
	{
		if (value == null)
			o.writeByte(-1);
		else
		{
			byte l = (byte)value.size();
			o.writeByte(l);
			for (int i = 0; i < l; i++)
				o.writeShort(((Short)value.elementAt(i)).shortValue());
		}
	}

	
	/**
	 * No length is written; readBooleanArray must be called with the same len.
	 */
	private static final void writeBooleanArray(DataOutputStream o, boolean[] value, short len) throws IOException
	{
		for (int i = 0; i < len; i++)
			o.writeBoolean(value[i]);
	}
	
	/**
	 * Reads the format of writeShortArray: a negative length byte yields null, zero yields an
	 * empty array, otherwise that many shorts follow.
	 */
	private static final short[] readShortArray(DataInputStream i) throws IOException
	{
		short[] temp = null;
		
		byte l = i.readByte();
		if (l >= 0)
		{
			temp = new short[l];
			for (int j = 0; j < l; j++)
				temp[j] = i.readShort();
		}
		return temp;
	}
	
	public static final short[] readShortArray(DataInputStream i, short len) throws IOException
	{
		short[] temp = new short[len];
		
		for (int j = 0; j < len; j++)
			temp[j] = i.readShort();
		return temp;
	}
	
	/**
	 * Appends to storage rather than replacing it, so the caller must clear the vector first or
	 * old entries stay in front of the loaded ones. A -1 length adds nothing.
	 */
	public static final void readeShortVector(DataInputStream i, Vector storage) throws IOException
	{
		byte l = i.readByte();
		if (l >= 0)
			for (int j = 0; j < l; j++)
				storage.addElement(new Short(i.readShort()));
	}
	
	private static final boolean[] readBooleanArray(DataInputStream i, short len) throws IOException
	{
		boolean[] temp = new boolean[len];
		for (int j = 0; j < len; j++)
			temp[j] = i.readBoolean();
		return temp;
	}
	private static final void plusMinus_init()
	{
		_shQuantityToBuy = _DataArray2[_shActiveCell];
	}

	private static final void plusMinus_render(Graphics g)
	{
		int y;
		int x;
		short price;
		int mes1;
	
		if (_bFullRedraw)
		{
			setClip(g, rc_pizfull);
			
			// ============ I. rivna v4orna oblast ==========
			// zapylva dalna chast
			g.setColor(0x9353a6);
			g.fillRect(rc_pizfull[0], rc_pizfull[1], rc_pizfull[2] - rc_pizfull[0], rc_pizfull[3] - rc_pizfull[1]);
								
			g.setColor(0x642676);
			g.fillRect(rc_pizfull[0] + 5, rc_pizfull[1] + 5, rc_pizfull[2] - rc_pizfull[0] - 10, _iFontHeight);
			g.setColor(0x0);
			g.drawLine(rc_pizfull[0] + 6, rc_pizfull[1] + 5 + _iFontHeight, rc_pizfull[2] - 5, rc_pizfull[1] + 5 + _iFontHeight);
			g.drawLine(rc_pizfull[2] - 5, rc_pizfull[1] + 5, rc_pizfull[2] - 5, rc_pizfull[1] + 5 + _iFontHeight);
			
			y = 5 + _iFontHeight;
			y += 15;
			
			// ============ II. razstoqnie mejdu pyrvata i vtorata chasti ==========
			// zapylva pyrviq red ot vtorata4na
			g.setColor(0x642676);
			g.fillRect(rc_pizfull[0] + 15, y + rc_pizfull[1], rc_pizfull[2] - rc_pizfull[0] - 30, _iFontHeight);
			g.setColor(0x0);
			g.drawLine(rc_pizfull[0] + 16, rc_pizfull[1] + y + _iFontHeight, rc_pizfull[2] - 15, rc_pizfull[1] + y + _iFontHeight);
			g.drawLine(rc_pizfull[2] - 15, rc_pizfull[1] + y, rc_pizfull[2] - 15, rc_pizfull[1] + y + _iFontHeight);
			y += _iFontHeight + 1;
			
			// =============== CommandBar ========================
			CommandBar_render(g);

			// ============ III. vtoriq red ot vtorata chas ==========
			if (_shMaxCells >= 0)
			{
				int mes6;
				if (_iSubSceneIdLast == 24)
				{
					mes1 = 209;
					// The item ids in _DataArray1 are offset: ingredients start at 52, goods at
					// 74, pizzas at 42, so subtracting gives the index into the price tables. The
					// same offsets are used in changeQuantity and must stay in step.
					price = _INGRIDIENTS_PRICES[_DataArray1[_shActiveCell] - 52];
					mes6 = 88;
					
				}
				else if (_iSubSceneIdLast != 22)
				{
					mes1 = 209;
					price = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
					mes6 = 88;
				}
				else
				{
					mes1 = 37;
					if (_bActiveTab)
					{
						price = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
					}
					else
					{
						price = _PIZZAS_PRICES[_DataArray1[_shActiveCell] - 42];
					}
					mes6 = 210;
				}
	
				// zapylva zadniq red ot vtorata chasti
				renderText(g, mes1, 3, rc_pizfull[0] + 7, rc_pizfull[1] + 5, 0, rc_pizfull);
				// The price is right-aligned at x 121, just past the right edge of the 128-wide
				// area.
				renderText(g, Str2Text(Integer.toString(price)), 3, 118 + 3, rc_pizfull[1] + 5, 8, rc_pizfull);

				renderText(g, mes6, 3, 64, rc_pizfull[1] + 5 + _iFontHeight + 15, 1, rc_pizfull);
			}
			_bFullRedraw = false;
			_bPartRedraw = true;
		}
		
		if (_bPartRedraw)
		{
			StatusBar_render(g);
			
			setClip(g, rc_pizfull);
			
			// ============ II. razstoqnie mejdu pyrvata i vtorata chasti ==========
			y = 5 + _iFontHeight + 15 + (_iFontHeight + 1); 
			
		
			// zapylva pyrviq red v kvadrata
			g.setColor(0x642676);
			g.fillRect(rc_pizfull[0] + 15, rc_pizfull[1] + y, rc_pizfull[2] - rc_pizfull[0] - 30, _iFontHeight);
			g.setColor(0x0);
			g.drawLine(rc_pizfull[0] + 16, rc_pizfull[1] + y + _iFontHeight, rc_pizfull[2] - 15, rc_pizfull[1] + y + _iFontHeight);
			g.drawLine(rc_pizfull[2] - 15, rc_pizfull[1] + y, rc_pizfull[2] - 15, rc_pizfull[1] + y + _iFontHeight);

			// rendira chislo text
			renderText(g, Str2Text(Integer.toString(_shQuantityToBuy)), 3, 64, y + rc_pizfull[1], 1, rc_pizfull);
						
			// =============== 4etirite stranichni buton-a ========================
			y +=  _iFontHeight + 5;
			
			// zapylvame dalniq plan
			setClip(g, rc_pizfull);
			
			g.setColor(0x9353a6);
			g.fillRect(rc_pizfull[0], rc_pizfull[1] + y + 10, rc_pizfull[2] - rc_pizfull[0], 13);
			
			x = rc_pizfull[0] + 18;
			// Four buttons 27 pixels apart starting at x 18; the selection marker below uses the
			// same 27-pixel step and must stay aligned with it.
			for (int i = 0; i < 4; i++)
			{
				_renderSubImg(g, 1107 + i, x, rc_pizfull[1] + y, 0, rc_pizfull);
				x += 27;
			}
	
			// nanasia chelnvAt button spored _shActivePlusMinus
			_renderImg(g, 3, rc_pizfull[0] + _shActivePlusMinus * 27 + 18 + 10 - 3, rc_pizfull[1] + y + 10 - 2, 0, rc_pizfull);
	
			_bPartRedraw = false;
		}
	}

	private static final void changeQuantity()
	{
		int kolko = 0;
	
		if (_DataArray2 != null && _DataArray2.length > _shActiveCell)
		{
			short max = 32000;
			// Room left before the 32000 cap, so a positive step can never push the stock past it.
			// Stays 0 when there is no valid row, which also blocks any increase.
			kolko = max - _DataArray2[_shActiveCell];
	
			if (kolko < 0)
				kolko = 0;
		}
		
		int billingCents = 0;
		// Maps the four on-screen buttons, left to right, to +10, +1, -1 and -10. Any other index
		// leaves the step at 0.
		switch (_shActivePlusMinus)
		{
		case 0:
			billingCents = 10;
			break;
		case 1:
			billingCents = 1;
			break;
		case 2:
			billingCents = -1;
			break;
		case 3:
			billingCents = -10;
			break;
		}

		int index;
	
		switch (_iSubSceneIdLast)
		{
		case 24:
		{
			if (_bActiveTab)
			{
				// In the ingredient screen one step is a hundred units: button 0 asks for 1000,
				// button 3 for -1000, capped by kolko before increaseShirt.
				int allStocks = 100 * billingCents; 
				index = _DataArray1[_shActiveCell] - 52;
				if (allStocks > 0)
					_shQuantityToBuy += increaseShirt(_INGRIDIENTS_PRICES[index], _IngredientsQuantity[index], Math.min(kolko, allStocks));
				else
					_shQuantityToBuy -= discreaseShirt(_INGRIDIENTS_PRICES[index], _IngredientsQuantity[index], Math.abs(allStocks));

				_bAcceptChanged = true;
				_bPartRedraw = true;
			}
			break;
		}
		case 25:
		{
			if (_bActiveTab)
			{
				// Goods move ten units per step, so button 0 asks for 100 and button 1 for 10.
				int supplyUnits = 10 * billingCents;
				index = _DataArray1[_shActiveCell] - 74;
								
				if (supplyUnits > 0)
					_shQuantityToBuy += increaseShirt(_GOODS_PRICES[index], _GoodsQuantaty[index], Math.min(kolko, supplyUnits));
				else
					_shQuantityToBuy -= discreaseShirt(_GOODS_PRICES[index], _GoodsQuantaty[index], Math.abs(supplyUnits));

				_bAcceptChanged = true;
				_bPartRedraw = true;
			}
			break;
		}
		case 22:
		{
			// dali tabA e za goods ili za pizzi
			short price;
	
			if (_bActiveTab)
				price = _GOODS_PRICES[_DataArray1[_shActiveCell] - 74];
			else
				price = _PIZZAS_PRICES[_DataArray1[_shActiveCell] - 42];

			// In the price screen the value cannot go below the base price of the item; a step
			// that would drop under it snaps to the base price instead. For a base of 37 and a
			// current 40, pressing -10 sets 37.
			if (billingCents + _shQuantityToBuy < price)
				_shQuantityToBuy = price;
			else
				_shQuantityToBuy += billingCents;

			if (_shQuantityToBuy > 32000)
				_shQuantityToBuy = 32000;
	
			// Flags part of the status bar for redraw, since the price shown there has changed.
			_iStatusBarRedraw = _iStatusBarRedraw | 0x08;
	
			_bAcceptChanged = true;
			_bPartRedraw = true;
			break;
		}
		}
	}
	private static final void Advertisement_init()
	{
		short[] keys;
		short[] values = null;
		short[] test1;
	
		int i;
		int count = 0;
	
		// At level n the last n+1 of the ten advertisements are offered, indices 9-n to 9.
		// _byLevel above 9 would make the start index negative.
		keys = new short[_byLevel + 1];
	
		// The active tab lists owned advertisements without prices; the other lists unowned ones
		// with their price, keys and values kept at matching positions.
		if (_bActiveTab)
		{
			for (i = 9 - _byLevel; i < 10; i++)
				if (_Advertisement[i])
					keys[count++] = (short)(211 + i);
		} else
		{
			test1 = new short[_byLevel + 1];
	
			for (i = 9 - _byLevel; i < 10; i++)
				if (!_Advertisement[i])
				{
					keys[count] = (short)(211 + i);
					test1[count++] = _ADVERTISEMENT_PRICE[i];
				}

			values = bytesCopy(test1, 0, count);
		}
		
		keys = bytesCopy(keys, 0, count);
		
		// copiranje na dannite ot masiva v [short] masiv
		copyData(keys, values);
	
		// reset the selection
		_shMaxCells = (short)(count - 1);
		_shActiveCell = 0;
		_shActiveOffset = 0;
	}

	private static final void Advertisement_update()
	{
		if (_bTabChanged)
		{
			Advertisement_init();
			_bTabChanged = false;
			_bFullRedraw = true;
		}
	
		TwoWindowsTwoColumnsStructure_update();
	}
	
	private static final void Advertisement_render(Graphics g)
	{
		TwoWindowsTwoColumnsStructure_render(g);
	}
	
	public static final short _PIZZAS_PRICES[] = { 37, 71, 127, 104, 76,
		111, 152, 148, 143, 188 };

	public static final short _GOODS_PRICES[] = { 12, 15, 25, 29, 60, 80,
		49, 11, 14, 15, 25, 21 };

	private static final void checkAllNeededProblems(int sceneNum)
	{
		int i, j;
		byte currentPizza;

		switch (sceneNum)
		{
		case 24:
		{
			// not enough ingredients for a pizza of the level
			_IconsProblems[2] = false;
			// Stops at the first pizza of the level lacking an ingredient; a non-empty
			// _IndredientsVector1 also raises the flag.
			for (currentPizza = 0; currentPizza < _PIZ_PER_LEVEL[C._byLevel].length; currentPizza++)
			{
				i = _PIZ_PER_LEVEL[C._byLevel][currentPizza];
				for (j = 0; j < _PIZ_INGR[i].length; j++)
				{
					if (_INGR_QUAN[i][j] > _IngredientsQuantity[_PIZ_INGR[i][j]])
					{
						_IconsProblems[2] = true;
						return;
					}
				}
			}
			if (_IndredientsVector1.size() > 0)
				_IconsProblems[2] = true;
			break;
		}
		case 25:
		{
			_IconsProblems[3] = false;
			for (j = 0; j < 12; j++)
			{
				// A goods item with a selling price set but no stock raises the problem icon.
				if (_GoodsPrice[j] > 0 && _GoodsQuantaty[j] <= 0)
				{
					_IconsProblems[3] = true;
					return;
				}
			}
			break;
		}
		case 22:
		{
			// a selling price not above the base price
			_IconsProblems[0] = false;
			// A price of zero means not sold and is ignored; any price at or below the base price
			// raises the flag. The goods loop only breaks, so pizzas are still checked.
			for (j = 0; j < 12; j++)
			{
				if (_GoodsPrice[j] > 0 && _GoodsPrice[j] <= _GOODS_PRICES[j])
				{
					_IconsProblems[0] = true;
					break;
				}
			}

			for (j = 0; j < 10; j++)
			{
				if (_PizzaPrices[j] > 0 && _PizzaPrices[j] <= _PIZZAS_PRICES[j])
				{
					_IconsProblems[0] = true;
					return;
				}
			}
			break;
		}
		case 31:
		{
			_IconsProblems[9] = false;
			for (j = 0; j < 5; j++)
			{
				if (_byMax > workersTypeCount(j))
				{
					_IconsProblems[9] = true;
					return;
				}
			}
			break;
		}
		}
	}
	
	private static final void GameType_render(Graphics g)
	{
		int color1, color2;
		int width;
		
		if (_bFullRedraw)
		{
			g.setColor(0x3859A9);
			g.fillRect(0, 0, 128, 172);
								
			Title_render(g, (short)162);
			Bottom_render(g, (short)35, (short)158);

			_bFullRedraw = false;
			_bPartRedraw = true;
		}
		
		if (_bPartRedraw)
		{
			setClip(g, rc_gametype);
	
			// clear background
			g.setColor(0x3859A9);
			g.fillRect(rc_gametype[0], rc_gametype[1], rc_gametype[2] - rc_gametype[0], rc_gametype[3] - rc_gametype[1]);
	
			int arrowy;
	
			if (_bGameType)
			{
				color1 = 0x2929A0;
				color2 = 0x5858B7; 
	
				// The marker sits beside whichever of the two options is selected; both are
				// centred around y 86.
				arrowy = 86 - _iFontHeight / 2 - 2;
			}
			else
			{
				color1 = 0x5858B7; 
				color2 = 0x2929A0;
	
				arrowy = 86 + (_iFontHeight * 3) / 2 - 2;
			}
	
			width = getTextWidth(_arrTexts[163], 3) + 4;
			setClip(g, rc_gametype);
			g.setColor(color1);
			g.fillRect(64 - width / 2, 86 - (_iFontHeight * 3) / 2, width, _iFontHeight);
			// zapylyavame checker box-a s pyrviq text
			renderText(g, 163, 3, 64, 86 - (_iFontHeight * 3) / 2, 1, rc_gametype);
	
			width = getTextWidth(_arrTexts[164], 3) + 4;
			setClip(g, rc_gametype);
			g.setColor(color2);
			g.fillRect(64 - width / 2, 86 + _iFontHeight / 2, width, _iFontHeight);
			// zapylyavame checker box-a s vtoriq text
			renderText(g, 164, 3, 64, 86 + _iFontHeight / 2, 1, rc_gametype);
	
			_renderImg(g, 3, 64, arrowy, 0, rc_gametype);
	
			_bPartRedraw = false;
		}
	}
	
	private static final void Missions_init()
	{
		if (_imgBuffer == null)
		{
			// The off-screen buffer is created once and reused; Missions_render draws the static
			// parts into it and copies it on each partial redraw.
			_imgBuffer = Image.createImage(128, 172);
			_graphBuffer = _imgBuffer.getGraphics();
		}
			
		if (_bGameType)
		{
			short[] array = new short[_Results.length];
	
			int lastResultsPtr = 0;
			// _Results holds pairs per mission, so only even indices are tested and the label is
			// 166 plus the pair offset. The list ends at the first zero entry.
			for (int i = 0; i < _Results.length; i+=2)
			{
				if (_Results[i] == 0)
					break;

				array[lastResultsPtr++] = (short)(166 + i);
			}

			// zapis kolko 6e izobrajavame
			array = bytesCopy(array, 0, lastResultsPtr);
			
			copyData(array, null);
			_shMaxCells = (short)(array.length - 1);
		} else
		{
			copyData(_MISSIONS_ARRAY, null);
			_shMaxCells = (short)(_MISSIONS_ARRAY.length - 1);
		}
	
		// nulirame
		_shActiveCell = 0;
		_shActiveOffset = 0;
	}
	
	private static final void Missions_update()
	{
		// selection moved above the visible page
		if ((_shActiveCell - _shActiveOffset) < 0 && _shActiveCell >= 0)
		{
			if (_shActiveCell == 0)
				_shActiveOffset = 0;
			else
			{
				_shActiveOffset -= 8;
				if (_shActiveOffset < 0)
					_shActiveOffset = 0;
			}
					
			_bFullRedraw = true;
		}
		
		// selection moved below the visible page
		if ((_shActiveCell - _shActiveOffset) >= 8)
		{
			if (_shActiveCell == _shMaxCells)
			{
				// On the last entry the page is aligned so the last row is at the bottom. With
				// fewer than 8 entries this offset would be negative.
				_shActiveOffset = (short)(_shMaxCells - 8 + 1);
			}
			else
			{
				_shActiveOffset += 8;
				if ((_shMaxCells - _shActiveOffset) < 7)
					_shActiveOffset = (short)(_shMaxCells - 8 + 1);
			}
					
			_bFullRedraw = true;
		}
	}
	private static final void Missions_render(Graphics g)
	{
		int i;
		int bcolor1;
			
		if (_bFullRedraw)
		{
			resetClip(_graphBuffer);
 
			// list background color
			if (_bGameType)
					bcolor1 = 0x27763A;
			else
					bcolor1 = 0x242EEE;
	
			Title_render(_graphBuffer, _bGameType == true ? (short)165 : (short)164);
			Bottom_render(_graphBuffer, (short)35, (short)33);
				
			// titlar chast
			_graphBuffer.setClip(0, 12, 128, 54);
			_graphBuffer.setColor(0x4348AE);
			_graphBuffer.fillRect(0, 12, 128, 54 );
									
			_graphBuffer.setClip(0, 66, 128, 96);
			_graphBuffer.setColor(0x0);
			_graphBuffer.drawRect(0, 66, 128, 96);
			
			_graphBuffer.setColor(bcolor1);
			_graphBuffer.fillRect(1, 67, 128 - 1 - 7, 96 - 1);
	
			// render 8 missions in the place of the list
			for (i = 0; i < 8 && i <= _shMaxCells; i++)
				MissionCell_render(_graphBuffer, _shActiveOffset, (short)i, false);

			// rendering na SCROLL BAR-a
			resetClip(_graphBuffer);
			_graphBuffer.setColor(0x4D80E8);
			_graphBuffer.fillRect(122, 66, 7 - 1, 96);
			_graphBuffer.setColor(0x0);
			_graphBuffer.drawRect(121, 66, 7, 96);
													
			// rendira gore i dolu strelkite v scroll bar-a
			_graphBuffer.drawLine(121, 66 + 7, 121 + 7, 66 + 7);
			_graphBuffer.drawLine(121, 66 + 96 - 7, 121 + 7, 66 + 96 - 7);
				
			// strelka nagore
			_renderSubImg(_graphBuffer, 1105, 122, 67, 0, RC_SCR);
			// strelka nadolu
			_renderSubImg(_graphBuffer, 1106, 122, 66 + 96, 32, RC_SCR);
						
			int offsetY = 12;
			
			// title-a pri tab-a dqsno
			short titlar[];
			
			if (_bGameType)
				titlar = new short[] { 203, 206, 204, 205 };
			else
				titlar = new short[] { 221, 222, 223, 224 };
							
			// rendirame informaciqta
			renderText(_graphBuffer, titlar[0], 3, 64, offsetY, 1, RC_SCR);
			
			// rendirane na ostanalite 3
			for (i = 1; i < 4; i++)
			{
				offsetY += _iFontHeight;
				renderText(_graphBuffer, titlar[i], 3, 2, offsetY, 4, RC_SCR);
			}
			_bFullRedraw = false;
			_bPartRedraw = true;
		}
		
		if (_bPartRedraw)
		{
			resetClip(g);
			g.drawImage(_imgBuffer, 0, 0, 0);
			
			int offsetY = 12 + _iFontHeight;
			
			if (_bGameType)
			{
				int mes1;
	
				// Index 2*cell is the first value of the result pair and 2*cell+1 the second; an
				// empty slot shows nothing.
				if (_Results[_shActiveCell * 2] > 0)
				{
					// purviq red
					renderText(g, _ResultNames[_shActiveCell], 3, 128 - 2, offsetY, 8, RC_SCR);
					// vtoriq
					offsetY += _iFontHeight;
					mes1 = _Results[_shActiveCell * 2];
					renderText(g, Str2Text(Integer.toString(mes1)), 3, 128 - 2, offsetY, 8, RC_SCR);
					
					// tretiq
					offsetY += _iFontHeight;
					mes1 = _Results[_shActiveCell * 2 + 1];
					renderText(g, Str2Text(Integer.toString(mes1)), 3, 128 - 2, offsetY, 8, RC_SCR);
				}
			} else
			{
				renderText(g, Str2Text(Integer.toString(GAME_CONDITION[_shActiveCell][0])), 3, 128 - 2, offsetY, 8, RC_SCR);
	
				offsetY += _iFontHeight;
				// The second condition value is stored scaled by 1000 and shown as a whole
				// percentage, e.g. 75000 shows as 75%.
				renderText(g, Str2Text(Integer.toString(GAME_CONDITION[_shActiveCell][1] / 1000) + "%"), 3, 128 - 2, offsetY, 8, RC_SCR);
					
				offsetY += _iFontHeight;
				renderText(g, Str2Text(Integer.toString(GAME_CONDITION[_shActiveCell][2])), 3, 128 - 2, offsetY, 8, RC_SCR);
			}
			if (_shMaxCells >= 0)
			{
				// selected cell
				i = _shActiveCell - _shActiveOffset;
				MissionCell_render(g, _shActiveOffset, (short)i, true);
	
				_bPartRedraw = false;
				
				// Row height is 12 pixels from y 66, matching MissionCell_render.
				_renderImg(g, 3, 101 + 2, 66 + i * 12 + 1 + 8 + 1 - 3, 0, RC_SCR);
				
				// rendirane na samiq scroll bar
				if (_shMaxCells > 0)
				{
					resetClip(g);
					g.setColor(0x0000FF);
					// The thumb moves over 71 pixels in proportion to the selection; _shMaxCells >
					// 0 is checked first to avoid dividing by zero.
					g.fillRect(128 - 7 + 1, 66 + 8 + 71 * _shActiveCell / _shMaxCells, 5, 10);
					
					// strelka nagore ako ne sme na pyrvata kletka
					if (_shActiveCell > 0)
						_renderSubImg(g, 1101, 122, 67, 0, RC_SCR);
	
					// strelka nadolu ako ne sme na poslednata kletka
					if (_shActiveCell < _shMaxCells)
						_renderSubImg(g, 1102, 122, 66 + 96, 32, RC_SCR);
				}
			}	// if (_shMaxCells >= 0)
		}	// _bPartRedraw
	}
	
	private static final void MissionCell_render(Graphics g, short offset, short myYRed, boolean selected)
	{
		int color1 = 0x0;
		int color2 = 0x0;
	
		if (_bGameType)
		{
			color1 = 0x4EB667;
			color2 = 0x6FDB88;
		}
		else
		{
			color1 = 0x01088D;
			color2 = 0x7379E9;
		}

		// text id of the cell
		short name = 0; 
		// myYRed is the row on screen; adding the page offset gives the entry index, which is also
		// shown one-based.
		name = _DataArray1[myYRed + offset];
	
		// take the coordinates of the cell
		int y1 = 66 + myYRed * 12 + 1;
		int y2 = y1 + 11;
	
		int y3 = y2 - y1 + 1;
	
		// clip so that you don't blur your rows
		if (selected)
		{
			// The selected clip extends one pixel above the row so the highlight line over it is
			// drawn; unselected rows clip to their own 12 pixels.
			g.setClip(0, y1 - 1, 128 - 6 - 1, y2 - y1 + 2);
	
			// zapylva propylniq fon
			g.setColor(color1);
			g.fillRect(1, y1, 128 - 6 - 1, y2 - y1);
	
			g.setColor(color2);
	
			// gorniq red
			g.drawLine(1, y1 - 1, 128 - 6 - 1 - 1, y1 - 1);
		} else
		{
			g.setClip(0, y1, 128 - 6 - 1, y3);
							
			g.setColor(color2);
		}
		g.drawLine(1, y2, 128 - 6 - 1 - 1, y2);
	
		// number of the cell, then its text
		renderText(g, Str2Text((Integer.toString(myYRed + offset + 1))), 3, 1 + _iFontHeight, y1, 8, RC_SCR);
	
		renderText(g, name, 3, 1 + _iFontHeight + 2, y1, 0, RC_SCR);
	}
	public static byte _iFontHeight;

}
