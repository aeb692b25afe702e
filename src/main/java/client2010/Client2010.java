/*
 * Runs one robot client of a networked game over UDP: it performs a connect handshake, then each
 * update hands a received message to MessageParser, which applies it to the PositionsStorage that
 * Movements also reads. Movements writes commands into the CommandInterface, and flush drains the
 * pending command, sends it and paces the loop. The expected order is connect, then repeated
 * update, deciding moves and flush. Status queries such as time, goals, id and found flags read
 * the parser's state from the latest update. The client also owns one planner, strategy pool and
 * task switcher of its own and hands them out through getters.
 */
package client2010;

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

public class Client2010 implements IClient
{
	private UDPConnection mConnection;
	private MessageParser mParser;
	private CommandInterface mCmd;
	private Movements mMovements;
	private PositionsStorage mPositions;
	/**
	 * System.nanoTime at the end of the previous flush; 0 means no flush yet, which flush treats
	 * as no time elapsed.
	 */
	private long mLastFlush;
	private Simulator mView;
	private String mServerAddress;
	private int mServerPort;
	private String mBotName;
	private int mRCID;
	private int mVTID;
	private int mInternal_ID;

	/**
	 * Running total of characters received and sent, each message counted as its length plus 2.
	 */
	private long mByteCount = 0;

	private PathPlanning mPathPlanning;
	private PathPlanningForTaskSwitching mPathPlanningForTaskSwitching;
	private StrategyPool2010 mStrategyPool;
	private TaskSwitching mTaskSwitching;
	private DraneNo mDraneNo;
	private Dijkstra mDijkstra;

	/**
	 * The team picks the server port: BLUE uses 3310 and any other team 3311. The default name is
	 * built from rc_id, e.g. rc_id 4 gives "[Bot 4]". The parser and Movements share one
	 * PositionsStorage, and Movements writes into the CommandInterface that flush later drains.
	 */
	public Client2010(String serverAddress, Team team, int vt_id, int rc_id, int int_id)
	{
		int serverPort = 0;
		if(team == Team.BLUE)
		{
			serverPort = 3310;
		}
		else
		{
			serverPort = 3311;
		}

		mServerAddress = serverAddress;
		mServerPort = serverPort;
		mVTID = vt_id;
		mRCID = rc_id;
		mBotName = "[Bot " + Integer.toString(rc_id) + "]";
		mPositions = new PositionsStorage(this, team);
		mCmd = new CommandInterface();
		mParser = new MessageParser(mPositions);
		mMovements = new Movements(mPositions, mCmd);
		mConnection = new UDPConnection(serverAddress, serverPort);

		mInternal_ID = int_id;
		mPathPlanning = new PathPlanning();
		mPathPlanningForTaskSwitching = new PathPlanningForTaskSwitching();
		mStrategyPool = new StrategyPool2010();
		mTaskSwitching = new TaskSwitching();
		mDraneNo = new DraneNo();
		mDijkstra = new Dijkstra();
	}

	/**
	 * Without this constructor mView stays null and isSimulated reports false.
	 */
	public Client2010(String serverAddress, Team team, int vt_id, int rc_id, int int_id, Simulator view)
	{
		this(serverAddress, team, vt_id, rc_id, int_id);
		mView = view;
	}

	public Client2010(String serverAddress, Team team, int vt_id, int rc_id, int int_id, Simulator view, String name)
	{
		this(serverAddress, team, vt_id, rc_id, int_id, view);
		mBotName = name;
	}

	@Override
	public boolean update(){
		// An empty string from the connection means nothing arrived and makes this return false.
		String recvData = mConnection.receive();
		return update(recvData);
	}

	@Override
	public boolean update(String serverData) {
		// Only non-empty data is counted and parsed; since parsing clears the lost and found
		// flags, an empty read keeps the previous message's flags.
		if(!serverData.equals(""))
		{
			// e.g. a 40-character message adds 42.
			mByteCount += serverData.length() + 2;
			mParser.parse(serverData);
			return true;
		}
		return false;
	}

	@Override
	public void flush(IClient client)
	{
		// getCmd empties the pending command, so each command is sent only once; an empty string
		// means nothing was set since the last flush and nothing is sent.
		String cmd = mCmd.getCmd();
		if(cmd.length() > 0)
		{
			mByteCount += cmd.length() + 2;
			mConnection.send(cmd);
		}

		// Sleep a bit
		int dur = 0;
		// Paces flushes to about one per 66 ms: dur is the milliseconds since the end of the
		// previous flush, so 20 ms elapsed gives a 46 ms sleep and 66 ms or more gives none. On
		// the first flush dur stays 0 and the full 66 ms is slept.
		if(mLastFlush != 0)
		{
			dur = (int) ((System.nanoTime() - mLastFlush)/ 1000000);
		}
		int sleep = 66 - dur;

		if(sleep > 0)
		{
			try {
				// An interrupt only ends the sleep early; the flush still completes.
				Thread.sleep(sleep);
			} catch (InterruptedException e) {

			}
		}

		// Taken after sending and sleeping, so the next interval is measured from here.
		mLastFlush = System.nanoTime();
	}

	@Override
	public void close(){
		mConnection.close();
	}

	@Override
	public IMovements getMovements() {
		return mMovements;
	}

	// Suggest using the getter method instead.
	@Override
	public IMovements Movements(){
		return mMovements;
	}

	@Override
	public IPositionsStorage getPositions() {
		return mPositions;
	}

	// Suggest using the getter method instead.
	@Override
	public IPositionsStorage Positions(){
		return mPositions;
	}

	@Override
	public double time() {
		return mParser.getTime();
	}

	@Override
	public boolean isGameOn() {
		return mParser.isGameOn();
	}

	@Override
	public int myID(){
		return mParser.getMyID();
	}

	@Override
	public boolean iAmLost() {
		return mParser.isLost();
	}

	@Override
	public boolean isOpponentFound(int id) {
		return mParser.getOpponentUpdateState(id);
	}

	@Override
	public boolean isTeammateFound(int id) {
		// Asking about the client's own id gives false even if the parser flagged that slot.
		if(id != myID())
			return mParser.getTeammateUpdateState(id);
		else
			return false;
	}

	@Override
	public int goalsTeam() {
		return mParser.getTeamGoals();
	}

	@Override
	public int goalsOpponents() {
		return mParser.getOpponentGoals();
	}

	@Override
	public Simulator getView() {
		return mView;
	}

	@Override
	public void setView(Simulator newView) {
		mView = newView;
	}

	@Override
	public boolean isSimulated() {
		// instanceof is false for null, so this is true only once a view is set.
		return (mView instanceof Simulator);
	}

	@Override
	public String peekCmd() {
		// getCmd clears the pending command, so setRaw puts it back for the next flush; as a side
		// effect getLastCmd now returns this command although it has not been sent.
		String cmd = mCmd.getCmd();
		mCmd.setRaw(cmd);
		return cmd;
	}

	@Override
	public String getLastCmd() {
		return mCmd.getLastCmd();
	}

	@Override
	public String getServerAddress() {
		return mServerAddress;
	}

	@Override
	public int getServerPort() {
		return mServerPort;
	}

	@Override
	public void setBotName(String name) {
		mBotName = name;
	}

	@Override
	public String getBotName() {
		return mBotName;
	}

	@Override
	public int getInternal_ID() {
		return mInternal_ID;
	}

	@Override
	public PathPlanning getPathPlanning() {
		return mPathPlanning;
	}

	@Override
	public PathPlanningForTaskSwitching getPathPlanningForTaskSwitching() {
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
	public DraneNo getDraneNo() {
		return mDraneNo;
	}

	@Override
	public Dijkstra getDijkstra() {
		return mDijkstra;
	}

	private boolean connectToServer()
	{
		System.out.println("[Client2008] connectToServer(): Sending connect request");
		String msg = XMLProtocol.ClientToServerConnect(mBotName, mVTID, mRCID);
		mConnection.send(msg);
		boolean connected = false;
		// tries counts down from 3 to 0, allowing four one-second waits on empty replies;
		// non-empty replies loop again through continue without using a try or sleeping.
		int tries = 3;
		String repl;
		boolean receivedResponse = false;
		System.out.println("[Client2008] connectToServer(): Waiting for reply");
		while(tries >= 0)
		{
			repl = mConnection.receive();
			if(!repl.equals(""))
			{
				System.out.println("[Client2008] connectToServer(): Received data: " + repl);
				if(!receivedResponse)
				{
					System.out.println("[Client2008] connectToServer(): Not yet received response, checking if worlddata received");
					// World data means the server already accepted us
					if(XMLProtocol.WorldDataApplication(mParser, mPositions, repl))
					{
						System.out.println("[Client] connectToServer: Already connected");
						return true;
					}
					// A non-empty reply that is not world data is checked as the connection
					// response; if it fails, later replies are checked the same way.
					receivedResponse = XMLProtocol.receiveConnectionResponse(repl);
					System.out.println("[Client2008] connectToServer(): Received response: "+receivedResponse);
					continue;
				}
				else
				{
					System.out.println("[Client2008] connectToServer(): Received response, sending final stage");
					// Once the response is in, the next non-empty reply decides the result, and
					// the server is told it either way.
					connected = XMLProtocol.ServerToClientConnect(repl);
					if(connected)
					{
						System.out.println("[Client2008] connectToServer(): Replying true");
						msg = XMLProtocol.sendConnectionResponse(true);
						mConnection.send(msg);
						return true;
					}
					else
					{
						System.out.println("[Client2008] connectToServer(): Replying false");
						msg = XMLProtocol.sendConnectionResponse(false);
						mConnection.send(msg);
						return false;
					}
				}
			}
			--tries;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Reached only after all tries ran out on empty replies, so connected is still false here.
		if(!connected)
		{
			System.err.println("[Client] connectToServer: Connection failed");
		}
		return false;
	}

	/*
	 * Connect to the server (HandShake). Poor's man implementation.
	 * Instructions:
	 *
	 * * the client sends a connect request once
	 * * if world data is received before any connection response, we assume we are connected and return true
	 * * once a connection response has been received, a serverToClientConnect is answered with a success
	 * and true is returned; anything else is answered with a failure and false is returned
	 * * empty replies are retried up to four times, one second apart
	 */
	@Override
	public boolean connect(){
		System.out.println("[Client] Connecting to server...");
		return connectToServer();
	}
}
