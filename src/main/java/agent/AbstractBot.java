/*
 * Runs one robot agent on its own thread. The constructor picks a client by server type and gives
 * it a simulator view. start connects, unless in simulation mode, and launches the thread. run
 * loops: it updates the client, calls the subclass's process, draws into the shared agent view if
 * enabled, and flushes. stop only clears mRunning, so the loop ends at its next check and then
 * closes the client.
 */
package agent;

import client.IClient;

import client2007.Client2007;

import client2010.Client2010;

import javax.swing.JOptionPane;

import simulator2010.Simulator;
import simulator2010.Single_JFrame;

public abstract class AbstractBot implements Runnable {
    private IClient mClient;
    private Simulator mView;
    public enum ServerType{ Server2007, Server2008 }
    private boolean mRunning = false;
    private Thread mThread;
    private boolean mSimulationMode;


    public AbstractBot(String server, ServerType type, IClient.Team team, int vtID, int rcID, int int_ID, String botName, boolean simulationMode){
        if (type == ServerType.Server2007) {
            mClient = new Client2007(server, team, int_ID);
        }else{
            // Any type other than Server2007 builds a Client2010, the only client given the
            // virtual and real IDs.
            mClient = new Client2010(server, team, vtID, rcID, int_ID);
        }
        mSimulationMode = simulationMode;

        // the client gets the simulator as its view
        mView = new Simulator();
        mClient.setView(mView);

        // An empty name keeps the client's own name; botName must not be null, since equals is
        // called on it.
        if (!botName.equals("")){
            mClient.setBotName(botName);
        }
        // The thread is only created here, so start must be called at most once, as a second
        // Thread.start throws IllegalThreadStateException.
        mThread = new Thread(this);
    }
    
    public boolean start(){
        // In simulation mode the short-circuit skips connect entirely.
        if(mSimulationMode || mClient.connect()){
            mRunning = true;
            mThread.start();
            System.out.println("[AbstractBot] start: Bot started!");
            return true;
        }else{
            System.err.println("[AbstractBot] start: Could not connect to server!");
            return false;
        }
    }
    
    public boolean isRunning(){
        return mRunning;
    }
    
    public void stop(){
        this.mRunning = false;
        System.out.println("[AbstractBot] stop: Bot stopped!");
    }
    
    public void run(){
        // Stays true until the first successful update, so early failures before data arrives
        // neither run process nor prompt the user.
        boolean waitingToStart = true;
        mainLoop:
        while (mRunning) {
            /**
             * Simulation:
             */
            if (mSimulationMode) {
                // In simulation the client is fed the view's virtual world, and a failed update
                // ends the loop at once.
                if (!mClient.update(mView.getVirtualWorld(mClient))) {
                    break mainLoop;
                }
                waitingToStart = false;
            } else if (!mClient.update()) {
                if (waitingToStart) {
                    // no data yet, keep waiting
                } else if (askToDisconnect()) {
                    break;
                } else {
                    // The reconnect result is ignored; the next pass tries update again.
                    mClient.connect();
                }
            } else {
                waitingToStart = false;
            }
            if (!waitingToStart) {
                if (!process(mClient, mView)) {
                    break;
                }
            }
            if (isShownInView()) {
                TeamStarter.mSingleView.drawClientWorld(mClient);
                TeamStarter.mSingleView.update(mClient);
            }
            mClient.flush(mClient);
        }
        // Reached however the loop ends, so the client is always closed, and clearing mRunning
        // lets a polling caller see the bot has finished.
        mClient.close();
        mRunning = false;
    }
    
    public abstract boolean process(IClient client, Simulator view);
    
    public Simulator getAgentView(){
        return mView;
    }
    
    public IClient getClient(){
        return mClient;
    }

    /**
     * True while the agent view is open and the check box of this bot's internal ID is ticked.
     */
    private boolean isShownInView() {
        Single_JFrame view = TeamStarter.mSingleView;
        if (view == null) {
            return false;
        }
        // Only internal IDs 1 to 5 have a check box; any other ID is never drawn.
        switch (mClient.getInternal_ID()) {
            case 1: return view.mChecked_agent_1;
            case 2: return view.mChecked_agent_2;
            case 3: return view.mChecked_agent_3;
            case 4: return view.mChecked_agent_4;
            case 5: return view.mChecked_agent_5;
            default: return false;
        }
    }

    private boolean askToDisconnect() {
        int ret = JOptionPane.showConfirmDialog(null, "The connection to the server was lost.\nClose Client?", "Connection failure", JOptionPane.YES_NO_OPTION);
        // Choosing No or closing the dialog returns false, which makes run reconnect instead of
        // quitting.
        if (ret == JOptionPane.YES_OPTION) {
            return true;
        } else {
            return false;
        }
    }
}
