package artificialIntelligence2009;

import agent.AbstractBot;

import client.IClient;

import simulator2010.Simulator;

public class Agent2009 extends AbstractBot {
    
    
    /**
     * Each bot keeps its own toggle, so one lost bot does not flip the direction of the others.
     */
    public boolean forward_if_lost = true;
    
    // The strategy table and its weights are built once per process, before the first bot plays;
    // building them again would double the table.
    static {
        StrategyPool2009.set_strategy_vectors();
        WeightingVector2009.set_weighting_vector();
    }
    
    Agent_Vector2009 Agent = new Agent_Vector2009();  
    Comparator2009 Agent_Comparator = new Comparator2009();
    
    public Agent2009(String server, ServerType type, IClient.Team team, int vtID, int rcID, int int_ID, String botName, boolean simulationMode){
        super(server, type, team, vtID, rcID, int_ID, botName, simulationMode);
    }
    
    public boolean process( IClient client, Simulator view){

        // The vector and the best strategy are recomputed every cycle, even while lost.
        Agent.calc_agent_vector(client);
        Agent_Comparator.comparator(Agent.agent_vector);
        
        if (client.iAmLost()){          // oscillate back and forth as long as the data is not received.         
            // Alternates between (2, 2) and (-2, -2) on successive lost cycles.
            if (forward_if_lost ){
                client.getMovements().setVelocity(2, 2);
                forward_if_lost = !forward_if_lost;
            }
            else {
                client.getMovements().setVelocity(-2, -2);
                forward_if_lost = !forward_if_lost;
            }            
        }
        else {
        //---Use the information calculated above and compare it to pre-defined vectors which link placement of ball for a certain agent with a strategy
        // pass all important information to the executer class, which has access to all information and implements goto/dribble/kick e.c.t.
            StrategyPool2009.execute_strategy(client,view, Agent_Comparator.best_strategy);
        }
        
        // Always true, so this agent never ends the run loop itself.
        return true;
    }

}
