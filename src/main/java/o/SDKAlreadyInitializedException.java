package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SDKAlreadyInitializedException {

   /**
    * Indicates if any of the given {@code values} is contained in the given {@code strings}.<br>
    *
    * @param values collection of {@link String} to look up within {@code strings}. might be {@code null}
    * @param strings strings to check whether or not they contain one of {@code values}
    * @return whether or not {@code strings} contains one of {@code values}; {@code null} in case {@code values} is null or empty
    */
   public static Boolean anyIn(Collection<String> values, final List<String> strings) {
      // Gives null, not FALSE, when values is null or empty, so unboxing the result can throw. A
      // null or empty strings makes every step false. Once true, the remaining values are still
      // visited.
      return (Boolean)fold(values, new ChallengeHTMLView<String, Boolean>() {
         @Override
         public Boolean accumulate(Boolean isContains, String value) {
            return (isContains || ((!isNullOrEmpty(strings)) && strings.contains(value)));
         }
      }, Boolean.FALSE);
   }


   /**
    * Iterates through the input iterable to find and returns the last element of the given {@code iterable}.<br><br>
    * 
    * @param iterable iterable of any type to retrieve the last element from.
    * @return the last element of the given iterable. by default returns {@code null}
    */
   public static <S> S lastOf(Collection<S> iterable) {
      S lastValue = null;

      // For a non-List collection, "last" is whatever the iteration order ends on. A null last
      // element is indistinguishable from an empty collection.
      if (false == isNullOrEmpty(iterable)) {
         for (S value : iterable) {
            lastValue = value;
         }
      }
      return lastValue;
   }


   /**
    * Retrieves the last element of the given {@code values} unless there are no values or the retrieved value is null in such case returns the given {@code ifEmpty}
    * element.<br><br>
    * 
    * @param values list of elements to retrieve the last entry from.
    * @param ifEmpty value returned in case {@code values} is null or empty or its last entry is null.
    * @return the last entry of {@code values} or the given {@code ifEmpty} element.
    */
   public static <S> S lastOrDefault(List<S> values, S ifEmpty) {
      // Only the final entry is consulted. If it is null, ifEmpty is returned even when earlier
      // entries are non-null.
      return ((true == isNullOrEmpty(values)) || (null == values.get((values.size() - 1)))) ? ifEmpty : values.get(values.size() - 1);
   }


   /**
    * Retrieves the value of the entry mapped by the given key or otherwise, returns the given default value.<br>
    * <br>
    * 
    * @param pointerData map to retrieve the value from.
    * @param keyPath the key to retrieve the value(object) from the given {@code pointerData}. Might be a null value.
    * @param defaultString the default value. applied in case the given {@code keyPath} is null, the map is null or empty, or the mapped entity is null.
    * @return the value mapped by the given {@code keyPath} or the given {@code defaultString}.
    */
   public static <T> T getStringOrDefault(Map<String, Object> pointerData, String keyPath, T defaultString) {
      if ((keyPath != null) && false == isNullOrEmpty(pointerData)) {
         Object rawValue = pointerData.get(keyPath);
         if (null != rawValue) {
            // This cast is unchecked because of erasure. A value of the wrong type fails only
            // where the caller uses it as T.
            defaultString = (T)rawValue;
         }
      }
      return defaultString;
   }



   /**
    * Verifies the given {@code sourceList} and {@code comparedToList} collections are equal using {@link Collection#equals(Object)}.<br>
    * Two null or two empty collections are considered equal.<br>
    * <br>
    *
    * @param sourceList original collection to verify if it is equal to {@code comparedToList}.
    * @param comparedToList collection to compare to the original given {@code sourceList}.
    * @return whether or not {@code sourceList} and {@code comparedToList} are equal.
    */
   public static <D> boolean elementsEqual(Collection<D> sourceList, Collection<D> comparedToList) {
      boolean isMatchingElements = false;

      if ((null == sourceList) && (null == comparedToList)) {
         isMatchingElements = true;
      }
      else if ((null != sourceList) && (null != comparedToList)) {
         // Two empty collections count as equal even if one is a List and the other a Set.
         // Non-empty ones go through Collection.equals, where a List never equals a Set.
         if (false == (sourceList.isEmpty() && comparedToList.isEmpty())) {
            if (sourceList.size() == comparedToList.size()) {
               isMatchingElements = sourceList.equals(comparedToList);
            }
         }
         else {
            isMatchingElements = true;
         }
      }
      return isMatchingElements;
   }


   /**
    * Method implementation is some kind of reduce algorithm.<br>
    * Reduces the provides collection to a single value using the implementation provided by the given parameter {@code closable} and an accumulator {@code startWithValue}
    * which will represent the accumulated value, accumulated using the given {@code closable}.<br><br>
    * <b>Example:</b><br>
    *      sum all the elements of a list<br>
    * <pre>
    *      List list = ...
    *      int sumOfLists = (int) fold(list, new ChallengeHTMLView&lt;Integer, Integer&gt;() {
    *         public Integer accumulate(Integer total, Integer value) {
    *            return total + value;
    *         }
    *      }, 0);
    * </pre>
    * <br>
    * 
    * @param source collection of elements of type {@code S} to be processed.
    * @param closable represents the operation repeatedly invoked for the provided {@code closable} using the result of the former operation as the first parameter within the
    *           latter operation.
    * @param startWithValue the start value to begin the operation with.
    * @return a single object which is the aggregated result, or {@code null} in case {@code source} is null or empty or {@code closable} is null.
    */
   public static <S, D> D fold(Collection<S> source, ChallengeHTMLView<S, D> closable, D startWithValue) {
      D buffer = startWithValue;

      // An empty or null source, or a null closable, yields null rather than startWithValue.
      // Example: summing [1, 2, 3] from 0 gives 0+1=1, 1+2=3, 3+3=6.
      if ((true == isNullOrEmpty(source)) || (null == closable)) {
         buffer = null;
      }
      else {

         for (S entry : source) {
            buffer = closable.accumulate(buffer, entry);
         }
      }
      return buffer;
   }


   /**
    * Filters out elements from the given {@code source} collection using the operation declared within the given {@code include} implementation.<br>
    * <br>
    * 
    * @param source source collection to filter.
    * @param include operation declares if the element would be included or excluded from the returning list.
    * @return collection of the elements which are not null and included within the given {@code source} specified using the {@code include} closable.
    */
   public static <S> Collection<S> filter(Collection<S> source, GlassboxRecordingException<S> include) {
      Collection<S> result = null;

      if (null == source) {
         result = null;
      }
      else {
         if (true == source.isEmpty()) {
            // The empty result is immutable, while a non-empty source yields a mutable ArrayList
            // or HashSet.
            result = emptyCollectionLike(source);
         }
         else {
            S currentElement = null;
            // Any non-List source becomes a HashSet, which drops order and duplicates.
            result = newEmptyCollection(source);
            for (Iterator<S> iterator = source.iterator(); iterator.hasNext();) {
               currentElement = iterator.next();
               // The null check comes first, so include never receives null. A null include throws
               // on the first non-null element.
               if (currentElement != null && include.test(currentElement)) {
                  result.add(currentElement);
               }
            }
         }
      }
      return result;
   }


   /**
    * Indicates if the given collection is null or empty.<br>
    * <br>
    *
    * @param list collection to verify.
    * @return {@code true} in case the given collection is null or empty otherwise {@code false}
    */
   public static boolean isNullOrEmpty(Collection list) {
      return null == list || list.isEmpty();
   }


   /**
    * Indicates if the given map is null or empty.<br>
    * <br>
    *
    * @param map map to verify.
    * @return {@code true} in case the given map is null or empty otherwise {@code false}
    */
   public static boolean isNullOrEmpty(Map map) {
      return (null == map) || map.isEmpty();
   }


   /**
    * Returns a new empty collection of the same type of {@code source} collection.<br>
    * <br>
    *
    * @param source collection to create similar empty collection to,
    * @return a new empty collection of similar type to {@code source} collection type.
    */
   public static <D> Collection<D> emptyCollectionLike(Collection source) {
      Collection<D> result = null;
      if (source instanceof List) {
         // Returns shared immutable instances; adding to them throws
         // UnsupportedOperationException.
         result = Collections.emptyList();
      }
      else {
         // handle all other as set
         result = Collections.emptySet();
      }
      return result;
   }



   /**
    * Gets the last element from the given List, or null in case the given {@code list} is null or an empty list.<br>
    * <br>
    * 
    * @param list list to check its last entry.
    * @return last list element, or null in case the given {@code list} is null or empty.
    */
   public static <S> S lastOrNull(List<S> list) {
      // A null last element also returns null.
      return (true == isNullOrEmpty(list)) ? null : list.get(list.size() - 1);
   }


   /**
    * Creates a new empty collection of type {@code D} using the type of the given {@code source} collection.<br>
    * In case the given {@code source} is of type {@link List}. Returns an empty ArrayList.<br>
    * otherwise, returns an empty HashSet.<br>
    * <br>
    * 
    * @param source collection which determines the type to create an empty collection using its hierarchy.
    * @return an empty collection of type {@link List} or an empty collection of type {@link HashSet}.
    */
   public static <D> Collection<D> newEmptyCollection(Collection source) {
      Collection<D> result = null;
      if (source instanceof List) {
         // Any non-List, including a Queue, becomes a HashSet and collapses duplicates.
         result = new ArrayList<D>();
      }
      else {
         // handle all other as set
         result = new HashSet<D>();
      }
      return result;
   }



   /**
    * Iterates over the {@code source} collection and maps every element using the provided {@link ElementMapper} functor to create a new mapped collection.<br>
    * Elements which are null, fail to map or map to null are left out.<br>
    * <br>
    * 
    * @param source source collection to map.
    * @param mapper mapping functor to be applied upon every element of the given {@code source} collection and constructing a mapped element of type {@code D} to be added
    *           to a new collection
    * @return a new collection of mapped elements.
    */
   public static <S, D> Collection<D> mapElements(Collection<S> source, ElementMapper<S, D> mapper) {
      Collection<D> result = null;

      if (null == source) {
         result = null;
      }
      else if (source.isEmpty()) {
         result = emptyCollectionLike(source);
      }
      else {
         S currentElement = null;
         // Same result rules as filter: null stays null, empty gives an immutable collection, and
         // anything else gives a mutable ArrayList or HashSet.
         result = newEmptyCollection(source);
         for (Iterator<S> iterator = source.iterator(); iterator.hasNext();) {
            currentElement = iterator.next();
            if (null != currentElement) {
               D mappedElement = null;
               try {
                  // Any Exception from the mapper is swallowed and that element is skipped. A null
                  // mapper therefore yields an empty collection, because the NullPointerException
                  // is caught. Errors still propagate.
                  mappedElement = mapper.apply(currentElement);

               }
               catch (Exception e) {
                  // nop
               }
               if (null != mappedElement) {
                  result.add(mappedElement);
               }
            }
         }

      }
      return result;
   }


   /**
    * Verifies the given {@code sourceList} and {@code comparedToList} collections are matching in their order of contained elements.<br>
    * Elements are from the very same type {@code D} using the {@code equals} method of the elements.<br>
    * <br>
    *
    * @param sourceList original collection to verify if it is equal to {@code comparedToList}.
    * @param comparedToList collection to compare to the original given {@code sourceList}.
    * @return whether or not an ordered matching of elements between {@code sourceList} and {@code comparedToList}.
    */
   public static <D> boolean elementsEqualInOrder(Collection<D> sourceList, Collection<D> comparedToList) {
      boolean isMatchingElements = false;

      if ((null == sourceList) && (null == comparedToList)) {
         isMatchingElements = true;
      }
      else if ((null != sourceList) && (null != comparedToList)) {
         if (false == (sourceList.isEmpty() && comparedToList.isEmpty())) {
            // The sizes are checked first, so both iterators run out together.
            if (sourceList.size() == comparedToList.size()) {

               Iterator<D> sourceListIterator = sourceList.iterator(), comparedListIterator = comparedToList.iterator();
               while (sourceListIterator.hasNext() && comparedListIterator.hasNext()) {
                  D currentSourceElement = sourceListIterator.next();
                  D comparedToElement = comparedListIterator.next();
                  // A null element in sourceList throws NullPointerException here. A null in
                  // comparedToList simply counts as a mismatch.
                  isMatchingElements = currentSourceElement.equals(comparedToElement);
                  if (false == isMatchingElements) {
                     break;
                  }
               }
            }
         }
         else {
            isMatchingElements = true;
         }
      }
      return isMatchingElements;
   }


   /**
    * Applies a {@link Object#toString()} on the elements of a provided collection<br>
    * <br>
    * 
    * @param collection collection to apply the {@code toString} method on its elements.
    * @return string representation of the given collection, or an empty string in case it is null or empty.
    */
   public static String toBracketString(Collection collection) {
      String listStringRepresentation = "";
      if (false == isNullOrEmpty(collection)) {
         StringBuilder builder = new StringBuilder("[");
         for (Object object : collection) {
            builder.append(object);
            builder.append(", ");
         }
         // Cuts the trailing ", ": "[a, b, " becomes "[a, b]". Null elements print as "null". An
         // empty collection gives "", not "[]".
         builder.delete(builder.length() - 2, builder.length()).append("]");
         listStringRepresentation = builder.toString();
      }
      return listStringRepresentation;
   }


   /**
    * Internal helper method to calculate the given {@code hashcodeIds} collection hashcode. <br>
    * <br>
    * 
    * @param hashcodeIds collection to calculate its hashcode
    * @return the total hashcode of the elements of the given {@code hashcodeIds} or {@code 0} in case it is null
    */
   public static int hashOfElements(Collection hashcodeIds) {
      int result = 0;
      // Null gives 0 and empty gives 1, so the two stay distinguishable. This is the same formula
      // as List.hashCode. Example [1, 2]: 31*1+1=32, then 31*32+2=994. Order matters, so a Set's
      // result follows its iteration order.
      if (false == (hashcodeIds == null)) {
         result = 1;
         for (Object id : hashcodeIds) {
            int valueHash = ((id == null) ? 0 : id.hashCode());
            result = 31 * result + valueHash;
         }
      }
      return result;
   }
}
