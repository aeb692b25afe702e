/*
 * Computes target points, a shooting direction and small situation codes for a soccer-playing
 * client from the corner flags, goal poles, ball and player positions that getPositions() returns.
 * Field points are built on two axes: side_vector2 runs from the opponents' corner 2 to my corner
 * 2, and my_base_vector runs from my corner 2 to my corner 1, so a point is opCornerFlag2 plus
 * fractions of each. Defensive and offensive positions combine these axes with the ball, while
 * quadrant_of_ball, ball_inside_field, ball_distance and the closeness tests turn the same data
 * into integers or booleans that flank_attack and callers branch on. The class keeps no state and
 * reads positions anew through getPositions() on each call; bound_angle wraps angle differences
 * before they are compared.
 */
package artificialIntelligence2009;

import client.IClient;
import client.Vector;

import simulator2010.Simulator;

// Vector calculations on the field positions seen by a client


public class VectorCalculations2009 {

	// to bound angles between -PI and +PI
	public static double bound_angle(double angle){
		// Only one full turn is added or subtracted, so an input far outside the range is not
		// fully wrapped; for example 4.0 becomes 4.0 - 6.283 = -2.283, and exactly PI or -PI is
		// returned unchanged.
		if (angle > Math.PI) {
			angle -= Math.PI*2.0;
		} else if(angle < -Math.PI){
			angle += Math.PI*2.0;
		}
		return angle;
	}

	// middle of the opponents goal
	public static Vector midOfOPGoal(IClient client1, Simulator view) {
		Vector opGoalPole1 = client1.getPositions().opGoalPole1();
		Vector opGoalPole2 = client1.getPositions().opGoalPole2();
		// The sum of the two poles points the same way as their midpoint but is twice as long, so
		// keeping its angle and halving its length gives the midpoint; poles (100, 20) and (100,
		// -20) sum to (200, 0), which is halved to (100, 0).
		Vector median_op = opGoalPole1.sum(opGoalPole2);
		Vector midOfOPGoal = new Vector(median_op.getAngle(), median_op.getLength()/2);
		return midOfOPGoal;

	}

	// middle of my goal
	public static Vector midOfMyGoal(IClient client1, Simulator view) {

		Vector myGoalPole1 = client1.getPositions().myGoalPole1();
		Vector myGoalPole2 = client1.getPositions().myGoalPole2();
		Vector median = myGoalPole1.sum(myGoalPole2);
		Vector midOfMyGoal = new Vector(median.getAngle(), median.getLength()/2);
		return midOfMyGoal;

	}

	// vector along the sideline of the field, from the opponents corner 2 to my corner 2
	public static Vector side_vector2(IClient client1, Simulator view) {
		Vector myCornerFlag2 = client1.getPositions().myCornerFlag2();
		Vector opCornerFlag2 = client1.getPositions().opCornerFlag2();
		// Adding this vector, or a scaled copy of it, to opCornerFlag2 moves along the sideline
		// toward my end; the offensive positions use 0.4 of it, the goalie uses 1.05 of it.
		Vector side_vector2 = myCornerFlag2.subtract(opCornerFlag2);
		return side_vector2;

	}

	// half of the sideline vector
	public static Vector mid_field_side(IClient client1, Simulator view) {
		// The result is an offset, not a field point: added to a corner flag it reaches the
		// halfway line on that sideline.
		Vector mid_field_side = new Vector(side_vector2(client1 ,view).getAngle(), side_vector2(client1 ,view).getLength()*0.5);
		return mid_field_side;
	}

	// Vector along my baseline of the field
	public static Vector my_base_vector(IClient client1, Simulator view) {
		Vector myCornerFlag1 = client1.getPositions().myCornerFlag1();
		Vector myCornerFlag2 = client1.getPositions().myCornerFlag2();
		// Runs from my corner 2 to my corner 1; scaled fractions of it move across the field from
		// the corner-2 side.
		Vector my_base_vector = myCornerFlag1.subtract(myCornerFlag2);
		return my_base_vector;
	}

	// Vector along the opponents baseline of the field
	public static Vector op_base_vector(IClient client1, Simulator view) {
		// Runs from the opponents' corner 2 to their corner 1; shoot_angle uses its unit direction
		// to step 45 units from a goal pole.
		Vector op_base_vector = client1.getPositions().opCornerFlag1().subtract(client1.getPositions().opCornerFlag2());
		return op_base_vector;
	}

	// vector joining my corner and the ball
	public static Vector myCornerFlag2_to_ball(IClient client1, Simulator view) {
		Vector myCornerFlag2_to_ball = client1.getPositions().ball().subtract(client1.getPositions().myCornerFlag2());
		return myCornerFlag2_to_ball;
	}
	public static Vector future_ball_pos(IClient client, Simulator view) {
		Vector future_ball_pos = EnvironmentTester2009.future_ball_pos(client);
		return future_ball_pos;
	}


	//--------------------------------------defensive situation-----------------------------------------------------------------


	// goalie stays on a circle of radius 80 around a point just behind the middle of my goal, facing the ball

	public static Vector goalie_position(IClient client1, Simulator view) {
		// The centre is opCornerFlag2 + 1.05 side + 0.5 base, i.e. halfway across my baseline and
		// 5% of the field length beyond it; the goalie goes 80 units from it toward the ball, so a
		// ball at offset (300, 400) from the centre gives (48, 64).
		Vector half_my_base_vector = new Vector(my_base_vector(client1, view).getAngle(), my_base_vector(client1, view).getLength()*0.5);

		Vector longer_side_vector2 = new Vector(side_vector2(client1, view).getAngle(), side_vector2(client1, view).getLength()*1.05);
		Vector goalie_rotating_center = client1.getPositions().opCornerFlag2().sum(longer_side_vector2).sum(half_my_base_vector);
		Vector goalie_position = goalie_rotating_center.sum(client1.getPositions().ball().subtract(goalie_rotating_center).unit().scale(80.0));
		return goalie_position;

	}


	public static Vector between_ball_and_goal_pos(IClient client1, Simulator view) {
		// The point lies two thirds of the way from my goal's middle to the ball; a ball 300 units
		// from the goal middle gives a point 200 units out.
		Vector mid_of_my_goal_to_ball = client1.getPositions().ball().subtract(midOfMyGoal(client1, view));
		Vector between_ball_and_goal_pos = midOfMyGoal(client1, view).sum(client1.getPositions().ball().subtract(midOfMyGoal(client1, view)).unit().scale(mid_of_my_goal_to_ball.getLength()/3*2));
		return between_ball_and_goal_pos;
	}

	public static Vector right_def_zonal_marking_pos(IClient client1, Simulator view) {
		// Same idea as the goal-side point but anchored at my corner 2 and at three fifths: a ball
		// 500 units from that corner puts the defender 300 units along the line to it.
		Vector myCornerFlag2_to_ball = client1.getPositions().ball().subtract(client1.getPositions().myCornerFlag2());
		Vector right_def_zonal_marking_pos = client1.getPositions().myCornerFlag2().sum(client1.getPositions().ball().subtract(client1.getPositions().myCornerFlag2()).unit().scale(myCornerFlag2_to_ball.getLength()/5*3));
		return right_def_zonal_marking_pos;
	}

	public static Vector left_def_zonal_marking_pos(IClient client1, Simulator view) {
		// Mirror of the right defender, anchored at my corner 1.
		Vector myCornerFlag1_to_ball = client1.getPositions().ball().subtract(client1.getPositions().myCornerFlag1());
		Vector left_def_zonal_marking_pos = client1.getPositions().myCornerFlag1().sum(client1.getPositions().ball().subtract(client1.getPositions().myCornerFlag1()).unit().scale(myCornerFlag1_to_ball.getLength()/5*3));

		return left_def_zonal_marking_pos;

	}

	//-------------------------------------offensive situation-----------------------------------------------------------------



	// from the opponents corner 2: 40% along the sideline and 7% along the baseline
	public static Vector right_wait_pos_off(IClient client1, Simulator view) {
		// 7% of the baseline keeps this point close to the corner-2 sideline; flank_attack uses it
		// when the ball is in zone 1.
		Vector right_wait_pos_off_vector_base = new Vector(my_base_vector(client1, view).getAngle(), my_base_vector(client1, view).getLength()*0.07);
		Vector right_wait_pos_off_vector_side = new Vector(side_vector2(client1, view).getAngle(), side_vector2(client1, view).getLength()*0.4);
		Vector right_wait_pos_off = client1.getPositions().opCornerFlag2().sum(right_wait_pos_off_vector_side).sum(right_wait_pos_off_vector_base);
		return right_wait_pos_off;

	}

	// from the opponents corner 2: 40% along the sideline and 93% along the baseline
	public static Vector left_wait_pos_off(IClient client1, Simulator view) {
		// 93% of the baseline puts this point close to the corner-1 sideline; flank_attack uses it
		// when the ball is in zone 4.
		Vector left_wait_pos_off_vector_base = new Vector(my_base_vector(client1, view).getAngle(), my_base_vector(client1, view).getLength()*0.93);
		Vector left_wait_pos_off_vector_side = new Vector(side_vector2(client1, view).getAngle(), side_vector2(client1, view).getLength()*0.4);
		Vector left_wait_pos_off = client1.getPositions().opCornerFlag2().sum(left_wait_pos_off_vector_side).sum(left_wait_pos_off_vector_base);
		return left_wait_pos_off;

	}

	public static Vector offender_defensive_pos(IClient client1, Simulator view) {
		// Mid field is opCornerFlag2 + half side + half base; the result is halfway from there to
		// the ball, so a ball 400 units from mid field gives a point 200 units toward it.
		Vector half_my_base_vector = new Vector(my_base_vector(client1, view).getAngle(), my_base_vector(client1, view).getLength()*0.5);
		Vector mid_field = client1.getPositions().opCornerFlag2().sum(mid_field_side(client1, view).sum(half_my_base_vector));
		Vector mid_field_to_ball =  client1.getPositions().ball().subtract(mid_field);
		Vector offender_defensive_pos = mid_field.sum(mid_field_to_ball.unit().scale(mid_field_to_ball.getLength()/2));
		return offender_defensive_pos;

	}

	// forward sweep position of right wing
	public static Vector into_space_pos_ball_right(IClient client1, Simulator view) {
		// With A = opCornerFlag1 and B = A + half side, P is 60% of the way from A to the ball and
		// Q is 60% of the way from B to the ball; the result is the midpoint of P and Q, which
		// works out to 60% of the way from A + quarter side toward the ball.
		Vector opCornerFlag1_to_ball =  client1.getPositions().ball().subtract(client1.getPositions().opCornerFlag1());
		Vector mid_field_side_left_to_ball = client1.getPositions().ball().subtract(client1.getPositions().opCornerFlag1().sum(mid_field_side(client1, view)));

		Vector shortened_opCornerFlag1_to_ball = new Vector(opCornerFlag1_to_ball.getAngle(), opCornerFlag1_to_ball.getLength()*0.6);
		Vector shortened_mid_field_side_left_to_ball = new Vector(mid_field_side_left_to_ball.getAngle(), mid_field_side_left_to_ball.getLength()*0.6);


		// This vector runs from Q to P; halving it and adding it to Q gives their midpoint.
		Vector connection_vector_left = client1.getPositions().opCornerFlag1().sum(shortened_opCornerFlag1_to_ball).subtract(client1.getPositions().opCornerFlag1().sum(mid_field_side(client1, view)).sum(shortened_mid_field_side_left_to_ball));
		Vector shortened_connection_vector_left = new Vector(connection_vector_left.getAngle(), connection_vector_left.getLength()*0.5);
		Vector into_space_pos_ball_right = client1.getPositions().opCornerFlag1().sum(mid_field_side(client1, view)).sum(shortened_mid_field_side_left_to_ball).sum(shortened_connection_vector_left);

		return into_space_pos_ball_right;

	}


	// forward sweep position of left wing
	public static Vector into_space_pos_ball_left(IClient client1, Simulator view) {
		// Same construction as the right-wing sweep, anchored at opCornerFlag2 so the point
		// follows the ball along the corner-2 sideline.
		Vector opCornerFlag2_to_ball =  client1.getPositions().ball().subtract(client1.getPositions().opCornerFlag2());
		Vector mid_field_side_to_ball = client1.getPositions().ball().subtract(client1.getPositions().opCornerFlag2().sum(mid_field_side(client1, view)));

		Vector shortened_opCornerFlag2_to_ball = new Vector(opCornerFlag2_to_ball.getAngle(), opCornerFlag2_to_ball.getLength()*0.6);
		Vector shortened_mid_field_side_to_ball = new Vector(mid_field_side_to_ball.getAngle(), mid_field_side_to_ball.getLength()*0.6);


		Vector connection_vector = client1.getPositions().opCornerFlag2().sum(shortened_opCornerFlag2_to_ball).subtract(client1.getPositions().opCornerFlag2().sum(mid_field_side(client1, view)).sum(shortened_mid_field_side_to_ball));
		Vector shortened_connection_vector = new Vector(connection_vector.getAngle(), connection_vector.getLength()*0.5);
		Vector into_space_pos_ball_left = client1.getPositions().opCornerFlag2().sum(mid_field_side(client1, view)).sum(shortened_mid_field_side_to_ball).sum(shortened_connection_vector);

		return into_space_pos_ball_left;

	}




	// 4 Quadrants around mid field, measured relative to the sideline direction
	public static int quadrant_of_ball(IClient client1) {
		// Stays 0 only if no branch matches, which for real angles happens only when the angle is
		// NaN; flank_attack then returns (0, 0).
		int ball_zone = 0;

		Vector ball_vector = client1.getPositions().ball();
		Vector myCornerFlag1 = client1.getPositions().myCornerFlag1();
		Vector myCornerFlag2 = client1.getPositions().myCornerFlag2();
		client1.getPositions().opCornerFlag1();
		Vector opCornerFlag2 = client1.getPositions().opCornerFlag2();
		Vector side_vector2 = myCornerFlag2.subtract(opCornerFlag2);
		Vector my_base_vector = myCornerFlag1.subtract(myCornerFlag2);
		Vector mid_field_base = new Vector(my_base_vector.getAngle(), my_base_vector.getLength()*0.5);
		Vector mid_field_side = new Vector(side_vector2.getAngle(), side_vector2.getLength()*0.5);
		Vector mid_field = opCornerFlag2.sum(mid_field_side).sum(mid_field_base);
		Vector mid_field_to_ball = ball_vector.subtract(mid_field);

		// Adding PI makes 0 mean the ball lies from mid field in the direction opposite
		// side_vector2, toward the opponents' end: zones 2 and 3 (within PI/2 of that) are the
		// opponents' half, and zones 1 and 4 are my half; a ball straight toward my end gives PI,
		// zone 1.
		double ball_angle_from_mid_field = mid_field_to_ball.getAngle()-side_vector2.getAngle()+Math.PI;
		ball_angle_from_mid_field = bound_angle(ball_angle_from_mid_field);

		if (ball_angle_from_mid_field >= Math.PI/2.0) {
			ball_zone = 1;
		} else if (ball_angle_from_mid_field < Math.PI/2.0 && ball_angle_from_mid_field >= 0.0) {
			ball_zone = 2;
		} else if (ball_angle_from_mid_field < 0.0 && ball_angle_from_mid_field >= -Math.PI/2.0) {
			ball_zone = 3;
		} else if (ball_angle_from_mid_field < -Math.PI/2.0) {
			ball_zone = 4;
		}

		return ball_zone;
	}


	// true if the ball lies on the field side of my baseline, judged by its angle from my corner 2 against the sideline
	public static boolean ball_inside_field(IClient client1, Simulator view) {
		Vector myCornerFlag2_to_ball =  client1.getPositions().ball().subtract(client1.getPositions().myCornerFlag2());
		// Uses the angle measure of quadrant_of_ball, from my corner 2 instead of mid field; only
		// the line through that corner across the field is tested, so a ball beyond a sideline can
		// still return true, and a ball exactly on the line returns false because both bounds are
		// strict.
		double ball_angle_from_myCornerFlag2 = myCornerFlag2_to_ball.getAngle()-side_vector2(client1 , view).getAngle()+Math.PI;
		ball_angle_from_myCornerFlag2= bound_angle(ball_angle_from_myCornerFlag2);

		if (ball_angle_from_myCornerFlag2 > -Math.PI/2 && ball_angle_from_myCornerFlag2 < Math.PI/2) {
			return true;
		} else {
			return false;
		}
	}


	// ball distance from me in steps of 50
	public static int ball_distance(IClient client1) {
		double ball_distance = 0;
		// The loop drops one for every 50-unit threshold from 1000 down that the distance does not
		// exceed, then stops at the first it exceeds; 120 passes the 18 thresholds from 1000 to
		// 150, fails at 100 and yields 3, i.e. the distance divided by 50 and rounded up, limited
		// to 1..21.
		int ball_distance_range = 21; // 1 for a ball within 50, 21 for a ball beyond 1000

		Vector ball_vector = client1.getPositions().ball();
		ball_distance = ball_vector.getLength();
		for(int i = 20; i >= 1; i--) {
			if (ball_distance <= i*50) {
				ball_distance_range--;
			} else {
				break;
			}
		}

		return ball_distance_range;
	}

	public static int am_i_closer_to_ball_than_all_teammates(IClient client1) {
		// My distance is the length of ball(), compared with the closest teammate's distance to
		// the ball; a tie counts as me being closer and returns 1.
		Vector closest_teammate_to_ball_vector = client1.getPositions().ball().subtract(client1.getPositions().teammate(client1.getPositions().closestTeammateToBall()));

		if (client1.getPositions().ball().getLength() <= closest_teammate_to_ball_vector.getLength()) {
			return 1; // closest player to ball is me
		} else {
			return 2; // closest player to ball is someone else
		}
	}

	public static int am_i_closer_to_ball_than_all_opponents(IClient client1) {
		Vector closest_opponent_to_ball_vector = client1.getPositions().ball().subtract(client1.getPositions().opponent(client1.getPositions().closestOpponentToBall()));

		if (client1.getPositions().ball().getLength() <= closest_opponent_to_ball_vector.getLength()) {
			return 1; // I am closer to the ball than every opponent
		} else {
			return 2; // an opponent is closer to the ball
		}
	}

	public static int am_i_closer_to_ball_than_all_other_players(IClient client1) {
		// Returns 1 only when neither the closest opponent nor the closest teammate is nearer to
		// the ball than me; ties go to me.
		Vector closest_opponent_to_ball_vector = client1.getPositions().ball().subtract(client1.getPositions().opponent(client1.getPositions().closestOpponentToBall()));
		Vector closest_teammate_to_ball_vector = client1.getPositions().ball().subtract(client1.getPositions().teammate(client1.getPositions().closestTeammateToBall()));

		if (client1.getPositions().ball().getLength() <= closest_opponent_to_ball_vector.getLength() && client1.getPositions().ball().getLength() <= closest_teammate_to_ball_vector.getLength()) {
			return 1; // closest player to ball is me
		} else {
			return 2; // closest player to ball is someone else
		}
	}


	public static double shoot_angle(IClient client1, Simulator view) {
		double shoot_angle = 1.0;
		// Both gaps are measured between a pole's direction and the direction of the opponent
		// nearest the goal middle, wrapped and made absolute, so the larger gap marks the pole
		// with more open space beside that opponent.
		double angle_left = client1.getPositions().opGoalPole1().getAngle() - client1.getPositions().opponent(client1.getPositions().closestOpponentTo(midOfOPGoal(client1, view))).getAngle();
		double angle_right = client1.getPositions().opGoalPole2().getAngle() - client1.getPositions().opponent(client1.getPositions().closestOpponentTo(midOfOPGoal(client1, view))).getAngle();
		angle_left = bound_angle(angle_left);
		angle_right = bound_angle(angle_right);
		angle_left = Math.abs(angle_left);
		angle_right = Math.abs(angle_right);

		// Within 200 units of the goal middle the shot aims 45 units in from the more open pole:
		// pole 1 moves toward the opponents' corner 2 end of the baseline and pole 2 toward the
		// corner 1 end; farther out it aims at the goal middle, and the result is a direction
		// angle, not a point.
		if (midOfOPGoal(client1, view).getLength() < 200.0) {
			if (angle_left > angle_right) {
				shoot_angle = client1.getPositions().opGoalPole1().subtract(op_base_vector(client1 ,view).unit().scale(45)).getAngle();
			} else {
				shoot_angle = client1.getPositions().opGoalPole2().sum(op_base_vector(client1 ,view).unit().scale(45)).getAngle();
			}

		} else {
			shoot_angle = midOfOPGoal(client1, view).getAngle();
		}
		return shoot_angle;
	}

	public static Vector flank_attack(IClient client1, Simulator view) {
		// quadrant_of_ball is recomputed for each test; both opponents'-half zones aim at the goal
		// middle, and a zone of 0 leaves the (0, 0) default.
		Vector flank_attack = new Vector(0, 0);
		if (quadrant_of_ball(client1) == 1) {
			flank_attack = right_wait_pos_off(client1 ,view);
		} else if(quadrant_of_ball(client1) == 4) {
			flank_attack = left_wait_pos_off(client1 ,view);
		} else if(quadrant_of_ball(client1) == 2) {
			flank_attack = midOfOPGoal(client1, view);
		} else if(quadrant_of_ball(client1) == 3) {
			flank_attack = midOfOPGoal(client1, view);
		}

		return flank_attack;
	}

	// from mid field to me
	public static Vector mid_field_to_me(IClient client1) {
		Vector me = client1.getPositions().me();
		Vector myCornerFlag1 = client1.getPositions().myCornerFlag1();
		Vector myCornerFlag2 = client1.getPositions().myCornerFlag2();
		client1.getPositions().opCornerFlag1();
		Vector opCornerFlag2 = client1.getPositions().opCornerFlag2();
		Vector side_vector2 = myCornerFlag2.subtract(opCornerFlag2);
		Vector my_base_vector = myCornerFlag1.subtract(myCornerFlag2);
		Vector mid_field_base = new Vector(my_base_vector.getAngle(), my_base_vector.getLength()*0.5);
		Vector mid_field_side = new Vector(side_vector2.getAngle(), side_vector2.getLength()*0.5);
		// Mid field is built exactly as in quadrant_of_ball, and the result is the offset from it
		// to my position.
		Vector mid_field = opCornerFlag2.sum(mid_field_side).sum(mid_field_base);
		Vector mid_field_to_me = me.subtract(mid_field);

		return mid_field_to_me;

	}

}
