/*
 * Plans a route on a grid of 100 side cells by 68 base cells laid over the field from the corner
 * flags, and turns it into field points and a travel estimate. Path runs a fixed chain:
 * calcDiscretePoints maps players, target and bot (or a starting teammate) to 1-based cells, then
 * a distance cone, player repulsion kernels and a deep well at the end cell are combined into one
 * potential grid. The search starts at the target cell and descends toward the end cell, falling
 * back to a potential-sorted queue when it stalls. Backtracking gives the points and the time read
 * by getPathTime; all grids and lists are fields reused by every call.
 */
package velvoNo;

import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.Vector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PathPlanningForTaskSwitching {
    /*
     * m_Q_discrete_all contains the discrete 2D positions for all objects, e.g.:
     * 56   7
     * 12  96
     * 18  23 <- bot;
     * index: 0 -> side; index: 1 -> base
     */

    private int mResolutionBase = 68;
    /**
     * The grid has mResolutionSide rows and mResolutionBase columns; Path clamps with the literals
     * 100 and 68, so those must change together with these values.
     */
    private int mResolutionSide = 100;
    private int mNumberOfTeammates = 4;
    private int mNumberOfOpponents = 5;
    /**
     * Together with mSafety this sets the repulsion radius: 30 × √2 × 1.2 ≈ 50.9 field units.
     */
    private double mSizeOfBot = 30;
    private double mSafety = 1.2;
    /**
     * gradient steps along an axis only when that component exceeds mThreshold × mEpsilon = 0.7 ×
     * 3 = 2.1.
     */
    private double mThreshold = 0.7;
    /**
     * Edge length of the square obstacle kernel; with 7 the centre index is (7-1)/2 = 3, so
     * offsets run from -3 to +3 cells.
     */
    private int mObstacleArray = 7;
    /**
     * Slope of the distance cone: each field unit away from the end cell adds 3 to the potential.
     */
    private double mEpsilon = 3;
    private double mGamma = 20000000;
    
    //for the discrete mapping of all the positions
    private int mTotalNumberOfObjects = mNumberOfTeammates + mNumberOfOpponents;
    /**
     * Rows 0-3 hold teammates, rows 4-8 opponents, row mTotalNumberOfObjects the target and the
     * last row the end cell of the search; each row is a 1-based {side, base} cell.
     */
    private int[][] m_Q_discrete_all = new int[mTotalNumberOfObjects + 2][2];
    /**
     * Combined potential indexed [side-1][base-1]; calcPotentialArrayTarget rewrites every entry
     * before the kernels are added and subtracted.
     */
    private double[][] m_U_discrete_target = new double[mResolutionSide][mResolutionBase];
    /**
     * Set when a cell is queued, so each cell enters the queue at most once per call.
     */
    private boolean[][] mProcessed = new boolean[mResolutionSide][mResolutionBase];
    /**
     * Repulsion values around one obstacle, indexed [side offset + 3][base offset + 3].
     */
    private double[][] m_U_discrete_obstacles = new double[mObstacleArray][mObstacleArray];
    
    //for the queue containing the objects that should be visited
    private ArrayList<QWithPotentialAndParent> queue = new ArrayList<QWithPotentialAndParent>();
    //for storing every parent of each object
    private ArrayList<QWithPotentialAndParent> store_parent = new ArrayList<QWithPotentialAndParent>();
    //the final path field-candidates on the backtrack way
    private ArrayList<int[][]> path = new ArrayList<int[][]>();
    
    /**
     * Field points of the route in path order; the start point itself is not stored.
     */
    private ArrayList<Vector> drawVectors = new ArrayList<Vector>();
    /**
     * Sum of segment lengths from start through every route point, each divided by 100; stays 0
     * when no route is found.
     */
    private double mPathTime = 0.0;
    
    /**
     * Call order matters: the cells must exist before any potential is built,
     * calcPotentialArrayTarget overwrites the whole grid so it must precede insertObjects and
     * pullMeDown, and the kernel must be filled before either of those uses it.
     */
    public void Path(IClient client, Vector start, Vector target){
        //initialisations
        int[][] q = new int[1][2];
        int[][] q0 = new int[1][2];

        //this calculates the discrete positions of all objects (bot, target, players)
        calcDiscretePoints(client, start, target);

        //clearing the lists and initializing all array elements to false
        queue.clear();
        queue.trimToSize();
        store_parent.clear();
        store_parent.trimToSize();
        path.clear();
        path.trimToSize();
        // Flags are reset for all 100 × 68 cells so cells marked in a previous call can be queued
        // again.
        for(int i = 0; i <= mResolutionSide-1; i++){
            for(int j = 0; j <= mResolutionBase-1; j++){
                mProcessed[i][j] = false;
            }
        }


        //this creates the background potential field
        calcPotentialArrayTarget(client);
        //this creates the potential field around the players (bots)
        calcPotentialArrayObject(client);
        //this adds the object potential arrays to the total potential field
        insertObjects(client);
        //this lowers the potential around the end field of the search
        pullMeDown(client);



        //Einzelschritt im Rechenverfahren PFM fuer das Erstellen des Ableitungsvektors:
        q[0][0] = m_Q_discrete_all[mTotalNumberOfObjects][0];
        // The search starts at the target cell and stops at the last row of m_Q_discrete_all, so
        // backtracking from the end yields cells ordered from start toward target.
        q[0][1] = m_Q_discrete_all[mTotalNumberOfObjects][1];
        //this is the first list object:
        QWithPotentialAndParent first_list_object = new QWithPotentialAndParent(0, 0, 0.0, null);
        // Sentinel with a null parent: backtrack stops at it, so its (0, 0) cell never enters the
        // path.
        store_parent.add(first_list_object);
        // this is the actual list object:
        QWithPotentialAndParent previous_list_object = new QWithPotentialAndParent(q[0][0], q[0][1], m_U_discrete_target[q[0][0] - 1][q[0][1] - 1], first_list_object);
        store_parent.add(previous_list_object);



        // the loop to build the queue and do the gradient calculation continues
        // while the comparing is false (the comparing says that the  calculated
        // field value 'q' is not equal to the field 'q' into which should
        // be driven finally)
        while(!(q[0][0] == m_Q_discrete_all[mTotalNumberOfObjects + 1][0] && q[0][1] == m_Q_discrete_all[mTotalNumberOfObjects + 1][1])){
            // if the cell is already processed...
            if(mProcessed[q[0][0] - 1][q[0][1] - 1] == true){
                //jump ahead, sort the queue and take the first object out of the list
                Comparator<QWithPotentialAndParent> comparator = new QWithPotentialAndParentComparator(); //sorting the list
                // Ascending potential puts the lowest-potential cell at index 0 before it is
                // taken.
                Collections.sort(queue, comparator);
                // With nothing left to expand, the end cell is not reached, no path is built and
                // the route time becomes 0.
                if(queue.isEmpty() == true){
                    System.out.println("list is empty!!!!!");
                    break; //if the list is empty, then break the loop!
                }
          
                QWithPotentialAndParent get_list_object = queue.get(0);
                q[0][0] = get_list_object.side;
                q[0][1] = get_list_object.base;
                queue.remove(0);

                //add all unprocessed neighbour fields to the queue
                for(int i = 0; i <= 2; i++){
                    for(int j = 0; j <= 2; j++){
                        // Offsets -1..+1 must keep the 1-based cell inside 1..100 and 1..68; the
                        // array index is one lower, hence the -2 + i terms. The centre cell was
                        // marked when it was queued, so at most 8 neighbours are added.
                        if(q[0][0] - 1 + i <= mResolutionSide && q[0][0] - 1 + i >= 1 && q[0][1] - 1 + j <= mResolutionBase && q[0][1] - 1 + j >= 1 && mProcessed[q[0][0] - 2 + i][q[0][1] - 2 + j] == false){
                            QWithPotentialAndParent new_list_object = new QWithPotentialAndParent(q[0][0] - 1 + i, q[0][1] - 1 + j, m_U_discrete_target[q[0][0] - 2 + i][q[0][1] - 2 + j], get_list_object);
                            queue.add(new_list_object);
                            store_parent.add(new_list_object);
                            // Every pop matches one earlier enqueue and each cell is enqueued
                            // once, so the loop runs a bounded number of times.
                            mProcessed[q[0][0] - 2 + i][q[0][1] - 2 + j] = true;
                        }
                    }
                }

                if(queue.isEmpty() == true){
                    System.out.println("list is empty!!!!!");
                    break;
                }
                // The expanded cell is not stepped from; the lowest cell after adding its
                // neighbours becomes the next gradient start.
                Collections.sort(queue, comparator);
                get_list_object = queue.get(0);
                q[0][0] = get_list_object.side;
                q[0][1] = get_list_object.base;
                queue.remove(0);
            }else{
                // A fresh cell reached by a gradient step is queued once so it can be expanded
                // later if the descent stalls.
                QWithPotentialAndParent new_list_object = new QWithPotentialAndParent(q[0][0], q[0][1], m_U_discrete_target[q[0][0] - 1][q[0][1] - 1], previous_list_object);
                queue.add(new_list_object);
                mProcessed[q[0][0] - 1][q[0][1] - 1] = true;
            }
            //Einzelschritt im Rechenverfahren PFM fuer das Erstellen des Ableitungsvektors:
            q0 = q;
            q = gradient(q0, client);  //steps at most one field per direction towards lower potential

            //to not leave the area of the field:
            if(q[0][0] > 100){
                q[0][0]--;
            }else if(q[0][0] < 1){
                q[0][0]++;
            }
            if(q[0][1] > 68){
                q[0][1]--;
            }else if(q[0][1] < 1){
                q[0][1]++;
            }
          
          // Its parent is the previous chain node, not a queue node, so backtrack follows the
          // cells reached after each gradient step, including steps taken after a queue jump.
          QWithPotentialAndParent new_list_object = new QWithPotentialAndParent(q[0][0], q[0][1], m_U_discrete_target[q[0][0] - 1][q[0][1] - 1], previous_list_object);
          store_parent.add(new_list_object);


          previous_list_object = new_list_object;
          // A pop in the processed branch may empty the queue; the check below then decides
          // whether the last step still reached the end cell.
          if(queue.isEmpty() == true){
              break;
          }
      }
      // Otherwise path stays empty from the clear above, and calcNextFieldVector leaves no points
      // and a time of 0.
      if(q[0][0] == m_Q_discrete_all[mTotalNumberOfObjects + 1][0] && q[0][1] == m_Q_discrete_all[mTotalNumberOfObjects + 1][1]){
          backtrack(previous_list_object);
      }
      calcNextFieldVector(client, start);

  }

  /**
   * Side uses (U(s-1) − U(s+1)) / 2h, positive when potential falls toward larger side, so it
   * steps +1; base uses (U(b+1) − U(b-1)) / 2h, positive when potential rises toward larger base,
   * so it steps -1. Edge cells use one-sided differences over one step.
   */
  private int[][] gradient(int[][] q0, IClient client){
      int[][] q = new int[1][2];
      double gradient_side = 0;
      double gradient_base = 0;
      Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
      Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
      Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
      Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
      Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
      double stepsize_base = base_vector.getLength() / mResolutionBase;
      double stepsize_side = side_vector.getLength() / mResolutionSide;

      //q[0][0] = side, q[0][1] = base
    if(q0[0][0] - 2 >= 0 && q0[0][0] + 1 <= mResolutionSide){
        //this one is for an squared field
        gradient_side = (m_U_discrete_target[q0[0][0] - 2][q0[0][1] - 1] - m_U_discrete_target[q0[0][0]][q0[0][1] - 1]) / (2 * stepsize_side);
    }else if(q0[0][0] - 2 < 0){
        // Side 1 has no cell before it, so the cell and its successor are used over one step.
        gradient_side = (m_U_discrete_target[q0[0][0] - 1][q0[0][1] - 1] - m_U_discrete_target[q0[0][0]][q0[0][1] - 1]) / stepsize_side;
    }else if(q0[0][0] + 1 > mResolutionSide){
        // Side 100 has no cell after it, so its predecessor and the cell itself are used.
        gradient_side = (m_U_discrete_target[q0[0][0] - 2][q0[0][1] - 1] - m_U_discrete_target[q0[0][0] - 1][q0[0][1] - 1] ) / stepsize_side;
    }
    if(q0[0][1] - 2 >= 0 && q0[0][1] + 1 <= mResolutionBase){
        //this one is for an squared field
        gradient_base = (m_U_discrete_target[q0[0][0] - 1][q0[0][1]] - m_U_discrete_target[q0[0][0] - 1][q0[0][1] - 2]) / (2 * stepsize_base);
    }else if(q0[0][1] - 2 < 0){
        gradient_base = (m_U_discrete_target[q0[0][0] - 1][q0[0][1]] - m_U_discrete_target[q0[0][0] - 1][q0[0][1] - 1]) / stepsize_base;
    }else if(q0[0][1] + 1 > mResolutionBase){
        gradient_base = (m_U_discrete_target[q0[0][0] - 1][q0[0][1] - 1] - m_U_discrete_target[q0[0][0] - 1][q0[0][1] - 2]) / stepsize_base;
    }
    
    //only step if the gradient exceeds the threshold
    if(gradient_side > mThreshold * mEpsilon){
        q[0][0] = q0[0][0] + 1;
    }else if(gradient_side < -mThreshold  *mEpsilon){
        q[0][0] = q0[0][0] - 1;
    }else{
        q[0][0] = q0[0][0];
    }
    if(gradient_base > mThreshold * mEpsilon){
        q[0][1] = q0[0][1] - 1;
    }else if(gradient_base < -mThreshold * mEpsilon){
        q[0][1] = q0[0][1] + 1;
    }else{
        q[0][1] = q0[0][1];
    }
      return q;
  }

  /**
   * Appends cells while walking parent links from the end-cell node, so path[0] is the end cell
   * and the last entry is the target cell; the null-parent sentinel is skipped.
   */
  private void backtrack(QWithPotentialAndParent previous_list_object){
      while(previous_list_object.parent != null){
          int[][] backtrack_q = new int[1][2];
          backtrack_q[0][0] = previous_list_object.side;
          backtrack_q[0][1] = previous_list_object.base;
          path.add(backtrack_q);
          previous_list_object = previous_list_object.parent;
      }
  }

  /**
   * Converts each path cell to the field point at its centre, measured from opCornerFlag1 along
   * the base and side directions, and sums distances from start through the points in order.
   */
  private void calcNextFieldVector(IClient client, Vector start){
      int[][] nextField = new int[1][2];
      drawVectors.clear();
      drawVectors.trimToSize();
      mPathTime = 0.0;
      //this for loop is for checking all fields on the path
      for(int i = 0; i <= path.size() - 1; i++){
          nextField = path.get(i);
          Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
          Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
          Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
          Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
          Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
          double stepsize_base = base_vector.getLength() / mResolutionBase;
          double stepsize_side = side_vector.getLength() / mResolutionSide;
          
          // Cell n spans (n-1)·h to n·h, so its centre lies at (n − 0.5)·h; cell (1, 1) with both
          // steps 10 sits 5 along each axis, length ≈ 7.07.
          double length = Math.sqrt(Math.pow(stepsize_side * (nextField[0][0] - 0.5), 2) + Math.pow(stepsize_base * (nextField[0][1] - 0.5), 2));
          // Both offsets are positive, so atan gives an angle in (0, π/2) that is added to the
          // base direction, matching the sine-based side component of calcDiscretePoints.
          double angle = Math.atan((stepsize_side * (nextField[0][0] - 0.5)) / (stepsize_base * (nextField[0][1] - 0.5)));
          angle = angle + base_vector.getAngle();
          angle = VectorCalculations2010.bound_angle(angle);
          Vector from_opCornerFlag1_to_nextField = new Vector(angle, length);
          Vector new_target = opCornerFlag1.sum(from_opCornerFlag1_to_nextField);
          Vector previous_target;
          // The first segment runs from start; later ones run from the previous route point.
          if(drawVectors.isEmpty()){
              previous_target = start;
          }else{
              previous_target = drawVectors.get(drawVectors.size() - 1);
          }
          drawVectors.add(new_target);
          mPathTime += new_target.subtract(previous_target).getLength() / 100;
      }
  }

  public double getPathTime(){
      return mPathTime;
  }

  /**
   * Fills every cell with mEpsilon times the field distance between its centre and the end cell's
   * centre; a cell 3 base columns away with base step 10 gets 3 × 30 = 90, the end cell itself 0.
   */
  private void calcPotentialArrayTarget(IClient client){
      Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
      Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
      Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
      Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
      Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
      double stepsize_base = base_vector.getLength() / mResolutionBase;
      double stepsize_side = side_vector.getLength() / mResolutionSide;
      for(int i = 1; i <= mResolutionBase; i++){
          double delta_x_base = Math.abs((m_Q_discrete_all[mTotalNumberOfObjects + 1][1] - 0.5) * stepsize_base - (i - 0.5) * stepsize_base);
          for(int j = 1; j <= mResolutionSide; j++){
              double delta_y_side = Math.abs((m_Q_discrete_all[mTotalNumberOfObjects + 1][0] - 0.5) * stepsize_side - (j - 0.5) * stepsize_side);
              double distance_to_target = Math.sqrt(Math.pow(delta_y_side, 2) + Math.pow(delta_x_base, 2));
              //potential grows with the distance to the end field
              m_U_discrete_target[j-1][i-1] = mEpsilon * distance_to_target;
          }
      }
  }


  /**
   * Builds one 7 × 7 kernel from cell-centre offsets in field units: entries within radius r get
   * 0.5 × mGamma × (1/d − 1/r)², the rest 0.
   */
  private void calcPotentialArrayObject(IClient client){
      Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
      Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
      Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
      Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
      Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
      double stepsize_base = base_vector.getLength() / mResolutionBase;
      double stepsize_side = side_vector.getLength() / mResolutionSide;

      double influence_of_object = mSizeOfBot * Math.sqrt(2) * mSafety;
      for(int i = 0; i <= mObstacleArray - 1; i++){
          // Integer division gives (7-1)/2 = 3, so index 3 is the centre with zero offset.
          double delta_x_base = Math.abs((i - (mObstacleArray-1) / 2) * stepsize_base);
          for(int j = 0; j <= mObstacleArray - 1; j++){
              double delta_y_side = Math.abs((j - (mObstacleArray-1) / 2) * stepsize_side);
              double distance_to_object = Math.sqrt(Math.pow(delta_y_side, 2) + Math.pow(delta_x_base, 2));
              if(distance_to_object <= influence_of_object){
                  // At the centre d is 0, so 1/d is positive infinity in double arithmetic and
                  // that entry becomes infinite. With step 10 and offset (1, 1), d ≈ 14.14 gives
                  // 1e7 × (0.0707 − 0.0196)² ≈ 26,100; at 3 cells straight, d = 30 gives about
                  // 1,870.
                  m_U_discrete_obstacles[j][i] = 0.5 * mGamma * Math.pow(1 / distance_to_object - 1 / influence_of_object, 2);
              }else{
                  m_U_discrete_obstacles[j][i] = 0;
              }
          }
      }
  }

  //for building up the total array of the potential field
  private void insertObjects(IClient client){
      // Centres the kernel on each player row, 0 to mTotalNumberOfObjects-1, so target and end
      // cell get none of their own; overlapping kernels sum and cells outside the grid are
      // skipped. After a swap the swapped teammate row holds the bot's cell.
      for(int i = 0; i <= mTotalNumberOfObjects-1; i++){
          for(int j = 0; j <= mObstacleArray - 1; j++){
              for(int k = 0; k <= mObstacleArray - 1; k++){
                  if(m_Q_discrete_all[i][0] - (mObstacleArray-1) / 2 + j <= mResolutionSide && m_Q_discrete_all[i][1] - (mObstacleArray-1) / 2 + k <= mResolutionBase && m_Q_discrete_all[i][0] - (mObstacleArray-1) / 2 + j > 0 && m_Q_discrete_all[i][1] - (mObstacleArray-1) / 2 + k > 0){
                      m_U_discrete_target[m_Q_discrete_all[i][0] - (mObstacleArray-1) / 2 + j-1][m_Q_discrete_all[i][1] - (mObstacleArray-1) / 2 + k-1] += m_U_discrete_obstacles[j][k];
                  }
              }
          }
      }
  }

  /**
   * Subtracts ten times the kernel around the end cell, making a well that draws the last gradient
   * steps in; with the infinite kernel centre, the end cell becomes negative infinity when no
   * player shares it.
   */
  private void pullMeDown(IClient client){
      for(int j = 0; j <= mObstacleArray - 1; j++){
          for(int k = 0; k <= mObstacleArray - 1; k++){
              if(m_Q_discrete_all[mTotalNumberOfObjects+1][0] - (mObstacleArray-1) / 2 + j <= mResolutionSide && m_Q_discrete_all[mTotalNumberOfObjects+1][1] - (mObstacleArray-1) / 2 + k <= mResolutionBase && m_Q_discrete_all[mTotalNumberOfObjects+1][0] - (mObstacleArray-1) / 2 + j > 0 && m_Q_discrete_all[mTotalNumberOfObjects+1][1] - (mObstacleArray-1) / 2 + k > 0){
                  m_U_discrete_target[m_Q_discrete_all[mTotalNumberOfObjects+1][0] - (mObstacleArray-1) / 2 + j-1][m_Q_discrete_all[mTotalNumberOfObjects+1][1] - (mObstacleArray-1) / 2 + k-1] -= 10 * m_U_discrete_obstacles[j][k];
              }
          }
      }
  }

  /**
   * Cell (1, 1) maps to index [0][0].
   */
  private double getPotentialAtPoint(int side, int base){
      return m_U_discrete_target[side-1][base-1];
  }

  /**
   * Projects each position relative to opCornerFlag1 onto the base direction (cosine of its angle
   * from base_vector times length) and the side direction (cos(π/2 − angle), the sine), then bins
   * each component into a 1-based cell. Rows 0-3 use teammate(1) to teammate(4), rows 4-8
   * opponent(0) to opponent(4).
   */
  private void calcDiscretePoints(IClient client, Vector start_vector, Vector target_vector){
      double[] object_vector_base_length = new double[mTotalNumberOfObjects + 2];
      double[] object_vector_side_length = new double[mTotalNumberOfObjects + 2];
      Vector[] opCornerFlag1_to_teammates = new Vector[mNumberOfTeammates];
      Vector[] opCornerFlag1_to_opponents = new Vector[mNumberOfOpponents];
      //this calculates the discrete positions of all objects (bot, target, players)
      Vector myCornerFlag1 = client.getPositions().myCornerFlag1();
      Vector opCornerFlag1 = client.getPositions().opCornerFlag1();
      Vector opCornerFlag2 = client.getPositions().opCornerFlag2();
      Vector base_vector = opCornerFlag2.subtract(opCornerFlag1);
      Vector side_vector = myCornerFlag1.subtract(opCornerFlag1);
      double stepsize_base = base_vector.getLength() / mResolutionBase;
      double stepsize_side = side_vector.getLength() / mResolutionSide;
      
      //teammate position
      for(int i = 0; i <= mNumberOfTeammates - 1; i++){
          opCornerFlag1_to_teammates[i] = client.getPositions().teammate(i + 1).subtract(opCornerFlag1);
          double object_angle_base = opCornerFlag1_to_teammates[i].getAngle() - base_vector.getAngle();
          object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);
          double object_angle_side = Math.PI / 2 - object_angle_base;
          object_vector_base_length[i] = Math.cos(object_angle_base) * opCornerFlag1_to_teammates[i].getLength();
          object_vector_side_length[i] = Math.cos(object_angle_side) * opCornerFlag1_to_teammates[i].getLength();
      }

      //opponent
      for(int i = 0; i <= mNumberOfOpponents - 1; i++){
          opCornerFlag1_to_opponents[i] = client.getPositions().opponent(i).subtract(opCornerFlag1);
          double object_angle_base = opCornerFlag1_to_opponents[i].getAngle() - base_vector.getAngle();
          object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);
          double object_angle_side = Math.PI / 2 - object_angle_base;
          object_vector_base_length[i + mNumberOfTeammates] = Math.cos(object_angle_base) * opCornerFlag1_to_opponents[i].getLength();
          object_vector_side_length[i + mNumberOfTeammates] = Math.cos(object_angle_side) * opCornerFlag1_to_opponents[i].getLength();
      }

      //target
      Vector opCornerFlag1_to_target = target_vector.subtract(opCornerFlag1);
      double object_angle_base = opCornerFlag1_to_target.getAngle() - base_vector.getAngle();
      object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);
      double object_angle_side = Math.PI / 2 - object_angle_base;
      object_vector_base_length[mTotalNumberOfObjects] = Math.cos(object_angle_base) * opCornerFlag1_to_target.getLength();
      object_vector_side_length[mTotalNumberOfObjects] = Math.cos(object_angle_side) * opCornerFlag1_to_target.getLength();

      //bot
      Vector opCornerFlag1_to_bot = client.getPositions().me().subtract(opCornerFlag1);
      object_angle_base = opCornerFlag1_to_bot.getAngle() - base_vector.getAngle();
      object_angle_base = VectorCalculations2010.bound_angle(object_angle_base);
      object_angle_side = Math.PI / 2 - object_angle_base;
      object_vector_base_length[mTotalNumberOfObjects + 1] = Math.cos(object_angle_base) * opCornerFlag1_to_bot.getLength();
      object_vector_side_length[mTotalNumberOfObjects + 1] = Math.cos(object_angle_side) * opCornerFlag1_to_bot.getLength();
      
      //calculate discrete values for all positions
      //base
      for(int i = 0; i <= mTotalNumberOfObjects + 1; i++){
          // The first j with j × step above the component wins: with base length 680 the step is
          // 10, so 25 fails j = 1 and 2 and lands in column 3; a negative component lands in
          // column 1.
          for(int j = 1; j <= mResolutionBase; j++){
              //check if the vector component in base direction is smaller than the actual base value
              if(object_vector_base_length[i] < j * stepsize_base){
                  //that means it is located in the actual field column
                  m_Q_discrete_all[i][1] = j;
                  break;
              }
              else{
                  if(object_vector_base_length[i] > base_vector.getLength()){
                      //that means it is located beyond the field column
                      m_Q_discrete_all[i][1] = mResolutionBase;
                      break;
                  }
              }
          }
      }
      //side
      for(int i = 0; i <= mTotalNumberOfObjects + 1; i++){
          for(int j = 1; j <= mResolutionSide; j++){
              //check if the vector component in side direction is smaller than the actual side value
              if(object_vector_side_length[i] < j * stepsize_side){
                  //that means it is located in the actual field row
                  m_Q_discrete_all[i][0] = j;
                  break;
              }
              else{
                  if(object_vector_side_length[i] > side_vector.getLength()){
                      //that means it is located beyond the field row
                      m_Q_discrete_all[i][0] = mResolutionSide;
                      break;
                  }
              }
          }
      }


      //if the start is a teammate, swap its position with the bot position
      for(int i = 1; i <= mNumberOfTeammates; i++){
          // == compares references, so the swap happens only when start is the same Vector object
          // that teammate(i) returns; that teammate's cell then becomes the end cell of the
          // search.
          if(start_vector == client.getPositions().teammate(i)){
              exchangeObjects(client, i-1);
              break;
          }
      }
  }

  /**
   * Swaps the cell in row exchangedObjectNumber with the end-cell row; the client argument is not
   * read.
   */
  private void exchangeObjects(IClient options, int exchangedObjectNumber){
      int[][] dummy = new int[1][2];
      dummy[0][0] = m_Q_discrete_all[exchangedObjectNumber][0];
      dummy[0][1] = m_Q_discrete_all[exchangedObjectNumber][1];
      m_Q_discrete_all[exchangedObjectNumber][0] = m_Q_discrete_all[mTotalNumberOfObjects + 1][0];
      m_Q_discrete_all[exchangedObjectNumber][1] = m_Q_discrete_all[mTotalNumberOfObjects + 1][1];
      m_Q_discrete_all[mTotalNumberOfObjects + 1][0] = dummy[0][0];
      m_Q_discrete_all[mTotalNumberOfObjects + 1][1] = dummy[0][1];
  }

}
