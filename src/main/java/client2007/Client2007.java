/*
 * Connects one robot to a game server over UDP and ties together the parts that read and write its
 * state. The 3-argument constructor builds a shared PositionsStorage that MessageParser fills from
 * incoming text, and a CommandInterface that Movements writes into and flush drains. A typical
 * cycle calls update() to receive and parse a message, issues movement calls, then calls flush()
 * to send the pending command and pace the loop. connect() sends the opening greeting. Most other
 * methods forward queries to the parser or return helpers built in the constructor.
 */
package client2007;

import artificialIntelligence2010.StrategyPool2010;

import client.IClient;
import client.IMovements;
import client.IPositionsStorage;
import client.UDPConnection;

import dijkstra2010.Dijkstra;

import draneNo.DraneNo;

import pathPlanning2010.PathPlanning;

import velvoNo.PathPlanningForTaskSwitching;

import simulator2010.Simulator;

import syleLin.TaskSwitching;

public class Client2007 implements IClient {

	/**
	 * Created once in the constructor; sending and receiving both go through it, and close()
	 * closes it.
	 */
	private UDPConnection mConnection;
	private MessageParser mParser;
	private CommandInterface mCmd;
	private Movements mMovements;
	private PositionsStorage mPositions;
	/**
	 * System.nanoTime() taken at the end of the previous flush, or 0 before the first one; used to
	 * keep flushes about 30 ms apart.
	 */
	private long mLastFlush;
	private Simulator mView;
    private String mServerAddress;
    private int    mServerPort;
    private String mBotName="";
    /**
     * Running total of characters sent and received, where each message counts as its length plus
     * 2; for example, a 10-character command adds 12.
     */
    private long   mByteCount=0;
    private int    mInternal_ID;
    private PathPlanning mPathPlanning;
    private PathPlanningForTaskSwitching mPathPlanningForTaskSwitching;
    private StrategyPool2010 mStrategyPool;
    private TaskSwitching mTaskSwitching;
    private DraneNo mDraneNo;
    private Dijkstra mDijkstra;
    
    

    /**
     * The blue team uses port 3200 and any other team uses 3100. The storage is created before the
     * parser and Movements because both are given it, so they share one storage, and Movements and
     * flush share one command buffer.
     */
    public Client2007(String serverAddress, IClient.Team team, int int_ID)
    {
        int serverPort = 0;
        if (team == IClient.Team.BLUE)
        {
            serverPort = 3200;
        }
        else
        {
            serverPort = 3100;
        }

        mServerAddress = serverAddress;
        mServerPort = serverPort;

        mPositions = new PositionsStorage(this);
        mCmd = new CommandInterface();
        mParser = new MessageParser(mPositions);
        mMovements = new Movements(mPositions, mCmd);
        mConnection = new UDPConnection(serverAddress, serverPort);
        mInternal_ID = int_ID;
       
        mPathPlanning = new PathPlanning();
        mPathPlanningForTaskSwitching = new PathPlanningForTaskSwitching();
        mStrategyPool = new StrategyPool2010();
        mTaskSwitching = new TaskSwitching();
        mDraneNo = new DraneNo();
        mDijkstra = new Dijkstra();
 
    }

    public Client2007(String serverAddress, IClient.Team team, int int_ID, Simulator view){
        this(serverAddress, team, int_ID);
        this.mView = view;
    }

    public Client2007(String serverAddress, IClient.Team team, int int_ID, Simulator view, String name){
        this(serverAddress, team, int_ID, view);
        mBotName = name;
    }

    @Override
    public boolean update(){
        // Whatever the connection returns goes to update(String), where an empty string means
        // nothing was parsed.
        String recvData = mConnection.receive();
        return update(recvData);
    }

    @Override
    public boolean update(String serverData)
    {
        // An empty message leaves all parsed state untouched and returns false; a null message
        // would throw here.
        if (!serverData.equals(""))
        {
            mByteCount +=  serverData.length() + 2;
            mParser.parse(serverData);
            return true;
        }else{
            return false;
        }

    }
    	
    @Override
	public void flush(IClient client) {

        // getCmd() clears the pending command, so each command is sent at most once, and an empty
        // one is not sent.
        String cmd = mCmd.getCmd();

        if (cmd.length() > 0)
        {
            mByteCount += cmd.length() + 2;
            mConnection.send(cmd);
        }

 

        // dur is the time in ms since the end of the previous flush. For example, 12 ms elapsed
        // gives a sleep of 18 ms, and 30 ms or more gives none. On the first flush dur stays 0, so
        // the full 30 ms is slept.
        int dur = 0;
        if (mLastFlush != 0)
        {
            dur = (int)( (System.nanoTime() - mLastFlush) / 1000000 );
        }

        int sleep = 30 - dur;
        if (sleep > 0)
        {
            try
            {
                Thread.sleep(sleep);
            }
            catch (InterruptedException e)
            {

            }
        }

        // Taken after the sleep, so the next flush measures from this point.
        mLastFlush = System.nanoTime();        
  
	}

    @Override
    public void close(){
        mConnection.close();
    }

    @Override
    public IMovements getMovements(){
        return mMovements;
    }

    @Override
    public IMovements Movements(){
        return mMovements;
    }

    @Override
    public IPositionsStorage getPositions(){
        return mPositions;
    }

    @Override
    public IPositionsStorage Positions(){
        return mPositions;
    }

    @Override
    public double time(){
        return mParser.getTime();
    }

    @Override
    public boolean isGameOn(){
        return mParser.isGameOn();
    }

    @Override
    public int myID(){
        return mParser.getMyID();
    }

    @Override
    public boolean iAmLost(){
        return mParser.isLost();
    }

    @Override
    public boolean isOpponentFound(int id){
        return mParser.getOpponentUpdateState(id);
    }

    @Override
    public boolean isTeammateFound(int id){
        // The robot's own id always reports false, whatever the parser holds for it.
        if(id != this.myID()){
            return mParser.getTeammateUpdateState(id);
        }else{
            return false;
        }
    }

    @Override
    public int goalsTeam(){
        return mParser.getTeamGoals();
    }

    @Override
    public int goalsOpponents(){
        return mParser.getOpponentGoals();
    }

    @Override
    public Simulator getView() {
        return mView;
    }

    @Override
    public void setView(Simulator newView){
        mView = newView;
    }

    @Override
    public boolean isSimulated(){
        // True exactly when a view is set, because instanceof is false for null.
        if(mView instanceof Simulator){
            return true;
        }else{
            return false;
        }
    }


    @Override
    public String peekCmd()
    {
        // getCmd() empties the buffer, so the command is written back to keep it pending. As a
        // side effect, it is also recorded as the last command.
        String cmd = mCmd.getCmd();
        mCmd.setRaw(cmd);
        return cmd;
    }

    @Override
    public String getLastCmd()
    {
        return mCmd.getLastCmd();
    }


    @Override
    public String getServerAddress(){
        return mServerAddress;
    }

    @Override
    public int    getServerPort(){
        return mServerPort;
    }

    @Override
    public void setBotName(String name){
        mBotName = name;
    }

    @Override
    public String getBotName(){
        return mBotName;
    }

    @Override
    public int getInternal_ID(){
        return mInternal_ID;
    }

    @Override
    public PathPlanning getPathPlanning(){
        return mPathPlanning;
    }
    
    @Override
    public PathPlanningForTaskSwitching getPathPlanningForTaskSwitching(){
        return mPathPlanningForTaskSwitching;
    }

    @Override
    public StrategyPool2010 getStrategyPool() {
        return mStrategyPool;
    }

    @Override
    public TaskSwitching getTaskSwitching() {
        return mTaskSwitching;
    }
    
    @Override
    public DraneNo getDraneNo(){
        return this.mDraneNo;
    }
    
    @Override
    public Dijkstra getDijkstra(){
        return this.mDijkstra;
    }
    /***********************
     * Extended functions
     ***************************/

    public void setRawCommand(String cmd)
    {
        // Replaces any pending command with the given text as is; the next flush sends it.
        mCmd.setRaw(cmd);
    }

    @Override
    public boolean connect()
    {
        System.out.println("[Client] Connecting to server...");
        // Sends the greeting and then waits one second without checking for a reply, so the result
        // is always true.
        mConnection.send("hello");

        try {Thread.sleep(1000);} catch (InterruptedException e) {e.printStackTrace();}

        return true;
    }

  
}
