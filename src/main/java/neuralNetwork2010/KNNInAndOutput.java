/*
 * Appends samples for a nearest-neighbour data set to one text file. storeDataKNNInput writes one
 * line of angle and length pairs for opponents, teammates and the ball. storeDataKNNOutput writes
 * one line with the ball angle and a strength. Lines pair up only if callers alternate the two
 * methods. Any exception is silently dropped.
 */
package neuralNetwork2010;

import client.IClient;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class KNNInAndOutput {

	/**
	 * The one data file both samples are appended to, relative to the working directory.
	 */
	private static final String DATA_FILE = "./src/neuralNetwork2010/data/KNNInAndOutput.txt";

	/**
	 * Used as inclusive loop bounds, so opponents 0 to 5 and teammates 0 to 4 are written.
	 */
	private static int mNumberOfOpponents = 5;
	private static int mNumberOfTeammates = 4;

	public static void storeDataKNNInput(IClient client) {
		String data = "";
		try {
			// The true argument appends, and each call opens and closes the file.
			BufferedWriter writer = new BufferedWriter(new FileWriter(DATA_FILE, true));

			// Store data.

			for (int i = 0; i <= mNumberOfOpponents; i++) {
				data = data + Double.toString(client.getPositions().opponent(i).getAngle()) + " "
						+ Double.toString(client.getPositions().opponent(i).getLength()) + " ";
			}

			for (int i = 0; i <= mNumberOfTeammates; i++) {
				data = data + Double.toString(client.getPositions().teammate(i).getAngle()) + " "
						+ Double.toString(client.getPositions().teammate(i).getLength()) + " ";
			}

			data = data + Double.toString(client.getPositions().ball().getAngle()) + " "
					+ Double.toString(client.getPositions().ball().getLength()) + " ";

			writer.write(data);
			writer.newLine();
			writer.close();
		} catch (Exception e) {
		}
	}

	public static void storeDataKNNOutput(IClient client) {
		String data = "";
		String ballStrength = "";
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(DATA_FILE, true));

			// Store data.
			if (client.getPositions().ball().getLength() > 250) {
				ballStrength = Double.toString(1);
			} else {
				ballStrength = Double.toString(client.getPositions().ball().getLength() / 250.0);
			}

			data = data + Double.toString(client.getPositions().ball().getAngle()) + " " + ballStrength + " ";

			writer.write(data);
			writer.newLine();
			writer.close();
		} catch (Exception e) {
		}
	}
}
