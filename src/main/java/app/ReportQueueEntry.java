/*
 * Mutable holder for report fields filled through setters. Only the context has a getter; the
 * other fields are package-visible for direct reads.
 */
package app;

/** Implementation of a {@link ReportQueue}. */
public class ReportQueueEntry implements ReportQueue {
  /**
   * setArgs stores the caller's array reference, so later changes to that array show here.
   */
  Object[] args;
  Throwable cause;
  String label;
  ReportSink sink;
  ReportContext context;
  ReportMetadata metadata;
  String name;
  long timeout;
  String tag;

  public ReportQueueEntry() {}

  public void setMetadata(ReportMetadata metadata) {
    this.metadata = metadata;
  }

  public void setSink(ReportSink sink) {
    this.sink = sink;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ReportContext getContext() {
    return context;
  }

  public void setContext(ReportContext context) {
    this.context = context;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setArgs(Object[] args) {
    this.args = args;
  }

  public void setTimeout(long timeout) {
    this.timeout = timeout;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setCause(Throwable cause) {
    this.cause = cause;
  }
}
