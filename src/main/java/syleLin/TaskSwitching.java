package syleLin;

import agent.TeamStarter;

import artificialIntelligence2010.StrategyNumberAndVector;
import artificialIntelligence2010.VectorCalculations2010;

import client.IClient;
import client.Vector;

import java.awt.Color;
import java.util.ArrayList;

public class TaskSwitching {

    // Number of important positions
    private int mNumberOfImportantPositions = 2;

    /**
     * Returns the number of the best strategy for the player
     * 
     * @param client The IClient which needs its strategy
     * @param possibleStrategies A list of possible strategies
     * @return number of the best strategy
     */
    public int chooseTask(IClient client, ArrayList possibleStrategies) {


        // Positions 0 to 4 are checked in order, each going to the strictly fastest unassigned
        // player, so possibleStrategies needs at least five entries.
        if (TeamStarter.TASK_SWITCHING) {
            /* Bestimmung der Zeiten, die Mitspieler benötigen, um zu den Vektoren zu kommen */
            
            // player number and time
            double[] timeToGoal = new double[5];

            // List of IDs who are already assigned
            ArrayList IDsOfAssignedPlayers = new ArrayList();

            Color positionVectorColor = null;

            int posNumber = 0;

            IDsOfAssignedPlayers.clear();

            // iterates over possible positionsr (goals)
            for (int i = 0; i <= 4; i++) {
                if (i == 0)
                    positionVectorColor = Color.RED;
                else if (i == 1)
                    positionVectorColor = Color.GREEN;
                else if (i == 2)
                    positionVectorColor = Color.MAGENTA;
                else if (i == 3)
                    positionVectorColor = Color.CYAN;
                else if (i == 4)
                    positionVectorColor = Color.WHITE;


                for (int j = 0; j <= 4; j++) {
                    // 10000 serves as an unreachable time, so a teammate already assigned, whose
                    // entry stays at it, does not win a later position.
                    timeToGoal[j] = 10000; 
                }

                // Berechne Zeiten für den eigenen Spieler
                timeToGoal[0] = estimateTime(client, client.getPositions().me(), ((StrategyNumberAndVector)possibleStrategies.get(posNumber)).vector);


                // Berechne Zeiten für Mitspieler, die noch keinem anderen Task zugeordnet sind .. 
                if (!IDsOfAssignedPlayers.contains(2)) timeToGoal[1] = estimateTime(client, client.getPositions().teammate(1), ((StrategyNumberAndVector)possibleStrategies.get(posNumber)).vector);
                // Teammate k is recorded under ID k+1, so IDs 2 to 5 stand for teammates 1 to 4.
                if (!IDsOfAssignedPlayers.contains(3)) timeToGoal[2] = estimateTime(client, client.getPositions().teammate(2), ((StrategyNumberAndVector)possibleStrategies.get(posNumber)).vector);
                if (!IDsOfAssignedPlayers.contains(4)) timeToGoal[3] = estimateTime(client, client.getPositions().teammate(3), ((StrategyNumberAndVector)possibleStrategies.get(posNumber)).vector);
                if (!IDsOfAssignedPlayers.contains(5)) timeToGoal[4] = estimateTime(client, client.getPositions().teammate(4), ((StrategyNumberAndVector)possibleStrategies.get(posNumber)).vector);

                // Berechne welches der schnellste Mitspieler für einen Task ist und ordne diesen in der Liste von Agenten, die schon einem Task zugeordnet sind ein.
                if(timeToGoal[0] < timeToGoal[1] && timeToGoal[0] < timeToGoal[2] && timeToGoal[0] < timeToGoal[3] && timeToGoal[0] < timeToGoal[4]) 
                {
                    // Leaving here keeps posNumber at the position this player wins, which the
                    // return then uses.
                    break; 
                } else if (timeToGoal[1] < timeToGoal[0] && timeToGoal[1] < timeToGoal[2] && timeToGoal[1] < timeToGoal[3] && timeToGoal[1] < timeToGoal[4]) {
                    // With strict comparisons a tie for the fastest time assigns nobody to this
                    // position.
                    IDsOfAssignedPlayers.add(2);
                } else if (timeToGoal[2] < timeToGoal[0] && timeToGoal[2] < timeToGoal[1] && timeToGoal[2] < timeToGoal[3] && timeToGoal[2] < timeToGoal[4]) {
                    IDsOfAssignedPlayers.add(3);
                } else if (timeToGoal[3] < timeToGoal[0] && timeToGoal[3] < timeToGoal[1] && timeToGoal[3] < timeToGoal[2] && timeToGoal[3] < timeToGoal[4]) {
                    IDsOfAssignedPlayers.add(4);
                } else if (timeToGoal[4] < timeToGoal[0] && timeToGoal[4] < timeToGoal[1] && timeToGoal[4] < timeToGoal[2] && timeToGoal[4] < timeToGoal[3]) {
                    IDsOfAssignedPlayers.add(5);
                }

                IDsOfAssignedPlayers.trimToSize();

                posNumber++;

                // After five positions without a break posNumber wraps from 5 to 0, so the return
                // falls back to strategy 0.
                if (posNumber > 4) posNumber = 0;
            }

            // Nutze den Vektor, welcher dem übergebenen Mitspieler am nächsten ist.
            return ((StrategyNumberAndVector)possibleStrategies.get(posNumber)).number;
        } else {
            //am i closest player to ball?
            if ( artificialIntelligence2010.VectorCalculations2010.am_i_closer_to_ball_than_all_teammates (client) && client.getInternal_ID() != 1) {

                // The player closest to the ball takes strategy 0, except the one with internal ID
                // 1.
                return ((StrategyNumberAndVector)possibleStrategies.get(0)).number;
            }

            // Otherwise the internal ID is the list index, so the list must be longer than the
            // largest ID.
            return ((StrategyNumberAndVector)possibleStrategies.get(client.getInternal_ID())).number;

        }
    }

    public double estimateTime (IClient client, Vector currentPos, Vector goalPosition) {

        double time = 0;


        if (TeamStarter.USE_PATH_PLANNING_FOR_TASKSWITCHING) {
            // Wird Pathplanning für die Zeit verwendet ...
            client.getPathPlanningForTaskSwitching().Path(client, currentPos, goalPosition);

            // The time is read from the planner only after Path has run for this start and goal.
            time = client.getPathPlanningForTaskSwitching().getPathTime();
        } else {
            // At 100 units per second a distance of 250 gives 2.5 seconds.
            Vector distanceVector = goalPosition.subtract(currentPos);

            // sehr einfach zu bestimmen, 100 Einheiten pro Sekunde
            time = (distanceVector.getLength()/100);
        }

        return time;
    }
}
