package client2010;

/**
 * Holds one pending command. Every setter replaces it, so only the last one set before a flush is
 * sent.
 */
class CommandInterface
{
	private String mCmd = "";
	private String mLastCmd = "";

	public CommandInterface(){

	}

	// Sets the velocity from speed levels.
	//Parameters: left_wheel  -> left wheel velocity (-5 to 5)
	//            right_wheel -> right wheel velocity (-5 to 5)
	void setVelocity(int left_wheel, int right_wheel)
	{
		// Levels outside -5 to 5 become 0, so the wheel stops rather than failing.
		left_wheel = vel2int(left_wheel);
		right_wheel = vel2int(right_wheel);

		mCmd = XMLProtocol.CommandWheelVelocities(left_wheel, right_wheel);
	}

	// Sends the wheel velocities without converting them.
	void setVelocity_Directly(int left_wheel, int right_wheel)
	{
		mCmd = XMLProtocol.CommandWheelVelocities(left_wheel, right_wheel);
	}

	// Kick the ball.
	void setKick(double angle, double strength)
	{
		mCmd = XMLProtocol.CommandKick(angle, strength);
	}

	@Deprecated
	void setRaw(String cmd)
	{
		mCmd = cmd;
	}

	// Set velocities in mm/s.
	void setMMPS(int left_wheel, int right_wheel)
	{
		mCmd = XMLProtocol.CommandWheelVelocities(left_wheel, right_wheel);
	}

	// Returns the command string put into this object since
	// the last time this method was called.
	String getCmd()
	{
		mLastCmd = mCmd;
		mCmd = "";
		return mLastCmd;
	}


	// Returns the most recent command from the last time a command was flushed.
	// Returns empty string if there is no prior command.
	String getLastCmd()
	{
		return mLastCmd;
	}

	// Maps a speed level (-5 to 5) to mm per second; other values give 0
	private int vel2int(int vel){
		int mm = 0;
		// Level 1 gives 50 and each further level adds 20, e.g. level 3 gives 90 and level -3
		// gives -90.
		switch(vel)
		{
		case -5:
			mm = -130;
			break;
		case -4:
			mm = -110;
			break;
		case -3:
			mm = -90;
			break;
		case -2:
			mm = -70;
			break;
		case -1:
			mm = -50;
			break;
		case 0:
			mm = 0;
			break;
		case 1:
			mm = 50;
			break;
		case 2:
			mm = 70;
			break;
		case 3:
			mm = 90;
			break;
		case 4:
			mm = 110;
			break;
		case 5:
			mm = 130;
			break;
		}
		return mm;
	}
}
