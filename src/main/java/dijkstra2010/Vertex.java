/*
 * Builds a graph node for player myID from the client's current positions. The constructor stores
 * vectors from that player to each opponent and to both opposing goal poles, then fills six edges:
 * slots 0 to 4 lead to the teammates, with a zero edge for itself, and slot 5 aims at the goal
 * through the widest opening. Vertices with an ID of 5 or more get only zero edges. distance
 * starts at infinity and previous at 0, ready for a shortest-path search.
 */
package dijkstra2010;

import artificialIntelligence2009.SortAlgorithms;

import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.Vector;

import simulator2010.Simulator;

public class Vertex
{
	private static final int NUMBER_OF_PLAYERS = 5;
	
	protected int myID; //VertexID; 0 - 4 our team
	private IClient client;
	private Simulator view;
	
	protected double distance; //Distance until now
	protected int previous; //Predecessor
	protected Edge[] myEdge;

	/**
	 * One shared zero-length edge, so every self slot and every slot of a non-team vertex refers
	 * to this same object.
	 */
	private Edge nullEdge;	

	protected Vector[] myOpponent;
	protected Vector[] myOppGoalPole;
	
	public Vertex(int myID, IClient client, Simulator view)
	{	
		distance = Double.POSITIVE_INFINITY;
		previous = 0;
		myEdge = new Edge[6];
		nullEdge = new Edge(0, 0);
		
		myOpponent = new Vector[NUMBER_OF_PLAYERS];
		myOppGoalPole = new Vector[2];
		int i;
		this.myID = myID;
		this.client = client;
		this.view = view;
		for (i = 0; i < 5; i++)
			myOpponent[i] = new Vector(client.getPositions().opponent(i).subtract(client.getPositions().teammate(myID)).boundAngle1(), "");
		myOppGoalPole[0] = new Vector(client.getPositions().opGoalPole1().subtract(client.getPositions().teammate(myID).boundAngle1()), null);
		myOppGoalPole[1] = new Vector(client.getPositions().opGoalPole2().subtract(client.getPositions().teammate(myID).boundAngle1()), null);
		
		// Only IDs 0 to 4 get real edges.
		if (myID < NUMBER_OF_PLAYERS)			
		{
			for (i = 0; i < NUMBER_OF_PLAYERS; i++)
			{
				if (i == myID)
					myEdge[i] = nullEdge;
				else
					myEdge[i] = new Edge(client.getPositions().teammate(i).subtract(client.getPositions().teammate(myID)).boundAngle1());
			}
			// Computed last because it reads myOpponent and myOppGoalPole, which are filled above.
			myEdge[5] = optimalEdgeToGoal();
		}
		else
		{
			for (i = 0; i <= NUMBER_OF_PLAYERS; i++)
				myEdge[i] = nullEdge;
		}
	}
	
	/**
	 * Picks a shot direction through the widest angular gap between the goal poles and the
	 * opponents standing between them.
	 */
	private Edge optimalEdgeToGoal()
	{
		double[] angleOfObjectInOppGoal = new double[7];
		double[] angleDiff = new double[8];
		double maxAngleDiff = 0;
		int maxAngleIndex = 0;
		
		int i, j = 0;
		
		// -100 marks unused slots so they can be skipped after sorting.
		for (i = 0; i < NUMBER_OF_PLAYERS + 1; i++)
			angleOfObjectInOppGoal[i] = -100;
		
		for (i = 0; i < NUMBER_OF_PLAYERS; i++)
		{
			// An opponent counts as inside the goal when its angle, measured from pole 0, is
			// positive and, measured from pole 1, is negative.
			if (myOpponent[i].rotate(-myOppGoalPole[0].getAngle()).getAngle() > 0
			 && myOpponent[i].rotate(-myOppGoalPole[1].getAngle()).getAngle() < 0)
			{
				angleOfObjectInOppGoal[j] = myOpponent[i].rotate(-myOppGoalPole[0].getAngle()).getAngle();
				j++;
			}
		}

		angleOfObjectInOppGoal[j] = myOppGoalPole[0].rotate(-myOppGoalPole[0].getAngle()).getAngle();
		j++;
		angleOfObjectInOppGoal[j] = myOppGoalPole[1].rotate(-myOppGoalPole[0].getAngle()).getAngle();

		SortAlgorithms.bubbleSort(angleOfObjectInOppGoal);
		
		
		// indexOffset is the first slot that holds a real angle.
		for (i = 0; i < angleOfObjectInOppGoal.length; i++)
		{
			if (angleOfObjectInOppGoal[i] != -100)
				break;
		}
		int indexOffset = i;
		
		j = 0;
		// Gaps between neighbouring angles: sorted entries 0, 0.2 and 0.5 give gaps 0.2 and 0.3,
		// so the widest is 0.3 at index 1.
		for (; i < angleOfObjectInOppGoal.length - 1; i++)
		{
			angleDiff[j] = angleOfObjectInOppGoal[i + 1] - angleOfObjectInOppGoal[i];
			j++;
		}		
		
		for (i = 0;	i < angleDiff.length; i++)
			if (angleDiff[i] > maxAngleDiff)
			{
				maxAngleDiff = angleDiff[i];
				maxAngleIndex = i;
			}
		
		// Aims at the middle of the widest gap, its lower angle plus half its width; the result is
		// then rotated back by pole 0's angle.
		double shootingAngle = angleOfObjectInOppGoal[maxAngleIndex + indexOffset] - Math.PI * 4 + 0.5 * maxAngleDiff;
		return new Edge(new Vector(shootingAngle, lengthOfEdgeToGoal(shootingAngle)).rotate(myOppGoalPole[0].getAngle()).boundAngle1());
	}
	
	/**
	 * shootingAngle is not used; the length is the distance to the goal's middle plus 10.
	 */
	private double lengthOfEdgeToGoal(double shootingAngle)
	{
		return VectorCalculations2010.midOfOPGoal(client, view).subtract(client.getPositions().teammate(myID)).getLength() + 10;
	}
}
