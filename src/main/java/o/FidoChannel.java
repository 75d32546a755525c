package o;

import com.yubico.yubikit.core.Transport;

import java.io.IOException;

/**
 * A channel that can exchange bytes with a device.
 */
public interface FidoChannel extends BaseTransport {
  /**
   * Returns the transport type of this channel.
   * @return the transport type
   */
  Transport getTransport();

  /**
   * Indicates if the channel is active.
   * @return true if the channel is active
   */
  boolean isActive();

  /**
   * Sends the specified outgoing data to the device, and returns the response.
   * @param outgoing The data to send.
   * @return The response data.
   * @throws IOException If the I/O operation fails
   */
  byte[] transceive(byte[] outgoing) throws IOException;
}
