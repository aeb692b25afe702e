/*
 * Plans a route for the own robot across a 100 by 68 cell grid spanned by three corner-flag
 * positions, then turns it into a waypoint to steer toward. Path first maps teammates, opponents,
 * the target and the robot into cells, then builds a potential that grows with distance from the
 * robot's cell. It adds a repulsive 7 by 7 kernel around each other player and deepens the basin
 * at the robot's cell. It then descends this field one cell at a time from the target's cell,
 * switching to a queue-based wavefront over unvisited neighbours whenever it lands on an already
 * processed cell. On reaching the robot's cell the parent chain becomes path and then world points
 * in drawVectors, which getNextVectorFromList reads, so Path must run before that call.
 */
package pathPlanning2010;

import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.Vector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import static java.lang.Math.PI;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public class PathPlanning {
	
	//Image Resolution
	private int mResolutionBase = 68;
	/**
	 * The grid has this many cells along the side vector (toward myCornerFlag1) and
	 * mResolutionBase cells along the base vector; cell indices run from 1, array indices from 0.
	 */
	private int mResolutionSide = 100;
	
	//Number of objects
	private int mNumberOfTeammates = 4;
	/**
	 * Teammates are read as teammate(1) to teammate(4) and opponents as opponent(0) to
	 * opponent(4), nine other players in all.
	 */
	private int mNumberOfOpponents = 5;
	/**
	 * The influence radius of each obstacle kernel is mSizeOfBot * sqrt(2) * mSafety, about 50.9
	 * world units with these values.
	 */
	private double mSizeOfBot = 30.0; //30
	private double mSafety = 1.2; //1.2
	/**
	 * A gradient component must exceed mThreshold * mEpsilon = 2.1 before a step moves along that
	 * axis; a pure distance field has slope mEpsilon, so that axis must carry over 70 percent of
	 * it.
	 */
	private double mThreshold = 0.7; //0.7
	/**
	 * The obstacle kernel width is odd, so its centre sits at offset (7-1)/2 = 3.
	 */
	private int mObstacleArray = 7; //7x7	
	/**
	 * Slope of the distance field: each world unit away from the robot's cell adds 3.
	 */
	private double mEpsilon = 3; // 3
	/**
	 * Scale of the repulsive term 0.5 * gamma * (1/d - 1/rho0)^2 inside the influence radius.
	 */
	private double mGamma = 20000000; //2E7
	
	
	/**
	 * Rows of m_Q_discrete_all: 0-3 teammates, 4-8 opponents, row 9 the target and row 10 the
	 * robot itself; column 0 holds the side cell, column 1 the base cell, both 1-based.
	 */
	private int mTotalNumberOfObjects = mNumberOfTeammates + mNumberOfOpponents;
	
	// teammates + opponents + 1 target + 1 bot
	//array for all discretized objects (teammates, opponents, target and bot)
	private int [][] m_Q_discrete_all = new int [mTotalNumberOfObjects+2][2];
	
	//potential array for target potentials
	private double [][] m_U_discrete_target = new double [mResolutionSide][mResolutionBase];
	
	//array for processed flag
	private boolean [][] mProcessed = new boolean [mResolutionSide][mResolutionBase];//false = not processed; true= processed
	
	//potential array for object potentials
	private double [][]m_U_discrete_obstacles = new double [mObstacleArray][mObstacleArray];
	
	//List of QWithPotentialAndParent
	private ArrayList<QWithPotentialAndParent> queue  = new ArrayList<QWithPotentialAndParent>();
	
	/**
	 * Collects each node created during a run; each node keeps its parent, so together they form
	 * the search tree.
	 */
	private ArrayList<QWithPotentialAndParent> store_parent = new ArrayList<QWithPotentialAndParent>();
	
	/**
	 * Cells from the robot's cell back to the target's cell, filled by backtrack only when the
	 * search reaches the robot's cell.
	 */
	private ArrayList<int[][]> path = new ArrayList<int[][]>(); 
	
	/**
	 * World positions of the path cells in path order; getNextVectorFromList picks from these.
	 */
	private ArrayList<Vector> drawVectors = new ArrayList<Vector>();
	
	/**
	 * Summed world distance from the robot's position through all drawVectors points; it selects
	 * the length band of the returned vector.
	 */
	private double mPathLength = 0;
		
	
	/**
	 * Each call resets the search state and rewrites the potential grid, so the result depends
	 * only on the positions read during this call.
	 */
	public void Path(IClient client , Vector target)	{
		
			
		int[][] q = new int[1][2]; // current point (side, base)
		int[][] q0 = new int[1][2]; // old point (side, base)
		
		// Must come first, because the potential, the obstacle insertion and the start and goal
		// cells below all read m_Q_discrete_all.
		calcDiscretePoints(client,target);

	// ###################################
    // ###   algorithm = wave front    ###
    // ###################################
			
		//clear leftover of previous path finding
		queue.clear();
		queue.trimToSize();
		store_parent.clear();
		store_parent.trimToSize();
		path.clear();
		path.trimToSize();
		// Unmarks every cell so a cell visited in an earlier call is not skipped now.
		for (int i = 0; i <= mResolutionSide-1; i++){
			for (int j = 0; j <= mResolutionBase-1; j++){
				mProcessed[i][j] = false;
			}
		}
	
		// Order matters: the distance field is written fresh, then the kernel is built, added
		// around each player and subtracted tenfold at the robot's cell.
		calcPotentialArrayTarget(client);	
		calcPotentialArrayObject(client);
		insertObjects(client);
		pullMeDown(client);
	
				
		// The descent starts at the target's cell (row 9) and heads for the robot's cell (row 10),
		// the minimum of the field.
		q [0][0]= m_Q_discrete_all[mTotalNumberOfObjects][0];
		q [0][1]= m_Q_discrete_all[mTotalNumberOfObjects][1];

		//list for saving q,side, base and the corresponding potential value
		QWithPotentialAndParent first_list_object = new QWithPotentialAndParent (0,0,0,null);
		// Sentinel with a null parent ends each chain; backtrack stops on it, so it never enters
		// path.
		store_parent.add(first_list_object);
	
		// Node for the start cell; previous_list_object always points to the newest node of the
		// descent chain.
		QWithPotentialAndParent previous_list_object = new QWithPotentialAndParent (q[0][0],q [0][1],m_U_discrete_target [q[0][0]-1][q [0][1]-1],first_list_object);
		store_parent.add(previous_list_object);

		
		// Runs until the current cell equals the robot's cell, or until a break fires on an empty
		// queue.
		while(q[0][0]!= m_Q_discrete_all[mTotalNumberOfObjects+1][0] || q[0][1]!= m_Q_discrete_all[mTotalNumberOfObjects+1][1]){
							
			// Landing on a processed cell means the descent looped or stalled (gradient returned
			// the same cell), so a wavefront step over the queue picks the next cell instead.
			if (mProcessed [q[0][0]-1][q[0][1]-1]){				
				 
				Comparator<QWithPotentialAndParent> comparator = new QWithPotentialAndParentComparator();
				// After sorting, the queue head is the next cell to expand; the order comes from
				// QWithPotentialAndParentComparator.
				Collections.sort(queue, comparator);
								
				if (queue.isEmpty()){
					System.out.println("list is empty!!!!!");
					break;
				}
				
				QWithPotentialAndParent get_list_object = queue.get(0);		
				q[0][0]=get_list_object.side;
				q[0][1]=get_list_object.base;
										
				queue.remove(0);
				// Scans the 3x3 block around the head with offsets -1..1; cell indices must stay
				// within 1..100 and 1..68, array indices are one lower. Example: a head at side 1
				// skips i=0 because side 0 lies outside.
				for (int i = 0; i <= 2; i++){
					for (int j = 0; j <= 2; j++){
						if (q[0][0]-1+i <= mResolutionSide && q[0][0]-1+i >=1 && q[0][1]-1+j <= mResolutionBase && q[0][1]-1+j >= 1){
							// A cell is queued at most once per run, since it is marked processed
							// when queued.
							if (!mProcessed[q[0][0]-2+i][ q[0][1]-2+j])	{								
								QWithPotentialAndParent new_list_object = new QWithPotentialAndParent (q[0][0]-1+i,q[0][1]-1+j, m_U_discrete_target [q[0][0]-2+i][q[0][1]-2+j],get_list_object);
								queue.add(new_list_object);
								store_parent.add(new_list_object);
								mProcessed[q[0][0]-2+i][ q[0][1]-2+j] = true;
							}
						}
					}
				}
							
				if (queue.isEmpty()){
					System.out.println("list is empty!!!!!");
					break;
				}
				// Re-sorts after adding the neighbours so the next current cell is the best queued
				// one, which is then removed.
				Collections.sort(queue,comparator);

				get_list_object = queue.get(0);				 
				q[0][0]=get_list_object.side;
				q[0][1]=get_list_object.base;				
				queue.remove(0);

			}
			
			else {			
				// First visit of this cell: queue it with the descent chain as parent and mark it,
				// so a later return here takes the wavefront branch.
				QWithPotentialAndParent new_list_object = new QWithPotentialAndParent (q[0][0],q [0][1], m_U_discrete_target [q[0][0]-1][q [0][1]-1],previous_list_object);
				queue.add(new_list_object);
				mProcessed[q[0][0]-1][q[0][1]-1] = true;
			}

			// gradient returns a new array, so q0 still holds the old cell.
			q0=q;			
			q = gradient(q0,client);
		
			// gradient moves at most one cell per axis, so one step back brings any overshoot into
			// 1..100 and 1..68.
			if (q[0][0] > 100){
				q[0][0] = q[0][0] - 1;
			}else if (q[0][0] < 1){
				q[0][0] = q[0][0] + 1;
			}
		
			if (q[0][1] > 68){
				q[0][1] = q[0][1] - 1;
			}else if (q[0][1] < 1){
				q[0][1] = q[0][1] + 1;
			}	
		
			// The new node's parent is the previous descent node even when q came from the queue,
			// so backtrack follows the descent chain.
			QWithPotentialAndParent new_list_object = new QWithPotentialAndParent (q[0][0],q [0][1], m_U_discrete_target [q[0][0]-1][q [0][1]-1],previous_list_object);
			store_parent.add(new_list_object);
			previous_list_object = new_list_object;
			
			// The queue can only be empty after the wavefront branch removed its last entry; the
			// search then stops and path stays empty.
			if (queue.isEmpty()){
				break;
			}
			
		}
		
		// Only a run ending on the robot's cell fills path; otherwise path stays empty and so does
		// drawVectors.
		if (q[0][0]== m_Q_discrete_all[mTotalNumberOfObjects+1][0] && q[0][1]== m_Q_discrete_all[mTotalNumberOfObjects+1][1]){
			
			this.backtrack(previous_list_object);
		}
		
		
		// Runs in both cases, so drawVectors always matches the current path.
		calcNextFieldVector(client);
		
		
		
		
}
	
	/**
	 * Converts the current and next cells to world positions measured from opCornerFlag1, using
	 * the same cell-centre mapping as calcNextFieldVector.
	 */
	private void drawNextStep(IClient client,int [][] q0, int [][] q){
	
		int[][] currentField = new int[1][2];
		int[][] nextField = new int[1][2];
		
		nextField = q;
		currentField = q0;
		
		Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
		Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
		Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
		
		Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
		Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
		
		double stepsize_base = base_vector.getLength()/mResolutionBase;
		double stepsize_side = side_vector.getLength()/mResolutionSide;
		double length = 0;
		double angle = 0;
			
		length = sqrt( pow(stepsize_side * (nextField[0][0]-0.5),2) + pow(stepsize_base * (nextField[0][1]-0.5),2));
		angle = atan(stepsize_side * (nextField[0][0]-0.5) / (stepsize_base * (nextField[0][1]-0.5)));
		angle = angle + base_vector.getAngle();
		angle = VectorCalculations2010.bound_angle(angle);
		Vector from_opCornerFlag1_to_nextField = new Vector(angle,length);		
		opCornerFlag1.sum(from_opCornerFlag1_to_nextField);
					
		length = sqrt( pow(stepsize_side * (currentField[0][0]-0.5),2) + pow(stepsize_base * (currentField[0][1]-0.5),2));
		angle = atan(stepsize_side * (currentField[0][0]-0.5) / (stepsize_base * (currentField[0][1]-0.5)));
		angle = angle + base_vector.getAngle();
		angle = VectorCalculations2010.bound_angle(angle);
		Vector from_opCornerFlag1_to_currentField = new Vector(angle,length);		
		opCornerFlag1.sum(from_opCornerFlag1_to_currentField);
		
	}
	
	/**
	 * Returns the neighbouring or same cell that lies downhill along each axis, moving at most one
	 * cell per axis.
	 */
	private int[][] gradient(int[][] q0, IClient client)
	{
		
		int[][] q = new int[1][2];
		double gradient_side = 0;
		double gradient_base = 0;
			
		Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
		Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
		Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
		
		Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
		Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
		
		double stepsize_base = base_vector.getLength()/mResolutionBase;
		double stepsize_side = side_vector.getLength()/mResolutionSide;
			
		// Central difference along side: U(cell side-1) minus U(cell side+1) over two steps, so a
		// positive value means the potential falls toward larger side indices.
		if((q0[0][0]) - 2 >= 0 && (q0[0][0]) + 1 <= mResolutionSide)
		{
		// gradient in y
			gradient_side=(m_U_discrete_target [q0[0][0]-2][q0[0][1]-1]-m_U_discrete_target [q0[0][0]][q0[0][1]-1])/(2 * stepsize_side);
		}
		else if ( (q0[0][0]) - 2 < 0)
		{
		// kein gradient in y -> auf minimum springen
			gradient_side=(m_U_discrete_target [q0[0][0]-1][q0[0][1]-1]-m_U_discrete_target [q0[0][0]][q0[0][1]-1])/(1 * stepsize_side);
		}	
		else if ((q0[0][0]) + 1 > mResolutionSide)
		{
		// kein gradient in y -> auf minimum springen
			gradient_side=(m_U_discrete_target [q0[0][0]-2][q0[0][1]-1]-m_U_discrete_target [q0[0][0]-1][q0[0][1]-1])/(1 * stepsize_side);
		}
		
		// The base difference runs the other way, U(cell base+1) minus U(cell base-1), so a
		// positive value means the potential rises toward larger base indices.
		if((q0[0][1]) - 2 >= 0 && (q0[0][1]) + 1 <= mResolutionBase)
		{
		//gradient in x
			gradient_base = (m_U_discrete_target[(q0[0][0])-1][(q0[0][1])]-m_U_discrete_target[(q0[0][0])-1][(q0[0][1])-2])/(2 * stepsize_base); 
		}
		else if ( (q0[0][1]) - 2 < 0)
		{
		//kein gradient in x ->auf minimum springen
			gradient_base =(m_U_discrete_target[(q0[0][0])-1][(q0[0][1])]-m_U_discrete_target[(q0[0][0])-1][(q0[0][1])-1])/(1 * stepsize_base); 
		}	
		else if ((q0[0][1]) + 1 > mResolutionBase)
		{
		//kein gradient in x ->auf minimum springen
			gradient_base =(m_U_discrete_target[(q0[0][0])-1][(q0[0][1])-1]-m_U_discrete_target[(q0[0][0])-1][(q0[0][1])-2])/(1 * stepsize_base); 
		}
	
		// Example with only the distance field: the robot straight along the side axis gives a
		// side component of 3 and a base component of 0, so only side moves; at 45 degrees each is
		// about 3*cos45 = 2.12, above 2.1, so the step is diagonal.
		if(gradient_side > mThreshold * mEpsilon)
		{
			q[0][0] = (q0[0][0]) +1;
		}
		else if (gradient_side < (-1) * mThreshold * mEpsilon)
		{
			q[0][0] = (q0[0][0]) -1;
		}
		else
		{
			q[0][0] = (q0[0][0]) ;
		}
	
		// The sign is opposite to the side case because gradient_base measures the rise toward
		// larger base indices.
		if(gradient_base > mThreshold * mEpsilon)
		{
			q[0][1] = (q0[0][1]) -1;
		}
		else if (gradient_base < (-1) * mThreshold * mEpsilon)
		{
			q[0][1] = (q0[0][1]) +1;
		}
		else
		{
			q[0][1] = (q0[0][1]) ;
		}
		
		// Only the robot with internal ID 1 runs the drawing step.
		if (client.getInternal_ID()==1)
			drawNextStep(client,q0,q);
		return q;
	}
		
		
	/**
	 * Walks parent links from the last descent node back to the start, so path begins at the
	 * robot's cell and ends at the target's cell; the sentinel ends the loop and is left out.
	 */
	private void backtrack(QWithPotentialAndParent previous_list_object){
		
		//go from last element in list backward and store parents into path array
		while(previous_list_object.parent != null){
						
			int[][] backtrack_q = new int[1][2];
			backtrack_q[0][0] = previous_list_object.side;
			backtrack_q[0][1] = previous_list_object.base;
			
			path.add(backtrack_q);
			previous_list_object = previous_list_object.parent;			
		}		
	} // end of backtrack
	
	/**
	 * Rebuilds drawVectors and mPathLength from path; an empty path leaves drawVectors empty and
	 * the length 0.
	 */
	private void calcNextFieldVector(IClient client){
		
		int[][] nextField = new int[1][2];
		
		drawVectors.clear();
		drawVectors.trimToSize();
		
		mPathLength = 0;
		for (int i = 0; i<= path.size()-1;i++){
			
			nextField = path.get(i);
			
			// The flags are read again for each cell; they give the origin opCornerFlag1 and the
			// two grid axes.
			Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
			Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
			Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
			
			Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
			Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
			
			double stepsize_base = base_vector.getLength()/mResolutionBase;
			double stepsize_side = side_vector.getLength()/mResolutionSide;
			double length = 0;
			double angle = 0;
				
			// Cell centres sit half a step inside, so both offsets are positive, atan stays within
			// 0 to PI/2, and the angle runs from the base direction toward the side. Example: cell
			// (1,1) with both steps 10 gives length about 7.07 at 45 degrees past the base angle.
			length = sqrt( pow(stepsize_side * (nextField[0][0]-0.5),2) + pow(stepsize_base * (nextField[0][1]-0.5),2));
			angle = atan(stepsize_side * (nextField[0][0]-0.5) / (stepsize_base * (nextField[0][1]-0.5)));
			angle = angle + base_vector.getAngle();
			angle = VectorCalculations2010.bound_angle(angle);
			Vector from_opCornerFlag1_to_nextField = new Vector(angle,length);		
			Vector new_target = opCornerFlag1.sum(from_opCornerFlag1_to_nextField);
			
			Vector previous_target;
			// The first leg is measured from the robot's own position, each later leg from the
			// previous waypoint.
			if (drawVectors.isEmpty())
				previous_target = client.getPositions().me(); // take own position
			else
				previous_target = drawVectors.get(drawVectors.size()-1); // take position of previous target
			
		
			drawVectors.add(new_target);
			
			mPathLength = mPathLength + (new_target.subtract(previous_target)).getLength() ;
			
		
		}
	}
	
	/**
	 * Picks the waypoint at index 5, or the last one when there are fewer, and a zero vector when
	 * drawVectors is empty. Example: three entries give index 2.
	 */
	public Vector getNextVectorFromList(IClient client){
						
		Vector nextVector = new Vector (0.0,0.0);
		
		if (drawVectors.size() > 5)
			nextVector = drawVectors.get(5);
		else if(drawVectors.size() > 4)
			nextVector = drawVectors.get(4);
		else if (drawVectors.size() > 3)
			nextVector = drawVectors.get(3);
		else if(drawVectors.size() > 2)
			nextVector = drawVectors.get(2);
		else if (drawVectors.size() > 1)
			nextVector = drawVectors.get(1);
		else if(!drawVectors.isEmpty())
			nextVector = drawVectors.get(0);

		
		Vector extendedNextVector; 

		// Keeps the chosen angle but replaces the length with a band just above the threshold
		// passed: a path length of 120 gives 81 and 50 gives 11; up to 10 the waypoint's own
		// length stays.
		if (mPathLength > 300){
			extendedNextVector = new Vector(nextVector.getAngle(),301);
		}else if(mPathLength > 80){
			extendedNextVector = new Vector(nextVector.getAngle(),81);
		}else if(mPathLength > 10){
			extendedNextVector = new Vector(nextVector.getAngle(),11);
		}else{
			extendedNextVector = new Vector(nextVector.getAngle(),nextVector.getLength());
		}

				
		return extendedNextVector;
		
	}
	
	/**
	 * Sets each cell to mEpsilon times the world distance between its centre and the robot cell's
	 * centre, so the robot's cell is the minimum. Example: with step 10, a cell two base cells
	 * away gets 3 * 20 = 60.
	 */
	private void calcPotentialArrayTarget(IClient client){
				
		
		Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
		Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
		Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
		
		Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
		Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
		
		double stepsize_base = base_vector.getLength()/mResolutionBase;
		double stepsize_side = side_vector.getLength()/mResolutionSide;
		
		//calculate target field for each point of image
		for (int i = 1; i <= mResolutionBase;i++){
			
			// The base distance depends only on column i, so it is computed once per column.
			double delta_x_base = Math.abs((m_Q_discrete_all[mTotalNumberOfObjects+1][1]-0.5)*stepsize_base - (i - 0.5) * stepsize_base);
			
			for(int j = 1; j <= mResolutionSide;j++){
				
				double delta_y_side = Math.abs((m_Q_discrete_all[mTotalNumberOfObjects+1][0]-0.5)*stepsize_side - (j - 0.5)* stepsize_side);
				
				 //take pythagoras
				double distance_to_target = Math.sqrt(Math.pow(delta_y_side, 2) + Math.pow(delta_x_base, 2));
				
				//calculate potential of target for each point of image
				m_U_discrete_target[j-1][i-1]= mEpsilon * distance_to_target;
			}
		}
		
}
	
	/**
	 * Builds a 7x7 kernel of repulsive values around a centre cell, indexed [side offset][base
	 * offset], reused for each player.
	 */
	private void calcPotentialArrayObject(IClient client){
		
		Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
		Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
		Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
		
		Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
		Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
		
		double stepsize_base = base_vector.getLength()/mResolutionBase;
		double stepsize_side = side_vector.getLength()/mResolutionSide;

		// calculate the potential field of one object
		// epsilon*d_min = gamma * (1/rho - 1/rho_0)^2
		// with either:
		// d_min = |x-xobstacle| -> inside rho_0
		// d_min = 0 -> outside rho_0
		
		//calculate influence radius of object
		double influence_of_object = (mSizeOfBot * Math.sqrt(2) * mSafety);
	
		//calculate potential inside influence radius for each point of array of object
		for (int i = 0; i <= mObstacleArray-1; i++){
			
			// (mObstacleArray-1)/2 is the integer 3, so offsets run -3..3 cells, scaled by the
			// step size of that axis.
			double delta_x_base = Math.abs((i-(mObstacleArray-1)/2)*stepsize_base);
			
			for(int j = 0; j <= mObstacleArray-1;j++){
				
				double delta_y_side = Math.abs((j-(mObstacleArray-1)/2)*stepsize_side);
				
				//take pythagoras
				double distance_to_object = Math.sqrt(Math.pow(delta_y_side, 2) + Math.pow(delta_x_base, 2));
				
				//calculate potential of object for each point of array of object
				if(distance_to_object <= influence_of_object){
					// At the centre the distance is 0, so 1/distance is positive infinity in
					// double arithmetic and the centre value is infinite; cells beyond the radius
					// get 0.
					m_U_discrete_obstacles[j][i]= 0.5*mGamma * Math.pow((1/distance_to_object) - (1/influence_of_object),2);				
				}
				else{	
					m_U_discrete_obstacles[j][i]= 0;
				}
			}
		}
	}
	
	/**
	 * Adds the kernel centred on each teammate and opponent cell (rows 0-8), skipping kernel cells
	 * outside 1..100 by 1..68; overlapping kernels add up.
	 */
	private void insertObjects(IClient client){
		// insert one object in image
		for (int i = 0; i <= mTotalNumberOfObjects-1;i++){
			for(int j = 0; j <= mObstacleArray-1;j++){
				for(int k = 0; k <= mObstacleArray-1;k++){
					//check image bounds
					if ((m_Q_discrete_all[i][0] - (mObstacleArray-1)/2) + j <= mResolutionSide && (m_Q_discrete_all[i][1] - (mObstacleArray-1)/2) + k <= mResolutionBase){
						if ((m_Q_discrete_all[i][0]- (mObstacleArray-1)/2) + j > 0 && (m_Q_discrete_all[i][1]- (mObstacleArray-1)/2) + k > 0){
							m_U_discrete_target[(m_Q_discrete_all[i][0] - (mObstacleArray-1)/2) + j-1][(m_Q_discrete_all[i][1]- (mObstacleArray-1)/2) + k-1] += m_U_discrete_obstacles[j][k];
						}
					}
				}
			}
		}
	}
	
	/**
	 * Subtracts ten times the kernel around the robot's cell, clipped like insertObjects,
	 * deepening the minimum the descent heads for; the infinite centre makes that cell negative
	 * infinity.
	 */
	private void pullMeDown(IClient client){
		for(int j = 0; j <= mObstacleArray-1;j++){
			for(int k = 0; k <= mObstacleArray-1;k++){
				if ((m_Q_discrete_all[mTotalNumberOfObjects+1][0]- (mObstacleArray-1)/2)+j <= mResolutionSide && (m_Q_discrete_all[mTotalNumberOfObjects+1][1]- (mObstacleArray-1)/2)+k <= mResolutionBase){
					if ((m_Q_discrete_all[mTotalNumberOfObjects+1][0]- (mObstacleArray-1)/2)+j > 0 && (m_Q_discrete_all[mTotalNumberOfObjects+1][1]- (mObstacleArray-1)/2)+k > 0){
						m_U_discrete_target[(m_Q_discrete_all[mTotalNumberOfObjects+1][0]- (mObstacleArray-1)/2)+j-1][(m_Q_discrete_all[mTotalNumberOfObjects+1][1]- (mObstacleArray-1)/2)+k-1] -= 10 * m_U_discrete_obstacles[j][k];
					}
				}
			}
		}
	}

	/**
	 * Reads the potential of a 1-based cell.
	 */
	private double getPotentialAtPoint( int side, int base ){
		
		return m_U_discrete_target[side-1][base-1];
		
	}
	
	/**
	 * Projects each position, taken relative to opCornerFlag1, onto the base direction and its
	 * perpendicular, then maps each projection to a 1-based cell index.
	 */
	private void calcDiscretePoints(IClient client, Vector target_vector){
		
		double [] object_vector_base_length = new double [mTotalNumberOfObjects+2];
		double [] object_vector_side_length = new double [mTotalNumberOfObjects+2];
				
		Vector [] opCornerFlag1_to_teammates = new Vector [mNumberOfTeammates];
		Vector [] opCornerFlag1_to_opponents = new Vector [mNumberOfOpponents];
		
		Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
		Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
		Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
		
		Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
		Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
		
		double stepsize_base = base_vector.getLength()/mResolutionBase;
		double stepsize_side = side_vector.getLength()/mResolutionSide;
				
		for (int i = 0; i <= mNumberOfTeammates-1; i++){
			
			opCornerFlag1_to_teammates[i] = client.getPositions().teammate(i+1).subtract(opCornerFlag1);
					
			//calculate angle between base and Team Mate 
			double object_angle_base = opCornerFlag1_to_teammates[i].getAngle() - base_vector.getAngle();
			object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);
			
			//angle between side and Team Mate
			double object_angle_side = PI/2 - object_angle_base;
			
			// The cosine of the angle from base gives the base component; cos(PI/2 - angle) is the
			// sine, the component perpendicular to base.
			object_vector_base_length[i] = cos(object_angle_base) * opCornerFlag1_to_teammates[i].getLength();
			object_vector_side_length[i] = cos(object_angle_side) * opCornerFlag1_to_teammates[i].getLength();
		}
		
		for (int i = 0; i <= mNumberOfOpponents-1; i++){
			
			opCornerFlag1_to_opponents[i] = client.getPositions().opponent(i).subtract(opCornerFlag1);
			
			//calculate angle between base and opponent 
			double object_angle_base = opCornerFlag1_to_opponents[i].getAngle() - base_vector.getAngle();
			object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);
			
			//angle between side and opponent
			double object_angle_side = PI/2 - object_angle_base;
			
			object_vector_base_length[i + mNumberOfTeammates] = cos(object_angle_base) * opCornerFlag1_to_opponents[i].getLength();
			object_vector_side_length[i + mNumberOfTeammates] = cos(object_angle_side) * opCornerFlag1_to_opponents[i].getLength();
		}
		
		//calculate target discrete point
		Vector opCornerFlag1_to_target = target_vector.subtract(opCornerFlag1);
		
		double object_angle_base = opCornerFlag1_to_target.getAngle() - base_vector.getAngle();
		object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);
		
		double object_angle_side = PI/2 - object_angle_base;
		
		object_vector_base_length[mTotalNumberOfObjects] = cos(object_angle_base) * opCornerFlag1_to_target.getLength();
		object_vector_side_length[mTotalNumberOfObjects] = cos(object_angle_side) * opCornerFlag1_to_target.getLength();
		
		//calculate bot discrete point
		Vector opCornerFlag1_to_bot = client.getPositions().me().subtract(opCornerFlag1);
		
		object_angle_base = opCornerFlag1_to_bot.getAngle() - base_vector.getAngle();
		object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);
		
		object_angle_side = PI/2 - object_angle_base;
		
		object_vector_base_length[mTotalNumberOfObjects+1] = cos(object_angle_base) * opCornerFlag1_to_bot.getLength();
		object_vector_side_length[mTotalNumberOfObjects+1] = cos(object_angle_side) * opCornerFlag1_to_bot.getLength();


		for (int i=0; i <= mTotalNumberOfObjects+1; i++){
				
				for (int j = 1; j <= mResolutionBase; j++){
					
					// Cell j covers projections from (j-1) to j steps, and negative projections
					// land in cell 1. Example: a base length of 680 gives step 10, so a projection
					// of 25 is cell 3, and one beyond 680 gets cell 68 on the first pass.
					if (object_vector_base_length[i] < j * stepsize_base){
						
						m_Q_discrete_all [i][1] = j;
						break;
						
					}
					if (object_vector_base_length[i] > base_vector.getLength()){
						m_Q_discrete_all [i][1] = mResolutionBase ;
						break;
					}
				}
				
			}

		for (int i=0; i <= mTotalNumberOfObjects+1; i++){
			
				for (int j = 1; j <= mResolutionSide; j++){
					if (object_vector_side_length [i] < j * stepsize_side){
						m_Q_discrete_all [i][0]= j; 
						break;
					}
					if (object_vector_side_length[i] > side_vector.getLength()){
						m_Q_discrete_all [i][0] = mResolutionSide ;
						break;
					}
					
				}
				
			}

	
	}// calcDiscretePoints
	
	
}// end of PathPlanning
