/*
 * Builds a table of numbered four-value strategy descriptors and turns a chosen strategy number
 * into one tick of player behaviour. set_strategy_vectors fills the static vectors and appends
 * them to strategy_container in order 0 to 30, so a strategy's container index equals its number.
 * execute_strategy takes that number, usually from a caller that has scored the container's
 * entries, and sends it through a switch to one of eleven private behaviours. Each behaviour
 * checks canKick first: if it can kick it kicks twice, and otherwise it plans a path to a target
 * position and takes one step along it. Every piece of state is static and shared by all callers.
 */
package artificialIntelligence2009;

import client.IClient;

import java.util.Vector;

import torreTro.OpponentObserver;

import simulator2010.Simulator;

/**
 * The class holds no instance state; callers use it only through its two public static methods.
 */
public class StrategyPool2009 {
	
	/**
	 * Each vector becomes one descriptor after set_strategy_vectors: slot 0 internal ID, 1 ball
	 * quadrant, 2 ball distance, 3 the closer-to-ball flag. Only strategy_0 to strategy_30 are
	 * filled and added to the container.
	 */
	static Vector<Integer> strategy_0 = new Vector<Integer>();
	static Vector<Integer> strategy_1 = new Vector<Integer>();
	static Vector<Integer> strategy_2 = new Vector<Integer>();
	static Vector<Integer> strategy_3 = new Vector<Integer>();
	static Vector<Integer> strategy_4 = new Vector<Integer>();
	static Vector<Integer> strategy_5 = new Vector<Integer>();
	static Vector<Integer> strategy_6 = new Vector<Integer>();
	static Vector<Integer> strategy_7 = new Vector<Integer>();
	static Vector<Integer> strategy_8 = new Vector<Integer>();
	static Vector<Integer> strategy_9 = new Vector<Integer>();
	static Vector<Integer> strategy_10 = new Vector<Integer>();
	static Vector<Integer> strategy_11 = new Vector<Integer>();
	static Vector<Integer> strategy_12 = new Vector<Integer>();
	static Vector<Integer> strategy_13 = new Vector<Integer>();
	static Vector<Integer> strategy_14 = new Vector<Integer>();
	static Vector<Integer> strategy_15 = new Vector<Integer>();
	static Vector<Integer> strategy_16 = new Vector<Integer>();
	static Vector<Integer> strategy_17 = new Vector<Integer>();
	static Vector<Integer> strategy_18 = new Vector<Integer>();
	static Vector<Integer> strategy_19 = new Vector<Integer>();
	static Vector<Integer> strategy_20 = new Vector<Integer>();
	static Vector<Integer> strategy_21 = new Vector<Integer>();
	static Vector<Integer> strategy_22 = new Vector<Integer>();
	static Vector<Integer> strategy_23 = new Vector<Integer>();
	static Vector<Integer> strategy_24 = new Vector<Integer>();
	static Vector<Integer> strategy_25 = new Vector<Integer>();
	static Vector<Integer> strategy_26 = new Vector<Integer>();
	static Vector<Integer> strategy_27 = new Vector<Integer>();
	static Vector<Integer> strategy_28 = new Vector<Integer>();
	static Vector<Integer> strategy_29 = new Vector<Integer>();
	static Vector<Integer> strategy_30 = new Vector<Integer>();
	static Vector<Integer> strategy_31 = new Vector<Integer>();
	static Vector<Integer> strategy_32 = new Vector<Integer>();
	static Vector<Integer> strategy_33 = new Vector<Integer>();
	

	/**
	 * The entries are added in numeric order, so index n holds strategy_n and matches case n in
	 * execute_strategy. Each call to set_strategy_vectors appends 31 more references, so it must
	 * run once; a second call would put the same vector objects in twice and shift nothing but
	 * grow the container to 62.
	 */
	static Vector<Vector<Integer>> strategy_container = new Vector<Vector<Integer>>();


	//strategies
	//each entry: internal ID, quadrant of ball, ball distance, closer to ball than all teammates
	public static void set_strategy_vectors(){

		/////////////////////

		strategy_0.setSize(4);
		// The vectors start empty, and Vector.set only replaces existing slots (it throws
		// ArrayIndexOutOfBoundsException otherwise), so each one is first padded with four nulls
		// here; any descriptor that skipped this step would throw on its first set.
		strategy_1.setSize(4);
		strategy_2.setSize(4);
		strategy_3.setSize(4);
		strategy_4.setSize(4);
		strategy_5.setSize(4);
		strategy_6.setSize(4);
		strategy_7.setSize(4);
		strategy_8.setSize(4);
		strategy_9.setSize(4);
		strategy_10.setSize(4);
		strategy_11.setSize(4);
		strategy_12.setSize(4);
		strategy_13.setSize(4);
		strategy_14.setSize(4);
		strategy_15.setSize(4);
		strategy_16.setSize(4);
		strategy_17.setSize(4);
		strategy_18.setSize(4);
		strategy_19.setSize(4);
		strategy_20.setSize(4);
		strategy_21.setSize(4);
		strategy_22.setSize(4);
		strategy_23.setSize(4);
		strategy_24.setSize(4);
		strategy_25.setSize(4);
		strategy_26.setSize(4);
		strategy_27.setSize(4);
		strategy_28.setSize(4);
		strategy_29.setSize(4);
		strategy_30.setSize(4);
		strategy_31.setSize(4);
		strategy_32.setSize(4);
		strategy_33.setSize(4);			

		//Strategy 0: Intercept ball movement
		int Internal_ID = 1;
		// The four locals are scratch values reused for every entry. set stores the boxed value it
		// receives, so reassigning a local later does not change vectors that are already filled.
		int  quadrant_of_ball = 0;
		int  ball_distance = 0;
		int  closer_to_ball_than_all_teammates = 0;

		// The slot order 0 to 3 must match the order in the header comment; any code that compares
		// entries by position depends on it.
		strategy_0.set(0, Internal_ID);
		strategy_0.set(1, quadrant_of_ball);
		strategy_0.set(2, ball_distance);
		strategy_0.set(3, closer_to_ball_than_all_teammates);

		// strategy_0 goes in first and so sits at index 0; every later add keeps the index equal
		// to the strategy number.
		strategy_container.add(strategy_0);		

		//Strategy 1
		Internal_ID = 1;
		quadrant_of_ball = 0;
		// Entries 1 and 2 are the only ones with a nonzero ball distance (3). They differ from
		// each other only in the flag, 1 versus 2, and from entry 0 in both distance and flag.
		ball_distance = 3;
		closer_to_ball_than_all_teammates = 1;

		strategy_1.set(0, Internal_ID);
		strategy_1.set(1, quadrant_of_ball);
		strategy_1.set(2, ball_distance);
		strategy_1.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_1);

		//Strategy 2
		Internal_ID = 1;
		quadrant_of_ball = 0;
		ball_distance = 3;
		// Throughout the table, quadrant pairs come as a flag-2 entry and a flag-1 entry with
		// everything else equal; for example entries 3 and 4 are ID 2, quadrant 1, distance 0,
		// flags 2 and 1.
		closer_to_ball_than_all_teammates = 2;

		strategy_2.set(0, Internal_ID);
		strategy_2.set(1, quadrant_of_ball);
		strategy_2.set(2, ball_distance);
		strategy_2.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_2);

		/////////////////////

		//Strategy 3
		Internal_ID = 2;
		// Internal ID 2 takes indices 3 to 8: quadrants 1 and 4 each with flags 2 and 1, then
		// quadrants 2 and 3 with flag 0.
		quadrant_of_ball = 1;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_3.set(0, Internal_ID);
		strategy_3.set(1, quadrant_of_ball);
		strategy_3.set(2, ball_distance);
		strategy_3.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_3);

		//Strategy 4
		Internal_ID = 2;
		quadrant_of_ball = 1;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_4.set(0, Internal_ID);
		strategy_4.set(1, quadrant_of_ball);
		strategy_4.set(2, ball_distance);
		strategy_4.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_4);

		/////////////////////

		//Strategy 5
		Internal_ID = 2;
		quadrant_of_ball = 4;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_5.set(0, Internal_ID);
		strategy_5.set(1, quadrant_of_ball);
		strategy_5.set(2, ball_distance);
		strategy_5.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_5);

		//Strategy 6
		Internal_ID = 2;
		quadrant_of_ball = 4;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_6.set(0, Internal_ID);
		strategy_6.set(1, quadrant_of_ball);
		strategy_6.set(2, ball_distance);
		strategy_6.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_6);

		/////////////////////

		//Strategy 7
		Internal_ID = 2;
		// Entries with flag 0 occur only for IDs 2 and 3 (indices 7, 8, 13, 14), and all four are
		// in quadrants 2 or 3. Entry 0 is the only other flag-0 entry.
		quadrant_of_ball = 2;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 0;

		strategy_7.set(0, Internal_ID);
		strategy_7.set(1, quadrant_of_ball);
		strategy_7.set(2, ball_distance);
		strategy_7.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_7);

		//Strategy 8
		Internal_ID = 2;
		quadrant_of_ball = 3;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 0;

		strategy_8.set(0, Internal_ID);
		strategy_8.set(1, quadrant_of_ball);
		strategy_8.set(2, ball_distance);
		strategy_8.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_8);

		/////////////////////

		//Strategy 9
		Internal_ID = 3;
		// Internal ID 3 repeats ID 2's layout over indices 9 to 14, quadrant for quadrant and flag
		// for flag.
		quadrant_of_ball = 1;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_9.set(0, Internal_ID);
		strategy_9.set(1, quadrant_of_ball);
		strategy_9.set(2, ball_distance);
		strategy_9.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_9);

		//Strategy 10
		Internal_ID = 3;
		quadrant_of_ball = 1;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_10.set(0, Internal_ID);
		strategy_10.set(1, quadrant_of_ball);
		strategy_10.set(2, ball_distance);
		strategy_10.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_10);

		/////////////////////

		//Strategy 11
		Internal_ID = 3;
		quadrant_of_ball = 4;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_11.set(0, Internal_ID);
		strategy_11.set(1, quadrant_of_ball);
		strategy_11.set(2, ball_distance);
		strategy_11.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_11);

		//Strategy 12
		Internal_ID = 3;
		quadrant_of_ball = 4;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_12.set(0, Internal_ID);
		strategy_12.set(1, quadrant_of_ball);
		strategy_12.set(2, ball_distance);
		strategy_12.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_12);

		/////////////////////

		//Strategy 13
		Internal_ID = 3;
		quadrant_of_ball = 2;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 0;

		strategy_13.set(0, Internal_ID);
		strategy_13.set(1, quadrant_of_ball);
		strategy_13.set(2, ball_distance);
		strategy_13.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_13);

		//Strategy 14
		Internal_ID = 3;
		quadrant_of_ball = 3;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 0;

		strategy_14.set(0, Internal_ID);
		strategy_14.set(1, quadrant_of_ball);
		strategy_14.set(2, ball_distance);
		strategy_14.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_14);

		/////////////////////

		//Strategy 15
		Internal_ID = 4;
		// Internal ID 4 takes indices 15 to 22: each of quadrants 1, 4, 2 and 3 gets a flag-2
		// entry followed by a flag-1 entry, so odd indices carry flag 2 and even ones flag 1.
		quadrant_of_ball = 1;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_15.set(0, Internal_ID);
		strategy_15.set(1, quadrant_of_ball);
		strategy_15.set(2, ball_distance);
		strategy_15.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_15);

		//Strategy 16
		Internal_ID = 4;
		quadrant_of_ball = 1;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_16.set(0, Internal_ID);
		strategy_16.set(1, quadrant_of_ball);
		strategy_16.set(2, ball_distance);
		strategy_16.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_16);

		/////////////////////

		//Strategy 17
		Internal_ID = 4;
		quadrant_of_ball = 4;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_17.set(0, Internal_ID);
		strategy_17.set(1, quadrant_of_ball);
		strategy_17.set(2, ball_distance);
		strategy_17.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_17);

		//Strategy 18
		Internal_ID = 4;
		quadrant_of_ball = 4;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_18.set(0, Internal_ID);
		strategy_18.set(1, quadrant_of_ball);
		strategy_18.set(2, ball_distance);
		strategy_18.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_18);

		/////////////////////

		//Strategy 19
		Internal_ID = 4;
		quadrant_of_ball = 2;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_19.set(0, Internal_ID);
		strategy_19.set(1, quadrant_of_ball);
		strategy_19.set(2, ball_distance);
		strategy_19.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_19);

		//Strategy 20
		Internal_ID = 4;
		quadrant_of_ball = 2;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_20.set(0, Internal_ID);
		strategy_20.set(1, quadrant_of_ball);
		strategy_20.set(2, ball_distance);
		strategy_20.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_20);

		/////////////////////

		//Strategy 21
		Internal_ID = 4;
		quadrant_of_ball = 3;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_21.set(0, Internal_ID);
		strategy_21.set(1, quadrant_of_ball);
		strategy_21.set(2, ball_distance);
		strategy_21.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_21);

		//Strategy 22
		Internal_ID = 4;
		quadrant_of_ball = 3;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_22.set(0, Internal_ID);
		strategy_22.set(1, quadrant_of_ball);
		strategy_22.set(2, ball_distance);
		strategy_22.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_22);



		/////////////////////

		//Strategy 23
		Internal_ID = 5;
		// Internal ID 5 repeats ID 4's layout over indices 23 to 30, with the same odd/even flag
		// pattern.
		quadrant_of_ball = 1;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_23.set(0, Internal_ID);
		strategy_23.set(1, quadrant_of_ball);
		strategy_23.set(2, ball_distance);
		strategy_23.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_23);

		//Strategy 24
		Internal_ID = 5;
		quadrant_of_ball = 1;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_24.set(0, Internal_ID);
		strategy_24.set(1, quadrant_of_ball);
		strategy_24.set(2, ball_distance);
		strategy_24.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_24);

		/////////////////////

		//Strategy 25
		Internal_ID = 5;
		quadrant_of_ball = 4;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_25.set(0, Internal_ID);
		strategy_25.set(1, quadrant_of_ball);
		strategy_25.set(2, ball_distance);
		strategy_25.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_25);

		//Strategy 26
		Internal_ID = 5;
		quadrant_of_ball = 4;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_26.set(0, Internal_ID);
		strategy_26.set(1, quadrant_of_ball);
		strategy_26.set(2, ball_distance);
		strategy_26.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_26);


		/////////////////////

		//Strategy 27
		Internal_ID = 5;
		quadrant_of_ball = 2;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_27.set(0, Internal_ID);
		strategy_27.set(1, quadrant_of_ball);
		strategy_27.set(2, ball_distance);
		strategy_27.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_27);

		//Strategy 28
		Internal_ID = 5;
		quadrant_of_ball = 2;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_28.set(0, Internal_ID);
		strategy_28.set(1, quadrant_of_ball);
		strategy_28.set(2, ball_distance);
		strategy_28.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_28);

		/////////////////////

		//Strategy 29
		Internal_ID = 5;
		quadrant_of_ball = 3;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 2;

		strategy_29.set(0, Internal_ID);
		strategy_29.set(1, quadrant_of_ball);
		strategy_29.set(2, ball_distance);
		strategy_29.set(3, closer_to_ball_than_all_teammates);

		strategy_container.add(strategy_29);

		//Strategy 30
		Internal_ID = 5;
		quadrant_of_ball = 3;
		ball_distance = 0;
		closer_to_ball_than_all_teammates = 1;

		strategy_30.set(0, Internal_ID);
		strategy_30.set(1, quadrant_of_ball);
		strategy_30.set(2, ball_distance);
		strategy_30.set(3, closer_to_ball_than_all_teammates);

		// After this last add the container holds 31 entries, indices 0 to 30, which is exactly
		// the range execute_strategy handles.
		strategy_container.add(strategy_30);
	}

	/**
	 * Runs one behaviour for the given strategy number and returns nothing. The switch has no
	 * default, so a number outside 0 to 30, such as 31 or -1, does nothing at all. Many numbers
	 * share a behaviour. For example, every entry with flag 1 from index 3 upward goes to a
	 * ball-chasing behaviour: strategy_1 for IDs 2 and 3, strategy_10 for IDs 4 and 5.
	 */
	public static void execute_strategy(IClient client, Simulator view, int best_strategy) {

		switch(best_strategy){
		// Indices 0, 1 and 2, all internal ID 1, run strategy_0 whatever their distance or flag
		// values.
		case 0:	
			strategy_0(client, view);
			break;
		case 1:
			strategy_0(client, view);
			break;
		case 2:
			strategy_0(client, view);
			break;
		// For IDs 2 and 3 the targets vary with quadrant and flag. For example, index 3 (ID 2,
		// quadrant 1, flag 2) goes to strategy_2, and index 5 (ID 2, quadrant 4, flag 2) goes to
		// strategy_3.
		case 3:
			strategy_2(client, view);
			break;
		case 4:
			strategy_1(client, view);
			break;
		case 5:
			strategy_3(client, view);
			break;
		case 6:
			strategy_1(client, view);
			break;
		case 7:
			strategy_2(client, view);
			break;
		case 8:
			strategy_3(client, view);
			break;
		// ID 3's flag-2 and flag-0 entries use strategy_4 or strategy_2 (indices 9, 11, 13, 14),
		// while its flag-1 entries (10, 12) use strategy_1, as ID 2's do.
		case 9:
			strategy_4(client, view);
			break;
		case 10:
			strategy_1(client, view);
			break;
		case 11:
			strategy_2(client, view);
			break;
		case 12:
			strategy_1(client, view);
			break;
		case 13:
			strategy_4(client, view);
			break;
		case 14:
			strategy_2(client, view);
			break;
		// From index 15 onward, IDs 4 and 5 switch on parity. Every even index, which carries flag
		// 1, runs strategy_10. Odd indices pick by quadrant: quadrant 1 gives strategy_9 for ID 4
		// and strategy_5 for ID 5. Quadrant 4 gives strategy_9 for ID 4 and strategy_6 for ID 5.
		// Quadrant 2 gives strategy_7 and quadrant 3 gives strategy_8 for both IDs.
		case 15:
			strategy_9(client, view);	
			break;
		case 16:
			strategy_10(client, view);
			break;
		case 17:
			strategy_9(client, view);
			break;
		case 18:
			strategy_10(client, view);
			break;
		case 19:
			strategy_7(client, view);
			break;
		case 20:
			strategy_10(client, view);
			break;
		case 21:
			strategy_8(client, view);
			break;
		case 22:
			strategy_10(client, view);
			break;
		case 23:
			strategy_5(client, view);
			break;
		case 24:
			strategy_10(client, view);
			break;
		case 25:
			strategy_6(client, view);
			break;
		case 26:
			strategy_10(client, view);
			break;
		case 27:
			strategy_7(client, view);
			break;
		case 28:
			strategy_10(client, view);
			break;
		case 29:
			strategy_8(client, view);
			break;
		case 30:
			strategy_10(client, view);
			break;
		}
	}

	/**
	 * Chosen for indices 0 to 2. It moves toward the predicted ball position only when
	 * goalie_position is longer than 5 and the ball is inside the field; otherwise it turns in
	 * place. Unlike the other behaviours, it still tries to kick after moving, and it records
	 * observer data on every call.
	 */
	private static void strategy_0(IClient client, Simulator view) {
		//Intercept ball movement
		if(VectorCalculations2009.goalie_position(client, view).getLength() > 5 && 
				VectorCalculations2009.ball_inside_field(client, view)){
			// Path receives the target before getNextVectorFromList is read, so the single step
			// taken this tick comes from the path requested with the current predicted ball
			// position.
			client.getPathPlanning().Path(client, EnvironmentTester2009.future_ball_pos(client));
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}
		else{
			// 1.5707963267948966 is π/2, and the two other bounds are π/2 ± 0.3 below zero. Worked
			// through: an angle of 0 turns right, 2.0 turns left, and -1.5 or exactly π/2 matches
			// neither test, so no turn happens.
			if(VectorCalculations2009.goalie_position(client, view).getAngle() > -1.2707963267948965 && 
					VectorCalculations2009.goalie_position(client, view).getAngle() < 1.5707963267948966)
				client.getMovements().turnRight();

			else if(VectorCalculations2009.goalie_position(client, view).getAngle() < -1.8707963267948966 || 
					VectorCalculations2009.goalie_position(client, view).getAngle() > 1.5707963267948966)
				client.getMovements().turnLeft();
		}

		// This check runs after the move-or-turn branch, not in place of it, so on one call the
		// player may both step and kick.
		if(client.getMovements().canKick()){
			// The kick is issued twice with second argument 1, and flank_attack is recomputed for
			// each of the two calls rather than cached.
			client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
			client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
		}
		
		// It runs unconditionally at the end, including ticks where the player only turned or
		// stood still; no other behaviour here calls it.
		OpponentObserver.storeData(client);
	}
	
	
	//Go to ball
	private static void strategy_1(IClient client, Simulator view) {			
			// Chosen for the flag-1 entries of IDs 2 and 3 (indices 4, 6, 10, 12). Kicking takes
			// priority: when canKick holds, the player does not move this tick.
			if(client.getMovements().canKick()){
				client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
			}
			else{
				// The target is the ball's current position, not the predicted one used by
				// strategy_0.
				client.getPathPlanning().Path(client, client.getPositions().ball());
				client.getMovements().goTo_Path(
						client.getPathPlanning().getNextVectorFromList(client));
			}	
	}
	
	
	//Go to the position between ball and goal
	private static void strategy_2(IClient client, Simulator view) {			
			// Chosen for indices 3, 7, 11 and 14. When it cannot kick, it moves toward
			// between_ball_and_goal_pos; the kick direction comes from flank_attack, as in
			// strategy_0, strategy_1 and strategy_3.
			if(client.getMovements().canKick()){
				client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
			}
			else{
				client.getPathPlanning().Path(client, VectorCalculations2009.between_ball_and_goal_pos(client, view));
				client.getMovements().goTo_Path(
						client.getPathPlanning().getNextVectorFromList(client));
			}	
	}
	
	//Go to the right defensive zonal marking position
	private static void strategy_3(IClient client, Simulator view) {

		// Chosen for indices 5 and 8; the moving target is right_def_zonal_marking_pos, and kicks
		// still aim along flank_attack.
		if(client.getMovements().canKick()){
			client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
			client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
		}
		else{
			client.getPathPlanning().Path(client, VectorCalculations2009.right_def_zonal_marking_pos(client, view));
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}	

	}	
	
	
	/**
	 * Chosen for indices 9 and 13. It mirrors strategy_3 but targets left_def_zonal_marking_pos.
	 */
	private static void strategy_4(IClient client, Simulator view) {
		if(client.getMovements().canKick()){
			client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
			client.getMovements().kick(VectorCalculations2009.flank_attack(client, view).getAngle(), 1);
		}
		else{
			client.getPathPlanning().Path(client, VectorCalculations2009.left_def_zonal_marking_pos(client, view));
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}	
	}
	/**
	 * Chosen only for index 23. From here to strategy_9 the kick aims along midOfOPGoal instead of
	 * flank_attack, and the moving target is right_wait_pos_off.
	 */
	private static void strategy_5(IClient client, Simulator view) {
		if(client.getMovements().canKick()){
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
		}
		else{
			client.getPathPlanning().Path(client, VectorCalculations2009.right_wait_pos_off(client, view));
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}	
	}
	/**
	 * Chosen only for index 25. It mirrors strategy_5 with left_wait_pos_off as the moving target.
	 */
	private static void strategy_6(IClient client, Simulator view) {
		if(client.getMovements().canKick()){
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
		}
		else{
			client.getPathPlanning().Path(client, VectorCalculations2009.left_wait_pos_off(client, view));
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}	
	}
	/**
	 * Chosen for indices 19 and 27 (quadrant 2, flag 2); the moving target is
	 * into_space_pos_ball_right.
	 */
	private static void strategy_7(IClient client, Simulator view) {
		if(client.getMovements().canKick()){
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
		}
		else{
			client.getPathPlanning().Path(client, VectorCalculations2009.into_space_pos_ball_right(client, view));
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}	
	}
	/**
	 * Chosen for indices 21 and 29 (quadrant 3, flag 2); the moving target is
	 * into_space_pos_ball_left.
	 */
	private static void strategy_8(IClient client, Simulator view) {
		if(client.getMovements().canKick()){
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
		}
		else{
			client.getPathPlanning().Path(client, VectorCalculations2009.into_space_pos_ball_left(client, view));
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}	
	}
	/**
	 * Chosen for indices 15 and 17 (ID 4, quadrants 1 and 4, flag 2); the moving target is
	 * offender_defensive_pos.
	 */
	private static void strategy_9(IClient client, Simulator view) {
		if(client.getMovements().canKick()){
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
			client.getMovements().kick(VectorCalculations2009.midOfOPGoal(client, view).getAngle(), 1);
		}
		else{
			client.getPathPlanning().Path(client, VectorCalculations2009.offender_defensive_pos(client, view));
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}	
	}
	
	/**
	 * Chosen for every even index from 16 to 30. It moves to the ball like strategy_1 but kicks
	 * along shoot_angle instead of a flank_attack vector.
	 */
	private static void strategy_10(IClient client, Simulator view) {

		if(client.getMovements().canKick()){
			// shoot_angle is passed directly as the kick angle, with no getAngle call, unlike
			// every other behaviour, and it is recomputed for each of the two kicks.
			client.getMovements().kick(VectorCalculations2009.shoot_angle(client, view), 1);
			client.getMovements().kick(VectorCalculations2009.shoot_angle(client, view), 1);
		}
		else{
			// As in strategy_1, Path is given the ball's current position before the next vector
			// is read for the single step of this tick.
			client.getPathPlanning().Path(client, client.getPositions().ball());
			client.getMovements().goTo_Path(
					client.getPathPlanning().getNextVectorFromList(client));
		}	

	}
}
