import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class C extends Canvas implements Runnable
{
	// ---------------------------------------------------------------------
	public static byte _byVisitors;
	public static byte _byTax;
	public static byte _byRivalAgression1;
	public static byte _byRivalAgression2;
	public static boolean _IconsProblems[];
	public static byte _byLevel;
	public static int _iRating;
	public static int _iRivalRatingFirst;
	public static int _iRivalRatingSecond;
	public static byte _byBuyKooficient;
	public static boolean _bDoorOpen;

	private static int _iStatusBarRedraw;
	public static byte _GameSpeed;

	public static boolean _bPizzaTab = false;

	public static byte _byWictory;
	public static byte _Difficulty = 1;

	public static int _Money;
	public static short[] _PizzasQuantity;
	public static short[] _GoodsPrice;
	public static short[] _GoodsQuantaty;
	public static short[] _PizzaPrices;
	public static boolean[] _Modernizated;

	public static Graphics _graphBuffer;
	public static int _iQuerySceneId;

	public static byte[] _PM_Masteries;
	public static Vector _Visitors;

	private static Vector _Trash;
	private static boolean _AutomatsUsed[];
	private static byte _VisShortPath[][];
	private static boolean _VisitorsNumbers[];
	public static int _Ticks;

	private static final byte _Tables[][] =
	{
			{
					1, 1
			}
			,
			{
					1, 3
			}
			,
			{
					3, 1
			}
			,
			{
					3, 3
			}
	};
	private static boolean _TablesUsed[][];
	private static boolean _TablesToServe[][];
	private static boolean _TablesToDeliver[];
	public static final short _PIZZAS_PRICES[] =
	{
			37, 71, 127, 104, 76, 111, 152, 148, 143, 188
	};
	public static final short _GOODS_PRICES[] =
	{
			12, 15, 25, 29, 60, 80, 49, 11, 14, 15, 25, 21
	};
	public static final boolean _GOODS_ALCOGOL[] =
	{
			false, false, false, false, true, true, true, false, false, false, false, false
	};
	public static final short AUTOMATS_PRICES[] =
	{
			8000, 5000, 6000, 7000
	};
	public static final boolean _WORKER_SEX[] =
	{
			true, true, true, true, true, true, true, false, true, true, true, true, true, true, false, false, false, false,
			false, false
	};

	/**
	 * генерира следващия посетител
	 * 
	 * @param kind
	 *        вид посетител
	 */
	public static final void generateNewVisitor(short kind)
	{
		if (_Visitors.size() < _byVisitors)
		{
			short[] v = new short[22];
			v[21] = kind;

			v[11] = 0;
			v[12] = 7;

			// seat at the table
			int seat = 0;
			// table number (1-based), or 100 + automat number
			int place = 100;
			// No trash is involved until there are more than 4 pieces, then the chance grows
			// quadratically: 5 pieces give 1 percent, 10 give 36 percent, 14 or more give at least
			// 100 percent.
			int trashChance = _Trash.size() - 4;
			trashChance = trashChance > 0 ? trashChance * trashChance : 0;

			int x;
			int y;
			if (trashChance > 0 && rnd(1, 100) <= trashChance)
			{
				// The cell at x 0, y 5 is excluded from the random pick, so a visitor is never
				// placed on that cell.
				do
				{
					x = rnd(0, 1);
					y = rnd(4, 5);
				} while (y == 5 && x == 0);
				v[20] = 30;
			}
			else if (rnd(1, 100) > 20)
			{
				if (!_Modernizated[6])
				{
					do
					{
						x = rnd(0, 1);
						y = rnd(4, 5);
					} while (y == 5 && x == 0);
					v[20] = 20;
				}
				else
				{
					// This loop never ends if every seat at every table is taken; only the first
					// three seats of a table are checked.
					do
						place = rnd(0, _Tables.length - 1);
					while (_TablesUsed[place][0] && _TablesUsed[place][1] && _TablesUsed[place][2]);
					do
						seat = rnd(0, 2);
					while (_TablesUsed[place][seat]);
					_TablesUsed[place][seat] = true;

					if (seat == 0)
					{
						x = _Tables[place][0] - 1;
						y = _Tables[place][1];
					}
					else if (seat == 1)
					{
						x = _Tables[place][0];
						y = _Tables[place][1] + 1;
					}
					else
					{
						x = _Tables[place][0] + 1;
						y = _Tables[place][1];
					}
				}
			}
			else
			{
				y = isFreeAutomat();

				if (y == -1)
				{
					x = 0;
					y = rnd(0, 4);
					v[20] = 20;
				}
				else
				{
					seat = 2;
					place += y + 1;

					// The flag is cleared while the machine is taken and set back to true when the
					// visitor finishes there, so true means free.
					_AutomatsUsed[y] = false;
					x = 0;
				}
			}

			// Tables are stored 1-based in v[19], so 0 can mean no table; machine places stay at
			// 100 plus the 1-based machine number.
			if (place < _Tables.length)
				place++;

			v[19] = (short) place;
			v[15] = (short) x;
			v[16] = (short) y;
			v[8] = (short) seat;
			v[0] = -13;
			v[1] = 80;
			v[4] = v[0];
			v[5] = v[1];

			short clientsNumber = 0;

			// Takes the lowest free visitor number. If all numbers are taken, 0 is reused; this
			// cannot happen while the visitor list is smaller than _byVisitors.
			for (short n = 0; n < _byVisitors; n++)
			{
				if (!_VisitorsNumbers[n])
				{
					_VisitorsNumbers[n] = true;
					clientsNumber = n;
					break;
				}
			}

			v[7] = clientsNumber;
			v[17] = 0;
			v[18] = 5;
			_Visitors.addElement(v);

			return;
		}
	}
	
	public static final void Visitors_update()
	{
		int index = 0;
		int size = _Visitors.size();

		// size is adjusted by hand when workers are added or entries are removed, so the loop does
		// not skip or repeat an entry.
		while (index < size)
		{
			short[] v = (short[]) _Visitors.elementAt(index);
			short vis_id = v[7];
			int update_result = 0;
			
			if (vis_id == 9)
			{
				update_result = Waiter_update(v);
 
				// After tick 12150 workers who leave are not replaced, and the door closes once
				// the last worker has left.
				if (update_result == 2 && _Ticks < 12150)
				{
					int type = workersTypeCount(1);

					if (type > 0)
					{
						int slave = chooseWorker(1);

						if (slave >= 0)
						{
							_Visitors.addElement(generateNewWaiter(_WORKER_SEX[slave] ? (short) 1022 : (short) 1074));
							size++;
						}
					}
				}
			}
			else if (vis_id == 10)
			{ 
				int type = 0;
				update_result = Cook_update(v);
  
				if (update_result == 2 && _Ticks < 12150)
				{
					type = workersTypeCount(0);

					if (type > 0)
					{
						int slave = chooseWorker(0);

						if (slave >= 0)
						{
							_Visitors.addElement(generateNewCook(_WORKER_SEX[slave] ? (short) 1022 : (short) 1074));
							size++;
						}
					}
				}
			}
			else if (vis_id == 11)
			{ 
				int type = 0;
				update_result = Scavenger_update(v);
				if (update_result == 2 && _Ticks < 12150)
				{
					type = workersTypeCount(3);
					if (type > 0)
					{
						int slave = chooseWorker(3);
						
						if (slave >= 0)
						{
							_Visitors.addElement(generateNewScavenger(_WORKER_SEX[slave] ? (short) 1022
									: (short) 1074));
							size++;
						}
					}
				}
			}

			if (update_result > 0)
			{
				if (update_result == 1)
				{
					index++;
					continue;
				}
				// The index is not advanced after a removal, because the next entry moves into the
				// current slot.
				_Visitors.removeElementAt(index);
				size--;
				if ((_bDoorOpen)
						&& (_Ticks >= 12150)
						&& (!isWorker(9))
						&& (!isWorker(10))
						&& (!isWorker(11)))
				{
					_bDoorOpen = false;
					if (_bPizzaTab)
					{
						Doo_render(_graphBuffer);
					}
				}
				continue;
			}
			else
			{
				if (v[20] >= 100)
				{
					// Values 100 to 125 form a counter that goes back to 0 after 26 ticks.
					v[20] = (short) (v[20] + 1);
					if (v[20] > 125)
					{
						v[20] = 0;
					}
				}
				if (v[6] > 0)
				{
					v[6] = (short) (v[6] - 1);
				}
				if (v[3] == 0)
				{
					_VisShortPath[vis_id] = getShortestPath((byte) v[17],
							(byte) v[18], v[15], v[16], v);
					v[3] = 1;
				}
				else if ((v[3] >= 2) && (v[3] <= 5))
				{
					// The walker has reached its current target point. The path holds x,y pairs,
					// so it advances two entries, and it may drop trash at the new cell.
					if ((v[0] == v[4]) && (v[1] == v[5]))
					{
						v[3] = 1;
						v[9] = (short) (v[9] + 2);
						if ((v[9] < _VisShortPath[vis_id].length) && (v[20] != 7)
								&& (v[20] != 30))
						{
							int t = generateTrashType();
							if (t >= 0)
							{
								_Trash.addElement(new short[]
								{
										(short) _VisShortPath[vis_id][v[9]],
										(short) _VisShortPath[vis_id][v[9] + 1], (short) t
								});
							}
						}
					}
					else
					{
						// While the walker is between points, v[2] alternates between 1 and 2.
						v[2] = (short) (v[2] + 1);
						if (v[2] > 2)
						{
							v[2] = 1;
						}
					}
				}
				
				if (v[3] == 1)
				{
					getNextCoordinates(v);
				}
				
				// the visitor has left: rating is recalculated from his mood
				if (v[3] == 111)
				{
					int gain = 0;
					int diff = _byRivalAgression1 + _byRivalAgression2 + _Difficulty;
					switch (v[20])
					{
					case 1:
						gain += 61;
						break;
					case 2:
						gain -= 10 * diff;
						break;
					case 3:
						gain -= 3 * diff;
						break;
					case 4:
						gain -= 5 * diff;
						break;
					case 5:
						gain -= 60 * diff;
						break;
					case 6:
						gain -= 80 * diff;
						break;
					case 7:
						gain -= 50 * diff;
						break;
					case 8:
						gain -= 15 * diff;
						break;
					default:
						break;
					}
					if ((_iRivalRatingFirst > 0) || (_iRivalRatingSecond > 0))
					{
						// Rounds half up for positive gains: a gain of 61 with a coefficient of 1
						// gives (61 + 1) / 2 = 31.
						int delta = ((gain * _byBuyKooficient) + 1) / 2;
						_iRating += delta;
						if ((_iRivalRatingFirst > 0) && (_iRivalRatingSecond <= 0))
						{
							_iRivalRatingFirst -= delta;
						}
						else if ((_iRivalRatingSecond > 0)
								&& (_iRivalRatingFirst <= 0))
						{
							_iRivalRatingSecond -= delta;
						}
						else if (rnd(1, 2) == 1)
						{
							_iRivalRatingFirst -= delta;
						}
						else
						{
							_iRivalRatingSecond -= delta;
						}
						// Falling below 10000 selects scene 12 and sets the end state to 3; later
						// checks in this block may still change the ratings.
						if (_iRating < 10000)
						{
							_iQuerySceneId = 12;
							_byWictory = 3;
						}
						if ((_iRivalRatingFirst > 0) && (_iRivalRatingFirst < 10000))
						{
							if (_iRivalRatingSecond <= 0)
							{
								_iRivalRatingFirst = 0;
								_iRating = 100000;
							}
							else
							{
								// A rival that drops below 10000 is removed. Its remaining rating
								// is split between the player and the other rival, and the odd
								// point goes to the other rival; with no other rival left, the
								// player's rating is set to 100000.
								int half = (_iRivalRatingFirst / 2);
								_iRivalRatingSecond += _iRivalRatingFirst - half;
								_iRivalRatingFirst = 0;
								_iRating += half;
							}
						}
						else if ((_iRivalRatingSecond > 0)
								&& (_iRivalRatingSecond < 10000))
						{
							if (_iRivalRatingFirst <= 0)
							{
								_iRivalRatingSecond = 0;
								_iRating = 100000;
							}
							else
							{
								int half = (_iRivalRatingSecond / 2);
								_iRivalRatingFirst += _iRivalRatingSecond - half;
								_iRivalRatingSecond = 0;
								_iRating += half;
							}
						}
					}
					// Called before the removal; the visitor number is freed only after the entry
					// leaves the list.
					C.generatenewStranger(v[21], 100, v[20]);
					_Visitors.removeElementAt(index);
					_VisitorsNumbers[vis_id] = false;
					size--;
					continue;
				}
				
				index++;
				if (v[3] == 3)
				{
					goingRight(v);
					goingDown(v);
				}
				else if (v[3] == 4)
				{
					goingRight(v);
					goingUp(v);
				}
				else if (v[3] == 2)
				{
					goingLeft(v);
					goingUp(v);
				}
				else if (v[3] == 5)
				{
					goingLeft(v);
					goingDown(v);
				}
				if ((v[3] >= 10) && (v[3] <= 15) && (v[6] <= 0))
				{
					if (v[3] == 10)
					{
						v[20] = 1;
					}
					else if (v[3] == 12)
					{
						v[20] = 4;
					}
					else if (v[3] == 11)
					{
						v[20] = 3;
					}
					else if (v[3] == 13)
					{
						v[20] = 2;
					}
					else if (v[3] == 15)
					{
						v[20] = 5;
					}
					else if (v[3] == 14)
					{
						v[20] = 6;
					}
					_TablesToServe[v[19] - 1][v[8]] = false;
					_TablesUsed[v[19] - 1][v[8]] = false;
					v[19] = 0;
					v[3] = 1;
					_VisShortPath[vis_id] = getShortestPath((byte) v[15], (byte) v[16],
							0, 5, v);

					// The screen offset is kept so that later targets are placed in the same spot
					// within a cell, using the same isometric mapping as getNextCoordinates.
					v[11] = (short) (v[0] - (57 + 14 * (_VisShortPath[vis_id][0]
							- _VisShortPath[vis_id][1])));
					v[12] = (short) (v[1] - (45 + 7 * (_VisShortPath[vis_id][1] + _VisShortPath[vis_id][0])));
				}
				if ((v[3] == 9) && (v[6] <= 0))
				{
					if (v[20] == 30)
					{
						v[20] = 7;
					}
					else
					if (v[20] == 20)
					{
						v[20] = 8;
					}
					else
							if (v[19] > 100)
							{
								// The machine is marked free again when this visitor leaves.
								_AutomatsUsed[v[19] - 101] = true;
								v[20] = 0;
							}
					else
					{
						v[20] = 8;
						_TablesToServe[v[19] - 1][v[8]] = false;
						_TablesUsed[v[19] - 1][v[8]] = false;
						v[19] = 0;
					}
					v[3] = 1;
					_VisShortPath[vis_id] = getShortestPath((byte) v[15], (byte) v[16],
							0, 5, v);
					v[11] = (short) (v[0] - (57 + 14 * (_VisShortPath[vis_id][0]
							- _VisShortPath[vis_id][1])));
					v[12] = (short) (v[1] - (45 + 7 * (_VisShortPath[vis_id][1] + _VisShortPath[vis_id][0])));
				}
			}
		}
	}
	
	private static final void getNextCoordinates(short[] v)
	{
		int n = v[9];
		short vis_id = v[7];
		// The end of the path has been reached; for customers, what they do next depends on their
		// target.
		if (v[9] == _VisShortPath[vis_id].length)
		{
			if (v[8] == 14)
			{
				v[3] = 21;
			}
			else if (vis_id < 9)
			{
				v[3] = 9;
				if (v[20] == 30)
				{
					v[6] = 2;
				}
				else
				if (v[19] > 100)
				{
					v[6] = 20;
					v[20] = 100;
					// Income from a machine grows in proportion to its price; a price of 5000 is
					// the unit, so a price of 8000 pays 1.6 times as much.
					_Money += _byBuyKooficient * _byTax
							* (rnd(1, 3)) * AUTOMATS_PRICES[v[19] - 101]
							/ 5000;
				}
				else if (v[20] == 20)
				{
					v[6] = 20;
				}
				else
				{
					v[6] = 250;
					_TablesToServe[v[19] - 1][v[8]] = true;
				}
			}
		}
		else if (v[9] + 2 == _VisShortPath[vis_id].length)
		{
			// A path that ends at the door cell (0, 5) means the visitor leaves; state 111 is
			// handled in Visitors_update.
			if ((v[15] == 0) && (v[16] == 5))
			{
				v[3] = 111;
				return;
			}
			if ((vis_id >= 9) && (v[20] != 9991))
			{
				if (vis_id < 10)
				{
					if (v[8] > 0)
					{
						if (v[8] == 22)
						{
							v[10] = 3;
						}
						else
						{
							v[10] = 1;
						}
					}
					// waiter takes the orders at the table
					if (v[8] == 20)
					{
						short table = v[19];
						boolean hasWantingClients = false;
						for (int i = 0; i < 3; i++)
						{
							if (_TablesToServe[table][i])
							{
								for (int j = 0; j < _Visitors.size(); j++)
								{
									short clie[] = (short[]) _Visitors.elementAt(j);
									// Only entries with a slot id below 9 are customers; slot ids
									// 9, 10 and 11 belong to the waiter, cook and scavenger, so
									// they are skipped here.
									if (clie[7] < 9)
									{
										int clientTable = clie[19] - 1;
										if ((clientTable == table) && (clie[3] == 9))
										{
											int ttt, k = _PIZ_PER_LEVEL[_byLevel].length;
											byte pid = _PIZ_PER_LEVEL[_byLevel][rnd(
													0, k - 1)];
											if (_PizzasQuantity[pid] <= 0)
											{
												clie[6] = 1;
												clie[3] = 9;
											}
											else
											{
												// Buy chance falls with the square of the price
												// ratio: at the base price 180 - 20 = 160 (always
												// buys), at twice the base 180 - 80 = 100 (always
												// buys), at three times 180 - 180 = 0 (never buys).
												ttt = _PIZZAS_PRICES[pid] * _PIZZAS_PRICES[pid];
												ttt = 180 - 20 * (_PizzaPrices[pid] * _PizzaPrices[pid])
														/ ttt;
												if (ttt < 99 && rnd(1, 100) >= ttt)
												{
													clie[6] = 1;
													clie[3] = 13;
												}
												else
												{
													clie[6] = 100;
													hasWantingClients = true;
													_TablesToDeliver[i] = true;
												}
											}
										}
									}
								}
							}
						}
						if (!hasWantingClients)
						{
							v[3] = 21;
						}
					}
					// waiter delivers the orders to the table
					else if (v[8] == 23)
					{
						short table = v[19];
						for (int j = 0; j < _Visitors.size(); j++)
						{
							short clie[] = (short[]) _Visitors.elementAt(j);
							short phase = clie[8];
							int clientTable = clie[19] - 1;
							if ((clie[7] < 9) && (clientTable == table)
									&& (phase < 3) && (_TablesToDeliver[phase])
									&& (clie[20] == 0))
							{
								_TablesToDeliver[phase] = false;
								_TablesToServe[clientTable][phase] = false;
								int pid, k;
								byte pc;
								k = _PIZ_PER_LEVEL[_byLevel].length;
								do
								{
									// Drawing from 0..k+1 and rejecting both ends gives a uniform
									// pick in 1..k; the index is shifted back by one when it is
									// used.
									pid = rnd(0, k + 1);
								} while ((pid == 0) || (pid == k + 1));
								pc = _PIZ_PER_LEVEL[_byLevel][pid - 1];
								if (_PizzasQuantity[pc] <= 0)
								{
									clie[3] = 12;
									clie[6] = 1;
								}
								else
								{
									k = _byBuyKooficient * rnd(1, (_PM_Masteries[2] + _PM_Masteries[3]) / 2);
									if (k > _PizzasQuantity[pc])
									{
										k = _PizzasQuantity[pc];
									}
									_PizzasQuantity[pc] -= k;
									_Money += _byTax * k * _PizzaPrices[pc]
											/ 100;
									boolean alco = false, fullEat = true;
									int lastOtherNumber = 0;
									// extra goods ordered along with the pizza
									while (rnd(1, 100) <= 80)
									{
										int count = _GOODS_PER_LEVEL[_byLevel].length;
										int other;
										// A repeat of the previous good is rejected, so the same
										// good is never ordered twice in a row; the pool needs at
										// least two goods or this loop never ends.
										do
										{
											other = rnd(0, count + 1);
										} while ((lastOtherNumber == other)
												|| (other == 0)
												|| (other == count + 1));
										lastOtherNumber = other;
										byte good = _GOODS_PER_LEVEL[_byLevel][other - 1];
										if (_GoodsQuantaty[good] <= 0)
										{
											if (_GoodsPrice[good] > 0)
											{
												if ((_Difficulty == 0)
														&& (!_IconsProblems[3]))
												{
													_iStatusBarRedraw |= 1;
													_GameSpeed = 0;
												}
												_IconsProblems[3] = true;
											}
											fullEat = false;
											break;
										}
										// Same square-of-ratio rule as for pizza, with a higher
										// base: at the base price 200 - 20 = 180, at three times
										// the base 200 - 180 = 20 percent.
										int chance = 200 - 20 * (_GoodsPrice[good] * _GoodsPrice[good])
												/ (_GOODS_PRICES[good] * _GOODS_PRICES[good]);
										if (rnd(1, 100) > chance)
										{
											break;
										}
										int amount = _byBuyKooficient * rnd(1, (_PM_Masteries[2] + _PM_Masteries[3]) / 4);
										if (amount >= _GoodsQuantaty[good])
										{
											amount = _GoodsQuantaty[good];
											_IconsProblems[3] = true;
										}
										_GoodsQuantaty[good] -= amount;
										_Money += _byTax * amount * _GoodsPrice[good] / 100;
										if (_GOODS_ALCOGOL[good])
										{
											alco = true;
										}
									}

									int m = workersTypeCount(0);
									// With m cooks, the chance of case 14 is 5 percent minus the
									// summed mastery divided by m; for example a mastery of 6 with
									// 2 cooks gives 5 - 3 = 2 percent.
									if ((m > 0)	&& (rnd(1, 100) <= 5 - _PM_Masteries[0] / m))
									{
										clie[3] = 14;
									}
									else
									{
										if (fullEat)
										{
											clie[3] = 10;
										}
										else
										{
											clie[3] = 11;
										}
										m = workersTypeCount(4);
										pid = 0;
										if (m > 0)
										{
											// For example a mastery sum of 4 with 2 workers of
											// type 4 gives 25 - 3*4/2 = 19 percent; this chance is
											// used only when the order included alcohol.
											pid = 25 - 3 * (_PM_Masteries[8] + _PM_Masteries[9])
													/ workersTypeCount(4);
										}
										if ((alco) && (rnd(1, 100) <= pid))
										{
											clie[3] = 15;
										}
									}
									clie[6] = (short) rnd(40, 100);
									clie[20] = 100;
								}
							}
						}
						v[3] = 21;
					}
				}
			}
			else
			{
				int offset_x = 0;
				int offset_y = 0;

				v[13] = v[0];
				v[14] = v[1];
				if (v[20] == 9991)
				{
					offset_x = 7;
					offset_y = 3;
					v[3] = 4;
					v[10] = 3;
				}
				else if (v[8] == 0)
				{
					offset_x = 5;
					offset_y = 11;
					v[3] = 3;
					v[10] = 2;
				}
				else if (v[8] == 1)
				{
					offset_x = 7;
					offset_y = 7;
					v[3] = 4;
					v[10] = 3;
				}
				else if (v[8] == 2)
				{
					offset_x = -7;
					offset_y = 7;
					v[3] = 2;
					v[10] = 0;
				}

				// The isometric mapping is 14 pixels horizontally per unit of (x - y) and 7 pixels
				// vertically per unit of (x + y), from origin (57, 45); for example cell (1, 3)
				// maps to (29, 73) before the seat offset is added.
				v[4] = (short) (57 + 14 * (_VisShortPath[vis_id][n] - _VisShortPath[vis_id][n + 1])
						+ offset_x);
				v[5] = (short) (45 + 7 * (_VisShortPath[vis_id][n + 1] + _VisShortPath[vis_id][n])
						+ offset_y);
			}
		}
		else
		{
			// The direction comes from the next step: an x change gives state 3 or 2, otherwise a
			// y change gives state 4 or 5.
			if (_VisShortPath[vis_id][n] - _VisShortPath[vis_id][n + 2] < 0)
			{
				v[3] = 3;
				v[10] = 2;
			}
			else if (_VisShortPath[vis_id][n] - _VisShortPath[vis_id][n + 2] > 0)
			{
				v[3] = 2;
				v[10] = 0;
			}
			else if (_VisShortPath[vis_id][n + 1]
					- _VisShortPath[vis_id][n + 3] > 0)
			{
				v[3] = 4;
				v[10] = 3;
			}
			else
			{
				v[3] = 5;
				v[10] = 1;
			}

			v[4] = (short) (57 + 14 * (_VisShortPath[vis_id][n + 2] - _VisShortPath[vis_id][n + 3])
					+ v[11]);
			v[5] = (short) (45 + 7 * (_VisShortPath[vis_id][n + 3] + _VisShortPath[vis_id][n + 2])
					+ v[12]);
			v[13] = v[0];
			v[14] = v[1];
		}
	}
}
