package o;

public interface OptionalApiSink {
   /**
    * Has a single abstract method, so a lambda can implement it.
    */
   void accept(Api$ApiOptions$Optional options);
}
