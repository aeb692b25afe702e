package dijkstra2010;

import client.Vector;

public class Edge extends Vector{
	//danger factor between each two points.
	protected double length = getLength();
	protected double danger = 1;
	
	public Edge(double angle, double length){
		super(angle,length);
		
		boundAngle();
	}
	
	public Edge(Vector vector) {
		super(vector.getAngle(), vector.getLength());
	}
	
	/** Formula how to calculate costs of an edge */
	public double getCost() {
		// With LENGTH_POW 1 the cost is length + danger, for example 100 + 1 = 101.
		return (Math.pow(length, Dijkstra.LENGTH_POW) + danger);
	}
}
