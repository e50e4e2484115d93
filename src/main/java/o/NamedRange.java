/*
 * Holds a name with a start and an end index, exposed both as public final fields and through
 * getters. Equality and hashing use only the name, so two ranges with the same name but different
 * indices count as equal and collapse to one entry in a hash set.
 */
package o;

public class NamedRange {
   public final String name;
   public final int startIndex;
   public final int endIndex;

   public NamedRange(String name, int startIndex, int endIndex) {
      this.name = name;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   public String getName() {
      return this.name;
   }

   public int getStartIndex() {
      return this.startIndex;
   }

   public int getEndIndex() {
      return this.endIndex;
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = true;
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         NamedRange other = (NamedRange)obj;
         if(!this.name.equals(other.name)) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return java.util.Objects.hashCode(this.name);
   }
}
