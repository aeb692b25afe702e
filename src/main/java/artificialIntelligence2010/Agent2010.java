package artificialIntelligence2010;

import agent.AbstractBot;

import client.IClient;

import simulator2010.Simulator;

public class Agent2010 extends AbstractBot{

	/**
	 * Each bot keeps its own lost direction and counter.
	 */
	public boolean forward_if_lost = true;
	public int lost_counter = 0;

	public Agent2010(String server, AbstractBot.ServerType type, IClient.Team team, int vtID, int rcID, int int_ID, String botName, boolean simulationMode) {
		super(server, type, team, vtID, rcID, int_ID, botName, simulationMode);
	}

	@Override
	public boolean process(IClient client,Simulator view) {
		if(client.iAmLost()) {
			//simulating 2 boolean states: 1) go forward if you're lost 2) go backward if you're lost
			//alternating states after a few frames, otherwise stuck same way all the time
			if (forward_if_lost) {
				// Each direction holds for four lost frames: the counter runs 0 to 3, then flips
				// and resets.
				client.getMovements().setVelocity(2,2);
				
				//alternate state once the counter reaches 3
				if (lost_counter >= 3){
					forward_if_lost = false;
					lost_counter = 0;
				}else{
					lost_counter++; //increase amount of frame lost
				}
			}else{
				client.getMovements().setVelocity(-2,-2);
				
				//alternate state once the counter reaches 3
				if (lost_counter >= 3){
					forward_if_lost = true;
					lost_counter = 0;
				}else{
					lost_counter++; //increase amount of frame lost
				}
			}
		} else {
//========= CALCULATE THE MOST FAVORITE STRATEGY OF THE ROBOT AND EXECUTE IT =====================	
		client.getStrategyPool().gameControl(client);
		// Order matters: chooseTask reads agentStrategiesVector only after these updates for this
		// frame.
		client.getStrategyPool().updateStrategyVectors(client,view);
		client.getStrategyPool().calcAgentVector(client);
		
		client.getStrategyPool().execute_strategy(client,view,client.getTaskSwitching().chooseTask(client,client.getStrategyPool().agentStrategiesVector));
		//========= END =================================================
	}
	
		// Always true, lost or not.
		return true;
}
}
