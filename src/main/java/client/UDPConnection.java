package client;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * UDP link to the match server: each message is one datagram to the server's address and port,
 * and replies arrive on the same local socket.
 */
public class UDPConnection {

	/**
	 * Longest wait in receive, in ms.
	 */
	private static final int RECEIVE_TIMEOUT = 1000;

	private DatagramSocket mSocket;
	private InetAddress mAddress;
	private int mPort;
	private byte[] mBuffer = new byte[65536];

	public UDPConnection(String address, int port) {
		mPort = port;
		try {
			mAddress = InetAddress.getByName(address);
			mSocket = new DatagramSocket();
			mSocket.setSoTimeout(RECEIVE_TIMEOUT);
		} catch (IOException e) {
			System.err.println("[UDPConnection] Cannot open connection to " + address + ":" + port + ": " + e.getMessage());
		}
	}

	public void send(String message) {
		if (mSocket == null) {
			return;
		}
		byte[] data = message.getBytes(StandardCharsets.UTF_8);
		try {
			mSocket.send(new DatagramPacket(data, data.length, mAddress, mPort));
		} catch (IOException e) {
			System.err.println("[UDPConnection] send: " + e.getMessage());
		}
	}

	/**
	 * @return the text of the next datagram, or "" when none came in time
	 */
	public String receive() {
		if (mSocket == null) {
			return "";
		}
		DatagramPacket packet = new DatagramPacket(mBuffer, mBuffer.length);
		try {
			mSocket.receive(packet);
			return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
		} catch (SocketTimeoutException e) {
			return "";
		} catch (IOException e) {
			// e.g. the server's port is closed, or the socket was closed
			return "";
		}
	}

	public void close() {
		if (mSocket != null) {
			mSocket.close();
		}
	}
}
