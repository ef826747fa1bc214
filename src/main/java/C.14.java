import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class C extends Canvas implements Runnable {
    public static boolean[]                 _IconsProblems                              ;
    public static byte                  _byLevel                                    ;

    /* GAME SETTINGS */
    private static int                     _iStatusBarRedraw                           ;
    public static byte                  _GameSpeed                                  ;
    public static byte                    _Difficulty                 = 1             ;
    
    /* GAMEPLAY VARIABLES */
    public static short[]                   _PizzasQuantity                             ;
    public static short[]                   _IngredientsQuantity                        ;
    public static short[]                   _PizzaPrices                                ;
    public static byte[]                    _PM_Masteries                               ;
    public static boolean                   _bMustOut                                   ;
    public static Vector                    _Visitors                                   ;
    private static Vector                   _Trash                                      ;
    private static byte[][]                 _VisShortPath                               ;
    public static int                       _Ticks                                      ;
    private static final byte[][]           _Tables             = { {1,1},{1,3},{3,1},{3,3} };
    private static boolean[][]             _TablesUsed                                 ;
    private static boolean[][]             _TablesToServe                              ;
        private static boolean          _bNotChanged                                ;
    
    public static Random                    _rnd                                        = new Random(System.currentTimeMillis());
    
    public static final int[]               rc_pizzeria                 = { 0,20,115,160 };

    /* WAITER UPDATE */
    public static final int Waiter_update(short[] state) {
        short visitor_type = state[7];
        if( state[6] > 0) --state[6];
        
        /* IF VISITOR IS AT THE DOOR, GET THE SHORTEST PATH TO THE KITCHEN */
        if( state[3] == 0) {
            _VisShortPath[visitor_type] = C.getShortestPath( (byte)state[17], (byte)state[18], 0, 0, state);
            state[3] = 1;
        }
        /* WAITING AT A STOP */
        if( state[3] == 9) {
        	if( state[8] >= 20 && state[8] <= 23) {
        		if( state[6] <= 0) {
        			short fromX = 0;
        			short fromY = 0;
        			short toX = 0;
        			short toY = 0;
        			int next_step = 0;
        			if( state[8] == 20) {
        				next_step = 22;
        				fromX = state[15];
        				fromY = state[16];
        				toX = 2;
        				toY = 0;
        			}else if( state[8] == 22) {
        				next_step = 23;
        				fromX = 2;
        				fromY = 0;
        				toX = state[17];
        				toY = state[18];
        			}
        			if( state[8] == 23) {
        				state[3] = 21;
        			}else {
        				_VisShortPath[visitor_type] = getShortestPath( (byte)fromX, (byte)fromY, toX, toY, state);
        				state[8] = (short)next_step;
        				state[3] = 1;
        			}
        		}
        	}else if( state[6] <= 0) {
        		state[3] = 5;
	            state[10]                 = 1;
	            if( state[8] == 15) {
	            	state[8] = 16;
	            }else {
	            	// A stop with step 15 leads to step 16 (the leaving path); any other stop
	            	// restarts the serving trip at step 12.
	            	state[8] = 12;
	            }
	            state[9]				 = 0;
	            state[11]                 = -4;
	            state[12]                 = 10;
	            // The target is the pixel point of grid offset (-4, 10) from the origin (57, 45),
	            // so 53 and 55.
	            state[4] = (short)(57+state[11]);
	            state[5] = (short)(45+state[12]);
        	}
        }
        /* LOOKING FOR A TABLE TO SERVE */
        if( state[3] == 21) {
        	// 9990 is set by Inside_update at closing time; it reroutes the waiter to square (0,0)
        	// and marks the request as taken with 9991.
        	if( state[20] == 9990) {
        		_VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], 0, 0, state);
        		state[3] = 1;
        		state[20] = 9991;
        	}else {
        		// If the waiter is away from square (2,0), a table still waiting on the last
        		// served index in state[19] is handled first, and it returns at once.
        		if( state[15] != 2 || state[16] != 0) {
        			for( int n=0; n<3; n++) {
        				if( _TablesToServe[state[19]][n]) {
        					state[3] = 1;
        					state[8] = 20;
        					getNextCoordinates( state);
        					return 1;
        				}
        			}
        		}
        		for( int table=0; table<_TablesUsed.length; table++) {
        			for( int n=0; n<3; n++) {
        				if( _TablesToServe[table][n]) {
        					state[3] = 1;
        					state[19] = (short)table;
        					// The waiter stands on the square one row above the table, so no path
        					// is built when he is already there.
        					if( state[15] != _Tables[table][0] || state[16] != _Tables[table][1]-1) {
        						_VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], _Tables[table][0],
        								_Tables[table][1]-1, state);
        					}
        					state[8] = 20;
        					return 1;
        				}
        			}
        		}
        		// With no table to serve, the waiter goes back to square (2,0) and waits there.
        		if( state[15] != 2 || state[16] != 0) {
        			state[3] = 1;
        			_VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], 2, 0, state);
        		}
        	}
        }
        /* AT THE END OF THE CURRENT PATH */
        if( (state[9]+2) == _VisShortPath[visitor_type].length) {
        	// The closing-time trip to (0,0) has ended: stay put for 50 ticks with step 15, then
        	// leave through the door.
        	if( state[20] == 9991) {
        		state[8]            = 15;
        		state[6]            = 50;
        		state[3]            = 9;
        		state[20]           = 0;
        	}else {
        		/* A NEW VISITOR IS GENERATED AFTER WAITER LEAVES PIZZERIA */
        		if( state[8] == 17) {
        			// Return value 2 tells the caller this object has been replaced and should be
        			// dropped from the list.
        			generatenewStranger(state[21], 100, 0);
        			return 2;
        		}
        		if( state[8] == 13) {
        			state[3] = 21;
        		}else if( state[3] == 1) {
        			if( state[8] == 0) {
        				state[8]        = 11;
        				state[6]        = 50;
        				state[3]        = 9;
        			}else if( state[8] != 24) {
        				// After any other finished path, wait one tick at the stop; step 24 does
        				// not stop.
        				state[6]        = 1;
        				state[3]        = 9;
        			}
        		}
        	}
        }

        /* VISITOR RIGHT IN THE DESTINATION POINT? */
        if( state[3] >= 2 && state[3] <= 5) {
            if( state[0] == state[4] && state[1] == state[5]) {
   	            /* THEN MOVE TO NEXT SQUARE */
	            state[3]                = 1;
	            // Advance to the next (x, y) pair of the current path.
	            state[9] += 2;
	                
	            if( state[8] == 12) {
	                _VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], 2, 0, state);
	                state[8] = 13;
	            }else if( state[8] == 16) {
	                _VisShortPath[visitor_type] = getShortestPath( (byte)state[15], (byte)state[16], 0, 5, state);
	                state[8] = 17;
	            }
            }else {
	            // state[2] cycles 1, 2, 1, 2 while walking and picks the animation frame.
	            state[2]++;
	            if( state[2]>2) 
	            	state[2] = 1; 
            }
        }
        
        /* IF IS NECESSARY TO CALCULATE NEXT PATH */
        if( state[3] == 1) {
            getNextCoordinates( state);
        }
        
        /* "ITS TIME TO GO" */
        if(	state[3] == 3) {
        	goingRight(state);
        	goingDown(state);        	
        }else if( state[3] == 4) {
        	goingRight(state);
        	goingUp(state);        	
        }else if( state[3] == 2) {
        	goingLeft(state);
        	goingUp(state);
        }else if( state[3] == 5) {
        	goingLeft(state);
        	goingDown(state);        	
        }
        
        return 1;
    }
    private static final short[] generateNewWaiter(short _Image) {
        short[] visitor = new short[22];
        
        visitor[21] = _Image;
        visitor[11] = 7;
        visitor[12] = 3;
        visitor[3] = 0;
        visitor[0] = -13;
        visitor[1] = 80;
        visitor[7] = 9;
        visitor[17] = 0;
        visitor[18] = 5;
        return visitor;
    }
    private static final void Waiter_render( Graphics _Gra, short[] _SoldierObj) {
    	if(	_SoldierObj == null)
    		return;

        setClip(_Gra, rc_pizzeria);
        // Steps 11 and 15 are the waiting states in which the waiter is not drawn.
        if(_SoldierObj[8] != 11 && _SoldierObj[8] != 15) {
	        short image = 1047;
	    	if(	_SoldierObj[8] == 0 || _SoldierObj[8] == 17 || _SoldierObj[8] == 16){
	    		image 					= _SoldierObj[21];
	    	}
	        // Each image group holds 4 directions for each of the frames, so the index is base +
	        // frame*4 + direction.
	        _renderSubImg( _Gra, image + _SoldierObj[2] * 4 + _SoldierObj[10], _SoldierObj[0], _SoldierObj[1], 33, rc_pizzeria);
        }
    }
    /**
     * Builds a greedy grid path of (x, y) byte pairs, starting with the start square, that steps
     * one square per move toward the destination. Side effect: it stores the start in
     * state[17..18], the destination in state[15..16], and resets the step index state[9]. The
     * grid is 0..5 on both axes, and checkTable squares are walked around.
     */
    public static final byte[] getShortestPath( byte _StartingX, byte _StartingY, int Xdest, int Ydest, short[] state) {
        // 24 bytes hold 12 squares. On a 6x6 grid a monotone path needs at most 11, plus 1 for the
        // start.
        byte[] _ShortestPath = new byte[24];
            	
        int short_path_index = 0;
        increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        short_path_index += 2;
        state[17] = _StartingX; state[18] = _StartingY;
        state[15] = (short)Xdest; state[16] = (short)Ydest;
        state[9] = 0;
        /* ALREADY AT THE DESTINATION */
        if( _StartingX == Xdest && _StartingY == Ydest) {
        	// The path is a single pair, so state[9]+2 already equals its length.
        	return _ShortestPath;
        }
        do {
        	// Up-left quadrant: x must fall and y must rise. The first two tests avoid a table
        	// that is right ahead.
        	if( _StartingX >= Xdest && _StartingY <= Ydest) {
        		if( _StartingY < 5 && checkTable( _StartingX, _StartingY+1)) {
        			_StartingX--;
                    increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
                    short_path_index += 2;
        		}else {
        			if( _StartingX > 0 && checkTable( _StartingX-1, _StartingY)) {
        				_StartingY++;
        				increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        				short_path_index += 2;
        			}else {
        				// When the remaining dx and dy are equal, a coin flip picks the axis.
        				// Otherwise the longer axis is reduced first. Example: dx 3, dy 1 gives 2,
        				// so x moves.
        				switch( (_StartingX-Xdest) - (Ydest-_StartingY)) {
        					case 0:
        						// nextInt is positive about half the time, which gives a fair
        						// binary choice.
        						switch( C._rnd.nextInt()>0?1:0) {
        							case 0:
        		        				_StartingY++;
		        				        increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
                				        short_path_index += 2;
                				        break;
        							case 1:
        	        					_StartingX--;
        	                            increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        	                            short_path_index += 2;
        								break;
        						}
        						break;
        					default:
        			            if( (_StartingX-Xdest) - (Ydest-_StartingY) > 0) {
		        					_StartingX--;
		                            increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		                            short_path_index += 2;
        			            }else {
    		        				_StartingY++;
	        				        increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
            				        short_path_index += 2;
        			            }
        						break;
        				}
        			}
        		}
        	}else if( _StartingX <= Xdest && _StartingY <= Ydest) {
        		if( _StartingY < 5 && checkTable( _StartingX, _StartingY+1)) {
        			_StartingX++;
		            increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		            short_path_index += 2;
        		}else {
        			if( _StartingX < 5 && checkTable( _StartingX+1, _StartingY)) {
        				_StartingY++;
        				increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        				short_path_index += 2;
        			}else {
        				switch( (Xdest-_StartingX) - (Ydest-_StartingY)) {
	    					case 0:
	    						switch( C._rnd.nextInt()>0?1:0) {
	    							case 0:
		                                _StartingY++;
		                                increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		                                short_path_index += 2;
		                                break;
	    							case 1:
		                                _StartingX++;
		                                increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		                                short_path_index += 2;
	    								break;
	    						}
	    						break;        					
	        				default:
		        	            if( (Xdest-_StartingX) - (Ydest-_StartingY) > 0) {
		        	            	_StartingX++;
		    	                    increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		    	                    short_path_index += 2;
		        	            }else {
		        	            	_StartingY++;
		                            increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		                            short_path_index += 2;
		        		        }
	        					break;
        				}
	        	    }
        		}
	    	}else if( _StartingX <= Xdest && _StartingY >= Ydest) {
				if( _StartingY > 0 && checkTable(_StartingX, _StartingY-1)) {
					_StartingX++;
					increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
					short_path_index += 2;
				}else {
					if( _StartingX < 5 && checkTable(_StartingX+1, _StartingY)) {
						_StartingY--;
						increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
						short_path_index += 2;
					}else {
						switch( (Xdest-_StartingX) - (_StartingY-Ydest)) {
							case 0:
	    						switch( C._rnd.nextInt()>0?1:0) {
	    							case 0:
										_StartingY--;
										increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
										short_path_index += 2;
										break;
	    							case 1:
										_StartingX++;
										increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
										short_path_index += 2;
	    								break;
	    						}
	    						break;        					
	        				default:
			            		if( (Xdest-_StartingX) - (_StartingY-Ydest) > 0) {
			            			_StartingX++;
									increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
									short_path_index += 2;
			        				
			            		}else {
			            			_StartingY--;
									increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
									short_path_index += 2;
			        			}
	        					break;
						}
					}
				}
	    	}else {
	    		if( _StartingY > 0 && checkTable(_StartingX, _StartingY-1)) {
	    			_StartingX--;
	    			increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
	    			short_path_index += 2;
	    		}else {
	    			if( _StartingX > 0 && checkTable(_StartingX-1, _StartingY)) {
	    				_StartingY--;
		    			increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
		    			short_path_index += 2;
	    			}else {
	    				switch( (_StartingX-Xdest) - (_StartingY-Ydest)) {
	        				case 0:
	    						switch( C._rnd.nextInt()>0?1:0) {
	    							case 0:
	    								_StartingY--;
	    								increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
	    								short_path_index += 2;
	    								break;
        		    				case 1:
        		    					_StartingX--;
        		    					increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
        		    					short_path_index += 2;
        		    					break;
        		                    }
	        					break;
	        				default:
	            	            if( (_StartingX-Xdest) - (_StartingY-Ydest) > 0) {
	            	            	_StartingX--;
				        			increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
				        			short_path_index += 2;
	            	            }else {
	            	            	_StartingY--;
				        			increasePosition( _ShortestPath, _StartingX, _StartingY, short_path_index);
				        			short_path_index += 2;
	            	            }
	        					break;
	    				}
	    			}
	    		}
	    	}
        }while( Xdest != _StartingX || Ydest != _StartingY);
        
        // The result is trimmed to the pairs actually written.
        return bytesCopy( _ShortestPath, 0, short_path_index);
    }
        
    /* INSIDE UPDATE */
    public static final void Inside_update() {        
        /* IF ITS TIME, SEND THE STAFF OUT */
        if( _Ticks>=12150 && !_bMustOut) {
            for(int n=0; n<_Visitors.size();++n) {
                short[] visitor = (short[] )_Visitors.elementAt(n);
                switch(visitor[7]) {
                    case  9:
                    case  10:
                    case  11: visitor[20] = 9990; break;
                }
            }
            _bMustOut                      = true;
        }
        /* UPDATE VISITORS */
        Visitors_update();
    }
    /* COOK UPDATE */
    private static final int Cook_update(short[] state) {
        short visitor_type = state[7];
        if( state[6] > 0) --state[6];
        
        /* IF VISITOR IS AT THE DOOR, GET THE SHORTEST PATH TO THE KITCHEN */
        if( state[3] == 0) {
            _VisShortPath[visitor_type] = C.getShortestPath( (byte)state[17], (byte)state[18], 0, 0, state);
            state[3] = 1;
        }
        /* AT THE END OF THE CURRENT PATH */
        if( (state[9]+2) == _VisShortPath[visitor_type].length) {
        	/* A NEW VISITOR IS GENERATED AFTER COOK LEAVES PIZZERIA */
        	if( state[3] >= 22) {
        		if( state[8] == 16) {
					generatenewStranger(state[21], 100, 0);
	                return 2;
        		}
        	}else if( state[8] == 30) {
            	// Reaching the kitchen with step 30 starts oven work at the left end of the
            	// counter, x = 82.
            	state[3]                = 22;
            	state[0]                = 82;
            /* COOK STARTS TO WORK AND STAYS */
        	}else {
	       		if( state[3] == 1) {
	            	state[6]            = 50;
	                state[3]            = 9;
		            state[8] = 11;
	            }
        	}
       	}
        if( state[3] == 22) {
        	// At closing time the cook walks left back to x = 82 (state 27) before leaving.
        	if( state[20] >= 9990) {
        		state[20] = 0;
        		state[3] = 27;
        		state[10] = 0;
        	}else {
                // Choose a random oven spot in 82..113. Equal to the current x leaves the state at
                // 22, which retries next tick.
                int dest = rnd(82, 113);
        		if( dest > state[0]) {
                	state[10]  = 2;
	                state[3]   = 25;
        		}else if( dest < state[0]) {
                	state[3] = 23;
                	state[10] = 0; 
        		}
                state[4] = (short)dest;
        	}
        }
        switch( state[3]) {
        	case 27:
	            --state[0];
	            // The counter is diagonal: y climbs half a pixel for each pixel of x from the
	            // origin. For x = 83 this gives 45 + 13 - 13 = 45.
	            state[1]            = (short)( 45+(((state[0]-57))/2)-13);
	        	if( state[0] <= 82) {
	        		state[3] = 9;
	        		state[8] = 31;
	                state[6]            = 50;
	        	}
        		break;
	        case 25:
        	case 24:
        	case 23:
	            // State 25 moves +1, 24 moves 0, and 23 moves -1 per tick.
	            state[0]            += (state[3]-25+1);
	            state[1]            = (short)( 45+(((state[0]-57))/2)-13);
	        	if( state[4] == state[0]) {
	        		state[3] = 26;
	        		state[10] = 1;
	                // Pause 5..10 ticks at the oven before cooking.
	                state[6] = (short)rnd(5, 10);
	        	}
        		break;
        }
        
        /* COOK STOPPED AT THE OVEN: PREPARE PIZZAS */
        if( state[3] == 26 && state[6] <= 0) {
        	
        	state[3] = 22;
        	int preference = Integer.MAX_VALUE;
        	int prefered = -1;
        	int maximum = 0;
    		/* PICK THE PIZZA WITH THE LOWEST STOCK THAT CAN BE PREPARED */
        	for( int pizza=0; pizza < C._PIZ_PER_LEVEL[C._byLevel].length; pizza++) {
        		byte piz = _PIZ_PER_LEVEL[C._byLevel][pizza];
        		short quantity = _PizzasQuantity[piz];
        		// Only priced pizzas below the stock cap of 30 + 3*level are cooked. For example,
        		// at level 2 the cap is 36.
        		if( _PizzaPrices[piz] > 0 && (quantity < 30+3*_byLevel)) {
	                /* CHECK WHETHER IS POSSIBLE TO PREPARE A PIZZA */
	                int preparation = C._PM_Masteries[1]*5;
	        		for( int n=0; n < C._PIZ_INGR[piz].length; n++) {
	        			preparation = Math.min( C._IngredientsQuantity[C._PIZ_INGR[piz][n]] /
	        								  C._INGR_QUAN[piz][n],
	        								  preparation );
	        		}

	                /* NO INGREDIENTS IN STOCK? ADVERTISE*/
	                if( preparation<=0) {
	            		// On the easiest difficulty the first shortage pauses the game and redraws
	            		// the status bar. The icon flag keeps this from happening again.
	            		if(_Difficulty == 0 && !_IconsProblems[2]) {
							_GameSpeed = 0;
	                        _iStatusBarRedraw |= 1;
						}
						_IconsProblems[2] = true;
	        		}
	                /* PIZZA IS MORE REQUIRED ? */
		        	if( preference > quantity && preparation>0) {
		        		preference = quantity; 
		        		maximum = preparation;  
		        		prefered = pizza;
		    	    }
        		}
        	}

        	/* PIZZA FOUND? PREPARE IT */
        	if( preference >= 0 && prefered >= 0) {
	            byte pizza = _PIZ_PER_LEVEL[C._byLevel][prefered];
	    		short _temp = 0;
	    		for( int n=0; n < C._PIZ_INGR[pizza].length; n++) {
	    			_temp = C._PIZ_INGR[pizza][n];
	    			// Ingredients are taken for the whole batch of `maximum` pizzas. Batch size
	    			// was chosen so that none of them goes negative.
	    			C._IngredientsQuantity[_temp] -= C._INGR_QUAN[pizza][n]*maximum ;
	    		}
	    		C._PizzasQuantity[pizza] += maximum;    				
        	}
        }
        /* SIGNING IN TO KITCHEN OR GOING */
        if( state[3] == 9 && state[6] <= 0) {
        	if( state[8] == 31) {
	            state[3]                  = 1;
	            state[8] = 16;
	            state[11]                 = (short)7;
	            state[12]                 = (short)3;
	            /* AND ASSIGN A PATH TO GO TO THE DOOR */
	            byte[] next_path = getShortestPath( (byte)0, (byte)0, 0, 5, state);
	            _VisShortPath[visitor_type] = next_path;
	            state[0] = (short)(57+state[11]);
	            state[1] = (short)(45+state[12]);
        	}else {
            	state[8]            = 30;
            	state[3]            = 22;
                state[0]            = 82;
        	}
            /* COOK STARTS TO WORK AND STAYS */
        }

        /* VISITOR RIGHT IN THE DESTINATION POINT? */
        if(		state[3] == 2 || state[3] == 3 ||
        		state[3] == 4 || state[3] == 5 ) {
            if( state[0] == state[4] && state[1] == state[5]) {
   	            /* THEN MOVE TO NEXT SQUARE */
	            state[3]                = 1;
	            state[9] += 2;
	                
	            if( state[8] == 12) {
	                byte[] next_path = getShortestPath( (byte)state[15], (byte)state[16], 5, 0, state);
	                _VisShortPath[visitor_type] = next_path;
	                state[8] = 30;
	            }
            }
            state[2]++;
            if( state[2]>2) 
            	state[2] = 1; 
        }
        
        /* IF IS NECESSARY TO CALCULATE NEXT PATH */
        if( state[3] == 1) {
            getNextCoordinates( state);
        }
        
        /* "ITS TIME TO GO" */
        if(	state[3] == 3) {
        	goingRight(state);
        	goingDown(state);        	
        }else if( state[3] == 4) {
        	goingRight(state);
        	goingUp(state);        	
        }else if( state[3] == 2) {
        	goingLeft(state);
        	goingUp(state);
        }else if( state[3] == 5) {
        	goingLeft(state);
        	goingDown(state);        	
        }
        
        return 1;
    }
    /* RENDER COOK */
    private static final void Cook_render( Graphics _Gra, short[] _SoldierObj) {
        setClip(_Gra, rc_pizzeria);
        if(_SoldierObj[8] != 11 &&
        		_SoldierObj[8] != 31) {
	        if( _SoldierObj[3] < 22) {
	        	_renderSubImg( _Gra, _SoldierObj[21]+_SoldierObj[2]*4+_SoldierObj[10], _SoldierObj[0], _SoldierObj[1], 33, rc_pizzeria);
			}else {
	        	// Working frames use image 1040 plus direction, with direction capped at 2.
	        	_renderSubImg( _Gra, 1040+(_SoldierObj[10]>1?(short)2:_SoldierObj[10]), _SoldierObj[0], _SoldierObj[1], 33, rc_pizzeria);
			}
        }
    }
    private static final short[] generateNewCook(short _Image) {
        short[] visitor = new short[22];
        
        visitor[21] = _Image;
        visitor[11] = 7;
        visitor[12] = 3;
        visitor[3] = 0;
        visitor[0] = -13;
        visitor[1] = 80;
        visitor[7] = 10;
        visitor[17] = 0;
        visitor[18] = 5;
        return visitor;
    }
    /**
     * Moves 2 px per tick without overshooting. _bNotChanged records that x was already in place,
     * and goingDown reads it afterwards, so the call order matters.
     */
    private static final void goingRight( short[] state) {
        short modX = state[4];
        _bNotChanged = false;
        if( state[0] < modX) {
            state[0]      += 2;
            if( state[0] > modX) 
                state[0] = modX;
        }else
        	_bNotChanged = true;
    }
    private static final void goingDown( short[] state) {
        short modY = state[5];
        int incY = 0;
        if( state[1] < modY) {
	    	// y follows the diagonal from the segment start (state[13], state[14]) at half the x
	    	// distance. If x has stopped, y steps 1 px at a time.
	    	incY = Math.abs((state[0]-state[13])/2);
	    	incY += state[14];
	        if( !_bNotChanged && incY != state[1])
	        	state[1] = (short)incY;
	        else if( _bNotChanged)
	        	++state[1];
	        
	        if( state[1] > modY ) 
	            state[1] = modY;
        	
        }
    }
    private static final void goingLeft( short[] state) {
        short modX = state[4];
    	_bNotChanged = false;
    	if( state[0] > modX) 
	        state[0] -= 2;
    	else 
    		_bNotChanged = true;
        if( state[0] < modX)
            state[0] = modX;
    }
    private static final void goingUp( short[] state) {
        short modY = state[5];
        if( state[1] > modY) {
	    	int incY = Math.abs((state[0]-state[13])/2);
	    	incY = state[14]-incY;
	        // Once x is in place, y climbs 1 px per tick. Otherwise it tracks the diagonal.
	        if( state[0] == state[4])
	        	--state[1];
	        else
	        	state[1] = (short)incY; 
		}
        if( state[1] < modY ) 
            state[1] = modY;
    }
    private static final int Scavenger_update(short[] state) {
        short visitor_type = state[7];
        if( state[6] > 0) --state[6];
        
        /* IF VISITOR IS AT THE DOOR, GET THE SHORTEST PATH TO THE KITCHEN */
        if( state[3] == 0) {
            _VisShortPath[visitor_type] = C.getShortestPath( (byte)state[17], (byte)state[18], 0, 0, state);
            state[3] = 1;
        }
        /* AT THE END OF THE CURRENT PATH */
        if( (state[9]+2) == _VisShortPath[visitor_type].length &&
        		state[3] != 9) {
        	
        	/* A NEW VISITOR IS GENERATED AFTER SCAVENGER LEAVES PIZZERIA */
        	if( state[8] == 17) {
        		generatenewStranger(state[21], 100, 0);
                return 2;
        	}else if( state[8] == 0) {
        		state[8]               = 11;
        		state[3]               = 9;
                state[6]               = 50;
        	}else if( state[8] == 32) {
        		state[3]               = 9;
                state[6]               = (short)rnd( 15, 100);
        	}else if( state[8] == 31) {
        		state[8]               = 33;
        		state[3]               = 9;
                // Cleaning time is 15 plus a random part whose upper bound shrinks by 3 for each
                // point of masteries 4 and 5 together.
                state[6]               = (short)(15+rnd(0, 60-(3*(C._PM_Masteries[5]+C._PM_Masteries[4]))) );
        	}
        }
    	// Step 34 is the closing-time trip back to the kitchen. It ends when the index passes the
    	// last pair.
    	if( state[9] == _VisShortPath[visitor_type].length
        		&& state[8] == 34) {
    		state[20] = 0;
    		state[3] = 9;
            state[6]               = 50;
            state[8]               = 16;
        }

        if( state[3] == 9 && state[6] <= 0) {
        	if( state[8] == 16) {
	            state[3]                  = 1;
	            state[8] = 17;
	            state[11]                 = (short)7;
	            state[12]                 = (short)3;
	            /* AND ASSIGN A PATH TO GO TO THE DOOR */
	            byte[] next_path = getShortestPath( (byte)0, (byte)0, 0, 5, state);
	            _VisShortPath[visitor_type] = next_path;
	            state[0] = (short)(57+state[11]);
	            state[1] = (short)(45+state[12]);
        	}else if(state[8] == 11) { 
        		state[3] = 5;
	            state[10]                 = 1;
	            state[8] = 12;
	            state[9]				 = 0;
	            state[11]                 = 0;
	            state[12]                 = 10;
	            state[4] = (short)(57+state[11]);
	            state[5] = (short)(45+state[12]);
        	}else if( state[8] == 32) {
        		state[8]               = 30;
        	}else if( state[8] == 33) {
        		/* CLEANED: REMOVE ALL THE TRASH ON THIS SQUARE */
        		state[8]               = 30;
        		// The first trash entry is the one the scavenger walked to. Every other entry on
        		// the same square is removed too.
        		short[] pos = (short[])_Trash.elementAt(0) ;
        		_Trash.removeElementAt(0);
        		int pivotX = pos[0];
        		int pivotY = pos[1];
        		// The index is advanced only when nothing is removed, because removal shifts the
        		// later elements down.
        		for(int n=0, total=_Trash.size(); n<total;) {
            		pos = (short[])_Trash.elementAt(n) ;
            		if( pos[0] == pivotX && pos[1] == pivotY) {
            			_Trash.removeElementAt(n);
            			--total;
					}else {
						++n;
					}
        		}
        	}
        }
        
        /* VISITOR RIGHT IN THE DESTINATION POINT? */
        if(		state[3] == 2 || state[3] == 3 ||
        		state[3] == 4 || state[3] == 5 ) {
            if( state[0] == state[4] && state[1] == state[5]) {
   	            /* THEN MOVE TO NEXT SQUARE */
	            state[3]                = 1;
	            state[9] += 2;
	                
	            if( state[8] == 12) {
	            	state[3] = 30;
	            	state[8] = 30;
	            }
            }
	        state[2]++;
	        if( state[2]>2) 
	        	state[2] = 1; 
        }
        
        /* PATROLS AND CLEANS */
        if( state[8] == 33) {
	        state[2]++;
	        if( state[2]>2) 
	        	state[2] = 0; 
        }
        
        if( state[8] == 30) {
        	int destX = 0;
        	int destY = 0;
        	if(_Trash.size() > 0) {
        		short[] pos = (short[])_Trash.elementAt(0) ;
        		destX = pos[0];
        		destY = pos[1];
        		state[8] = 31;
        	}else if( state[20] == 9990) {
        		state[20] = 9991;
        		state[8] = 34;
        	}else {
        		state[8] = 32;
	        	// Pick a random free square in columns 1..5 that is not a table and not the
	        	// current square to patrol to.
	        	do {
	        		destX = rnd( 1, 5);
	        		destY = rnd( 0, 5);
	        	}while( checkTable( destX, destY) ||
	        			( destX == state[15] && destY == state[16]));
        	}
    		if( state[15] != destX || state[16] != destY) {
    			byte[] next_path = getShortestPath( (byte)state[15], (byte)state[16], destX, destY, state);
    			_VisShortPath[visitor_type] = next_path;
    		}
    		state[3] = 1;
        	
        }

        /* IF IS NECESSARY TO CALCULATE NEXT PATH */
        if( state[3] == 1) {
            getNextCoordinates( state);
        }
        
        /* "ITS TIME TO GO" */
        if(	state[3] == 3) {
        	goingRight(state);
        	goingDown(state);        	
        }else if( state[3] == 4) {
        	goingRight(state);
        	goingUp(state);        	
        }else if( state[3] == 2) {
        	goingLeft(state);
        	goingUp(state);
        }else if( state[3] == 5) {
        	goingLeft(state);
        	goingDown(state);        	
        }
        
        return 1;
    }
}
