package artificialIntelligence2009;

import agent.TeamStarter;

import client.IClient;
import client.Vector;

import simulator2010.Simulator;

/**
 * These are tests for the environment that do certain calculations
 *
 */
public class EnvironmentTester2009 {
	/**
	 * Static state is shared by every caller, so each call to future_ball_pos moves the reference
	 * point for the next one.
	 */
	public static Vector prev_ball_pos = new Vector(0.0,0.0);
	public static Vector prev_side_vector = new Vector(0.0,0.0);
	public EnvironmentTester2009(){

	}
	/**
	 * Run around any bothersome opponents that are inhibiting movement to the
	 * goal
	 * 
	 * @param client1
	 *            passes in the client
	 * @param goal
	 *            the goal vector
	 * @param view
	 *            the simulator (not used)
	 * @return the new goal vector that moves around bothersome opponents
	 */
	 public static Vector runaround(IClient client1, Vector goal,
	 Simulator view){
		int all_on_one_side_normal = 0;
		int all_on_one_side_special = 0;
		int element_storage = 0;
		// Every array here holds nine rows, four teammates and five opponents, so it must stay in
		// step with number_of_started_players below.
		double[] difference_between_vector_angles = new double[9];
		double[] best_angle = new double[9];
		double[][] vector_angles_and_dead_zone_angles = new double[9][2];
		double[][] difference_of_best_angle_to_goal_angle = new double[9][2];
		double[][] left_and_right_runaround_angle = new double[9][2];
		// Changing this count without resizing the nine-row arrays above overruns or underfills
		// them.
		int number_of_started_players = 5;

		// populate all teammates but one
		for (int i = 0; i <= number_of_started_players - 2; i++) {
			// Rows 0..3 take teammates 1..4; teammate 0 is left out.
			vector_angles_and_dead_zone_angles[i][0] = client1.getPositions()
					.teammate(i + 1).getAngle();
			// The dead zone is 2700 / distance in degrees, converted to radians, so nearer players
			// block a wider arc. At distance 270 it is 10 degrees, about 0.1745 rad.
			vector_angles_and_dead_zone_angles[i][1] = ((2700 / client1
					.getPositions().teammate(i + 1).getLength()) * 2 * Math.PI) / 360;
		}

		// populate all opponents
		for (int i = 0; i <= number_of_started_players - 1; i++) {
			// Opponents 0..4 fill rows 4..8, after the four teammates.
			vector_angles_and_dead_zone_angles[i
					+ number_of_started_players - 1][0] = client1.getPositions()
					.opponent(i).getAngle();
			vector_angles_and_dead_zone_angles[i
					+ number_of_started_players - 1][1] = ((2700 / client1
					.getPositions().opponent(i).getLength()) * 2 * Math.PI) / 360;
		}

		// sort based on angle
		SortAlgorithms.selectionSort_double(vector_angles_and_dead_zone_angles, 9, true);

		// find left and right angles of bothersome runaround areas
		for (int i = 0; i <= 8; i++) {
			left_and_right_runaround_angle[i][0] = vector_angles_and_dead_zone_angles[i][0]
					- vector_angles_and_dead_zone_angles[i][1];
			left_and_right_runaround_angle[i][1] = vector_angles_and_dead_zone_angles[i][0]
					+ vector_angles_and_dead_zone_angles[i][1];

			left_and_right_runaround_angle[i][0] = VectorCalculations2009
					.bound_angle(left_and_right_runaround_angle[i][0]);
			left_and_right_runaround_angle[i][1] = VectorCalculations2009
					.bound_angle(left_and_right_runaround_angle[i][1]);
		}

		// sorted by angle sub otherangle minus thisangle
		for (int i = 0; i <= 8; i++) {
			// The last gap wraps from the largest sorted angle back to the smallest.
			if (i == 8) {
				difference_between_vector_angles[i] = vector_angles_and_dead_zone_angles[0][0]
						- vector_angles_and_dead_zone_angles[i][0];
			} else {
				difference_between_vector_angles[i] = (vector_angles_and_dead_zone_angles[i + 1][0] - vector_angles_and_dead_zone_angles[i][0]);
			}

			difference_between_vector_angles[i] = VectorCalculations2009
					.bound_angle(difference_between_vector_angles[i]);
			difference_between_vector_angles[i] = Math
					.abs(difference_between_vector_angles[i]);
		}

		// if you add the quadrant to both sides and it is less than or equal to
		// the difference
		for (int i = 0; i <= 8; i++) {
			// if you are at the last element index, then use 0 and 8
			if (i == 8) {
				// A gap can be passed only if its width is at least the sum of the two dead zones.
				if (vector_angles_and_dead_zone_angles[i][1]
						+ vector_angles_and_dead_zone_angles[0][1] <= difference_between_vector_angles[i]) {
					// if the goal angle is negative and the right side of the
					// runaround area on that side of the trianlge is above 0
					// and the goal angle is less than the right side of the
					// triangle wrapped around
					if (goal.getAngle() < 0
							&& left_and_right_runaround_angle[i][1] >= 0) {
						// This case handles a gap that crosses the angle boundary.
						if (goal.getAngle() <= left_and_right_runaround_angle[0][0]) {
							best_angle[i] = goal.getAngle();
						} else {
							best_angle[i] = left_and_right_runaround_angle[0][0];
						}
						// if the goal angle is positive and the left side of
						// the opposite size of the triangle of the runaround
						// area is negative and goal angle is greater than or
						// equal to the right side, then you do not runaround
					} else if (goal.getAngle() > 0
							&& left_and_right_runaround_angle[0][0] < 0) {
						if (goal.getAngle() >= left_and_right_runaround_angle[i][1]) {
							best_angle[i] = goal.getAngle();
						} else {
							best_angle[i] = left_and_right_runaround_angle[i][1];
						}
					} else {
						// check to see if the goal angle is within the runaround
						// triangle interval
						if (goal.getAngle() <= left_and_right_runaround_angle[i][1]
								&& goal.getAngle() >= left_and_right_runaround_angle[0][0]) {
							best_angle[i] = goal.getAngle();
						} else if (goal.getAngle() < left_and_right_runaround_angle[i][1]) {
							best_angle[i] = left_and_right_runaround_angle[i][1];
						} else {
							best_angle[i] = left_and_right_runaround_angle[0][0];
						}
					}
				} else {
					// A gap narrower than the two dead zones gets 4π instead of a heading inside
					// it.
					best_angle[i] = 4 * Math.PI;
				}

			} else {
				if (vector_angles_and_dead_zone_angles[i][1]
						+ vector_angles_and_dead_zone_angles[i + 1][1] <= difference_between_vector_angles[i]) {
					// If the goal already lies inside the open gap, it is kept unchanged;
					// otherwise the nearer gap edge is used.
					if (left_and_right_runaround_angle[i][1] <= goal.getAngle()
							&& left_and_right_runaround_angle[i + 1][0] >= goal
									.getAngle()) {
						best_angle[i] = goal.getAngle();
					} else {
						if (goal.getAngle() < left_and_right_runaround_angle[i][1]) {
							best_angle[i] = left_and_right_runaround_angle[i][1];
						} else {
							best_angle[i] = left_and_right_runaround_angle[i + 1][0];
						}
					}
				} else {
					best_angle[i] = 4 * Math.PI;
				}
			}
		}

		// find the difference between the best angle and the goal angle and
		// choose the one with the lowest one
		for (int i = 0; i <= 8; i++) {
			difference_of_best_angle_to_goal_angle[i][0] = goal.getAngle()
					- best_angle[i];
			// The original row index is stored so that, after sorting, row 0 still names which
			// best_angle entry deviates least from the goal.
			difference_of_best_angle_to_goal_angle[i][1] = i;
			difference_of_best_angle_to_goal_angle[i][0] = VectorCalculations2009
					.bound_angle(difference_of_best_angle_to_goal_angle[i][0]);
			difference_of_best_angle_to_goal_angle[i][0] = Math
					.abs(difference_of_best_angle_to_goal_angle[i][0]);
		}
		SortAlgorithms.selectionSort_double(difference_of_best_angle_to_goal_angle, 9, true);

		// shorten long goal vectors
		double new_length;
		// Long goals are cut to 30 percent. For example, 200 becomes 60, while 100 stays 100.
		if (goal.getLength() > 100) {
			new_length = 0.3 * goal.getLength();
		} else {
			new_length = goal.getLength();
		}

		// create runaround vector
		Vector runaround_vector = new Vector(best_angle[(int) difference_of_best_angle_to_goal_angle[0][1]],
				new_length);

		// if all teammates and opponents are on the same side of the ball, then
		// run straight toward the goal
		// setup for normal version
		for (int i = 1; i <= 8; i++) {
			// This counts how many of the other eight lie within a half turn counterclockwise of
			// the smallest angle. A count of 8 means everyone is on one side.
			if (vector_angles_and_dead_zone_angles[i][0] < vector_angles_and_dead_zone_angles[0][0] + Math.PI) {
				all_on_one_side_normal++;
			}
		}

		// setup for special version: find the first non-negative angle
		for (int i = 0; i <= 8; i++) {
			// If no angle is non-negative, element_storage stays 0.
			if (vector_angles_and_dead_zone_angles[i][0] >= 0) {
				element_storage = i;
				break;
			}
		}

		// This walks the other eight rows circularly from element_storage; i - 9 wraps indices
		// past 8 back to the start.
		for (int i = element_storage + 1; i <= element_storage + 8; i++) {
			if (i > 8) {
				if (vector_angles_and_dead_zone_angles[i - 9][0] >= vector_angles_and_dead_zone_angles[element_storage][0]
						|| vector_angles_and_dead_zone_angles[i - 9][0] <= vector_angles_and_dead_zone_angles[element_storage][0]
								- Math.PI) {
					all_on_one_side_special++;
				}
			} else {
				if (vector_angles_and_dead_zone_angles[i][0] >= vector_angles_and_dead_zone_angles[element_storage][0]
						|| vector_angles_and_dead_zone_angles[i][0] <= vector_angles_and_dead_zone_angles[element_storage][0]
								- Math.PI) {
					all_on_one_side_special++;
				}
			}
		}

		// A goal closer than 60 also skips the runaround, as does having everyone on one side.
		if (all_on_one_side_normal == 8
				|| all_on_one_side_special == 8
				|| goal.getLength() < 60) {
			runaround_vector = goal;
		}

		return runaround_vector;
	}

	/**
	 * Make a runaround dribbling vector
	 * @param client1 the client
	 * @param goal the goal vector
	 * @param ball_vector the ball vector
	 * @return the dribbling angle
	 */
	public static double runaround_dribbling_angle(IClient client1,
			Vector goal, Vector ball_vector) {
		
		// Both paths through this method return the goal angle.
		double runaround_dribbling_angle = goal.getAngle();
		double[] left_and_right_angle = new double[2];
		// find opponent angle from closest one
		double dead_zone_angle = ((2700 / client1.getPositions()
				.opponent(client1.getPositions().closestOpponentTo(ball_vector))
						.getLength()) * 2 * Math.PI) / 360;
		// if no opponent is in the way, then dribble straight toward the goal
		if (!opponent_finder(client1, goal, 200)) {
			runaround_dribbling_angle = goal.getAngle();
		}
		return runaround_dribbling_angle;
	}
	
	/**
	 * This is a function that predicts where you think the best position/opportunity
	 * would be to aim for.  It takes the ball's movement since the last call, measured
	 * relative to the side line between the corner flags, and projects it five times
	 * as far from the current ball position.
	 * 
	 * @param client1 the client
	 * @return the predicted future ball position
	 */
	public static Vector future_ball_pos(IClient client1) {
		
		Vector side_vector2 = client1.getPositions().opCornerFlag2()
				.subtract(client1.getPositions().myCornerFlag2());
		Vector myCornerFlag2_to_ball = client1.getPositions().ball()
				.subtract(client1.getPositions().myCornerFlag2());

		Vector future_ball_pos;

		// The angles are taken relative to the side line, so turning the observer's frame between
		// calls cancels out.
		double independent_angle_previous = prev_ball_pos.getAngle()
				- prev_side_vector.getAngle();
		double independent_angle_now = myCornerFlag2_to_ball.getAngle()
				- side_vector2.getAngle();

		// An unchanged ball, or no earlier call, gives a zero offset, so the result is just the
		// current ball position.
		if (prev_ball_pos.getLength() == 0 || independent_angle_previous == independent_angle_now
				&& prev_ball_pos.getLength() == myCornerFlag2_to_ball
						.getLength()) {
			future_ball_pos = new Vector(0.0, 0.0);
		} else {
			// This rebuilds the previous position in the current frame by adding back today's
			// side-line angle.
			double angle_of_prev_ball_pos_in_new_world = independent_angle_previous
					+ side_vector2.getAngle();
			angle_of_prev_ball_pos_in_new_world = VectorCalculations2009
					.bound_angle(angle_of_prev_ball_pos_in_new_world);
			Vector prev_ball_pos_in_new_world = new Vector(
					angle_of_prev_ball_pos_in_new_world,
					prev_ball_pos.getLength());

			// The displacement since the last call is scaled by five. A move of 2 units predicts a
			// point 10 units ahead.
			future_ball_pos = new Vector(
					(myCornerFlag2_to_ball.subtract(prev_ball_pos_in_new_world))
							.getAngle(),
					(myCornerFlag2_to_ball.subtract(prev_ball_pos_in_new_world))
							.getLength() * 5);
		}

		// These must be stored only after the previous values have been used above.
		prev_ball_pos = myCornerFlag2_to_ball;
		prev_side_vector = side_vector2;
		// Adding the ball position turns the offset back into a position relative to the player.
		future_ball_pos = client1.getPositions().ball().sum(future_ball_pos);

		
		return future_ball_pos;
	}
	
	/**
	 * Determines whether there is a teammate in this direction
	 * There is an angle of 0.3927 on each side or a total of 0.7854
	 * @param client1 the client
	 * @param direction_vector the direction to check
	 * @param max_length the maximum distance to check
	 * @return true if a teammate is found
	 */
	public static boolean teammate_finder(IClient client1, Vector direction_vector, double max_length){
		// Teammate indices are offset by ID[1] from the table returned by TeamStarter.
		int[] ID = TeamStarter.ID_assignment();
		int number_of_started_players = 5;
		
		// 0.39269908169872414 is π/8, or 22.5 degrees, giving a π/4 cone around the direction.
		double angle_left =  direction_vector.getAngle() - 0.39269908169872414;
		double angle_right = direction_vector.getAngle() + 0.39269908169872414;
		angle_left = VectorCalculations2009.bound_angle(angle_left);
		angle_right = VectorCalculations2009.bound_angle(angle_right);
		
		// This first pass checks every teammate against the plain interval between angle_left and
		// angle_right.
		for (int i = 0; i <= number_of_started_players - 1; i++){
			if (client1.getPositions().teammate(i + ID[1]).getAngle() > angle_left
					&& client1.getPositions().teammate(i + ID[1]).getAngle() < angle_right
					&& client1.getPositions().teammate(i + ID[1]).getLength() < max_length) {
				System.out.println(angle_left + "    " + angle_right + "     teammate true");
				return true;
			}
		}

		for (int i = 0; i <= number_of_started_players - 1; i++){
			// The interval is treated as unwrapped unless angle_left is positive and angle_right
			// is negative after bounding.
			if (angle_left < 0 || angle_right > 0) {
				if (client1.getPositions().teammate(i + ID[1]).getAngle() > angle_left
						&& client1.getPositions().teammate(i + ID[1]).getAngle() < angle_right
						&& client1.getPositions().teammate(i + ID[1]).getLength() < max_length) {
					return true;
				}
			} else if (angle_left > 0 && angle_right < 0){
				// the search interval wraps around the angle boundary
				if (direction_vector.getAngle() >= 0){
					if (client1.getPositions().teammate(i + ID[1]).getAngle() > angle_left
							&& client1.getPositions().teammate(i + ID[1]).getLength() < max_length) {
						System.out.println(angle_left + "    " + angle_right + "     opponent true");
						return true;
					}
				} else {
					if (client1.getPositions().teammate(i + ID[1]).getAngle()  < angle_right
							&& client1.getPositions().teammate(i + ID[1]).getLength() < max_length) {
						System.out.println(angle_left + "    " + angle_right + "     opponent true");
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Determines whether there is an opponent in this direction
	 * There is an angle of 0.3927 on each side or a total of 0.7854
	 * @param client1 the client
	 * @param direction_vector the direction to check
	 * @param max_length the maximum distance to check
	 * @return true if an opponent is found
	 */
	public static boolean opponent_finder(IClient client1, Vector direction_vector, double max_length){
		// Opponent indices are offset by ID[5] from the same table.
		int[] ID = TeamStarter.ID_assignment();
		int number_of_started_players = 5;
		
		double angle_left =  direction_vector.getAngle() - 0.39269908169872414;
		double angle_right = direction_vector.getAngle() + 0.39269908169872414;
		angle_left = VectorCalculations2009.bound_angle(angle_left);
		angle_right = VectorCalculations2009.bound_angle(angle_right);
		
		for (int i = 0; i <= number_of_started_players - 1; i++){
			// Only a left bound that is positive together with a negative right bound is handled
			// as wrapping across the boundary.
			if (angle_left < 0 || angle_right > 0) {
				if (client1.getPositions().opponent(i + ID[number_of_started_players]).getAngle() > angle_left
						&& client1.getPositions().opponent(i + ID[number_of_started_players]).getAngle() < angle_right
						&& client1.getPositions().opponent(i + ID[number_of_started_players]).getLength() < max_length) {
					return true;
				}
			} else if (angle_left > 0 && angle_right < 0){
				// the search interval wraps around the angle boundary, so both of its ends count
				if ((client1.getPositions().opponent(i + ID[number_of_started_players]).getAngle() > angle_left
						|| client1.getPositions().opponent(i + ID[number_of_started_players]).getAngle() < angle_right)
						&& client1.getPositions().opponent(i + ID[number_of_started_players]).getLength() < max_length) {
					System.out.println(angle_left + "    " + angle_right + "     opponent true");
					return true;
				}
			}
		}
		return false;
	}
}
