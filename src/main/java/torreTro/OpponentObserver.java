package torreTro;

import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.Vector;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class OpponentObserver {

	/**
	 * Folder of the data files, one per opponent, relative to the working directory.
	 */
	private static final String DATA_FOLDER = "./src/torreTro/data/";

	private static double mResolutionBase = 68;
	private static double mResolutionSide = 100;
	private static int mNumberOfOpponents = 5;
	/**
	 * Rows 0-4 hold opponents and row 5 holds the ball. Column 0 is the side cell (1-100) and
	 * column 1 is the base cell (1-68). The array is static, so its values carry over between
	 * calls.
	 */
	private static int[][] m_Q_discrete = new int[mNumberOfOpponents + 1][2];
	private static String opponent = "OsnaBee";

	// TODO: where do we get opponent name from?

	public static void storeData(IClient client) {
		String data = "";

		calcDiscretePoints(client);

		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(DATA_FOLDER + opponent + ".txt", true));

			// Store data.

			for (int i = 0; i <= mNumberOfOpponents; i++) {
				data = data + Integer.toString(m_Q_discrete[i][0]) + " " + Integer.toString(m_Q_discrete[i][1]) + " ";
			}

			writer.write(data);
			writer.newLine();
			writer.close();
		} catch (Exception e) {
			System.err.println("[OpponentObserver] storeData: " + e.getMessage());
		}
	}

	private static void calcDiscretePoints(IClient client) {

		double[] object_vector_base_length = new double[mNumberOfOpponents + 1];
		double[] object_vector_side_length = new double[mNumberOfOpponents + 1];

		// change the world so that opCornerFlag1 is the origin
		Vector[] opCornerFlag1_to_opponents = new Vector[mNumberOfOpponents];
		Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
		Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
		Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
		
		Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
		Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);

		// For example, a base line 680 long gives a step of 10 per cell.
		double stepsize_base = base_vector.getLength() / mResolutionBase;
		double stepsize_side = side_vector.getLength() / mResolutionSide;

		// calculate x,y coordinates in a system where opCornerFlag1 is at the
		// origin
		// x is at the enemy base
		// y is at the side

		for (int i = 0; i <= mNumberOfOpponents - 1; i++) {
			opCornerFlag1_to_opponents[i] = client.getPositions().opponent(i).subtract(opCornerFlag1);
			
			double object_angle_base = opCornerFlag1_to_opponents[i].getAngle() - base_vector.getAngle(); //beta
			object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);

			double object_angle_side = 0.5 * Math.PI - object_angle_base; // phi
			
			// Projection onto the base and side lines: at distance 10 and 30 degrees from the base
			// line, this gives 8.66 along the base and 5 along the side.
			object_vector_base_length[i] = Math.cos(object_angle_base) * opCornerFlag1_to_opponents[i].getLength();
			object_vector_side_length[i] = Math.cos(object_angle_side) * opCornerFlag1_to_opponents[i].getLength();
			
		}

		Vector opCornerFlag1_to_ball = client.getPositions().ball().subtract(opCornerFlag1);
		double object_angle_base = opCornerFlag1_to_ball.getAngle() - base_vector.getAngle(); //beta
		object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);

		double object_angle_side = 0.5 * Math.PI - object_angle_base; // phi

		object_vector_base_length[mNumberOfOpponents] = Math.cos(object_angle_base) * opCornerFlag1_to_ball.getLength();
		object_vector_side_length[mNumberOfOpponents] = Math.cos(object_angle_side) * opCornerFlag1_to_ball.getLength();

		// discretization on the baselength
		// calculate the discrete base coordinate

		for (int i = 0; i <= mNumberOfOpponents; i++) {
			// The cell is the first j whose bound exceeds the length, so with a step of 10 a
			// length of 25 gives cell 3. A length beyond the whole line gives the last cell.
			for (int j = 1; j <= mResolutionBase; j++) {
				if (object_vector_base_length[i] < j * stepsize_base) {
					m_Q_discrete[i][1] = j;
					break;
				}
				else if (object_vector_base_length[i] > base_vector.getLength()){
					m_Q_discrete[i][1] = (int) mResolutionBase;
					break;
				}
			}
		}

		// discretization on the sidelength
		// calculate the discrete side coordinate

		for (int i = 0; i <= mNumberOfOpponents; i++) {
			for (int j = 1; j <= mResolutionSide; j++) {
				if (object_vector_side_length[i] < j * stepsize_side) {
					m_Q_discrete[i][0] = j;
					break;
				}
				else if (object_vector_side_length[i] > side_vector.getLength()){
					m_Q_discrete[i][0] = (int) mResolutionSide;
					break;
				}
			}
		}

	}
}
