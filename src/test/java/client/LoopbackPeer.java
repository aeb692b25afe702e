package client;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: a match server's port on loopback that answers whoever sent to it last.
 */
public class LoopbackPeer implements AutoCloseable {

	private final DatagramSocket mSocket;
	private SocketAddress mClient;

	public LoopbackPeer(int port) throws IOException {
		mSocket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
		mSocket.setSoTimeout(5000);
	}

	/** @return the next datagram's text; throws when none comes within five seconds */
	public String receive() throws IOException {
		DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
		mSocket.receive(packet);
		mClient = packet.getSocketAddress();
		return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
	}

	public void reply(String message) throws IOException {
		byte[] data = message.getBytes(StandardCharsets.UTF_8);
		mSocket.send(new DatagramPacket(data, data.length, mClient));
	}

	@Override
	public void close() {
		mSocket.close();
	}
}
