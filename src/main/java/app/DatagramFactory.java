/*
 * Creates UDP sockets and packets, with or without a target address and port, through one
 * interface.
 */
package app;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public interface DatagramFactory {

	public DatagramSocket openSocket() throws SocketException;
	
	public DatagramPacket createPacket(byte[] buffer);

	public DatagramPacket createPacket(byte[] buffer, InetAddress address, int port);
	
}
