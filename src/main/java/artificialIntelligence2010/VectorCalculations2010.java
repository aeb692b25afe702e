package artificialIntelligence2010;

import client.IClient;
import client.Vector;

import simulator2010.Simulator;

/**
 *
 * Class to store all the vector used for positioning the formation players.
 * 
 */
public class VectorCalculations2010 {

    /**
     * Bounds an angle.
     * @param angle the angle to bound
     * @return The angle bounded
     */
    public static double bound_angle(double angle){
        
        // Only one 2PI step is taken, so the result lies in [-PI, PI] only for inputs within
        // [-3PI, 3PI]. For example, 1.5PI becomes -0.5PI, but 4PI becomes 2PI. Exactly PI or -PI
        // is returned unchanged.
        if( angle > Math.PI)
            angle = angle - 2 * Math.PI;
        else if( angle < - Math.PI)
            angle = angle + 2 * Math.PI;
        
        return angle;
    }

    /**
     * finds the middle of the opponents goal posts.
     * @param client the client instance used
     * @param view the simulator view
     * @return vector to the middle of the opponents goal posts.
     */
    public static Vector midOfOPGoal(IClient client,Simulator view) {

        Vector opGoalPole1 = client.getPositions().opGoalPole1();
        Vector opGoalPole2 = client.getPositions().opGoalPole2();
        Vector median_op = opGoalPole1.sum(opGoalPole2);
        // Halving the length of the sum while keeping its angle gives the average of the two
        // posts. Posts at (100, 30) and (100, -30) sum to (200, 0) and give (100, 0).
        Vector midOfOPGoal = new Vector(median_op.getAngle(), median_op.getLength() / 2.0);

        return midOfOPGoal;

    }

    /**
     * finds the middle of the our goal posts.
     * @param client the client instance used
     * @param view the simulator view
     * @return vector to the middle of our goal posts.
     */
    public static Vector midOfMyGoal(IClient client, Simulator view) {

        Vector myGoalPole1 = client.getPositions().myGoalPole1();
        Vector myGoalPole2 = client.getPositions().myGoalPole2();
        Vector median = myGoalPole1.sum(myGoalPole2);
        Vector midOfMyGoal = new Vector(median.getAngle(), median.getLength() / 2.0);

        return midOfMyGoal;
    }

    /**
     * Vector along the sideline.
     * @param client the client instance used
     * @param view the simulator view
     * @return vector along the sideline.
     */
    public static Vector side_vector2(IClient client, Simulator view) {

        Vector myCornerFlag2 = client.getPositions().myCornerFlag2();
        Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
        // This points from opCornerFlag2 to myCornerFlag2, so opCornerFlag2 plus a fraction of it
        // walks down that sideline toward my end. The formation positions rely on this direction.
        Vector side_vector2 = myCornerFlag2.subtract(opCornerFlag2);

        return side_vector2;
    }
    
    /**
     * Vector along the sideline until mid field
     * @param client the client instance used
     * @param view the simulator view
     * @return vector along the sideline until mid field.
     */
    public static Vector mid_field_side(IClient client, Simulator view) {
        // This is half the sideline, so adding it to a corner flag reaches the halfway line.
        Vector mid_field_side = new Vector(side_vector2(client,view).getAngle(),side_vector2(client,view).getLength()*0.5);

        return mid_field_side;
    }
    /**
     * Vector along the base line of my side(goal_line).
     * @param client the client instance used
     * @param view the simulator view
     * @return vector along the base line.
     */
    public static Vector my_base_vector(IClient client, Simulator view){
        Vector myCornerFlag1=client.getPositions().myCornerFlag1();
        Vector myCornerFlag2 = client.getPositions().myCornerFlag2();
        // This points from myCornerFlag2 to myCornerFlag1, so a fraction of it added to a point on
        // the flag2 side measures across the width.
        Vector my_base_vector=myCornerFlag1.subtract(myCornerFlag2);

        return my_base_vector;
    }

    /**
     * Vector along the base line of opponents side(goal_line).
     * @param client the client instance used
     * @param view the simulator view
     * @return vector along the base line.
     */
    public static Vector op_base_vector(IClient client, Simulator view){
        Vector op_base_vector = client.getPositions().opCornerFlag1().subtract(client.getPositions().opCornerFlag2());

        return op_base_vector;
    }
    
    /**
     * Vector from my second corner flag to the ball.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector from my second corner flag to ball.
     */
    public static Vector myCornerFlag2_to_ball(IClient client, Simulator view){
        Vector myCornerFlag2_to_ball = client.getPositions().ball().subtract(client.getPositions().myCornerFlag2());
        return myCornerFlag2_to_ball;
    }

    /**
     * The vector of position of goalie.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the goalkeeper.
     */
    public static Vector goalie_position(IClient client, Simulator view){

        Vector half_my_base_vector = new Vector(my_base_vector(client, view).getAngle(), my_base_vector(client, view).getLength()*0.5);

        Vector longer_side_vector2 = new Vector(side_vector2(client,view).getAngle(),side_vector2(client,view).getLength()*1.05);

        // Taking 1.05 of the sideline puts the centre 5% of the field length beyond my corner flag
        // line, away from the opponent end. Adding half the base line centres it across the width.
        Vector goalie_rotating_center = ((client.getPositions().opCornerFlag2().sum(longer_side_vector2)).sum(half_my_base_vector));

        // The goalie stands 80 units from that centre along the line to the ball, so it moves on
        // an arc as the ball moves.
        Vector goalie_position = goalie_rotating_center.sum(((client.getPositions().ball().subtract(goalie_rotating_center)).unit()).scale(80));

        return goalie_position;
    }

    /**
     * The vector of position of the midfield player covering attack.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the midfield player.
     */
    public static Vector between_ball_and_goal_pos(IClient client, Simulator view){

        Vector mid_of_my_goal_to_ball = client.getPositions().ball().subtract(midOfMyGoal( client,  view));

        // The spot is two thirds of the way from the middle of my goal to the ball. A ball 90 away
        // gives a spot 60 from the goal.
        Vector between_ball_and_goal_pos = midOfMyGoal( client,  view).sum(( (client.getPositions().ball().subtract(midOfMyGoal( client,  view))).unit()
                .scale( mid_of_my_goal_to_ball.getLength()/3 * 2 )));

        return between_ball_and_goal_pos;
    }

    /**
     * The vector of position of the right defender covering defense.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the right defender.
     */
    public static Vector right_def_zonal_marking_pos(IClient client, Simulator view){
        
        Vector myCornerFlag2_to_ball = client.getPositions().ball().subtract(client.getPositions().myCornerFlag2());

        // The spot is three fifths of the way from myCornerFlag2 to the ball. A ball 100 away
        // gives a spot 60 from the flag.
        Vector right_def_zonal_marking_pos = client.getPositions().myCornerFlag2().sum(( (client.getPositions().ball().subtract(client.getPositions().myCornerFlag2())).unit()
                .scale( myCornerFlag2_to_ball.getLength()/5 * 3 )));

        return right_def_zonal_marking_pos;
    }
    
    /**
     * The vector of position of the left defender covering defense.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the left defender.
     */
    public static Vector left_def_zonal_marking_pos(IClient client, Simulator view){

        Vector myCornerFlag1_to_ball = client.getPositions().ball().subtract(client.getPositions().myCornerFlag1());

        Vector left_def_zonal_marking_pos = client.getPositions().myCornerFlag1().sum(( (client.getPositions().ball().subtract(client.getPositions().myCornerFlag1())).unit()
                .scale( myCornerFlag1_to_ball.getLength()/5 * 3 )));

        return left_def_zonal_marking_pos;
    }

    /**
     * The vector of position of the right offender waiting under attack.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the right offender.
     */
    public static Vector right_wait_pos_off(IClient client, Simulator view){

        Vector right_wait_pos_off_vector_base = new Vector(my_base_vector(client, view).getAngle(), my_base_vector(client, view).getLength()*0.12);

        Vector right_wait_pos_off_vector_side = new Vector(side_vector2(client, view).getAngle(), side_vector2(client, view).getLength()*0.4);

        // The spot is 40% down the sideline from the opponent corner line and 12% of the width
        // from the flag2 side. The left version uses 88% of the width.
        Vector right_wait_pos_off = ((client.getPositions().opCornerFlag2().sum(right_wait_pos_off_vector_side))).sum(right_wait_pos_off_vector_base);

        return right_wait_pos_off;

    }

    /**
     * The vector of position of the left offender waiting under attack.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the left offender.
     */
    public static Vector left_wait_pos_off(IClient client, Simulator view){

        Vector left_wait_pos_off_vector_base = new Vector(my_base_vector(client, view).getAngle(), my_base_vector(client, view).getLength()*0.88);

        Vector left_wait_pos_off_vector_side = new Vector(side_vector2(client, view).getAngle(), side_vector2(client, view).getLength()*0.4);

        Vector left_wait_pos_off = ((client.getPositions().opCornerFlag2().sum(left_wait_pos_off_vector_side))).sum(left_wait_pos_off_vector_base);

        return left_wait_pos_off;

    }

    /**
     * The vector of position of the offender defending attack.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the offender defending attack.
     */
    public static Vector offender_defensive_pos(IClient client, Simulator view){

        Vector half_my_base_vector = new Vector(my_base_vector(client, view).getAngle(), my_base_vector(client, view).getLength()*0.5);

        Vector mid_field = (client.getPositions().opCornerFlag2()).sum(mid_field_side(client,view).sum(half_my_base_vector));

        Vector mid_field_to_ball = client.getPositions().ball().subtract(mid_field);

        // The spot is halfway between the centre of the field and the ball.
        Vector offender_defensive_pos = mid_field.sum(mid_field_to_ball.unit().scale(mid_field_to_ball.getLength()/2));

        return offender_defensive_pos;

    }

    /**
     * The vector of position of the defender attacking  in left mid-quadrant of the field.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the defender attacking.
     */
    public static Vector defender_offensive_pos_on_sideline_in_ball_quarter_left(IClient client, Simulator view){

	 // This is the midpoint of two points, each 40% of the way to the ball: one starts at
	 // opCornerFlag1 and the other at the halfway point of that sideline. That midpoint is the
	 // sideline point a quarter of the field length from opCornerFlag1, moved 40% of the way
	 // toward the ball. With the flag at (0, 0), the sideline along x with length 1000 and the
	 // ball at (500, 300), the quarter point is (250, 0) and the result is (350, 120).
	 Vector opCornerFlag1_to_ball = client.getPositions().ball().subtract(client.getPositions().opCornerFlag1());
	 // mid_field_side is measured along the flag2 sideline and added to opCornerFlag1 here, so
	 // this halfway point assumes the two sidelines run parallel.
	 Vector mid_field_side_left_to_ball = client.getPositions().ball().subtract((client.getPositions().opCornerFlag1()).sum(mid_field_side(client,view)));
 
	 Vector shortened_opCornerFlag1_to_ball = new Vector(opCornerFlag1_to_ball.getAngle(),opCornerFlag1_to_ball.getLength()*0.4);
	 Vector shortened_mid_field_side_left_to_ball = new Vector(mid_field_side_left_to_ball.getAngle(),mid_field_side_left_to_ball.getLength()*0.4);
 
	 Vector connection_vector_left = (client.getPositions().opCornerFlag1().sum(shortened_opCornerFlag1_to_ball)).subtract((client.getPositions().opCornerFlag1().sum(mid_field_side(client,view))).sum(shortened_mid_field_side_left_to_ball));

	 Vector shortened_connection_vector_left = new Vector(connection_vector_left.getAngle(),connection_vector_left.getLength()*0.5);

	 Vector defender_offensive_pos_on_sideline_in_ball_quarter_left = client.getPositions().opCornerFlag1().sum(mid_field_side(client,view)).sum(shortened_mid_field_side_left_to_ball).sum(shortened_connection_vector_left);

	 return defender_offensive_pos_on_sideline_in_ball_quarter_left;
								

    }

    /**
     * The vector of position of the defender attacking  in right mid-quadrant of the field.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the defender attacking.
     */
     public static Vector defender_offensive_pos_on_sideline_in_ball_quarter_right(IClient client, Simulator view){

	 // This is the same construction as the left version, built from opCornerFlag2 and its
	 // sideline.
	 Vector opCornerFlag2_to_ball = client.getPositions().ball().subtract(client.getPositions().opCornerFlag2());
	 Vector mid_field_side_to_ball = client.getPositions().ball().subtract((client.getPositions().opCornerFlag2()).sum(mid_field_side(client,view)));
 
	 Vector shortened_opCornerFlag2_to_ball = new Vector(opCornerFlag2_to_ball.getAngle(),opCornerFlag2_to_ball.getLength()*0.4);
	 Vector shortened_mid_field_side_to_ball = new Vector(mid_field_side_to_ball.getAngle(),mid_field_side_to_ball.getLength()*0.4);
 
	 Vector connection_vector = (client.getPositions().opCornerFlag2().sum(shortened_opCornerFlag2_to_ball)).subtract((client.getPositions().opCornerFlag2().sum(mid_field_side(client,view))).sum(shortened_mid_field_side_to_ball));

	 Vector shortened_connection_vector = new Vector(connection_vector.getAngle(),connection_vector.getLength()*0.5);

	 Vector defender_offensive_pos_on_sideline_in_ball_quarter_right = client.getPositions().opCornerFlag2().sum(mid_field_side(client,view)).sum(shortened_mid_field_side_to_ball).sum(shortened_connection_vector);

	 return defender_offensive_pos_on_sideline_in_ball_quarter_right;
								

    }

     /**
     * The vector of position of the defender going into space (in case the "defender_offensive_pos_on_sideline_in_ball_quarter" is taken) in the right mid-quadrant of the field.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the defender going into space.
     */
     public static Vector into_space_pos_ball_right(IClient client, Simulator view){

	 // With 0.6 the same construction lands 60% of the way from the quarter point to the ball.
	 // With the numbers used in the left offensive position, this gives (400, 180). This method
	 // starts from opCornerFlag1, the same corner the left offensive position uses.
	 Vector opCornerFlag1_to_ball = client.getPositions().ball().subtract(client.getPositions().opCornerFlag1());
	 Vector mid_field_side_left_to_ball = client.getPositions().ball().subtract((client.getPositions().opCornerFlag1()).sum(mid_field_side(client,view)));
 
	 Vector shortened_opCornerFlag1_to_ball = new Vector(opCornerFlag1_to_ball.getAngle(),opCornerFlag1_to_ball.getLength()*0.6);
	 Vector shortened_mid_field_side_left_to_ball = new Vector(mid_field_side_left_to_ball.getAngle(),mid_field_side_left_to_ball.getLength()*0.6);
 
	 Vector connection_vector_left = (client.getPositions().opCornerFlag1().sum(shortened_opCornerFlag1_to_ball)).subtract((client.getPositions().opCornerFlag1().sum(mid_field_side(client,view))).sum(shortened_mid_field_side_left_to_ball));

	 Vector shortened_connection_vector_left = new Vector(connection_vector_left.getAngle(),connection_vector_left.getLength()*0.5);

	 Vector into_space_pos_ball_right = client.getPositions().opCornerFlag1().sum(mid_field_side(client,view)).sum(shortened_mid_field_side_left_to_ball).sum(shortened_connection_vector_left);

	 return into_space_pos_ball_right;
								

     }

    /**
     * The vector of position of the defender going into space (in case the "defender_offensive_pos_on_sideline_in_ball_quarter" is taken) in the left mid-quadrant of the field.
     * @param client the client instance used
     * @param view the simulator view
     * @return the vector of the best position of the defender going into space.
     */
     public static Vector into_space_pos_ball_left(IClient client, Simulator view){

	 // This is the same 60% construction, built from opCornerFlag2.
	 Vector opCornerFlag2_to_ball = client.getPositions().ball().subtract(client.getPositions().opCornerFlag2());
	 Vector mid_field_side_to_ball = client.getPositions().ball().subtract((client.getPositions().opCornerFlag2()).sum(mid_field_side(client,view)));
 
	 Vector shortened_opCornerFlag2_to_ball = new Vector(opCornerFlag2_to_ball.getAngle(),opCornerFlag2_to_ball.getLength()*0.6);
	 Vector shortened_mid_field_side_to_ball = new Vector(mid_field_side_to_ball.getAngle(),mid_field_side_to_ball.getLength()*0.6);
 
	 Vector connection_vector = (client.getPositions().opCornerFlag2().sum(shortened_opCornerFlag2_to_ball)).subtract((client.getPositions().opCornerFlag2().sum(mid_field_side(client,view))).sum(shortened_mid_field_side_to_ball));

	 Vector shortened_connection_vector = new Vector(connection_vector.getAngle(),connection_vector.getLength()*0.5);

	 Vector into_space_pos_ball_left = client.getPositions().opCornerFlag2().sum(mid_field_side(client,view)).sum(shortened_mid_field_side_to_ball).sum(shortened_connection_vector);

	 return into_space_pos_ball_left;
								

     }


    /**
     * finds what quadrant the ball is in.
     * @param client the client instance used
     * @return an integer representing the quarter
     */

    public static int quadrant_of_ball(IClient client){
	int ball_zone = 0;
        Vector ball_vector = client.getPositions().ball();
        Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
        Vector myCornerFlag2 = client.getPositions().myCornerFlag2();
        Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
        Vector opCornerFlag2 = client.getPositions().opCornerFlag2();

        Vector side_vector2 = myCornerFlag2.subtract(opCornerFlag2);
        Vector my_base_vector = myCornerFlag1.subtract(myCornerFlag2);

        Vector mid_field_base = new Vector(my_base_vector.getAngle(),my_base_vector.getLength()*0.5);
        Vector mid_field_side = new Vector(side_vector2.getAngle(),side_vector2.getLength()*0.5);
        // The centre of the field is opCornerFlag2 plus half the sideline plus half my base line.
        // offender_defensive_pos and mid_field_to_me build it the same way.
        Vector mid_field = (opCornerFlag2.sum(mid_field_side)).sum(mid_field_base);
	

        Vector mid_field_to_ball = ball_vector.subtract(mid_field);

        // Adding PI turns the reference direction from side_vector2, which points toward my end,
        // to the direction toward the opponent end. An angle of 0 means the ball lies straight
        // toward the opponent end from the centre. If getAngle stays within [-PI, PI], this sum
        // lies within [-PI, 3PI], and the single wrap in bound_angle brings it back.
        double ball_angle_from_mid_field = (mid_field_to_ball.getAngle() - side_vector2.getAngle()) + Math.PI;
	ball_angle_from_mid_field = bound_angle(ball_angle_from_mid_field);

	// Zones 2 and 3 are the two quarters on the opponent side of the halfway line, and zones 1 and
	// 4 are on my side. The four ranges cover every number, so ball_zone stays 0 only when the
	// angle is NaN.
	if (ball_angle_from_mid_field >= (Math.PI/2))
		ball_zone = 1;
	else if  (ball_angle_from_mid_field < (Math.PI/2) & ball_angle_from_mid_field >= 0)
		ball_zone = 2;
	else if  (ball_angle_from_mid_field < 0 & ball_angle_from_mid_field >= (-Math.PI/2))
		ball_zone = 3;
	else if  (ball_angle_from_mid_field < (-Math.PI/2))
		ball_zone = 4;
        
	return ball_zone;
    }

   /**
     * Checks if ball is inside field.
     * @param client the client instance used
     * @param view the simulator view
     * @return true if ball is inside.
     */
 	
    public static boolean ball_inside_field(IClient client, Simulator view){
	
  	 Vector myCornerFlag2_to_ball = client.getPositions().ball().subtract(client.getPositions().myCornerFlag2());

         // As in quadrant_of_ball, adding PI makes 0 mean straight toward the opponent end, here
         // measured from myCornerFlag2.
         double ball_angle_from_myCornerFlag2 = (myCornerFlag2_to_ball.getAngle() - side_vector2(client,view).getAngle()) + Math.PI;
	 ball_angle_from_myCornerFlag2 = bound_angle(ball_angle_from_myCornerFlag2);

	// This is true when the ball is strictly in front of the line through myCornerFlag2 square to
	// the sideline. A ball exactly on that line counts as outside, and this test looks at that one
	// line alone.
	if (ball_angle_from_myCornerFlag2 > (-Math.PI/2) & ball_angle_from_myCornerFlag2 < (Math.PI/2))
		return true;
     	else
		return false;
    }

    /**
     * Classifies the distance to the ball in steps of 50, from 1 (closest) up to 21.
     * @param client the client instance used
     * @return the distance range of the ball.
     */
    public static int ball_distance(IClient client){
	double ball_distance = 0;
	int ball_distance_range = 21;
        Vector ball_vector = client.getPositions().ball();

	ball_distance = ball_vector.getLength();
	// Each pass lowers the range by one while the distance still fits under i*50, so the result is
	// ceil(distance/50) for distances up to 1000 and 21 beyond that. For example, 120 gives 3,
	// exactly 100 gives 2, 0 gives 1 and 1001 gives 21.
	for(int i = 20; i >= 1 & ball_distance <= i*50; i--) {
		ball_distance_range--;
	}

	return ball_distance_range;
    }

   /**
     * Checks if I am closer to ball than all teammates.
     * @param client the client instance used
     * @return true if I am.
     */
    public static boolean am_i_closer_to_ball_than_all_teammates(IClient client){

 	Vector closest_teammate_to_ball_vector = client.getPositions().ball().subtract(client.getPositions().teammate(client.getPositions().closestTeammateToBall()));

	// ball().getLength() serves as my own distance to the ball and is compared with the closest
	// teammate's distance to it. A tie counts as closer.
	if ( client.getPositions().ball().getLength() <= closest_teammate_to_ball_vector.getLength())
		return true;
     	else
		return false;
    }

   /**
     * Checks if I am closer to ball than all opponents.
     * @param client the client instance used
     * @return true if I am.
     */
    public static boolean am_i_closer_to_ball_than_all_opponents(IClient client){

 	Vector closest_opponent_to_ball_vector = client.getPositions().ball().subtract(client.getPositions().opponent(client.getPositions().closestOpponentToBall()));

	if ( client.getPositions().ball().getLength() <= closest_opponent_to_ball_vector.getLength())
		return true;
     	else
		return false;
    }

    /**
     * Checks if I am closer to ball than all players.
     * @param client the client instance used
     * @return true if I am.
     */
    public static boolean am_i_closer_to_ball_than_all_other_players(IClient client){

 	Vector closest_opponent_to_ball_vector = client.getPositions().ball().subtract(client.getPositions().opponent(client.getPositions().closestOpponentToBall()));

	Vector closest_teammate_to_ball_vector = client.getPositions().ball().subtract(client.getPositions().teammate(client.getPositions().closestTeammateToBall()));

	// Both comparisons must hold, and ties count as closer.
	if ( client.getPositions().ball().getLength() <= closest_opponent_to_ball_vector.getLength() & client.getPositions().ball().getLength() <= closest_teammate_to_ball_vector.getLength() )
		return true;
     	else
		return false;
    }

   /**
     * Decides where to shoot the ball if ball is close enough to opponents goal.
     * @param client the client instance used
     * @param view the simulator view
     * @return vector towards where to shoot.
     */
    public static Vector shoot_vector(IClient client, Simulator view){

        double shoot_angle = 1;
	Vector shoot_vector = new Vector(0,0);
        // This is the angular gap, seen from me, between each post and the opponent nearest the
        // middle of that goal. After bounding and the absolute value, each gap lies in [0, PI].
        double angle_left = client.getPositions().opGoalPole1().getAngle() - client.getPositions().opponent(client.getPositions().closestOpponentTo(midOfOPGoal(client, view))).getAngle();
	double angle_right = client.getPositions().opGoalPole2().getAngle() - client.getPositions().opponent(client.getPositions().closestOpponentTo(midOfOPGoal( client, view))).getAngle();
        
	
	 angle_left = bound_angle(angle_left);
	 angle_right = bound_angle(angle_right);


	angle_left = Math.abs(angle_left);
	angle_right = Math.abs(angle_right);

	// Within 1000 of the middle of the opponent goal, the aim is 40 units along the opponent base
	// line from the post with the wider gap, and a tie goes to opGoalPole2. Beyond 1000, the aim
	// is the middle of the goal.
	if ( midOfOPGoal(client, view).getLength() < 1000){

		if ( angle_left > angle_right){

			// op_base_vector points from opCornerFlag2 to opCornerFlag1. Subtracting it here moves
			// from opGoalPole1 toward the flag2 end, and adding it at opGoalPole2 moves toward the
			// flag1 end.
			shoot_vector = client.getPositions().opGoalPole1().subtract(op_base_vector(client,view).unit().scale(40));

		}
		else{

			shoot_vector = client.getPositions().opGoalPole2().sum(op_base_vector(client,view).unit().scale(40));

		}
	}
	else{

		shoot_vector = midOfOPGoal(client, view);

	}

	return shoot_vector;
    }

    /**
     * Decides to where a blank space to run in attack is.
     * @param client the client instance used
     * @param view the simulator view
     * @return vector towards a blank space.
     */
    public static Vector flank_attack(IClient client,Simulator view){
       
	Vector flank_attack = new Vector(0,0);

	// quadrant_of_ball is recomputed for each test. Zones 1 and 4 go to the waiting positions and
	// zones 2 and 3 aim at the shot. A zone of 0 leaves the zero vector.
	if(quadrant_of_ball(client)==1){
		flank_attack = right_wait_pos_off(client,view);
	}
	else if(quadrant_of_ball(client)==4){
	  flank_attack = left_wait_pos_off(client,view);
	}
	else if(quadrant_of_ball(client)==2){

		// The shot is copied into a new Vector with the same angle and length.
		Vector shoot = new Vector(shoot_vector(client, view).getAngle(), shoot_vector(client,view).getLength());
	  	flank_attack = shoot;
	}
	else if(quadrant_of_ball(client)==3){

		Vector shoot = new Vector(shoot_vector(client, view).getAngle(), shoot_vector(client,view).getLength());
	  	flank_attack = shoot;
	}
	

	return flank_attack;
    }

    /**
     * Vector from the middle of the field to me.
     * @param client the client instance used
     * @return the vector from mid field to me.
     */
    public static Vector mid_field_to_me(IClient client){

	Vector me = client.getPositions().me();
        Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
        Vector myCornerFlag2 = client.getPositions().myCornerFlag2();
        Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
        Vector opCornerFlag2 = client.getPositions().opCornerFlag2();

        Vector side_vector2 = myCornerFlag2.subtract(opCornerFlag2);
        Vector my_base_vector = myCornerFlag1.subtract(myCornerFlag2);

        Vector mid_field_base = new Vector(my_base_vector.getAngle(),my_base_vector.getLength()*0.5);
        Vector mid_field_side = new Vector(side_vector2.getAngle(),side_vector2.getLength()*0.5);
        Vector mid_field = (opCornerFlag2.sum(mid_field_side)).sum(mid_field_base);
	

        // mid_field is built the same way as in quadrant_of_ball, so this vector points from the
        // centre of the field to me.
        Vector mid_field_to_me = me.subtract(mid_field);

	return mid_field_to_me;
    }



}
