/*
 * STAND-IN for the match server. The real server cannot be had here; this is a plain stand-in
 * that lets the team's clients play: it keeps a small field of its own (the ball, five yellow and
 * five blue robots), sends each connected client its world as seen from its robot about every
 * 66 ms, and applies the wheel and kick commands it receives. It is no rebuild of the real server.
 *
 * Start it from the project root:  java stubs/MatchServer.java
 *
 * XML protocol (client2010): UDP 3311 yellow, 3310 blue.
 * Line protocol (client2007): UDP 3100 yellow, 3200 blue; "hello" takes the team's free robot
 * nearest the ball (the protocol names no robot).
 *
 * The field is 1420 x 960 units with yellow's goal on the left; x grows toward blue's goal and y
 * toward the "top" flags. Angles sent to a client are clockwise from its robot's heading.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

public class MatchServer {

	static final double HALF_LENGTH = 710, HALF_WIDTH = 480, GOAL_HALF_WIDTH = 115;
	static final double MARGIN = 60; // robots may leave the lines by this much
	static final double AXLE = 30; // distance between the wheels
	static final double REACH = 80; // a kick moves the ball only this close to the robot
	static final double KICK_SPEED = 600; // ball speed of a kick with force 1, units per second
	static final double BALL_FRICTION = 0.95; // ball speed kept per step
	static final int STEP_MS = 66;
	static final long SILENCE_MS = 5000; // a client silent this long has gone
	static final List<String> SPEED_CODES = List.of("BN", "BF", "BM", "BS", "ST", "FS", "FM", "FF", "FN");
	static final int[] SPEEDS = { -120, -100, -70, -40, 0, 40, 70, 100, 120 };

	static final String[] FLAG_IDS = { "top_left_corner", "bottom_left_corner", "top_right_corner",
			"bottom_right_corner", "top_left_pole", "bottom_left_pole", "top_right_pole", "bottom_right_pole" };
	static final double[][] FLAGS = { { -HALF_LENGTH, HALF_WIDTH }, { -HALF_LENGTH, -HALF_WIDTH },
			{ HALF_LENGTH, HALF_WIDTH }, { HALF_LENGTH, -HALF_WIDTH }, { -HALF_LENGTH, GOAL_HALF_WIDTH },
			{ -HALF_LENGTH, -GOAL_HALF_WIDTH }, { HALF_LENGTH, GOAL_HALF_WIDTH }, { HALF_LENGTH, -GOAL_HALF_WIDTH } };

	/** Robots 0-4 are blue, 5-9 yellow, as the team's vt ids number them. */
	static class Robot {
		double x, y, heading, left, right;

		Robot(double x, double y, double heading) {
			this.x = x;
			this.y = y;
			this.heading = heading;
		}
	}

	static boolean yellow(int robot) {
		return robot >= 5;
	}

	/** A client that drives one robot. */
	static class Client {
		DatagramSocket socket;
		SocketAddress address;
		boolean xml, playing;
		long heard = System.currentTimeMillis();

		Client(DatagramSocket socket, SocketAddress address, boolean xml) {
			this.socket = socket;
			this.address = address;
			this.xml = xml;
		}

		boolean gone() {
			return System.currentTimeMillis() - heard > SILENCE_MS;
		}
	}

	final Robot[] robots = new Robot[10];
	final Client[] clients = new Client[10];
	double ballX, ballY, ballVX, ballVY;
	int yellowGoals, blueGoals;
	final long start = System.nanoTime();

	MatchServer() {
		double[][] places = { { 650, 0 }, { 450, 200 }, { 450, -200 }, { 200, 150 }, { 200, -150 } };
		for (int k = 0; k < 5; k++) {
			robots[k] = new Robot(places[k][0], places[k][1], Math.PI);
			robots[k + 5] = new Robot(-places[k][0], -places[k][1], 0);
		}
	}

	public static void main(String[] args) throws Exception {
		MatchServer server = new MatchServer();
		server.listen(3311, true, true);
		server.listen(3310, false, true);
		server.listen(3100, true, false);
		server.listen(3200, false, false);
		System.out.println("[MatchServer] stand-in match server: XML on 3311 (yellow), 3310 (blue); lines on 3100 (yellow), 3200 (blue)");
		while (true) {
			Thread.sleep(STEP_MS);
			server.step(STEP_MS / 1000.0);
		}
	}

	void listen(int port, boolean yellow, boolean xml) throws IOException {
		DatagramSocket socket = new DatagramSocket(port);
		Thread thread = new Thread(() -> {
			byte[] buffer = new byte[65536];
			while (true) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				try {
					socket.receive(packet);
				} catch (IOException e) {
					return;
				}
				String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
				synchronized (this) {
					try {
						if (xml) {
							receive(socket, packet.getSocketAddress(), yellow, message);
						} else {
							receiveLine(socket, packet.getSocketAddress(), yellow, message.trim());
						}
					} catch (RuntimeException e) {
						System.out.println("[MatchServer] cannot read " + message + ": " + e);
					}
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	void receive(DatagramSocket socket, SocketAddress from, boolean yellow, String message) {
		if (message.startsWith("<connect>") && message.contains("<type>Client</type>")) {
			// connect request: the robot is the one its vt_id names, on this port's team
			int robot = Integer.parseInt(tag(message, "vt_id").trim()) % 5 + (yellow ? 5 : 0);
			Client client = new Client(socket, from, true);
			clients[robot] = client;
			System.out.println("[MatchServer] connect request from " + from + " (" + tag(message, "nickname").trim()
					+ ") for robot " + robot + (yellow ? " (yellow)" : " (blue)"));
			send(client, "<connect>true</connect>");
			send(client, "<connect>\n  <type>Client</type>\n</connect>");
			return;
		}
		int robot = clientAt(from);
		if (robot < 0) {
			return;
		}
		Client client = clients[robot];
		client.heard = System.currentTimeMillis();
		if (message.startsWith("<connect>")) {
			client.playing = message.contains("true");
			System.out.println("[MatchServer] robot " + robot + (client.playing ? " connected" : " refused the connection"));
		} else if (message.contains("<wheel_velocities>")) {
			wheels(robot, "wheel_velocities", Double.parseDouble(tag(message, "left").trim()),
					Double.parseDouble(tag(message, "right").trim()));
		} else if (message.contains("<kick>")) {
			kick(robot, Math.toRadians(Double.parseDouble(tag(message, "angle").trim())),
					Double.parseDouble(tag(message, "force").trim()));
		}
	}

	/** Line protocol: "hello", two-letter speed codes such as "FFBS", "l,r" and "KICK angle strength". */
	void receiveLine(DatagramSocket socket, SocketAddress from, boolean yellow, String message) {
		int robot = clientAt(from);
		if (message.equals("hello")) {
			for (int free = yellow ? 5 : 0; free < (yellow ? 10 : 5); free++) {
				if ((clients[free] == null || clients[free].gone())
						&& (robot < 0 || ballDistance(robots[free]) < ballDistance(robots[robot]))) {
					robot = free;
				}
			}
			if (robot < 0) {
				System.out.println("[MatchServer] hello from " + from + ": no free " + (yellow ? "yellow" : "blue") + " robot");
				return;
			}
			clients[robot] = new Client(socket, from, false);
			clients[robot].playing = true;
			System.out.println("[MatchServer] hello from " + from + ": robot " + robot + (yellow ? " (yellow)" : " (blue)"));
			return;
		}
		if (robot < 0) {
			return;
		}
		clients[robot].heard = System.currentTimeMillis();
		String[] parts = message.split(" ");
		if (parts[0].equals("KICK")) {
			kick(robot, Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
		} else if (message.contains(",")) {
			parts = message.split(",");
			wheels(robot, message, Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
		} else {
			wheels(robot, message, speed(message.substring(0, 2)), speed(message.substring(2, 4)));
		}
	}

	double ballDistance(Robot r) {
		return Math.hypot(ballX - r.x, ballY - r.y);
	}

	/** a two-letter speed code; an unknown one stops the wheel */
	static int speed(String code) {
		int i = SPEED_CODES.indexOf(code);
		return i < 0 ? 0 : SPEEDS[i];
	}

	int clientAt(SocketAddress from) {
		for (int i = 0; i < clients.length; i++) {
			if (clients[i] != null && clients[i].address.equals(from)) {
				return i;
			}
		}
		return -1;
	}

	void wheels(int robot, String command, double left, double right) {
		Robot r = robots[robot];
		r.left = left;
		r.right = right;
		System.out.println(String.format(Locale.ROOT, "[MatchServer] robot %d at (%.0f, %.0f) heading %.0f deg, ball at (%.0f, %.0f): %s: wheels left %.0f right %.0f",
				robot, r.x, r.y, Math.toDegrees(r.heading), ballX, ballY, command, left, right));
	}

	/** angle: clockwise from the robot's heading, in radians */
	void kick(int robot, double angle, double force) {
		Robot r = robots[robot];
		double distance = ballDistance(r);
		if (distance > REACH) {
			System.out.println("[MatchServer] robot " + robot + " kick missed: ball " + Math.round(distance) + " away");
			return;
		}
		double direction = r.heading - angle;
		ballVX = KICK_SPEED * force * Math.cos(direction);
		ballVY = KICK_SPEED * force * Math.sin(direction);
		System.out.println("[MatchServer] robot " + robot + " kicks: angle " + Math.round(Math.toDegrees(angle))
				+ " deg, force " + force);
	}

	synchronized void step(double dt) {
		for (Robot r : robots) {
			// differential drive: the right wheel faster turns the robot to the left
			double v = (r.left + r.right) / 2;
			r.heading = normalize(r.heading + (r.right - r.left) / AXLE * dt);
			r.x = clamp(r.x + v * Math.cos(r.heading) * dt, HALF_LENGTH + MARGIN);
			r.y = clamp(r.y + v * Math.sin(r.heading) * dt, HALF_WIDTH + MARGIN);
		}
		ballX += ballVX * dt;
		ballY += ballVY * dt;
		ballVX *= BALL_FRICTION;
		ballVY *= BALL_FRICTION;
		if (Math.abs(ballX) > HALF_LENGTH && Math.abs(ballY) < GOAL_HALF_WIDTH) {
			if (ballX < 0) {
				blueGoals++;
			} else {
				yellowGoals++;
			}
			System.out.println("[MatchServer] GOAL for " + (ballX < 0 ? "blue" : "yellow") + ", score yellow "
					+ yellowGoals + " : blue " + blueGoals);
			ballX = ballY = ballVX = ballVY = 0;
		}
		if (Math.abs(ballX) > HALF_LENGTH) {
			ballVX = -ballVX;
			ballX = clamp(ballX, HALF_LENGTH);
		}
		if (Math.abs(ballY) > HALF_WIDTH) {
			ballVY = -ballVY;
			ballY = clamp(ballY, HALF_WIDTH);
		}
		for (int i = 0; i < clients.length; i++) {
			if (clients[i] != null && clients[i].playing && !clients[i].gone()) {
				send(clients[i], clients[i].xml ? worldData(i) : worldLines(i));
			}
		}
	}

	String worldData(int robot) {
		Robot me = robots[robot];
		boolean yellow = yellow(robot);
		StringBuilder s = new StringBuilder("<WorldData>\n");
		s.append(String.format(Locale.ROOT, "  <time>%.3f</time>\n", (System.nanoTime() - start) / 1e9));
		// agent 0: the client's own teammate slot, with its teammates in slots 1-4
		s.append("  <agent_id>0</agent_id>\n  <status>found</status>\n  <playMode>play on</playMode>\n");
		s.append("  <score>\n    <yellow>" + yellowGoals + "</yellow>\n    <blue>" + blueGoals + "</blue>\n  </score>\n");
		s.append("  <ball>\n" + polar(me, ballX, ballY) + "  </ball>\n");
		for (int i = 0; i < 10; i++) {
			if (yellow(i) != yellow) {
				s.append("  <opponent>\n    <status>found</status>\n" + polar(me, robots[i].x, robots[i].y) + "  </opponent>\n");
			}
		}
		for (int i = 0; i < 10; i++) {
			if (yellow(i) == yellow && i != robot) {
				s.append("  <teammate>\n    <status>found</status>\n" + polar(me, robots[i].x, robots[i].y) + "  </teammate>\n");
			}
		}
		for (int f = 0; f < FLAGS.length; f++) {
			s.append("  <flag>\n    <id>" + FLAG_IDS[f] + "</id>\n" + polar(me, FLAGS[f][0], FLAGS[f][1]) + "  </flag>\n");
		}
		return s.append("</WorldData>").toString();
	}

	/** The line protocol's world: this robot is teammate 0, the other four are 1-4; lengths first. */
	String worldLines(int robot) {
		Robot me = robots[robot];
		boolean yellow = yellow(robot);
		StringBuilder s = new StringBuilder("myid 0\n");
		s.append(String.format(Locale.ROOT, "time %.3f\ngame on\n", (System.nanoTime() - start) / 1e9));
		s.append("goals " + (yellow ? yellowGoals + " " + blueGoals : blueGoals + " " + yellowGoals) + "\n");
		s.append("ball " + line(me, ballX, ballY) + "\n");
		int op = 0, tm = 1;
		for (int i = 0; i < 10; i++) {
			if (yellow(i) != yellow) {
				s.append("op " + op++ + " " + line(me, robots[i].x, robots[i].y) + "\n");
			} else if (i != robot) {
				s.append("tm " + tm++ + " " + line(me, robots[i].x, robots[i].y) + "\n");
			}
		}
		// flag 1 of each pair lies to the team's left as it plays toward the other goal
		int[] f = yellow ? new int[] { 4, 5, 6, 7, 0, 1, 2, 3 } : new int[] { 7, 6, 5, 4, 3, 2, 1, 0 };
		String[] names = { "mygoal", "opgoal", "mycorners", "opcorners" };
		for (int n = 0; n < 4; n++) {
			s.append(names[n] + " " + line(me, FLAGS[f[2 * n]][0], FLAGS[f[2 * n]][1]) + " "
					+ line(me, FLAGS[f[2 * n + 1]][0], FLAGS[f[2 * n + 1]][1]) + "\n");
		}
		return s.toString();
	}

	/** distance, then the angle in radians clockwise from the robot's heading */
	static String line(Robot me, double x, double y) {
		return String.format(Locale.ROOT, "%.1f %.4f", Math.hypot(x - me.x, y - me.y), angle(me, x, y));
	}

	/** angle in whole degrees, clockwise from the robot's heading, and distance */
	static String polar(Robot me, double x, double y) {
		return String.format(Locale.ROOT, "    <angle>%d</angle>\n    <dist>%.1f</dist>\n",
				Math.round(Math.toDegrees(angle(me, x, y))), Math.hypot(x - me.x, y - me.y));
	}

	static double angle(Robot me, double x, double y) {
		return normalize(me.heading - Math.atan2(y - me.y, x - me.x));
	}

	static double normalize(double a) {
		return Math.atan2(Math.sin(a), Math.cos(a));
	}

	static double clamp(double v, double limit) {
		return Math.max(-limit, Math.min(limit, v));
	}

	static String tag(String xml, String name) {
		int from = xml.indexOf("<" + name + ">");
		int to = xml.indexOf("</" + name + ">");
		return from < 0 || to < 0 ? "" : xml.substring(from + name.length() + 2, to);
	}

	void send(Client client, String message) {
		byte[] data = message.getBytes(StandardCharsets.UTF_8);
		try {
			client.socket.send(new DatagramPacket(data, data.length, client.address));
		} catch (IOException e) {
			System.out.println("[MatchServer] send failed: " + e.getMessage());
		}
	}
}
