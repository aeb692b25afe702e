package client2010;

import client.IClient;
import client.Vector;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Class to parse XML messages from and to the simulator server
 *
 */
public class XMLProtocol {

	/**
	 * Sent as protocol_version in every connect request.
	 */
	public static final String PROTOCOL_VERSION = "1.0";

	/**
	 * Creates the XML string to send a client connect request to the simulator
	 * server
	 * 
	 * @param nickname
	 *            Desired client nickname
	 * @param vt_id
	 *            ID number for visualization tool use
	 * @param rc_id
	 *            ID number to link server and robocup control instances
	 * @return The XML string to send to the server
	 */
	public static String ClientToServerConnect(String nickname, int vt_id, int rc_id) {
		// Children are written in this order: type, protocol_version, nickname, rc_id, vt_id. Note
		// that rc_id comes before vt_id, the reverse of the parameter order.
		Element root = new Element("connect");
		Element nde = new Element("type");
		nde.setText("Client");
		root.addContent(nde);

		nde = new Element("protocol_version");
		nde.setText(PROTOCOL_VERSION);
		root.addContent(nde);

		nde = new Element("nickname");
		nde.setText(nickname);
		root.addContent(nde);

		nde = new Element("rc_id");
		nde.setText(Integer.toString(rc_id));
		root.addContent(nde);

		nde = new Element("vt_id");
		nde.setText(Integer.toString(vt_id));
		root.addContent(nde);

		return getXMLString(root);
	}

	/**
	 * Parses the connection request result message from the simulator server
	 * 
	 * @param xml
	 *            Received connection request result in XML
	 * @return Connection request result boolean
	 */
	public static boolean ServerToClientConnect(String xml) {
		Element root = getXMLNode(xml);

		// Accepted only when the root is connect and its type child reads exactly "Client". A
		// missing type child yields false.
		if (root != null && root.getName().equals("connect")) {
			Element e = root.getChild("type");
			if (e != null) {
				if (e.getText().equals("Client")) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Extract world data from an XML string received from the simulator server
	 * 
	 * @param messageParser
	 *            MessageParser to save certain information
	 * @param rs
	 *            PositionsStorage to save the positions of the seen objects
	 * @param xml
	 *            String of the received message
	 * @return Successful parsing boolean
	 */
	public static boolean WorldDataApplication(MessageParser messageParser, PositionsStorage rs, String xml) {
		Element root = getXMLNode(xml);

		// Check if valid message
		if (root == null || !root.getName().equals("WorldData")) {
			return false;
		}

		int i = 0;
		Element e, e2;

		// Current time
		e = root.getChild("time");
		if (e != null) {
			// The time arrives in seconds and is stored as whole milliseconds. The cast truncates,
			// so "12.3456" becomes 12345.
			messageParser.setTime((int) (Double.parseDouble(e.getText()) * 1000.0));
		}

		// Agent ID
		e = root.getChild("agent_id");
		if (e != null) {
			messageParser.setID(Integer.parseInt(e.getText()));
		}

		// Status
		e = root.getChild("status");
		if (e != null) {
			// Any status other than "found" marks the agent lost and returns at once. Play mode,
			// score and all positions then keep their previous values.
			if (!e.getText().equals("found")) {
				messageParser.setLost(true);
				return false;
			} else {
				messageParser.setLost(false);
			}
		}

		// Play mode
		e = root.getChild("playMode");
		if (e != null) {
			String mode = e.getText();
			messageParser.setPlayMode(mode);
		}

		// Score (better as attributes?)
		e = root.getChild("score");
		if (e != null) {
			// A missing yellow or blue child counts as 0 for that team.
			int y = 0, b = 0;
			e2 = e.getChild("yellow");
			if (e2 != null) {
				y = Integer.parseInt(e2.getText());
			}
			e2 = e.getChild("blue");
			if (e2 != null) {
				b = Integer.parseInt(e2.getText());
			}
			messageParser.setScore(y, b);
		}

		// Ball
		e = root.getChild("ball");
		if (e != null) {
			rs.setBallPos(parseVector(e));
		}

		// Opponents (positions with dist 0.0 are not stored)
		List<Element> opponents = root.getChildren("opponent");
		// i counts every opponent element, found or not, so slot i always matches the element's
		// position in the message. A found opponent is marked updated even when its vector is
		// zero, but only a non-zero vector is stored.
		for (Element opponent : opponents) {
			e = opponent.getChild("status");
			if ((e != null) && e.getText().equals("found")) {
				double o = 0.0; // better 0 or -Pi?
				e = opponent.getChild("orientation");
				if (e != null) {
					o = Double.parseDouble(e.getText());
				}

				Vector v = parseVector(opponent);
				messageParser.setOpponentUpdated(i);
				if (!v.isZero()) {
					rs.setOpponentPos(i, v, o);
				}
			}
			i++;
		}

		// Teammates
		List<Element> teammates = root.getChildren("teammate");
		// Either spelling is accepted. The fallback is used only when no "teammate" element
		// exists, so the two spellings are never merged.
		if (teammates.size() == 0) {
			teammates = root.getChildren("teamMate");
		}

		i = 0;
		for (Element teammate : teammates) {
			e = teammate.getChild("status");
			if (e != null && e.getText().equals("found")) {
				double o = 0.0; // better 0 or -Pi?
				e = teammate.getChild("orientation");
				if (e != null) {
					o = Double.parseDouble(e.getText());
				}

				Vector v = parseVector(teammate);
				// Teammate element k goes to slot k+1. Slot 0 is marked updated only when the
				// first teammate element is found.
				if (i == 0) {
					messageParser.setTeammateUpdated(i);
				}
				messageParser.setTeammateUpdated(i + 1);
				if (!v.isZero()) {
					rs.setTeammatePos(i + 1, v, o);
				}
			}
			i++;
		}

		// Flags (corners and goal poles)
		List<Element> flags = root.getChildren("flag");
		// Unknown flag ids are ignored. A later flag with the same id overwrites an earlier one.
		for (Element flag : flags) {
			Vector v = parseVector(flag);
			if (v.getName().equals("top_left_corner")) {
				rs.setLeftCornerFlag1(v);
			} else if (v.getName().equals("bottom_left_corner")) {
				rs.setLeftCornerFlag2(v);
			} else if (v.getName().equals("top_right_corner")) {
				rs.setRightCornerFlag1(v);
			} else if (v.getName().equals("bottom_right_corner")) {
				rs.setRightCornerFlag2(v);
			} else if (v.getName().equals("top_left_pole")) {
				rs.setLeftGoalPole1(v);
			} else if (v.getName().equals("bottom_left_pole")) {
				rs.setLeftGoalPole2(v);
			} else if (v.getName().equals("top_right_pole")) {
				rs.setRightGoalPole1(v);
			} else if (v.getName().equals("bottom_right_pole")) {
				rs.setRightGoalPole2(v);
			}
		}

		return true;
	}

	// Also used to parse vectors of other objects than flags
	private static Vector parseVector(Element xmlVector)
	{
		// A null element or missing children give angle 0, length 0 and an empty name.
		double angle = 0.0, length = 0.0;
		String name = "";

		if (xmlVector != null) {
			Element e;

			e = xmlVector.getChild("angle");
			if (e != null) {
				// The angle must be whole degrees, for example "90" gives PI/2. A value like
				// "12.5" throws NumberFormatException.
				int v = Integer.parseInt(e.getValue());
				angle = Math.toRadians(v);
			}
			e = xmlVector.getChild("dist");
			if (e != null) {
				length = Double.parseDouble(e.getValue());
			}
			e = xmlVector.getChild("id");
			if (e != null) {
				name = e.getValue();
			}
		}

		return new Vector(angle, length, name);
	}

	/**
	 * Creates the XML string to send world data to the simulator server
	 * 
	 * @param rs
	 *            PositionsStorage that holds the current positions
	 * @param team
	 *            Team of my agent
	 * @return The XML string to send to the server
	 */
	public static String sendWorldDataApplication(PositionsStorage rs, IClient.Team team) {
		int i;
		int myid = 0;
		Element e, e2;

		Element root = new Element("WorldData");

		// Current time
		e = new Element("time");
		// Time, agent id, status and play mode are fixed values, not read from rs.
		e.setText("0.0");
		root.addContent(e);

		// Agent ID
		e = new Element("agent_id");
		e.setText(Integer.toString(myid));
		root.addContent(e);

		// Status
		e = new Element("status");
		e.setText("found");
		root.addContent(e);

		// Play mode
		e = new Element("playMode");
		e.setText("play on");
		root.addContent(e);

		// One opponent element is written per non-zero opponent in slots 0-4. It carries only a
		// status, no position.
		for (i = 0; i < 5; i++) {
			if (rs.opponent(i).isZero()) {
				continue;
			}

			e = new Element("opponent");
			e2 = new Element("status");
			e2.setText("found");
			e.addContent(e2);

			root.addContent(e);
		}

		for (i = 0; i < 5; i++) {
			// One teammate element is written per non-zero teammate, as for the opponents.
			if (rs.teammate(i).isZero()) {
				continue;
			}

			e = new Element("teammate");
			e2 = new Element("status");
			e2.setText("found");
			e.addContent(e2);

			root.addContent(e);
		}

		return getXMLString(root);
	}

	/**
	 * Creates an xml message to send a connection status to a client
	 * 
	 * @param accepted
	 *            boolean value true confirms the login
	 * @return String - the correct xml message
	 */
	public static String sendConnectionResponse(boolean accepted) {
		Element root = new Element("connect");
		if (accepted) {
			root.setText("true");
		}
		else {
			root.setText("false");
		}
		return getXMLString(root);
	}

	/**
	 * Checks the incoming xml message from the server to know if connection was
	 * successful. Receives the connection status response from the server
	 * 
	 * @param xml
	 *            The xml message received from the server
	 * @return true if the message is a connect message with the value true,
	 *         false otherwise
	 */
	public static boolean receiveConnectionResponse(String xml) {
		Element root = getXMLNode(xml);

		if (root != null && root.getName().equals("connect")) {
			// getValue joins all text content, so the text must be exactly "true", with no
			// surrounding whitespace.
			if (root.getValue().equals("true")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates the XML string to send left and right wheel velocity command to
	 * the simulator server
	 * 
	 * @param left
	 *            Left wheel velocity
	 * @param right
	 *            Right wheel velocity
	 * @return The XML string to send to the server
	 */
	public static String CommandWheelVelocities(int left, int right) {
		Element root = new Element("command");
		Element vel = new Element("wheel_velocities");

		// The right wheel is written before the left one.
		Element right2 = new Element("right");
		right2.setText(Integer.toString(right));
		vel.addContent(right2);

		Element left2 = new Element("left");
		left2.setText(Integer.toString(left));
		vel.addContent(left2);

		root.addContent(vel);

		return getXMLString(root);
	}

	/**
	 * Creates the XML string to send kick angle and force to the simulator
	 * server
	 * 
	 * @param a
	 *            Kick angle relative to ballPos
	 * @param f
	 *            Kick force
	 * @return The XML string to send to the server
	 */
	public static String CommandKick(double a, double f) {
		Element root = new Element("command");
		Element kick = new Element("kick");

		Element angle = new Element("angle");
		// a is given in radians and sent in degrees, for example PI/2 gives "90.0".
		angle.setText(Double.toString(Math.toDegrees(a)));
		kick.addContent(angle);

		Element force = new Element("force");
		force.setText(Double.toString(f));
		kick.addContent(force);

		root.addContent(kick);

		return getXMLString(root);
	}

	/**
	 * Converts the data of a JDOM root element into a XML string
	 * 
	 * @param root
	 *            Root element of the XML data
	 * @return XML string of the element data ready to be sent over the socket
	 */
	private static String getXMLString(Element root) {
		// making a Document object from element objects
		Document doc = new Document(root);

		try {
			StringWriter writer = new StringWriter();
			XMLOutputter x;

			x = new XMLOutputter(Format.getPrettyFormat());
			x.output(doc, writer);

			String out = writer.toString();
			// The output keeps only LF line endings, drops the XML declaration and has no trailing
			// newline, so each message is the bare element.
			out = out.replace("\r", "");
			out = out.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n", "");

			// remove trailing newlines
			while (out.charAt(out.length() - 1) == '\n') {
				out = out.substring(0, out.length() - 1);
			}

			return out;
		} catch (IOException ex) {
			System.err.println("[XMLProtocol] getXMLString: Error writing XML:");
			ex.printStackTrace();

			// On a write error the caller receives an empty string.
			return "";
		}
	}

	/**
	 * Converts a string to an XML JDOM element
	 * 
	 * @param xml
	 *            XML string
	 * @return Extracted XML JDOM element. Root element if a multiple root
	 *         element string is given
	 */
	private static Element getXMLNode(String xml) {
		String in = xml;

		// simply set str to be everything before the first known
		// place where a zero should be.
		int end = in.indexOf(0);
		// Everything from the first NUL character onward is dropped. A NUL at index 0 is not cut,
		// because end must be greater than 0.
		if (end > 0) {
			in = in.substring(0, end);
		}

		// Trim trailing |
		if (in.charAt(in.length() - 1) == '|') {
			in = xml.substring(0, in.length() - 1);
		}

		// Convert string to element
		SAXBuilder builder = new SAXBuilder();
		// do not resolve external entities of received messages
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// With external entities off, entity references in received text are not fetched.
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		StringReader reader = new StringReader(in);
		try {
			Document doc = builder.build(reader);
			return doc.getRootElement();
		} catch (JDOMException e) {
			System.err.println("[XMLProtocol] getXMLNode: XML string not valid:");
			System.err.println(e.getMessage());
		} catch (IOException e) {
			System.err.println("[XMLProtocol] getXMLNode: Error reading string:");
			e.printStackTrace();
		}

		// Callers get null whenever the string does not parse, and answer false.
		return null;
	}

}
