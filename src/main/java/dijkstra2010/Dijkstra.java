package dijkstra2010;

import agent.TeamStarter;

import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.Vector;

import java.awt.Color;
import java.util.Stack;

import simulator2010.Simulator;

/**
 * The main dijkstra class. Use dijkstra_kick() to call the Dijkstra algorithm for kicking.
 * If Dijkstra is blocked, the algorithms for kicking is in the Alternative class.
 */

public class Dijkstra {

	private static final double DANGER_FACTOR = 2000.0;
	protected static final double DANGER_POW = 2.0;
	protected static final double LENGTH_POW = 1.0;
	/**
	 * This is the length of the two corridor corner vectors used in calcDanger2.
	 */
	private static final double CORRIDOR_RADIUS = 111.0;
	private static final double MAX_COSTS = 2000;
	private static final double MAX_LENGTH_FACTOR = 0.5;
	
	
	protected static final int NUMBER_OF_PLAYERS = 5;
	
	/**
	 * Index 0 is the start and index 5 the end of every path. Indices 1-4 are intermediate
	 * vertices.
	 */
	private Vertex[] vertex = new Vertex[6];
	private Stack<Vertex> openList = new Stack<Vertex>();
	private IClient client;
	private Simulator view;
	private Alternative myAlternative = new Alternative();
	
	/**
	 * main method for dijkstra, call this to let dijkstra kick the ball if dijkstra is not blocked
	 * by some condition. You need to give the method the client and view.
	 * Depending on the condition the ball is kicked or the Alternative Method for dribbling is used.
	 * @param myClient
	 * @param myView
	 */
	public void dijkstra_kick(IClient myClient, Simulator myView) {
		client = myClient;
		view = myView;
		int i, j;
		boolean blockDijkstra = false;
		
		// Near our own goal the graph search is skipped and the ball is kicked twice toward the
		// flank at full force.
		if (TeamStarter.DIJKSTRA_FIX && (VectorCalculations2010.midOfMyGoal(client, view).getLength() < MAX_LENGTH_FACTOR*VectorCalculations2010.my_base_vector(client, view).getLength())) {
			blockDijkstra = true;
			if (TeamStarter.CORRECTED_KICK) {
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
				client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
			}
			else {
				client.getMovements().kick(VectorCalculations2010.flank_attack(client, view).getAngle(), 1);
				client.getMovements().kick(VectorCalculations2010.flank_attack(client, view).getAngle(), 1);
			}
		}
		
		if (!blockDijkstra) {
			//initialization of the vertices
			for (i = 0; i <= NUMBER_OF_PLAYERS; i++) {
				vertex[i] = new Vertex(i, client, view);
			}
			
			// Edges are only built from vertices 0-4. Vertex 5 is never a start, so its outgoing
			// edges are not needed.
			for (i = 0; i < NUMBER_OF_PLAYERS; i++) {
				for (j = 0; j < (NUMBER_OF_PLAYERS + 1); j++) {
					vertex[i].myEdge[j].danger = calcDanger2(i, j);
				}
			}
				
			int currentVertex = 0;
			
			vertex[0].distance = 0;
			// Only 1-4 are pushed. Vertex 5 never enters the open list but is relaxed on every
			// round through the i == 5 check.
			for(i = 1; i < 5; i++) {
				 openList.push(vertex[i]);
			}	
	
			while(!openList.empty()) {
				// In the first round vertex 0 is not in the list, so this remove changes nothing.
				openList.remove(vertex[currentVertex]);
				 
				for (i = 0; i <= 5; i++) {
					if (openList.contains(vertex[i]) || i == 5) {
						double alternative = vertex[currentVertex].myEdge[i].getCost() + vertex[currentVertex].distance;
						if (alternative < vertex[i].distance) {
							vertex[i].distance = alternative;
							vertex[i].previous = currentVertex;
						}
					}
				}
				
				// The next vertex is the open one with the smallest accumulated distance. 5 means
				// the list is empty or no open vertex is reached.
				currentVertex = getNearestOpenVertexIndex();
				if (currentVertex == 5) break;
			}
			
			showGraph(Color.GRAY);
			showBestPath(Color.YELLOW);
			
			// The cost is summed edge by edge along the previous links from 5 back to 0. Above
			// 2000 the angle-weight dribbling is used instead.
			if(TeamStarter.DIJKSTRA_ALTERNATIVE && (getCostsOfBestPath() > MAX_COSTS )) {
				System.out.println("Alternative gewählt");
				myAlternative.dribbling(client, view);
				} else {
				kick();
			}
		}
	}
	
	/**Backtracks the best path and summerizes the path costs.*/
	private double getCostsOfBestPath() {
		int pointIndex = 5;
		double costs = 0;
		do {
			// This relies on the previous chain from 5 reaching 0.
			costs += vertex[vertex[pointIndex].previous].myEdge[pointIndex].getCost();
			pointIndex = vertex[pointIndex].previous;
		} while (pointIndex != 0);
		return costs;
	}

	/**Calculates the condition "danger" at the edge between two (known) points (as indices).
	 * Danger = sum over the opponents not farther away than the end of the edge of (1/angleDiff(edge, x)^2),
	 * overall danger is danger mulitplied with a constant DANGER_FACTOR.
	 * An opponent exactly on the line of the edge makes the danger maximum.
	 * @param int vertexIndex index of the point at the begin of edge
	 * @param int edgeIndex index of the edge/point at the end of edge
	 * @return double danger of the regarded edge
	 */
	private double calcDanger(int vertexIndex, int edgeIndex) {
		double danger = 0;
		double[] angleDiff = new double[NUMBER_OF_PLAYERS];
		
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			angleDiff[i] = calcAngleDiff(vertex[vertexIndex].myEdge[edgeIndex], vertex[vertexIndex].myOpponent[i]);
			// An opponent exactly on the edge line and nearer than its end makes the edge
			// impassable.
			if (angleDiff[i] == 0 && (vertex[vertexIndex].myEdge[edgeIndex].getLength() > vertex[vertexIndex].myOpponent[i].getLength())) {
				return Double.MAX_VALUE;
			}
		}
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			if (vertex[vertexIndex].myEdge[edgeIndex].getLength() >= vertex[vertexIndex].myOpponent[i].getLength()) {
				// For example, one opponent 0.1 rad off the edge adds 1/0.01 = 100, which is
				// 200000 after DANGER_FACTOR.
				danger += (1/(Math.pow(angleDiff[i], DANGER_POW)));
			}
		}
		danger *= DANGER_FACTOR;
		return danger;
	}
	
	/**Calculates the danger of an edge, counting only opponents inside a corridor along the edge.
	 * The corridor is bounded by two corner vectors of length CORRIDOR_RADIUS at +/- 60 degrees to the edge.
	 * Edges longer than MAX_LENGTH_FACTOR of the base vector get a cost proportional to their length.
	 * @param vertexIndex index of the point at the begin of edge
	 * @param edgeIndex index of the edge/point at the end of edge
	 * @return danger of the regarded edge
	 */
	private double calcDanger2(int vertexIndex, int edgeIndex) {
		double danger = 0;
		double[] angleDiff = new double[NUMBER_OF_PLAYERS];
		Edge thisEdge = new Edge(vertex[vertexIndex].myEdge[edgeIndex]);
		
		// 1.0471975511965976 is PI/3 (60 degrees), so the corridor corners lie 60 degrees to each
		// side of the edge.
		double toCornerOfCorridor1Angle = thisEdge.getAngle() + 1.0471975511965976;
		Vector toCornerOfCorridor1 = new Vector(toCornerOfCorridor1Angle, CORRIDOR_RADIUS).boundAngle1();
		double toCornerOfCorridor2Angle = thisEdge.getAngle() - 1.0471975511965976;
		Vector toCornerOfCorridor2 = new Vector(toCornerOfCorridor2Angle, CORRIDOR_RADIUS).boundAngle1();
		
		Vector[] oppFromViewOfCornerOfCorridor1 = new Vector[NUMBER_OF_PLAYERS];
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			oppFromViewOfCornerOfCorridor1[i] = vertex[vertexIndex].myOpponent[i].subtract(toCornerOfCorridor1).boundAngle1();
		}
		Vector[] oppFromViewOfCornerOfCorridor2 = new Vector[NUMBER_OF_PLAYERS];
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			oppFromViewOfCornerOfCorridor2[i] = vertex[vertexIndex].myOpponent[i].subtract(toCornerOfCorridor2).boundAngle1();
		}

		// A long edge returns a cost of 1000 times its length before any opponent is considered.
		if (thisEdge.getLength() > (MAX_LENGTH_FACTOR*VectorCalculations2010.my_base_vector(client, view).getLength())) {
			return (1000*thisEdge.getLength());
		}
		
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			angleDiff[i] = calcAngleDiff(thisEdge, vertex[vertexIndex].myOpponent[i]);
			if (angleDiff[i] == 0 && (thisEdge.getLength() > vertex[vertexIndex].myOpponent[i].getLength())) {
				return Double.MAX_VALUE;
			}
		}
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			Vector thisOpp = new Vector(vertex[vertexIndex].myOpponent[i], "");
			if ((thisOpp.getLength() <=  thisEdge.getLength()) && 
					(thisOpp.rotate(-toCornerOfCorridor1.getAngle()).getAngle() < 0) && 
					(thisOpp.rotate(-toCornerOfCorridor2.getAngle()).getAngle() > 0) &&
					(oppFromViewOfCornerOfCorridor1[i].rotate(-thisEdge.getAngle()).getAngle() < 0) && 
					(oppFromViewOfCornerOfCorridor2[i].rotate(-thisEdge.getAngle()).getAngle() > 0)) {
				// A close opponent in the corridor replaces the running sum with 10000, which
				// becomes 2e7 after the factor. Later opponents still add to it.
				if (thisOpp.getLength() < 80) {
					danger = 10000;
					}
				else {
					// For example, angleDiff 0.5 and length 200 add 1/(0.25*200) = 0.02, which is
					// 40 after the factor.
					danger += (1/(Math.pow(angleDiff[i], DANGER_POW) * thisOpp.getLength()));
				}
			}
		}
		danger *= DANGER_FACTOR;
		return danger;
	}
	
	private double calcAngleDiff(Edge edge, Vector oppVect) {
		// The result is in [0, PI]. For example, 3.0 and -3.0 differ by 6.0, which wraps to about
		// 0.283.
		double absDiff = Math.abs(edge.getAngle() - oppVect.getAngle());
		if (absDiff < Math.PI) {
			return absDiff;
		} else {
			return (Math.PI*2 - absDiff);
		}
	}
	
	/**
	 * Finds the vertex in the open list with the smallest distance so far.
	 * @return index of that vertex, or 5 if the open list is empty or none of it is reached
	 */
	private int getNearestOpenVertexIndex() {
		double distance;
		double minDistance = Double.MAX_VALUE;
		int nearestVertexIndex = 5;
		for (int i = 0; i < openList.size(); i++) {
			distance = openList.elementAt(i).distance;
			if (distance < minDistance) {
				minDistance = distance;
				nearestVertexIndex = openList.elementAt(i).myID;
			}
		}
		return nearestVertexIndex;
	}
	
	/**
	 * Walks over all edges of the graph; nothing is drawn to the view.
	 * @param edgeColor
	 */
	private void showGraph(Color edgeColor) {
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {
			for (int j = 0; j < (NUMBER_OF_PLAYERS + 1); j++) {
			}
		}
	}
	
	/**
	 * Walks over all vectors to our opponents; nothing is drawn to the view.
	 * @param vecColor
	 */
	private void showVectorsToOpponents(Color vecColor) {
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {		// z.B. für 5 Punkte
			for (int j = 0; j < NUMBER_OF_PLAYERS; j++) {	// 5 Gegner
			}
		}
		
	}
	
	/**
	 * Walks over all vectors from our observed vertices to the poles of the opponents goal; nothing is drawn to the view.
	 * @param vecColor
	 */
	private void showVectorsToOppGoalPoles(Color vecColor) {
		for (int i = 0; i < NUMBER_OF_PLAYERS; i++) {		// z.B. für 5 Punkte
			for (int j = 0; j < 2; j++) {	// Torpfosten
			}
		}
	}
	
	/**
	 * Backtracks the path the ball will go with dijkstra; nothing is drawn to the view.
	 * @param pathColor
	 */
	private void showBestPath(Color pathColor) {
		int pointIndex = 5;
		do {
			pointIndex = vertex[pointIndex].previous;
		} while (pointIndex != 0);
	}
	
	/**
	 * ultimately kicks the ball with dijkstra along the first edge of the best path.
	 * If the best path leads straight to the target and the opponents goal is near,
	 * the ball is kicked as a flank attack instead.
	 */
	private void kick() {
		// The walk goes back from 5 to the first vertex after 0, and the kick follows vertex 0's
		// edge toward it.
		int pointIndex = 5;
		do {
			if (vertex[pointIndex].previous == 0) {
				// A direct path close to the opponent goal (under 0.4 of the base length) becomes
				// a flank kick. This branch always uses corrected_kick, whatever CORRECTED_KICK
				// says.
				if ((pointIndex == 5) && (VectorCalculations2010.midOfOPGoal(client, view).getLength() < 0.4*VectorCalculations2010.my_base_vector(client, view).getLength())) {
					client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
					client.getMovements().corrected_kick(VectorCalculations2010.flank_attack(client, view), client, 1);
				}
				else {
				if (TeamStarter.CORRECTED_KICK) {
					client.getMovements().corrected_kick(vertex[0].myEdge[pointIndex], client, 1);
					client.getMovements().corrected_kick(vertex[0].myEdge[pointIndex], client, 1);
				}
				else {
					client.getMovements().kick(vertex[0].myEdge[pointIndex].getAngle(), 1);
					client.getMovements().kick(vertex[0].myEdge[pointIndex].getAngle(), 1);
				}}
				return;
			}
			pointIndex = vertex[pointIndex].previous;
		} while (pointIndex != 0);
	}
}
