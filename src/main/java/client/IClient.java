/*
 * Declares what a bot's strategies use each pass: connecting and reading server messages through
 * update, the move and position objects, score, time and found flags, the pending command, and
 * accessors for the planning and strategy objects. The tests drive each client by handing update
 * either server text or the simulator's virtual world, then read the resulting command back
 * through peekCmd.
 */
package client;

import artificialIntelligence2010.StrategyPool2010;

import dijkstra2010.Dijkstra;

import draneNo.DraneNo;

import pathPlanning2010.PathPlanning;

import simulator2010.Simulator;

import syleLin.TaskSwitching;

import velvoNo.PathPlanningForTaskSwitching;

/**
 * A bot's link to the match server: its world, its moves and the objects its strategies use.
 */
public interface IClient {

	public enum Team { YELLOW, BLUE }

	public boolean connect();

	public boolean update();

	public boolean update(String serverData);

	public void flush(IClient client);

	public void close();

	public IMovements getMovements();

	public IMovements Movements();

	public IPositionsStorage getPositions();

	public IPositionsStorage Positions();

	/**
	 * Units follow the client: the 2010 tests expect 1500 for a server time of 1.5, while the 2007
	 * tests keep 12.5 as sent.
	 */
	public double time();

	public boolean isGameOn();

	public int myID();

	public boolean iAmLost();

	public boolean isOpponentFound(int id);

	public boolean isTeammateFound(int id);

	public int goalsTeam();

	public int goalsOpponents();

	public Simulator getView();

	public void setView(Simulator newView);

	public boolean isSimulated();

	public String peekCmd();

	public String getLastCmd();

	public String getServerAddress();

	public int getServerPort();

	public void setBotName(String name);

	public String getBotName();

	public int getInternal_ID();

	public PathPlanning getPathPlanning();

	public PathPlanningForTaskSwitching getPathPlanningForTaskSwitching();

	public StrategyPool2010 getStrategyPool();

	public TaskSwitching getTaskSwitching();

	public DraneNo getDraneNo();

	public Dijkstra getDijkstra();
}
