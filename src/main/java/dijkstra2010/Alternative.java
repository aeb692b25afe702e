package dijkstra2010;

import agent.TeamStarter;

import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.Vector;

import simulator2010.Simulator;

/**
 * The alternative method for kicking. If some condition is true the Dijkstra method is blocked and this method is used for kicking.
 * The idea is to find an angle for the ball kick, so that the ball might get away from opponents or at least tackling in the ball
 * gets more difficult for the opponents. We give every angle a weight and minimize the weight. In order to kick the ball in the
 * choosen direction, two kicks with power 0.1 in the that direction are used.
 */
public class Alternative {
	
	/**
	 * Slot i stands for the angle -3.14 + i*0.01 rad, so the 628 slots cover -3.14 to 3.13.
	 */
	private double[] weightedAngle = new double[628];
	private IClient client;
	private Simulator view;
	
	/**Call this to process the alternative method for kicking the ball*/
	public void dribbling (IClient myClient, Simulator myView) {
		client = myClient;
		view = myView;
		
		initialize();
		System.out.println(VectorCalculations2010.midOfOPGoal(client, view).getAngle());
		
		if (TeamStarter.CORRECTED_KICK) {
			// The weights do not change between the two calls, so both kicks use the same angle.
			client.getMovements().corrected_kick(new Vector(-3.14+findBestIndex()*0.01, 50), client, 0.1);
			client.getMovements().corrected_kick(new Vector(-3.14+findBestIndex()*0.01, 50), client, 0.1);		
		}
		else {
			client.getMovements().kick(-3.14+findBestIndex()*0.01, 0.1);
			client.getMovements().kick(-3.14+findBestIndex()*0.01, 0.1);
		}
	}
	
	/**Set all weights zero and add the weights for specific angles*/
	private void initialize() {
		//set all weights zero
		for (int i = 0; i < 628; i++) weightedAngle[i] = 0;
		
		//set a weight for the angle going over the goal line
		weightAngles(VectorCalculations2010.midOfOPGoal(client, view).getAngle(), -5000, -50);
		// Each goal weight fades to zero over |weight/decFactor| slots per side. For -5000 with
		// -50 that is 100 slots (1 rad); for -6000 with -500 it is 12 slots.
		weightAngles(VectorCalculations2010.midOfOPGoal(client, view).getAngle(), -6000, -500);
		
		//set a weight for the angle going in the own goal
		weightAngles(VectorCalculations2010.midOfMyGoal(client, view).getAngle(), 1000, 10);
		
		//set weights for the directions to our opponents
		for (int i = 0; i < 5; i++) {
			// Only opponents closer than half the base vector length count. The weight is 500
			// times how much closer they are; for example, 10 units closer gives 5000, fading by
			// 1000 per slot, so 5 slots each side.
			if (client.getPositions().opponent(i).getLength() < 0.5*VectorCalculations2010.my_base_vector(client, view).getLength()) {
				weightAngles(client.getPositions().opponent(i).getAngle(), 
						500*(0.5*VectorCalculations2010.my_base_vector(client, view).getLength() - client.getPositions().opponent(i).getLength()), 1000);
			}
		}
	}
	
	/**Add a weight to the weight vektor with weights for all angles in [-3.14, 3.14)
	 * 
	 * @param theAngle angle in radians the weight is centered on
	 * @param weightValue weight added at that angle
	 * @param decFactor decrease of the weight per step of 0.01 rad away from the angle
	 */
	private void weightAngles(double theAngle, double weightValue, double decFactor) {
		// decFactor must have the same sign as weightValue, or the loop never reaches zero. A zero
		// weightValue adds nothing.
		int startIndex;
		int myWeightedAngle = 0;
		int myCounter = 0;
		double myWeightValue;
		
		// The angle is truncated toward zero, so 1.0 rad gives 414 and 3.14 gives 628, which wraps
		// to 0.
		startIndex = (int)(theAngle*100) + 314;
		if (startIndex > 627) {
			startIndex = 0;
		} 
		
		myCounter = 0;
		myWeightValue = weightValue;
		
		if (weightValue > 0) {
			//going clockwise
			myWeightedAngle = startIndex;
			do {
				// The index wraps from 627 back to 0 to stay on the circle.
				if (myWeightedAngle + myCounter == 628) {
					myWeightedAngle = 0;
					myCounter = 0;
				}
				weightedAngle[myWeightedAngle + myCounter] += myWeightValue;
				myWeightValue -= decFactor;
				myCounter++;
			} while (myWeightValue > 0);
			// The anticlockwise pass starts one slot off centre with one step already subtracted,
			// so the centre slot is weighted only once; a weight under one step adds nothing there.
			myWeightValue = weightValue - decFactor;
			myCounter = -1;
			myWeightedAngle = startIndex;
			//going anti clockwise
			while (myWeightValue > 0) {
				if (myWeightedAngle + myCounter == -1) {
					myWeightedAngle = 627;
					myCounter = 0;
				}
				weightedAngle[myWeightedAngle + myCounter] += myWeightValue;
				myWeightValue -= decFactor;
				myCounter--;
			}
		} else if (weightValue < 0) {
			myCounter = 0;
			myWeightedAngle = startIndex;
			//going clockwise
			do {
				if (myWeightedAngle + myCounter == 628) {
					myWeightedAngle = 0;
					myCounter = 0;
				}
				weightedAngle[myWeightedAngle + myCounter] += myWeightValue;
				myWeightValue -= decFactor;
				myCounter++;
			} while (myWeightValue < 0);
			myWeightValue = weightValue - decFactor;
			myCounter = -1;
			myWeightedAngle = startIndex;
			//going anti clockwise
			do {
				if (myWeightedAngle + myCounter == -1) {
					myWeightedAngle = 627;
					myCounter = 0;
				}
				weightedAngle[myWeightedAngle + myCounter] += myWeightValue;
				myWeightValue -= decFactor;
				myCounter--;
			} while (myWeightValue < 0);
		}
	}
	
	/**Searches for the best index in the weights vector. This is the angle where are the 
	 * least obstacles (tered as having minimum weight).*/
	private int findBestIndex() {
		int bestIndex = 0;
		double bestValue = Double.MAX_VALUE;
		for (int i = 0; i < 628; i++) {
			// The comparison is strict, so on ties the lowest index wins, which is the angle
			// closest to -3.14.
			if (bestValue > weightedAngle[i]) {
				bestValue = weightedAngle[i];
				bestIndex = i;
			}
		}
		System.out.println(bestIndex);
		return (bestIndex);
	}
}
