/*
 * Mutable holder of result attributes, filled in through setters; only label and enabled can be
 * read back. Order, start, end and level begin at -1. The other fields take Java defaults: null, 0
 * or false.
 */
package o;

public final class ResultInfo {
   private String name;
   private int type;
   private String title;
   private String url;
   private boolean enabled;
   private int[] ids;
   private String label;
   /**
    * These four fields start at -1 rather than 0 and keep it until their setters are called.
    */
   private int order = -1;
   private long start = -1L;
   private long end = -1L;
   private int level = -1;

   public void setType(int type) {
      this.type = type;
   }

   public String getLabel() {
      return this.label;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   /**
    * Stores the caller's array itself, not a copy, so later changes the caller makes to it show up
    * here.
    */
   @Deprecated
   public void setIds(int[] ids) {
      this.ids = ids;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setOrder(int order) {
      this.order = order;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setStart(long start) {
      this.start = start;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setEnd(long end) {
      this.end = end;
   }
}
