/*
 * Builds a new TransportService on every request by taking one value from each of five providers
 * and passing them to the constructor; nothing is cached here.
 */
package o;

public final class TransportServiceFactory implements Factory {
  /**
   * The first of two Encoder providers; its encoder's name becomes the request's encoding name,
   * and the second supplies the payload encoding name.
   */
  private final Provider<Encoder> encoder;

  private final Provider<Encoder> payloadEncoder;

  private final Provider<Transport> transport;

  private final Provider<EncodingSpec> encodingSpec;

  private final Provider<Initializer> initializer;

  public TransportServiceFactory(Provider<Encoder> encoder,
                                 Provider<Encoder> payloadEncoder,
                                 Provider<Transport> transport,
                                 Provider<EncodingSpec> encodingSpec,
                                 Provider<Initializer> initializer) {
    this.encoder = encoder;
    this.payloadEncoder = payloadEncoder;
    this.transport = transport;
    this.encodingSpec = encodingSpec;
    this.initializer = initializer;
  }

  @Override
  public Object get() {
    // Returns the same result as provide, typed as Object for the Factory interface.
    return provide();
  }

  public TransportService provide() {
    // Calls get on every provider each time, so each service receives whatever those providers
    // hand out, and its constructor runs the initializer again.
    return newInstance(encoder.get(), payloadEncoder.get(), transport.get(), encodingSpec.get(), initializer.get());
  }

  public static TransportServiceFactory create(Provider<Encoder> encoder,
                                               Provider<Encoder> payloadEncoder,
                                               Provider<Transport> transport,
                                               Provider<EncodingSpec> encodingSpec,
                                               Provider<Initializer> initializer) {
    return new TransportServiceFactory(encoder, payloadEncoder, transport, encodingSpec, initializer);
  }

  /**
   * Static path that bypasses the providers; provide uses it.
   */
  public static TransportService newInstance(Encoder encoder,
                                             Encoder payloadEncoder, Transport transport,
                                             EncodingSpec encodingSpec,
                                             Initializer initializer) {
    return new TransportService(encoder, payloadEncoder, transport, encodingSpec, initializer);
  }
}
