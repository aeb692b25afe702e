package agent;

import artificialIntelligence2010.Agent2010;

import client.IClient;

import simulator2010.Single_JFrame;
import simulator2010.Single_JFrame2;

public class TeamStarter {

    /**
     * Start agent
     */
    public static final String SERVER = System.getProperty("server", "10.168.150.68");
    public static final AbstractBot.ServerType SERVERTYPE = AbstractBot.ServerType.valueOf(System.getProperty("serverType", AbstractBot.ServerType.Server2008.name()));
    public static final IClient.Team TEAM = IClient.Team.YELLOW;
    public static final boolean SIMULATION_MODE = Boolean.parseBoolean(System.getProperty("simulation", "false"));
    public static boolean LINUX_DIRECT_START = Boolean.parseBoolean(System.getProperty("linuxDirectStart", "false"));
    public static Single_JFrame mSingleView;
    public static boolean WE_DESTROY_THE_WOLVES_WITH_PURE_OFFENSE = true;
    public static boolean PATH_PLANNING = false;
    public static boolean TASK_SWITCHING = true;
    public static boolean TASK_SWITCHING_WITH_WAIT_POSITION_INSTEAD_OF_OFFENDER_DEFENSIVE_POSITION = true;
    public static boolean GOALIE_ES_EL_MAS_IMPORTANTE = true;
    public static boolean USE_PATH_PLANNING_FOR_TASKSWITCHING = false;
    public static boolean KNN_KICK = false;
    public static boolean GOTO_Q_LEARNING = false;
    public static boolean FUTURE_BALL = false;
    public static boolean CORRECTED_KICK = true;
    public static boolean DIJKSTRA_KICK = true;
    public static boolean DIJKSTRA_FIX = true;
    public static boolean DIJKSTRA_ALTERNATIVE = false;

    public static boolean DYNAMIC_GOTO = true;
    public static boolean REDUCED_CURVE_VEL = true;
    public static boolean SPECIAL_GOALIE_MOVEMENT = false;
    public static int VELOCITY_STRAIGHT = 3;
    public static int VELOCITY_CURVE = 4;
    public static int VELOCITY_TURN = 1;
    // The agent view fits the field (down to y 710) and its overlays (right edge at x 1231).
    public static final int VIEW_WIDTH = 1250;
    public static final int VIEW_HEIGHT = 780;

    /** 
     * @param args
     */
    public static void main(String[] args) {
        
        int[] ID_vt;
        int[] ID_rc;
        
        /**
         * *************  when starting on Linux lab it's necessary to set "LINUX_DIRECT_START" to "true" ****************
         */
        if (LINUX_DIRECT_START) {
            
            ID_vt = ID_vt();
            ID_rc = ID_rc();
            
            openView();
            System.out.println("[TeamStarter] Starting bot1_Goalie...");
            // Array index i is bot i+1: the goalie takes vt/rc index 0 and internal ID 1, and so
            // on up to 5.
            AbstractBot bot1_Goalie = new Agent2010(SERVER, SERVERTYPE, TEAM, ID_vt[0], ID_rc[0], 1, "agent_1", SIMULATION_MODE);
            bot1_Goalie.start();
            
            // Leaves 200 ms between bot starts so the bots do not all connect at once.
            try { Thread.sleep(200); } catch (InterruptedException e){} //hack... just wait a bit time
            System.out.println("[TeamStarter] Starting bot2_Defender_right...");
            AbstractBot bot2_Defender_right = new Agent2010(SERVER, SERVERTYPE, TEAM, ID_vt[1], ID_rc[1], 2, "agent_2", SIMULATION_MODE);
            bot2_Defender_right.start();
            
            try { Thread.sleep(200); } catch (InterruptedException e){} //hack... just wait a bit time
            System.out.println("[TeamStarter] Starting bot3_Defender_left...");
            AbstractBot bot3_Defender_left = new Agent2010(SERVER, SERVERTYPE, TEAM, ID_vt[2], ID_rc[2], 3, "agent_3", SIMULATION_MODE);
            bot3_Defender_left.start();            
            
            try { Thread.sleep(200); } catch (InterruptedException e){} //hack... just wait a bit time
            System.out.println("[TeamStarter] Starting bot4_Offender_right...");
            AbstractBot bot4_Offender_right = new Agent2010(SERVER, SERVERTYPE, TEAM, ID_vt[3], ID_rc[3], 4, "agent_4", SIMULATION_MODE);
            bot4_Offender_right.start();            
            
            try { Thread.sleep(200); } catch (InterruptedException e){} //hack... just wait a bit time
            System.out.println("[TeamStarter] Starting bot5_Offender_left...");
            AbstractBot bot5_Offender_left  = new Agent2010(SERVER, SERVERTYPE, TEAM, ID_vt[4], ID_rc[4], 5, "agent_5", SIMULATION_MODE);
            bot5_Offender_left.start();            

            try { Thread.sleep(200); } catch (InterruptedException e){} //hack... just wait a bit time
            System.out.println("[TeamStarter] Team running!");
            // Polls once a second until all five bots have stopped.
            while(bot1_Goalie.isRunning() || bot2_Defender_right.isRunning() || bot3_Defender_left.isRunning() || bot4_Offender_right.isRunning() || bot5_Offender_left.isRunning()) {
                /** 
                 * if everything is running: DO NOT touch anything from here on!
                 * 
                 */
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
            }
            
            System.out.println("[TeamStarter] Stopping bot1_goalKeeper...");
            // Each stop only clears that bot's flag; closing happens on the bot's own thread.
            bot1_Goalie.stop();
            System.out.println("[TeamStarter] Stopping bot2_Defender_right...");
            bot2_Defender_right.stop();
            System.out.println("[TeamStarter] Stopping bot3_Defender_left...");
            bot3_Defender_left.stop();
            System.out.println("[TeamStarter] Stopping bot4_Offender_right...");
            bot4_Offender_right.stop();
            System.out.println("[TeamStarter] Stopping bot5_Offender_left...");
            bot5_Offender_left.stop();
            System.out.println("[TeamStarter] Team shut down!");
            mSingleView.close();
            
            return;
        }

        /**
         * *************  when starting on Windows ****************
         * *************  DO NOT MODIFY ANYTHING FROM HERE ON ****************
         */
        if (args.length >= 5){
            // Expects: server, port, vtID, rcID, intID. A non-numeric value makes parseInt throw
            // NumberFormatException.
            String server = args[0];
            int port = Integer.parseInt(args[1]);
            IClient.Team team = IClient.Team.YELLOW;
            // The port only picks the team: 3310 means BLUE, any other port means YELLOW.
            if (port == 3310){
                team = IClient.Team.BLUE;
            }
            int vtID = Integer.parseInt(args[2]);
            int rcID = Integer.parseInt(args[3]); 
            int intID = Integer.parseInt(args[4]);
            
            System.out.println("[ConsoleStarter] Starting bot " + intID + " (server: " + server + ", team: " + team + ", vtID: " + vtID + ", rcID: " + rcID + ")...");
            // Here the team comes from the port, while ID_vt and ID_rc go by the TEAM constant.
            AbstractBot mBot = new Agent2010(server, SERVERTYPE, team, vtID, rcID, intID, "Bot " + intID, SIMULATION_MODE);
            openView();
            mBot.start();
            
            while(mBot.isRunning()){
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e){}
            }
            System.out.println("[ConsoleStarter] Stopping bot " + mBot.getClient().getBotName() + "...");
            mBot.stop();
            mSingleView.close();
        }else{
            // With fewer than five arguments nothing is started.
            System.out.println("Syntax: ");
        }
    }
    
    /**
     * Opens the agent view that the bots draw into: the simulation view in simulation mode.
     */
    private static void openView() {
        if (SIMULATION_MODE) {
            mSingleView = new Single_JFrame2(VIEW_WIDTH, VIEW_HEIGHT);
        } else {
            mSingleView = new Single_JFrame(VIEW_WIDTH, VIEW_HEIGHT);
        }
    }

    /**
     * function to distinguish the virtual and real ids for the single agents
     * @return ID 
     */
    public static int [] ID_assignment(){
        
     /**
      * Calculating the virtual and real id for a agents depending on number of started agents
      */
        
     int number_of_started_players = 5;
     // Holds 2 × 5 = 10 entries: virtual IDs in 0..4, real IDs in 5..9, with ID[i] and ID[i+5]
     // both equal to i.
     int[] ID = new int [2*number_of_started_players];
        
     for (int i = 0; i <= number_of_started_players-1; i++){        //virtual id first, then real id
         ID[i] = i;
         ID[i+number_of_started_players] = i;
     }
     
     return ID;
    }
    
    /**
     * function to distinguish the virtual ids for the single agents
     * @return vt[] 
     */
    public static int[] ID_vt () {
        
        int[] vt = new int [5];
                
        // Decided by the TEAM constant. YELLOW gets 5..9 and every other team gets 0..4; ID_rc
        // uses the same split, so virtual and real IDs match.
        if (TEAM == IClient.Team.YELLOW) {
            vt[0] = 5;
            vt[1] = 6;
            vt[2] = 7;
            vt[3] = 8;
            vt[4] = 9;
        }
        else {
            vt[0] = 0;
            vt[1] = 1;
            vt[2] = 2;
            vt[3] = 3;
            vt[4] = 4;
        }

        return vt;
    }
    
    /**
     * function to distinguish the real ids for the single agents
     * @return rc[] 
     */    
    public static int[] ID_rc () {
        
        int[] rc = new int[5];
        
        if (TEAM == IClient.Team.YELLOW) {
            rc[0] = 5;
            rc[1] = 6;
            rc[2] = 7;
            rc[3] = 8;
            rc[4] = 9;            
        }
        else {
            rc[0] = 0;
            rc[1] = 1;
            rc[2] = 2;
            rc[3] = 3;
            rc[4] = 4;
        }

        return rc;
    }
    
}
