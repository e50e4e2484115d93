/*
 * Holds one immutable messaging record (identifiers, text, timing, routing and event kind) built
 * through a mutable Builder. The Builder starts every string at empty, every number at zero and
 * every enum at its constant numbered 0. build copies the Builder's current fields into a new
 * MessagingEvent through the package-private constructor. A builder can be changed after build and
 * built again without affecting events already built. The three nested enums each carry a fixed
 * integer returned by getNumber.
 */
package app;

public final class MessagingEvent {

  /**
   * Numbers are stored explicitly rather than taken from ordinal(), so reordering the constants
   * would not change getNumber.
   */
  public enum Platform implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    private final int number_;

    Platform(int number) {
      number_ = number;
    }

    @Override
    public int getNumber() {
      return number_;
    }
  }

  public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    private final int number_;

    MessageType(int number) {
      number_ = number;
    }

    @Override
    public int getNumber() {
      return number_;
    }
  }

  public enum MessageEvent implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    private final int number_;

    MessageEvent(int number) {
      number_ = number;
    }

    @Override
    public int getNumber() {
      return number_;
    }
  }

  /**
   * Setters accept null, so any String or enum field can end up null despite the builder defaults.
   */
  private final long timestamp;
  private final String messageId;
  private final String title;
  private final MessageType messageType;
  private final Platform platform;
  private final String body;
  private final String topic;
  private final int priority;
  private final int ttlSeconds;
  private final String collapseKey;
  private final long sentTime;
  private final MessageEvent event;
  private final String sender;
  private final long expiry;
  private final String data;

  /**
   * Built from an untouched Builder, so every field holds the defaults set in Builder().
   */
  private static final MessagingEvent defaultInstance =
      new Builder().build();

  /**
   * Package-private, as is the Builder constructor, so code outside the package gets instances
   * through newBuilder().build(); arguments are stored as given, without checks.
   */
  MessagingEvent(
      long timestamp,
      String messageId,
      String title,
      MessageType messageType,
      Platform platform,
      String body,
      String topic,
      int priority,
      int ttlSeconds,
      String collapseKey,
      long sentTime,
      MessageEvent event,
      String sender,
      long expiry,
      String data) {
    this.timestamp = timestamp;
    this.messageId = messageId;
    this.title = title;
    this.messageType = messageType;
    this.platform = platform;
    this.body = body;
    this.topic = topic;
    this.priority = priority;
    this.ttlSeconds = ttlSeconds;
    this.collapseKey = collapseKey;
    this.sentTime = sentTime;
    this.event = event;
    this.sender = sender;
    this.expiry = expiry;
    this.data = data;
  }

  /**
   * Each call returns a fresh Builder with default values, so separate builders never share state.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getMessageId() {
    return messageId;
  }

  public String getTitle() {
    return title;
  }

  public MessageType getMessageType() {
    return messageType;
  }

  public Platform getPlatform() {
    return platform;
  }

  public String getBody() {
    return body;
  }

  public String getTopic() {
    return topic;
  }

  public int getPriority() {
    return priority;
  }

  public int getTtlSeconds() {
    return ttlSeconds;
  }

  public String getCollapseKey() {
    return collapseKey;
  }

  public long getSentTime() {
    return sentTime;
  }

  public MessageEvent getEvent() {
    return event;
  }

  public String getSender() {
    return sender;
  }

  public long getExpiry() {
    return expiry;
  }

  public String getData() {
    return data;
  }

  /**
   * Mutable and not synchronized; each setter returns this so calls chain, e.g.
   * newBuilder().setTitle("t").setPriority(2).build() yields an event with title "t", priority 2
   * and every other field at its default.
   */
  public static final class Builder {

    private long timestamp;
    private String messageId;
    private String title;
    private MessageType messageType;
    private Platform platform;
    private String body;
    private String topic;
    private int priority;
    private int ttlSeconds;
    private String collapseKey;
    private long sentTime;
    private MessageEvent event;
    private String sender;
    private long expiry;
    private String data;

    /**
     * Each enum default is the constant numbered 0, so an unset enum reads as number 0.
     */
    Builder() {
      timestamp = 0L;
      messageId = "";
      title = "";
      messageType = MessageType.UNKNOWN;
      platform = Platform.UNKNOWN_OS;
      body = "";
      topic = "";
      priority = 0;
      ttlSeconds = 0;
      collapseKey = "";
      sentTime = 0L;
      event = MessageEvent.UNKNOWN_EVENT;
      sender = "";
      expiry = 0L;
      data = "";
    }

    /**
     * No field is required; building with nothing set gives the same values as defaultInstance.
     */
    public MessagingEvent build() {
      return new MessagingEvent(
          timestamp,
          messageId,
          title,
          messageType,
          platform,
          body,
          topic,
          priority,
          ttlSeconds,
          collapseKey,
          sentTime,
          event,
          sender,
          expiry,
          data);
    }

    /**
     * Setters store values without validation, so negative times, TTLs or priorities are kept as
     * given.
     */
    public Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder setMessageId(String messageId) {
      this.messageId = messageId;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setMessageType(MessageType messageType) {
      this.messageType = messageType;
      return this;
    }

    public Builder setPlatform(Platform platform) {
      this.platform = platform;
      return this;
    }

    public Builder setBody(String body) {
      this.body = body;
      return this;
    }

    public Builder setTopic(String topic) {
      this.topic = topic;
      return this;
    }

    public Builder setTtlSeconds(int ttlSeconds) {
      this.ttlSeconds = ttlSeconds;
      return this;
    }

    public Builder setCollapseKey(String collapseKey) {
      this.collapseKey = collapseKey;
      return this;
    }

    public Builder setEvent(MessageEvent event) {
      this.event = event;
      return this;
    }

    public Builder setSender(String sender) {
      this.sender = sender;
      return this;
    }

    public Builder setData(String data) {
      this.data = data;
      return this;
    }

    public Builder setPriority(int priority) {
      this.priority = priority;
      return this;
    }

    public Builder setSentTime(long sentTime) {
      this.sentTime = sentTime;
      return this;
    }

    public Builder setExpiry(long expiry) {
      this.expiry = expiry;
      return this;
    }
  }
}
