/*
 * Holds the single pending server command. Each setter overwrites it, and getCmd hands it out,
 * clears it and keeps it as the last command.
 */
package client2007;

class CommandInterface{

	private String mCmd = "";
	private String mLastCmd = "";

	public CommandInterface(){

	}

	void setVelocity(int leftWheel, int rightWheel){
		mCmd = vel2Str(leftWheel) + vel2Str(rightWheel);
	}

	void setKick(double angle, double strength){
		// The formatted numbers may use commas as decimal separators, so every comma becomes a
		// dot, turning "KICK 0,500 1,000" into "KICK 0.500 1.000".
		mCmd = String.format("KICK %3.3f %3.3f", angle, strength);
		mCmd = mCmd.replace(',', '.');
	}

    void setRaw(String cmd)
    {
        mCmd = cmd;
    }

	void setMMPS(int left, int right){
		mCmd = Integer.toString(left) + "," + Integer.toString(right);
	}

	String getCmd(){
		mLastCmd = mCmd;
		mCmd = "";
		return mLastCmd;
	}

    String getLastCmd()
    {
        return mLastCmd;
    }

	private String vel2Str(int vel){

		String code = "ST";

		// Speeds -3 to 3 map to two-letter codes, while 0 or any other value gives ST;
		// setVelocity(1, 3) therefore yields FSFF.
		switch(vel){
			case -3:
				code = "BF";
				break;
			case -2:
				code = "BM";
				break;
			case -1:
				code = "BS";
				break;
			case 1:
				code = "FS";
				break;
			case 2:
				code = "FM";
				break;
			case 3:
				code = "FF";
				break;
			default:
				break;
		}

		return code;
	}
}
