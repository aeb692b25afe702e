package draneNo;

import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.Vector;

public class DraneNo {
	public Vector prev_ball_pos;
	public Vector prev_side_vector;
	
	public DraneNo() {
		
		prev_ball_pos = new Vector(0,0);
		prev_side_vector = new Vector(0,0);

	}
	
	public Vector draneNoPosition(IClient client){
		Vector future_ball_pos;
		// The ball is kept relative to own corner flag 2 and as an angle against the side line, so
		// two calls can be compared in one frame.
		Vector side_vector = client.getPositions().opCornerFlag2().subtract(client.getPositions().myCornerFlag2());
		
		Vector myCornerFlag2_to_ball = client.getPositions().ball().subtract(client.getPositions().myCornerFlag2());

		double independent_angle_previous = prev_ball_pos.getAngle() - prev_side_vector.getAngle();
		double independent_angle_now = myCornerFlag2_to_ball.getAngle() - side_vector.getAngle();
		
		// If the ball has not moved in that frame, or on the first call, the offset is zero and
		// the current ball position is returned.
		if (prev_ball_pos.getLength() == 0 || (independent_angle_previous == independent_angle_now) && (prev_ball_pos.getLength() == myCornerFlag2_to_ball.getLength() )){
			future_ball_pos = new Vector(0,0);
		}
	
		// the ball vector has to be changed to the new world, then the difference is the velocity
		else {
			double angle_of_prev_ball_pos_in_new_world = independent_angle_previous + side_vector.getAngle();
			angle_of_prev_ball_pos_in_new_world = VectorCalculations2010.bound_angle(angle_of_prev_ball_pos_in_new_world);	
			
			Vector prev_ball_pos_in_new_world = new Vector(angle_of_prev_ball_pos_in_new_world, prev_ball_pos.getLength());
			// The displacement since the last call times 5 is the prediction; moving 2 units
			// between calls gives a point 10 units ahead.
			future_ball_pos = new Vector(myCornerFlag2_to_ball.subtract(prev_ball_pos_in_new_world).getAngle(), (myCornerFlag2_to_ball.subtract(prev_ball_pos_in_new_world).getLength()*5));
		}
		
		// These values are this call's reference for the next call.
		prev_ball_pos = myCornerFlag2_to_ball;
		prev_side_vector = side_vector;

		future_ball_pos = client.getPositions().ball().sum(future_ball_pos);
		return future_ball_pos;

	}
}
