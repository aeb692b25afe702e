/*
 * Holds the team's twelve numbered strategies: each pairs a number with a target position and has
 * a routine that moves the agent there and kicks when possible. Per cycle, updateStrategyVectors
 * refreshes the shared target positions. calcAgentVector then fills agentStrategiesVector with the
 * subset allowed for the ball's current quadrant. Once a caller has picked one number,
 * execute_strategy dispatches to the matching routine. Behaviour is steered by static TeamStarter
 * switches, some of which gameControl can turn off mid-game.
 */
package artificialIntelligence2010;

import agent.TeamStarter;

import client.IClient;

import java.util.ArrayList;

import simulator2010.Simulator;

/**
 * One instance owns the twelve StrategyNumberAndVector objects and the candidate list built from
 * them. The list stores references to those same objects, so a later updateStrategyVectors changes
 * the vectors seen through the list without rebuilding it.
 */
public class StrategyPool2010
{
	//-----------------------------------------------------------------------------------------------------------------
	// Verbesserungsvorschlaege:
	//
	// 1) Taskswitching nur fuer die Verteidiger und die Angreifer
	// 2) Taskswitching fuer die RMitte und LMitte, damit nicht immer der auf einer Seite RMitte und der andere LMitte spielt
	//
	// 3) Passing einbauen in die Strategie, Ausspielen der Flanke
	//
	//-----------------------------------------------------------------------------------------------------------------

	//
	// declarations of variables
	//
	public ArrayList <Object> agentStrategiesVector =  new ArrayList <Object> ();
	
	/**
	 * Each strategy object starts with its own number and a null vector; the vector only becomes
	 * usable after the first updateStrategyVectors call, so that call must come before anything
	 * reads vectors from the candidate list.
	 */
	private StrategyNumberAndVector mStrategy0  = new StrategyNumberAndVector(0, null);
	private StrategyNumberAndVector mStrategy1  = new StrategyNumberAndVector(1, null);
	private StrategyNumberAndVector mStrategy2  = new StrategyNumberAndVector(2, null);
	private StrategyNumberAndVector mStrategy3  = new StrategyNumberAndVector(3, null);
	private StrategyNumberAndVector mStrategy4  = new StrategyNumberAndVector(4, null);
	private StrategyNumberAndVector mStrategy5  = new StrategyNumberAndVector(5, null);
	private StrategyNumberAndVector mStrategy6  = new StrategyNumberAndVector(6, null);
	private StrategyNumberAndVector mStrategy7  = new StrategyNumberAndVector(7, null);
	private StrategyNumberAndVector mStrategy8  = new StrategyNumberAndVector(8, null);
	private StrategyNumberAndVector mStrategy9  = new StrategyNumberAndVector(9, null);
	private StrategyNumberAndVector mStrategy10 = new StrategyNumberAndVector(10, null);
	private StrategyNumberAndVector mStrategy11 = new StrategyNumberAndVector(11, null);
	
	//-----------------------------------------------------------------------------------------------------------------
	// hier koennte jetzt der Verlauf des Spiels per client.goalsOpponents() errechnet werden,
	// und dann in jedem Zyklus nochmals ueberprueft werden, ob wir schon 2 Tore schiessen mussten.
	// Das wird dann an die Strategien weitergegeben und kann innerhalb verwendet werden.
	//-----------------------------------------------------------------------------------------------------------------
	public void gameControl(IClient client)
	{
		// The threshold is inclusive: two or more goals against switch path planning off; nothing
		// in this class ever switches it back on.
		if (client.goalsOpponents() >= 2)
		{
			// Both flags are static fields of TeamStarter, so the change reaches every reader of
			// those flags in this process, not just this pool's agent.
			TeamStarter.PATH_PLANNING = false;
			TeamStarter.USE_PATH_PLANNING_FOR_TASKSWITCHING = false;
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// fills in the values of the strategies vectors, which are later used to calculate the best strategy
	// the future ball position is used for the ball strategy, if it is activated
	//-----------------------------------------------------------------------------------------------------------------
	public void updateStrategyVectors(IClient client, Simulator view)
	{
		// Strategy 0's target follows the same FUTURE_BALL switch as strategy_0's movement, so the
		// stored vector and the position the agent actually runs to come from the same source.
		if (TeamStarter.FUTURE_BALL)
		{
			// draneNoPosition is used when FUTURE_BALL is set; otherwise the current ball position
			// from getPositions is stored.
			mStrategy0.vector = client.getDraneNo().draneNoPosition(client);
		}
		else
			mStrategy0.vector = client.getPositions().ball();

		// Strategies 1 to 11 take their targets from the matching VectorCalculations2010 routines,
		// the same ones the strategy_N methods call again when executed, so the stored vector
		// matches what execution recomputes at that moment.
		mStrategy1.vector = VectorCalculations2010.goalie_position(client, view);
		mStrategy2.vector = VectorCalculations2010.between_ball_and_goal_pos(client, view);
		mStrategy3.vector = VectorCalculations2010.right_def_zonal_marking_pos(client, view);
		mStrategy4.vector = VectorCalculations2010.left_def_zonal_marking_pos(client, view);
		mStrategy5.vector = VectorCalculations2010.right_wait_pos_off(client, view);
		mStrategy6.vector = VectorCalculations2010.left_wait_pos_off(client, view);
		mStrategy7.vector = VectorCalculations2010.into_space_pos_ball_right(client, view);
		mStrategy8.vector = VectorCalculations2010.into_space_pos_ball_left(client, view);
		mStrategy9.vector = VectorCalculations2010.offender_defensive_pos(client, view);
		
		// Strategies 10 and 11 are refreshed every cycle even though calcAgentVector only offers
		// them when WE_DESTROY_THE_WOLVES_WITH_PURE_OFFENSE is set.
		mStrategy10.vector = VectorCalculations2010.defender_offensive_pos_on_sideline_in_ball_quarter_right(client, view);
		mStrategy11.vector = VectorCalculations2010.defender_offensive_pos_on_sideline_in_ball_quarter_left(client, view);
	}
	
	
	
	//-----------------------------------------------------------------------------------------------------------------
	// fills in the strategies which are possible each cycle, thus reduces the searching time of
	// the best one
	//-----------------------------------------------------------------------------------------------------------------
	public void calcAgentVector(IClient client) // 0: Ball, 1: Torhuter, 2: Center, 3: Verteidigung Rechts, 4: Verteidigung Links, 5: Rechts WartenOffensiv, 6: Links WartenOffensiv,7: Rechts InTheSpaceOffensiv, 8: Links InTheSpaceOffensiv, 9: Defensive Verteidigung, 10: Sideline Defense Right, 11: Sideline Defense Left
	{
			//deleting the Strategies Vectors to refill it with the actual situation vector values
			agentStrategiesVector.clear();
			
			// The list is rebuilt from the ball quadrant; a quadrant value outside 1 to 4 matches
			// no branch and leaves the list empty after the clear above.
			if (VectorCalculations2010.quadrant_of_ball(client) == 1)
			{
				// Only when both flags hold does the goalie strategy 1 come before the ball
				// strategy 0; in every other case the ball comes first. The same swap is repeated
				// in each quadrant branch.
				if (TeamStarter.GOALIE_ES_EL_MAS_IMPORTANTE && TeamStarter.TASK_SWITCHING)
				{
					agentStrategiesVector.add(mStrategy1);
					agentStrategiesVector.add(mStrategy0);
				}
				else
				{
					agentStrategiesVector.add(mStrategy0);
					agentStrategiesVector.add(mStrategy1);
				}
				
				agentStrategiesVector.add(mStrategy2);
				agentStrategiesVector.add(mStrategy4);
				
				// In quadrant 1 the fifth entry is either the right offensive wait position (5) or
				// the offender's defensive position (9), chosen by this flag.
				if (TeamStarter.TASK_SWITCHING_WITH_WAIT_POSITION_INSTEAD_OF_OFFENDER_DEFENSIVE_POSITION)
					agentStrategiesVector.add(mStrategy5);
				else
					agentStrategiesVector.add(mStrategy9);
				
				// Without task switching a sixth entry is appended. Example: TASK_SWITCHING false
				// and the wait flag true gives [0, 1, 2, 4, 5, 5], with strategy 5 listed twice;
				// with the wait flag false it gives [0, 1, 2, 4, 9, 5].
				if (!TeamStarter.TASK_SWITCHING)
					agentStrategiesVector.add(mStrategy5);
				
				// trimToSize only shrinks the backing array to the current count; the entries and
				// their order are unchanged.
				agentStrategiesVector.trimToSize();
			}
			else if (VectorCalculations2010.quadrant_of_ball(client) == 2)
			{
				// Quadrant 2 starts with the same ball/goalie pair as quadrant 1, followed by the
				// between-ball-and-goal strategy 2.
				if (TeamStarter.GOALIE_ES_EL_MAS_IMPORTANTE && TeamStarter.TASK_SWITCHING)
				{
					agentStrategiesVector.add(mStrategy1);
					agentStrategiesVector.add(mStrategy0);
				}
				else
				{
					agentStrategiesVector.add(mStrategy0);
					agentStrategiesVector.add(mStrategy1);
				}
				agentStrategiesVector.add(mStrategy2);
				
				// With the pure-offense switch, the right sideline defender (10) replaces the left
				// zonal marker (4). Example: GOALIE_ES_EL_MAS_IMPORTANTE and TASK_SWITCHING true,
				// pure offense false gives [1, 0, 2, 4, 7].
				if (TeamStarter.WE_DESTROY_THE_WOLVES_WITH_PURE_OFFENSE)
					agentStrategiesVector.add(mStrategy10);
				else
					agentStrategiesVector.add(mStrategy4);
				
				agentStrategiesVector.add(mStrategy7);
				
				// With task switching off, strategy 7 is appended a second time, so the list holds
				// six entries, for example [0, 1, 2, 4, 7, 7].
				if (!TeamStarter.TASK_SWITCHING)
					agentStrategiesVector.add(mStrategy7);
				
				agentStrategiesVector.trimToSize();
			}
			else if (VectorCalculations2010.quadrant_of_ball(client) == 3)
			{
				// Quadrant 3 has the same shape as quadrant 2, using the left-side counterparts:
				// 11 or 3 for the defender and 8 for the offensive runner.
				if (TeamStarter.GOALIE_ES_EL_MAS_IMPORTANTE && TeamStarter.TASK_SWITCHING)
				{
					agentStrategiesVector.add(mStrategy1);
					agentStrategiesVector.add(mStrategy0);
				}
				else
				{	
					agentStrategiesVector.add(mStrategy0);
					agentStrategiesVector.add(mStrategy1);
				}
				
				agentStrategiesVector.add(mStrategy2);
				
				// The pure-offense switch chooses the left sideline defender (11) over the right
				// zonal marker (3).
				if (TeamStarter.WE_DESTROY_THE_WOLVES_WITH_PURE_OFFENSE)
					agentStrategiesVector.add(mStrategy11);
				else
					agentStrategiesVector.add(mStrategy3);
				
				agentStrategiesVector.add(mStrategy8);
				
				// As in quadrant 2, strategy 8 is listed twice when task switching is off.
				if (!TeamStarter.TASK_SWITCHING)
					agentStrategiesVector.add(mStrategy8);
					
				agentStrategiesVector.trimToSize();
			}
			else if (VectorCalculations2010.quadrant_of_ball(client) == 4)
			{
				// Quadrant 4 has the shape of quadrant 1, using the right zonal marker and the
				// left wait position.
				if (TeamStarter.GOALIE_ES_EL_MAS_IMPORTANTE && TeamStarter.TASK_SWITCHING)
				{
					agentStrategiesVector.add(mStrategy1);
					agentStrategiesVector.add(mStrategy0);
				}
				else
				{
					agentStrategiesVector.add(mStrategy0);
					agentStrategiesVector.add(mStrategy1);
				}
				// Here the right zonal marker 3 is added before strategy 2, unlike quadrant 1,
				// where 2 precedes 4; the resulting list order differs accordingly.
				agentStrategiesVector.add(mStrategy3);
				agentStrategiesVector.add(mStrategy2);
				
				// The fifth entry is the left offensive wait position (6) or the offender's
				// defensive position (9). Without task switching, 6 is appended as a sixth entry,
				// so it can appear twice.
				if (TeamStarter.TASK_SWITCHING_WITH_WAIT_POSITION_INSTEAD_OF_OFFENDER_DEFENSIVE_POSITION)
					agentStrategiesVector.add(mStrategy6);
				else
					agentStrategiesVector.add(mStrategy9);
				
				if (!TeamStarter.TASK_SWITCHING)
					agentStrategiesVector.add(mStrategy6);
				
				agentStrategiesVector.trimToSize();
			}
			
			// This final trim also runs when no quadrant branch matched, which leaves an empty,
			// trimmed list.
			agentStrategiesVector.trimToSize();
	}

	//-----------------------------------------------------------------------------------------------------------------
	// executes the strategy with the given number
	//-----------------------------------------------------------------------------------------------------------------
	public void execute_strategy(IClient client, Simulator view, int best_strategy)
	{
		// best_strategy is the strategy number, not an index into agentStrategiesVector; the two
		// only agree when the list happens to be in numeric order.
		switch (best_strategy)
		{
		case 0:
			strategy_0(client, view);
			break;
		case 1:
			strategy_1(client, view);
			break;
		case 2:
			strategy_2(client, view);
			break;
		case 3:
			strategy_3(client, view);
			break;
		case 4:
			strategy_4(client, view);
			break;
		case 5:
			strategy_5(client, view);
			break;
		case 6:
			strategy_6(client, view);
			break;
		case 7:
			strategy_7(client, view);
			break;
		case 8:
			strategy_8(client, view);
			break;
		case 9:
			strategy_9(client, view);
			break;
		case 10:
			strategy_10(client, view);
			break;
		case 11:
			strategy_11(client, view);
			break;
		// Any number outside 0 to 11 does nothing: the agent neither moves nor kicks this cycle.
		default:
			break;
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the ball and then kicks into the attack position
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_0(IClient client, Simulator view)
	{
		// With path planning, Path is handed the ball target and the agent is steered to the
		// vector from getNextVectorFromList instead of straight to the target. Without it, goTo
		// receives the target directly.
		if (TeamStarter.PATH_PLANNING)
		{
			if (TeamStarter.FUTURE_BALL)
				client.getPathPlanning().Path(client, client.getDraneNo().draneNoPosition(client));
			else
				client.getPathPlanning().Path(client, client.getPositions().ball());
			
			// This is the only goTo among the strategies called with false; every other strategy
			// passes true.
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), false);
		}
		else
		{
			if (TeamStarter.FUTURE_BALL)
				client.getMovements().goTo(client.getDraneNo().draneNoPosition(client), false);
			else
				client.getMovements().goTo(client.getPositions().ball(), false);
		}		
		
		// Movement is issued first, then the kick is tried in the same cycle; canKick is asked
		// only after the goTo call.
		if (client.getMovements().canKick()) 
		{
			// Strategies 0 and 1 are the only ones that check DIJKSTRA_KICK; if it is set,
			// dijkstra_kick replaces both the corrected and plain kicks.
			if (TeamStarter.DIJKSTRA_KICK)
				client.getDijkstra().dijkstra_kick(client, view);
			else if (TeamStarter.CORRECTED_KICK)
			{
				// Corrected kicks aim at flank_attack as a vector, and flank_attack is recomputed
				// for each call. The same kick is issued twice in a row with power argument 1.
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
			}
			else
			{
				// Plain kicks use only the angle of the flank_attack vector, again issued twice
				// with argument 1.
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,view).getAngle(), 1);
			}
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the goalie position during normal plays or turns to play the ball to another teammate
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_1(IClient client, Simulator view)
	{
		// The goalie walks to its position only while that vector's length exceeds 5 and the ball
		// is inside the field. Otherwise it stays put and only turns, using the angle of the same
		// vector.
		if ((VectorCalculations2010.goalie_position(client, view).getLength() > 5) && (VectorCalculations2010.ball_inside_field(client, view)))
		{
			if (TeamStarter.SPECIAL_GOALIE_MOVEMENT)
				client.getMovements().goTo_Goalie(VectorCalculations2010.goalie_position(client, view), true);
			else
				client.getMovements().goTo(VectorCalculations2010.goalie_position(client, view), true);
		}
		else
		{
			// The bounds are π/2 and π/2 minus or plus 0.3 on the negative side. An angle in
			// (-1.27, π/2) turns right. Below -1.87 or above π/2 turns left. Angles in [-1.87,
			// -1.27] and exactly π/2 trigger no turn, so a window around -π/2 stops the turning.
			// Example: angle 0 turns right, angle 2.0 turns left, angle -1.57 does nothing.
			if (((VectorCalculations2010.goalie_position(client, view).getAngle() > -1.2707963267948965) && (VectorCalculations2010.goalie_position(client, view).getAngle() < 1.5707963267948966)))
				client.getMovements().turnRight();
			else if ((VectorCalculations2010.goalie_position(client, view).getAngle() < -1.8707963267948966) || ((VectorCalculations2010.goalie_position(client, view).getAngle() > 1.5707963267948966)))
				client.getMovements().turnLeft();
		}
		
		// The goalie kicks whenever canKick is true, whether it moved or turned this cycle, with
		// the same kick choice as strategy 0.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.DIJKSTRA_KICK)
				client.getDijkstra().dijkstra_kick(client, view);
			else if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,view).getAngle(), 1);
			}
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the position between ball and goal (for defending) and shoots into the attack position
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_2(IClient client, Simulator theView) 
	{
		// From strategy 2 onward, DIJKSTRA_KICK is never consulted; only CORRECTED_KICK picks
		// between the corrected and plain kick.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.between_ball_and_goal_pos(client, theView));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.between_ball_and_goal_pos(client, theView), true);
		
		// Strategies 2 to 4 aim their kicks at flank_attack like the ball and goalie strategies;
		// strategies 5 to 11 aim at shoot_vector instead.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, theView), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, theView), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,theView).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,theView).getAngle(), 1);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the right zonal marking position (for defending) and shoots into the attack position
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_3(IClient client, Simulator view) 
	{
		// The right zonal marking target is computed inside this method and also refreshed by
		// updateStrategyVectors, two calls within the cycle.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.right_def_zonal_marking_pos(client, view));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.right_def_zonal_marking_pos(client, view), true);	
		
		// The kick is tried after the move command in the same cycle, with two flank_attack kicks
		// when canKick holds.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,view).getAngle(), 1);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the left zonal marking position (for defending) and shoots into the attack position
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_4(IClient client, Simulator view)
	{
		// Mirror of strategy 3 for the left zonal marking position; the movement and kick logic
		// are otherwise identical.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.left_def_zonal_marking_pos(client, view));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.left_def_zonal_marking_pos(client, view), true);
		
		// Same kick choice as strategy 3: corrected or plain, always aimed at flank_attack and
		// issued twice.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.flank_attack(client,view).getAngle(), 1);
			}
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the right offensive wait position and shoots immediately into the goal
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_5(IClient client, Simulator theView) 
	{
		// Strategy 5 moves like the defensive strategies, but its kick targets shoot_vector rather
		// than flank_attack.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.right_wait_pos_off(client, theView));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.right_wait_pos_off(client, theView), true);
		
		// shoot_vector is recomputed for each of the two kick calls; a plain kick uses only its
		// angle.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, theView), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, theView), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,theView).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,theView).getAngle(), 1);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the left offensive wait position and shoots immediately into the goal
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_6(IClient client, Simulator theView) 
	{
		// Mirror of strategy 5 for the left offensive wait position.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.left_wait_pos_off(client, theView));			
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.left_wait_pos_off(client, theView), true);
		
		// Same two-kick shoot_vector logic as strategy 5.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, theView), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, theView), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,theView).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,theView).getAngle(), 1);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the position on the right side of the field (InTheSpace) and shoots into the goal
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_7(IClient client, Simulator view) 
	{
		// Target for the right-side space run; the path-planning branch again steers to the next
		// waypoint rather than the target.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.into_space_pos_ball_right(client, view));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.into_space_pos_ball_right(client, view), true);	
			
		// Kicks toward shoot_vector twice when canKick holds, corrected or plain according to
		// CORRECTED_KICK.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the position on the left side of the field (InTheSpace) and shoots into the goal
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_8(IClient client, Simulator view) 
	{
		// Mirror of strategy 7 for the left-side space run.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.into_space_pos_ball_left(client, view));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.into_space_pos_ball_left(client, view), true);	
		
		// Same two-kick shoot_vector logic as strategy 7.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
			}
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the defensive position of the offender and shoots into the goal
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_9(IClient client, Simulator view)
	{
		// The offender's defensive position is in the list for quadrants 1 and 4 unless the
		// wait-position flag puts strategy 5 or 6 there instead.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.offender_defensive_pos(client, view));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.offender_defensive_pos(client, view), true);
		
		// Kicks toward shoot_vector, not flank_attack, despite the defensive target.
		if (client.getMovements().canKick())
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
			}
		}
	}
	
	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the offensive defender position on the right sideline in the ball quarter and shoots into the goal
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_10(IClient client, Simulator view) 
	{
		// calcAgentVector offers strategy 10 only in quadrant 2 with the pure-offense switch set,
		// but execute_strategy runs it for the number 10 regardless of quadrant.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.defender_offensive_pos_on_sideline_in_ball_quarter_right(client, view));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.defender_offensive_pos_on_sideline_in_ball_quarter_right(client, view), true);	
			
		// Same two-kick shoot_vector logic as the other offensive strategies.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------
	// runs towards the offensive defender position on the left sideline in the ball quarter and shoots into the goal
	//-----------------------------------------------------------------------------------------------------------------
	private void strategy_11(IClient client, Simulator view) 
	{
		// Left-side counterpart of strategy 10, offered only in quadrant 3 with the pure-offense
		// switch set.
		if (TeamStarter.PATH_PLANNING)
		{
			client.getPathPlanning().Path(client, VectorCalculations2010.defender_offensive_pos_on_sideline_in_ball_quarter_left(client, view));
			client.getMovements().goTo(client.getPathPlanning().getNextVectorFromList(client), true);
		}
		else
			client.getMovements().goTo(VectorCalculations2010.defender_offensive_pos_on_sideline_in_ball_quarter_left(client, view), true);	
		
		// Issues the same two shoot_vector kicks as strategy 10 when canKick holds.
		if (client.getMovements().canKick()) 
		{
			if (TeamStarter.CORRECTED_KICK)
			{
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.shoot_vector(client, view), client, 1);
			}
			else
			{
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.shoot_vector(client,view).getAngle(), 1);
			}
		}
	}
	
}
