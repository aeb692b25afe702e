/*
 * Sends one datagram through UDPConnection to a plain socket on loopback, answers it, and checks
 * both the reply and the empty result of a receive that times out.
 */
package client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class UDPConnectionTest {

	@Test
	void sendsAndReceivesOneDatagramOverLoopback() throws Exception {
		// Port 0 lets the system choose a free port, which is read back through getLocalPort.
		try (DatagramSocket server = new DatagramSocket(0)) {
			server.setSoTimeout(2000);
			UDPConnection connection = new UDPConnection("127.0.0.1", server.getLocalPort());

			connection.send("<connect>true</connect>");
			DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
			server.receive(packet);
			assertEquals("<connect>true</connect>", new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));

			byte[] reply = "myid 5".getBytes(StandardCharsets.UTF_8);
			// Answering the packet's source address reaches the connection's own socket.
			server.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
			assertEquals("myid 5", connection.receive());

			// nothing more was sent, so the next receive gives up with ""
			assertEquals("", connection.receive());
			connection.close();
		}
	}
}
