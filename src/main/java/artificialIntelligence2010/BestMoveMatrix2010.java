package artificialIntelligence2010;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Scanner;

/**
 * This is the class, where our matrix gets read and
 * interpretated.
 *
 */

public class BestMoveMatrix2010{
	
	/**
	 * This method opens the file with the matrix written in it
	 * and reads the values out of it
	 * @param distance to the ball
	 * @param angle between bot and the ball
	 * @return velocity of the robot
	 */

	public static int array_reader (double distance, double angle){
		
		int i = 0; 
		int angle_degree = 0;
		int distance_int = 0;
		// Returned unchanged when reading or parsing the matrix fails.
		int velocity = 60;
		int[] speed_numbers;
		
		// Shift into 0 to 2*PI, e.g. -PI/2 becomes 3*PI/2, which is 270 degrees.
		if (angle < 0){
			//create range from 0 to 6.28 also 0 to 2*PI
			angle = 2 * Math.PI + angle; 
		}
		
		//convert to degree
		angle = angle * (360.0/2.0) / Math.PI; 
		angle = Math.round(angle);
		
		//just in case something went wrong here, (may be some rounding error occures)
		if (angle >= 360){	
			// Rounding can give exactly 360, e.g. 359.6 degrees, which would be past the last
			// column.
			angle = angle - 360;
		}
		angle_degree = (int) angle;
		//distance converted to rounded int
		
		distance = Math.round(distance);
		distance_int = (int) distance;

		//cut if too far off
		if (distance_int > 400){
			// Rows run from 0 to 400, one per rounded distance unit.
			distance_int = 400;
		}
			
		
		try {
			
			//reading from file (opening + taking the correct row out of it)
			BufferedReader reader = new BufferedReader(new FileReader("D:/work/RoboCup2010/src/artificialIntelligence2010/best_move_matrix"));
			String line = null;
			// Stops with line holding zero-based row distance_int; with too few rows or a negative
			// distance, line ends null and the default is returned.
			while ((line = reader.readLine()) != null && (i != distance_int)) {
				i++; //we now have the corresponding line in line string
				
			}
			reader.close();
			
			//convert numbers into integers and output it
			Scanner scanner = new Scanner(line).useDelimiter(",");

		    // One value per whole degree; a longer row throws and the default is returned.
		    speed_numbers = new int[360];
		    int j = 0;
		    while (scanner.hasNextInt()){
		    	speed_numbers[j++] = scanner.nextInt();
		    }
		    
		    //output the speed 
		    velocity = speed_numbers[angle_degree];
		    
	    } catch (Exception e) {
		    e.printStackTrace();
	    }
	    	
		return velocity;
	}
	
	/**
	 * This method gets the velocity out of the matrix, 
	 * converts it into a left and right speed command for bot
	 * @param velocity completed velocity
	 * @return a useful array with left speed and right speed
	 */
	
	public static int[] velocity_setting(int velocity) {
		
		int v_left = 0;
		int v_right = 0;
		int vel[] = new int[2]; 

		// Codes 1 to 121 pack both wheels: left = (v-1)/11 - 5, right = (v-1)%11 - 5, so 61 gives
		// 0,0. A code outside that range leaves a wheel at 0.
		velocity-- ;//shift to a zero-based index
		
			if (velocity <= 10) v_left = -5;			
			else if (velocity <= 21) v_left = -4;
			else if (velocity <= 32) v_left = -3;
			else if (velocity <= 43) v_left = -2;
			else if (velocity <= 54) v_left = -1;
			else if (velocity <= 65) v_left = 0;
			else if (velocity <= 76) v_left = 1;
			else if (velocity <= 87) v_left = 2;
			else if (velocity <= 98) v_left = 3;
			else if (velocity <= 109) v_left = 4;
			else if (velocity <= 120) v_left = 5;
			
			velocity %= 11;
			
			switch (velocity) {
				
				case 0: v_right = -5;
					break;
				case 1: v_right = -4;
					break;
				case 2: v_right = -3;
					break;
				case 3: v_right = -2;
					break;
				case 4: v_right = -1;
					break;
				case 5: v_right = 0;
					break;
				case 6: v_right = 1;
					break;
				case 7: v_right = 2;
					break;
				case 8: v_right = 3;
					break;
				case 9: v_right = 4;
					break;
				case 10: v_right = 5;
					break;
			}
			
			vel[0] = v_left;
			vel[1] = v_right;
			
			return vel;	
	}
}
